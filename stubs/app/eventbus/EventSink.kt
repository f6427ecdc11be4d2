// Stand-in for the Firebase Crashlytics breadcrumb source: the handler that breadcrumbs go to is
// registered with it.
package app.eventbus

import app.ads.helpers.BreadcrumbHandler

interface EventSink {
    fun registerHandler(handler: BreadcrumbHandler?)
}
