package unnamed;

/**
 * Splash screen that only needs a way on to setup.
 */
public interface SplashView extends MvpView {
    void openSetup();
}
