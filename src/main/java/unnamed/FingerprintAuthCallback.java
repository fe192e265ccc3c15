package unnamed;

import android.hardware.fingerprint.FingerprintManager;

/**
 * Results of a FingerprintAuthenticator. The authenticator calls onAuthSuccess, onAuthError,
 * onAuthenticationFailed, onSensorLocked, onAuthenticationCancelled and the three "no fingerprint"
 * methods. Implementers override the names they use: onAuthSuccess and onAuthError pass on to
 * onAuthenticationSucceeded and onAuthenticationError, so overriding either name of a pair is
 * enough. A method left as it is does nothing.
 */
public interface FingerprintAuthCallback {

    default void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject) {
        onAuthenticationSucceeded(cryptoObject);
    }

    default void onAuthenticationSucceeded(FingerprintManager.CryptoObject cryptoObject) {
    }

    /**
     * @param errorCode one of the FingerprintAuthenticator codes
     */
    default void onAuthError(int errorCode, String errorMessage) {
        onAuthenticationError(errorCode, errorMessage);
    }

    default void onAuthenticationError(int errorCode, String errorMessage) {
    }

    /**
     * A finger was read but not recognised; the sensor keeps listening.
     */
    default void onAuthenticationFailed() {
        onAuthError(FingerprintAuthenticator.CANNOT_RECOGNIZE_ERROR, "Fingerprint not recognised");
    }

    /**
     * Too many attempts: the sensor is locked for a while. onAuthError was called just before.
     */
    default void onSensorLocked() {
    }

    /**
     * Listening stopped because stopAuthentication was called.
     */
    default void onAuthenticationCancelled() {
    }

    default void onBelowMarshmallow() {
        onAuthError(FingerprintAuthenticator.NON_RECOVERABLE_ERROR, "Fingerprint needs Android 6.0");
    }

    default void onNoFingerPrintHardwareFound() {
        onAuthError(FingerprintAuthenticator.NON_RECOVERABLE_ERROR, "No fingerprint sensor");
    }

    default void onNoFingerPrintRegistered() {
        onAuthError(FingerprintAuthenticator.NON_RECOVERABLE_ERROR, "No fingerprint enrolled");
    }
}
