package app.analytics.adjust

import android.content.Context

/**
 * The Adjust side of the analytics: the context that its SDK calls are made with
 * (SwitchingCallback kind 15 hands it the push token).
 */
class AdjustAnalytics(val context: Context)
