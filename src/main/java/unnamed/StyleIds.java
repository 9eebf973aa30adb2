/*
 * Constant integer identifiers for style and theme resources. Being static final ints, they are
 * inlined into code that uses them, so a changed value takes effect only after those callers are
 * recompiled.
 */
package unnamed;

public final class StyleIds {
	public static final int AppBaseTheme=2131427328;
	public static final int FP=2131427334;
	public static final int FancyDialogBackdrop=2131427335;
	public static final int FancyDialogFrame=2131427336;
	public static final int FancyDialogStateText=2131427337;
	public static final int FancyDialogText=2131427338;
	public static final int FancyDialogTheme=2131427339;
	public static final int FpWc=2131427343;
	public static final int HoloDialogFrame=2131427344;
	public static final int HoloDialogText=2131427345;
	public static final int WC=2131427414;
	public static final int WcFp=2131427415;
	public static final int fancy_dialog_animation=2131427494;
}
