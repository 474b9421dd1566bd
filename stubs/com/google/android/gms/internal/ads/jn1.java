// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the source of the
// application.
package com.google.android.gms.internal.ads;

import android.app.Application;

import consentcore.InstanceSource;

public final class jn1 implements InstanceSource {
    final Application application;

    public jn1(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return application;
    }
}
