/*
 * Callbacks reporting a download's progress, a failure message, or completion.
 */
package unnamed;

public interface DownloadProgressListener {
	
	public void onProgress(int progress);
	
	public void onFailure(String message);
	
	public void onComplete();
}
