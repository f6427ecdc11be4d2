package promo

import app.session2.SessionTracker
import crosspromo.CrossPromo
import time.AppCalendar

/**
 * Gives a full-screen format the cross promo's ads, timed by the calendar and counted per session.
 */
class PromoProvider(val crossPromo: CrossPromo, val calendar: AppCalendar, val sessionTracker: SessionTracker)
