package registrationdata

/**
 * A registration as it is kept: its name and entries.
 */
data class RegistrationData(val name: String, val entries: List<String>)
