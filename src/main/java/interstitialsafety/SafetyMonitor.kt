package interstitialsafety

import app.network.ConnectionManager
import device.DeviceInfo

/**
 * Watches the device and its connection for the safety controller.
 */
class SafetyMonitor(val deviceInfo: DeviceInfo, val connectionManager: ConnectionManager)
