// Stand-in for the image loader's loading listener (the app's shrunk names): a started,
// b complete, c failed.
package c.h.a.b.m;

import android.graphics.Bitmap;
import android.view.View;

public interface h {
    void a(String imageUri, View view);

    void b(String imageUri, View view, Bitmap loadedImage);

    void c(String imageUri, View view, b_2 failReason);
}
