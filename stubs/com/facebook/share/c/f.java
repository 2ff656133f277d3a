// Stand-in for the Facebook SDK's link content and its builder (sharing is not rebuilt here).
package com.facebook.share.c;

import android.net.Uri;

public class f {
    public final Uri link;

    f(Uri link) {
        this.link = link;
    }

    public static class a_2 {
        private Uri link;

        public a_2 h(Uri link) {
            this.link = link;
            return this;
        }

        public f n() {
            return new f(link);
        }
    }
}
