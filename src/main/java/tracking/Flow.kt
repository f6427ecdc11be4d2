package tracking

/**
 * The analytics SDKs that the adapters stand for.
 */
enum class Flow {
    FACEBOOK,
}
