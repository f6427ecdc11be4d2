package app.ads.testing

/**
 * Whether this device is a test device for the ad networks: null leaves it to each network.
 */
data class TestingConfig(val testDevice: Boolean?)
