/*
 * Builds request parameters for fullscreen ads by passing ad-request parameters, targeting and
 * data restrictions unchanged to UnifiedAdRequestParamsImpl, and exposes them through
 * UnifiedFullscreenAdRequestParams.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.models.DataRestrictions;
import io.bidmachine.unified.UnifiedFullscreenAdRequestParams;

public final class b1 extends UnifiedAdRequestParamsImpl implements UnifiedFullscreenAdRequestParams {

    /**
     * Private, so code outside this class can reach it only through the public four-argument
     * constructor, which delegates here.
     */
    private b1(
            @NonNull FullScreenAdRequestParameters adRequestParameters,
            @NonNull TargetingParams targetingParams,
            @NonNull DataRestrictions restrictions) {
        super(adRequestParameters, targetingParams, restrictions);
    }

    // Accessor constructor; the marker argument is unused.
    public b1(FullScreenAdRequestParameters adRequestParameters,
              TargetingParams targetingParams,
              DataRestrictions restrictions,
              a1_2 marker) {
        this(adRequestParameters, targetingParams, restrictions);
    }

}
