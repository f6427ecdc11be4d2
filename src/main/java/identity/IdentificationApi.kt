package identity

import io.reactivex.Observable

/**
 * The user's identification as the batch pipeline sees it: [changes] gives each new one.
 */
class IdentificationApi(val changes: Observable<Any>)
