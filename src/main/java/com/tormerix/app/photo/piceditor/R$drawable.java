/*
 * Maps each drawable name to a fixed int identifier, with one public static final int field per
 * name and no logic at all. The values start at 2131165190 on the first field and rise by exactly
 * one per field in declaration order, ending at 2131165742, which makes 553 distinct ids with no
 * gaps or repeats. Ids of this kind are the numbers Android resource lookups such as
 * Resources.getDrawable accept in place of a name. Because every initialiser is a constant
 * expression, the Java compiler copies each value into any class that reads it, so readers never
 * load this class just to get a number.
 */
package com.tormerix.app.photo.piceditor;

/**
 * Being final, the class cannot be subclassed, so no subtype can add or hide an id. Every field is
 * static, so the fields are read through the class name and no instance is ever needed.
 */
public final class R$drawable
{
    /**
     * The constructor is public and empty, so any code can create an instance, but an instance
     * gives nothing the static fields do not already give.
     */
    public R$drawable()
    {
    }

    /**
     * First field and the base of the whole run: any later field equals 2131165190 plus its
     * distance in positions from here. For example, abc_ic_star_black_16dp sits 31 fields further
     * down and therefore holds 2131165221.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    /**
     * Because these are compile-time constants, a class compiled against an older value keeps that
     * old number even after this file changes. An id edited here alone no longer matches what
     * already-built callers pass, so everything that reads these fields has to be rebuilt
     * together.
     */
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * The _000 and _015 names get neighbouring ids, 2131165194 and 2131165195. Nothing in this
     * class ties one to the other beyond that adjacency, so each one has to be referenced by its
     * own field.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
    public static final int abc_btn_colored_material = 2131165196;
    public static final int abc_btn_default_mtrl_shape = 2131165197;
    public static final int abc_btn_radio_material = 2131165198;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;
    /**
     * The digit suffixes are compared as text, not as numbers. Here _00001 gets 2131165201 and
     * _00012 gets 2131165202, and that only agrees with numeric order because both suffixes are
     * padded to the same width.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;
    public static final int abc_cab_background_internal_bg = 2131165203;
    public static final int abc_cab_background_top_material = 2131165204;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165205;
    public static final int abc_control_background_material = 2131165206;
    public static final int abc_dialog_material_background = 2131165207;
    public static final int abc_edit_text_material = 2131165208;
    public static final int abc_ic_ab_back_material = 2131165209;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;
    public static final int abc_ic_clear_material = 2131165211;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;
    public static final int abc_ic_go_search_api_material = 2131165213;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;
    public static final int abc_ic_menu_overflow_material = 2131165216;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;
    public static final int abc_ic_search_api_material = 2131165220;
    public static final int abc_ic_star_black_16dp = 2131165221;
    public static final int abc_ic_star_black_36dp = 2131165222;
    public static final int abc_ic_star_black_48dp = 2131165223;
    /**
     * The half-star ids 2131165224 to 2131165226 follow straight after the full-star trio ending
     * at 2131165223, because "star_b" sorts before "star_h". Size and fill variants therefore come
     * out grouped by fill first and by size second.
     */
    public static final int abc_ic_star_half_black_16dp = 2131165224;
    public static final int abc_ic_star_half_black_36dp = 2131165225;
    public static final int abc_ic_star_half_black_48dp = 2131165226;
    public static final int abc_ic_voice_search_api_material = 2131165227;
    public static final int abc_item_background_holo_dark = 2131165228;
    public static final int abc_item_background_holo_light = 2131165229;
    public static final int abc_list_divider_material = 2131165230;
    public static final int abc_list_divider_mtrl_alpha = 2131165231;
    public static final int abc_list_focused_holo = 2131165232;
    public static final int abc_list_longpressed_holo = 2131165233;
    public static final int abc_list_pressed_holo_dark = 2131165234;
    public static final int abc_list_pressed_holo_light = 2131165235;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165236;
    public static final int abc_list_selector_background_transition_holo_light = 2131165237;
    public static final int abc_list_selector_disabled_holo_dark = 2131165238;
    public static final int abc_list_selector_disabled_holo_light = 2131165239;
    public static final int abc_list_selector_holo_dark = 2131165240;
    public static final int abc_list_selector_holo_light = 2131165241;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165242;
    public static final int abc_popup_background_mtrl_mult = 2131165243;
    public static final int abc_ratingbar_indicator_material = 2131165244;
    public static final int abc_ratingbar_material = 2131165245;
    public static final int abc_ratingbar_small_material = 2131165246;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165247;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165248;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165249;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165250;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165251;
    public static final int abc_seekbar_thumb_material = 2131165252;
    public static final int abc_seekbar_tick_mark_material = 2131165253;
    public static final int abc_seekbar_track_material = 2131165254;
    public static final int abc_spinner_mtrl_am_alpha = 2131165255;
    public static final int abc_spinner_textfield_background_material = 2131165256;
    public static final int abc_switch_thumb_material = 2131165257;
    public static final int abc_switch_track_mtrl_alpha = 2131165258;
    public static final int abc_tab_indicator_material = 2131165259;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165260;
    public static final int abc_text_cursor_material = 2131165261;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165262;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165263;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165267;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165268;
    public static final int abc_textfield_default_mtrl_alpha = 2131165269;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_material = 2131165272;
    /**
     * Last abc_ entry, at 2131165273, which closes a run of 84 ids that began at 2131165190. The
     * next field carries on at 2131165274 with no gap, so a different prefix does not start a new
     * numbering range.
     */
    public static final int abc_vector_test = 2131165273;
    public static final int ad_topic_item_bg = 2131165274;
    public static final int appdownloader_action_bg = 2131165275;
    public static final int appdownloader_ad_detail_download_progress = 2131165276;
    public static final int appdownloader_detail_download_progress_bar_horizontal = 2131165277;
    public static final int appdownloader_detail_download_success_bg = 2131165278;
    public static final int appdownloader_download_progress_bar_horizontal = 2131165279;
    public static final int appdownloader_download_progress_bar_horizontal_night = 2131165280;
    /**
     * The hide and show variants are two unrelated constants, 2131165281 and 2131165282. Switching
     * between them means choosing a different field; no flag or offset inside this class turns one
     * into the other.
     */
    public static final int avd_hide_password = 2131165281;
    public static final int avd_show_password = 2131165282;
    /**
     * The three back names take 2131165283, 2131165284 and 2131165285. The bare name comes first
     * because a name sorts before any longer name that starts with it.
     */
    public static final int back = 2131165283;
    public static final int back_normal = 2131165284;
    public static final int back_pressed = 2131165285;
    public static final int background_circle = 2131165286;
    public static final int bg_add = 2131165287;
    public static final int bg_blur = 2131165288;
    public static final int bg_btn_privacy_unuse = 2131165289;
    public static final int bg_color = 2131165290;
    public static final int bg_gradient_top = 2131165291;
    public static final int bg_none = 2131165292;
    public static final int bg_privacy = 2131165293;
    public static final int bg_rate_feedback_ground_bule = 2131165294;
    public static final int bg_rate_shape_rounded = 2131165295;
    public static final int blackimg = 2131165296;
    public static final int bm_online_shadow_alpha_seekbar = 2131165297;
    public static final int bm_online_shadow_alpha_seekbar_color = 2131165298;
    /**
     * Shows that an underscore sorts before a lowercase letter. btn_download gets 2131165299,
     * btn_download_big gets 2131165300, and btn_downloaded comes only after both at 2131165301,
     * because the character after "download" is '_' in one name and 'e' in the other.
     */
    public static final int btn_download = 2131165299;
    public static final int btn_download_big = 2131165300;
    public static final int btn_downloaded = 2131165301;
    public static final int btn_shape_gradient = 2131165302;
    public static final int btn_splash_change_selector = 2131165303;
    public static final int bucket_divider = 2131165304;
    public static final int button = 2131165305;
    public static final int collage_ratio = 2131165306;
    public static final int collage_select_bg = 2131165307;
    public static final int collage_sticker_item_banner_root_bg = 2131165308;
    public static final int design_bottom_navigation_item_background = 2131165309;
    public static final int design_fab_background = 2131165310;
    public static final int design_ic_visibility = 2131165311;
    public static final int design_ic_visibility_off = 2131165312;
    public static final int design_password_eye = 2131165313;
    public static final int design_snackbar_background = 2131165314;
    public static final int free_collage_border_crude_btn = 2131165315;
    public static final int free_collage_border_fine_btn = 2131165316;
    /**
     * The a and b variants for each freestyle button are adjacent, 2131165317 and 2131165318 for
     * the first pair. The xml_freestyle_ fields near the end of the class are separate ids with no
     * numeric link to these.
     */
    public static final int freestyle_bg_btn_a = 2131165317;
    public static final int freestyle_bg_btn_b = 2131165318;
    public static final int freestyle_picture_btn_a = 2131165319;
    public static final int freestyle_picture_btn_b = 2131165320;
    public static final int freestyle_random_btn_a = 2131165321;
    public static final int freestyle_random_btn_b = 2131165322;
    /**
     * The gdt_ entries fill 20 consecutive ids, 2131165323 through 2131165342. Within that run the
     * express_ names sit together only because they share the text "express_" after the prefix.
     */
    public static final int gdt_ic_back = 2131165323;
    public static final int gdt_ic_browse = 2131165324;
    public static final int gdt_ic_download = 2131165325;
    public static final int gdt_ic_enter_fullscreen = 2131165326;
    public static final int gdt_ic_exit_fullscreen = 2131165327;
    public static final int gdt_ic_express_back_to_port = 2131165328;
    public static final int gdt_ic_express_close = 2131165329;
    public static final int gdt_ic_express_enter_fullscreen = 2131165330;
    public static final int gdt_ic_express_pause = 2131165331;
    public static final int gdt_ic_express_play = 2131165332;
    public static final int gdt_ic_express_volume_off = 2131165333;
    public static final int gdt_ic_express_volume_on = 2131165334;
    public static final int gdt_ic_pause = 2131165335;
    public static final int gdt_ic_play = 2131165336;
    public static final int gdt_ic_progress_thumb_normal = 2131165337;
    public static final int gdt_ic_replay = 2131165338;
    public static final int gdt_ic_seekbar_background = 2131165339;
    public static final int gdt_ic_seekbar_progress = 2131165340;
    public static final int gdt_ic_volume_off = 2131165341;
    public static final int gdt_ic_volume_on = 2131165342;
    /**
     * The numbering does not reflect where a drawable is used or which module supplies it.
     * home_cell_item_apply_bg follows the last gdt_ id only because its name sorts next, taking
     * 2131165343.
     */
    public static final int home_cell_item_apply_bg = 2131165343;
    public static final int ic_launcher_background = 2131165344;
    public static final int ic_mtrl_chip_checked_black = 2131165345;
    public static final int ic_mtrl_chip_checked_circle = 2131165346;
    public static final int ic_mtrl_chip_close_circle = 2131165347;
    public static final int ic_privacy_permission = 2131165348;
    public static final int ic_privacy_safe = 2131165349;
    public static final int img_collage_drop_leftright = 2131165350;
    public static final int img_collage_drop_updown = 2131165351;
    public static final int img_collage_selected = 2131165352;
    public static final int img_curvebar_showeye = 2131165353;
    public static final int img_curvebar_showeye_press = 2131165354;
    public static final int img_masic_tips = 2131165355;
    public static final int img_preview_window_bg = 2131165356;
    public static final int img_reslockicon = 2131165357;
    public static final int img_splash_bottom = 2131165358;
    public static final int img_splash_center = 2131165359;
    public static final int img_splash_change = 2131165360;
    public static final int img_splash_change_press = 2131165361;
    /**
     * The three numbered style ids are contiguous, 2131165362 to 2131165364. This holds only
     * because the suffixes are single digits; a tenth style would sort between _1 and _2 and move
     * the later ids.
     */
    public static final int img_splash_style_1 = 2131165362;
    public static final int img_splash_style_2 = 2131165363;
    public static final int img_splash_style_3 = 2131165364;
    /**
     * The five editor names here hold 2131165365 to 2131165369. The xml_square_editor_ fields
     * further down list the same five names in the same order, so each pair differs by exactly
     * 366, for example crop at 2131165365 against 2131165731.
     */
    public static final int img_square_editor_crop = 2131165365;
    public static final int img_square_editor_hflip = 2131165366;
    public static final int img_square_editor_left = 2131165367;
    public static final int img_square_editor_right = 2131165368;
    public static final int img_square_editor_vflip = 2131165369;
    public static final int img_sticker_banner_placeholder = 2131165370;
    public static final int img_sticker_group_placeholder = 2131165371;
    public static final int img_stickerbar_morestore = 2131165372;
    public static final int img_stikcerbar_setting = 2131165373;
    public static final int img_text_close = 2131165374;
    public static final int img_tipswindow_slimbody = 2131165375;
    public static final int img_tipswindow_stretchleg = 2131165376;
    public static final int img_topbar_save = 2131165377;
    public static final int img_topsave_light_anim = 2131165378;
    /**
     * launch_activity_icon gets 2131165379 and launchicon gets 2131165380. After "launch" one name
     * has '_' and the other has 'i', and '_' comes first in character order.
     */
    public static final int launch_activity_icon = 2131165379;
    public static final int launchicon = 2131165380;
    public static final int libui_compare = 2131165381;
    public static final int libui_compare_press = 2131165382;
    public static final int libui_do_left_able = 2131165383;
    public static final int libui_do_left_disable = 2131165384;
    public static final int libui_do_right_able = 2131165385;
    public static final int libui_do_right_disable = 2131165386;
    public static final int libui_reset = 2131165387;
    public static final int libui_reset_sel = 2131165388;
    public static final int libui_shaper_apply_add = 2131165389;
    public static final int magnifier_view_bg = 2131165390;
    public static final int main_back = 2131165391;
    public static final int material_progress_h = 2131165392;
    /**
     * Each mosaic action pairs a plain id with a _select id directly after it, eraser at
     * 2131165393 and eraser_select at 2131165394. The xml_mosaic_ names near the end are separate
     * constants 328 positions later.
     */
    public static final int mosaic_eraser = 2131165393;
    public static final int mosaic_eraser_select = 2131165394;
    public static final int mosaic_redo = 2131165395;
    public static final int mosaic_redo_select = 2131165396;
    public static final int mosaic_undo = 2131165397;
    public static final int mosaic_undo_select = 2131165398;
    public static final int mtrl_snackbar_background = 2131165399;
    public static final int mtrl_tabs_default_indicator = 2131165400;
    public static final int navigation_empty_icon = 2131165401;
    public static final int new_point = 2131165402;
    /**
     * none gets 2131165403, while bg_none and tx_none hold 2131165292 and 2131165650. Equal
     * suffixes under different prefixes always yield different ids here, so none of these can
     * stand in for another.
     */
    public static final int none = 2131165403;
    public static final int notification_action_background = 2131165404;
    public static final int notification_bg = 2131165405;
    public static final int notification_bg_low = 2131165406;
    public static final int notification_bg_low_normal = 2131165407;
    public static final int notification_bg_low_pressed = 2131165408;
    public static final int notification_bg_normal = 2131165409;
    public static final int notification_bg_normal_pressed = 2131165410;
    public static final int notification_icon_background = 2131165411;
    public static final int notification_template_icon_bg = 2131165412;
    public static final int notification_template_icon_low_bg = 2131165413;
    public static final int notification_tile_bg = 2131165414;
    public static final int notify_panel_notification_icon_bg = 2131165415;
    /**
     * The dialog icon numbered 4 is filed under the p_ prefix at 2131165416, away from the icons 0
     * to 3 at 2131165434 to 2131165437. Counting up by one from process_dlg_icon_0 therefore never
     * reaches it.
     */
    public static final int p_process_dlg_icon_4 = 2131165416;
    public static final int photo_gallery_item_select_bg = 2131165417;
    public static final int photo_item_delete = 2131165418;
    public static final int photo_item_select = 2131165419;
    public static final int photo_item_selected = 2131165420;
    public static final int photo_select = 2131165421;
    public static final int photo_unselect = 2131165422;
    public static final int point_mosaic_path_1 = 2131165423;
    public static final int point_mosaic_path_2 = 2131165424;
    public static final int pp_app_back = 2131165425;
    public static final int pp_app_back_press = 2131165426;
    public static final int pp_app_bottombar_back = 2131165427;
    public static final int pp_app_bottombar_back_press = 2131165428;
    public static final int pp_app_bottombar_blur4 = 2131165429;
    public static final int pp_app_bottombar_none = 2131165430;
    public static final int pp_background_color_select_bg = 2131165431;
    public static final int pp_bottombar_checked = 2131165432;
    public static final int process_dlg_anim = 2131165433;
    /**
     * The icons 0 to 3 run contiguously from 2131165434. Taking process_dlg_icon_0 plus n gives
     * icon n only for n from 0 to 3; at n = 4 the result, 2131165438, is progress_custom_bg.
     */
    public static final int process_dlg_icon_0 = 2131165434;
    public static final int process_dlg_icon_1 = 2131165435;
    public static final int process_dlg_icon_2 = 2131165436;
    public static final int process_dlg_icon_3 = 2131165437;
    public static final int progress_custom_bg = 2131165438;
    public static final int rate_arrow_head = 2131165439;
    public static final int rate_close = 2131165440;
    public static final int rate_hand = 2131165441;
    public static final int rate_top_img = 2131165442;
    /**
     * The checked and unchecked star ids are neighbours, 2131165443 and 2131165444, because
     * "checked" sorts before "unchecked". The pair has no relation in code beyond that.
     */
    public static final int rate_view_dialog_star_checked = 2131165443;
    public static final int rate_view_dialog_star_unchecked = 2131165444;
    public static final int read_point = 2131165445;
    public static final int recommend_templet_select_bg = 2131165446;
    public static final int rs_download = 2131165447;
    public static final int rs_img_item_override_select = 2131165448;
    public static final int rs_img_item_select = 2131165449;
    public static final int rs_imglike = 2131165450;
    public static final int rs_imgnew = 2131165451;
    /**
     * rs_res_tranparent holds 2131165452, and st_res_tranparent further down holds 2131165500. The
     * shared spelling of the suffix gives them no shared value, and the name is used exactly as
     * written.
     */
    public static final int rs_res_tranparent = 2131165452;
    public static final int seekbar1_thumb = 2131165453;
    public static final int seekbar1_thumb_pressed = 2131165454;
    public static final int seekbar_thumb_bg = 2131165455;
    public static final int shadow_corner = 2131165456;
    public static final int shadow_img = 2131165457;
    public static final int shadow_inner = 2131165458;
    public static final int shadow_outer = 2131165459;
    public static final int shape_adapter_item_select = 2131165460;
    public static final int shape_gradient = 2131165461;
    public static final int shape_rect_curve_btn_blue = 2131165462;
    public static final int shape_rect_curve_btn_green = 2131165463;
    public static final int shape_rect_curve_btn_red = 2131165464;
    public static final int shape_rect_curve_btn_rgb = 2131165465;
    public static final int shape_rect_curve_btn_select = 2131165466;
    public static final int shape_rect_curve_img_titlebg = 2131165467;
    public static final int shape_rect_tips_btn_ok = 2131165468;
    public static final int shape_rect_tips_btn_ok_press = 2131165469;
    public static final int single_filter = 2131165470;
    public static final int single_hflip = 2131165471;
    public static final int single_left = 2131165472;
    public static final int single_right = 2131165473;
    public static final int single_vflip = 2131165474;
    public static final int slim_canvas_white = 2131165475;
    /**
     * Each splash number is followed straight away by its _press variant, splash_4 at 2131165476
     * and splash_4_press at 2131165477. A name always sorts just before its own extension when no
     * other name falls between them.
     */
    public static final int splash_4 = 2131165476;
    public static final int splash_4_press = 2131165477;
    public static final int splash_5 = 2131165478;
    public static final int splash_5_press = 2131165479;
    public static final int splash_6 = 2131165480;
    public static final int splash_6_press = 2131165481;
    public static final int splash_c1 = 2131165482;
    public static final int splash_c2 = 2131165483;
    public static final int splash_i1 = 2131165484;
    public static final int splash_i2 = 2131165485;
    public static final int splash_s1 = 2131165486;
    public static final int splash_s2 = 2131165487;
    public static final int square_editor_blur = 2131165488;
    public static final int square_select_photo = 2131165489;
    /**
     * The st_ names come before start_text_bg at 2131165502 and before stback_new_version at
     * 2131165503, because '_' sorts ahead of 'a' and 'b'. So the names that begin with "st" are
     * split into separate runs rather than one block.
     */
    public static final int st_btn_back_new_version = 2131165490;
    public static final int st_custom_tab_indicator = 2131165491;
    public static final int st_custom_tab_indicator_divider = 2131165492;
    public static final int st_custom_tab_indicator_selected = 2131165493;
    public static final int st_custom_tab_indicator_selected_focused = 2131165494;
    public static final int st_custom_tab_indicator_selected_pressed = 2131165495;
    public static final int st_custom_tab_indicator_unselected = 2131165496;
    public static final int st_custom_tab_indicator_unselected_focused = 2131165497;
    public static final int st_custom_tab_indicator_unselected_pressed = 2131165498;
    public static final int st_img_gradient_change = 2131165499;
    public static final int st_res_tranparent = 2131165500;
    public static final int st_scale_rotate = 2131165501;
    public static final int start_text_bg = 2131165502;
    public static final int stback_new_version = 2131165503;
    public static final int stback_new_version_press = 2131165504;
    public static final int sticker_store = 2131165505;
    public static final int sticker_tab_background = 2131165506;
    public static final int ststicker_del = 2131165507;
    public static final int ststicker_zoom = 2131165508;
    /**
     * Text ordering puts _10 and _11 at 2131165509 and 2131165510, ahead of _5 at 2131165511, with
     * _6 to _9 following up to 2131165515. Stepping through these ids by adding one visits the
     * icons in the order 10, 11, 5, 6, 7, 8, 9.
     */
    public static final int su_process_dlg_icon_10 = 2131165509;
    public static final int su_process_dlg_icon_11 = 2131165510;
    public static final int su_process_dlg_icon_5 = 2131165511;
    public static final int su_process_dlg_icon_6 = 2131165512;
    public static final int su_process_dlg_icon_7 = 2131165513;
    public static final int su_process_dlg_icon_8 = 2131165514;
    public static final int su_process_dlg_icon_9 = 2131165515;
    public static final int switch_track = 2131165516;
    public static final int template_download_btn_bg = 2131165517;
    public static final int template_more = 2131165518;
    public static final int templet_add = 2131165519;
    public static final int templet_cancel = 2131165520;
    public static final int templet_download_dialog_head = 2131165521;
    public static final int templet_download_tip = 2131165522;
    public static final int templet_progress_second_bg = 2131165523;
    public static final int text_done = 2131165524;
    public static final int text_done_press = 2131165525;
    public static final int tooltip_frame_dark = 2131165526;
    public static final int tooltip_frame_light = 2131165527;
    public static final int top_appbar_shadow = 2131165528;
    public static final int top_back = 2131165529;
    public static final int top_back_bg = 2131165530;
    public static final int top_back_press = 2131165531;
    public static final int top_cancel = 2131165532;
    /**
     * top_cancel_sel at 2131165533 sits directly before top_ok at 2131165534. Each _sel id follows
     * its base name, but a base name never follows its _sel id.
     */
    public static final int top_cancel_sel = 2131165533;
    public static final int top_ok = 2131165534;
    public static final int top_ok_sel = 2131165535;
    public static final int top_photo_bg = 2131165536;
    public static final int top_share = 2131165537;
    public static final int top_share_app = 2131165538;
    public static final int top_share_bg = 2131165539;
    public static final int top_share_press = 2131165540;
    public static final int track_color_selector = 2131165541;
    public static final int tri_loading = 2131165542;
    /**
     * First of the tt_ entries, which form the longest single-prefix run: 100 consecutive ids from
     * 2131165543 through 2131165642.
     */
    public static final int tt_ad_backup_bk = 2131165543;
    public static final int tt_ad_backup_bk2 = 2131165544;
    public static final int tt_ad_cover_btn_begin_bg = 2131165545;
    public static final int tt_ad_cover_btn_draw_begin_bg = 2131165546;
    public static final int tt_ad_download_progress_bar_horizontal = 2131165547;
    public static final int tt_ad_logo = 2131165548;
    public static final int tt_ad_logo_background = 2131165549;
    public static final int tt_ad_logo_reward_full = 2131165550;
    public static final int tt_ad_logo_small = 2131165551;
    public static final int tt_ad_skip_btn_bg = 2131165552;
    public static final int tt_back_video = 2131165553;
    public static final int tt_backup_btn_1 = 2131165554;
    public static final int tt_backup_btn_2 = 2131165555;
    public static final int tt_browser_download_selector = 2131165556;
    public static final int tt_browser_progress_style = 2131165557;
    public static final int tt_circle_solid_mian = 2131165558;
    public static final int tt_close_move_detail = 2131165559;
    public static final int tt_close_move_details_normal = 2131165560;
    public static final int tt_close_move_details_pressed = 2131165561;
    public static final int tt_comment_tv = 2131165562;
    public static final int tt_custom_dialog_bg = 2131165563;
    public static final int tt_detail_video_btn_bg = 2131165564;
    /**
     * The names spelled "seletor" and "cancle" are used exactly as written. A lookup by name,
     * rather than through these fields, would have to match that spelling character for character.
     */
    public static final int tt_dislike_bottom_seletor = 2131165565;
    public static final int tt_dislike_cancle_bg_selector = 2131165566;
    public static final int tt_dislike_dialog_bg = 2131165567;
    public static final int tt_dislike_icon = 2131165568;
    public static final int tt_dislike_icon2 = 2131165569;
    public static final int tt_dislike_middle_seletor = 2131165570;
    public static final int tt_dislike_son_tag = 2131165571;
    public static final int tt_dislike_top_bg = 2131165572;
    public static final int tt_dislike_top_seletor = 2131165573;
    public static final int tt_download_corner_bg = 2131165574;
    public static final int tt_draw_back_bg = 2131165575;
    public static final int tt_enlarge_video = 2131165576;
    public static final int tt_forward_video = 2131165577;
    public static final int tt_install_bk = 2131165578;
    public static final int tt_install_btn_bk = 2131165579;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 2131165580;
    public static final int tt_leftbackicon_selector = 2131165581;
    public static final int tt_leftbackicon_selector_for_dark = 2131165582;
    public static final int tt_lefterbackicon_titlebar = 2131165583;
    public static final int tt_lefterbackicon_titlebar_for_dark = 2131165584;
    public static final int tt_lefterbackicon_titlebar_press = 2131165585;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131165586;
    public static final int tt_mute = 2131165587;
    public static final int tt_mute_btn_bg = 2131165588;
    public static final int tt_new_pause_video = 2131165589;
    public static final int tt_new_pause_video_press = 2131165590;
    public static final int tt_new_play_video = 2131165591;
    public static final int tt_normalscreen_loading = 2131165592;
    public static final int tt_play_movebar_textpage = 2131165593;
    public static final int tt_playable_btn_bk = 2131165594;
    public static final int tt_playable_l_logo = 2131165595;
    public static final int tt_playable_progress_style = 2131165596;
    public static final int tt_refreshing_video_textpage = 2131165597;
    public static final int tt_refreshing_video_textpage_normal = 2131165598;
    public static final int tt_refreshing_video_textpage_pressed = 2131165599;
    public static final int tt_reward_countdown_bg = 2131165600;
    public static final int tt_reward_dislike_icon = 2131165601;
    public static final int tt_reward_full_new_bar_bg = 2131165602;
    public static final int tt_reward_full_new_bar_btn_bg = 2131165603;
    public static final int tt_reward_full_video_backup_btn_bg = 2131165604;
    public static final int tt_reward_video_download_btn_bg = 2131165605;
    public static final int tt_seek_progress = 2131165606;
    public static final int tt_seek_thumb = 2131165607;
    public static final int tt_seek_thumb_fullscreen = 2131165608;
    public static final int tt_seek_thumb_fullscreen_press = 2131165609;
    /**
     * The four fullscreen thumb names and the plain thumb names end up mixed by text order.
     * tt_seek_thumb is at 2131165607, then fullscreen, fullscreen_press and fullscreen_selector at
     * 2131165608 to 2131165610, then normal and press at 2131165611 and 2131165612.
     */
    public static final int tt_seek_thumb_fullscreen_selector = 2131165610;
    public static final int tt_seek_thumb_normal = 2131165611;
    public static final int tt_seek_thumb_press = 2131165612;
    public static final int tt_shadow_btn_back = 2131165613;
    public static final int tt_shadow_btn_back_withoutnight = 2131165614;
    public static final int tt_shadow_fullscreen_top = 2131165615;
    public static final int tt_shadow_lefterback_titlebar = 2131165616;
    public static final int tt_shadow_lefterback_titlebar_press = 2131165617;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131165618;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131165619;
    public static final int tt_shrink_fullscreen = 2131165620;
    public static final int tt_shrink_video = 2131165621;
    public static final int tt_skip_text_bg = 2131165622;
    public static final int tt_splash_mute = 2131165623;
    public static final int tt_splash_unmute = 2131165624;
    public static final int tt_star_empty_bg = 2131165625;
    public static final int tt_star_full_bg = 2131165626;
    public static final int tt_stop_movebar_textpage = 2131165627;
    public static final int tt_suggestion_logo = 2131165628;
    public static final int tt_titlebar_close_drawable = 2131165629;
    public static final int tt_titlebar_close_for_dark = 2131165630;
    public static final int tt_titlebar_close_press = 2131165631;
    public static final int tt_titlebar_close_press_for_dark = 2131165632;
    public static final int tt_titlebar_close_seletor = 2131165633;
    public static final int tt_titlebar_close_seletor_for_dark = 2131165634;
    public static final int tt_unmute = 2131165635;
    public static final int tt_video_black_desc_gradient = 2131165636;
    public static final int tt_video_close_drawable = 2131165637;
    public static final int tt_video_loading_progress_bar = 2131165638;
    public static final int tt_video_progress_drawable = 2131165639;
    public static final int tt_video_traffic_continue_play_bg = 2131165640;
    public static final int tt_white_lefterbackicon_titlebar = 2131165641;
    /**
     * Last tt_ entry at 2131165642, which closes the run of 100. The tx_ block starts on the next
     * id.
     */
    public static final int tt_white_lefterbackicon_titlebar_press = 2131165642;
    /**
     * The tx_ entries span 33 ids, 2131165643 through 2131165675. The spelling "mian" on the next
     * field is part of the name as declared and is not corrected anywhere in this class.
     */
    public static final int tx_basic_main_color = 2131165643;
    public static final int tx_basic_mian_bg_color = 2131165644;
    public static final int tx_basic_selector_color = 2131165645;
    public static final int tx_button_selector_basic_switch = 2131165646;
    public static final int tx_button_selector_basic_toor = 2131165647;
    public static final int tx_edit_ok_btn = 2131165648;
    public static final int tx_img_right = 2131165649;
    public static final int tx_none = 2131165650;
    /**
     * tx_off and tx_on take 2131165651 and 2131165652, and tx_pager_off and tx_pager_on repeat the
     * same adjacency at 2131165663 and 2131165664. In both cases "off" sorts before "on" because
     * 'f' precedes 'n'.
     */
    public static final int tx_off = 2131165651;
    public static final int tx_on = 2131165652;
    public static final int tx_online_basic_selector_color = 2131165653;
    public static final int tx_online_border_line = 2131165654;
    public static final int tx_online_font_download = 2131165655;
    public static final int tx_online_seekbar_black_color = 2131165656;
    public static final int tx_online_shadow_alpha_seekbar = 2131165657;
    public static final int tx_online_shadow_alpha_seekbar_color = 2131165658;
    public static final int tx_online_text_seekbar_button = 2131165659;
    public static final int tx_online_text_tool_bar_shape = 2131165660;
    public static final int tx_online_underline_buttom_offset = 2131165661;
    public static final int tx_online_underline_top_offset = 2131165662;
    public static final int tx_pager_off = 2131165663;
    public static final int tx_pager_on = 2131165664;
    public static final int tx_seekbar_white_color = 2131165665;
    public static final int tx_shadow_alpha_seekbar = 2131165666;
    public static final int tx_shadow_alpha_seekbar_color = 2131165667;
    public static final int tx_text_edit_bg = 2131165668;
    public static final int tx_text_edit_btn_nor = 2131165669;
    public static final int tx_text_edit_btn_pressed = 2131165670;
    public static final int tx_text_edit_normal = 2131165671;
    public static final int tx_text_seekbar_button = 2131165672;
    public static final int tx_text_tool_bar_shape = 2131165673;
    public static final int tx_underline_buttom_offset = 2131165674;
    public static final int tx_underline_top_offset = 2131165675;
    /**
     * The ucrop_ entries take 12 consecutive ids, 2131165676 through 2131165687. Both vector_
     * names and both loader names fall at the end of the run by text order.
     */
    public static final int ucrop_ic_angle = 2131165676;
    public static final int ucrop_ic_crop = 2131165677;
    public static final int ucrop_ic_cross = 2131165678;
    public static final int ucrop_ic_done = 2131165679;
    public static final int ucrop_ic_next = 2131165680;
    public static final int ucrop_ic_reset = 2131165681;
    public static final int ucrop_ic_rotate = 2131165682;
    public static final int ucrop_ic_scale = 2131165683;
    public static final int ucrop_shadow_upside = 2131165684;
    public static final int ucrop_vector_ic_crop = 2131165685;
    public static final int ucrop_vector_loader = 2131165686;
    public static final int ucrop_vector_loader_animated = 2131165687;
    public static final int user_dialog_agree = 2131165688;
    public static final int user_dialog_reject = 2131165689;
    /**
     * The v2_ names follow user_dialog_reject at 2131165689 because 'v' sorts after 'u'. A digit
     * inside a name does not pull it ahead of names that begin with a different letter.
     */
    public static final int v2_bg = 2131165690;
    public static final int v2_bg_pressed = 2131165691;
    public static final int v2_toolbox_btn_normal_bg = 2131165692;
    public static final int v2_toolbox_btn_pressed_bg = 2131165693;
    public static final int v2_toolbox_card_btn_bg = 2131165694;
    public static final int view_bar_editor_shape = 2131165695;
    public static final int white_radius = 2131165696;
    /**
     * The xml_ entries fill the final 46 ids, 2131165697 through 2131165742. The prefix is part of
     * each name and does not give these fields a separate range or type.
     */
    public static final int xml_bg_home_collage = 2131165697;
    public static final int xml_bg_home_filter = 2131165698;
    public static final int xml_bg_home_gradient = 2131165699;
    public static final int xml_bg_home_share = 2131165700;
    public static final int xml_bg_home_single = 2131165701;
    public static final int xml_bg_home_sticker = 2131165702;
    public static final int xml_bg_home_templet = 2131165703;
    /**
     * xml_bg_item_select, xml_bg_radius_fff and xml_bg_radius_fff_5dp hold 2131165704 to
     * 2131165706. The _5dp variant follows its shorter name, as any extension of a name does here.
     */
    public static final int xml_bg_item_select = 2131165704;
    public static final int xml_bg_radius_fff = 2131165705;
    public static final int xml_bg_radius_fff_5dp = 2131165706;
    public static final int xml_bg_radius_main_select = 2131165707;
    public static final int xml_btn_barview_reset = 2131165708;
    public static final int xml_btn_curvebar_showeyes = 2131165709;
    public static final int xml_btn_tips_ok = 2131165710;
    public static final int xml_collage_save = 2131165711;
    public static final int xml_color_blocks = 2131165712;
    public static final int xml_color_blocks_select_bg = 2131165713;
    public static final int xml_common_collage_bottombar_back = 2131165714;
    public static final int xml_compare_selector = 2131165715;
    public static final int xml_exit_dialog_bg = 2131165716;
    public static final int xml_freestyle_bg_btn = 2131165717;
    public static final int xml_freestyle_picture_btn = 2131165718;
    public static final int xml_freestyle_random_btn = 2131165719;
    /**
     * Each field is a constant of type int, so it can be used as a case label in a switch
     * statement. Because all 553 values are distinct, no two labels taken from this class can
     * collide.
     */
    public static final int xml_general_progress_dlg_bg = 2131165720;
    public static final int xml_mosaic_eraser = 2131165721;
    public static final int xml_mosaic_redo = 2131165722;
    public static final int xml_mosaic_undo = 2131165723;
    public static final int xml_path_width_point = 2131165724;
    public static final int xml_progress_drawable = 2131165725;
    public static final int xml_seekbar1_thumb = 2131165726;
    public static final int xml_shape_sj = 2131165727;
    public static final int xml_snapmain_redo = 2131165728;
    public static final int xml_snapmain_undo = 2131165729;
    public static final int xml_square_back = 2131165730;
    /**
     * These five hold 2131165731 to 2131165735, which is 366 more than the img_square_editor_
     * fields of the same names. The offset is not a stored rule, so no code in this class relies
     * on it.
     */
    public static final int xml_square_editor_crop = 2131165731;
    public static final int xml_square_editor_hflip = 2131165732;
    public static final int xml_square_editor_left = 2131165733;
    public static final int xml_square_editor_right = 2131165734;
    public static final int xml_square_editor_vflip = 2131165735;
    public static final int xml_stickerbar_redpoint = 2131165736;
    public static final int xml_switch_track = 2131165737;
    public static final int xml_text_done = 2131165738;
    public static final int xml_top_cancel = 2131165739;
    public static final int xml_top_ok = 2131165740;
    public static final int xml_viewpager_circle = 2131165741;
    /**
     * Last and highest id, 2131165742. With the first field at 2131165190, the range covers 552
     * steps and therefore 553 fields, each a different value.
     */
    public static final int xml_white_color_box = 2131165742;
}
