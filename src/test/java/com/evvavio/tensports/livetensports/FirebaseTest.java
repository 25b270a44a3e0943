/*
 * Exercises the push-message and token services, plus the Firebase JSON and user-agent helpers,
 * under Robolectric. push() starts the messaging service with the extras a message carries. It
 * then runs the main looper until exactly one notification is posted. It cancels all
 * notifications, so the next push() starts from zero again, and checks the title, text and
 * auto-cancel flag. The first test covers the picture and text styles and the tap intent. The
 * second covers two messages in a row.
 */
package com.evvavio.tensports.livetensports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.evvavio.tensports.livetensports.activities.SplashActivity;
import com.evvavio.tensports.livetensports.fcm.MyFirebaseInstanceIDService;
import com.evvavio.tensports.livetensports.fcm.MyFirebaseMessagingService;
import com.google.firebase.e.d;
import com.google.firebase.e.e;
import com.google.firebase.e.g;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.y;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FirebaseTest {
    private Notification push(String image) throws Exception {
        // newAppImage picks the style. A served image URL gives a big-picture notification and
        // null gives big text, as the first test checks.
        Intent intent = new Intent().putExtra("title", "New app").putExtra("message", "Try it")
                .putExtra("newAppName", "com.example.next").putExtra("newAppImage", image);
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        ShadowNotificationManager notifications = shadowOf(manager);
        // Polls instead of checking at once, so a notification posted later from the main looper
        // is still seen. If none appears within ten seconds, the test fails with "timed out".
        TestServer.await(() -> notifications.size() == 1);
        Notification notification = notifications.getAllNotifications().get(0);
        // Cancelling here keeps this notification from meeting the next push()'s size()==1 wait.
        manager.cancelAll();
        assertEquals("New app", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Try it", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // flags holds several bits, so auto-cancel is tested with a mask.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        return notification;
    }

    @Test
    public void pushMessagePostsANotificationThatOpensTheLauncher() throws Exception {
        // The image URL must be served, so the local server is started first.
        TestServer.start();
        Notification picture = push(TestServer.BASE + "notification.png");
        assertEquals(Notification.BigPictureStyle.class.getName(), picture.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNotNull(picture.extras.get(Notification.EXTRA_PICTURE));
        // The saved intent is what a tap sends. It must target SplashActivity and carry
        // newAppName, which the launcher turns into a store page.
        Intent tap = shadowOf(picture.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("com.example.next", tap.getStringExtra("newAppName"));
        // With no image, the notification must use the big-text template.
        Notification text = push(null);
        assertEquals(Notification.BigTextStyle.class.getName(), text.extras.getString(Notification.EXTRA_TEMPLATE));
    }

    @Test
    public void aSecondMessageLeavesTheFirstNotificationItsOwnTitle() throws Exception {
        // Called directly: the controller would idle the looper between the two, and both land in one second's id.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Both commands run before any looper task. The loop below then runs main-looper tasks one
        // at a time, for up to ten seconds, until a notification appears.
        service.onStartCommand(new Intent().putExtra("title", "First"), 0, 1);
        service.onStartCommand(new Intent().putExtra("title", "Second"), 0, 2);
        ShadowNotificationManager notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
        for (long end = System.currentTimeMillis() + 10000; notifications.size() == 0 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The first notification to appear must still carry "First", not the second message's
        // title.
        assertEquals("First", notifications.getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void tokenRefreshMakesAToken() {
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        // Passes when y.a of the instance's e() is non-null once the refresh service has run.
        assertNotNull(y.a(FirebaseInstanceId.getInstance().e()));
    }

    @Test
    public void jsonIsWrittenAndReadBack() throws IOException {
        Map<String, Object> inner = new HashMap<>();
        // The list mixes an int, a string that needs quote and newline escapes, a boolean and
        // null. Together they test escaping and null elements.
        inner.put("list", Arrays.asList(1, "say \"hi\"\n", true, null));
        Map<String, Object> map = new HashMap<>();
        map.put("inner", inner);
        map.put("number", 2.5);
        map.put("flag", false);
        map.put("none", null);
        // Writing the map and reading the text back must give an equal map. Map equality compares
        // types too, so 1 must come back as an Integer and 2.5 as a Double.
        String json = com.google.firebase.database.h.b_2.a(map);
        assertEquals(map, com.google.firebase.database.h.b_2.a(json));
        // b must accept a top-level array.
        assertEquals(Arrays.asList(1, 2), com.google.firebase.database.h.b_2.b("[1,2]"));
        try {
            // a(String) must reject a top-level array with an IOException instead of returning it.
            com.google.firebase.database.h.b_2.a("[1]");
            fail("a top-level array was read as an object");
        } catch (IOException expected) {
        }
        try {
            // The Object cast selects the writing overload. NaN has no JSON form, so writing it
            // must throw an IOException.
            com.google.firebase.database.h.b_2.a((Object) Double.NaN);
            fail("NaN was written");
        } catch (IOException expected) {
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void userAgentJoinsTheContainersVersionsAndTheGlobalOnes() {
        // The component must be registered for g, and its first dependency must name e with the
        // value 2 in b. Its factory c builds the g from a container.
        com.google.firebase.components.b_2<g> component = com.google.firebase.e.b_2.b();
        assertEquals(g.class, component.a);
        assertEquals(e.class, component.b.get(0).a);
        assertEquals(2, component.b.get(0).b);
        Set<e> versions = new LinkedHashSet<>(Arrays.asList(new e("n1", "v1"), new e("n2", "v2")));
        // This container answers only the set lookup for e, with two versions, and returns null
        // for any other type.
        com.google.firebase.components.e container = new com.google.firebase.components.e() {
            @Override
            public <T> Set<T> b(Class<T> type) {
                return type == e.class ? (Set<T>) versions : null;
            }
        };
        // Versions join as name/version pairs, separated by single spaces, in set order.
        assertEquals("n1/v1 n2/v2", ((g) component.c.a(container)).a());
        // d's registrar is a static singleton backed by a LinkedHashSet. n3 is therefore added
        // after the container's versions and stays registered for later tests in the same JVM.
        d.b().a("n3", "v3");
        assertEquals("n1/v1 n2/v2 n3/v3", ((g) component.c.a(container)).a());
    }
}
