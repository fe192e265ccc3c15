// Stand-in for com.firebase.jobdispatcher.Driver (firebase-jobdispatcher, archived, not served):
// the backend FirebaseJobDispatcher hands jobs to.
package com.firebase.jobdispatcher;

public interface Driver {
    /** One of the FirebaseJobDispatcher.SCHEDULE_RESULT_* codes. */
    int schedule(Job job);
}
