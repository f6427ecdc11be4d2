// Stand-in for Compose UI's rotary input node role, which sets a node's kind bits (see modifier.NodeKinds).
package rotary

interface RotaryInputNode
