package app.consent3

/**
 * The step machine's plain stream functions: change mappers that keep only the fact of a change,
 * and the filters of the first FINISH step and of the initial-check flag.
 */
object ConsentStreamFunctions {
    @JvmField
    val CONFIG_CHANGE_MAPPER: (Any) -> Unit = { }

    @JvmField
    val REGION_CHANGE_MAPPER: (Any) -> Unit = { }

    @JvmField
    val STEP_FILTER: (ConsentStep) -> Boolean = { it == ConsentStep.FINISH }

    @JvmField
    val FLAG_FILTER: (Boolean) -> Boolean = { it }

    @JvmField
    val FLAG_CHANGE_FILTER: (Boolean) -> Boolean = { it }
}
