/*
 * Shows the text as a short toast; despite the class name, nothing is logged.
 */
package org.cocos2dx.javascript.uti;

import android.content.Context;
import android.widget.Toast;

public class UtiLog {
    public static void Show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
