/*
 * A callback with a single method, called without arguments.
 */
package unnamed;

public interface AdClosedListener {
    void onAdClosed();
}
