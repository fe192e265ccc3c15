package unnamed;

/**
 * Marks a screen of the ads kit (com.google.android.utils BaseActivity); it declares no members.
 */
public interface BaseView {
}
