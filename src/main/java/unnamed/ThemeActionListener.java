package unnamed;

/**
 * Callbacks from the lock views: a password entered, an error message to show, a fingerprint
 * success, a cancel.
 */
public interface ThemeActionListener {
	
	public void onAuthenSuccess();
	
	public void onPasswordError(String message);
	
	public void onPasswordEntered(String password);
	
	public void onFinish2();
	
	public void onCancel();
}
