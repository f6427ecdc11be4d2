// Stand-in for Compose UI's focus directions, as far as the code names them.
package focus

enum class FocusDirections {
    DEFAULT
}
