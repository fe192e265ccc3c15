// Stand-in for com.firebase.jobdispatcher.RetryStrategy (firebase-jobdispatcher, archived, not
// served): how a job that asks to be rescheduled is backed off. Called: DEFAULT_EXPONENTIAL.
package com.firebase.jobdispatcher;

public final class RetryStrategy {

    /** Exponential backoff starting at 30 s. */
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy(30);

    private final int initialBackoff;

    private RetryStrategy(int initialBackoff) {
        this.initialBackoff = initialBackoff;
    }

    /** Seconds. */
    public int getInitialBackoff() {
        return initialBackoff;
    }
}
