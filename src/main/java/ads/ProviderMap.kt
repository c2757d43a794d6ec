package ads

/**
 * The providers keyed by their priority, 0 first.
 */
class ProviderMap(val map: Map<Int, AdProvider?>)
