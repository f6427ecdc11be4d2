package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * Opens fragment and closes the source one.
 */
data class OpenFragment(val screen: KClass<out Fragment>, val args: Bundle?) : NavigationAction()
