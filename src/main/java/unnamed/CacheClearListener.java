/*
 * Receives progress and size reports from CacheCleaner.
 */
package unnamed;

public interface CacheClearListener {
    void onStart();

    void onSizeCalculated(long totalCache, long sizeCache);

    void onComplete();
}
