/*
 * Implements HttpRequest by copying the method, URL, headers and attributes out of Ktor's request
 * data at construction. Its coroutine context comes from the owning HttpClientCall.
 */
package request;

import io.ktor.util.Attributes;
import io.ktor.client.call.HttpClientCall;
import kotlin.coroutines.CoroutineContext;
import io.ktor.http.Headers;
import io.ktor.http.HttpMethod;
import io.ktor.http.Url;

public final class HttpRequestData implements HttpRequest {

    @Override
    public final HttpMethod getMethod() {
        return method;
    }

    @Override
    public final Url getUrl() {
        return url;
    }

    @Override
    public final Headers getHeaders() {
        return headers;
    }

    @Override
    public final Attributes getBody() {
        // Returns the request attributes copied from builder.getAttributes, not a payload.
        return body;
    }

    public final HttpClientCall scope;

    public final HttpMethod method;

    public final Url url;

    public final Headers headers;

    public final Attributes body;

    /**
     * The four values are read once here and the builder itself is not stored; only the call
     * reference is kept.
     */
    public HttpRequestData(HttpClientCall scope, io.ktor.client.request.HttpRequestData builder) {
        super();
        this.scope = scope;
        this.method = builder.getMethod();
        this.url = builder.getUrl();
        this.headers = builder.getHeaders();
        this.body = builder.getAttributes();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Sharing the call's context makes this request's CoroutineScope the same as the call's.
        return scope.getCoroutineContext();
    }
}
