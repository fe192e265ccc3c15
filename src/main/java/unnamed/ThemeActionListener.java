package unnamed;

/**
 * Callbacks for theme item actions, keyed by the theme's package id.
 */
public interface ThemeActionListener {
	
	public void onAuthenSuccess();
	
	public void onItemSelected(String appId);
	
	public void onItemDeleted(String appId);
	
	public void onFinish2();
	
	public void onCancel();
}
