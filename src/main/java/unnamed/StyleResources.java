/*
 * Holds named int constants, one per style name, with no methods and no instance state. Every
 * constant except one is a compile-time constant, so code compiled against them copies the number
 * in and must be rebuilt if a value changes. FancyDialogTheme alone is set in the static
 * initializer, so it is read from this class at run time. The values are distinct but not
 * contiguous, and they do not all follow declaration order, so no value should be worked out from
 * another by adding an offset.
 */
package unnamed;

/**
 * Final, and every member is static; nothing inside the class reads the constants, which exist
 * only to be used by callers.
 */
public final class StyleResources {
    /**
     * This is the lowest value in the class. The next value, FP, is 2131427334, six higher, so
     * numbers are skipped between them.
     */
    public static final int AppBaseTheme = 2131427328;
    /**
     * The names FP, FpWc, WC and WcFp are used exactly as they stand. Their values are far apart,
     * for example FP is 2131427334 while WC is 2131427414.
     */
    public static final int FP = 2131427334;
    /**
     * FancyDialogBackdrop through FancyDialogText run one apart, from 2131427335 to 2131427338.
     * FancyDialogTheme's 2131427339 fills the next slot, even though it is assigned later.
     */
    public static final int FancyDialogBackdrop = 2131427335;
    public static final int FancyDialogFrame = 2131427336;
    public static final int FancyDialogStateText = 2131427337;
    public static final int FancyDialogText = 2131427338;
    /**
     * This is a blank final, so Java requires the static block to assign it exactly once. Because
     * of that it is not a constant expression, so unlike the other constants it cannot be used as
     * a switch case label or an annotation value.
     */
    public static final int FancyDialogTheme;
    /**
     * The run resumes at 2131427340, one past FancyDialogTheme.
     */
    public static final int FeedbackFormDivider = 2131427340;
    public static final int FeedbackSpinnerBeforeTextStyle = 2131427341;
    public static final int FeedbackSpinnerPrimaryTextStyle = 2131427342;
    public static final int FpWc = 2131427343;
    /**
     * HoloDialogText, at 2131427345, is followed by a gap, since the next value is 2131427352.
     */
    public static final int HoloDialogFrame = 2131427344;
    public static final int HoloDialogText = 2131427345;
    /**
     * TextAppearance values run one apart from 2131427352 to 2131427392. Each value is written
     * out, so a new name needs its own unused number, and reusing a number would make two names
     * equal.
     */
    public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 2131427352;
    public static final int TextAppearance_AppCompat_Base_SearchResult = 2131427353;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 2131427354;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 2131427355;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 2131427356;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 2131427357;
    /**
     * The Light variants repeat the suffixes of the plain ones and continue the sequence at
     * 2131427358.
     */
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 2131427358;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 2131427359;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 2131427360;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 2131427361;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 2131427362;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131427363;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131427364;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427365;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427366;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131427367;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131427368;
    /**
     * ActionBar and ActionMode entries come in plain and Inverse pairs one apart, for example
     * Subtitle at 2131427370 and Subtitle_Inverse at 2131427371.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427369;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427370;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427371;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427372;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427373;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427374;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131427375;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427376;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131427377;
    /**
     * The Base forms of these Widget text appearances repeat the same pairing, starting at
     * 2131427378.
     */
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 2131427378;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 2131427379;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 2131427380;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 2131427381;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 2131427382;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 2131427383;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 2131427384;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 2131427385;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 2131427386;
    public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 2131427387;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131427388;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427389;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427390;
    public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 2131427391;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427392;
    /**
     * Theme values carry on straight after the last TextAppearance value, starting at 2131427393.
     */
    public static final int Theme_AppCompat = 2131427393;
    public static final int Theme_AppCompat_Base_CompactMenu = 2131427394;
    public static final int Theme_AppCompat_Base_CompactMenu_Dialog = 2131427395;
    public static final int Theme_AppCompat_CompactMenu = 2131427396;
    public static final int Theme_AppCompat_CompactMenu_Dialog = 2131427397;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131427398;
    public static final int Theme_AppCompat_Light = 2131427399;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131427400;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131427401;
    public static final int Theme_Base = 2131427402;
    public static final int Theme_Base_AppCompat = 2131427403;
    /**
     * From here, declaration order and value order differ. DialogWhenLarge is 2131427406, while
     * the two FixedSize entries below are 2131427404 and 2131427405.
     */
    public static final int Theme_Base_AppCompat_DialogWhenLarge = 2131427406;
    /**
     * 2131427495 is far above its neighbours. Together with the Light form at 2131427496, these
     * are the two highest values in the class, one and two above fancy_dialog_animation.
     */
    public static final int Theme_Base_AppCompat_DialogWhenLarge_Base = 2131427495;
    public static final int Theme_Base_AppCompat_Dialog_FixedSize = 2131427404;
    public static final int Theme_Base_AppCompat_Dialog_Light_FixedSize = 2131427405;
    /**
     * The sequence picks up again at 2131427407 after the out-of-order entries above.
     */
    public static final int Theme_Base_AppCompat_Light = 2131427407;
    public static final int Theme_Base_AppCompat_Light_DarkActionBar = 2131427408;
    public static final int Theme_Base_AppCompat_Light_DialogWhenLarge = 2131427409;
    public static final int Theme_Base_AppCompat_Light_DialogWhenLarge_Base = 2131427496;
    /**
     * This is the last Theme value, 2131427410. The next value, WC at 2131427414, leaves three
     * numbers unused between them.
     */
    public static final int Theme_Base_Light = 2131427410;
    /**
     * WC and WcFp, at 2131427414 and 2131427415, come just before the Widget run. Upper-case C
     * sorts before lower-case c and i, which puts WC first by name.
     */
    public static final int WC = 2131427414;
    public static final int WcFp = 2131427415;
    /**
     * Widget values run one apart from 2131427416 through 2131427493, in declaration order.
     */
    public static final int Widget_AppCompat_ActionBar = 2131427416;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131427417;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131427418;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131427419;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131427420;
    public static final int Widget_AppCompat_ActionButton = 2131427421;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131427422;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131427423;
    public static final int Widget_AppCompat_ActionMode = 2131427424;
    public static final int Widget_AppCompat_ActivityChooserView = 2131427425;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131427426;
    /**
     * The Base widget forms repeat the names above with a Base segment added and continue the
     * count at 2131427427.
     */
    public static final int Widget_AppCompat_Base_ActionBar = 2131427427;
    public static final int Widget_AppCompat_Base_ActionBar_Solid = 2131427428;
    public static final int Widget_AppCompat_Base_ActionBar_TabBar = 2131427429;
    public static final int Widget_AppCompat_Base_ActionBar_TabText = 2131427430;
    public static final int Widget_AppCompat_Base_ActionBar_TabView = 2131427431;
    public static final int Widget_AppCompat_Base_ActionButton = 2131427432;
    public static final int Widget_AppCompat_Base_ActionButton_CloseMode = 2131427433;
    public static final int Widget_AppCompat_Base_ActionButton_Overflow = 2131427434;
    public static final int Widget_AppCompat_Base_ActionMode = 2131427435;
    public static final int Widget_AppCompat_Base_ActivityChooserView = 2131427436;
    public static final int Widget_AppCompat_Base_AutoCompleteTextView = 2131427437;
    public static final int Widget_AppCompat_Base_DropDownItem_Spinner = 2131427438;
    public static final int Widget_AppCompat_Base_ListPopupWindow = 2131427439;
    public static final int Widget_AppCompat_Base_ListView_DropDown = 2131427440;
    public static final int Widget_AppCompat_Base_ListView_Menu = 2131427441;
    public static final int Widget_AppCompat_Base_PopupMenu = 2131427442;
    public static final int Widget_AppCompat_Base_ProgressBar = 2131427443;
    public static final int Widget_AppCompat_Base_ProgressBar_Horizontal = 2131427444;
    public static final int Widget_AppCompat_Base_Spinner = 2131427445;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131427446;
    /**
     * In the Light widget forms, each Inverse variant sits right after its plain form, for example
     * ActionBar_Solid at 2131427448 and ActionBar_Solid_Inverse at 2131427449.
     */
    public static final int Widget_AppCompat_Light_ActionBar = 2131427447;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131427448;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131427449;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131427450;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131427451;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131427452;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131427453;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131427454;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131427455;
    public static final int Widget_AppCompat_Light_ActionButton = 2131427456;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131427457;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131427458;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131427459;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131427460;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131427461;
    /**
     * The Light Base forms repeat that layout, starting at 2131427462.
     */
    public static final int Widget_AppCompat_Light_Base_ActionBar = 2131427462;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid = 2131427463;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 2131427464;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar = 2131427465;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 2131427466;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText = 2131427467;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 2131427468;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView = 2131427469;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 2131427470;
    public static final int Widget_AppCompat_Light_Base_ActionButton = 2131427471;
    public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 2131427472;
    public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow = 2131427473;
    public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse = 2131427474;
    public static final int Widget_AppCompat_Light_Base_ActivityChooserView = 2131427475;
    public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView = 2131427476;
    public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 2131427477;
    public static final int Widget_AppCompat_Light_Base_ListPopupWindow = 2131427478;
    public static final int Widget_AppCompat_Light_Base_ListView_DropDown = 2131427479;
    public static final int Widget_AppCompat_Light_Base_PopupMenu = 2131427480;
    public static final int Widget_AppCompat_Light_Base_Spinner = 2131427481;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131427482;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131427483;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131427484;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131427485;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131427486;
    /**
     * The remaining non-Light widgets follow the Light block because "Light" sorts before "List",
     * and they continue the count at 2131427487.
     */
    public static final int Widget_AppCompat_ListPopupWindow = 2131427487;
    public static final int Widget_AppCompat_ListView_DropDown = 2131427488;
    public static final int Widget_AppCompat_ListView_Menu = 2131427489;
    public static final int Widget_AppCompat_PopupMenu = 2131427490;
    /**
     * ProgressBar and ProgressBar_Horizontal sit one apart, at 2131427491 and 2131427492, the same
     * spacing as their Base forms at 2131427443 and 2131427444.
     */
    public static final int Widget_AppCompat_ProgressBar = 2131427491;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131427492;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131427493;
    /**
     * Names are listed in ASCII order, so this lower-case name comes last even though its value,
     * 2131427494, is not the highest.
     */
    public static final int fancy_dialog_animation = 2131427494;

    static {
        // Runs once when the class is initialized; this is the only assignment FancyDialogTheme
        // may receive.
        FancyDialogTheme = 2131427339;
    }

    /**
     * A public no-argument constructor; an instance carries nothing, because every member is
     * static.
     */
    public StyleResources() {
    }
}
