package request;

import attributes.Attributes;
import concurrency.CoroutineScope;
import coroutines.CoroutineContext;
import http.HttpMessage;
import http.HttpMethod;
import http.Url;

/**
 * A request is also a coroutine scope whose context comes from the implementer.
 */
public interface HttpRequest extends HttpMessage, CoroutineScope {

    public HttpMethod getMethod();

    public Url getUrl();

    public Attributes getBody();

    @Override
    public CoroutineContext getCoroutineContext();
}
