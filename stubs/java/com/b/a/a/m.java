/* Stand-in for the HTTP library's queue factory: a started Volley queue. */
package com.b.a.a;

import android.content.Context;

import com.android.volley.toolbox.Volley;
import com.b.a.o;

public final class m {
    public static o a(Context context) {
        return new o(Volley.newRequestQueue(context));
    }
}
