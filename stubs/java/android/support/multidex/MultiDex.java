/* Stand-in for the support library's MultiDex: nothing to do, the platform loads every dex since API 21. */
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {
    }
}
