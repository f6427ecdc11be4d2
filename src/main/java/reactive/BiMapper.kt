package reactive

/**
 * An untyped two-argument function: RxJava 2's BiFunction.
 */
typealias BiMapper = io.reactivex.functions.BiFunction<Any?, Any?, Any?>
