package app.topics

import H1.a_2

// Backend se topics request ka result lao
suspend fun TopicsRequestFlow(client: TopicsClient, request: a_2) =
    client.backend.b(request)
