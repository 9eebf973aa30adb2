/*
 * Constant integer identifiers for layout resources, inlined into callers at compile time.
 */
package unnamed;

public final class LayoutIds {
	public static final int activity_test=2130903067;
	public static final int fancy_dialog_loading_state=2130903071;
	public static final int fancy_dialog_progress=2130903072;
	public static final int holo_dialog_progress=2130903083;
}
