/*
 * Connection kinds returned by UtiNetwork.getNetworkType; NETWORK_NO means no connected network.
 */
package org.cocos2dx.javascript.network;

public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_5G,
    NETWORK_4G,
    NETWORK_3G,
    NETWORK_2G,
    NETWORK_UNKNOWN,
    NETWORK_NO
}
