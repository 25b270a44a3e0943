package com.evvavio.tensports.livetensports;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.evvavio.tensports.livetensports.activities.SplashActivity;
import com.evvavio.tensports.livetensports.model.VideoDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app's launcher under Robolectric with the "server" setting at -Dserver.url (default:
 * stubs/server's config, served here when nothing serves it yet) and prints what it lists.
 * Not a test: run it with mvn test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        TestServer.start();
        String url = System.getProperty("server.url", TestServer.BASE + "config.json");
        RuntimeEnvironment.getApplication().getSharedPreferences("server", 0).edit().putString("url", url).commit();
        ListView list = Robolectric.setupActivity(SplashActivity.class).findViewById(R.id.channel_list);
        TestServer.await(() -> list.getAdapter() != null || ShadowToast.getTextOfLatestToast() != null);
        ListAdapter matches = list.getAdapter();
        System.out.println(matches == null ? "Toast: " + ShadowToast.getTextOfLatestToast() : "Matches from " + url + ":");
        for (int i = 0; matches != null && i < matches.getCount(); i++) {
            VideoDetail match = (VideoDetail) matches.getItem(i);
            System.out.println("  " + match.getVideoName() + "  ->  " + match.getVideoUrl());
        }
    }
}
