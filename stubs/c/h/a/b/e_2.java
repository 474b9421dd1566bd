// Stand-in for the image loader's configuration (the app's shrunk names); hands on to Universal
// Image Loader 1.9.5's ImageLoaderConfiguration.
package c.h.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class e_2 {
    public final ImageLoaderConfiguration configuration;

    e_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static e_2 a(Context context) {
        return new e_2(ImageLoaderConfiguration.createDefault(context));
    }
}
