// Stand-in for Compose runtime's Composer (androidx.compose.runtime), which compiled composable
// code is called with. The desktop Compose jars have the real one, but the code here calls it in
// its compiled form, which Kotlin source can't.
package runtime

interface UiComposer
