/*
 * Read-only view of an app's name, description, system flag and priority, with shared type
 * constants.
 */
package unnamed;

public interface AppItem {

    int TYPE_NONE = 0x0000;
    int TYPE_SYSTEM = 0x0001;
    int TYPE_USER = 0x0002;

    String getName();

    String getDescription();

    int getSystemFlag();

    int getPriority();
}
