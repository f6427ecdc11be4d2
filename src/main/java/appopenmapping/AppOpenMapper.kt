package appopenmapping

import appopen.AppOpenProvider

/**
 * Maps the config part that the provider hands out.
 */
class AppOpenMapper(
    val provider: AppOpenProvider
)
