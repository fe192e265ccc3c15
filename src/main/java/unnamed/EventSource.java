package unnamed;

/**
 * Marks the ads-kit fragments that post EventMessages as their source; it declares no members.
 */
public interface EventSource {
}
