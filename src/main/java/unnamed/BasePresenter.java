/*
 * Holds one view reference between attachView and detachView. getView, getString and
 * isViewAttached all read that single field, and checkViewAttached turns a missing view into an
 * unchecked exception.
 */
package unnamed;

public class BasePresenter<V extends MvpView> implements Presenter<V>{
    private V view;
    public String className = getClass().getSimpleName();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    public void checkViewAttached() {
        if (!isViewAttached()) {
            throw new PresenterNotAttachedException();
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    /**
     * Returns an empty string instead of failing when no view is attached or the view has no
     * context, so a call after detachView yields "" rather than an exception.
     */
    public String getString(int id) {
        if (view == null || view.getContext() == null) {
            return "";
        }
        return view.getContext().getString(id);
    }

    public ThemeManager getSettings() {
        return ThemeManager.getInstance();
    }

    public boolean isViewAttached() {
        return view != null;
    }

    static class PresenterNotAttachedException extends RuntimeException {
        public PresenterNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before" + " requesting data to presenter");
        }
    }
}
