/*
 * Wraps the view model's onHide as a plain () -> Unit, so it can be passed wherever a no-argument
 * callback is expected.
 */
package app.playable

internal class DismissFunctionRef(private val viewModel: PlayableViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onHide()
    }
}
