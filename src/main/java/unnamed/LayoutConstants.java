/*
 * Grid padding and spacing in dp, plus the default, minimum and maximum span counts.
 */
package unnamed;

public class LayoutConstants {
    public static final int PADDING_DP = 4;
    public static final int SPACING_DP = 4;

    public static final int DEFAULT_SPAN = 4;
    public static final int MAX_SPAN = 12;
    public static final int MIN_SPAN = 4;
}
