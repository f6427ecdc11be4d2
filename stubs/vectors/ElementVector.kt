// Stand-in for Compose UI's MutableVector of modifier elements (the node chain's before and after
// lists): the backing array and how many of its slots are used.
package vectors

class ElementVector(@JvmField var content: Array<Any?>, @JvmField var size: Int)
