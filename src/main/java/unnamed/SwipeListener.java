/*
 * Drag progress callbacks; a magnitude of 1 or more counts as past the threshold.
 */
package unnamed;

public interface SwipeListener {
    void onDragged(float progress);

    void onReleased(float progress);
}
