// Stand-in for Compose UI's focus requester source: the currently focused target.
package focus

interface FocusSource {
    fun current(): Any?
}
