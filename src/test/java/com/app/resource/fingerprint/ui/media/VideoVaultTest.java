package com.app.resource.fingerprint.ui.media;

import static com.app.resource.fingerprint.ui.media.PhotoVaultTest.click;
import static com.app.resource.fingerprint.ui.media.PhotoVaultTest.confirm;
import static com.app.resource.fingerprint.ui.media.PhotoVaultTest.open;
import static com.app.resource.fingerprint.ui.media.PhotoVaultTest.row;
import static com.app.resource.fingerprint.ui.media.PhotoVaultTest.text;
import static com.app.resource.fingerprint.ui.media.PhotoVaultTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.media.video.gallery.GalleryVideoActivity;
import com.app.resource.fingerprint.ui.media.video.gallery.select.SelectVideosActivity;
import com.app.resource.fingerprint.ui.media.video.vault.PrivateVideoActivity;
import com.app.resource.fingerprint.ui.media.video.vault.detail.DetailAlbumVideoInVaultActivity;
import com.app.resource.fingerprint.ui.media.video.vault.detail.video.DetailVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;

/**
 * The video vault: hide three videos, unhide one from the vault album, play one (play, pause, seek through
 * the media controller), delete it in the player and the last one with select all in the album.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoVaultTest {
    private Application app;

    @Before
    public void setUp() {
        app = PhotoVaultTest.device();
    }

    /** The list of the popup menu shown last (the newest window). */
    private static ListView popupList() throws Exception {
        Object global = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        List<View> windows = ReflectionHelpers.callInstanceMethod(global, "getWindowViews");
        ArrayDeque<View> views = new ArrayDeque<>(Collections.singleton(windows.get(windows.size() - 1)));
        while (!(views.peek() instanceof ListView)) {
            View view = views.pop();
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return (ListView) views.peek();
    }

    @Test
    public void hideUnhidePlayDelete() throws Exception {
        File v1 = TestMediaStore.add(app, "Movies", "v1.mp4");
        File v2 = TestMediaStore.add(app, "Movies", "v2.mp4");
        TestMediaStore.add(app, "Movies", "v3.mp4");
        ActivityController<PrivateVideoActivity> controller = Robolectric.buildActivity(PrivateVideoActivity.class).setup().visible();
        PrivateVideoActivity vault = controller.get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, vault.findViewById(R.id.empty_view).getVisibility());

        // Gallery albums, then the album's videos: add with none picked asks to pick; pick both and add.
        click(vault.findViewById(R.id.btn_retry));
        GalleryVideoActivity gallery = open(GalleryVideoActivity.class, shadowOf(vault).getNextStartedActivity());
        assertEquals("Movies", text(gallery, R.id.rvGallery, 0, R.id.tvAlbum));
        click(row(gallery, R.id.rvGallery, 0, R.id.icon_overlay));
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        SelectVideosActivity select = open(SelectVideosActivity.class, pick);
        click(select.findViewById(R.id.btDelete));
        assertEquals(app.getString(R.string.select_at_least_a_video), ShadowToast.getTextOfLatestToast());
        click(row(select, R.id.rvPhotos, 0, R.id.icon_overlay));
        click(row(select, R.id.rvPhotos, 1, R.id.icon_overlay));
        click(row(select, R.id.rvPhotos, 2, R.id.icon_overlay));
        assertEquals("Movies (3)", title(select));
        click(select.findViewById(R.id.btDelete));
        confirm();
        assertTrue(select.isFinishing());
        assertFalse(v1.exists() || v2.exists());
        shadowOf(gallery).receiveResult(pick, shadowOf(select).getResultCode(), null);
        assertTrue(gallery.isFinishing());

        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, vault.findViewById(R.id.empty_view).getVisibility());
        assertEquals("Movies", text(vault, R.id.rv_photo_vault, 0, R.id.tvAlbum));
        shadowOf(app).clearNextStartedActivities();
        click(row(vault, R.id.rv_photo_vault, 0, R.id.icon_overlay));
        DetailAlbumVideoInVaultActivity album = open(DetailAlbumVideoInVaultActivity.class, shadowOf(vault).getNextStartedActivity());

        // The album opens in select mode: pick one video and unhide it.
        click(row(album, R.id.rv_videos, 0, R.id.item_file_list));
        String unhidden = text(album, R.id.rv_videos, 0, R.id.tv_name_center);
        click(album.findViewById(R.id.btn_share));
        confirm();
        assertTrue(new File(v1.getParent(), unhidden + ".mp4").exists());
        assertEquals(2, ((RecyclerView) album.findViewById(R.id.rv_videos)).getAdapter().getItemCount());

        // Leave select mode and play one of the others from its popup menu's "Details".
        click(album.findViewById(R.id.imgRight));
        click(row(album, R.id.rv_videos, 0, R.id.btn_open_more));
        ListView menu = popupList();
        assertEquals(app.getString(R.string.menu_title_details), ((MenuItem) menu.getAdapter().getItem(0)).getTitle().toString());
        menu.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        Intent play = shadowOf(album).getNextStartedActivityForResult().intent;
        DetailVideoActivity detail = open(DetailVideoActivity.class, play);
        VideoView video = detail.findViewById(R.id.video_view);
        ShadowVideoView player = shadowOf(video);
        assertTrue(player.getVideoPath().contains(".vault"));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        player.setDuration(60000);
        player.getOnPreparedListener().onPrepared(null);
        click(detail.findViewById(R.id.btn_pause_video));
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        click(detail.findViewById(R.id.btn_pause_video));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        click(detail.findViewById(R.id.btn_ffwd));
        assertEquals(15000, video.getCurrentPosition());
        click(detail.findViewById(R.id.btn_rew));
        assertEquals(0, video.getCurrentPosition());
        SeekBar seek = detail.findViewById(R.id.progress_video);
        assertEquals(60000, seek.getMax());
        shadowOf(seek).getOnSeekBarChangeListener().onStartTrackingTouch(seek);
        seek.setProgress(30000);
        assertEquals(30000, video.getCurrentPosition());

        // Delete it: the file is gone, the viewer shows the last one; back hands the removal to the album.
        String deleted = player.getVideoPath();
        click(detail.findViewById(R.id.btn_forward));
        confirm();
        assertFalse(new File(deleted).exists());
        assertFalse(player.getVideoPath().equals(deleted));
        detail.onBackPressed();
        shadowOf(album).receiveResult(play, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals(1, ((RecyclerView) album.findViewById(R.id.rv_videos)).getAdapter().getItemCount());

        // Select all and delete the last one: the album closes and the vault is empty again.
        String last = text(album, R.id.rv_videos, 0, R.id.tv_name_center);
        click(album.findViewById(R.id.imgRight));
        click(album.findViewById(R.id.btn_select_all));
        click(album.findViewById(R.id.btn_delete));
        confirm();
        assertTrue(album.isFinishing());
        assertFalse(new File(v1.getParent(), last + ".mp4").exists());
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, vault.findViewById(R.id.empty_view).getVisibility());
    }
}
