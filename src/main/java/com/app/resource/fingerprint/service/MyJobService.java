/*
 * Job that starts the guard service when the feature is not locked and the service is not running.
 * Both callbacks return false: the work ends inside onStartJob, and a stopped job is not
 * rescheduled.
 */
package com.app.resource.fingerprint.service;

import com.firebase.jobdispatcher.JobService;

import com.firebase.jobdispatcher.JobParameters;
import unnamed.Logger;
import unnamed.ThemeUtils;

public class MyJobService extends JobService {
    public static final String TAG = "MyJobService";

    @Override
    public boolean onStartJob(JobParameters params) {
        Logger.logDebug("onStartJobH: ");
        if (!ThemeUtils.isFeatureLocked() && !AppCheckServices.isRunning(this)) {
            AppCheckServices.startGuardService(getApplicationContext());
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

}
