// Stand-in for the Adjust SDK's attribution (shrunk name "f"); no members are called.
package com.adjust.sdk;

public class f {
}
