package provider

/**
 * Names one ad provider in attempt logs and reports.
 */
data class ProviderName(val displayName: String)
