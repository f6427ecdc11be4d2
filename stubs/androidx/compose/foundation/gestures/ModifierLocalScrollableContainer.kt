// Stand-in for Compose Foundation's modifier local that tells a node whether it sits inside a
// scrollable container (gone from the served Foundation): false unless a scrollable provides true.
package androidx.compose.foundation.gestures

import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.modifier.modifierLocalOf

val ModifierLocalScrollableContainer: ProvidableModifierLocal<Boolean> = modifierLocalOf { false }
