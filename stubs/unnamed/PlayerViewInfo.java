// Stand-in for the YouTube Android Player API's wrapped player view handle; nothing reads it.
package unnamed;

public class PlayerViewInfo {
}
