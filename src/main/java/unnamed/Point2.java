/*
 * A mutable integer point that can be compared, hashed, moved, and sent through an Android Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Point2 implements Parcelable {

    /**
     * The fields are public and mutable, so a Point2 used as a map or set key must not change
     * while stored, or its hash changes.
     */
    public int x, y;

    public Point2() {

    }

    /**
     * Copy a to this.
     */
    public Point2(final Point2 a) {
        x = a.x;
        y = a.y;
    }

    /**
     * Create a new Point2 with the given x and y coords.
     *
     * @param x X coordinate
     * @param y Y coordinate
     */
    public Point2(final int x, final int y) {
        this.x = x;
        this.y = y;
    }

    public final boolean matches(final int otherX, final int otherY) {
        return x == otherX && y == otherY;
    }

    @Override
    public boolean equals(final Object object) {

        // null fails the instanceof check, so equals(null) returns false.
        if (!(object instanceof Point2))
            return false;
        else {
            final Point2 other = (Point2) object;

            return x == other.x && y == other.y;
        }
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public int hashCode() {
        // For example, (2, 3) hashes to 2 * 32713 + 3 = 65429. A large x wraps on int overflow.
        return x * 32713 + y;
    }

    public final void negate() {
        x = -x;
        y = -y;
    }

    public final void offset(final int deltaX, final int deltaY) {
        x += deltaX;
        y += deltaY;
    }

    /**
     * Reads x then y, the same order writeToParcel writes them. Changing one order without the
     * other would swap the coordinates.
     */
    public void readFromParcel(final Parcel source) {
        x = source.readInt();
        y = source.readInt();
    }

    public void set(final int newX, final int newY) {
        x = newX;
        y = newY;
    }

    /**
     * Overridden method to get easy-to-read string description of Point2
     *
     * @return a string in the form: "Point(x, y)"
     */
    @Override
    public String toString() {
        return "Point(" + x + ", " + y + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(x);
        dest.writeInt(y);
    }

    /**
     * Builds an empty point and fills it through readFromParcel.
     */
    public static final Parcelable.Creator<Point2> CREATOR = new Creator() {
        @Override
        public Point2 createFromParcel(final Parcel source) {
            final Point2 p = new Point2();
            p.readFromParcel(source);
            return p;
        }

        @Override
        public Point2[] newArray(final int size) {
            return new Point2[size];
        }
    };

}
