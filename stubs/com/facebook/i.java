// Stand-in for the Facebook SDK's exception (shrunk name "i").
package com.facebook;

public class i extends RuntimeException {
    public i(String message) {
        super(message);
    }
}
