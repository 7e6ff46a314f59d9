// Stand-in for the Facebook SDK's share dialog (shrunk name "share.d.a_2").
package com.facebook.share.d;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.j;
import com.facebook.share.c.d;

/**
 * Share dialog whose result ignores the returned intent and is always empty, unlike the Facebook
 * SDK's, which carries the post id.
 */
public class a_2 extends j<d, com.facebook.share.a_2> {
    public static final String ACTION_SHARE = "com.facebook.SHARE";
    public static final int REQUEST_CODE = 0x4c02;

    public a_2(Activity activity) {
        super(activity, REQUEST_CODE, ACTION_SHARE);
    }

    @Override
    protected com.facebook.share.a_2 result(Intent data) {
        return new com.facebook.share.a_2();
    }
}
