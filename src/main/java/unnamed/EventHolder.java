package unnamed;

/**
 * An AppEvent together with the media item it is about, e.g. the photo just unlocked.
 */
public class EventHolder {
    private AppEvent type;
    private Photo payload;

    public EventHolder(AppEvent type) {
        this.type = type;
    }

    public AppEvent getType() {
        return type;
    }

    public Photo getPayload() {
        return payload;
    }

    public void setPayload(Photo payload) {
        this.payload = payload;
    }
}
