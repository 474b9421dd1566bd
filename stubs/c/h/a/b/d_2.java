// Stand-in for the image loader (the app's shrunk names); hands on to Universal Image Loader
// 1.9.5's ImageLoader.
package c.h.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import c.h.a.b.m.h;

public class d_2 {
    private static volatile d_2 instance;

    public static d_2 c() {
        if (instance == null) {
            synchronized (d_2.class) {
                if (instance == null) instance = new d_2();
            }
        }
        return instance;
    }

    /** Initialises the loader; later calls keep the first configuration. */
    public void d(e_2 configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    public void a(String uri, ImageView view, c_2 options, final h listener) {
        ImageLoader.getInstance().displayImage(uri, view, options.options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.a(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.c(imageUri, view, new c.h.a.b.m.b_2(failReason));
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.b(imageUri, view, loadedImage);
            }
        });
    }
}
