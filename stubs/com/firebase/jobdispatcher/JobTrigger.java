// Stand-in for com.firebase.jobdispatcher.JobTrigger (firebase-jobdispatcher, archived, not
// served): holds the trigger kind used here, an execution window in seconds.
package com.firebase.jobdispatcher;

public final class JobTrigger {

    private JobTrigger() {
    }

    public static final class ExecutionWindowTrigger {
        private final int windowStart;
        private final int windowEnd;

        ExecutionWindowTrigger(int windowStart, int windowEnd) {
            this.windowStart = windowStart;
            this.windowEnd = windowEnd;
        }

        /** Seconds from scheduling before the job may run. */
        public int getWindowStart() {
            return windowStart;
        }

        /** Seconds from scheduling by which the job should run (the period of a recurring job). */
        public int getWindowEnd() {
            return windowEnd;
        }
    }
}
