/*
 * Routes many unrelated one-argument callbacks through one function object: the tag fixed at
 * construction picks a branch of invoke, and captured supplies the object that branch works on.
 * Some tags go straight to the branch code. Others are passed to overloads taking a Throwable, a
 * String, an Intent, a list or a builder, and those switch on the same tag again, so the tag sets
 * in invoke and in each helper must match. Every branch casts both captured and the argument to
 * the types its tag expects, so building an instance with the wrong pair throws ClassCastException
 * on the first call.
 */
package app.dispatch2

import Be.L_2
import Be.M_2
import Be.a0_2

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.lorrafen.consent2.ui.base.navigation.LinkAction
import com.lorrafen.extensions.ViewBindingOwnerObserver
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s0_2

import io.reactivex.Flowable

import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.logging.Level

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.cancel

import v.X_2

import bindings.BindingHolder as BindingDelegate
import app.cache.CacheTask
import app.callbacks.LinkClickCallback
import app.campaign.Campaign
import app.campaign.dto.CampaignDto
import app.campaign.factory.CampaignFactory
import app.campaign.selection.CampaignSelector
import app.consent.adprefs.AdPrefsFragment
import app.consent.adprefs.AdPrefsGroup
import app.consent.adprefs.AdPrefsItem
import app.consent.adprefs.AdPrefsViewModel
import nordavia.NordaViaAdapter
import app.consent.flow.ConsentOpenMode
import app.consent.ui.AlternateBiasNavigationTarget
import app.consent.ui.ConsentRequestFragment
import app.consent.ui.LayoutChangeListener
import app.consent.ui.NavigationClickListener
import app.consent.ui.NavigationTarget
import app.crosspromo.log.CrossPromoLog
import navigation.LinkActionResolver
import app.holder.StringHolder
import app.identification.IdRetryWithDelay
import app.identification.log.IdentificationLog
import app.identification.source.IdSource
import app.text.links.ClickableFormatted as ClickableLinksText
import app.rx.RetryWithDelay
import app.text.FormattedText
import app.timer.PeriodicTask
import app.token.TokenRepository
import app.tokenlog.TokenLog
import ui.base.BaseViewModelFragment

// Single-argument callback whose behaviour is chosen by [tag].
class DispatchLambda(
    @JvmField val captured: Any?,
    @JvmField val tag: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Most branches return Unit. Tag 7 returns a Campaign or null, tag 9 a Boolean, tag 15 a
     * Flowable, tag 22 whatever E_2.b returns, tag 25 a new FrameLayout, and the fallback branch
     * returns the possibly wrapped Throwable.
     */
    override fun invoke(p1: Any?): Any? {
        return when (tag) {
            // Tags 0 and 1 both call submitItems, which branches on the tag again: tag 0 feeds
            // AdPartnersFragment and tag 1 feeds NordaViaAdapter.
            0 -> { submitItems(p1 as List<*>); Unit }
            1 -> { submitItems(p1 as List<*>); Unit }
            // Tags 2, 12, 13 and 16 are handled by the String overload, so they need a String
            // argument.
            2 -> { invoke(p1 as String); Unit }
            3 -> { (captured as BaseViewModelFragment<*>).viewModel.navigateIfResumed(); Unit }
            4 -> { configureIntent(p1 as Intent); Unit }
            5 -> {
                val screen = p1 as NavigationTarget
                val fragment = captured as ConsentRequestFragment

                // Title and subtitle are hidden whenever their resource id is null, and their text
                // is then cleared to an empty string.
                val title = fragment.binding.title
                val titleRes = screen.titleRes
                val titleText = if (titleRes != null) fragment.getString(titleRes) else null
                title.text = titleText ?: ""
                title.visibility = if (titleRes != null) View.VISIBLE else View.GONE

                val subtitle = fragment.binding.subtitle
                val subtitleRes = screen.subtitleRes
                val subtitleText = if (subtitleRes != null) fragment.getString(subtitleRes) else null
                subtitle.text = subtitleText ?: ""
                subtitle.visibility = if (subtitleRes != null) View.VISIBLE else View.GONE

                val primaryButton = fragment.binding.primaryButton
                val primaryButtonRes = screen.primaryButtonRes
                val primaryButtonText = if (primaryButtonRes != null) fragment.getString(primaryButtonRes) else null
                primaryButton.text = primaryButtonText ?: ""
                val showToolbar = screen.showToolbar
                // The primary button still receives its text when hidden. Its visibility depends
                // only on showToolbar, not on whether primaryButtonRes is null.
                primaryButton.visibility = if (!showToolbar) View.VISIBLE else View.GONE

                // The toolbar and the button bar always take opposite visibilities, so exactly one
                // of them is shown for any screen.
                fragment.binding.toolbar.visibility = if (showToolbar) View.VISIBLE else View.GONE
                fragment.binding.buttonBar.visibility = if (!showToolbar) View.VISIBLE else View.GONE

                val contentText = fragment.binding.contentText
                val resourceProvider = fragment.viewModel.resourceProvider
                // screen.text must be a FormattedText, or this cast throws. It is turned into
                // spanned text using the view model's resource provider.
                val spanned = (screen.text as FormattedText).toSpanned(resourceProvider)
                // The link callback captures both the fragment and the current screen, so clicks
                // in the content text are handled for the screen that was bound.
                contentText.text = ClickableLinksText(spanned, LinkClickCallback(14, fragment, screen))

                fragment.binding.secondaryButton.apply {
                    val secondaryButtonRes = screen.secondaryButtonRes
                    visibility = if (secondaryButtonRes != null) View.VISIBLE else View.GONE
                    text = if (secondaryButtonRes != null) fragment.getString(secondaryButtonRes) else ""
                    // A fresh click listener is set on each bind, replacing the previous one
                    // rather than adding a second.
                    setOnClickListener(NavigationClickListener(fragment, 2))
                }

                val scrollContent = fragment.binding.scrollContent
                // If the scroll content already has a valid layout, onContentLaidOut runs at once.
                // Otherwise the work is left to a LayoutChangeListener registered on the scroll
                // view.
                if (scrollContent.isLaidOut && !scrollContent.isLayoutRequested) {
                    fragment.updateScrollIndicators()
                } else {
                    scrollContent.addOnLayoutChangeListener(LayoutChangeListener(fragment, 0))
                }

                val contentContainer = fragment.binding.contentContainer
                val params = contentContainer.layoutParams as ConstraintLayout.LayoutParams
                val value = TypedValue()
                // The value is read with resolveRefs set to true, so a reference is resolved
                // first. Which of the two resources is read depends only on whether the screen is
                // an AlternateBiasNavigationTarget.
                contentContainer.context.resources.getValue(
                    if (screen is AlternateBiasNavigationTarget) 2131165424 else 2131165425,
                    value,
                    true
                )
                params.verticalBias = value.float
                // The params object is assigned back to the view so the changed float is applied.
                contentContainer.layoutParams = params

                Unit
            }
            6 -> { invoke(p1 as Throwable?); Unit }
            7 -> {
                val target = p1 as CampaignDto
                val writer = captured as CampaignSelector
                // runCatching turns any exception from the factory into a failed result, so one
                // bad DTO cannot break the calling loop.
                val result = runCatching { (writer.factory as CampaignFactory).create(target) }
                val error = result.exceptionOrNull()
                if (error != null) {
                    if (CrossPromoLog.isEnabled) {
                        CrossPromoLog.logger.log(
                            Level.WARNING,
                            "Campaign can't be created: \n\tid: ${target.id}\n\treason: ${error.message}"
                        )
                    }
                }
                // Returns the created campaign, or null when creation failed and was logged.
                result.getOrNull()
            }
            8 -> {
                val campaign = p1 as Campaign
                val ref = captured as Ref.BooleanRef
                // Accumulates with OR. For campaigns whose cacheableContent is [null, x, null],
                // the flag goes false, true, true, and once true it never resets.
                ref.element = ref.element || (campaign.cacheableContent != null)
                Unit
            }
            9 -> {
                // Returns true only if every filter accepts the campaign. With an empty filter
                // list, all returns true, so every campaign passes.
                val campaign = p1 as Campaign
                (captured as CampaignSelector).filters.all { it.accepts(campaign) }
            }
            10 -> { configureIntent(p1 as Intent); Unit }
            11 -> {
                val owner = p1 as LifecycleOwner
                // The observer added here is given both the owner and the BindingDelegate, tying
                // the delegate to that owner's lifecycle.
                owner.lifecycle.addObserver(
                    ViewBindingOwnerObserver(owner, captured as BindingDelegate)
                )
                Unit
            }
            12 -> { invoke(p1 as String); Unit }
            13 -> { invoke(p1 as String); Unit }
            14 -> { (captured as PeriodicTask).run(); Unit }
            15 -> {
                val error = p1 as Throwable
                val delegate = captured as RetryWithDelay
                val nonRetryableType = delegate.nonRetryableType
                // An error of the non-retryable type stops retries at once, whatever retryIndex
                // is.
                if (nonRetryableType != null && nonRetryableType.isInstance(error)) {
                    Flowable.error<Long>(error)
                } else {
                    val i = delegate.retryIndex
                    val delays = delegate.delaysSeconds
                    val delaySeconds: Int
                    // For example, with delaysSeconds [1, 5, 10], three calls wait 1, 5 and 10
                    // seconds while retryIndex moves to 3. Later calls keep waiting 10 seconds if
                    // repeatLastDelay is set, and otherwise emit the error. retryIndex is not
                    // increased once the list is used up.
                    if (i < delays.size) {
                        delegate.retryIndex = i + 1
                        delaySeconds = delays[i]
                    } else {
                        if (!delegate.repeatLastDelay) {
                            return Flowable.error<Long>(error)
                        }
                        delaySeconds = delays.last()
                    }
                    // The idType switch only picks the log message. The delay is already fixed,
                    // and any value other than 0 or 1 falls into the last message.
                    when ((delegate as IdRetryWithDelay).idType) {
                        0 -> if (IdentificationLog.isEnabled) {
                            IdentificationLog.logger.log(Level.CONFIG, "GoogleAdId will retry in ${delaySeconds}(s)")
                        }
                        1 -> if (IdentificationLog.isEnabled) {
                            IdentificationLog.logger.log(Level.CONFIG, "AdjustId will retry in ${delaySeconds}(s)")
                        }
                        else -> if (IdentificationLog.isEnabled) {
                            IdentificationLog.logger.log(Level.CONFIG, "FirebaseInstanceId will retry in ${delaySeconds}(s)")
                        }
                    }
                    // The timer emits once after the delay, which signals the next attempt.
                    Flowable.timer(delaySeconds.toLong(), TimeUnit.SECONDS)
                }
            }
            16 -> { invoke(p1 as String); Unit }
            17 -> {
                val result = p1 as Ge.n_2
                val service = captured as com.moloco.sdk.internal.services.bidtoken.c_2
                // Forwards the result to q_2.y together with a fixed string literal and a value
                // read from the captured service.
                com.moloco.sdk.internal.publisher.nativead.q_2.y(result, "3.2.0", service.c.b, null)
                Unit
            }
            18 -> {
                val canvas = p1 as DrawScope
                val skyShader = captured as ImageBitmap
                // Tiles from the origin in steps of the image size. For a 100×50 image on a
                // 250×120 canvas, x takes 0, 100 and 200 and y takes 0, 50 and 100, giving nine
                // draws; the last row and column run past the canvas edge.
                val imageWidth = skyShader.width.toFloat()
                val imageHeight = skyShader.height.toFloat()
                val width = canvas.size.width
                val height = canvas.size.height
                // Tiles the image over the whole canvas.
                var currentX = 0f
                while (currentX < width) {
                    var currentY = 0f
                    while (currentY < height) {
                        canvas.drawImage(skyShader, Offset(currentX, currentY))
                        currentY += imageHeight
                    }
                    currentX += imageWidth
                }
                Unit
            }
            19 -> { configureRetry(p1 as M_2); Unit }
            20 -> { configureRetry(p1 as M_2); Unit }
            21 -> {
                // Nothing is reported when adShowListener is null, because of the safe call.
                val error = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2
                (captured as s0_2).adShowListener?.a(
                    xb.g_2.f(error)
                )
                Unit
            }
            // Returns the result of E_2.b for the list directly, instead of Unit.
            22 -> {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.E_2.b(p1 as List<*>)
            }
            23 -> {
                val error = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2
                (captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2).a(
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.d_2(error)
                )
                Unit
            }
            24 -> {
                if (p1 as Boolean) {
                    (captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.j_2)
                        .x
                        .let { timerHelper ->
                            // Unsigned comparison of the remaining time against zero.
                            if (Integer.compare(timerHelper.g xor Int.MIN_VALUE, Int.MIN_VALUE) > 0) {
                                // Masking with 0xffffffff widens the Int without sign extension,
                                // so a stored -1 is passed as 4294967295.
                                timerHelper.a(timerHelper.g.toLong() and 0xffffffffL)
                            }
                        }
                } else {
                    (captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.j_2)
                        .x
                        .let { timerHelper ->
                            MolocoLogger.info("LinearGoNextActionImpl", "Canceling timer")
                            // The safe call makes cancel a no-op when f is null.
                            timerHelper.f?.cancel(null)
                        }
                }
                Unit
            }
            25 -> {
                // The captured view fills the new FrameLayout. That view must not already have a
                // parent, or addView throws.
                FrameLayout(p1 as Context)
                    .also { it.addView(captured as View, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
            }
            26 -> { invoke(p1 as Throwable?); Unit }
            27 -> {
                val s = p1 as ve.d_2
                val installedPlugins = s.k.e(Be.y_2.a, ve.e_2.d) as Ie.b_2

                @Suppress("UNCHECKED_CAST")
                val plugin = captured as Be.x_2<Any, Any>
                // The !! throws NullPointerException when no configuration is registered under the
                // plugin key.
                val config = s.m.b[plugin.key]!!

                // Prepares the plugin from its configuration, installs it and records it as installed.
                @Suppress("UNCHECKED_CAST")
                val pluginData = plugin.b(config as (Any) -> Unit)
                // The plugin is recorded as installed only after this call returns, so a throw
                // here leaves it unrecorded.
                plugin.a(pluginData, s)

                installedPlugins.d(plugin.key, pluginData)
                Unit
            }
            28 -> { invoke(p1 as Throwable?); Unit }
            else -> {
                var error = p1 as Throwable?
                val root = error?.rootCause
                // Only the innermost cause is checked, so a SocketTimeoutException nested several
                // levels deep is still detected.
                if (root is SocketTimeoutException) {
                    val request = captured as De.e_2
                    // Falls back to the text "unknown" when the value from request.a() is null or
                    // its c field is null.
                    val socketTimeout = (request.a() as a0_2?)?.c ?: "unknown"
                    error = Ae.b_2(
                        "Socket timeout has expired [url=${request.a}, socket_timeout=$socketTimeout] ms",
                        error
                    )
                }
                // When the root cause is not a socket timeout, the original error is returned
                // unchanged, including null.
                error
            }
        }
    }

    fun invoke(e: Throwable?) {
        // Tag 6 finishes a cache loop, tag 26 cancels only when an error is given, and every other
        // tag, in practice 28, closes the captured object whether or not e is null.
        when (tag) {
            6 -> {
                (captured as CacheTask).isLooping.set(false)
                if (e != null) {
                    if (CrossPromoLog.isEnabled) {
                        CrossPromoLog.logger.log(Level.SEVERE, "CacheTask loop error: ${e.message}", e)
                    }
                }
                if (CrossPromoLog.isEnabled) {
                    CrossPromoLog.logger.log(Level.CONFIG, "CacheTask loop finished")
                }
            }
            26 -> if (e != null) (captured as ve.d_2).b.cancel(null)
            else -> (captured as ye.d_2).close()
        }
    }

    fun invoke(p1: String) {
        when (tag) {
            2 -> {
                val content =
                    (captured as AdPrefsFragment).viewModel as AdPrefsViewModel

                // Only links that resolve to open_leg_int change anything. Any other link leaves
                // the list untouched and skips updateItems.
                if (LinkActionResolver.resolve(p1) == LinkAction.ScreenAction.open_leg_int) {
                    content.currentItems.forEach { component ->
                        when (component) {
                            is AdPrefsItem -> {
                                if (component.hasLegitimateInterest) {
                                    component.isExpanded = true
                                }
                            }
                            is AdPrefsGroup -> {
                                // A group is expanded only if at least one child has a legitimate
                                // interest. For children [A with it, B without], A and the group
                                // are expanded and B is left as it was.
                                var hasNotified = false
                                component.items
                                    .filter { it.hasLegitimateInterest }
                                    .forEach {
                                        it.isExpanded = true
                                        hasNotified = true
                                    }
                                if (hasNotified) {
                                    component.isExpanded = true
                                }
                            }
                        }
                    }
                    // updateItems runs once, after every item and group has been changed.
                    content.updateItems()
                }
            }
            12 -> {
                // The success line is logged before the token is written to storage.
                if (TokenLog.isEnabled) {
                    TokenLog.logger.log(Level.INFO, "Fetching token successful")
                }
                (captured as TokenRepository).storage.token.set(p1)
            }
            13 -> {
                val invoker =
                    captured as IdSource
                // When isEnabled is false, defaultId is emitted in place of the received value.
                invoker.output.accept(
                    if (!invoker.isEnabled.get()) invoker.defaultId else p1
                )
            }
            else -> (captured as StringHolder).value = p1
        }
    }

    /**
     * Follows the cause chain to its last element. A throwable with no cause returns itself, and
     * callers use ?. so a null error yields null.
     */
    private val Throwable.rootCause: Throwable?
        get() {
            var rootCause: Throwable? = this
            while (rootCause?.cause != null) {
                rootCause = rootCause.cause
            }
            return rootCause
        }

    fun configureIntent(intent: Intent) {
        when (tag) {
            // Tag 4 puts the ConsentOpenMode under "mode". Every other tag, in practice 10, puts
            // the captured campaign's id under "campaign_id".
            4 -> intent.putExtra("mode", captured as ConsentOpenMode)
            else -> intent.putExtra("campaign_id", (captured as Campaign).id)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun submitItems(items: List<*>) {
        when (tag) {
            0 -> {
                val holder = captured as AdPartnersFragment
                val adapter = holder.listAdapter
                // A copy of the incoming list is submitted, so later changes to the caller's list
                // do not reach what the adapter holds.
                val list = items.toList()
                ((adapter.k as Lazy<*>).value as androidx.recyclerview.widget.AsyncListDiffer<Any?>)
                    .submitList(list, com.applovin.impl.sdk.A_2(3, adapter, items))

                // The first-layout step is scheduled only while isFirstLayoutHandled is false.
                // After that, submissions only update the list.
                if (!holder.isFirstLayoutHandled) {
                    val root = holder.binding.root
                    androidx.core.view.OneShotPreDrawListener.add(root, androidx.appcompat.widget.k_2(root, holder, 11))
                }
            }
            else -> {
                val adapter = captured as NordaViaAdapter
                // Replacing the items and calling notifyDataSetChanged rebinds every row, with no
                // item-by-item diff.
                adapter.items = items as List<adpreferences.LearnMoreItem>
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun configureRetry(builder: M_2) {
        when (tag) {
            // Tags 19 and 20 set the same builder fields to the same values, except for the media
            // constant passed to h_2, the captured type and the number passed to X_2 (12 here, 13
            // below).
            19 -> {
                builder.c = com.moloco.sdk.internal.h_2(
                    true,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c_2.d,
                    1
                )
                builder.b = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.f_2(true, 1)
                builder.f = 10
                builder.a = L_2.d
                builder.d = X_2(captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f_2, 12)
            }
            else -> {
                builder.c = com.moloco.sdk.internal.h_2(
                    true,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h_2.d,
                    1
                )
                builder.b = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.f_2(true, 1)
                builder.f = 10
                builder.a = L_2.d
                builder.d = X_2(captured as Y1.o_2, 13)
            }
        }
    }
}
