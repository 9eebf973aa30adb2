// Stand-in for the YouTube Android Player API's player creation failure.
package unnamed;

public class YouTubeInitException extends Exception {

    public YouTubeInitException(String message) {
        super(message);
    }
}
