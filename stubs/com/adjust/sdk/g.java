// Stand-in for the Adjust SDK's config (shrunk name "g"): keeps what it is given.
package com.adjust.sdk;

import android.content.Context;

public class g {
    final Context context;
    final String appToken;
    final String environment;
    boolean flag = false;
    j0 attributionListener = null;

    public g(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void f(boolean value) {
        flag = value;
    }

    // With no Adjust server here, the listener is never called.
    public void h(j0 listener) {
        attributionListener = listener;
    }
}
