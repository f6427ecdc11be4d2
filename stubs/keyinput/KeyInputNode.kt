// Stand-in for Compose UI's key input node role, which sets a node's kind bits (see modifier.NodeKinds).
package keyinput

interface KeyInputNode
