// Stand-in for the Adjust SDK's event (shrunk name "h").
package com.adjust.sdk;

public class h {
    final String token;

    public h(String token) {
        this.token = token;
    }
}
