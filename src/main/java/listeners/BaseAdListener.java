package listeners;

/**
 * The listener that an ad's caller gives its presenter.
 */
public interface BaseAdListener extends AdListener {
}
