package unnamed;

/**
 * Application-wide service locator. BaseApplication fills it once at startup with the data
 * manager, the preference helper and the permission helper; the other getters hand out one of
 * these under the name each caller uses, or the billing stand-in.
 */
public class AppComponents {
    private static AppComponents instance;

    private AppDataManager dataManager;
    private PreferenceHelper preferenceHelper;
    private PermissionHelper permissionHelper;
    private ServiceHelper serviceHelper;
    private PurchaseManager purchaseManager;

    public static AppComponents getInstance() {
        if (instance == null) {
            instance = new AppComponents();
        }
        return instance;
    }

    public void setDataManager(AppDataManager dataManager) {
        this.dataManager = dataManager;
    }

    public AppDataManager getDataManager() {
        return dataManager;
    }

    public AppDataManager getAppDataManager() {
        return dataManager;
    }

    public AppDataManager getSettings() {
        return dataManager;
    }

    public void setPreferenceHelper(PreferenceHelper preferenceHelper) {
        this.preferenceHelper = preferenceHelper;
    }

    public PreferenceHelper getPreferences() {
        return preferenceHelper;
    }

    public void setPermissionHelper(PermissionHelper permissionHelper) {
        this.permissionHelper = permissionHelper;
    }

    public PermissionHelper getPermissionHelper() {
        return permissionHelper;
    }

    public PermissionHelper getPermissionChecker() {
        return permissionHelper;
    }

    /**
     * Locking is possible once usage access is granted, so the lock gate is the permission
     * helper.
     */
    public PermissionHelper getAppLockManager() {
        return permissionHelper;
    }

    public PermissionHelper getConfig() {
        return permissionHelper;
    }

    public PermissionHelper getConfigManager() {
        return permissionHelper;
    }

    public ServiceHelper getServiceHelper() {
        if (serviceHelper == null) {
            serviceHelper = new ServiceHelper();
        }
        return serviceHelper;
    }

    public PurchaseManager getPurchaseManager() {
        if (purchaseManager == null) {
            purchaseManager = new PurchaseManager();
        }
        return purchaseManager;
    }
}
