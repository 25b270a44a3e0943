/*
 * Shows a system notification for each incoming data message. onMessageReceived stores the payload
 * values in fields and starts a BitmapLoadTask, which copies them when it is created. The task
 * downloads the optional image off the main thread into its own bitmap field. onPostExecute then
 * builds the notification, using a picture style when the image arrived and a big-text style
 * otherwise. Tapping the notification opens SplashActivity with newAppName as an extra.
 */
package com.evvavio.tensports.livetensports.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evvavio.tensports.livetensports.R;
import com.evvavio.tensports.livetensports.activities.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

/**
 * Fields live on the service instance; each background task copies them when it is made.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    String title, message, newAppName, newAppImage;
    Context context;

    /**
     * Reads the data payload and shows a notification for it.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        // Every message sets this to the same application context, which onPostExecute later uses
        // for the notification manager and builder.
        context = this.getApplicationContext();
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {

            // When the payload is empty these fields keep the previous message's values, and the
            // task below still posts a notification with them, or with nulls if no message has set
            // them yet.
            title = remoteMessage.getData().get("title");
            message = remoteMessage.getData().get("message");
            newAppName = remoteMessage.getData().get("newAppName");
            newAppImage = remoteMessage.getData().get("newAppImage");
        }

        // The task copies the fields, so a message arriving before it finishes leaves them alone.
        new BitmapLoadTask().execute();
    }


    // Downloads the optional notification image, then posts the notification.
    final class BitmapLoadTask extends AsyncTask<String, Void, String> {
        /**
         * The copies are made in the field initializers, so they hold the values from the moment
         * execute() is called on this task.
         */
        final String title = MyFirebaseMessagingService.this.title, message = MyFirebaseMessagingService.this.message,
                newAppName = MyFirebaseMessagingService.this.newAppName, newAppImage = MyFirebaseMessagingService.this.newAppImage;
        Bitmap bitmap;

        public BitmapLoadTask() {
        }

        /**
         * Always returns null; the image reaches onPostExecute only through the bitmap field,
         * which is written on the background thread before onPostExecute runs.
         */
        private String loadBitmap() {

            try {
                // A null or empty image URL skips the download, leaving bitmap null so the
                // text-only style is used.
                if (newAppImage != null && !newAppImage.equals("")) {
                    URL url = new URL(newAppImage);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    try {
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream input = connection.getInputStream();

                        // If the download throws, bitmap stays null.
                        bitmap = BitmapFactory.decodeStream(input);
                    } finally {
                        // Runs on both success and failure, so the connection is released before
                        // any exception reaches the catches below.
                        connection.disconnect();
                    }
                }
            } catch (MalformedURLException e) {
                // A malformed URL is only logged, and the notification is still posted without an
                // image.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected final String doInBackground(String... params) {
            return loadBitmap();
        }

        @Override
        protected final void onPostExecute(String s) {
            // The id is the current time in whole seconds, kept within int range. For example,
            // 3,000,000,000 seconds gives 3,000,000,000 % 2,147,483,647 = 852,516,353. Two
            // messages in the same second share an id, so the second replaces the first
            // notification and updates its PendingIntent extras.
            int id = (int) (new Date().getTime() / 1000L % Integer.MAX_VALUE);
            Intent i = new Intent(getApplicationContext(), SplashActivity.class);
            i.putExtra("newAppName", newAppName);
            // The notification id is the request code, so each notification keeps its own
            // PendingIntent and newAppName.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), id, i, PendingIntent.FLAG_UPDATE_CURRENT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

            Notification.Builder builder = new Notification.Builder(context)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setSound(defaultSoundUri)
                    .setStyle(new Notification.BigTextStyle().bigText(message))
                    .setVibrate(new long[]{100, 250, 100, 250, 100, 250})
                    .setWhen(System.currentTimeMillis());

            if (bitmap != null) {
                // setStyle replaces the BigTextStyle set above, only when the image was downloaded.
                builder.setStyle(new Notification.BigPictureStyle().bigPicture(bitmap).setSummaryText(message));
            }

            Notification notification = builder.build();
            // Removes the notification from the shade once the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            manager.notify(id, notification);
        }
    }
}
