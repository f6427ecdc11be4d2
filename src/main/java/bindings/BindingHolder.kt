package bindings

/**
 * Holds a fragment's view binding while its view lives; the view observers clear [binding] when
 * the view is destroyed, after handing it to [onDestroyBinding].
 */
interface BindingHolder {
    var binding: Any?

    val onDestroyBinding: ((Any) -> Unit)?
}
