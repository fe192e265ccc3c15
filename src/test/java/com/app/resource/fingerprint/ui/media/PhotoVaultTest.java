package com.app.resource.fingerprint.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.media.photo.gallery.GalleryMediaActivity;
import com.app.resource.fingerprint.ui.media.photo.gallery.select.SelectMediaActivity;
import com.app.resource.fingerprint.ui.media.photo.vault.PrivatePhotoActivity;
import com.app.resource.fingerprint.ui.media.photo.vault.detail.DetailAlbumMediaInVaultActivity;
import com.app.resource.fingerprint.ui.media.photo.vault.detail.photo.DetailPhotoActivity;
import com.blankj.utilcode.util.UtilsFileProvider;
import com.blankj.utilcode.util.UtilsTransActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.AppDataManager;
import unnamed.StoragePermissionUtils;
import unnamed.StringUtils;

/**
 * The photo vault, screen by screen as a user goes: vault albums, the device's albums, picking and adding,
 * a vault album (select, unhide, delete), the photo viewer, and the SD-card and storage-permission paths.
 * Photos are real JPEG files on Robolectric's external storage with rows in {@link TestMediaStore}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoVaultTest {
    private Application app;

    @Before
    public void setUp() {
        app = device();
    }

    /** The device the vault tests run on: storage granted, MediaStore served, utilcode given this Application. */
    static Application device() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestMediaStore.install();
        // The manifest's utilcode provider hands Utils this test's Application (Robolectric starts no manifest provider).
        ProviderInfo utils = new ProviderInfo();
        utils.authority = "com.app.resource.fingerprint.utilcode.fileprovider";
        utils.grantUriPermissions = true;
        Robolectric.buildContentProvider(UtilsFileProvider.class).create(utils);
        // The vault's AsyncTasks run their background step at once, their results on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return app;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static View row(Activity activity, int list, int position, int view) {
        RecyclerView rv = activity.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " of " + rv.getAdapter().getItemCount(), holder != null);
        return holder.itemView.findViewById(view);
    }

    static String text(Activity activity, int list, int position, int view) {
        return ((TextView) row(activity, list, position, view)).getText().toString();
    }

    /** Clicks, then runs the main looper (ButterKnife takes the next click only after that). */
    static void click(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** Hides the photos at the given rows of a gallery album: gallery, album, select, add, confirm. */
    private void hide(PrivatePhotoActivity vault, int album, int... rows) {
        shadowOf(app).clearNextStartedActivities();
        click(vault.findViewById(R.id.icon_add));
        GalleryMediaActivity gallery = open(GalleryMediaActivity.class, shadowOf(vault).getNextStartedActivity());
        click(row(gallery, R.id.rvGallery, album, R.id.icon_overlay));
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        SelectMediaActivity select = open(SelectMediaActivity.class, pick);
        for (int i : rows) {
            click(row(select, R.id.rvPhotos, i, R.id.icon_overlay));
        }
        click(select.findViewById(R.id.btDelete));
        confirm();
        assertTrue(select.isFinishing());
        shadowOf(gallery).receiveResult(pick, shadowOf(select).getResultCode(), null);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void hideUnhideDelete() throws Exception {
        File a1 = TestMediaStore.add(app, "Camera", "a1.jpg");
        File a2 = TestMediaStore.add(app, "Camera", "a2.jpg");
        File b1 = TestMediaStore.add(app, "Shots", "b1.jpg");
        ActivityController<PrivatePhotoActivity> controller = Robolectric.buildActivity(PrivatePhotoActivity.class).setup().visible();
        PrivatePhotoActivity vault = controller.get();
        ShadowLooper.idleMainLooper();
        assertFalse(vault.isFinishing());
        assertEquals(View.VISIBLE, vault.findViewById(R.id.emptyView).getVisibility());

        // The device's albums, then the Camera album's photos; add with nothing picked only asks to pick.
        click(vault.findViewById(R.id.icon_add));
        GalleryMediaActivity gallery = open(GalleryMediaActivity.class, shadowOf(vault).getNextStartedActivity());
        assertEquals(2, ((RecyclerView) gallery.findViewById(R.id.rvGallery)).getAdapter().getItemCount());
        assertEquals("Camera", text(gallery, R.id.rvGallery, 0, R.id.tvAlbum));
        assertEquals("Shots", text(gallery, R.id.rvGallery, 1, R.id.tvAlbum));
        click(row(gallery, R.id.rvGallery, 0, R.id.icon_overlay));
        SelectMediaActivity select = open(SelectMediaActivity.class, shadowOf(gallery).getNextStartedActivityForResult().intent);
        assertEquals("Camera", title(select));
        click(select.findViewById(R.id.btDelete));
        assertEquals(app.getString(R.string.select_at_least_a_file), ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
        select.finish();
        gallery.finish();

        hide(vault, 0, 0, 1);
        assertFalse(a1.exists() || a2.exists());
        // The media scanner is asked to rescan the old path, so MediaStore drops it.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
                .equals(i.getAction()) && Uri.fromFile(a1).equals(i.getData())));
        File[] kept = new File(Environment.getExternalStorageDirectory(), ".com.example.applock.fingerprint.pro/ZG9udF9yZW1vdmU=/.vault")
                .listFiles();
        assertEquals(1, kept.length);
        assertEquals(a1.getParent(), StringUtils.decode(kept[0].getName()));
        assertEquals(2, kept[0].listFiles()[0].listFiles().length);
        assertTrue(StringUtils.decode(kept[0].listFiles()[0].listFiles()[0].getName()).contains("_APPPRO.photo_a"));

        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        hide(vault, 0, 0);
        assertFalse(b1.exists());
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((RecyclerView) vault.findViewById(R.id.rvPhotoVault)).getAdapter().getItemCount());
        assertEquals(View.GONE, vault.findViewById(R.id.emptyView).getVisibility());

        // The Camera album in the vault: select one photo and unhide it, then delete the other.
        int camera = "Camera".equals(text(vault, R.id.rvPhotoVault, 0, R.id.tvAlbum)) ? 0 : 1;
        shadowOf(app).clearNextStartedActivities();
        click(row(vault, R.id.rvPhotoVault, camera, R.id.icon_overlay));
        DetailAlbumMediaInVaultActivity album = open(DetailAlbumMediaInVaultActivity.class,
                shadowOf(vault).getNextStartedActivityForResult().intent);
        assertEquals("Camera", title(album));
        click(album.findViewById(R.id.imgRight));
        click(row(album, R.id.rv_photos, 0, R.id.layout_root_item));
        assertEquals("Camera (1)", title(album));
        String unhidden = text(album, R.id.rv_photos, 0, R.id.tv_name);
        click(album.findViewById(R.id.bt_select_all));
        confirm();
        assertTrue(new File(a1.getParent(), unhidden + ".jpg").exists());
        assertEquals(1, ((RecyclerView) album.findViewById(R.id.rv_photos)).getAdapter().getItemCount());
        assertEquals("Camera", title(album));
        click(album.findViewById(R.id.bt_select));
        assertEquals("Camera (1)", title(album));
        click(album.findViewById(R.id.bt_delete));
        confirm();
        assertTrue(album.isFinishing());
        assertFalse(new File(a1.getParent(), "a1.jpg").exists() && new File(a1.getParent(), "a2.jpg").exists());
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((RecyclerView) vault.findViewById(R.id.rvPhotoVault)).getAdapter().getItemCount());
        assertEquals("Shots", text(vault, R.id.rvPhotoVault, 0, R.id.tvAlbum));
    }

    @Test
    public void detailPhoto() throws Exception {
        File c1 = TestMediaStore.add(app, "Trip", "c1.jpg");
        TestMediaStore.add(app, "Trip", "c2.jpg");
        ActivityController<PrivatePhotoActivity> controller = Robolectric.buildActivity(PrivatePhotoActivity.class).setup().visible();
        hide(controller.get(), 0, 0, 1);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        shadowOf(app).clearNextStartedActivities();
        click(row(controller.get(), R.id.rvPhotoVault, 0, R.id.icon_overlay));
        DetailAlbumMediaInVaultActivity album = open(DetailAlbumMediaInVaultActivity.class,
                shadowOf(controller.get()).getNextStartedActivityForResult().intent);
        String first = text(album, R.id.rv_photos, 0, R.id.tv_name);
        String second = text(album, R.id.rv_photos, 1, R.id.tv_name);
        click(row(album, R.id.rv_photos, 1, R.id.layout_root_item));
        Intent view = shadowOf(album).getNextStartedActivityForResult().intent;
        DetailPhotoActivity detail = open(DetailPhotoActivity.class, view);
        ViewPager pager = detail.findViewById(R.id.pager_photos);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(second, title(detail));
        pager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        assertEquals(first, title(detail));

        // Rotate right: the vault file's EXIF orientation turns to 90 degrees.
        click(detail.findViewById(R.id.bt_more));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_more_actions).getVisibility());
        click(detail.findViewById(R.id.bt_right));
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, new ExifInterface(detail.currentPhoto.getPath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));

        // Share hands a content Uri of the photo to the chooser.
        click(detail.findViewById(R.id.bt_detail));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // Unhide the photo shown: it goes back to its folder, one photo stays.
        click(detail.findViewById(R.id.bt_delete));
        confirm();
        assertTrue(new File(c1.getParent(), first + ".jpg").exists());
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(second, title(detail));
        // Delete the last one: it is gone and the viewer closes.
        String last = detail.currentPhoto.getPath();
        click(detail.findViewById(R.id.bt_select_all));
        confirm();
        assertFalse(new File(last).exists());
        assertFalse(new File(c1.getParent(), second + ".jpg").exists());
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void sdCardAccessAndStorageDenied() {
        // A removable card is mounted and no folder of it is granted: after the storage grant the vault
        // asks for it, the picked tree is kept with its permission, and the question is not asked again.
        File card = app.getExternalFilesDirs(null)[0];
        ShadowEnvironment.setExternalStorageRemovable(card, true);
        ShadowEnvironment.setExternalStorageState(card, Environment.MEDIA_MOUNTED);
        ActivityController<PrivatePhotoActivity> controller = Robolectric.buildActivity(PrivatePhotoActivity.class).setup().visible();
        ShadowLooper.idleMainLooper();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.MSG_TAKE_ACTION), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent pickTree = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pickTree.getAction());
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "1A2B-3C4D:");
        shadowOf(controller.get()).receiveResult(pickTree, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), AppDataManager.getInstance(app).getTreeUri());
        assertTrue(StoragePermissionUtils.hasSdCardPermission(app));
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());

        // Storage refused: the gallery says so and closes.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app).clearNextStartedActivities();
        GalleryMediaActivity gallery = open(GalleryMediaActivity.class, new Intent(app, GalleryMediaActivity.class));
        Intent request = shadowOf(app).getNextStartedActivity();
        Activity asking = Robolectric.buildActivity(UtilsTransActivity.class, request).setup().get();
        String[] asked = shadowOf(asking).getLastRequestedPermission().requestedPermissions;
        asking.onRequestPermissionsResult(shadowOf(asking).getLastRequestedPermission().requestCode, asked,
                new int[asked.length]);
        ShadowLooper.idleMainLooper();
        assertTrue(gallery.isFinishing());
        assertEquals(app.getString(R.string.permission_request_denied), ShadowToast.getTextOfLatestToast());
    }
}
