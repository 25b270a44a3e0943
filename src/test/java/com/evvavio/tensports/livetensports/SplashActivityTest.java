/*
 * Drives SplashActivity against the local test server. launch() writes the URL with commit, so it
 * is stored before onCreate reads it, then creates and shows the activity. Each test then runs the
 * main looper through TestServer.await until the response has been handled.
 */
package com.evvavio.tensports.livetensports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evvavio.tensports.livetensports.activities.SplashActivity;
import com.evvavio.tensports.livetensports.activities.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private SplashActivity launch(String url) {
        RuntimeEnvironment.getApplication().getSharedPreferences("server", 0).edit().putString("url", url).commit();
        return Robolectric.setupActivity(SplashActivity.class);
    }

    @Test
    public void listsTheConfiguredMatchesAndPlaysTheChosenOne() throws Exception {
        TestServer.start();
        SplashActivity activity = launch(TestServer.BASE + "config.json");
        ListView list = activity.findViewById(R.id.channel_list);
        // onResult sets the adapter only after the response arrives, so the test waits for it.
        TestServer.await(() -> list.getAdapter() != null);
        // The served config has two entries, in the order of names below.
        assertEquals(2, list.getAdapter().getCount());
        String[] names = {"Lions v Tigers", "Eagles v Hawks"};
        for (int i = 0; i < names.length; i++) {
            // getView with no view to recycle builds a fresh row. Its channel_name text must be
            // the match name.
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.channel_name);
            assertEquals(names[i], row.getText().toString());
        }
        // onResult must have stored the config's ad interval, 2, in the "interval" file.
        assertEquals(2, activity.getSharedPreferences("interval", 0).getInt("interval", 0));
        // Clicking position 1 must start the player with the second entry's URL, unsupported.m3u8.
        shadowOf(list).performItemClick(1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(TestServer.BASE + "unsupported.m3u8", started.getStringExtra("urlStraming"));
    }

    @Test
    public void showsTheErrorCodeWhenTheServerIsUnreachable() throws Exception {
        // The port from refused() is closed, so the request fails. The activity must then show
        // NO_CONNECTION_ERROR as a toast instead of a list.
        launch(TestServer.refused());
        TestServer.await(() -> "NO_CONNECTION_ERROR".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void opensTheStorePageOfTheNotifiedApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("newAppName", "com.example.next");
        // setup() runs onCreate, which starts the store page before anything else. So the next
        // started activity is the store intent.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.next", store.getDataString());
    }
}
