package core

import android.os.Bundle
import kotlin.reflect.KClass

/**
 * One screen on the consent navigator's own back stack.
 */
data class BackStackEntry(val kClass: KClass<*>, val args: Bundle?)
