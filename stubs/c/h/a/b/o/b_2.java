// Stand-in for the image loader's fade-in displayer (the app's shrunk names); it is Universal
// Image Loader 1.9.5's FadeInBitmapDisplayer.
package c.h.a.b.o;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b_2 extends FadeInBitmapDisplayer {
    public b_2(int durationMillis) {
        super(durationMillis);
    }
}
