package defaults

/**
 * The states that the context form of ads2.AdsManager keeps when it holds no rects.
 */
class StateRegistry
