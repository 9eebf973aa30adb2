/*
 * Holds named integer ids as compile-time constants. Because each is a static final int with a
 * constant value, the compiler copies the value into any class that uses it. A changed value
 * therefore takes effect only in callers that are recompiled. The fields are not declared in value
 * order, so a field's position says nothing about its value.
 */
package unnamed;

public final class ViewIds2 {
    /**
     * Every value in this class differs from all the others.
     */
    public static final int action_bar = 2131230750;
    public static final int action_bar_activity_content = 2131230740;
    public static final int action_bar_container = 2131230749;
    public static final int action_bar_overlay_layout = 2131230753;
    public static final int action_bar_root = 2131230748;
    public static final int action_bar_subtitle = 2131230757;
    public static final int action_bar_title = 2131230756;
    public static final int action_context_bar = 2131230751;
    public static final int action_menu_divider = 2131230741;
    public static final int action_menu_presenter = 2131230742;
    public static final int action_mode_close_button = 2131230758;
    public static final int activity_chooser_view_content = 2131230759;
    public static final int always = 2131230735;
    public static final int beginning = 2131230730;
    public static final int checkbox = 2131230767;
    public static final int collapseActionView = 2131230737;
    public static final int default_activity_button = 2131230762;
    public static final int dialog = 2131230738;
    public static final int disableHome = 2131230728;
    public static final int dropdown = 2131230739;
    public static final int edit_query = 2131230770;
    public static final int end = 2131230732;
    public static final int expand_activities_button = 2131230760;
    public static final int expanded_menu = 2131230766;
    public static final int home = 2131230743;
    public static final int homeAsUp = 2131230725;
    public static final int icon = 2131230764;
    public static final int ifRoom = 2131230734;
    public static final int image = 2131230761;
    public static final int listMode = 2131230721;
    public static final int list_item = 2131230763;
    public static final int middle = 2131230731;
    public static final int never = 2131230733;
    public static final int none = 2131230729;
    public static final int normal = 2131230720;
    public static final int progress_circular = 2131230744;
    public static final int progress_horizontal = 2131230745;
    public static final int radio = 2131230769;
    public static final int search_badge = 2131230772;
    public static final int search_bar = 2131230771;
    public static final int search_button = 2131230773;
    public static final int search_close_btn = 2131230778;
    public static final int search_edit_frame = 2131230774;
    public static final int search_go_btn = 2131230780;
    public static final int search_mag_icon = 2131230775;
    public static final int search_plate = 2131230776;
    public static final int search_src_text = 2131230777;
    public static final int search_voice_btn = 2131230781;
    public static final int shortcut = 2131230768;
    public static final int showCustom = 2131230727;
    public static final int showHome = 2131230724;
    public static final int showTitle = 2131230726;
    public static final int split_action_bar = 2131230752;
    public static final int ss_more_btn = 2131230746;
    public static final int ss_share_btn = 2131230747;
    public static final int submit_area = 2131230779;
    public static final int tabMode = 2131230722;
    public static final int title = 2131230765;
    public static final int top_action_bar = 2131230754;
    public static final int up = 2131230755;
    public static final int useLogo = 2131230723;
    public static final int withText = 2131230736;
    public static final int smart_share_divider = 2131230794;
    public static final int grid = 2131230793;
    public static final int smart_share_more = 2131230795;

    /**
     * These two share their names with the R.id fields ShareActionAdapter looks up for each row.
     * The adapter reads R.id directly, so editing them here does not change which views it finds.
     */
    public static final int ss_action_item_icon = 2131230837;
    public static final int ss_action_item_text = 2131230838;
}
