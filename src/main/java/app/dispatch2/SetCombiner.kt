/*
 * Adapts a Kotlin two-set function to a BiFunction over Any?, casting both arguments to Set<Int>.
 * Every kind branch makes the identical call, so kind never changes the result, and a null
 * argument fails its cast.
 */
package app.dispatch2

import java.util.function.BiFunction

internal class SetCombiner(private val function: (Set<Int>, Set<Int>) -> Set<Int>, private val kind: Int) : BiFunction<Any?, Any?, Any?> {
    override fun apply(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> function(
                p1 as Set<Int>,
                p2 as Set<Int>,
            )

            1 -> function(
                p1 as Set<Int>,
                p2 as Set<Int>,
            )

            2 -> function(
                p1 as Set<Int>,
                p2 as Set<Int>,
            )

            else -> function(
                p1 as Set<Int>,
                p2 as Set<Int>,
            )
        }
}
