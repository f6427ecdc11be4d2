package helpers

import org.json.JSONObject

/**
 * The button sizes of the remote configuration; a size stays null (and gets its default when the
 * config is built) until the config gives one.
 */
class ButtonSizeBuilder {
    @JvmField
    var largeSize: Int? = null

    @JvmField
    var midSize: Int? = null

    /** kind is the merged class's code; the sizes start unset. */
    constructor(kind: Int)

    /** Reads "large" and "mid" from the config's buttonSize section, where present. */
    constructor(buttonSize: JSONObject) {
        if (buttonSize.has("large")) largeSize = buttonSize.optInt("large", -1)
        if (buttonSize.has("mid")) midSize = buttonSize.optInt("mid", -1)
    }
}
