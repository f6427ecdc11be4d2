package adstate

/**
 * Takes the ad controllers that the ads manager builds for one placement.
 */
interface ControllerRegistry {
    fun register(controller: Any)
}
