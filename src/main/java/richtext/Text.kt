package richtext

import app.text.ResourceProvider

/**
 * A piece of text that is put into a formatted string when it is shown.
 */
abstract class Text {
    abstract fun resolve(resourceProvider: ResourceProvider): String
}
