/*
 * Millisecond lengths of common time units, each built from the previous one. DAY is 86400000,
 * which still fits in an int.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class MillisTimeUnits {

    public static final int MILLISECOND = 1;

    public static final int SECOND = MILLISECOND * 1000;

    public static final int MINUTE = SECOND * 60;

    public static final int HOUR = MINUTE * 60;

    public static final int DAY = HOUR * 24;

    /**
     * Source-retention marker annotation, dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MillisTimeUnit {

    }
}
