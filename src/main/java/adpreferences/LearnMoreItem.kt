package adpreferences

/**
 * A row of the purpose learn-more list. layoutId is the row's view type; ruleId tells rows apart
 * and defaults to the view type.
 */
abstract class LearnMoreItem(val layoutId: Int) {
    open val ruleId: Int = layoutId
}
