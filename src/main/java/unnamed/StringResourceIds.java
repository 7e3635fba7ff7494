/*
 * Holds integer IDs for string resources, one static field per resource name; nothing here reads
 * or resolves them.
 */
package unnamed;

public final class StringResourceIds {
    /**
     * The 27 abc_ entries are consecutive IDs from 2131951639 to 2131951665, one per field.
     */
    public static int abc_action_bar_home_description = 2131951639;
    public static int abc_action_bar_up_description = 2131951640;
    public static int abc_action_menu_overflow_description = 2131951641;
    public static int abc_action_mode_done = 2131951642;
    public static int abc_activity_chooser_view_see_all = 2131951643;
    public static int abc_activitychooserview_choose_application = 2131951644;
    public static int abc_capital_off = 2131951645;
    public static int abc_capital_on = 2131951646;
    public static int abc_menu_alt_shortcut_label = 2131951647;
    public static int abc_menu_ctrl_shortcut_label = 2131951648;
    public static int abc_menu_delete_shortcut_label = 2131951649;
    public static int abc_menu_enter_shortcut_label = 2131951650;
    public static int abc_menu_function_shortcut_label = 2131951651;
    public static int abc_menu_meta_shortcut_label = 2131951652;
    public static int abc_menu_shift_shortcut_label = 2131951653;
    public static int abc_menu_space_shortcut_label = 2131951654;
    public static int abc_menu_sym_shortcut_label = 2131951655;
    public static int abc_prepend_shortcut_label = 2131951656;
    public static int abc_search_hint = 2131951657;
    public static int abc_searchview_description_clear = 2131951658;
    public static int abc_searchview_description_query = 2131951659;
    public static int abc_searchview_description_search = 2131951660;
    public static int abc_searchview_description_submit = 2131951661;
    public static int abc_searchview_description_voice = 2131951662;
    public static int abc_shareactionprovider_share_with = 2131951663;
    public static int abc_shareactionprovider_share_with_application = 2131951664;
    public static int abc_toolbar_collapse_description = 2131951665;
    /**
     * The three permission_ entries are consecutive with each other; they and the last two IDs are
     * not contiguous with the abc_ block or with each other.
     */
    public static int permission_not_available_message = 2131952589;
    public static int permission_not_available_open_settings_option = 2131952590;
    public static int permission_not_available_title = 2131952591;
    public static int search_menu_title = 2131952725;
    public static int status_bar_notification_info_overflow = 2131952759;

    /**
     * Private constructor keeps instances from being created outside the class.
     */
    private StringResourceIds() {
    }

}
