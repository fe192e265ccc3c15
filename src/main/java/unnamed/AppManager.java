package unnamed;

import org.simple.eventbus.EventBus;

/**
 * Ad unit ids and config of the ads kit. settings always holds the ids in use; config stays null
 * until setConfig stores the loaded config and posts READY.
 */
public class AppManager {
    private static AppManager instance;

    public Settings settings = new Settings();
    public Settings config;

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * The loaded ids replace the ones in use, then READY tells waiting screens to go on.
     */
    public void setConfig(Settings config) {
        this.config = config;
        this.settings = config;
        EventBus.getDefault().post(new EventMessage(EventType.READY, null, this));
    }

    public static class Settings {
        public Ads ads = new Ads();
    }

    /**
     * Empty ids until a config is loaded.
     */
    public static class Ads {
        public String bannerId = "";
        public String nativeId = "";
    }
}
