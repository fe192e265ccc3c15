/*
 * Pager adapter that gives each photo in the caller's Vector a zoomable page, loading the image by
 * path and forwarding single and double taps to a PhotoPagerListener. The Vector is held by
 * reference, so changes to it appear after notifyDataSetChanged. The page view itself is the key
 * object: isViewFromObject compares it with equals and destroyItem removes it from the container.
 * setSelectedIndex and reloadData both notify, so each rebuilds every visible page.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.Vector;

import me.zhanghai.android.materialprogressbar.R;

public class PhotoPagerAdapter extends PagerAdapter {
    static final boolean enabled = true;

    private Vector<Photo> photos;
    private LayoutInflater inflater;
    private Context context;

    private int selectedIndex = -1;

    private boolean reloadPending = false;

    public PhotoPagerAdapter(Context context, Vector<Photo> photos) {
        this.context = context;
        this.photos = photos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list reads as zero pages.
        return photos != null ? photos.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching; the page is added at index 0 below and removed again by
        // destroyItem.
        View rootView = inflater.inflate(R.layout.item_photo_pager, container, false);

        ImageViewTouch imageView = (ImageViewTouch) rootView.findViewById(R.id.image);

        // The listener field is read at tap time, so one set after the page was built still gets
        // the tap; taps are dropped while it is null.
        imageView.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() {
            @Override
            public void onSingleTapConfirmed() {
                if (listener != null) {
                    listener.onSingleTap();
                }
            }
        });

        imageView.setDoubleTapListener(new ImageViewTouch.OnImageViewTouchDoubleTapListener() {
            @Override
            public void onDoubleTap() {
                if (listener != null) {
                    listener.onDoubleTap();
                }
            }
        });

        // position must be below photos.size(); the pager only asks for positions under getCount.
        Photo photo = photos.get(position);

        AppUiUtils.loadImageDefault(context, photo.getPath(), imageView);

        reloadPending = false;
        container.addView(rootView, 0);
        return rootView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the page view returned by instantiateItem.
        return view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated on a data change
        return -2;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    public void reloadData() {
        reloadPending = true;
        notifyDataSetChanged();
    }

    public PhotoPagerListener listener;

    public void setListener(PhotoPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public Parcelable saveState() {
        // Returns no state, and restoreState ignores its input, so no page state is
        // kept here.
        return null;
    }

    @Override
    public void restoreState(Parcelable post, ClassLoader loader) {

    }

    /**
     * Tap callbacks for the hosting screen.
     */
    public interface PhotoPagerListener {
        void onDoubleTap();

        void onSingleTap();
    }
}
