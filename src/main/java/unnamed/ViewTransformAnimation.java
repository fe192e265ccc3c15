/*
 * Stores transform properties for one view (alpha, pivot, X, Y and Z rotation, scale and
 * translation) inside an Animation that the view draws through. The view is moved, turned and
 * faded without its layout changing. getOrCreate hands out one live instance per view. Each
 * geometry setter records the current on-screen bounds, stores the value, then invalidates the
 * parent over the union of old and new bounds. At draw time applyTransformation copies alpha, plus
 * a matrix built from the fields, into the framework's Transformation.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewTransformAnimation extends Animation {
    public static final boolean isPreHoneycomb =
            Integer.valueOf(android.os.Build.VERSION.SDK) < 11;
    private static final WeakHashMap<View, ViewTransformAnimation> animationsByView =
            new WeakHashMap<View, ViewTransformAnimation>();

    private final Camera camera = new Camera();

    private float alpha = 1f;
    private boolean hasPivot;
    private float pivotX;
    private float pivotY;
    private float rotationZ;
    private float rotationX;
    private float rotationY;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float translationX;
    private float translationY;

    /**
     * bounds holds the area captured before a change, tempBounds receives the area after it, and
     * matrix is scratch space for computeBounds.
     */
    private final RectF bounds = new RectF();
    private final RectF tempBounds = new RectF();
    private final Matrix matrix = new Matrix();
    /**
     * The reference is weak, so this animation does not keep the view alive; each method that
     * reads it checks for null.
     */
    private final WeakReference<View> viewRef;

    /** always prefer to call this over the constructor. It will return an existing instance if one
     * is currently active.
     *
     * @param view the view this animation will control the transform of
     * @return a view transform animation controller
     */
    public static ViewTransformAnimation getOrCreate(View view) {
        ViewTransformAnimation result = animationsByView.get(view);
        // The current view animation may have been removed at some point in the past. We need to
        // verify that this instance is still attached.
        if (result == null || (result != view.getAnimation())) {
            // A fresh instance starts from defaults (alpha and scale 1, no rotation, pivot or
            // translation), so values set on a replaced instance are not carried over.
            result = new ViewTransformAnimation(view);
            animationsByView.put(view, result);
        }

        return result;
    }

    private ViewTransformAnimation(View view) {
        // Zero duration with fill-after makes the transformation take effect at once and keep
        // being applied after the animation ends.
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
        viewRef = new WeakReference<View>(view);
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float value) {
        // Alpha leaves the bounds unchanged, so only the view itself is redrawn.
        if (alpha != value) {
            alpha = value;

            View view = viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

    public float getPivotX() {
        return pivotX;
    }

    public void setPivotX(float value) {
        // The !hasPivot test makes the first call take effect even for 0, replacing the centre
        // default; after setPivotX(10) alone the pivot is (10, 0), since pivotY is then used as
        // stored.
        if (!hasPivot || pivotX != value) {
            // Capture bounds before changing the pivot point
            captureBounds();

            hasPivot = true;
            pivotX = value;

            invalidateParent();
        }
    }

    public float getPivotY() {
        return pivotY;
    }

    public void setPivotY(float value) {
        if (!hasPivot || pivotY != value) {
            // Capture bounds before changing the pivot point
            captureBounds();

            hasPivot = true;
            pivotY = value;

            invalidateParent();
        }
    }

    public float getRotationZ() {
        return rotationZ;
    }

    public void setRotationZ(float value) {
        if (rotationZ != value) {
            // Capture bounds before changing the rotation
            captureBounds();

            rotationZ = value;

            invalidateParent();
        }
    }

    public float getRotationX() {
        return rotationX;
    }

    public void setRotationX(float value) {
        if (rotationX != value) {
            // Capture bounds before changing the rotation
            captureBounds();

            rotationX = value;

            invalidateParent();
        }
    }

    public float getRotationY() {
        return rotationY;
    }

    public void setRotationY(float value) {
        if (rotationY != value) {
            // Capture bounds before changing the rotation
            captureBounds();

            rotationY = value;

            invalidateParent();
        }
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float value) {
        if (scaleX != value) {
            // Capture bounds before changing the scale
            captureBounds();

            scaleX = value;

            invalidateParent();
        }
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float value) {
        if (scaleY != value) {
            // Capture bounds before changing the scale
            captureBounds();

            scaleY = value;

            invalidateParent();
        }
    }

    /**
     * Scroll is read from and written to the view directly rather than stored here; once the view
     * is gone this returns 0.
     */
    public int getScrollX() {
        View view = viewRef.get();

        if (view == null) {
            return 0;
        }

        return view.getScrollX();
    }

    public void setScrollX(int value) {
        View view = viewRef.get();
        if (view != null) {
            view.scrollTo(value, view.getScrollY());
        }
    }

    public int getScrollY() {
        View view = viewRef.get();

        if (view == null) {
            return 0;
        }

        return view.getScrollY();
    }

    public void setScrollY(int value) {
        View view = viewRef.get();
        if (view != null) {
            view.scrollTo(view.getScrollX(), value);
        }
    }

    public float getTranslationX() {
        return translationX;
    }

    public void setTranslationX(float value) {
        if (translationX != value) {
            // Capture bounds before changing the translation
            captureBounds();

            translationX = value;

            invalidateParent();
        }
    }

    public float getTranslationY() {
        return translationY;
    }

    public void setTranslationY(float value) {
        if (translationY != value) {
            // Capture bounds before changing the translation
            captureBounds();

            translationY = value;

            invalidateParent();
        }
    }

    public float getX() {
        View view = viewRef.get();

        if (view == null) {
            return 0;
        }

        // Position is layout left plus translation: left 100 with translationX 50 gives 150, and
        // setX(150) on that view sets translationX back to 50.
        return view.getLeft() + translationX;
    }

    public void setX(float value) {
        View view = viewRef.get();
        if (view != null) {
            setTranslationX(value - view.getLeft());
        }
    }

    public float getY() {
        View view = viewRef.get();

        if (view == null) {
            return 0;
        }

        return view.getTop() + translationY;
    }

    public void setY(float value) {
        View view = viewRef.get();
        if (view != null) {
            setTranslationY(value - view.getTop());
        }
    }

    /*
     * Helper methods to calculate transformation matrices
     */
    private void captureBounds() {
        // Must run before a field changes, so that bounds keeps the old area; if the view is gone,
        // bounds keeps its previous contents.
        View view = viewRef.get();
        if (view != null) {
            computeBounds(bounds, view);
        }
    }

    private void invalidateParent() {
        View view = viewRef.get();
        if (view == null || view.getParent() == null) {
            return;
        }

        // New bounds joined with the captured old ones cover both where the view was and where it
        // now draws.
        final RectF tempBounds = this.tempBounds;
        computeBounds(tempBounds, view);
        // The floor and ceil below round outward so partial pixels are included: a span of 10.4 to
        // 99.2 invalidates 10 to 100.
        tempBounds.union(bounds);

        ((View) view.getParent()).invalidate(
                (int) Math.floor(tempBounds.left),
                (int) Math.floor(tempBounds.top),
                (int) Math.ceil(tempBounds.right),
                (int) Math.ceil(tempBounds.bottom));
    }

    private void computeBounds(RectF bounds, View view) {
        // Starts from the view's own rectangle in local coordinates, maps it through the
        // transform, then shifts it by left and top into parent coordinates.
        bounds.set(0f, 0f, view.getWidth(), view.getHeight());

        Matrix matrix = this.matrix;
        // Reset is needed because buildMatrix only concatenates onto the matrix unless a rotation
        // replaces it, so leftovers from the previous call would pile up.
        matrix.reset();
        buildMatrix(matrix, view);
        matrix.mapRect(bounds);

        // Straightening it out (for rotation).
        bounds.offset(view.getLeft(), view.getTop());
        // The swaps keep left no greater than right and top no greater than bottom.
        if (bounds.right < bounds.left) {
            final float f = bounds.right;
            bounds.right = bounds.left;
            bounds.left = f;
        }

        if (bounds.bottom < bounds.top) {
            final float f = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = f;
        }
    }

    private void buildMatrix(Matrix matrix, View view) {
        float width = view.getWidth();
        float height = view.getHeight();
        // Without an explicit pivot the view's centre is used, for example (50, 25) for a 100 by
        // 50 view.
        float pivotX = hasPivot ? this.pivotX : width / 2;
        float pivotY = hasPivot ? this.pivotY : height / 2;
        float rotationX = this.rotationX;
        float rotationY = this.rotationY;
        float rotationZ = this.rotationZ;

        // Rotation is skipped when all three angles are 0, leaving the incoming matrix as it was.
        if (rotationX != 0 || rotationY != 0 || rotationZ != 0) {
            // Rotate.
            final Camera camera = this.camera;
            // save and restore return the shared Camera to its neutral state for the next call;
            // rotationZ is negated before being passed to it.
            camera.save();
            camera.rotateX(rotationX);
            camera.rotateY(rotationY);
            camera.rotateZ(-rotationZ);
            camera.getMatrix(matrix);
            camera.restore();
            // Moving the pivot to the origin before the rotation, and back after it, makes the
            // view turn about the pivot.
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
        }

        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        if (scaleX != 1 || scaleY != 1) {
            // Scale.
            matrix.postScale(scaleX, scaleY);

            // Scaling works about the origin, so this shift puts the pivot back: with width 100,
            // pivotX 50 and scaleX 2 the pivot moves to 100, and -(50/100)*(200-100) = -50 returns
            // it to 50.
            final float postScaleX = -(pivotX / width) * ((scaleX * width) - width);
            final float postScaleY = -(pivotY / height) * ((scaleY * height) - height);
            matrix.postTranslate(postScaleX, postScaleY);
        }

        // Translation comes last, so it is in parent pixels and is not itself scaled or rotated.
        matrix.postTranslate(translationX, translationY);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // interpolatedTime is ignored; the current field values are applied every time the
        // framework asks for the transformation.
        final View view = viewRef.get();
        if (view == null) {
            return;
        }

        transformation.setAlpha(alpha);
        // The matrix is built straight into the framework's Transformation, leaving the scratch
        // matrix used for bounds untouched.
        buildMatrix(transformation.getMatrix(), view);
    }
}
