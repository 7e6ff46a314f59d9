// Stand-in for the Facebook SDK's share photo (shrunk name "share.c.s"), built by s.b_2.
package com.facebook.share.c;

import android.graphics.Bitmap;

public class s {
    final Bitmap bitmap;

    s(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static class b_2 {
        private Bitmap bitmap = null;

        public b_2 o(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public s i() {
            return new s(bitmap);
        }
    }
}
