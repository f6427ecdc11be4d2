package pathnode

/**
 * One command of vector path data. isCurve and isQuad tell a following reflective command (S or T)
 * whether this command left a control point that it can reflect.
 */
sealed class PathNode(val isCurve: Boolean = false, val isQuad: Boolean = false)

/** z or Z: closes the current subpath. */
class Close private constructor() : PathNode() {
    companion object {
        @JvmField
        val instance = Close()
    }
}

data class RelativeMoveTo(val dx: Float, val dy: Float) : PathNode()

data class MoveTo(val x: Float, val y: Float) : PathNode()

data class RelativeLineTo(val dx: Float, val dy: Float) : PathNode()

data class LineTo(val x: Float, val y: Float) : PathNode()

data class RelativeHorizontalTo(val dx: Float) : PathNode()

data class HorizontalTo(val x: Float) : PathNode()

data class RelativeVerticalTo(val dy: Float) : PathNode()

data class VerticalTo(val y: Float) : PathNode()

data class RelativeCurveTo(
    val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float, val dx3: Float, val dy3: Float
) : PathNode(isCurve = true)

data class CurveTo(
    val x1: Float, val y1: Float, val x2: Float, val y2: Float, val x3: Float, val y3: Float
) : PathNode(isCurve = true)

data class RelativeReflectiveCurveTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float) :
    PathNode(isCurve = true)

data class ReflectiveCurveTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : PathNode(isCurve = true)

data class RelativeQuadTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float) : PathNode(isQuad = true)

data class QuadTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : PathNode(isQuad = true)

data class RelativeReflectiveQuadTo(val dx: Float, val dy: Float) : PathNode(isQuad = true)

data class ReflectiveQuadTo(val x: Float, val y: Float) : PathNode(isQuad = true)

/** a: an elliptical arc to a point given relative to the current point. */
data class RelativeArcTo(
    val horizontalRadius: Float,
    val verticalRadius: Float,
    val rotation: Float,
    val largeArc: Boolean,
    val positiveArc: Boolean,
    val endDx: Float,
    val endDy: Float
) : PathNode()

/** A: an elliptical arc to an absolute point. */
data class ArcTo(
    val horizontalRadius: Float,
    val verticalRadius: Float,
    val rotation: Float,
    val largeArc: Boolean,
    val positiveArc: Boolean,
    val endX: Float,
    val endY: Float
) : PathNode()
