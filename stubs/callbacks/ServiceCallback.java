// Stand-in for the Zendesk SDK's callback: the answer of a help desk call, on the main thread.
package callbacks;

public abstract class ServiceCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ServiceError error);
}
