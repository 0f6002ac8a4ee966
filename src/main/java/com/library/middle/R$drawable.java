/*
 * Maps drawable resource names to the fixed int identifiers that Android resource lookups take in
 * place of names. Every field is a public static final int, so callers read it directly, with no
 * state shared at run time and no call order to keep.
 */
package com.library.middle;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so its members are reached only through the class name.
 */
public final class R$drawable {
  /**
   * Each value follows the Android 0xPPTTEEEE resource id layout: the high byte 0x7f is the
   * application package, the next byte 0x08 is the resource type shared by every field here, and
   * the low 16 bits are the entry index, so 0x7f080007 is entry 7 of that type. Because each field
   * is a constant expression, javac copies the number into every class that reads it, and a class
   * compiled against an older value keeps that old number until it is recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * Values rise in the same order as the names sort, one step apart inside this run, so 0x7f080007
   * is followed here by 0x7f080008.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  public static final int abc_vector_test = 0x7f080055;

  /**
   * The sequence skips from 0x7f080055 to 0x7f080057, so entry indexes are not contiguous. Never
   * derive one identifier from another by adding an offset. Refer to each field by name.
   */
  public static final int avd_hide_password = 0x7f080057;

  public static final int avd_show_password = 0x7f080058;

  /**
   * A second jump, from 0x7f080058 to 0x7f08006b, shows that gaps can be many entries wide, not
   * just one.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08006b;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08006c;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08006d;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08006e;

  public static final int btn_radio_off_mtrl = 0x7f08006f;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080070;

  public static final int btn_radio_on_mtrl = 0x7f080071;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080072;

  public static final int design_fab_background = 0x7f080075;

  public static final int design_ic_visibility = 0x7f080076;

  public static final int design_ic_visibility_off = 0x7f080077;

  public static final int design_password_eye = 0x7f080078;

  public static final int design_snackbar_background = 0x7f080079;

  public static final int dialog_base_bg = 0x7f08007a;

  public static final int dialog_base_permissions_btn_1 = 0x7f08007b;

  public static final int dialog_base_permissions_btn_2 = 0x7f08007c;

  /**
   * These eight ic_base entries run without gaps from 0x7f0800f8 to 0x7f0800ff. Code that walks
   * them by arithmetic would still rely on a layout this class does not promise to keep.
   */
  public static final int ic_base_aac = 0x7f0800f8;

  public static final int ic_base_error = 0x7f0800f9;

  public static final int ic_base_ftarn = 0x7f0800fa;

  public static final int ic_base_m4a = 0x7f0800fb;

  public static final int ic_base_mp3 = 0x7f0800fc;

  public static final int ic_base_ogg = 0x7f0800fd;

  public static final int ic_base_uin = 0x7f0800fe;

  public static final int ic_base_wav = 0x7f0800ff;

  public static final int ic_clock_black_24dp = 0x7f080106;

  public static final int ic_keyboard_black_24dp = 0x7f08010c;

  public static final int ic_m3_chip_check = 0x7f080111;

  public static final int ic_m3_chip_checked_circle = 0x7f080112;

  public static final int ic_m3_chip_close = 0x7f080113;

  public static final int ic_mtrl_checked_circle = 0x7f080114;

  public static final int ic_mtrl_chip_checked_black = 0x7f080115;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080116;

  public static final int ic_mtrl_chip_close_circle = 0x7f080117;

  /**
   * Here the index jumps from 0x7f080117 to 0x7f08020e. Any table that stores these ids as array
   * offsets would need more than 0x200 slots and would sit mostly empty, so keying by the full int
   * value works better.
   */
  public static final int m3_appbar_background = 0x7f08020e;

  public static final int m3_popupmenu_background_overlay = 0x7f08020f;

  public static final int m3_radiobutton_ripple = 0x7f080210;

  public static final int m3_selection_control_ripple = 0x7f080211;

  public static final int m3_tabs_background = 0x7f080212;

  public static final int m3_tabs_line_indicator = 0x7f080213;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080214;

  public static final int m3_tabs_transparent_background = 0x7f080215;

  public static final int material_cursor_drawable = 0x7f080216;

  public static final int material_ic_calendar_black_24dp = 0x7f080217;

  public static final int material_ic_clear_black_24dp = 0x7f080218;

  public static final int material_ic_edit_black_24dp = 0x7f080219;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08021a;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08021b;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08021c;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08021d;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08021e;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08021f;

  public static final int mtrl_dialog_background = 0x7f080222;

  public static final int mtrl_dropdown_arrow = 0x7f080223;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080224;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080225;

  public static final int mtrl_ic_cancel = 0x7f080226;

  public static final int mtrl_ic_error = 0x7f080227;

  public static final int mtrl_navigation_bar_item_background = 0x7f080228;

  public static final int mtrl_popupmenu_background = 0x7f080229;

  public static final int mtrl_popupmenu_background_overlay = 0x7f08022a;

  public static final int mtrl_tabs_default_indicator = 0x7f08022b;

  public static final int navigation_empty_icon = 0x7f08022c;

  public static final int notification_action_background = 0x7f08022d;

  public static final int notification_bg = 0x7f08022e;

  public static final int notification_bg_low = 0x7f08022f;

  public static final int notification_bg_low_normal = 0x7f080230;

  public static final int notification_bg_low_pressed = 0x7f080231;

  public static final int notification_bg_normal = 0x7f080232;

  public static final int notification_bg_normal_pressed = 0x7f080233;

  public static final int notification_icon_background = 0x7f080234;

  public static final int notification_template_icon_bg = 0x7f080235;

  public static final int notification_template_icon_low_bg = 0x7f080236;

  public static final int notification_tile_bg = 0x7f080237;

  public static final int notify_panel_notification_icon_bg = 0x7f080238;

  /**
   * The identifiers are distinct within this type, so any one of them can serve as a map key or
   * switch label without colliding with another drawable field here.
   */
  public static final int shape_base_dialog_bg = 0x7f080286;

  public static final int shape_base_round_search = 0x7f080287;

  public static final int shape_base_toast_bg_gray = 0x7f080288;

  public static final int test_custom_background = 0x7f0802cb;

  public static final int test_level_drawable = 0x7f0802cc;

  public static final int tooltip_frame_dark = 0x7f0802d0;

  public static final int tooltip_frame_light = 0x7f0802d1;

  public static final int utils_toast_bg = 0x7f08036a;

  /**
   * This is the largest value in the class, 0x7f0803dc, which is entry index 988, and it still
   * fits well within the 16-bit entry range of 0 to 65535.
   */
  public static final int vtb_permission_description_popup_bg = 0x7f0803dc;

  /**
   * This private constructor replaces the implicit public one, which is what stops any code
   * outside the class from creating an instance that would carry no state of its own.
   */
  private R$drawable() {
  }
}
