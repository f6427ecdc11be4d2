/*
 * An RxJava mapper that turns each user id from upstream into the help desk's request
 * configuration, using a fixed context and custom fields.
 */
package functions;

import android.content.Context;

import com.lorrafen.wrappers.ZendeskUtils;

import io.reactivex.functions.Function;

import java.util.List;

import zendesk.support.CustomField;

/**
 * Builds the help desk's request configuration for the user id it is given.
 */
public final class RequestConfigFunction implements Function<Object, Object> {
    private final Context context;
    private final List<CustomField> customFields;

    public RequestConfigFunction(int kind, Context context, List<CustomField> customFields) {
        this.context = context;
        this.customFields = customFields;
    }

    @Override
    public Object apply(Object userId) {
        // The input must be a String or null; any other type fails the cast, and RxJava delivers
        // the exception as onError.
        return ZendeskUtils.buildRequestConfig(context, customFields, (String) userId);
    }
}
