// Stand-in for the Google UMP consent SDK's internals (plain, in-process): a provider; get() gives
// its instance.
package consentcore;

public interface InstanceSource {
    Object get();
}
