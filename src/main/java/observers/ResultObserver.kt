package observers

/**
 * An observer of one result: RxJava 2's SingleObserver.
 */
typealias ResultObserver = io.reactivex.SingleObserver<Any>
