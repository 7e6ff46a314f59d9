// Stand-in for the Facebook SDK's login manager (shrunk name "login.n"): there is no login screen
// here, so j() starts an intent for result that no app answers on a device; the result comes back
// through the callback manager, with the token in EXTRA_TOKEN.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.e;
import com.facebook.g;
import com.facebook.m;

import java.util.ArrayList;
import java.util.Collection;

public class n {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final String EXTRA_PERMISSIONS = "com.facebook.permissions";
    public static final String EXTRA_TOKEN = "com.facebook.token";
    public static final int REQUEST_CODE = 0x4c01;
    private static n instance = null;

    public static n e() {
        if (instance == null) {
            instance = new n();
        }
        return instance;
    }

    /**
     * Only logs, unlike the SDK's logout, which also clears the current access token and profile.
     */
    public void k() {
        Log.i(m.TAG, "logged out");
    }

    public void j(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void o(e callbackManager, g<p> callback) {
        callbackManager.register(REQUEST_CODE, callback, data -> new p(data.getStringExtra(EXTRA_TOKEN)));
    }
}
