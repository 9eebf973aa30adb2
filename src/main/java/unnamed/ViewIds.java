package unnamed;

/**
 * Constant integer identifiers for view resources, inlined into callers at compile time.
 */
public final class ViewIds {
	public static final int btn1=2131230788;
	public static final int btn2=2131230789;
	public static final int btn3=2131230790;
	public static final int btn4=2131230791;
	public static final int icon=2131230764;
	public static final int progress=2131230787;
	public static final int text=2131230796;
}
