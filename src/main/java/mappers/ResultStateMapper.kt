package mappers

/**
 * The state word that an event carries for a result code.
 */
object ResultStateMapper {
    const val UPDATED = 0
    const val UNCHANGED = 1

    @JvmStatic
    fun toState(result: Int): String = if (result == UNCHANGED) "unchanged" else "updated"
}
