/*
 * Adapts the IronSource and InMobi initialization listeners to one success/failure callback pair.
 * An InMobi completion counts as success only when its Error is null.
 */
package app.ads.ironsource

import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.InitListener

/**
 * Forwards SDK initialization results to the success and failure callbacks.
 */
public class InitCallback(
    private val onSuccess: () -> Unit,
    private val onFailure: (Throwable) -> Unit,
    ) : InitListener, SdkInitializationListener {

    override fun onInitFailed(ironSourceError: IronSourceError) {
        // Only the error code, turned to text, goes into the Exception; any other detail of the
        // IronSource error is dropped.
        onFailure(Exception(ironSourceError.errorCode.toString()))
    }

    override fun onInitSuccess() {
        onSuccess()
    }

    override fun onInitializationComplete(error: Error?) {
        if (error != null) {
            onFailure(error)
        } else {
            onSuccess()
        }
    }
}
