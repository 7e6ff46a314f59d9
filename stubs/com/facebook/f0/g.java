// Stand-in for the Facebook SDK's app events logger (shrunk name "f0.g"): activating it only logs.
package com.facebook.f0;

import android.content.Context;
import android.util.Log;

import com.facebook.m;

public class g {
    public static void b(Context context) {
        Log.i(m.TAG, "app events activated for " + context.getPackageName());
    }
}
