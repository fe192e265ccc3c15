package unnamed;

/**
 * Events posted on the EventBus, either bare or wrapped in an EventHolder with a payload.
 */
public enum AppEvent {
    UNLOCK_MEDIA_SUCCESS,
    OFF_PREVENT_UNINSTALL_APP,
    APPS_LOCKED_CHANGED
}
