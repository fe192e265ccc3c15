/*
 * When the feature check passes, hides the setup icon and shows the current theme's preview image;
 * otherwise the view is left unchanged.
 */
package unnamed;

public class LockStatusPresenter extends BasePresenter<LockStatusView> {

    public void checkLockStatus() {
        if (AppUtils.isFeatureEnabled()) {
            getView().hideSetupIcon();
            getView().showStatus(ThemeHelper.getInstance(getView().getContext())
                    .getCurrentTheme(getView().getContext())
                    .getPreviewId());
        }
    }
}
