// Stand-in for the Cocos2d-x engine's JS bridge: the JS engine and the game's scripts are not
// here, so each script the game would run is logged under TAG instead.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "JsBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
