package com.moloco.sdk.internal.publisher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Static helpers that the decompiled code calls under short names; each hands on to the library.
 */
object t_2 {
    // app/consent: the view model's coroutine scope, cancelled when it is cleared.
    @JvmStatic
    fun V(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
