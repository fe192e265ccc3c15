// Stand-in for com.firebase.jobdispatcher.Trigger (firebase-jobdispatcher, archived, not served).
// Called: executionWindow(int, int).
package com.firebase.jobdispatcher;

public final class Trigger {

    /** Run as soon as possible (the Job.Builder default). */
    public static final JobTrigger.ExecutionWindowTrigger NOW = new JobTrigger.ExecutionWindowTrigger(0, 0);

    private Trigger() {
    }

    /** A window of windowStart..windowEnd seconds from now. */
    public static JobTrigger.ExecutionWindowTrigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("Bad execution window " + windowStart + ".." + windowEnd);
        }
        return new JobTrigger.ExecutionWindowTrigger(windowStart, windowEnd);
    }
}
