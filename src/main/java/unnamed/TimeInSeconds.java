/*
 * Second counts for common time units; DAY works out to 86400.
 */
package unnamed;

public interface TimeInSeconds {
    int SECOND = 1;

    int MINUTE = SECOND * 60;

    int HOUR = MINUTE * 60;

    int DAY = HOUR * 24;
}
