package streams

/**
 * A stream of changed preference keys: RxJava 2's Observable.
 */
typealias Stream = io.reactivex.Observable<String>
