package unnamed;

import android.os.Handler;

/**
 * Fragment này dùng  onDismiss delay, Fragment class that use onDismiss delay
 */
public class DelayedDismissFragment extends BaseSetupFragment {
    /**
     * Hooks with empty defaults; in this class only onDismiss is called.
     */
    public abstract static class DismissListener {
        public void onShow() {

        }

        public void onCancel() {

        }

        public void onDismiss() {

        }
    }

    public DismissListener listener;

    /**
     * Defers super.dismiss() by 150 ms on the calling thread's looper, so it needs a Looper thread. The
     * listener is read when the delay ends, so one set during the delay is the one notified.
     */
    @Override
    public void dismiss() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DelayedDismissFragment.super.dismiss();
                if (listener != null) {
                    listener.onDismiss(); // notify on dismiss finish
                }
            }
        }, 150);
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }
}
