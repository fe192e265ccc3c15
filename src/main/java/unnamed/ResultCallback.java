/*
 * Delivers an asynchronous result or an error message back to the caller.
 */
package unnamed;

public interface ResultCallback<T> {

    void onResult(T result);

    void onError(String message);

}
