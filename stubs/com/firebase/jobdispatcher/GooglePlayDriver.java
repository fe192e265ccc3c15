// Stand-in for com.firebase.jobdispatcher.GooglePlayDriver (firebase-jobdispatcher, archived, not
// served). Keeps the real name the callers use, but schedules through Android's own JobScheduler
// (API 21+) instead of Google Play services: each Job becomes a JobInfo for its JobService.
package com.firebase.jobdispatcher;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

public class GooglePlayDriver implements Driver {

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public int schedule(Job job) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return FirebaseJobDispatcher.SCHEDULE_RESULT_NO_DRIVER_AVAILABLE;
        }
        int jobId = job.getTag().hashCode();
        if (!job.shouldReplaceCurrent()) {
            for (JobInfo pending : scheduler.getAllPendingJobs()) {
                if (pending.getId() == jobId) {
                    // The job with this tag stays as it is.
                    return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
                }
            }
        }

        JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(context, job.getService()));

        JobTrigger.ExecutionWindowTrigger window = job.getTrigger();
        if (job.isRecurring()) {
            // JobScheduler raises periods below its minimum (15 minutes) to that minimum.
            builder.setPeriodic(window.getWindowEnd() * 1000L);
        } else {
            builder.setMinimumLatency(window.getWindowStart() * 1000L);
            builder.setOverrideDeadline(window.getWindowEnd() * 1000L);
        }

        int constraints = job.getConstraints();
        if ((constraints & Constraint.ON_UNMETERED_NETWORK) != 0) {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
        } else if ((constraints & Constraint.ON_ANY_NETWORK) != 0) {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        }
        if ((constraints & Constraint.DEVICE_CHARGING) != 0) {
            builder.setRequiresCharging(true);
        }
        if ((constraints & Constraint.DEVICE_IDLE) != 0) {
            builder.setRequiresDeviceIdle(true);
        }

        RetryStrategy retry = job.getRetryStrategy();
        if ((constraints & Constraint.DEVICE_IDLE) == 0) {
            // JobScheduler refuses a backoff policy on idle-mode jobs.
            builder.setBackoffCriteria(retry.getInitialBackoff() * 1000L, JobInfo.BACKOFF_POLICY_EXPONENTIAL);
        }

        try {
            return scheduler.schedule(builder.build()) == JobScheduler.RESULT_SUCCESS
                    ? FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS
                    : FirebaseJobDispatcher.SCHEDULE_RESULT_UNKNOWN_ERROR;
        } catch (IllegalArgumentException e) {
            // e.g. the service is not declared with BIND_JOB_SERVICE in the manifest
            return FirebaseJobDispatcher.SCHEDULE_RESULT_BAD_SERVICE;
        }
    }
}
