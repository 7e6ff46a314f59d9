// Stand-in for the Adjust SDK's attribution listener (shrunk name "j0").
package com.adjust.sdk;

public interface j0 {
    void a(f attribution);
}
