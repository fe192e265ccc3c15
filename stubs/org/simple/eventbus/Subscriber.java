// Stand-in for org.simple.eventbus.Subscriber (AndroidEventBus, not served by any registry): marks
// a one-parameter method that EventBus.register() hooks up; it receives posted events whose type
// fits the parameter and whose tag equals tag().
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag() default EventBus.DEFAULT_TAG;

    ThreadMode mode() default ThreadMode.MAIN;
}
