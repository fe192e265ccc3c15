/*
 * Draws a bitmap centered on a point, and setColorIndex switches it between a normal and a
 * selected bitmap based on a stored preference. The constructor decodes both bitmaps, can build a
 * small oval around the center and derives ring sizes from the given size. draw paints only the
 * current bitmap, using a red paint. The fill and oval colors that setColorIndex sets are kept on
 * their own paints.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class ColorDotDrawable extends Drawable {

    /**
     * setColorIndex picks colors from this table by index, but index 5 bypasses it.
     */
    public static final int[] PALETTE = new int[]{0x22999999, 0xFF00CC00, 0xFF00CCCC, 0xFF1111FF,
            0xFFDD1111, 0xFF999999};

    /**
     * Entry 2 colors the optional oval, and entry 0 is the same value as PALETTE[0].
     */
    public static final int[] HIGHLIGHT_COLORS = new int[]{PALETTE[0], 0, 0x22FFFFFF};

    protected int colorIndex = 0;

    protected int color;

    protected Point2 center;

    protected float outerRadius, innerRadius, strokeWidth;

    /**
     * Starts as NaN, so every comparison with it is false until a value is assigned.
     */
    protected float scale = Float.NaN;

    protected Paint fillPaint;

    float size;

    Context context;

    private Resources resources;

    private Bitmap normalBitmap, selectedBitmap, currentBitmap;

    private final Paint highlightPaint;

    ShapeDrawable dotShape;

    /**
     * Constructor for ColorDotDrawable
     *
     * @param radius           Base size the dot geometry is derived from
     * @param center           Center point of the dot
     * @param isShowShape      True to create the small oval shape around the center
     * @param normalResourceId Bitmap resource drawn when not selected
     * @param selectedId       Bitmap resource drawn when selected
     */
    public ColorDotDrawable(Context context, Resources resources, float radius, final Point2 center, boolean isShowShape, int normalResourceId, int selectedId) {
        this.center = center;
        this.resources = resources;

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        this.context = context;
        this.size = radius;

        this.normalBitmap = BitmapFactory.decodeResource(resources, normalResourceId);
        this.selectedBitmap = BitmapFactory.decodeResource(resources, selectedId);

        // The oval's half-size is a tenth of radius, truncated to int. For example, radius 100
        // gives 10, so the bounds are 20 by 20 pixels around center.
        int shapeR = (int) (0.2f * radius / 2.0f);
        if (isShowShape) {
            // The oval exists only when isShowShape is true, so dotShape stays null otherwise and
            // setColorIndex checks for that.
            dotShape = new ShapeDrawable(new OvalShape());
            dotShape.setBounds(center.x - shapeR, center.y - shapeR, center.x + shapeR, center.y + shapeR);

            Paint paint = dotShape.getPaint();
            paint.setColor(HIGHLIGHT_COLORS[2]);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        }

        // Create geometry
        float r = radius * 0.5f / 2.0f;
        // With r a quarter of radius, radius 100 gives r 25, so the outer radius is 22.5, the
        // inner radius 15 and the stroke width 7.5.
        outerRadius = 0.9f * r;
        innerRadius = 0.6f * r;
        strokeWidth = 0.3f * r;

        highlightPaint = new Paint();

        // Starts unselected, and only setColorIndex switches to the selected bitmap.
        currentBitmap = normalBitmap;
        highlightPaint.setColor(Color.RED);
    }

    @Override
    public void draw(Canvas canvas) {
        // Half the width is used for both axes, so the bitmap sits exactly centered on center when
        // it is square.
        float temp = (float)((currentBitmap.getWidth() / 2.0));
        canvas.drawBitmap(currentBitmap, center.x - temp, center.y - temp, highlightPaint);
    }

    public Point2 getCenter() {
        return center;
    }

    public void setAlpha(int alpha) {
        // Do nothing
    }

    /**
     * Index 5 keeps the value in the color field, and any other index reads PALETTE, so a value
     * below 0 or above 5 throws ArrayIndexOutOfBoundsException. The selected bitmap shows only
     * when the preference for showing the pattern while drawing is on and the index is not 0. For
     * example, index 2 with the preference on selects it, while index 0 always restores the normal
     * bitmap.
     */
    public void setColorIndex(int colorIndex) {
        int color = this.color;
        if (colorIndex != 5) {
            color = PALETTE[colorIndex];
        }

        if (dotShape != null) {
            dotShape.getPaint().setColor(color);
        }
        fillPaint.setColor(color);
        this.colorIndex = colorIndex;
        currentBitmap = LockThemePreferences.getInstance(context).isPatternVisibleOnDrawing() && colorIndex != 0 ? selectedBitmap : normalBitmap;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Do nothing
    }

    @Override
    public int getOpacity() {
        // UNKNOWN gives callers that compose this drawable no opacity guarantee.
        return PixelFormat.UNKNOWN;
    }
}
