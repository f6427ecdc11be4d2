package app.consent.ui2

/**
 * The privacy settings page to load: its URL and the headers of the request.
 */
typealias PolicyLinkNavigation = Pair<String, Map<String, String>>
