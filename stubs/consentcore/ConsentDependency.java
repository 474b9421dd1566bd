// Stand-in for the Google UMP consent SDK's internals (plain, in-process): a dependency the form
// factory resolves (the FormStore here); the form itself doesn't take it.
package consentcore;

public interface ConsentDependency {
}
