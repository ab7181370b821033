package scheduling;

/**
 * A device or network condition that must be met for the job to execute.
 */
public enum JobRequirement {
    // Requires an unmetered network.
    NETWORK_UNMETERED,

    // Requires the device to be idle.
    DEVICE_IDLE,

    // Requires the device to be charging.
    DEVICE_CHARGING
}
