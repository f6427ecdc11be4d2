// Stand-in for the Firebase Crashlytics report sender that the delegate of kind 23 holds; the code
// reads nothing from it.
package app.reports

class ReportSender
