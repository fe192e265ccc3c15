/*
 * Callback base whose three hooks do nothing; subclasses override only those they need.
 */
package unnamed;

public class EmptyListener<T> {
    public void onStart() {

    }

    public void onSuccess(T param, String... messOrAttachment) {

    }
    public void onFinish() {
        
    }
}
