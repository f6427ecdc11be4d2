package toggles

/**
 * A switch of the ads config: whether it is on, and its step and priority among the others.
 */
class ToggleState(val isEnabled: Boolean, val config: Config) {

    class Config(val step: Int, val priority: Int)
}
