package promo.config

/**
 * How a placement picks its next campaign: in the listed order, or at random.
 */
enum class SelectionMode {
    SEQUENTIAL,
    RANDOM,
}
