// Stand-in for the Moloco SDK's platform info: the device info that requests carry.
package platform

class PlatformInfoImpl(val deviceInfo: Any?)
