package app.consent.flow

import logging.LogConfig
import applies.Region
import app.consent3.ConsentManager2
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import java.util.logging.Level

internal suspend fun ConsentViewModel.consentStartJob() {
    // Initialization finishes on Dispatchers.Default before the state collector starts and before
    // the region check runs.
    withContext(Dispatchers.Default) {
        consentManager.initializeSdkAndPrefs()
    }

    // Launched separately so this job can go on to the region check while the collector waits for
    // its first event; it runs at once up to that wait, so that no step is pushed before it listens.
    viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) { consentStateCollector() }
    val log = LogConfig.log
    val level = Level.CONFIG
    if (log.isEnabled) {
        log.logger.log(level, "[ConsentManager] consent flow started")
    }
    // Region detection is skipped only when the region is already known and the setting is enabled
    val consentFlow = (if (
        consentManager.regionDetector.region != Region.UNKNOWN && consentManager.isSettingEnabled()
    ) {
        Completable.complete()
    } else {
        ConsentManager2.detectRegion(consentManager)
    }).doOnComplete {
        // Runs only after the check or the skip completes; an error skips nextStep and is thrown
        // from await.
        consentManager.events.onNext(consentManager.nextStep())
    }
    consentFlow.await()
}
