// Stand-in for the Facebook SDK's share result (shrunk name "share.a_2"); no members are called.
package com.facebook.share;

public class a_2 {
}
