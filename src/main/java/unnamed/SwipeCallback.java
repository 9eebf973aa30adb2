/*
 * A true onSwipeRequested result makes TinderSwipeListener skip its own fly-off.
 */
package unnamed;

public interface SwipeCallback {
    void onSwipeCompleted(boolean toRight, boolean fromSwipe);

    boolean onSwipeRequested(boolean toRight, boolean fromSwipe);
}
