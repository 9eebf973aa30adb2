// Stand-in for the YouTube Android Player API's service client marker interface.
package unnamed;

public interface ClientLifecycle {
}
