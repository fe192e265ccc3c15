package unnamed;

/**
 * Marks the theme-store tab for pattern and passcode themes; it declares no members.
 */
public interface PatternCodeView {
}
