package sorting

import adcache.LoadStep

/**
 * Orders load steps by the attempt they start at. [kind] names the call site.
 */
class StepComparator(val kind: Int) : Comparator<LoadStep> {
    override fun compare(a: LoadStep, b: LoadStep): Int = a.start.compareTo(b.start)
}
