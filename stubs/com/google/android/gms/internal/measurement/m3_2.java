// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the form builder; d is the
// component, e the form data to build from.
package com.google.android.gms.internal.measurement;

import consentcore.ConsentComponent;
import consentcore.FormData;

public final class m3_2 {
    public final ConsentComponent d;
    public FormData e;

    public m3_2(ConsentComponent d) {
        this.d = d;
    }
}
