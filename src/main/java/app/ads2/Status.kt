/*
 * Reordering these entries would change the ordinals that observers switch on.
 */
package app.ads2

/**
 * The state of a Resource. Observers switch on the ordinal: SUCCESS is 0.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
