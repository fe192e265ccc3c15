/*
 * The three readiness states returned by FingerprintChecker.getFingerprintStatus.
 */
package unnamed;

public enum  FingerprintStatus {
    NOT_SUPPORT, NOT_YET_READY, READY_FOR_USE
}
