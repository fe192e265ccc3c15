/*
 * Shows a square grid of theme-coloured dots and records a pattern drawn across them by touch. In
 * practice mode, onTouchEvent maps each touch to a cell and addCell appends it to the ordered
 * pattern list and the selectedCells set. onDraw joins the centres of the cells with lines. When
 * the finger lifts, notifyPatternComplete compares the pattern with storedPattern, recolours the
 * cells through a StateResolver and hands the pattern to the listener as JSON. Outside practice
 * mode, touches go to View and storedPattern is shown with the default resolver. The cells array
 * starts as 0x0, so cell drawing and hit testing work only after onSizeChanged has run initCells.
 */
package com.app.resource.fingerprint.themes.custom.pattern;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.ColorDotDrawable;
import unnamed.DownloadProgressListener;
import com.google.gson.Gson;
import unnamed.WallpaperSet;
import unnamed.LockThemePreferences;
import unnamed.Point2;
import unnamed.ThemeHelper;

public class PatternView extends View
{
    /**
     * Maps the dot at position k of a pattern of patternLength cells, at grid coordinates x and y,
     * to the colour index that applyStates passes to setColorIndex.
     */
    public static interface StateResolver
    {
        public int resolveState(
                ColorDotDrawable dot,
                int k,
                int patternLength,
                int x,
                int y,
                int gridSize);
    }


    /**
     * Returns 1 for every dot, which is the index appendCell gives a freshly touched cell, so a
     * stored pattern looks like one being drawn.
     */
    public static class PathStateResolver implements StateResolver
    {

        @Override
        public int resolveState(ColorDotDrawable dot, int k, int patternLength, int x, int y, int gridSize)
        {
            return 1;
        }
    }

    public static class CorrectResolver implements StateResolver
    {
        @Override
        public int resolveState(ColorDotDrawable dot, int k, int patternLength, int x, int y, int gridSize)
        {
            return 3;
        }
    }

    public static class WrongResolver implements StateResolver
    {
        @Override
        public int resolveState(ColorDotDrawable dot, int k, int patternLength, int x, int y, int gridSize)
        {
            return 4;
        }
    }

    /**
     * Turns an iterator over grid coordinates into one over the pixel centres of those cells;
     * remove is not supported.
     */
    class CellIterator implements Iterator
    {
        private Iterator<Point2> iterator;

        public CellIterator(Iterator<Point2> iterator)
        {
            this.iterator = iterator;
        }

        @Override
        public boolean hasNext()
        {
            return this.iterator.hasNext();
        }

        public Point2 nextCell()
        {
            Point2 next = this.iterator.next();
            // Indexes cells[x][y], so every coordinate in the list must lie inside the current
            // grid.
            return PatternView.this.cells[next.x][next.y].getCenter();
        }

        @Override
        public Object next()
        {
            return nextCell();
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException();
        }

    }

    /**
     * Pixel width of one cell, viewSize / gridSize, set in initCells; touch handling divides by it
     * to find the touched cell.
     */
    protected int cellSize;
    /**
     * Indexed [x][y]; holds no cells until initCells rebuilds it at the current gridSize.
     */
    protected ColorDotDrawable[][] cells;
    protected Paint paint;
    protected int gridSize;
    protected boolean practiceMode;
    protected List<Point2> storedPattern;
    /**
     * Ordered cells of the live pattern; selectedCells holds the same cells so the code can test
     * for duplicates quickly.
     */
    protected List<Point2> pattern;
    protected Set<Point2> selectedCells;
    protected StateResolver defaultResolver;
    /**
     * Reused on every touch event, so addCell receives a copy of touchCell rather than the shared
     * instance.
     */
    protected Point2 touchPoint;
    protected Point2 touchCell;
    protected boolean touchActive;
    /**
     * Set when the finger lifts; the next ACTION_DOWN clears the pattern before a new one starts.
     */
    protected boolean patternCommitted;
    protected StateResolver wrongResolver;
    protected StateResolver correctResolver;
    protected Handler handler;
    protected Vibrator vibrator;
    protected int hitRadius;
    protected boolean hapticEnabled;
    WallpaperSet theme;

    /**
     * Width in pixels taken from onSizeChanged; it stays at 100 until the first layout.
     */
    protected int viewSize;
    private DownloadProgressListener passwordListener;
    Context context;

    public PatternView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;

        this.practiceMode = true;
        this.viewSize = 100;
        this.gridSize = 3;
        this.cells = new ColorDotDrawable[0][0];
        this.storedPattern = Collections.emptyList();
        this.defaultResolver = new PathStateResolver();
        this.touchPoint = new Point2(-1, -1);
        this.touchCell = new Point2(-1, -1);
        this.touchActive = false;
        this.patternCommitted = false;
        this.wrongResolver = new WrongResolver();
        this.correctResolver = new CorrectResolver();
        this.handler = new Handler();

        this.vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Creates the pattern list and the selected set; storedPattern must already be assigned
        // because this call clears its cell states.
        setPracticeMode(true);
        // The theme must be set before initCells, which reads its thumbnail and wallpaper id
        // arrays.
        theme = (WallpaperSet) ThemeHelper.getInstance(context).getThemeAt(0, 0);
    }

    // Appends the touched cell; when the previous cell lies two steps away, the cell in between is added too
    private void addCell(Point2 cell)
    {
        // Example: the last cell is (0,0). Touching (2,2) gives the in-between cell (1,1),
        // touching (2,0) gives (1,0), and touching (2,1) gives no in-between cell because only a
        // gap of exactly two on an axis is bridged.
        Point2 duplicate = new Point2(cell);

        if (this.pattern != null && !this.pattern.isEmpty())
        {
            Point2 last = this.pattern.get(this.pattern.size() - 1);

            if (Math.abs(cell.x - last.x) == 2 && Math.abs(cell.y - last.y) != 1)
            {
                duplicate.x = (cell.x + last.x) / 2;
            }

            if (Math.abs(cell.y - last.y) == 2 && Math.abs(cell.x - last.x) != 1)
            {
                duplicate.y = (cell.y + last.y) / 2;
            }

            // The in-between cell is added only when it differs from the touched cell and is not
            // already selected, so a bridged cell is not appended twice.
            if (!duplicate.equals(cell) && !this.selectedCells.contains(duplicate))
            {
                appendCell(this.pattern, duplicate);
                this.selectedCells.add(duplicate);
            }
        }

        // The touched cell itself is not checked here; onTouchEvent has already tested it against
        // selectedCells.
        appendCell(this.pattern, cell);
        this.selectedCells.add(cell);
    }

    private void appendCell(List<Point2> pattern, Point2 cell)
    {
        this.cells[cell.x][cell.y].setColorIndex(1);
        pattern.add(cell);
    }

    /**
     * Resets each listed cell to colour index 0; the list itself is left unchanged.
     */
    private void clearCellStates(List<Point2> pattern)
    {
        Iterator<Point2> it = pattern.iterator();

        while (it.hasNext())
        {
            Point2 cell = it.next();
            this.cells[cell.x][cell.y].setColorIndex(0);
        }
    }

    private Resources getThemeResouces() {
        return context.getResources();
    }

    /**
     * The line colour comes from the theme's background colour resource, and the width is 5% of
     * the dot size; a 75 px dot gives a 3.75 px line.
     */
    private void initPaint(float desiredSize)
    {
        int stroke = getThemeResouces().getColor(theme.getBackgroundId());
        this.paint = new Paint();
        this.paint.setColor(stroke);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStrokeWidth(desiredSize * 0.05f);
    }

    /**
     * Example: viewSize 300 and gridSize 3 give cellSize 100, dot size 75 and hitRadius 37, with
     * centres at 50, 150 and 250 on each axis.
     */
    private void initCells()
    {
        this.cells = new ColorDotDrawable[this.gridSize][this.gridSize];
        this.cellSize = this.viewSize / this.gridSize;
        float desiredSize = this.cellSize * 0.75f;
        this.hitRadius = (int) (desiredSize / 2.0f);

        int yOffset = this.cellSize / 2;
        int xOffset = this.cellSize / 2;
        Resources resources = getThemeResouces();
        for (int x = 0; x < this.gridSize; x++)
        {
            for (int y = 0; y < this.gridSize; y++)
            {
                //k -> 2d->1d
                int k = this.gridSize * y + x;
                // k is the row-major index, so cell (2,1) uses k = 5; the theme id arrays need
                // gridSize * gridSize entries.
                this.cells[x][y] = new ColorDotDrawable(context,
                        resources,
                        desiredSize,
                        new Point2(this.cellSize * x + xOffset, this.cellSize * y + yOffset),
                        true,
                        theme.thumbnailIds[k],
                        theme.wallpaperIds[k]);
            }
        }

        // The new drawables start without states, so the stored pattern is recoloured here when it
        // is the one on show.
        if (!this.practiceMode) {
            applyStates(this.storedPattern, this.defaultResolver);
        }

        initPaint(desiredSize);
    }

    /**
     * The parameter named cellSize is the list of cells to recolour; each dot gets the index the
     * resolver returns for its position in that list.
     */
    private void applyStates(List<Point2> cellSize, StateResolver stateResolver)
    {
        for (int k = 0; k < cellSize.size(); k++)
        {
            Point2 cell = (Point2) cellSize.get(k);
            ColorDotDrawable dot = cells[cell.x][cell.y];
            dot.setColorIndex(stateResolver.resolveState(dot, k, cellSize.size(), cell.x, cell.y, this.gridSize));

        }
    }

    private void notifyPatternComplete()
    {
        this.patternCommitted = true;
        // List.equals compares the cells in order, so the same cells drawn in a different order
        // count as a mismatch.
        applyStates(pattern, this.pattern.equals(this.storedPattern) ? correctResolver : this.wrongResolver);
        // The JSON of the drawn pattern goes to onFailure whether or not it matched.
        if (passwordListener != null)
            this.passwordListener.onFailure(new Gson().toJson(pattern));
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        List<Point2> list = this.storedPattern;
        if (this.practiceMode)
        {
            list = this.pattern;
        }

        // The connecting lines are drawn only when the preference allows it; the dots are always
        // drawn.
        if (LockThemePreferences.getInstance(context).isPatternVisibleOnDrawing()) {
            CellIterator it = new CellIterator(list.iterator());

            if (it.hasNext())
            {
                Point2 prev = it.nextCell();

                while (it.hasNext())
                {
                    Point2 current = it.nextCell();
                    canvas.drawLine(prev.x - 1, prev.y - 1, current.x - 1, current.y - 1, this.paint);
                    prev = current;
                }

                if (this.touchActive)
                {
                    // While the finger is down, a trailing segment runs from the last selected
                    // centre to the finger.
                    canvas.drawLine(prev.x - 1, prev.y - 1, this.touchPoint.x, this.touchPoint.y, this.paint);
                }
            }
        }

        // The dots are drawn after the lines so they sit on top of them.
        for (int x = 0; x < this.gridSize; x = x + 1)
        {
            for (int y = 0; y < this.gridSize; y = y + 1)
            {
                this.cells[x][y].draw(canvas);
            }
        }
    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Both dimensions use the width spec, so the view measures as a square and a grid sized
        // from the width fits vertically too.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4)
    {
        // Only the new width is used; with the square measure it matches the height.
        this.viewSize = i;
        initCells();

        if (!this.practiceMode) {
            applyStates(this.storedPattern, this.defaultResolver);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Outside practice mode the view does not record touches and leaves them to default View
        // handling.
        if (!this.practiceMode) {
            return super.onTouchEvent(event);
        }

        int action=event.getAction();
        switch(action)
        {
            case MotionEvent.ACTION_DOWN:
                if (this.patternCommitted) {
                    clearPattern();
                }
                if (passwordListener != null) {
                    passwordListener.onComplete();
                }
                // There is no break, so ACTION_DOWN falls through to the ACTION_MOVE code and the
                // first touch can select a cell.
                this.touchActive = true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();

                this.touchPoint.x = (int) x;
                this.touchPoint.y = (int) y;
                // Integer division maps pixels to a cell; with cellSize 100, a touch at (250, 40)
                // falls in cell (2, 0).
                this.touchCell.x = this.touchPoint.x / this.cellSize;
                this.touchCell.y = this.touchPoint.y / this.cellSize;

                if (this.touchCell.x >= 0 && this.touchCell.x < this.gridSize
                        && this.touchCell.y >= 0 && this.touchCell.y < this.gridSize)
                {
                    Point2 cellCenter = this.cells[this.touchCell.x][this.touchCell.y].getCenter();
                    float deltaX = x - (float) cellCenter.x;
                    float deltaY = y - (float) cellCenter.y;

                    // The distance is truncated to an int; a touch at (250, 40) is 10 px from the
                    // centre (250, 50), which is within a 37 px hitRadius, so the cell is
                    // selected.
                    int distFromCenter = (int) Math.sqrt(
                            Math.pow((double) deltaX, 2.0)
                                    + Math.pow((double) deltaY, 2.0));

                    if (distFromCenter < this.hitRadius
                            && !this.selectedCells.contains(this.touchCell))
                    {
                        if (this.hapticEnabled) {
                            this.vibrator.vibrate(35l);
                        }
                        // A copy is passed because touchCell is overwritten on the next move
                        // event.
                        addCell(new Point2(this.touchCell));
                    }
                }

                this.invalidate();
                return true;

            case MotionEvent.ACTION_UP:
                this.touchActive = false;
                // Lifting the finger commits the pattern and triggers the comparison and the
                // listener call.
                notifyPatternComplete();
                this.invalidate();
                return true;

            default:
                return super.onTouchEvent(event);
        }

    }

    public void reset() {
        clearPattern();
        invalidate();
    }

    /**
     * The colours are reset before the list is cleared, because clearCellStates needs the cells
     * still in the list.
     */
    public void clearPattern()
    {
        clearCellStates(this.pattern);
        this.pattern.clear();
        this.selectedCells.clear();
        this.patternCommitted = false;
    }

    public void setOnPasswordListener(DownloadProgressListener listener)
    {
        this.passwordListener = listener;
    }

    /**
     * Turning practice on starts fresh pattern and selection collections and clears the stored
     * pattern's colours. Turning it off clears the live pattern's colours and shows the stored
     * pattern.
     */
    public void setPracticeMode(boolean practiceMode)
    {
        this.patternCommitted = false;
        this.practiceMode = practiceMode;

        if (this.practiceMode)
        {
            this.pattern = new ArrayList();
            this.selectedCells = new HashSet();
            clearCellStates(this.storedPattern);
        }
        else
        {
            clearCellStates(this.pattern);
            applyStates(this.storedPattern, this.defaultResolver);
        }
    }

    public void setTheme(WallpaperSet theme) {
        // The grid is rebuilt only when the category id changes, so a theme from the same category
        // leaves the view as it is.
        if (theme.getCategoryId() != this.theme.getCategoryId()) {
            this.theme = theme;
            this.initCells();
            invalidate();
        }

    }
}
