package noop

/**
 * The value that stands for "nothing" where a stream needs one.
 */
object NoOp
