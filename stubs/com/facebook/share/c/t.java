// Stand-in for the Facebook SDK's photo share content (shrunk name "share.c.t"), built by t.b_2.
package com.facebook.share.c;

import java.util.ArrayList;
import java.util.List;

public class t extends d {
    final List<s> photos;

    t(List<s> photos) {
        this.photos = photos;
    }

    public static class b_2 {
        private final List<s> photos = new ArrayList<>();

        public b_2 o(s photo) {
            photos.add(photo);
            return this;
        }

        public t q() {
            return new t(photos);
        }
    }
}
