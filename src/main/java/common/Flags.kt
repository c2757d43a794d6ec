package common

/** Whether the splash screen shows its banner. */
var checkBoolean = true
