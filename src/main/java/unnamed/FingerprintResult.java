/*
 * Single-value enum naming a successful fingerprint authentication.
 */
package unnamed;

public enum  FingerprintResult {
    FINGER_AUTH_SUCCESS
}
