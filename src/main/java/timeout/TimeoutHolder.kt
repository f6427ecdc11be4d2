package timeout

/**
 * One of MediationConfigMapper's mapper slots (its bidMapper and consentMapper), told apart by
 * [kind]. The mapper builds them with itself; no section of the config is mapped through them.
 */
class TimeoutHolder(val kind: Int)
