package app.topics

import adservices.GetTopicsRequest

// Backend se topics request ka result lao
suspend fun TopicsRequestFlow(client: TopicsClient, request: GetTopicsRequest) =
    client.backend.getTopics(request)
