/*
 * Links a CacheCleaner to a CacheCleanView: user actions are forwarded to the cleaner, and the
 * cleaner's start, completion and size callbacks are turned into view updates. setCleaner must run
 * before any other action, since it sets the cleaner and registers this presenter as its listener.
 */
package unnamed;

public class CacheCleanPresenter extends BasePresenter<CacheCleanView> implements CacheClearListener {
    private CacheCleaner cacheCleaner;

    public void clearCache() {
        cacheCleaner.clearCache();
    }

    @Override
    public void onStart() {
        this.getView().showClearing();
    }

    public void clearAllData() {
        cacheCleaner.clearAllData();
    }

    @Override
    public void onComplete() {
        this.getView().showCleared();
    }

    public void confirmClear() {
        this.getView().showConfirmDialog();
    }

    public void calculateCacheSize() {
        cacheCleaner.calculateCacheSize();
    }

    /**
     * Byte counts are formatted for display, and the update is skipped when no view is attached.
     */
    @Override
    public void onSizeCalculated(long cacheSize, long dataSize) {
        if (this.getView() != null) {
            this.getView().showSize(VaultUtils.formatFileSize(cacheSize), VaultUtils.formatFileSize(dataSize));
        }
    }

    public void setCleaner(CacheCleaner cacheCleaner) {

        this.cacheCleaner = cacheCleaner;
        this.cacheCleaner.setListener(this);
    }


}
