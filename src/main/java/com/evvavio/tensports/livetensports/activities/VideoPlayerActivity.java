/*
 * Plays the stream URL from the launching intent in a PlayerView. A button moves the view between
 * the layout root and a fullscreen dialog, and a settings button opens a track selection dialog.
 * initializePlayer builds the player and seeks to the window and position held in fields.
 * releasePlayer saves them through savePlayerState, and onSaveInstanceState and onCreate carry
 * them across recreation; x.a compared with 23 decides whether build and release happen in onStart
 * and onStop or in onResume and onPause. A background thread wakes every few minutes and posts a
 * round to the main-thread handler that shows one of two ads, and the active flag, cleared on
 * pause and destroy, makes those rounds do nothing.
 */
package com.evvavio.tensports.livetensports.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.exoplayer2.af;
import com.google.android.exoplayer2.ag;
import com.google.android.exoplayer2.h.c.a.e;
import com.google.android.exoplayer2.h.c.j;
import com.google.android.exoplayer2.h.q;
import com.google.android.exoplayer2.j.c;
import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.k.d;
import com.google.android.exoplayer2.k.g;
import com.google.android.exoplayer2.k.l;
import com.google.android.exoplayer2.k.n;
import com.google.android.exoplayer2.k.v;
import com.google.android.exoplayer2.l.x;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.exoplayer2.y;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.h;
import com.evvavio.tensports.livetensports.R;
import com.evvavio.tensports.livetensports.util.NetworkPrefs;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class VideoPlayerActivity extends Activity implements OnClickListener {
    /**
     * Static, so the value is shared by every instance; each onCreate overwrites it with the
     * "urlStraming" extra, and initializePlayer parses it.
     */
    static String streamUrl;
    /**
     * Set in onCreate and onResume and cleared in onPause and onDestroy. It is read only by the
     * rounds posted to handler, so all writes and reads happen on the main thread.
     */
    boolean active;
    d_2 adRequest;
    Thread adThread;
    private d bandwidthMeter;
    private g.a_2 dataSourceFactory;
    Dialog fullscreenDialog;
    FrameLayout fullscreenButton;
    ImageView fullscreenIcon;
    /**
     * Created along with the activity, so it is bound to the main thread's looper; the ad thread
     * posts its UI work here.
     */
    Handler handler = new Handler();
    h interstitialAd;
    boolean isFullscreen = false;
    /**
     * Last track group set seen by the track-change callback, compared by reference so the support
     * scan runs once per new set; initializePlayer resets it to null.
     */
    private q lastTrackGroups;
    private af player;
    private PlayerView playerView;
    private ag.b_2 timelineWindow;
    /**
     * The value passed to the player when it is built: true after onCreate, and after a release
     * whatever the player held at that moment.
     */
    private boolean playWhenReady;
    /**
     * Start point for the next player, together with windowIndex: a fresh launch uses window 0 at
     * position 0, and savePlayerState refreshes both from the live player.
     */
    private long playbackPosition;
    private ProgressBar progressBar;
    /**
     * Written to and read from the saved bundle under "play_when_ready", and refreshed by
     * savePlayerState.
     */
    private boolean restoredPlayWhenReady;
    StartAppAd startAppAd;
    private c trackSelector;
    /**
     * A value of -1 makes initializePlayer skip the seek.
     */
    private int windowIndex;
    private ImageView settingsButton;
    private ImageView controllerButton;

    /**
     * Starts by hiding the settings button, so it stays hidden when there is no player or no
     * mapped track info yet. The button is then shown for every index i whose d[i].b is nonzero
     * and for which player.b(i) returns 2, and the tag keeps the last such index. If indices 0 and
     * 2 both qualify, the tag ends as 2, and onClick opens the dialog for that index.
     */
    private void updateTrackButton() {
        settingsButton.setVisibility(View.GONE);
        if (player == null) {
            return;
        }
        com.google.android.exoplayer2.j.e.a_2 mappedTrackInfo = trackSelector.b;
        if (mappedTrackInfo == null) {
            return;
        }
        for (int i = 0; i < mappedTrackInfo.b; i++) {
            if (mappedTrackInfo.d[i].b != 0 && player.b(i) == 2) {
                settingsButton.setVisibility(View.VISIBLE);
                settingsButton.setOnClickListener(this);
                settingsButton.setTag(i);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the settings view is handled; the guard on trackSelector.b matches the one in
        // updateTrackButton, and the index comes from the tag that method stored.
        if (view.getId() == R.id.settings && trackSelector != null && trackSelector.b != null) {
            String string = getString(R.string.video);
            int rendererIndex = (Integer) settingsButton.getTag();
            // The returned pair holds the dialog as first and the selection view as second, so the
            // view is configured before the dialog is shown.
            Pair dialogPair = TrackSelectionView.a(this, string, trackSelector, rendererIndex);
            ((TrackSelectionView) dialogPair.second).setShowDisableOption(false);
            ((TrackSelectionView) dialogPair.second).setAllowAdaptiveSelections(true);
            ((AlertDialog) dialogPair.first).show();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_player);
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        // A null bundle means a fresh launch; otherwise the three values come back under the keys
        // onSaveInstanceState writes.
        if (bundle == null) {
            restoredPlayWhenReady = true;
            windowIndex = 0;
            playbackPosition = 0;
        } else {
            restoredPlayWhenReady = bundle.getBoolean("play_when_ready");
            windowIndex = bundle.getInt("window");
            playbackPosition = bundle.getLong("position");
        }
        // Reset to true whatever the bundle held.
        playWhenReady = true;
        bandwidthMeter = new l();
        dataSourceFactory = new n(this, x.a(this, "mediaPlayerSample"), (v) bandwidthMeter);
        timelineWindow = new ag.b_2();
        controllerButton = findViewById(R.id.exo_controller);
        settingsButton = findViewById(R.id.settings);
        progressBar = findViewById(R.id.progress_bar);
        playerView = findViewById(R.id.player_view);
        streamUrl = getIntent().getStringExtra("urlStraming");
        // Back while in fullscreen moves the player view back under R.id.root before the dialog
        // closes.
        fullscreenDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            @Override
            public final void onBackPressed() {
                // Both this back handler and the button's collapse branch first remove playerView
                // from its current parent, because Android refuses to add a view that still has
                // one. They then restore the root layout, the expand icon and portrait. When not
                // fullscreen, only the default back handling runs.
                if (VideoPlayerActivity.this.isFullscreen) {
                    ((ViewGroup) VideoPlayerActivity.this.playerView.getParent()).removeView(VideoPlayerActivity.this.playerView);
                    ((FrameLayout) VideoPlayerActivity.this.findViewById(R.id.root)).addView(VideoPlayerActivity.this.playerView);
                    VideoPlayerActivity.this.isFullscreen = false;
                    VideoPlayerActivity.this.fullscreenDialog.dismiss();
                    VideoPlayerActivity.this.fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(VideoPlayerActivity.this, R.drawable.ic_fullscreen_expand));
                    VideoPlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                super.onBackPressed();
            }
        };
        fullscreenIcon = findViewById(R.id.exo_fullscreen_icon);
        fullscreenButton = findViewById(R.id.exo_fullscreen_button);
        // Toggles on isFullscreen: expanding moves playerView into the dialog, shows it and
        // requests landscape, while the other branch undoes each step in the same order as the
        // back handler.
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!VideoPlayerActivity.this.isFullscreen) {
                    ((ViewGroup) VideoPlayerActivity.this.playerView.getParent()).removeView(VideoPlayerActivity.this.playerView);
                    // The player fills the dialog in both directions.
                    VideoPlayerActivity.this.fullscreenDialog.addContentView(VideoPlayerActivity.this.playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    VideoPlayerActivity.this.fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(VideoPlayerActivity.this, R.drawable.ic_fullscreen_skrink));
                    VideoPlayerActivity.this.isFullscreen = true;
                    VideoPlayerActivity.this.fullscreenDialog.show();
                    // The back handler and the branch below restore portrait.
                    VideoPlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    return;
                }
                ((ViewGroup) VideoPlayerActivity.this.playerView.getParent()).removeView(VideoPlayerActivity.this.playerView);
                ((FrameLayout) VideoPlayerActivity.this.findViewById(R.id.root)).addView(VideoPlayerActivity.this.playerView);
                VideoPlayerActivity.this.isFullscreen = false;
                VideoPlayerActivity.this.fullscreenDialog.dismiss();
                VideoPlayerActivity.this.fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(VideoPlayerActivity.this, R.drawable.ic_fullscreen_expand));
                VideoPlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
        // Built once and reused for every later load, including the ones from the ad rounds and
        // onStop.
        adRequest = new d_2.a_2().a();
        interstitialAd = new h(this);
        interstitialAd.a(getString(R.string.admob_interstitial_interval));
        interstitialAd.a(adRequest);
        active = true;
        // Periodically shows an ad, waiting the stored interval in minutes between attempts.
        adThread = new Thread(new Runnable() {
            @Override
            public final void run() {
                // The loop ends when onDestroy interrupts the thread. Every other exception is
                // swallowed and the next round begins.
                while (true) {
                    try {
                        // Read again each round, so a new interval applies from the next sleep;
                        // with the default of 3 the sleep lasts 3 * 60 * 1000 = 180000 ms.
                        // NetworkPrefs.preferences is a static field reassigned here.
                        NetworkPrefs.preferences = VideoPlayerActivity.this.getSharedPreferences("interval", MODE_PRIVATE);
                        int minutes = NetworkPrefs.preferences.getInt("interval", 3);
                        // The product is computed in int, so values above 35791 minutes overflow.
                        Thread.sleep(minutes * 60 * 1000);
                        // The ad objects are only touched inside this posted runnable, which runs
                        // on the main thread rather than on the sleeping thread.
                        VideoPlayerActivity.this.handler.post(new Runnable() {
                            @Override
                            public final void run() {
                                // While paused or destroyed the round does nothing, and the thread
                                // just sleeps again.
                                if (VideoPlayerActivity.this.active) {
                                    // When the ad object reports a loaded ad, it is shown and a
                                    // new load is requested 8000 ms later. Otherwise a load is
                                    // requested at once, and the StartApp ad is tried when the
                                    // network is available and that ad is ready.
                                    if (VideoPlayerActivity.this.interstitialAd != null && VideoPlayerActivity.this.interstitialAd.a.isLoaded()) {
                                        VideoPlayerActivity.this.interstitialAd.a.show();
                                        // Created inside a round that runs on the main thread, so
                                        // the delayed load runs there too.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public final void run() {
                                                VideoPlayerActivity.this.interstitialAd.a(VideoPlayerActivity.this.adRequest);
                                            }
                                        }, 8000);
                                    } else {
                                        VideoPlayerActivity.this.interstitialAd.a(VideoPlayerActivity.this.adRequest);
                                        if (VideoPlayerActivity.this.startAppAd.isNetworkAvailable() && VideoPlayerActivity.this.startAppAd.isReady()) {
                                            // All four display callbacks are empty.
                                            VideoPlayerActivity.this.startAppAd.showAd(new AdDisplayListener() {
                                                @Override
                                                public final void adNotDisplayed(Ad ad) {
                                                }

                                                @Override
                                                public final void adHidden(Ad ad) {
                                                }

                                                @Override
                                                public final void adDisplayed(Ad ad) {
                                                }

                                                @Override
                                                public final void adClicked(Ad ad) {
                                                }
                                            });
                                        }
                                    }
                                    // Runs after either branch; when the ad object still reports
                                    // loaded, it receives a b_2 whose onAdClosed only calls the
                                    // base version.
                                    if (VideoPlayerActivity.this.interstitialAd != null && VideoPlayerActivity.this.interstitialAd.a.isLoaded()) {
                                        VideoPlayerActivity.this.interstitialAd.a(new b_2() {
                                            @Override
                                            public final void onAdClosed() {
                                                super.onAdClosed();
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        return;
                    } catch (Exception e) {
                    }
                }
            }
        });
        adThread.start();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        // Only the base class runs in this two-argument form; player state is saved by the
        // one-argument override further down.
        super.onSaveInstanceState(bundle, persistableBundle);
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        // The StartApp object restores its own state from the same bundle it wrote into in
        // onSaveInstanceState.
        startAppAd.onRestoreInstanceState(bundle);
        super.onRestoreInstanceState(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stops the posted rounds from acting and ends the ad thread.
        active = false;
        // The interrupt wakes the thread from Thread.sleep with InterruptedException, and the
        // loop's catch returns, ending it; a round already posted still sees active as false.
        adThread.interrupt();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Both branches make the player match its parent in both dimensions.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playerView.getLayoutParams();
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(layoutParams);
        } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playerView.getLayoutParams();
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds a fresh track selector and player on each call, replacing whatever the fields held.
     * It registers the event listener, applies playWhenReady, and seeks to the saved window and
     * position unless windowIndex is -1. It then prepares the stream from streamUrl and refreshes
     * the settings button.
     */
    private void initializePlayer() {
        if (playerView != null) {
            playerView.requestFocus();
        }
        com.google.android.exoplayer2.j.a_2.a_3 selectionFactory = new com.google.android.exoplayer2.j.a_2.a_3(bandwidthMeter);
        trackSelector = new c(selectionFactory);
        // Cleared so the first track change from the new player always runs the support scan.
        lastTrackGroups = null;
        player = j_2.a(this, trackSelector);
        if (player != null) {
            playerView.setPlayer(player);
        }
        player.a(new PlayerEventListener());
        player.a(playWhenReady);
        // The data source is built with a fixed user agent string and the TransferListener, whose
        // callbacks do nothing.
        j.a_2 mediaSourceFactory = new j.a_2(new n(this, "exoplayer2example/1.5 (Linux;Android 7.0) ExoplayerLib/2.8.4", new TransferListener()));
        Uri uri = Uri.parse(streamUrl);
        mediaSourceFactory.h = true;
        if (mediaSourceFactory.d == null) {
            mediaSourceFactory.d = new com.google.android.exoplayer2.h.c.a.a_2(mediaSourceFactory.a, mediaSourceFactory.f_3, mediaSourceFactory.c != null ? mediaSourceFactory.c : new e());
        }
        j mediaSource = new j(uri, mediaSourceFactory.a, mediaSourceFactory.b, mediaSourceFactory.e, mediaSourceFactory.f_3, mediaSourceFactory.d, mediaSourceFactory.g, mediaSourceFactory.i, (byte) 0);
        // -1 is the only value that skips the seek. For example, after recreation with window 0
        // and position 42000, the player is moved to that point before the stream is prepared, and
        // the prepare call then gets false as its second argument.
        boolean hasStartPosition = windowIndex != -1;
        if (hasStartPosition) {
            player.a(windowIndex, playbackPosition);
        }
        player.a(mediaSource, !hasStartPosition, false);
        // Called right away so the button matches the new player; the listener calls it again as
        // state and tracks change.
        updateTrackButton();
        controllerButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoPlayerActivity.this.playerView.a();
            }
        });
    }

    /**
     * Reads position and play state from the player before releasing it, then nulls player and
     * trackSelector so that savePlayerState and the onResume check see no player. A second call
     * does nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            savePlayerState();
            playWhenReady = player.e();
            player.i();
            player = null;
            trackSelector = null;
        }
    }

    /**
     * When x.a is above 23, the player lives from onStart to onStop; otherwise it lives from
     * onResume to onPause. For example, x.a of 24 builds it in onStart and onResume skips because
     * player is set, while x.a of 23 skips onStart and builds it in onResume.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (x.a > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        active = true;
        if (x.a <= 23 || player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing active stops ad rounds from showing anything while the activity is not in
        // front.
        active = false;
        if (x.a <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests a new ad load with the shared request each time the activity stops.
        interstitialAd.a(adRequest);
        if (x.a > 23) {
            releasePlayer();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Refreshing from the live player first keeps the bundle current; if the player was
        // already released, the values releasePlayer saved are written instead.
        savePlayerState();
        bundle.putBoolean("play_when_ready", restoredPlayWhenReady);
        bundle.putInt("window", windowIndex);
        bundle.putLong("position", playbackPosition);
        startAppAd.onSaveInstanceState(bundle);
        super.onSaveInstanceState(bundle);
    }

    /**
     * With no player, the fields keep their previous values.
     */
    private void savePlayerState() {
        if (player != null) {
            playbackPosition = player.n();
            windowIndex = player.j();
            restoredPlayWhenReady = player.e();
        }
    }

    /**
     * Passed to the data source built in initializePlayer.
     */
    final class TransferListener implements v<g> {
        @Override
        public final void a(int i) {
        }

        @Override
        public final void b() {
        }

        @Override
        public final void c() {
        }
    }

    final class PlayerEventListener extends y.a_2 {
        private PlayerEventListener() {
        }

        /**
         * Values 1 and 2 show the progress bar, 3 and 4 hide it, and any other value leaves it as
         * it is; every call then refreshes the settings button.
         */
        @Override
        public final void b_(int i) {
            if (i != 1) {
                if (i == 2) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (i != 3) {
                    if (i == 4) {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
            updateTrackButton();
        }

        /**
         * Runs the support scan only for a track group set not seen before, compared by reference.
         * For each renderer whose c entry is 2, it scores that renderer's tracks and keeps the
         * best score across renderers.
         */
        @Override
        public final void a(q trackGroups) {
            updateTrackButton();
            if (trackGroups != lastTrackGroups) {
                com.google.android.exoplayer2.j.e.a_2 mappedTrackInfo = trackSelector.b;
                if (mappedTrackInfo != null) {
                    // Highest support level found among the video renderers' tracks.
                    int videoSupport = 0;
                    for (int renderer = 0; renderer < mappedTrackInfo.b; renderer++) {
                        if (mappedTrackInfo.c[renderer] == 2) {
                            int[][] formatSupport = mappedTrackInfo.e[renderer];
                            int rendererSupport = 0;
                            groups:
                            for (int group = 0; group < formatSupport.length; group++) {
                                for (int track = 0; track < formatSupport[group].length; track++) {
                                    int trackSupport;
                                    // Only the low three bits of each entry count: 4 scores 3 and
                                    // ends the scan of this renderer, 3 scores 2, and anything
                                    // else scores 1. For example, entries 1 and 3 give max(1, 2) =
                                    // 2 and no toast, while entries that are all 1 give 1 and the
                                    // toast.
                                    switch (formatSupport[group][track] & 7) {
                                        case 3:
                                            trackSupport = 2;
                                            break;
                                        case 4:
                                            rendererSupport = 3;
                                            break groups;
                                        default:
                                            trackSupport = 1;
                                            break;
                                    }
                                    rendererSupport = Math.max(rendererSupport, trackSupport);
                                }
                            }
                            videoSupport = Math.max(videoSupport, rendererSupport);
                        }
                    }
                    // The toast appears only when the best score is 1. A score of 0, meaning no
                    // matching renderer or no tracks, shows nothing.
                    if (videoSupport == 1) {
                        Toast.makeText(VideoPlayerActivity.this, "Error unsupported track", Toast.LENGTH_SHORT).show();
                    }
                }
                // Recorded even when the mapped info is null, so a repeat of the same set skips
                // the scan.
                lastTrackGroups = trackGroups;
            }
        }
    }
}
