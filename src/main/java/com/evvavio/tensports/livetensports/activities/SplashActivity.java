/*
 * Fetches the match list from the server and hands the chosen match to the player. onCreate may
 * first open a store page, then sends one request to the URL saved in the "server" preferences.
 * ApiRequester reports back through onResult on this activity, because the activity is the
 * callback. onResult does one of two things: it shows a toast with the error text, or it parses
 * the body with Gson. On a successful parse it stores the ad interval in the static NetworkPrefs
 * preferences and fills the list that the click listener reads.
 */
package com.evvavio.tensports.livetensports.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.evvavio.tensports.livetensports.R;
import com.evvavio.tensports.livetensports.adapters.VideoListAdapter;
import com.evvavio.tensports.livetensports.model.SportsApps;
import com.evvavio.tensports.livetensports.model.SportsServer;
import com.evvavio.tensports.livetensports.model.VideoDetail;
import com.evvavio.tensports.livetensports.util.NetworkPrefs;
import com.evvavio.tensports.livetensports.volley.ApiRequester;
import com.evvavio.tensports.livetensports.volley.ResultCallback;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Launcher: fetches the config, lists its matches and opens the chosen one in the player. Started
 * from a notification with "newAppName", it first opens that app's store page.
 */
public class SplashActivity extends Activity implements ResultCallback {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        String newAppName = getIntent().getStringExtra("newAppName");
        if (newAppName != null) {
            // The activity does not finish after opening the store page. It goes on below to send
            // the config request and build the list.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + newAppName)));
        }
        // An empty setting leaves the choice of URL to ApiRequester's default.
        new ApiRequester(this, this).sendRequest(getSharedPreferences("server", MODE_PRIVATE).getString("url", ""));
    }

    @Override
    public void onResult(String result, boolean hasError) {
        // The result here is the error text, such as SERVER_ERROR or NO_CONNECTION_ERROR in
        // ApiRequesterTest. The list is left without an adapter.
        if (hasError) {
            Toast.makeText(this, result, Toast.LENGTH_LONG).show();
            return;
        }
        // If the body is not valid JSON for SportsApps, Gson throws here.
        SportsApps sportsApps = new Gson().fromJson(result, SportsApps.class);
        // NetworkPrefs.preferences stays null until a successful result reaches this line.
        // SplashActivityTest reads the stored interval back from the same "interval" file; its
        // config gives 2.
        NetworkPrefs.preferences = getSharedPreferences("interval", MODE_PRIVATE);
        NetworkPrefs.preferences.edit().putInt("interval", sportsApps.getAdmobInterval()).apply();
        // This list is final so the listener can index it. Entries keep the server order, so the
        // row at position i is server i.
        final ArrayList<VideoDetail> videos = new ArrayList<>();
        for (SportsServer server : sportsApps.getSportsServers()) {
            VideoDetail videoDetail = new VideoDetail();
            videoDetail.setVideoName(server.getMatchName());
            videoDetail.setVideoUrl(server.getVideoUrl());
            videos.add(videoDetail);
        }
        ListView channelList = findViewById(R.id.channel_list);
        channelList.setAdapter(new VideoListAdapter(videos, this));
        channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SplashActivity.this, VideoPlayerActivity.class);
                // The key is spelled "urlStraming". The tests read and pass it with this exact
                // spelling, so a rename must change both sides.
                intent.putExtra("urlStraming", videos.get(position).getVideoUrl());
                startActivity(intent);
            }
        });
    }
}
