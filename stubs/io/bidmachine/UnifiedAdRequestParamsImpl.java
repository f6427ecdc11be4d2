// Stand-in for the BidMachine SDK: a request's parameters as the networks see them.
package io.bidmachine;

import io.bidmachine.models.DataRestrictions;

public class UnifiedAdRequestParamsImpl {
    public final FullScreenAdRequestParameters adRequestParameters;
    public final TargetingParams targetingParams;
    public final DataRestrictions dataRestrictions;

    public UnifiedAdRequestParamsImpl(FullScreenAdRequestParameters adRequestParameters, TargetingParams targetingParams, DataRestrictions dataRestrictions) {
        this.adRequestParameters = adRequestParameters;
        this.targetingParams = targetingParams;
        this.dataRestrictions = dataRestrictions;
    }
}
