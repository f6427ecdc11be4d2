package report

/**
 * One entry of a report, with its count where it has one.
 */
interface ReportItem {
    fun count(): Int?
}
