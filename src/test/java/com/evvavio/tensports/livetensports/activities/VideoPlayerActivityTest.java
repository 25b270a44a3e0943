/*
 * Tests VideoPlayerActivity against the local test server, using the af player, which parses the
 * HLS playlist and keeps a clock-based position. play() starts the server, then builds and sets up
 * the activity with the URL under "urlStraming". awaitTracks waits until the settings button
 * becomes visible, which these tests take as the sign that tracks have loaded. The tests read
 * player, playbackPosition and windowIndex by reflection, and fullscreenDialog, interstitialAd and
 * adThread directly. Renaming any of these fields breaks them.
 */
package com.evvavio.tensports.livetensports.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvavio.tensports.livetensports.R;
import com.evvavio.tensports.livetensports.TestServer;
import com.google.android.exoplayer2.af;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private ActivityController<VideoPlayerActivity> play(String url) throws Exception {
        TestServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("urlStraming", url);
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
    }

    private static VideoPlayerActivity awaitTracks(ActivityController<VideoPlayerActivity> controller) throws Exception {
        View settings = controller.get().findViewById(R.id.settings);
        TestServer.await(() -> settings.getVisibility() == View.VISIBLE);
        return controller.get();
    }

    @Test
    public void showsProgressWhileBufferingAndKeepsThePositionAcrossRecreation() throws Exception {
        // This socket accepts connections (backlog 1) but never answers, so the playlist load
        // stays pending. The progress bar must therefore still be visible right after setup.
        // Closing the socket at the end of the block frees the port.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            VideoPlayerActivity waiting = play("http://127.0.0.1:" + silent.getLocalPort() + "/live.m3u8").get();
            assertEquals(View.VISIBLE, waiting.findViewById(R.id.progress_bar).getVisibility());
        }
        // This playlist is served, so loading finishes and the progress bar must hide.
        ActivityController<VideoPlayerActivity> controller = play(TestServer.BASE + "master.m3u8");
        View progress = controller.get().findViewById(R.id.progress_bar);
        TestServer.await(() -> progress.getVisibility() == View.GONE);
        // While af is ready and playing, n() advances with SystemClock, which idleFor moves
        // forward. Five seconds therefore give a saved position of at least 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        VideoPlayerActivity saved = controller.get();
        // recreate() saves the state and restores it into a new activity. The new player must be
        // seeked to the saved position and window.
        controller.recreate();
        af player = ReflectionHelpers.getField(controller.get(), "player");
        long position = ReflectionHelpers.getField(saved, "playbackPosition");
        assertTrue(position >= 5000);
        // The check is at least, not equal, because the new player may already have played past
        // the seek point.
        assertTrue(player.n() >= position);
        assertEquals((int) ReflectionHelpers.getField(saved, "windowIndex"), player.j());
    }

    @Test
    public void listsThePlaylistsVariantsInTheVideoDialog() throws Exception {
        VideoPlayerActivity activity = awaitTracks(play(TestServer.BASE + "master.m3u8"));
        assertNull(ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.settings).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Hidden rows are not counted. This playlist must show exactly three visible track rows.
        assertEquals("Video", shadowOf(dialog).getTitle().toString());
        ViewGroup rows = (ViewGroup) shadowOf(dialog).getView();
        int shown = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown += rows.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(3, shown);
    }

    @Test
    public void warnsWhenNoTrackCanBePlayed() throws Exception {
        // The test expects no track of this playlist to be playable. af decides this from each
        // variant's CODECS attribute, and the activity must show the toast "Error unsupported
        // track".
        play(TestServer.BASE + "unsupported.m3u8");
        TestServer.await(() -> "Error unsupported track".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void fullscreenMovesThePlayerIntoADialogAndBackMovesItBack() throws Exception {
        VideoPlayerActivity activity = play(TestServer.BASE + "master.m3u8").get();
        View root = activity.findViewById(R.id.root);
        View playerView = activity.findViewById(R.id.player_view);
        ImageView icon = activity.findViewById(R.id.exo_fullscreen_icon);
        // The click must move the player view out of root into a showing dialog and request
        // orientation 0, SCREEN_ORIENTATION_LANDSCAPE. It must also switch the icon to the shrink
        // drawable.
        activity.findViewById(R.id.exo_fullscreen_button).performClick();
        assertNotSame(root, playerView.getParent());
        assertTrue(activity.fullscreenDialog.isShowing());
        assertEquals(0, activity.getRequestedOrientation());
        assertEquals(R.drawable.ic_fullscreen_skrink, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Back on the dialog must undo each step: the view returns under root, the dialog hides,
        // orientation goes to 1 (SCREEN_ORIENTATION_PORTRAIT) and the expand icon returns.
        activity.fullscreenDialog.onBackPressed();
        assertSame(root, playerView.getParent());
        assertFalse(activity.fullscreenDialog.isShowing());
        assertEquals(1, activity.getRequestedOrientation());
        assertEquals(R.drawable.ic_fullscreen_expand, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void showsTheInterstitialEachIntervalButNotWhilePaused() throws Exception {
        // The interval of 1 is committed before either activity starts, so both read it.
        RuntimeEnvironment.getApplication().getSharedPreferences("interval", 0).edit().putInt("interval", 1).commit();
        ActivityController<VideoPlayerActivity> watching = play(TestServer.BASE + "master.m3u8");
        ActivityController<VideoPlayerActivity> paused = play(TestServer.BASE + "master.m3u8").pause();
        // The sleep uses real time because the ad loop runs on its own adThread, which the looper
        // clock does not drive. The idle afterwards runs whatever that thread posted to the main
        // looper.
        Thread.sleep(61000);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the watching activity must have shown its ad, as the one dialog. The paused
        // activity's ad must still be loaded and unshown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(watching.get().interstitialAd.a.isLoaded());
        assertTrue(paused.get().interstitialAd.a.isLoaded());
        // Teardown must end each ad thread. After destroy, join waits up to five seconds and the
        // thread must no longer be alive.
        watching.pause().stop().destroy();
        paused.stop().destroy();
        watching.get().adThread.join(5000);
        assertFalse(watching.get().adThread.isAlive());
    }
}
