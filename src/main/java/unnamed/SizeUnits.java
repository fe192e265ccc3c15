/*
 * Byte counts for binary size units, each 1024 times the previous one. GIGABYTE is 1073741824,
 * which is still below the int maximum.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class SizeUnits {

    public static final int BYTE = 1;

    public static final int KILOBYTE = BYTE * 1024;

    public static final int MEGABYTE = KILOBYTE * 1024;

    public static final int GIGABYTE = MEGABYTE * 1024;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SizeUnit {

    }
}
