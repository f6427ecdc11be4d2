package registration

/**
 * What a registration was made with: its [name] and its [entries].
 */
class RegistrationInfo(val name: String, val entries: List<String>)
