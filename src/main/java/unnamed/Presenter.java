/*
 * Lifecycle contract that binds a presenter to a view and later releases it.
 */
package unnamed;

public interface Presenter<V extends MvpView> {
    void attachView(V mvpView);

    void detachView();
}
