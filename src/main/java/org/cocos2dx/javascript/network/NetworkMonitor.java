/*
 * Holds one shared receiver. registerReceiver subscribes it to connectivity broadcasts on the
 * given context, and unRegisterReceiver removes it; Android throws IllegalArgumentException if
 * that context never registered it. Each broadcast only calls the current listener and ignores the
 * intent, so the listener must query the network itself. With no listener set, broadcasts are
 * dropped.
 */
package org.cocos2dx.javascript.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * One receiver for connectivity broadcasts; each broadcast reaches the listener.
 */
public class NetworkMonitor extends BroadcastReceiver {
    private static NetworkMonitor mInstance = null;
    private OnNetworkChangedListener mListener = null;

    public interface OnNetworkChangedListener {
        void onNetworkChanged();
    }

    public static NetworkMonitor getInstance() {
        if (mInstance == null) {
            mInstance = new NetworkMonitor();
        }
        return mInstance;
    }

    public static void registerReceiver(Context context) {
        context.registerReceiver(getInstance(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unRegisterReceiver(Context context) {
        context.unregisterReceiver(getInstance());
    }

    public void setOnNetworkChangedListener(OnNetworkChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null) {
            mListener.onNetworkChanged();
        }
    }
}
