// Stand-in for the Moloco SDK's static web view: a web view that reports a page's links as
// click-throughs (clickthroughEvent) and its load errors (errors) instead of following them.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer

import android.content.Context
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.moloco.sdk.internal.services.events.CustomUserEventService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.L_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2
import kotlinx.coroutines.flow.MutableSharedFlow

class i_2(
    context: Context,
    customUserEventBuilderService: CustomUserEventService,
    externalLinkHandler: j0_2,
) : L_2(context) {
    val clickthroughEvent = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
    val errors = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    init {
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                clickthroughEvent.tryEmit(request.url.toString())
                return true
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                errors.tryEmit(error.description?.toString())
            }
        }
    }
}
