package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Where the consent screens run work that may block (disk, network): RxJava's IO pool.
 */
object BackgroundSchedulers {
    @JvmField
    val background: Scheduler = Schedulers.io()
}
