package mediationresult

/**
 * The mediator's SDK entry of the Amazon config: the network it mediates through, the versions
 * it reports, and whether that SDK path is on.
 */
data class MediationResultInfo(
    val networkName: String?,
    val sdkVersion: String?,
    val imaVersion: String?,
    val adapterVersion: String?,
    val sdkName: String?,
    val isEnabled: Boolean
)
