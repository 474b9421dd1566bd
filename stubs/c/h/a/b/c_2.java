// Stand-in for the image loader's display options (the app's shrunk names); hands on to
// Universal Image Loader 1.9.5's DisplayImageOptions.
package c.h.a.b;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {
    public final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    /** Builder: b image for an empty URI, c image on failure, g memory cache, i disk cache,
     * k decoding options, m EXIF orientation, q displayer. */
    public static class b_2 {
        public int b;
        public int c;
        public boolean g;
        public boolean i;
        public BitmapFactory.Options k = new BitmapFactory.Options();
        public boolean m;
        public c.h.a.b.o.b_2 q;

        public c_2 a() {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(b)
                    .showImageOnFail(c)
                    .cacheInMemory(g)
                    .cacheOnDisk(i)
                    .decodingOptions(k)
                    .considerExifParams(m);
            if (q != null) builder.displayer(q);
            return new c_2(builder.build());
        }
    }
}
