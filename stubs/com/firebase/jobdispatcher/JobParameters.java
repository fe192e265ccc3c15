// Stand-in for com.firebase.jobdispatcher.JobParameters (firebase-jobdispatcher, archived, not
// served): what a JobService receives about the job it runs; wraps the platform's parameters.
// The callers only pass it along.
package com.firebase.jobdispatcher;

public final class JobParameters {

    final android.app.job.JobParameters platformParams;

    JobParameters(android.app.job.JobParameters platformParams) {
        this.platformParams = platformParams;
    }
}
