// Stand-in for Compose UI's focus target node role, which sets a node's kind bits (see modifier.NodeKinds).
package common

interface FocusTarget
