package app.adapters;

/**
 * The store of an ad's state that its presenter is built on; the presenter's options hand it in.
 */
public class StateStore {
}
