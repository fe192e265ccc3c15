/*
 * Detects whether the soft keyboard is shown by comparing the root view's height with the window's
 * visible frame on each global layout pass. register keeps one helper per listener in a static
 * map, and unregister or unregisterAll detaches it again. Two static helpers show or hide the
 * keyboard directly.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

public class KeyboardVisibilityHelper implements ViewTreeObserver.OnGlobalLayoutListener {

	public interface OnKeyboardVisibilityListener {

		public void onVisibilityChanged(boolean visible);
	}

	/**
	 * Holds strong references to listeners and to helpers, which hold views, until unregister or
	 * unregisterAll removes them.
	 */
	private static HashMap<OnKeyboardVisibilityListener, KeyboardVisibilityHelper> registry = new HashMap<OnKeyboardVisibilityListener, KeyboardVisibilityHelper>();

	private View contentView;

	private int threshold = 150; // threshold in dp to differentiate between visible / invisible
									// keyboard

	private float density = 1;

	private OnKeyboardVisibilityListener listener;

	private KeyboardVisibilityHelper(Activity activity,
			OnKeyboardVisibilityListener listener) {
		this.listener = listener;
		// Watches the first child of the activity's content frame, so the activity's content must
		// be set before this runs.
		contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		density = activity.getResources().getDisplayMetrics().density;
	}

	public void setThreshold(int dp) {
		threshold = dp;
	}

	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
		contentView.getWindowVisibleDisplayFrame(r);

		// Hidden height in dp: a root of 1920 px, a visible frame of 1000 px and density 3 give
		// 306.7 dp, above the 150 dp default, so visible is true.
		float heightDiff = ((contentView.getRootView().getHeight() - (r.bottom - r.top)) / density);

		// Called on every layout pass, not only when visibility flips, so listeners can receive
		// the same value repeatedly.
		if (listener != null)
			listener.onVisibilityChanged(heightDiff > threshold);
	}

	/**
	 * @param activity The activity which content view changes height on keyboard visibility change
	 * @param l        The listener
	 */
	public static void register(Activity activity, OnKeyboardVisibilityListener l) {
		// Dropping any existing entry first keeps exactly one helper per listener.
		unregister(l);
		registry.put(l, new KeyboardVisibilityHelper(activity, l));
	}

	public static void unregister(OnKeyboardVisibilityListener l) {
		if (registry.containsKey(l)) {
			registry.get(l).detach();
			registry.remove(l);
		}
	}
	
	public static void unregisterAll() {
		for (OnKeyboardVisibilityListener listener : registry.keySet())
		{
			registry.get(listener).detach();
		}
		// Clearing after the loop avoids removing keys while iterating over them.
		registry.clear();
	}

	public static void toggleSoftKeyboard(Context context) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	public static void hideSoftKeyboard(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager)  view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	@SuppressLint("NewApi")
	private void detach() {
		// Clearing the listener first means any callback still pending does nothing.
		listener = null;
		contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
