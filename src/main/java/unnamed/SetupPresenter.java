package unnamed;

/**
 * Receives the password from the pattern and passcode setup pages.
 */
public interface SetupPresenter {
    /**
     * The passcode entered twice and confirmed.
     */
    void onPasswordSet(String password);

    /**
     * The pattern drawn twice and confirmed.
     */
    void onPasswordEntered(String password);
}
