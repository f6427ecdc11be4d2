package control

/**
 * An ad controller that records what its caller hands it.
 */
interface AdController {
    fun track(): Any?
}
