/*
 * Text whose content comes from calling the provider on every resolve; the resource provider is
 * ignored.
 */
package app.text

import richtext.Text

data class DynamicText(private val valueProvider: () -> String) : Text() {
    override fun resolve(resourceProvider: ResourceProvider) = valueProvider()

    override fun toString() = "Dynamic(valueProvider=$valueProvider)"
}
