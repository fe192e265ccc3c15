/*
 * Callback that delivers a single boolean result to its caller.
 */
package unnamed;

public interface BooleanListener {
    void onResult(boolean result);
}
