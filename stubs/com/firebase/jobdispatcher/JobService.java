// Stand-in for com.firebase.jobdispatcher.JobService (firebase-jobdispatcher, archived, not
// served). Built on the platform JobService that GooglePlayDriver's JobInfo names: the platform
// callbacks are forwarded to the dispatcher-style onStartJob/onStopJob(JobParameters).
package com.firebase.jobdispatcher;

public abstract class JobService extends android.app.job.JobService {

    /** Returns true when work goes on in the background. */
    public abstract boolean onStartJob(JobParameters job);

    /** Returns true when the job should be retried. */
    public abstract boolean onStopJob(JobParameters job);

    @Override
    public final boolean onStartJob(android.app.job.JobParameters params) {
        return onStartJob(new JobParameters(params));
    }

    @Override
    public final boolean onStopJob(android.app.job.JobParameters params) {
        return onStopJob(new JobParameters(params));
    }
}
