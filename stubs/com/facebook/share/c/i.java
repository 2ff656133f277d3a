// Stand-in for the Facebook SDK's shared photo and its builder (sharing is not rebuilt here).
package com.facebook.share.c;

import android.graphics.Bitmap;

public class i {
    public final Bitmap bitmap;

    i(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static class a_2 {
        private Bitmap bitmap;

        public a_2 k(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public i d() {
            return new i(bitmap);
        }
    }
}
