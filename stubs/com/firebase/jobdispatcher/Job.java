// Stand-in for com.firebase.jobdispatcher.Job (firebase-jobdispatcher, archived, not served): the
// description of one job. Builder members called: setService, setTag, setRecurring,
// setReplaceCurrent, setConstraints, setTrigger, setRetryStrategy, build.
package com.firebase.jobdispatcher;

public final class Job {

    private final Class<? extends JobService> service;
    private final String tag;
    private final boolean recurring;
    private final boolean replaceCurrent;
    private final int constraints;
    private final JobTrigger.ExecutionWindowTrigger trigger;
    private final RetryStrategy retryStrategy;

    private Job(Builder b) {
        service = b.service;
        tag = b.tag;
        recurring = b.recurring;
        replaceCurrent = b.replaceCurrent;
        constraints = b.constraints;
        trigger = b.trigger;
        retryStrategy = b.retryStrategy;
    }

    public Class<? extends JobService> getService() {
        return service;
    }

    public String getTag() {
        return tag;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public boolean shouldReplaceCurrent() {
        return replaceCurrent;
    }

    /** The Constraint flags or-ed together. */
    public int getConstraints() {
        return constraints;
    }

    public JobTrigger.ExecutionWindowTrigger getTrigger() {
        return trigger;
    }

    public RetryStrategy getRetryStrategy() {
        return retryStrategy;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private boolean recurring;
        private boolean replaceCurrent;
        private int constraints;
        private JobTrigger.ExecutionWindowTrigger trigger = Trigger.NOW;
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        /** Constraint flags; all of them must hold before the job runs. */
        public Builder setConstraints(int... constraints) {
            int flags = 0;
            for (int c : constraints) {
                flags |= c;
            }
            this.constraints = flags;
            return this;
        }

        public Builder setTrigger(JobTrigger.ExecutionWindowTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        /** Checks what a job needs: a service and a tag; a recurring job needs a window end > 0. */
        public Job build() {
            if (service == null) {
                throw new IllegalArgumentException("Job needs a service");
            }
            if (tag == null || tag.isEmpty()) {
                throw new IllegalArgumentException("Job needs a tag");
            }
            if (recurring && trigger.getWindowEnd() <= 0) {
                throw new IllegalArgumentException("A recurring job needs an execution window");
            }
            return new Job(this);
        }
    }
}
