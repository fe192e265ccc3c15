/*
 * View contract for the cache-clean screen; showSize takes the two already formatted sizes, cache
 * first.
 */
package unnamed;

public interface CacheCleanView extends ContextView {

    void showSize(String str, String str2);

    void showClearing();

    void showCleared();

    void showConfirmDialog();
}
