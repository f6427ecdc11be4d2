/*
 * Shared no-op callback: invoking it does nothing, and as an object a single instance serves every
 * use.
 */
package app.playable

object EmptyLambda : () -> Unit {
    override fun invoke() {
    }
}
