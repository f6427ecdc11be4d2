// Stand-in for the RenlaRix ad SDK: an ad's controller, which keeps the last markup response or error that reached it.
package com.renlarix.sdk;

import com.renlarix.sdk.exception.BaseError;
import com.renlarix.sdk.internal.repository.ParsedAdMarkupResponse;
import com.renlarix.sdk.network.model.AdmMediaType;

import kotlin.Unit;

public final class AdController {
    public ParsedAdMarkupResponse response;
    public BaseError error;

    /** A load failed. */
    public static Object f(AdController controller, BaseError error) {
        controller.error = error;
        return Unit.INSTANCE;
    }

    /** A show failed. */
    public static Object a(AdController controller, BaseError error) {
        controller.error = error;
        return Unit.INSTANCE;
    }

    /** A load succeeded. */
    public static Object e(AdController controller, ParsedAdMarkupResponse response) {
        controller.response = response;
        controller.error = null;
        return Unit.INSTANCE;
    }

    /** A markup response came with the ad. */
    public static Object c(AdController controller, ParsedAdMarkupResponse response) {
        controller.response = response;
        return Unit.INSTANCE;
    }

    /** Whether the markup is a video. */
    public static Object d(AdmMediaType mediaType) {
        return mediaType == AdmMediaType.VAST;
    }

    /** Whether the markup is a web page. */
    public static Object b(AdmMediaType mediaType) {
        return mediaType == AdmMediaType.HTML;
    }
}
