package Q5

import android.content.Context
import com.applovin.sdk.AppLovinSdk

/**
 * The MAX SDK as the loaders reach it: the SDK instance of the application.
 */
class MaxWrapper(val context: Context) {

    val sdk: AppLovinSdk
        get() = AppLovinSdk.getInstance(context.applicationContext)
}
