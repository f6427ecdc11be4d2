// Stand-ins for Compose UI's node roles (LayoutModifierNode, DrawModifierNode and the others),
// which set a node's kind bits (see NodeKinds).
package modifier

interface MeasuringNode

interface DrawingNode

interface SemanticsProvidingNode

interface PointerInputNode

interface ParentDataNode

interface PlacementAwareNode

interface PositionAwareNode

interface IntermediateLayoutNode
