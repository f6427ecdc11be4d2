package descriptions

/**
 * Gives the page's parameters as text, joined by ", ". [kind] tells which page the text is for.
 */
class ParamsDescription(private val params: List<Any>, private val kind: Int) : () -> String {
    override fun invoke(): String = params.joinToString(", ")
}
