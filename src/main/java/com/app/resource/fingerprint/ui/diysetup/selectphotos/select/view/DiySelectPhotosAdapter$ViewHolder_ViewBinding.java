/*
 * Binds a photo row holder's four view fields and sends clicks on both the delete icon and the
 * card to the holder's single onClick, which switches on the view id. unbind clears the fields and
 * both listeners, and a second call throws. The binding keeps its own references to the two
 * clickable views because card_view has no field on the holder.
 */
package com.app.resource.fingerprint.ui.diysetup.selectphotos.select.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class DiySelectPhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DiySelectPhotosAdapter.ViewHolder target;

    private View deleteView;
    private View contentView;

    @UiThread
    public DiySelectPhotosAdapter$ViewHolder_ViewBinding(final DiySelectPhotosAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
        // The delete icon is both a field and a click target, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDele' and method 'onClick'");
        target.imgDele = Utils.castView(view, R.id.img_delete, "field 'imgDele'", ImageView.class);
        deleteView = view;
        // Repeat clicks are debounced, so a quick double tap on delete reports only one
        // deselection.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_media, "field 'imgPhoto'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // card_view is looked up only for its click. contentView is the only reference to it, and
        // unbind needs that reference to remove the listener.
        view = Utils.findRequiredView(source, R.id.card_view, "method 'onClick'");
        contentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiySelectPhotosAdapter.ViewHolder target = this.target;
        // The target is cleared first, so calling unbind again throws instead of running twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgCover = null;
        target.imgDele = null;
        target.imgPhoto = null;
        target.tvName = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
        contentView.setOnClickListener(null);
        contentView = null;
    }
}
