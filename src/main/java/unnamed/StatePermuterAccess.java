package unnamed;

/**
 * Marker type of the public constructor of StatePermuter (a synthetic constructor-access
 * parameter left by compilation); the argument is never used, so null is passed.
 */
public final class StatePermuterAccess {
    private StatePermuterAccess() {
    }
}
