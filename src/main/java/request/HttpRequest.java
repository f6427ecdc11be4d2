/*
 * Read-only view of a Ktor HTTP request: method, URL, an Attributes object exposed through
 * getBody, headers inherited from HttpMessage, and a coroutine context.
 */
package request;

import io.ktor.util.Attributes;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import io.ktor.http.HttpMessage;
import io.ktor.http.HttpMethod;
import io.ktor.http.Url;

public interface HttpRequest extends HttpMessage, CoroutineScope {

    public HttpMethod getMethod();

    public Url getUrl();

    public Attributes getBody();

    @Override
    public CoroutineContext getCoroutineContext();
}
