// Stand-in for the Facebook SDK's dialog base (shrunk name "internal.j"): i() starts the dialog's
// screen for result; the result comes back through the callback manager given to g().
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;

import com.facebook.e;
import com.facebook.g;

public abstract class j<CONTENT, RESULT> {
    private final Activity activity;
    private final int requestCode;
    private final String action;

    protected j(Activity activity, int requestCode, String action) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.action = action;
    }

    // What a successful result's data gives the callback.
    protected abstract RESULT result(Intent data);

    public void g(e callbackManager, g<RESULT> callback) {
        callbackManager.register(requestCode, callback, this::result);
    }

    /**
     * Content is ignored, unlike the SDK's dialog, which builds its request from it.
     */
    public void i(CONTENT content) {
        activity.startActivityForResult(new Intent(action), requestCode);
    }
}
