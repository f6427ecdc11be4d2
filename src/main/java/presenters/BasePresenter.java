package presenters;

import app.adapters.StateStore;

/**
 * An ad's presenter, built on the ad's state store.
 */
public abstract class BasePresenter {
    public final StateStore stateStore;

    protected BasePresenter(StateStore stateStore) {
        this.stateStore = stateStore;
    }
}
