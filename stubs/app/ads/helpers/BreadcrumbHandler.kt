// Stand-in for the Firebase Crashlytics breadcrumb handler: analytics events registered with it
// become breadcrumbs of its core.
package app.ads.helpers

import crashreport.ReporterCore

class BreadcrumbHandler(val core: ReporterCore)
