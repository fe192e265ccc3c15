/*
 * Shows a list of photos and lets the user pick exactly ten of them before going on to the
 * confirm-password screen. The presenter loads the photos and hands them to showPhotos. The
 * adapter reports taps back through onPhotoSelected and onPhotoDeselected, and both edit the
 * shared selectedPhotos list and refresh the confirm button. The confirm button passes the
 * selection forward. Back returns the selection as this screen's result. The presenter must be
 * attached and given its helper before handleIntent runs, and the receiver registered in initViews
 * is unregistered in onDestroy.
 */
package com.app.resource.fingerprint.ui.diysetup.selectphotos.select;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.base.BaseMediaActivity;
import com.app.resource.fingerprint.ui.custom.CustomButton;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.diysetup.confirmpass.DiySetupConfirmPassActivity;
import com.app.resource.fingerprint.ui.diysetup.selectphotos.select.view.DiySelectPhotosAdapter;

import java.util.ArrayList;
import java.util.Vector;

import androidx.appcompat.app.AlertDialog;
import unnamed.UiUtils;
import unnamed.AppLockHelper;
import unnamed.Photo;
import unnamed.PhotoPickPresenter;
import unnamed.PhotoPickView;
import unnamed.SelectPhotosHelper;

/**
 * The unchecked suppression covers the raw ArrayList below and the cast of the serializable extra
 * in showPhotos.
 */
@SuppressWarnings("unchecked")
public class DiySelectPhotosActivity extends BaseMediaActivity implements PhotoPickView, ViewToolBar.ToolBarClickListener, DiySelectPhotosAdapter.OnPhotoActionListener {
    @BindView(R.id.img_select_photo)
    ImageView mImgSelectPhoto;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.view_root)
    public View viewRoot;


    /**
     * Holds the dialog opened by confirmExitWithoutSaving or confirmMoveToVault, so that a new one
     * can replace an open one and onDestroy can dismiss it.
     */
    private AlertDialog confirmDialog;
    protected PhotoPickPresenter presenter;
    protected DiySelectPhotosAdapter adapter;

    CustomButton confirmButton;
    private ViewToolBar toolBar;
    /**
     * The adapter keeps this same list object, so showPhotos refills it in place rather than
     * assigning a new list.
     */
    private ArrayList<Photo> adapterPhotos;


    private SelectPhotosHelper mediaCallback;
    /**
     * Photos are matched by getIndex, not by identity, and onPhotoSelected keeps the list at ten
     * or fewer. showPhotos replaces the list with the one passed in the intent extras.
     */
    private ArrayList<Photo> selectedPhotos = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diy_select_photos);

        // handleIntent runs last: if it called back into showPhotos or setTitle before initViews,
        // adapter and toolBar would still be null.
        presenter = new PhotoPickPresenter();
        presenter.attachView(this);
        mediaCallback = new SelectPhotosHelper(this);
        presenter.setHelper(mediaCallback);
        initViews();

        presenter.handleIntent(getIntent());
    }

    public void initViews() {
        // Binding must come first, because rvPhotos, viewRoot and mImgSelectPhoto are null until
        // it runs.
        ButterKnife.bind(this);

        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setClickListener(this);

        adapterPhotos = new ArrayList<>();
        adapter = new DiySelectPhotosAdapter(this, adapterPhotos);
        adapter.setActionListener(this);


        rvPhotos.setAdapter(adapter);

        confirmButton = findViewById(R.id.btn_next);
        confirmButton.setVisibility(View.VISIBLE);
        mImgSelectPhoto.setVisibility(View.GONE);

        // selectedPhotos is still empty at this point, so the button starts disabled.
        // updateConfirmButton later sets both its state and its count label.
        if (selectedPhotos.size() != 10) {
            confirmButton.setEnabled(false);
        }

        setupConfirmButton();
        // The inherited intentReceiver listens for the INTENT_FILTER_FINISH_ACTIVITY action.
        // onDestroy unregisters it, so the two calls must stay paired.
        registerReceiver(this.intentReceiver, new IntentFilter("INTENT_FILTER_FINISH_ACTIVITY"));
        // Passing zero for both animation resources turns off the transition animation.
        overridePendingTransition(0, 0);
    }


    @OnClick(R.id.img_select_photo)
    public void onClick(View view) {
        view.startAnimation(UiUtils.FADE_ANIMATION);
        if (view.getId() == R.id.img_select_photo) {
            presenter.onMoveToVaultClicked();
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * Back returns RESULT_OK together with the current selection instead of cancelling, so the
     * caller receives the picks even when the user leaves here.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("EXTRA_SELECTED_PHOTOS", this.selectedPhotos);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Forwards the selection and the theme index (0 when the extra is missing). The
     * secondary-password flag is added only if this screen received it. The result comes back
     * under request code 101.
     */
    public void openConfirmPassword() {
        Intent intent = new Intent(this, DiySetupConfirmPassActivity.class);
        intent.putExtra("EXTRA_SELECTED_PHOTOS", this.selectedPhotos);
        intent.putExtra("INDEX_THEME", getIntent().getIntExtra("INDEX_THEME", 0));
        if (getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        }
        startActivityForResult(intent, 101);
    }

    private void setupConfirmButton() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openConfirmPassword();
            }
        });
    }

    /**
     * Once ten photos are chosen, a further tap only shows the limit toast. The list and the
     * button are refreshed in either case.
     */
    @Override
    public void onPhotoSelected(Photo photo) {
        if (selectedPhotos.size() < 10) {
            selectedPhotos.add(photo);
            photo.setSelected(true);
        } else {
            showToastResource(R.string.you_can_only_choose_up_to_10_photos);
        }
        adapter.notifyDataSetChanged();
        updateConfirmButton();
    }

    @Override
    public void onPhotoDeselected(Photo photo) {
        removeSelected(photo);
        photo.setSelected(false);
        adapter.notifyDataSetChanged();
        updateConfirmButton();
    }

    /**
     * Refreshes the label when the screen comes back to the front, for example on return from the
     * confirm-password screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateConfirmButton();
    }

    private void removeSelected(Photo photo) {
        // The loop walks backwards so that removing entry i does not shift the entries still to be
        // checked. It removes every entry with the same index: with indices [3, 7, 3], deselecting
        // 3 leaves [7].
        for (int i = selectedPhotos.size() - 1; i >= 0; i--) {
            if (selectedPhotos.get(i).getIndex() == photo.getIndex()) {
                selectedPhotos.remove(i);
            }
        }
    }

    private void updateConfirmButton() {
        // With four photos chosen the label ends in "(4/10)" and the button is disabled. Only a
        // count of exactly ten enables it.
        confirmButton.setText(getResources().getString(R.string.string_i_am_sure) + " (" + selectedPhotos.size() + "/10)");
        confirmButton.setEnabled(selectedPhotos.size() == 10);
    }

    @Override
    public void showPhotos(Vector<Photo> list) {
        // the current selection is handed over by the calling screen
        Bundle ex = getIntent().getExtras();
        // From here on, selections add to and remove from the list taken from the extras.
        selectedPhotos = (ArrayList<Photo>) ex.getSerializable("EXTRA_SELECTED_PHOTOS");

        // Flags are set before the rows are copied in, so the adapter draws the existing picks
        // with their overlays on the first bind.
        markSelected(list);
        adapterPhotos.clear();
        adapterPhotos.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void markSelected(Vector<Photo> photos) {
        for (Photo photo : photos) {
            if (containsPhoto(photo, selectedPhotos)) {
                photo.setSelected(true);
            }
        }
    }

    /**
     * A null photo never matches. The parameter hides the field of the same name, so the loop
     * reads whichever list is passed in.
     */
    private boolean containsPhoto(Photo photo, ArrayList<Photo> selectedPhotos) {
        for (Photo p : selectedPhotos) {
            if (photo != null && photo.getIndex() == p.getIndex()) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void closeScreen() {
        finish();
    }


    /**
     * Any open dialog is dismissed before super.onDestroy. The listeners are cleared so the
     * toolbar and adapter stop calling into this finished screen, and the presenter is detached.
     */
    @Override
    public void onDestroy() {
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
            this.confirmDialog.dismiss();
        }
        this.confirmDialog = null;
        super.onDestroy();
        toolBar.setClickListener(null);
        adapter.setActionListener(null);
        presenter.detachView();
        unregisterReceiver(this.intentReceiver);
    }

    @Override
    public void confirmExitWithoutSaving() {
        // Dismisses any dialog already open so that only one confirmDialog is on screen at a time.
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
            this.confirmDialog.dismiss();
            this.confirmDialog = null;
        }
        // The dialog cannot be cancelled, so the user must choose: the positive button closes the
        // screen and the negative one only closes the dialog.
        this.confirmDialog = new AlertDialog.Builder(this).setMessage(getString(R.string.turn_off_until_done)).setPositiveButton(R.string.turn_off, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.cancel();
                closeScreen();
            }
        }).setNegativeButton(R.string.keep_on, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.cancel();
            }
        }).setCancelable(false).show();
    }

    @Override
    public void confirmMoveToVault() {
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
            this.confirmDialog.dismiss();
            this.confirmDialog = null;
        }
        // OK hands control to presenter.pickPhotos, while No only closes the dialog. Like the exit
        // dialog, this one cannot be cancelled.
        this.confirmDialog = new AlertDialog.Builder(this).setTitle(getString(R.string.turn_on_fake_lock)).setMessage(getString(R.string.fake_lock_screen_is_the_perfect_way_to_hide_photos_and_videos_from_peeking_eyes)).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.cancel();
                presenter.pickPhotos();
            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.cancel();
            }
        }).setIcon(R.drawable.ic).setCancelable(false).show();
    }

    @Override
    public void onPhotosMoved() {
        // This dialog is not kept in confirmDialog, so the other dialogs do not dismiss it. OK finishes
        // with RESULT_OK and no data.
        new AlertDialog.Builder(this).setTitle(getString(R.string.post_successfully)).setMessage(getString(R.string.decoy_password)).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                setResult(RESULT_OK);
                finish();
            }
        }).setCancelable(false).show();
    }

    @Override
    public void showNothingSelected() {
        UiUtils.showToast(this.getApplicationContext(), this.getString(R.string.string_remove_password_success));
    }

    /**
     * Sends the presenter's title to the custom toolbar rather than to the window title.
     */
    @Override
    public void setTitle(String title) {
        toolBar.setTitle(title);
    }
}
