// Stand-in for the image loader's fail reason (the app's shrunk names): a is its description.
package c.h.a.b.m;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b_2 {
    public final String a;

    public b_2(FailReason reason) {
        a = reason.getType() + (reason.getCause() != null ? ": " + reason.getCause() : "");
    }
}
