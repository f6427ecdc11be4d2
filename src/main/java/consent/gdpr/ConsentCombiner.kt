/*
 * Provides three shared two-argument functions for Rx combineLatest calls: one pairs a Region with
 * the LAT flag, one tests two version numbers for equality, and one returns its first argument
 * unchanged.
 */
package consent.gdpr

import app.consent3.ConsentStep
import applies.Region

class ConsentCombiner private constructor(private val kind: Int) : (Any, Any) -> Any {
    companion object {
        val REGION_PAIRER = ConsentCombiner(0)
        val VERSION_EQUALITY = ConsentCombiner(1)
        val STATE_RETURNER = ConsentCombiner(2)
    }

    override fun invoke(arg1: Any, arg2: Any): Any = when (kind) {
        0 -> {
            val region = arg1 as Region
            val isLatEnabled = arg2 as Boolean
            Pair(region, isLatEnabled)
        }
        1 -> {
            val vendorListVersion = arg1 as Int
            val vendorListStateInfoVersion = arg2 as Int
            // Example: 12 and 12 give true, while 12 and 13 give false.
            vendorListVersion == vendorListStateInfoVersion
        }
        else -> {
            val state = arg1 as ConsentStep
            state
        }
    }
}
