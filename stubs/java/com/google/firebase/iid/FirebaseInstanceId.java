/* Stand-in for Firebase's instance id (sign-in style services are not rebuilt): a sync makes a new
   local token; a record needs a refresh when there is none or it is a week old. */
package com.google.firebase.iid;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final long WEEK_MS = 7L * 24 * 60 * 60 * 1000;
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private y record;

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public final y e() {
        return record;
    }

    public final boolean a(y record) {
        return record == null || System.currentTimeMillis() - record.madeAt >= WEEK_MS;
    }

    public final void c() {
        record = new y(UUID.randomUUID().toString(), System.currentTimeMillis());
    }
}
