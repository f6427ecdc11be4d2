package app.consent2

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.consent.flow.ConsentOpenMode
import app.consent3.ConsentManager
import app.consent3.ConsentStep
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.consent2.ui.splash.SplashConsentLifecycleObserver
import com.lorrafen.wrappers.WrapperAndroid
import com.unity3d.player.UnityPlayer

/**
 * The launcher's base: the game's activity. It hands its lifecycle to WrapperAndroid and, each time
 * it is resumed, asks the consent core for the next step and opens ConsentActivity when consent is
 * still to be given.
 */
open class SplashConsentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the activity the game runs in, as Unity's player would set it.
        UnityPlayer.currentActivity = this
        WrapperAndroid.OnCreate(this, savedInstanceState)
        lifecycle.addObserver(SplashConsentLifecycleObserver(this))
    }

    override fun onPause() {
        WrapperAndroid.OnPause(this)
        super.onPause()
    }

    /**
     * The consent step: nothing to do once the core answers FINISH.
     */
    fun handleLifecycleEvent() {
        val consent = ConsentManager.CONFIG_FACTORY.create<ConsentManager>()
        if (consent.module.consentController.nextStep() != ConsentStep.FINISH) {
            startActivity(Intent(this, ConsentActivity::class.java).putExtra("mode", ConsentOpenMode.NORMAL))
        }
    }
}
