package mediators

/**
 * The settings that one mediator network has in the remote config. CompatUtils.createMediationResult
 * looks them up by network and hands them to isMediatorEnabled.
 */
class MediatorSettings
