package app.ads2

/** What runs once a rewarded ad load is answered. */
typealias RewardedAdLoader = () -> Unit
