package functions;

import io.reactivex.functions.Consumer;

/**
 * Takes the value of a finished stream.
 */
public interface ValueConsumer extends Consumer<Object> {
}
