// Stand-in for the Adjust SDK's static face (shrunk name "e"): no Adjust server and no Play
// services here, so it logs what it is given under TAG and makes the ids itself.
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class e {
    public static final String TAG = "AdjustStandIn";
    private static String adid = null;
    private static String googleAdId = null;

    // Starts the SDK with a config; the device gets its Adjust id then.
    public static void d(g config) {
        adid = UUID.randomUUID().toString().replace("-", "");
        Log.i(TAG, "start " + config.appToken + " " + config.environment);
    }

    public static void f() {
        Log.i(TAG, "resume");
    }

    public static void e() {
        Log.i(TAG, "pause");
    }

    public static void g(h event) {
        Log.i(TAG, "event " + event.token);
    }

    // The device's Adjust id: null until started.
    public static String a() {
        return adid;
    }

    // The Google advertising id, made once, handed to the listener later on the main thread.
    public static void c(Context context, l0 listener) {
        if (googleAdId == null) {
            googleAdId = UUID.randomUUID().toString();
        }
        final String id = googleAdId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(id);
            }
        });
    }
}
