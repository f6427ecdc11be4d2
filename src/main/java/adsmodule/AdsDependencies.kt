package adsmodule

import activity.ActivityTracker
import android.app.Application
import app.session2.SessionTracker
import app.network.ConnectionManager
import app.state.AppStateCollector
import gamelimits.GameData
import settings.AdsSettings
import time.AppCalendar

/**
 * What the ads manager is built from: the application, the ads settings and the app's services.
 * [gameDataController] holds what the game reports (level attempt, screen, user actions) for the
 * rules that limit ads by it.
 */
class AdsDependencies(
    val application: Application,
    val settings: AdsSettings,
    val calendar: AppCalendar,
    val sessionTracker: SessionTracker,
    val activityTracker: ActivityTracker,
    val appState: AppStateCollector,
    val gameDataController: GameData,
    val analytics: Any?,
    val abTestApi: Any?,
    val connectionManager: ConnectionManager,
    val applicationTracker: AppStateCollector,
    val stability: Any?,
    val configApi: Any?,
    val identification: Any?
)
