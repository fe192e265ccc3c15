package unnamed;

/**
 * Kinds of EventMessage: a search query typed in a search view, and the app config being loaded.
 */
public enum EventType {
    SEARCH,
    READY
}
