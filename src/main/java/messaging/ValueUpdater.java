/*
 * Single-method callback that receives a new value of any type.
 */
package messaging;

public interface ValueUpdater {

    public void update(Object value);
}
