/*
 * Holds int id constants as public static finals that callers read by name; no member depends on
 * another. Most are set inline, while nine are blank finals filled in by the static initializer.
 */
package unnamed;

/**
 * Instances carry no state, so all use goes through the static fields.
 */
public final class Ids
{

    /**
     * These nine are blank finals, so they are not compile-time constants. Other classes read
     * their values from this class at run time, and they cannot be used as case labels in a switch
     * statement.
     */
    public static final int backdrop;
    public static final int banner_close;
    public static final int banner_icon;
    public static final int banner_text;
    public static final int poster_button;
    public static final int poster_content;
    public static final int poster_image;
    public static final int poster_text1;
    public static final int poster_text2;
    /**
     * Fields initialized with a literal are constant variables, so the compiler copies their
     * values into every class that reads them. Changing one here takes effect in those classes
     * only after they are recompiled.
     */
    public static final int action_bar = 0x7f08001e;
    public static final int action_bar_activity_content = 0x7f080014;
    public static final int action_bar_container = 0x7f08001d;
    public static final int action_bar_overlay_layout = 0x7f080021;
    public static final int action_bar_root = 0x7f08001c;
    public static final int action_bar_subtitle = 0x7f080025;
    public static final int action_bar_title = 0x7f080024;
    public static final int action_context_bar = 0x7f08001f;
    public static final int action_menu_divider = 0x7f080015;
    public static final int action_menu_presenter = 0x7f080016;
    public static final int action_mode_close_button = 0x7f080026;
    public static final int activity_chooser_view_content = 0x7f080027;
    public static final int always = 0x7f08000f;
    public static final int beginning = 0x7f08000a;
    public static final int btn1 = 0x7f080044;
    public static final int btn2 = 0x7f080045;
    public static final int btn3 = 0x7f080046;
    public static final int btn4 = 0x7f080047;
    public static final int checkbox = 0x7f08002f;
    public static final int collapseActionView = 0x7f080011;
    public static final int default_activity_button = 0x7f08002a;
    public static final int dialog = 0x7f080012;
    public static final int disableHome = 0x7f080008;
    public static final int dropdown = 0x7f080013;
    public static final int edit_query = 0x7f080032;
    public static final int end = 0x7f08000c;
    public static final int expand_activities_button = 0x7f080028;
    public static final int expanded_menu = 0x7f08002e;
    public static final int home = 0x7f080017;
    public static final int homeAsUp = 0x7f080005;
    public static final int icon = 0x7f08002c;
    public static final int ifRoom = 0x7f08000e;
    public static final int image = 0x7f080029;
    public static final int listMode = 0x7f080001;
    public static final int list_item = 0x7f08002b;
    public static final int middle = 0x7f08000b;
    public static final int never = 0x7f08000d;
    public static final int none = 0x7f080009;
    public static final int normal = 0x7f080000;
    public static final int progress = 0x7f080043;
    public static final int progress_circular = 0x7f080018;
    public static final int progress_horizontal = 0x7f080019;
    public static final int radio = 0x7f080031;
    public static final int search_badge = 0x7f080034;
    public static final int search_bar = 0x7f080033;
    public static final int search_button = 0x7f080035;
    public static final int search_close_btn = 0x7f08003a;
    public static final int search_edit_frame = 0x7f080036;
    public static final int search_go_btn = 0x7f08003c;
    public static final int search_mag_icon = 0x7f080037;
    public static final int search_plate = 0x7f080038;
    public static final int search_src_text = 0x7f080039;
    public static final int search_voice_btn = 0x7f08003d;
    public static final int submit_area = 0x7f08003b;
    public static final int tabMode = 0x7f080002;
    public static final int text = 0x7f08004c;
    public static final int title = 0x7f08002d;
    public static final int top_action_bar = 0x7f080022;
    public static final int up = 0x7f080023;
    public static final int useLogo = 0x7f080003;
    public static final int withText = 0x7f080010;
    public static final int shortcut = 0x7f080030;
    public static final int showCustom = 0x7f080007;
    public static final int showHome = 0x7f080004;
    public static final int showTitle = 0x7f080006;
    public static final int split_action_bar = 0x7f080020;

    /**
     * No-argument constructor with nothing to set, since every field is static.
     */
    public Ids()
    {
    }

    /**
     * Runs once when the class is initialized, before any of its static fields can be read. Each
     * blank final above must be assigned exactly once here, or the class does not compile.
     */
    static 
    {
        backdrop = 0x7f080053;
        banner_close = 0x7f08006f;
        banner_icon = 0x7f08006d;
        banner_text = 0x7f08006e;
        poster_button = 0x7f080074;
        poster_content = 0x7f080070;
        poster_image = 0x7f080071;
        poster_text1 = 0x7f080072;
        poster_text2 = 0x7f080073;
    }
}
