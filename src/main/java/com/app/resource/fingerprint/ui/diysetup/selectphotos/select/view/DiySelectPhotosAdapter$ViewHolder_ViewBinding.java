package com.app.resource.fingerprint.ui.diysetup.selectphotos.select.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import unnamed.CallSuper;
import unnamed.ClickListener;
import unnamed.ConstructorKeep;
import unnamed.ViewFinder;

public class DiySelectPhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DiySelectPhotosAdapter.ViewHolder target;

    private View deleteView;
    private View contentView;

    @ConstructorKeep
    public DiySelectPhotosAdapter$ViewHolder_ViewBinding(final DiySelectPhotosAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.imgCover = ViewFinder.findViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
        // The delete view is both the imgDele field and a click source.
        view = ViewFinder.findView(source, R.id.img_delete, "field 'imgDele' and method 'onClick'");
        target.imgDele = ViewFinder.castView(view, R.id.img_delete, "field 'imgDele'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.imgPhoto = ViewFinder.findViewAsType(source, R.id.img_media, "field 'imgPhoto'", ImageView.class);
        target.tvName = ViewFinder.findViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // card_view only has a click handler; no field keeps it.
        view = ViewFinder.findView(source, R.id.card_view, "method 'onClick'");
        contentView = view;
        view.setOnClickListener(new ClickListener() {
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
        // Unbinding twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgCover = null;
        target.imgDele = null;
        target.imgPhoto = null;
        target.tvName = null;

        // Both click listeners are removed, so the recycled item views no longer point at this
        // ViewHolder.
        deleteView.setOnClickListener(null);
        deleteView = null;
        contentView.setOnClickListener(null);
        contentView = null;
    }
}
