package mrecmapping

import mrec.MrecProvider

/**
 * Maps the config part that the provider hands out.
 */
class MrecMapper(
    val provider: MrecProvider
)
