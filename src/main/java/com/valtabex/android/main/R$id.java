/*
 * Defines a set of named int constants with no methods and no instance state, one field per name,
 * 855 in all. The values start at 2131296256 and rise by exactly one from each field to the next,
 * so every value is distinct and the field at zero-based position k holds 2131296256 + k. The
 * fields are ordered by the raw character codes of their names: digits (48 to 57), then capital
 * letters (65 to 90), then '_' (95), then lower-case letters (97 to 122). That ordering alone
 * decides which number each name receives; nothing in a name's meaning does.
 */
package com.valtabex.android.main;

/**
 * Declared final, so no subclass can add or hide entries. It has only static fields and no
 * constructor of its own, so callers read values through the class name, for example R$id.ALT.
 * Creating an instance would give access to nothing the class name does not already reach.
 */
public final class R$id {
  /**
   * Lowest value in the class and the base for every other field. SYM is the eighth field, at
   * position 7, so it holds 2131296256 + 7 = 2131296263. Because each later field adds one more,
   * no two fields can share a value.
   */
  public static final int ALT = 2131296256;
  
  /**
   * Every value depends on how many names sort before it. Inserting a new name in sorted position
   * therefore shifts every later value up by one. For example, a name placed between ALT and
   * Backward would move Backward to 2131296258 and the last field to 2131297111, while ALT keeps
   * 2131296256.
   */
  public static final int Backward = 2131296257;
  
  /**
   * Each field is a static final int initialised with a literal, which makes it a constant
   * expression. Any of them may therefore serve as a case label in a switch statement. Because all
   * values differ, a switch that lists several of these names never hits a duplicate-label error.
   */
  public static final int CTRL = 2131296258;
  
  /**
   * Java copies the literal value of a constant like this into every class that reads it when that
   * class is compiled. A class built against an earlier copy of this file keeps the old number
   * even after this file changes. Renumbering, for instance by inserting a name, therefore needs
   * every reader to be recompiled together with this class.
   */
  public static final int FUNCTION = 2131296259;
  
  /**
   * Sorts after FUNCTION because the order compares raw character codes, and at the second
   * character 'U' is 85 while 'o' is 111. A case-insensitive order would compare 'u' with 'o' and
   * put Forward first, swapping the values 2131296259 and 2131296260.
   */
  public static final int Forward = 2131296260;
  
  public static final int META = 2131296261;
  
  public static final int SHIFT = 2131296262;
  
  /**
   * Last of the names that begin with a capital letter. All capitals sort before all lower-case
   * letters, so SYM at 2131296263 sits directly before action0 at 2131296264, even though 'a'
   * comes before 'S' in the alphabet.
   */
  public static final int SYM = 2131296263;
  
  /**
   * The digit '0' (48) sorts before '_' (95), so action0 precedes every action_ name. It takes
   * position 8 and the value 2131296264.
   */
  public static final int action0 = 2131296264;
  
  public static final int action_anchor_detail_reprot = 2131296265;
  
  /**
   * A name that is a full prefix of a longer one sorts first. So action_bar (2131296266) comes
   * before action_bar_activity_content (2131296267), and the other action_bar_ names follow
   * through action_bar_title at 2131296272.
   */
  public static final int action_bar = 2131296266;
  
  public static final int action_bar_activity_content = 2131296267;
  
  public static final int action_bar_container = 2131296268;
  
  public static final int action_bar_root = 2131296269;
  
  public static final int action_bar_spinner = 2131296270;
  
  public static final int action_bar_subtitle = 2131296271;
  
  public static final int action_bar_title = 2131296272;
  
  public static final int action_container = 2131296273;
  
  public static final int action_context_bar = 2131296274;
  
  public static final int action_divider = 2131296275;
  
  public static final int action_image = 2131296276;
  
  public static final int action_me_edit = 2131296277;
  
  public static final int action_menu_divider = 2131296278;
  
  public static final int action_menu_presenter = 2131296279;
  
  public static final int action_mode_bar = 2131296280;
  
  public static final int action_mode_bar_stub = 2131296281;
  
  public static final int action_mode_close_button = 2131296282;
  
  public static final int action_text = 2131296283;
  
  /**
   * actions (2131296284) follows every action_ name because '_' (95) sorts before 's' (115) at the
   * seventh character. It is a separate field from action0 and from each action_ entry, and its
   * value is simply its position, 28, added to the base.
   */
  public static final int actions = 2131296284;
  
  public static final int activity_chooser_view_content = 2131296285;
  
  public static final int add = 2131296286;
  
  public static final int adjust_height = 2131296287;
  
  public static final int adjust_width = 2131296288;
  
  public static final int alertTitle = 2131296289;
  
  public static final int all = 2131296290;
  
  /**
   * always (2131296291) and display_always (2131296406) are separate fields whose values are 115
   * apart. That gap is only the number of names that sort between them; the word they share
   * creates no numeric link.
   */
  public static final int always = 2131296291;
  
  public static final int anchor_bottom = 2131296292;
  
  public static final int anchor_top = 2131296293;
  
  public static final int anchors_view_pager = 2131296294;
  
  public static final int arrow_down = 2131296295;
  
  public static final int arrow_up = 2131296296;
  
  public static final int async = 2131296297;
  
  public static final int auto = 2131296298;
  
  public static final int automatic = 2131296299;
  
  public static final int backgroundView = 2131296300;
  
  public static final int banner = 2131296301;
  
  /**
   * Capitals inside camel-case names also compare by code. banner (2131296301) is followed by
   * bannerContainer, bannerDefaultImage, bannerTitle and bannerViewPager, in C, D, T, V order, at
   * 2131296302 to 2131296305. barrier comes next at 2131296306 because 'n' precedes 'r' at the
   * fourth character.
   */
  public static final int bannerContainer = 2131296302;
  
  public static final int bannerDefaultImage = 2131296303;
  
  public static final int bannerTitle = 2131296304;
  
  public static final int bannerViewPager = 2131296305;
  
  public static final int barrier = 2131296306;
  
  public static final int beginning = 2131296307;
  
  public static final int bg = 2131296308;
  
  public static final int blocking = 2131296309;
  
  public static final int bottom = 2131296310;
  
  public static final int bottom_dialog_list_item_img = 2131296311;
  
  public static final int bottom_dialog_list_item_mark = 2131296312;
  
  public static final int bottom_dialog_list_item_mark_view_stub = 2131296313;
  
  public static final int bottom_dialog_list_item_point = 2131296314;
  
  public static final int bottom_dialog_list_item_title = 2131296315;
  
  public static final int bottom_sheet_button_container = 2131296316;
  
  public static final int bottom_sheet_close_button = 2131296317;
  
  public static final int bottom_sheet_first_linear_layout = 2131296318;
  
  public static final int bottom_sheet_second_linear_layout = 2131296319;
  
  public static final int box = 2131296320;
  
  public static final int box_count = 2131296321;
  
  public static final int bt_chat_recharge = 2131296322;
  
  public static final int bt_done = 2131296323;
  
  public static final int bt_follow = 2131296324;
  
  public static final int bt_following = 2131296325;
  
  public static final int bt_report = 2131296326;
  
  public static final int bt_report_block = 2131296327;
  
  public static final int bt_unblock = 2131296328;
  
  /**
   * btn_binding_input_code_next (2131296329) and btn_binding_input_phone_next (2131296330) differ
   * only in the word after input_. Since 'c' precedes 'p', the code variant takes the smaller
   * value.
   */
  public static final int btn_binding_input_code_next = 2131296329;
  
  public static final int btn_binding_input_phone_next = 2131296330;
  
  public static final int btn_binding_now = 2131296331;
  
  public static final int btn_cancel = 2131296332;
  
  public static final int btn_close = 2131296333;
  
  public static final int btn_commit = 2131296334;
  
  public static final int btn_confirm = 2131296335;
  
  public static final int btn_list = 2131296336;
  
  public static final int btn_ok = 2131296337;
  
  public static final int btn_rank_switch_left = 2131296338;
  
  public static final int btn_rank_switch_rgiht = 2131296339;
  
  public static final int btn_recharge = 2131296340;
  
  public static final int btn_sign_out = 2131296341;
  
  public static final int btn_skip = 2131296342;
  
  public static final int btn_submit = 2131296343;
  
  public static final int btn_watch_for_free = 2131296344;
  
  public static final int button = 2131296345;
  
  public static final int buttonPanel = 2131296346;
  
  public static final int calligraphy_tag_id = 2131296347;
  
  public static final int camera = 2131296348;
  
  public static final int cancel_action = 2131296349;
  
  public static final int cancel_button = 2131296350;
  
  /**
   * center (2131296351) comes first by the prefix rule. It is followed by center_crop,
   * center_horizontal, center_inside and center_vertical at 2131296352 to 2131296355. The suffix
   * words sort alphabetically, so horizontal lands before inside and vertical comes last.
   */
  public static final int center = 2131296351;
  
  public static final int center_crop = 2131296352;
  
  public static final int center_horizontal = 2131296353;
  
  public static final int center_inside = 2131296354;
  
  public static final int center_vertical = 2131296355;
  
  public static final int chains = 2131296356;
  
  /**
   * check (2131296357) precedes checkbox (2131296358) by the prefix rule. Their numbers differ by
   * one, but they are not interchangeable: passing one where the other is meant gives a valid int
   * and no compile error.
   */
  public static final int check = 2131296357;
  
  public static final int checkbox = 2131296358;
  
  public static final int chevron = 2131296359;
  
  public static final int chronometer = 2131296360;
  
  public static final int circleIndicator = 2131296361;
  
  public static final int clamp = 2131296362;
  
  public static final int clip_horizontal = 2131296363;
  
  public static final int clip_vertical = 2131296364;
  
  public static final int collapseActionView = 2131296365;
  
  public static final int com_facebook_body_frame = 2131296366;
  
  public static final int com_facebook_button_xout = 2131296367;
  
  public static final int com_facebook_device_auth_instructions = 2131296368;
  
  public static final int com_facebook_fragment_container = 2131296369;
  
  public static final int com_facebook_login_fragment_progress_bar = 2131296370;
  
  public static final int com_facebook_smart_instructions_0 = 2131296371;
  
  public static final int com_facebook_smart_instructions_or = 2131296372;
  
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296373;
  
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131296374;
  
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296375;
  
  public static final int confirm = 2131296376;
  
  public static final int confirmation_code = 2131296377;
  
  public static final int constraint_chat_become_vip_root = 2131296378;
  
  public static final int constraint_git_panel_root_view = 2131296379;
  
  public static final int constraint_videochat_list_item_root = 2131296380;
  
  /**
   * contact, container and content share leading letters but hold independent values. Passing
   * container (2131296382) where content (2131296383) is meant yields a valid but different
   * number, so such a slip shows up only when the value is used, not when the code compiles.
   */
  public static final int contact = 2131296381;
  
  public static final int container = 2131296382;
  
  public static final int content = 2131296383;
  
  /**
   * contentLayout, contentPanel and contentWrap follow content at 2131296384 to 2131296386. Their
   * capitals L, P and W compare in code order, and all of them sort before any content_ name
   * would, because capitals precede '_'.
   */
  public static final int contentLayout = 2131296384;
  
  public static final int contentPanel = 2131296385;
  
  public static final int contentWrap = 2131296386;
  
  public static final int coordinator = 2131296387;
  
  public static final int custom = 2131296388;
  
  public static final int customPanel = 2131296389;
  
  public static final int dark = 2131296390;
  
  public static final int date = 2131296391;
  
  public static final int decor_content_parent = 2131296392;
  
  public static final int default_activity_button = 2131296393;
  
  public static final int demote_common_words = 2131296394;
  
  public static final int demote_rfc822_hostnames = 2131296395;
  
  public static final int design_bottom_sheet = 2131296396;
  
  public static final int design_menu_item_action_area = 2131296397;
  
  public static final int design_menu_item_action_area_stub = 2131296398;
  
  public static final int design_menu_item_text = 2131296399;
  
  public static final int design_navigation_view = 2131296400;
  
  public static final int dialog = 2131296401;
  
  public static final int dialog_wrapper = 2131296402;
  
  public static final int dimensions = 2131296403;
  
  public static final int direct = 2131296404;
  
  public static final int disableHome = 2131296405;
  
  public static final int display_always = 2131296406;
  
  public static final int disposable = 2131296407;
  
  public static final int dot_horizontal = 2131296408;
  
  public static final int dr_photo_dio_fake_status_id = 2131296409;
  
  public static final int dr_photo_dio_status_id = 2131296410;
  
  public static final int dr_photo_dio_viewpager_id = 2131296411;
  
  public static final int dragDiootoView = 2131296412;
  
  /**
   * edit_code_1 to edit_code_6 differ only in their last digit, and digits sort in numeric order,
   * so they hold 2131296413 to 2131296418 in sequence. edit_code_1 + 5 equals edit_code_6 only
   * while no new name sorts between them. An insertion inside that range breaks the arithmetic
   * without any compile error.
   */
  public static final int edit_code_1 = 2131296413;
  
  public static final int edit_code_2 = 2131296414;
  
  public static final int edit_code_3 = 2131296415;
  
  public static final int edit_code_4 = 2131296416;
  
  public static final int edit_code_5 = 2131296417;
  
  public static final int edit_code_6 = 2131296418;
  
  public static final int edit_number = 2131296419;
  
  public static final int edit_query = 2131296420;
  
  public static final int edt_text = 2131296421;
  
  public static final int email = 2131296422;
  
  /**
   * emptyView (2131296423) sorts before empty_view_button because 'V' (86) precedes '_' (95). It
   * is a different field from empty_view_title (2131296427), tv_empty (2131296919) and txt_empty
   * (2131297029); similar names share no value.
   */
  public static final int emptyView = 2131296423;
  
  public static final int empty_view_button = 2131296424;
  
  public static final int empty_view_detail = 2131296425;
  
  public static final int empty_view_loading = 2131296426;
  
  public static final int empty_view_title = 2131296427;
  
  public static final int end = 2131296428;
  
  public static final int end_padder = 2131296429;
  
  /**
   * enterAlways (2131296430) and enterAlwaysCollapsed (2131296431) follow the prefix rule, so the
   * shorter name takes the smaller value of the pair.
   */
  public static final int enterAlways = 2131296430;
  
  public static final int enterAlwaysCollapsed = 2131296431;
  
  public static final int et_accept_code = 2131296432;
  
  public static final int et_content = 2131296433;
  
  public static final int et_report_content = 2131296434;
  
  public static final int et_search = 2131296435;
  
  public static final int et_search_country = 2131296436;
  
  public static final int et_text_chat = 2131296437;
  
  public static final int exitUntilCollapsed = 2131296438;
  
  public static final int expand_activities_button = 2131296439;
  
  public static final int expanded_menu = 2131296440;
  
  public static final int fill = 2131296441;
  
  public static final int fill_horizontal = 2131296442;
  
  public static final int fill_vertical = 2131296443;
  
  public static final int filled = 2131296444;
  
  public static final int first_image = 2131296445;
  
  /**
   * fit_center, fit_end, fit_start and fit_xy take 2131296446 to 2131296449 in spelling order.
   * They sit after first_image (2131296445) because 'i' at the second character is compared before
   * anything else.
   */
  public static final int fit_center = 2131296446;
  
  public static final int fit_end = 2131296447;
  
  public static final int fit_start = 2131296448;
  
  public static final int fit_xy = 2131296449;
  
  public static final int fixed = 2131296450;
  
  public static final int fl_content = 2131296451;
  
  public static final int folder_list = 2131296452;
  
  public static final int forever = 2131296453;
  
  public static final int fragment_container = 2131296454;
  
  public static final int ghost_view = 2131296455;
  
  public static final int gift_view_pager = 2131296456;
  
  public static final int glide_custom_view_target_tag = 2131296457;
  
  /**
   * gone (2131296458), invisible (2131296543) and visible (2131297103) are placed by spelling
   * alone. Their values therefore carry no order of meaning, and none can be computed from
   * another.
   */
  public static final int gone = 2131296458;
  
  public static final int grid_item_image = 2131296459;
  
  public static final int grid_item_subscript = 2131296460;
  
  public static final int grid_item_title = 2131296461;
  
  public static final int group_divider = 2131296462;
  
  public static final int group_gift = 2131296463;
  
  public static final int group_list_item_accessoryView = 2131296464;
  
  public static final int group_list_item_detailTextView = 2131296465;
  
  public static final int group_list_item_imageView = 2131296466;
  
  public static final int group_list_item_space = 2131296467;
  
  public static final int group_list_item_textContainer = 2131296468;
  
  public static final int group_list_item_textView = 2131296469;
  
  public static final int group_list_item_tips_dot = 2131296470;
  
  public static final int group_list_item_tips_new = 2131296471;
  
  public static final int group_list_section_header_textView = 2131296472;
  
  public static final int groups = 2131296473;
  
  /**
   * guideline (2131296474), guideline2 (2131296475) and guideline3 (2131296476) follow the prefix
   * rule first and then digit order.
   */
  public static final int guideline = 2131296474;
  
  public static final int guideline2 = 2131296475;
  
  public static final int guideline3 = 2131296476;
  
  public static final int home = 2131296477;
  
  public static final int homeAsUp = 2131296478;
  
  public static final int horizontal = 2131296479;
  
  public static final int html = 2131296480;
  
  public static final int icon = 2131296481;
  
  /**
   * Several fields have the word gift in their names: group_gift (2131296463), icon_gift here
   * (2131296482), iv_gift (2131296561) and svg_gift (2131296841). Each is its own value, set by
   * where its full name falls in the sort.
   */
  public static final int icon_gift = 2131296482;
  
  public static final int icon_group = 2131296483;
  
  public static final int icon_only = 2131296484;
  
  public static final int icon_uri = 2131296485;
  
  public static final int id_ll_ok = 2131296486;
  
  public static final int id_ll_root = 2131296487;
  
  public static final int id_titleBar = 2131296488;
  
  public static final int ifRoom = 2131296489;
  
  /**
   * image (2131296490) and image_num (2131296491) come before every img_ name. At the third
   * character they compare 'a' (97) with 'g' (103).
   */
  public static final int image = 2131296490;
  
  public static final int image_num = 2131296491;
  
  public static final int img_anchor_detail_header_bg = 2131296492;
  
  public static final int img_anchor_detail_header_head = 2131296493;
  
  public static final int img_anchor_detail_price_bg = 2131296494;
  
  public static final int img_anchor_tab_head = 2131296495;
  
  public static final int img_call_detail_bg = 2131296496;
  
  public static final int img_chat_head = 2131296497;
  
  public static final int img_chat_item_gift_receive_head = 2131296498;
  
  public static final int img_chat_item_gift_receive_icon = 2131296499;
  
  public static final int img_chat_item_gift_send_head = 2131296500;
  
  public static final int img_chat_item_gift_send_icon = 2131296501;
  
  public static final int img_chat_item_img_receive_content = 2131296502;
  
  public static final int img_chat_item_img_receive_head = 2131296503;
  
  public static final int img_chat_item_img_send_content = 2131296504;
  
  public static final int img_chat_item_img_send_head = 2131296505;
  
  public static final int img_chat_item_img_send_text_resend = 2131296506;
  
  public static final int img_chat_item_text_receive_head = 2131296507;
  
  public static final int img_chat_item_text_send_head = 2131296508;
  
  public static final int img_chat_item_text_send_text_resend = 2131296509;
  
  public static final int img_chat_item_voice_receive_head = 2131296510;
  
  public static final int img_chat_item_voice_receive_playanim = 2131296511;
  
  public static final int img_chat_item_voice_send_head = 2131296512;
  
  public static final int img_chat_item_voice_send_playanim = 2131296513;
  
  /**
   * img_ranking_first_type (2131296521), img_ranking_second_type (2131296525) and
   * img_ranking_third_type (2131296526) are not consecutive. The three img_ranking_head_box_top
   * names sort between 'f' and 's' and take 2131296522 to 2131296524.
   */
  public static final int img_chat_item_voice_send_text_resend = 2131296514;
  
  public static final int img_gift_icon = 2131296515;
  
  public static final int img_login_bg = 2131296516;
  
  public static final int img_message_icon = 2131296517;
  
  public static final int img_pay_selelct_icon = 2131296518;
  
  public static final int img_pay_selelct_item_icon = 2131296519;
  
  public static final int img_pay_selelct_item_status = 2131296520;
  
  public static final int img_ranking_first_type = 2131296521;
  
  /**
   * img_ranking_head_box_top1 to img_ranking_head_box_top3 hold 2131296522 to 2131296524 in digit
   * order, since only their final characters differ.
   */
  public static final int img_ranking_head_box_top1 = 2131296522;
  
  public static final int img_ranking_head_box_top2 = 2131296523;
  
  public static final int img_ranking_head_box_top3 = 2131296524;
  
  public static final int img_ranking_second_type = 2131296525;
  
  public static final int img_ranking_third_type = 2131296526;
  
  public static final int img_text_chat_send_icon = 2131296527;
  
  public static final int img_video_invitation_bg = 2131296528;
  
  public static final int img_video_response_bg = 2131296529;
  
  public static final int img_vip_head = 2131296530;
  
  public static final int incompressible = 2131296531;
  
  public static final int index_entity_types = 2131296532;
  
  public static final int indicatorInside = 2131296533;
  
  public static final int indicatorLayout = 2131296534;
  
  public static final int info = 2131296535;
  
  public static final int inline = 2131296536;
  
  public static final int instant_message = 2131296537;
  
  public static final int intent_action = 2131296538;
  
  public static final int intent_activity = 2131296539;
  
  public static final int intent_data = 2131296540;
  
  public static final int intent_data_id = 2131296541;
  
  public static final int intent_extra_data = 2131296542;
  
  public static final int invisible = 2131296543;
  
  public static final int italic = 2131296544;
  
  public static final int item_touch_helper_previous_elevation = 2131296545;
  
  public static final int iv_accept = 2131296546;
  
  public static final int iv_avatar = 2131296547;
  
  public static final int iv_blocked_header = 2131296548;
  
  public static final int iv_call_detail_header = 2131296549;
  
  public static final int iv_call_history_header = 2131296550;
  
  public static final int iv_chat = 2131296551;
  
  public static final int iv_close = 2131296552;
  
  public static final int iv_close_dialog = 2131296553;
  
  public static final int iv_country_flag = 2131296554;
  
  public static final int iv_country_icon = 2131296555;
  
  public static final int iv_cover = 2131296556;
  
  public static final int iv_facebook = 2131296557;
  
  public static final int iv_feed_heart = 2131296558;
  
  public static final int iv_flag = 2131296559;
  
  public static final int iv_follow_header = 2131296560;
  
  public static final int iv_gift = 2131296561;
  
  public static final int iv_hang_up = 2131296562;
  
  public static final int iv_header = 2131296563;
  
  /**
   * iv_header (2131296563) comes first by the prefix rule. iv_header_first, iv_header_second and
   * iv_header_third follow at 2131296564 to 2131296566. Their values rise with first, second,
   * third only because those words happen to sort f, s, t.
   */
  public static final int iv_header_first = 2131296564;
  
  public static final int iv_header_second = 2131296565;
  
  public static final int iv_header_third = 2131296566;
  
  public static final int iv_icon = 2131296567;
  
  public static final int iv_indicator = 2131296568;
  
  public static final int iv_instagram = 2131296569;
  
  public static final int iv_location_bg = 2131296570;
  
  public static final int iv_locked = 2131296571;
  
  public static final int iv_main_header = 2131296572;
  
  public static final int iv_main_image = 2131296573;
  
  public static final int iv_main_vip = 2131296574;
  
  public static final int iv_main_voice_image = 2131296575;
  
  public static final int iv_message_header = 2131296576;
  
  public static final int iv_messenger = 2131296577;
  
  public static final int iv_online = 2131296578;
  
  public static final int iv_opposite_header = 2131296579;
  
  public static final int iv_opposite_image = 2131296580;
  
  public static final int iv_opposite_voice_image = 2131296581;
  
  public static final int iv_picture = 2131296582;
  
  public static final int iv_play = 2131296583;
  
  public static final int iv_play_icon = 2131296584;
  
  public static final int iv_portrait = 2131296585;
  
  public static final int iv_rank_item_header = 2131296586;
  
  public static final int iv_recharge = 2131296587;
  
  public static final int iv_remote_bg = 2131296588;
  
  public static final int iv_select_online_eye = 2131296589;
  
  public static final int iv_select_point = 2131296590;
  
  public static final int iv_snapchat = 2131296591;
  
  public static final int iv_static_gift = 2131296592;
  
  public static final int iv_switch = 2131296593;
  
  public static final int iv_twitter = 2131296594;
  
  /**
   * iv_vioce (2131296595) sorts directly before iv_vip (2131296596) because 'o' precedes 'p' at
   * the fifth character.
   */
  public static final int iv_vioce = 2131296595;
  
  public static final int iv_vip = 2131296596;
  
  public static final int iv_vip_first = 2131296597;
  
  public static final int iv_vip_second = 2131296598;
  
  public static final int iv_vip_third = 2131296599;
  
  public static final int iv_voice_image = 2131296600;
  
  public static final int iv_wathapp = 2131296601;
  
  public static final int labeled = 2131296602;
  
  public static final int large = 2131296603;
  
  public static final int largeLabel = 2131296604;
  
  public static final int large_icon_uri = 2131296605;
  
  public static final int left = 2131296606;
  
  public static final int left_back = 2131296607;
  
  public static final int left_center = 2131296608;
  
  public static final int light = 2131296609;
  
  /**
   * line1 holds 2131296610 and line3 holds 2131296611. Values follow position in the sorted list,
   * not the digit in the name, so no arithmetic on that digit recovers a value.
   */
  public static final int line1 = 2131296610;
  
  public static final int line3 = 2131296611;
  
  public static final int listMode = 2131296612;
  
  public static final int list_item = 2131296613;
  
  public static final int listview = 2131296614;
  
  public static final int ll_about_me = 2131296615;
  
  public static final int ll_about_us = 2131296616;
  
  public static final int ll_binding_now = 2131296617;
  
  public static final int ll_birthday = 2131296618;
  
  public static final int ll_blocked_list = 2131296619;
  
  public static final int ll_check = 2131296620;
  
  public static final int ll_count_down = 2131296621;
  
  public static final int ll_country = 2131296622;
  
  public static final int ll_feed_like = 2131296623;
  
  public static final int ll_feedback = 2131296624;
  
  public static final int ll_followed = 2131296625;
  
  public static final int ll_follower = 2131296626;
  
  public static final int ll_gender = 2131296627;
  
  public static final int ll_get_coin = 2131296628;
  
  public static final int ll_gift = 2131296629;
  
  public static final int ll_greeting = 2131296630;
  
  public static final int ll_input_code = 2131296631;
  
  public static final int ll_language = 2131296632;
  
  public static final int ll_life_time_vip = 2131296633;
  
  public static final int ll_live = 2131296634;
  
  public static final int ll_main_voice_board = 2131296635;
  
  public static final int ll_nickname = 2131296636;
  
  public static final int ll_one_month_vip = 2131296637;
  
  public static final int ll_opposite_voice_board = 2131296638;
  
  public static final int ll_phone_input = 2131296639;
  
  public static final int ll_pic = 2131296640;
  
  public static final int ll_portrait = 2131296641;
  
  public static final int ll_privacy_policy = 2131296642;
  
  public static final int ll_rate_us = 2131296643;
  
  public static final int ll_root = 2131296644;
  
  public static final int ll_setting = 2131296645;
  
  public static final int ll_share = 2131296646;
  
  public static final int ll_sign_in_facebook = 2131296647;
  
  public static final int ll_sign_in_google = 2131296648;
  
  public static final int ll_tip = 2131296649;
  
  public static final int ll_vip = 2131296650;
  
  public static final int ll_vip_one_month_board = 2131296651;
  
  public static final int ll_voice = 2131296652;
  
  /**
   * loading (2131296653) precedes loadingLayout (2131296654) by the prefix rule. pb_web_loading
   * (2131296692) and empty_view_loading (2131296426) are unrelated fields placed elsewhere by
   * their first letters.
   */
  public static final int loading = 2131296653;
  
  public static final int loadingLayout = 2131296654;
  
  public static final int local_video_view_container = 2131296655;
  
  public static final int longImg = 2131296656;
  
  public static final int masked = 2131296657;
  
  public static final int match_global_nicknames = 2131296658;
  
  public static final int matrix = 2131296659;
  
  public static final int media_actions = 2131296660;
  
  public static final int message = 2131296661;
  
  public static final int messenger_send_button = 2131296662;
  
  public static final int middle = 2131296663;
  
  public static final int mini = 2131296664;
  
  public static final int mini_content_protection = 2131296665;
  
  public static final int mirror = 2131296666;
  
  public static final int mtrl_child_content_container = 2131296667;
  
  public static final int mtrl_internal_children_alpha_tag = 2131296668;
  
  public static final int multiply = 2131296669;
  
  public static final int musicSeekBar = 2131296670;
  
  public static final int navigation_header_container = 2131296671;
  
  public static final int never = 2131296672;
  
  public static final int never_display = 2131296673;
  
  public static final int new_user_award_title = 2131296674;
  
  public static final int none = 2131296675;
  
  public static final int normal = 2131296676;
  
  public static final int notification_background = 2131296677;
  
  public static final int notification_main_column = 2131296678;
  
  public static final int notification_main_column_container = 2131296679;
  
  public static final int numIndicator = 2131296680;
  
  public static final int numIndicatorInside = 2131296681;
  
  public static final int omnibox_title_section = 2131296682;
  
  public static final int omnibox_url_section = 2131296683;
  
  public static final int open_graph = 2131296684;
  
  public static final int outline = 2131296685;
  
  public static final int packed = 2131296686;
  
  public static final int page = 2131296687;
  
  public static final int parallax = 2131296688;
  
  public static final int parent = 2131296689;
  
  public static final int parentPanel = 2131296690;
  
  public static final int parent_matrix = 2131296691;
  
  public static final int pb_web_loading = 2131296692;
  
  public static final int percent = 2131296693;
  
  public static final int pgb_chat_item_img_send_text = 2131296694;
  
  public static final int pgb_chat_item_loading = 2131296695;
  
  public static final int pgb_chat_item_text_send_text = 2131296696;
  
  public static final int pgb_chat_item_voice_send_text = 2131296697;
  
  public static final int pgb_gift_panel_loading = 2131296698;
  
  public static final int pgb_load_more = 2131296699;
  
  public static final int picture_id_preview = 2131296700;
  
  public static final int picture_left_back = 2131296701;
  
  public static final int picture_recycler = 2131296702;
  
  public static final int picture_right = 2131296703;
  
  public static final int picture_title = 2131296704;
  
  public static final int picture_tv_cancel = 2131296705;
  
  public static final int picture_tv_img_num = 2131296706;
  
  public static final int picture_tv_ok = 2131296707;
  
  public static final int picture_tv_photo = 2131296708;
  
  public static final int picture_tv_video = 2131296709;
  
  public static final int pin = 2131296710;
  
  public static final int plain = 2131296711;
  
  public static final int preview_image = 2131296712;
  
  public static final int preview_pager = 2131296713;
  
  public static final int progress_bar = 2131296714;
  
  public static final int progress_circular = 2131296715;
  
  public static final int progress_horizontal = 2131296716;
  
  public static final int qmui_dialog_edit_input = 2131296717;
  
  public static final int qmui_dialog_edit_right_icon = 2131296718;
  
  public static final int qmui_tab_segment_item_id = 2131296719;
  
  public static final int qmui_topbar_item_left_back = 2131296720;
  
  public static final int qmui_view_can_not_cache_tag = 2131296721;
  
  public static final int qmui_view_offset_helper = 2131296722;
  
  public static final int radio = 2131296723;
  
  public static final int rank_list = 2131296724;
  
  public static final int rank_tab = 2131296725;
  
  public static final int rank_view_pager = 2131296726;
  
  public static final int rb_upload_private_show = 2131296727;
  
  public static final int rb_upload_private_under_review = 2131296728;
  
  /**
   * rec_list (2131296729) and its rec_list_ variants, ending with rec_list_text_chat (2131296742),
   * all come before rect_list_private_media (2131296743). At the fourth character '_' (95)
   * precedes 't' (116).
   */
  public static final int rec_list = 2131296729;
  
  public static final int rec_list_blocked = 2131296730;
  
  public static final int rec_list_call_history = 2131296731;
  
  public static final int rec_list_calls = 2131296732;
  
  public static final int rec_list_coin = 2131296733;
  
  public static final int rec_list_coin_buy = 2131296734;
  
  public static final int rec_list_country = 2131296735;
  
  public static final int rec_list_country_code = 2131296736;
  
  public static final int rec_list_follow = 2131296737;
  
  public static final int rec_list_indicator = 2131296738;
  
  public static final int rec_list_lan = 2131296739;
  
  public static final int rec_list_messages = 2131296740;
  
  public static final int rec_list_permissions = 2131296741;
  
  public static final int rec_list_text_chat = 2131296742;
  
  public static final int rect_list_private_media = 2131296743;
  
  public static final int rect_list_private_video = 2131296744;
  
  /**
   * recyclerView (2131296745), recyclerView_country (2131296746) and rv_country (2131296791) are
   * three separate fields; names that mention country share no value.
   */
  public static final int recyclerView = 2131296745;
  
  public static final int recyclerView_country = 2131296746;
  
  public static final int remote_video_view_container = 2131296747;
  
  public static final int repeat = 2131296748;
  
  public static final int rfc822 = 2131296749;
  
  public static final int rg_ranking = 2131296750;
  
  public static final int rg_report_type = 2131296751;
  
  public static final int rg_upload_private = 2131296752;
  
  public static final int right = 2131296753;
  
  public static final int right_icon = 2131296754;
  
  public static final int right_side = 2131296755;
  
  public static final int rl_add_private = 2131296756;
  
  public static final int rl_bottom = 2131296757;
  
  public static final int rl_bottom_control1 = 2131296758;
  
  public static final int rl_cancel = 2131296759;
  
  public static final int rl_choose_from_album = 2131296760;
  
  public static final int rl_delete_board = 2131296761;
  
  public static final int rl_female = 2131296762;
  
  public static final int rl_first_image = 2131296763;
  
  public static final int rl_get_coins = 2131296764;
  
  public static final int rl_go_to_login = 2131296765;
  
  public static final int rl_main_chat = 2131296766;
  
  public static final int rl_main_message_board = 2131296767;
  
  public static final int rl_male = 2131296768;
  
  public static final int rl_next = 2131296769;
  
  public static final int rl_online_status = 2131296770;
  
  public static final int rl_opposite_chat = 2131296771;
  
  public static final int rl_opposite_message_board = 2131296772;
  
  public static final int rl_picture_title = 2131296773;
  
  public static final int rl_select_online_status = 2131296774;
  
  public static final int rl_shown_board = 2131296775;
  
  public static final int rl_take_a_photo = 2131296776;
  
  public static final int rl_text = 2131296777;
  
  public static final int rl_text_chat_send = 2131296778;
  
  public static final int rl_third_vip_board = 2131296779;
  
  public static final int rl_title = 2131296780;
  
  public static final int rl_unblock = 2131296781;
  
  public static final int rl_under_review_board = 2131296782;
  
  public static final int rl_unlock_cancel = 2131296783;
  
  public static final int rl_unlock_unlock = 2131296784;
  
  public static final int rl_upload_photo = 2131296785;
  
  public static final int rl_upload_video = 2131296786;
  
  public static final int rl_video_chat = 2131296787;
  
  public static final int rl_vip_life_time_board = 2131296788;
  
  public static final int rlv_anchor_detail_rece_gift = 2131296789;
  
  public static final int rlv_official_list = 2131296790;
  
  public static final int rv_country = 2131296791;
  
  public static final int rv_pick = 2131296792;
  
  public static final int save_image_matrix = 2131296793;
  
  public static final int save_non_transition_alpha = 2131296794;
  
  public static final int save_scale_type = 2131296795;
  
  public static final int screen = 2131296796;
  
  public static final int scroll = 2131296797;
  
  public static final int scrollIndicatorDown = 2131296798;
  
  public static final int scrollIndicatorUp = 2131296799;
  
  /**
   * The scroll names show the whole ordering at once: scroll (2131296797), scrollIndicatorDown,
   * scrollIndicatorUp, scrollView, then scrollable (2131296801). 'I' (73) and 'V' (86) both
   * precede 'a' (97).
   */
  public static final int scrollView = 2131296800;
  
  public static final int scrollable = 2131296801;
  
  public static final int search_badge = 2131296802;
  
  public static final int search_bar = 2131296803;
  
  public static final int search_button = 2131296804;
  
  public static final int search_close_btn = 2131296805;
  
  public static final int search_edit_frame = 2131296806;
  
  public static final int search_go_btn = 2131296807;
  
  public static final int search_mag_icon = 2131296808;
  
  public static final int search_plate = 2131296809;
  
  public static final int search_src_text = 2131296810;
  
  public static final int search_voice_btn = 2131296811;
  
  public static final int select_bar_layout = 2131296812;
  
  public static final int select_dialog_listview = 2131296813;
  
  public static final int selected = 2131296814;
  
  public static final int shortcut = 2131296815;
  
  public static final int showCustom = 2131296816;
  
  public static final int showHome = 2131296817;
  
  public static final int showTitle = 2131296818;
  
  public static final int side = 2131296819;
  
  public static final int small = 2131296820;
  
  public static final int smallLabel = 2131296821;
  
  public static final int snackbar_action = 2131296822;
  
  public static final int snackbar_text = 2131296823;
  
  public static final int snap = 2131296824;
  
  public static final int snapMargins = 2131296825;
  
  public static final int spacer = 2131296826;
  
  public static final int split_action_bar = 2131296827;
  
  public static final int spread = 2131296828;
  
  public static final int spread_inside = 2131296829;
  
  public static final int src_atop = 2131296830;
  
  public static final int src_in = 2131296831;
  
  public static final int src_over = 2131296832;
  
  public static final int srl_chat_refresh = 2131296833;
  
  public static final int standard = 2131296834;
  
  public static final int start = 2131296835;
  
  public static final int statusView = 2131296836;
  
  public static final int status_bar_latest_event_content = 2131296837;
  
  public static final int stretch = 2131296838;
  
  public static final int submenuarrow = 2131296839;
  
  public static final int submit_area = 2131296840;
  
  public static final int svg_gift = 2131296841;
  
  /**
   * swipeRefreshLayout (2131296842) and swipe_refresh_layout (2131296843) are adjacent but
   * distinct. The camel-case name sorts first because 'R' (82) precedes '_' (95). The suffixed
   * swipe_refresh_layout_ names follow at 2131296844 to 2131296847.
   */
  public static final int swipeRefreshLayout = 2131296842;
  
  public static final int swipe_refresh_layout = 2131296843;
  
  public static final int swipe_refresh_layout_blocked = 2131296844;
  
  public static final int swipe_refresh_layout_call_history = 2131296845;
  
  public static final int swipe_refresh_layout_calls = 2131296846;
  
  public static final int swipe_refresh_layout_follow = 2131296847;
  
  public static final int switch1 = 2131296848;
  
  public static final int switch_blur = 2131296849;
  
  public static final int switcher = 2131296850;
  
  public static final int tabMode = 2131296851;
  
  /**
   * The tab_ names sort by spelling, not by the number words in them. tab_four is 2131296852,
   * tab_one 2131296853 and tab_three 2131296854. tab_top_icon, tab_top_text and tab_top_text_news
   * take 2131296855 to 2131296857, and tab_two comes last at 2131296858. Adding an offset to one
   * tab value therefore does not reach the next tab.
   */
  public static final int tab_four = 2131296852;
  
  public static final int tab_one = 2131296853;
  
  public static final int tab_three = 2131296854;
  
  public static final int tab_top_icon = 2131296855;
  
  public static final int tab_top_text = 2131296856;
  
  public static final int tab_top_text_news = 2131296857;
  
  public static final int tab_two = 2131296858;
  
  public static final int tag_transition_group = 2131296859;
  
  public static final int tag_unhandled_key_event_manager = 2131296860;
  
  public static final int tag_unhandled_key_listeners = 2131296861;
  
  /**
   * text (2131296862) heads a run ordered digit, capital, underscore, lower case: text1, text2,
   * textSpacerNoButtons, textSpacerNoTitle, textStart, text_input_password_toggle, then
   * textinput_counter at 2131296869.
   */
  public static final int text = 2131296862;
  
  public static final int text1 = 2131296863;
  
  public static final int text2 = 2131296864;
  
  public static final int textSpacerNoButtons = 2131296865;
  
  public static final int textSpacerNoTitle = 2131296866;
  
  public static final int textStart = 2131296867;
  
  public static final int text_input_password_toggle = 2131296868;
  
  public static final int textinput_counter = 2131296869;
  
  public static final int textinput_error = 2131296870;
  
  public static final int textinput_helper_text = 2131296871;
  
  public static final int thing_proto = 2131296872;
  
  public static final int time = 2131296873;
  
  public static final int title = 2131296874;
  
  public static final int titleDividerNoCustom = 2131296875;
  
  public static final int titleView = 2131296876;
  
  public static final int title_template = 2131296877;
  
  public static final int tl_message_history_tab = 2131296878;
  
  public static final int tl_tab_home = 2131296879;
  
  /**
   * toolbar (2131296880) precedes toolbar2 (2131296881), which precedes toolbar_back (2131296882),
   * because '2' (50) sorts before '_' (95).
   */
  public static final int toolbar = 2131296880;
  
  public static final int toolbar2 = 2131296881;
  
  public static final int toolbar_back = 2131296882;
  
  public static final int toolbar_title = 2131296883;
  
  /**
   * toolbar_title_template_one, toolbar_title_template_three and toolbar_title_template_two take
   * 2131296884, 2131296885 and 2131296886 in spelling order. The name ending in two therefore
   * holds the largest of the three values.
   */
  public static final int toolbar_title_template_one = 2131296884;
  
  public static final int toolbar_title_template_three = 2131296885;
  
  public static final int toolbar_title_template_two = 2131296886;
  
  public static final int top = 2131296887;
  
  public static final int topPanel = 2131296888;
  
  public static final int touch_outside = 2131296889;
  
  public static final int transition_current_scene = 2131296890;
  
  public static final int transition_layout_save = 2131296891;
  
  public static final int transition_position = 2131296892;
  
  public static final int transition_scene_layoutid_cache = 2131296893;
  
  public static final int transition_transform = 2131296894;
  
  /**
   * tv_PlayPause (2131296895), tv_Quit and tv_Stop sort before tv_about_me (2131296898). Their
   * fourth characters are capitals, which precede every lower-case letter.
   */
  public static final int tv_PlayPause = 2131296895;
  
  public static final int tv_Quit = 2131296896;
  
  public static final int tv_Stop = 2131296897;
  
  public static final int tv_about_me = 2131296898;
  
  public static final int tv_age = 2131296899;
  
  public static final int tv_app_version = 2131296900;
  
  public static final int tv_birthday = 2131296901;
  
  public static final int tv_blocked_name = 2131296902;
  
  public static final int tv_blur = 2131296903;
  
  public static final int tv_call_detail_active = 2131296904;
  
  public static final int tv_call_detail_id = 2131296905;
  
  public static final int tv_call_detail_name = 2131296906;
  
  public static final int tv_call_during = 2131296907;
  
  public static final int tv_call_history_name = 2131296908;
  
  public static final int tv_call_time = 2131296909;
  
  public static final int tv_code = 2131296910;
  
  public static final int tv_coin_value = 2131296911;
  
  public static final int tv_content = 2131296912;
  
  public static final int tv_count = 2131296913;
  
  /**
   * tv_countdown (2131296914), ll_count_down (2131296621) and tv_time_count_down (2131296982) are
   * separate fields despite the shared word.
   */
  public static final int tv_countdown = 2131296914;
  
  public static final int tv_country = 2131296915;
  
  public static final int tv_country_code = 2131296916;
  
  public static final int tv_country_name = 2131296917;
  
  public static final int tv_duration = 2131296918;
  
  public static final int tv_empty = 2131296919;
  
  public static final int tv_enter_code = 2131296920;
  
  public static final int tv_enter_phone = 2131296921;
  
  public static final int tv_folder_name = 2131296922;
  
  public static final int tv_follow_name = 2131296923;
  
  public static final int tv_followed = 2131296924;
  
  public static final int tv_followed_title = 2131296925;
  
  public static final int tv_follower = 2131296926;
  
  public static final int tv_follower_title = 2131296927;
  
  public static final int tv_gender = 2131296928;
  
  public static final int tv_gift_banner_tips = 2131296929;
  
  public static final int tv_greeting = 2131296930;
  
  public static final int tv_id = 2131296931;
  
  public static final int tv_img_num = 2131296932;
  
  public static final int tv_info = 2131296933;
  
  /**
   * tv_isGif (2131296934) precedes tv_item_decoration (2131296935). Both have 'i' after the
   * underscore, and at the next character 's' (115) precedes 't' (116).
   */
  public static final int tv_isGif = 2131296934;
  
  public static final int tv_item_decoration = 2131296935;
  
  public static final int tv_language_name = 2131296936;
  
  public static final int tv_letter = 2131296937;
  
  public static final int tv_life_time_price = 2131296938;
  
  public static final int tv_like = 2131296939;
  
  public static final int tv_long_chart = 2131296940;
  
  public static final int tv_main_message = 2131296941;
  
  public static final int tv_main_time = 2131296942;
  
  public static final int tv_main_voice_text = 2131296943;
  
  public static final int tv_message_name = 2131296944;
  
  public static final int tv_message_online = 2131296945;
  
  public static final int tv_message_text = 2131296946;
  
  public static final int tv_musicStatus = 2131296947;
  
  public static final int tv_musicTime = 2131296948;
  
  public static final int tv_musicTotal = 2131296949;
  
  public static final int tv_name = 2131296950;
  
  /**
   * tv_name_first to tv_name_third hold 2131296951 to 2131296953, directly after tv_name at
   * 2131296950, in the same pattern as the iv_header group.
   */
  public static final int tv_name_first = 2131296951;
  
  public static final int tv_name_second = 2131296952;
  
  public static final int tv_name_third = 2131296953;
  
  public static final int tv_nation = 2131296954;
  
  public static final int tv_nickname = 2131296955;
  
  public static final int tv_nike_name = 2131296956;
  
  public static final int tv_not_get_code = 2131296957;
  
  public static final int tv_ok = 2131296958;
  
  public static final int tv_one_month_price = 2131296959;
  
  public static final int tv_online = 2131296960;
  
  public static final int tv_opposite_message = 2131296961;
  
  public static final int tv_opposite_time = 2131296962;
  
  public static final int tv_opposite_voice_text = 2131296963;
  
  public static final int tv_permission_image = 2131296964;
  
  public static final int tv_permission_name = 2131296965;
  
  public static final int tv_phone_number = 2131296966;
  
  public static final int tv_price = 2131296967;
  
  public static final int tv_private_video_price = 2131296968;
  
  public static final int tv_rank_item_gift = 2131296969;
  
  public static final int tv_rank_item_name = 2131296970;
  
  public static final int tv_rank_position = 2131296971;
  
  public static final int tv_rest_coin = 2131296972;
  
  public static final int tv_select_country = 2131296973;
  
  public static final int tv_shown_text = 2131296974;
  
  public static final int tv_sign = 2131296975;
  
  public static final int tv_symble = 2131296976;
  
  public static final int tv_test = 2131296977;
  
  public static final int tv_text = 2131296978;
  
  public static final int tv_text_count = 2131296979;
  
  public static final int tv_third_vip_value = 2131296980;
  
  public static final int tv_time_ago = 2131296981;
  
  public static final int tv_time_count_down = 2131296982;
  
  public static final int tv_time_during = 2131296983;
  
  public static final int tv_time_text = 2131296984;
  
  public static final int tv_tip_coin = 2131296985;
  
  public static final int tv_tips_subscribe_vip = 2131296986;
  
  public static final int tv_title = 2131296987;
  
  public static final int tv_title_camera = 2131296988;
  
  public static final int tv_under_review_text = 2131296989;
  
  public static final int tv_unlock = 2131296990;
  
  public static final int tv_unlock_content = 2131296991;
  
  public static final int tv_unlock_content_two = 2131296992;
  
  public static final int tv_unlock_price = 2131296993;
  
  public static final int tv_unlock_title = 2131296994;
  
  public static final int tv_value = 2131296995;
  
  /**
   * tv_value (2131296995) is followed by tv_value_first, tv_value_second and tv_value_third at
   * 2131296996 to 2131296998, following the prefix rule and then f, s, t order.
   */
  public static final int tv_value_first = 2131296996;
  
  public static final int tv_value_second = 2131296997;
  
  public static final int tv_value_third = 2131296998;
  
  public static final int tv_vip_life_time_value = 2131296999;
  
  public static final int tv_vip_one_month_value = 2131297000;
  
  public static final int tv_voice_text = 2131297001;
  
  /**
   * Every tv_ name ends before the txt_ names begin because 'v' (118) precedes 'x' (120) at the
   * second character. tv_voice_text holds 2131297001 and txt_anchor_detail_country holds
   * 2131297002.
   */
  public static final int txt_anchor_detail_country = 2131297002;
  
  public static final int txt_anchor_detail_follow = 2131297003;
  
  public static final int txt_anchor_detail_gifts_received = 2131297004;
  
  public static final int txt_anchor_detail_header_about = 2131297005;
  
  public static final int txt_anchor_detail_header_age = 2131297006;
  
  public static final int txt_anchor_detail_header_id = 2131297007;
  
  public static final int txt_anchor_detail_header_name = 2131297008;
  
  public static final int txt_anchor_detail_message = 2131297009;
  
  public static final int txt_anchor_detail_price = 2131297010;
  
  public static final int txt_anchor_detail_status = 2131297011;
  
  public static final int txt_anchor_detail_unkown = 2131297012;
  
  public static final int txt_anchor_detail_video_call_price = 2131297013;
  
  public static final int txt_chat_free_enjoy = 2131297014;
  
  public static final int txt_chat_free_tips = 2131297015;
  
  public static final int txt_chat_id = 2131297016;
  
  public static final int txt_chat_item_gift_receive_tips = 2131297017;
  
  public static final int txt_chat_item_gift_send_tips = 2131297018;
  
  public static final int txt_chat_item_text_receive_content = 2131297019;
  
  public static final int txt_chat_item_text_send_content = 2131297020;
  
  public static final int txt_chat_item_time = 2131297021;
  
  public static final int txt_chat_item_voice_receive_content = 2131297022;
  
  public static final int txt_chat_item_voice_receive_time = 2131297023;
  
  public static final int txt_chat_item_voice_send_content = 2131297024;
  
  public static final int txt_chat_item_voice_send_time = 2131297025;
  
  public static final int txt_chat_name = 2131297026;
  
  public static final int txt_common_tbtitle = 2131297027;
  
  public static final int txt_country_item_name = 2131297028;
  
  public static final int txt_empty = 2131297029;
  
  public static final int txt_get_coins_dialog_tips1 = 2131297030;
  
  public static final int txt_get_coins_dialog_tips2 = 2131297031;
  
  public static final int txt_get_coins_dialog_title = 2131297032;
  
  public static final int txt_get_coins_item_coin_value = 2131297033;
  
  public static final int txt_get_coins_item_info = 2131297034;
  
  public static final int txt_get_coins_item_off = 2131297035;
  
  public static final int txt_get_coins_price = 2131297036;
  
  public static final int txt_get_coins_tips = 2131297037;
  
  public static final int txt_get_coins_tips2 = 2131297038;
  
  public static final int txt_home_tab_icontitle = 2131297039;
  
  public static final int txt_login_signinwith = 2131297040;
  
  public static final int txt_messages_call_history = 2131297041;
  
  public static final int txt_pay_select_free = 2131297042;
  
  public static final int txt_pay_select_item_title = 2131297043;
  
  public static final int txt_pay_select_pay_now = 2131297044;
  
  public static final int txt_pay_select_price = 2131297045;
  
  public static final int txt_pay_select_values = 2131297046;
  
  public static final int txt_text_chat_hold_talk = 2131297047;
  
  public static final int txt_upload_private_tips = 2131297048;
  
  public static final int txt_video_response_tips = 2131297049;
  
  public static final int txt_videochat_tab_icontitle = 2131297050;
  
  public static final int txt_vip_lefttime = 2131297051;
  
  public static final int txt_vip_name = 2131297052;
  
  /**
   * type_circle (2131297053) and type_rect (2131297054) differ by one only because no name
   * beginning type_ sorts between 'c' and 'r'.
   */
  public static final int type_circle = 2131297053;
  
  public static final int type_rect = 2131297054;
  
  public static final int uniform = 2131297055;
  
  public static final int unknown = 2131297056;
  
  public static final int unlabeled = 2131297057;
  
  public static final int up = 2131297058;
  
  public static final int url = 2131297059;
  
  public static final int useLogo = 2131297060;
  
  public static final int vertical = 2131297061;
  
  public static final int video_view = 2131297062;
  
  /**
   * viewPager (2131297063) sorts before view_anchor_detail_country_bg because 'P' (80) precedes
   * '_' (95). view_pager (2131297093) lands thirty places later, so the two names differ only in
   * spelling yet hold different values.
   */
  public static final int viewPager = 2131297063;
  
  public static final int view_anchor_detail_country_bg = 2131297064;
  
  public static final int view_anchor_detail_fellow_bg = 2131297065;
  
  public static final int view_anchor_detail_message_bg = 2131297066;
  
  public static final int view_anchor_detail_status = 2131297067;
  
  public static final int view_anchor_detail_video_chat_bg = 2131297068;
  
  public static final int view_anchor_tab_line = 2131297069;
  
  public static final int view_chat_becomevip_bg = 2131297070;
  
  public static final int view_chat_head_bg = 2131297071;
  
  public static final int view_chat_item_gift_receive_content_bg = 2131297072;
  
  public static final int view_chat_item_gift_receive_head_bg = 2131297073;
  
  public static final int view_chat_item_gift_send_content_bg = 2131297074;
  
  public static final int view_chat_item_gift_send_head_bg = 2131297075;
  
  public static final int view_chat_item_img_receive_head_bg = 2131297076;
  
  public static final int view_chat_item_img_send_head_bg = 2131297077;
  
  public static final int view_chat_item_text_receive_head_bg = 2131297078;
  
  public static final int view_chat_item_text_send_head_bg = 2131297079;
  
  public static final int view_chat_item_voice_receive_head_bg = 2131297080;
  
  public static final int view_chat_item_voice_send_head_bg = 2131297081;
  
  public static final int view_chat_voice_tips_bg = 2131297082;
  
  public static final int view_get_coins_dialog_bg = 2131297083;
  
  public static final int view_get_coins_item_bg = 2131297084;
  
  public static final int view_get_coins_item_free_line = 2131297085;
  
  public static final int view_get_coins_top_bg = 2131297086;
  
  public static final int view_gift_panel_bg = 2131297087;
  
  public static final int view_login_line_left = 2131297088;
  
  public static final int view_login_line_right = 2131297089;
  
  public static final int view_message_unread = 2131297090;
  
  public static final int view_messages_top_bar_bg = 2131297091;
  
  public static final int view_offset_helper = 2131297092;
  
  public static final int view_pager = 2131297093;
  
  public static final int view_pay_select_item_bg = 2131297094;
  
  public static final int view_pay_select_line = 2131297095;
  
  public static final int view_recharge_vip_bg = 2131297096;
  
  public static final int view_status_bg = 2131297097;
  
  public static final int view_unlock_albums_price_bg = 2131297098;
  
  public static final int view_vip_beest_offer_line = 2131297099;
  
  public static final int view_vip_top_bg = 2131297100;
  
  public static final int viewpump_layout_res = 2131297101;
  
  public static final int viewpump_tag_id = 2131297102;
  
  /**
   * visible holds 2131297103, which is 560 more than invisible (2131296543). That gap is only the
   * count of names sorting between them, so neither value can be derived from the other.
   */
  public static final int visible = 2131297103;
  
  public static final int vp_message_history_view_pager = 2131297104;
  
  public static final int webview = 2131297105;
  
  public static final int wide = 2131297106;
  
  public static final int withText = 2131297107;
  
  public static final int wrap = 2131297108;
  
  /**
   * wrap (2131297108) precedes wrap_content (2131297109) by the prefix rule. Both come after wide
   * and withText because 'r' follows 'i' at the second character.
   */
  public static final int wrap_content = 2131297109;
  
  /**
   * Last field and highest value: position 854, value 2131297110, which makes 855 fields in all.
   * The gap to Integer.MAX_VALUE (2147483647) is 16186537, so adding names one value at a time
   * stays within int range.
   */
  public static final int xtab_home = 2131297110;
}
