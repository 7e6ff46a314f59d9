// Stand-in for the Adjust SDK's Google advertising id listener (shrunk name "l0").
package com.adjust.sdk;

public interface l0 {
    void a(String googleAdId);
}
