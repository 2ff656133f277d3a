// Stand-in for the Facebook SDK's photo content and its builder (sharing is not rebuilt here).
package com.facebook.share.c;

public class j {
    public final i photo;

    j(i photo) {
        this.photo = photo;
    }

    public static class a_2 {
        private i photo;

        public a_2 n(i photo) {
            this.photo = photo;
            return this;
        }

        public j p() {
            return new j(photo);
        }
    }
}
