// Stand-in for the Facebook SDK's entry point (shrunk name "m"): there is no Facebook server
// here, so starting it only logs under TAG.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class m {
    public static final String TAG = "FacebookStandIn";

    public static void C(Context context) {
        Log.i(TAG, "sdk started for " + context.getPackageName());
    }
}
