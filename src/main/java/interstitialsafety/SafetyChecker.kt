package interstitialsafety

import device.DeviceInfo

/**
 * The device checks before an interstitial: none while the device is low on memory, where a
 * full-screen ad could get the game killed.
 */
class SafetyChecker(val deviceInfo: DeviceInfo) {

    fun refusal(): String? = if (deviceInfo.isLowMemory()) "the device is low on memory" else null
}
