package unnamed;

/**
 * Marker type of the public constructor of BitsliceRound and StateRound (a synthetic constructor-access
 * parameter left by compilation); the argument is never used, so null is passed.
 */
public final class AccessMarker {
    private AccessMarker() {
    }
}
