/*
 * Base view model for consent screens. At construction it launches a coroutine from the scope
 * given by t_2.V(this), turns the consent manager's Rx events into a Flow and hands each step to
 * onStateChanged. On FINISH it marks itself not resumed and closes the navigation group.
 * navigateIfResumed and onReset do nothing here, and subclasses must supply submit.
 */
package app.consent.ui

import app.analytics.AdPrefsAnalytics as ConsentTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.consent3.ConsentManager2
import app.consent3.ConsentStep
import app.text.ResourceProvider
import com.moloco.sdk.internal.publisher.t_2
import consent.navigation.ConsentNavigator2
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import navigation.NavigatorHolder as ConsentRouter
import ui.base.BaseViewModel

abstract class ConsentViewModel(
    val savedState: SavedStateHandle,
    val consent: ConsentManager2,
    val tracker: ConsentTracker,
    navigator: ConsentRouter,
    val resourceProvider: ResourceProvider
) : BaseViewModel(navigator) {

    val _events: MutableLiveData<Any> = MutableLiveData<Any>()
    val eventsLive: MutableLiveData<Any> = _events

    init {
        t_2.V(this).launch {
            consent.events.asFlow()
                .collect { onStateChanged(it) }
        }
    }

    open fun onStateChanged(state: ConsentStep) {
        when (state) {
            ConsentStep.FINISH -> {
                resumed = false
                ((navigator as ConsentRouter).navigator as ConsentNavigator2).closeGroup()
            }
            else -> {}
        }
    }

    override fun navigateIfResumed() {
    }

    open fun onReset() {
    }

    abstract fun submit()
}
