/*
 * Handles token refresh by reading a value through the instance's e(), calling its c() only when
 * its a() check on that value holds, and then handing the value to y.a().
 */
package com.evvavio.tensports.livetensports.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.iid.y;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public final void onTokenRefresh() {
        // Get updated InstanceID token.
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        y refreshedToken = instanceId.e();

        if (instanceId.a(refreshedToken)) {
            instanceId.c();
        }

        y.a(refreshedToken);
    }
}
