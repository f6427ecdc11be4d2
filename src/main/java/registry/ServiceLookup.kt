package registry

/**
 * What ServiceRegistry.instance hands out: the registry of the app's long-lived services.
 */
interface ServiceLookup
