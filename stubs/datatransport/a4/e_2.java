/* Stand-in for datatransport's SchedulerConfig.Flag. */
package a4;

public enum e_2 {
    NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING
}
