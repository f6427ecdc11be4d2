package app.session

import android.content.Context
import app.session2.SessionManager
import config.CrossPromoStorage
import identification.Identification
import java.io.File
import registry.ServiceRegistry

/**
 * Where the SDK config manager finds its parts: the app's session state machine and identifiers,
 * the cross-promo's folder and stores, and its config loader.
 */
internal object Provider {

    fun getSessionManager(): SessionManager =
        (ServiceRegistry.instance.get() as ServiceRegistry).sessionManager as SessionManager

    fun getIdentificationManager(): Identification = Identification.getInstance()

    /**
     * The folder of the cross-promo's cached files.
     */
    fun getStorageProvider(context: Context): File = File(context.cacheDir, "modules-crosspromo")

    fun getCrossPromoStorage(context: Context): CrossPromoStorage = CrossPromoStorage(context)

    fun getAppInfoProvider(context: Context): Identification = getIdentificationManager()

    fun getConfigLoader(context: Context, manager: SdkConfigManager): SdkConfigLoader =
        SdkConfigLoader(context, manager)
}
