/* Stand-in for Firebase's instance id token record: the token and when it was made. */
package com.google.firebase.iid;

public final class y {
    final String token;
    final long madeAt;

    y(String token, long madeAt) {
        this.token = token;
        this.madeAt = madeAt;
    }

    public static String a(y record) {
        return record == null ? null : record.token;
    }
}
