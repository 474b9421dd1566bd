// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the request handler; d runs
// each request on a thread of its own, off the main thread.
package com.google.android.gms.internal.ads;

import consentcore.ConsentComponent;

import java.util.concurrent.Executor;

public final class pf {
    public final Executor d = task -> new Thread(task).start();
    public final ConsentComponent component;

    public pf(ConsentComponent component) {
        this.component = component;
    }
}
