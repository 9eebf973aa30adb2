// Stand-in for the YouTube Android Player API's client options; none are read here.
package unnamed;

public class ClientOptions {
}
