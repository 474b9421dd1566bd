// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the request handler;
// its executor runs each request on a thread of its own, off the main thread.
package consentcore;

import java.util.concurrent.Executor;

public final class RequestHandler {
    public final Executor executor = task -> new Thread(task).start();
    public final ConsentComponent component;

    public RequestHandler(ConsentComponent component) {
        this.component = component;
    }
}
