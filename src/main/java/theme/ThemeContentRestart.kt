package theme

import app.compat.CompatUtils
import runtime.UiComposer

/**
 * The restart block of CompatUtils.themedContent, as the Compose compiler makes it: composes the
 * same content again, with the flags it first had.
 */
class ThemeContentRestart(val content: Function2<*, *, *>, val changed: Int, val kind: Int) : (UiComposer, Int) -> Unit {

    override fun invoke(composer: UiComposer, flags: Int) {
        CompatUtils.themedContent(content, composer, changed or 1)
    }
}
