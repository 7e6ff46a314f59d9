/*
 * Returns the whole display size in pixels from getRealSize, which counts the system bars, unlike
 * getSize; each call gives a new Point.
 */
package org.cocos2dx.javascript.uti;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class UtiDevice {
    /**
     * The display's full size in pixels.
     */
    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        return size;
    }
}
