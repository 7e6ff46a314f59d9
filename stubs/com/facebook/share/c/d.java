// Stand-in for the Facebook SDK's share content (shrunk name "share.c.d").
package com.facebook.share.c;

public abstract class d {
}
