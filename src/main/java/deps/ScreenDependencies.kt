package deps

/**
 * What a screen's ViewModel factory is made from: the fragment that shows the screen.
 */
typealias ScreenDependencies = androidx.fragment.app.Fragment
