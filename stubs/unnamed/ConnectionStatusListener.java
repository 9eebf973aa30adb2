// Stand-in for the YouTube Android Player API's connection failure callback.
package unnamed;

public interface ConnectionStatusListener {

    void onConnectionFailed(ConnectionStatus status);
}
