package unnamed;

/**
 * Message posted on the default EventBus by the ads kit, e.g. a SEARCH with the query text.
 */
public class EventMessage {
    public final EventType type;
    public final String text;
    public final Object source;

    /**
     * @param source the object that posted the message, so receivers can ignore their own
     */
    public EventMessage(EventType type, String text, Object source) {
        this.type = type;
        this.text = text;
        this.source = source;
    }
}
