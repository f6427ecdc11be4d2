// Stand-in for Compose UI's modifier-local provider node role, which sets a node's kind bits (see modifier.NodeKinds).
package modifierlocal

interface LocalProvidingNode
