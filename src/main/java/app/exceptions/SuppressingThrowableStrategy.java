/*
 * Attaches a suppressed exception to its cause, using Throwable.addSuppressed when
 * SdkVersion.level is null or at least 19 and otherwise deferring to the parent strategy.
 */
package app.exceptions;

import com.google.android.gms.internal.ads.jp1;

import platform.ThrowableStrategy;

public class SuppressingThrowableStrategy extends ThrowableStrategy {

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        jp1.i(cause, "cause");
        jp1.i(exception, "exception");
        Integer num = SdkVersion.level;
        if ((num == null || num.intValue() >= 19 ? 1 : 0) != 0) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
