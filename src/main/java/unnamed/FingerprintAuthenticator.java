package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

/**
 * Listens to the fingerprint sensor and reports to a FingerprintAuthCallback. Once stopped it
 * cannot be started again (isCancelled is then true): create a new one.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintAuthenticator extends FingerprintManager.AuthenticationCallback {
    /**
     * Error codes passed to onAuthError: a finger not recognised, the sensor locked after too many
     * attempts, and any other error that ends listening.
     */
    public static final int CANNOT_RECOGNIZE_ERROR = 456;
    public static final int RECOVERABLE_ERROR = 843;
    public static final int NON_RECOVERABLE_ERROR = 566;

    private final Context context;
    private final FingerprintAuthCallback callback;
    private CancellationSignal cancellationSignal;
    private boolean cancelled;
    private int restartCancels;

    private FingerprintAuthenticator(Context context, FingerprintAuthCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    public static FingerprintAuthenticator create(Context context, FingerprintAuthCallback callback) {
        return new FingerprintAuthenticator(context, callback);
    }

    /**
     * Starts listening, or reports why it cannot. A listening already running is restarted.
     */
    @SuppressLint("MissingPermission")
    public void startAuthentication() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onBelowMarshmallow();
            return;
        }
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (manager == null || !manager.isHardwareDetected()) {
            callback.onNoFingerPrintHardwareFound();
            return;
        }
        if (!manager.hasEnrolledFingerprints()) {
            callback.onNoFingerPrintRegistered();
            return;
        }
        if (cancellationSignal != null) {
            restartCancels++;
            cancellationSignal.cancel();
        }
        cancellationSignal = new CancellationSignal();
        manager.authenticate(null, cancellationSignal, 0, this, null);
    }

    public void stopAuthentication() {
        cancelled = true;
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        cancellationSignal = null;
        callback.onAuthSuccess(result.getCryptoObject());
    }

    @Override
    public void onAuthenticationFailed() {
        callback.onAuthenticationFailed();
    }

    /**
     * The cancel that stopAuthentication causes is reported as onAuthenticationCancelled only.
     */
    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        String message = errString == null ? null : errString.toString();
        if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED && restartCancels > 0) {
            restartCancels--;
            return;
        }
        if (!cancelled) {
            cancellationSignal = null;
        }
        if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED && cancelled) {
            callback.onAuthenticationCancelled();
        } else if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                || errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT) {
            callback.onAuthError(RECOVERABLE_ERROR, message);
            callback.onSensorLocked();
        } else {
            callback.onAuthError(NON_RECOVERABLE_ERROR, message);
        }
    }
}
