// Stand-in for the Google UMP consent SDK's internals (plain, in-process): a source that builds a
// fresh instance on every get().
package consentcore;

public interface InstanceFactory extends InstanceSource {
}
