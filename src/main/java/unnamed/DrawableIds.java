/*
 * Constant integer identifiers for drawable resources. As static final ints they are inlined into
 * callers at compile time, so a changed value takes effect only after recompiling them.
 */
package unnamed;

public final class DrawableIds {
	public static final int dialog_full_holo_light=2130837640;
	public static final int fancy_dialog_bg=2130837641;
	public static final int progress_medium_holo=2130837658;
	public static final int progress_small_holo=2130837659;
	public static final int spinner_20_inner_holo=2130837662;
	public static final int spinner_20_outer_holo=2130837663;
	public static final int spinner_48_inner_holo=2130837664;
	public static final int spinner_48_outer_holo=2130837665;
}
