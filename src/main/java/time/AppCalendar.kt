package time

/**
 * The app's clock, handed to the ad controllers and timers that measure with it.
 */
class AppCalendar
