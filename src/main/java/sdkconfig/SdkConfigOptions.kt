package sdkconfig

import app.sdk.SdkOptions

/**
 * The SDK config's options as a lazy value: made by [initializer] on the first read of [value],
 * then kept.
 */
class SdkConfigOptions(initializer: () -> SdkOptions) : Lazy<SdkOptions> by lazy(initializer)
