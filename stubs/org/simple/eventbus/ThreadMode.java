// Stand-in for org.simple.eventbus.ThreadMode (AndroidEventBus, not served by any registry): the
// thread a @Subscriber method runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main looper (directly when post() is already called there). */
    MAIN,
    /** On the thread that calls post(). */
    POST,
    /** On a background thread. */
    ASYNC
}
