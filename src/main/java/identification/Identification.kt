package identification

import android.content.Context
import android.content.pm.PackageManager
import app.analytics.identity.EuidHolder
import com.adjust.sdk.Adjust
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.installations.FirebaseInstallations
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Provider
import preferences.Preference
import preferences.PreferenceSource
import registry.ModuleRegistry
import registry.ServiceRegistry
import settings.IdentificationSettings

/**
 * The app's identifiers: the app id from the manifest, the installation id (made on the first
 * start and kept), the advertising id and the EUID.
 */
class Identification(val context: Context) {

    private val settings = IdentificationSettings(context)

    /**
     * The app id, the manifest meta-data com.lorrafen.EasyAppId; empty when it is missing.
     */
    val bundle: String = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.get("com.lorrafen.EasyAppId")?.toString() ?: ""

    @JvmField
    val installationId = settings.installationIdPreference.also {
        if (it.get().isEmpty()) {
            it.set(UUID.randomUUID().toString())
        }
    }

    /**
     * Play services must not be asked on the main thread, so the id is read on the io scheduler.
     */
    val googleAdId: Single<String> = Single
        .fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context).id }
        .subscribeOn(Schedulers.io())

    val euidHolder = EuidHolder(settings)

    fun getAdvertisingId(): Single<String> = googleAdId

    /**
     * The installation id, read when subscribed to.
     */
    @JvmField
    val idStream: Observable<String> = Observable.fromCallable { installationId.get() }

    /**
     * The Adjust id (adid), read on the io scheduler when subscribed to.
     */
    @JvmField
    val adjustId: Observable<String> = Observable
        .fromCallable { Adjust.getAdid(context) }
        .subscribeOn(Schedulers.io())

    /**
     * The advertising id with the limit-ad-tracking flag, read on the io scheduler.
     */
    val advertisingInfo: Single<AdvertisingIdClient.Info> = Single
        .fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context) }
        .subscribeOn(Schedulers.io())

    /**
     * The Firebase installation id, read on the io scheduler when subscribed to.
     */
    val firebaseInstanceId: Observable<String> = Observable
        .fromCallable { FirebaseInstallations.getInstance(context).id }
        .subscribeOn(Schedulers.io())

    /**
     * The id of the session going on now, read when subscribed to.
     */
    fun sessionId(): Single<String> =
        Single.fromCallable { ServiceRegistry.getInstance().sessionTracker.session.id.toString() }

    // The consent's switches: whether Adjust and Firebase may collect their ids; off until the
    // consent allows them, and kept across starts.
    private val switches = PreferenceSource(context.getSharedPreferences("identification", Context.MODE_PRIVATE))
    val adjust: Preference<Boolean> = switches.get("adjust_enabled")
    val firebase: Preference<Boolean> = switches.get("firebase_enabled")

    companion object {
        private val single by lazy { Identification(ModuleRegistry.context) }

        /**
         * The one instance, made on first use from the context that ModuleRegistry keeps.
         */
        val instance = Provider { single }

        @JvmStatic
        fun getInstance(): Identification = single
    }
}
