package unnamed;

/**
 * Splash screen that only needs a way home.
 */
public interface SplashView extends MvpView {
    void navigateToHome();
}
