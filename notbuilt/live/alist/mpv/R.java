package live.alist.mpv;

/**
 * Resource index for drawables, ids, integers, layouts, menus, mipmaps, plurals,
 * raw resources and string resources.
 */
public final class R {

    public static final class drawable {
        private drawable() {
        }

        public static int ad_block24 = 0x7f08007d;
        public static int add_new_tab_icon24 = 0x7f08007e;
        public static int album_empty_bg_day = 0x7f080082;
        public static int album_empty_bg_night = 0x7f080083;
        public static int alistlite = 0x7f080084;
        public static int arrow_back24px = 0x7f080089;
        public static int arrow_forward24px = 0x7f08008a;
        public static int artist_empty_bg_day = 0x7f08008b;
        public static int artist_empty_bg_night = 0x7f08008c;
        public static int artrist_info = 0x7f08008d;
        public static int background_border = 0x7f080090;
        public static int baseline_refresh_24 = 0x7f080092;
        public static int bg_appwidget_progress = 0x7f080093;
        public static int bg_circleseekbar_thumb = 0x7f080094;
        public static int bg_corner_app_widget_transparent = 0x7f080095;
        public static int bg_corner_app_widget_white_15f = 0x7f080096;
        public static int bg_corner_app_widget_white_1f = 0x7f080097;
        public static int bg_corner_app_widget_white_bottom_15f = 0x7f080098;
        public static int bg_corner_app_widget_white_top_15f = 0x7f080099;
        public static int bg_corner_default_dark = 0x7f08009a;
        public static int bg_corner_default_light = 0x7f08009b;
        public static int bg_corner_select_dark = 0x7f08009c;
        public static int bg_corner_select_light = 0x7f08009d;
        public static int bg_grid_dark = 0x7f08009e;
        public static int bg_grid_light = 0x7f08009f;
        public static int bg_list_black = 0x7f0800a0;
        public static int bg_list_dark = 0x7f0800a1;
        public static int bg_list_default_black = 0x7f0800a2;
        public static int bg_list_default_dark = 0x7f0800a3;
        public static int bg_list_default_light = 0x7f0800a4;
        public static int bg_list_light = 0x7f0800a5;
        public static int bg_list_selected_dark = 0x7f0800a6;
        public static int bg_list_selected_light = 0x7f0800a7;
        public static int bg_notification_black = 0x7f0800a8;
        public static int bg_oval_ripple_dark = 0x7f0800a9;
        public static int bg_oval_ripple_light = 0x7f0800aa;
        public static int bg_rect_ripple_dark = 0x7f0800ab;
        public static int bg_rect_ripple_light = 0x7f0800ac;
        public static int bg_round = 0x7f0800ad;
        public static int bookmark_add_24px = 0x7f0800ae;
        public static int bookmark_remove_24px = 0x7f0800af;
        public static int bookmarks_24px = 0x7f0800b0;
        public static int cancel_24px = 0x7f0800c0;
        public static int cancel_menu_icon24 = 0x7f0800c1;
        public static int celebrate = 0x7f0800fa;
        public static int close_24px = 0x7f0800fb;
        public static int content_paste_icon24 = 0x7f08010f;
        public static int copy = 0x7f080110;
        public static int dark_mode_24px = 0x7f080111;
        public static int default_placeholder = 0x7f080112;
        public static int delete_forever_24px = 0x7f080113;
        public static int delete_menu_icon24 = 0x7f080114;
        public static int desktop_menu_icon_24dp = 0x7f08011a;
        public static int desktop_windows_24px = 0x7f08011b;
        public static int disc_placeholder = 0x7f08011c;
        public static int download_icon24 = 0x7f08011d;
        public static int downloading_24px = 0x7f08011e;
        public static int edit = 0x7f08011f;
        public static int edit_24px = 0x7f080120;
        public static int edit_menu_icon24 = 0x7f080121;
        public static int emby_logo_24 = 0x7f080123;
        public static int favorite = 0x7f080175;
        public static int favorite_empty = 0x7f080176;
        public static int folder_open_24px = 0x7f080177;
        public static int folder_open_menu_icon24 = 0x7f080178;
        public static int help_24px = 0x7f08017b;
        public static int help_menu_icon24 = 0x7f08017c;
        public static int history_menu_icon_24dp = 0x7f08017d;
        public static int home_48px = 0x7f08017e;
        public static int ic_arrow_back = 0x7f08017f;
        public static int ic_arrow_back_white_24dp = 0x7f080182;
        public static int ic_arrow_drop_down = 0x7f080184;
        public static int ic_browser = 0x7f080187;
        public static int ic_cancel_24dp = 0x7f08018e;
        public static int ic_check = 0x7f08018f;
        public static int ic_chevron_right = 0x7f080191;
        public static int ic_close = 0x7f080194;
        public static int ic_closed_eye = 0x7f080195;
        public static int ic_desktop_lyric_black_24dp = 0x7f080196;
        public static int ic_disc = 0x7f080199;
        public static int ic_dolby_atmos = 0x7f08019a;
        public static int ic_dolby_logo = 0x7f08019b;
        public static int ic_download = 0x7f08019c;
        public static int ic_download_24dp = 0x7f08019d;
        public static int ic_download_done = 0x7f08019e;
        public static int ic_emby_placeholder = 0x7f08019f;
        public static int ic_empty = 0x7f0801a0;
        public static int ic_eye = 0x7f0801a3;
        public static int ic_folder = 0x7f0801a5;
        public static int ic_format_list_bulleted_white_24dp = 0x7f0801a6;
        public static int ic_immersive_audio = 0x7f0801c7;
        public static int ic_info_24dp = 0x7f0801c8;
        public static int ic_jellyfin_placeholder = 0x7f0801c9;
        public static int ic_launcher = 0x7f0801cb;
        public static int ic_launcher_background = 0x7f0801cc;
        public static int ic_launcher_foreground = 0x7f0801cd;
        public static int ic_launcher_monochrome = 0x7f0801ce;
        public static int ic_lock_open_black_24dp = 0x7f0801cf;
        public static int ic_material_symbols_check = 0x7f0801d3;
        public static int ic_more_24dp = 0x7f0801da;
        public static int ic_more_gray_24dp = 0x7f0801db;
        public static int ic_navigate_next_white_24dp = 0x7f080265;
        public static int ic_next = 0x7f080266;
        public static int ic_pause = 0x7f080267;
        public static int ic_play = 0x7f080268;
        public static int ic_play_neddle = 0x7f080269;
        public static int ic_prev = 0x7f08026a;
        public static int ic_progress = 0x7f08026b;
        public static int ic_refresh_24dp = 0x7f08026c;
        public static int ic_resume_playback = 0x7f08026d;
        public static int ic_settings = 0x7f080271;
        public static int ic_site_youtube = 0x7f080272;
        public static int ic_spatial_audio = 0x7f080274;
        public static int ic_star_border_gray_24dp = 0x7f080275;
        public static int ic_text_decrease_24dp = 0x7f080276;
        public static int ic_uncheck = 0x7f080277;
        public static int ic_video = 0x7f080279;
        public static int ic_video_24dp = 0x7f08027a;
        public static int ic_view_history = 0x7f08027b;
        public static int ic_volume_down_black_24dp = 0x7f080284;
        public static int ic_volume_up_black_24dp = 0x7f080285;
        public static int icon_alipay_donate = 0x7f080286;
        public static int icon_appshortcut_last_add = 0x7f080287;
        public static int icon_appshortcut_my_love = 0x7f080288;
        public static int icon_appshortcut_shuffle = 0x7f080289;
        public static int icon_error = 0x7f08028a;
        public static int icon_jellyfin = 0x7f08028b;
        public static int icon_movie = 0x7f08028c;
        public static int icon_notifbar = 0x7f08028d;
        public static int icon_notifibar_lrc = 0x7f08028e;
        public static int icon_notify_btn_close_white = 0x7f08028f;
        public static int icon_notify_desktop_lyric_unlock = 0x7f080290;
        public static int icon_notify_lyric = 0x7f080291;
        public static int icon_notify_next = 0x7f080292;
        public static int icon_notify_pause = 0x7f080293;
        public static int icon_notify_play = 0x7f080294;
        public static int icon_notify_prev = 0x7f080295;
        public static int icon_wechat_qrcode = 0x7f080296;
        public static int invisible_24px = 0x7f080297;
        public static int ios_back_drawable = 0x7f080298;
        public static int ios_thumb = 0x7f080299;
        public static int ios_thumb_disable = 0x7f08029a;
        public static int ios_thumb_selector = 0x7f08029b;
        public static int item_bottom_bar_background = 0x7f08029c;
        public static int list_item_rounded_background = 0x7f0802a1;
        public static int loading_floating = 0x7f0802a2;
        public static int logo_emby = 0x7f0802a3;
        public static int logo_feiniu = 0x7f0802a4;
        public static int logo_jellyfin = 0x7f0802a5;
        public static int media_link_24px = 0x7f080342;
        public static int more_vert_24px = 0x7f080344;
        public static int music_note_add_24px = 0x7f080389;
        public static int music_xy_placeholder_foreground = 0x7f08038a;
        public static int navidrome_icon = 0x7f08038b;
        public static int noimage_24px = 0x7f08038d;
        public static int outline_add_circle_24 = 0x7f08039d;
        public static int outline_arrow_left_alt_24 = 0x7f08039e;
        public static int outline_arrow_right_alt_24 = 0x7f08039f;
        public static int outline_repeat_one_24 = 0x7f0803a0;
        public static int pause_circle_24px = 0x7f0803a1;
        public static int pause_menu_icon24 = 0x7f0803a2;
        public static int planet24 = 0x7f0803a3;
        public static int play_circle24 = 0x7f0803a4;
        public static int play_circle_24px = 0x7f0803a5;
        public static int plex_logos = 0x7f0803a6;
        public static int popup_menu_border = 0x7f0803a7;
        public static int progress_load_data = 0x7f0803a9;
        public static int public_24px = 0x7f0803aa;
        public static int refresh_24px = 0x7f0803f6;
        public static int resume_24px = 0x7f0803f7;
        public static int resume_menu_icon24 = 0x7f0803f8;
        public static int ripple_gray_setting = 0x7f0803f9;
        public static int ripple_white = 0x7f0803fa;
        public static int round_corner = 0x7f0803fe;
        public static int rounded_corner = 0x7f080401;
        public static int rounded_corner_ad = 0x7f080402;
        public static int rounded_corners_4 = 0x7f080403;
        public static int save_24 = 0x7f080404;
        public static int save_24px = 0x7f080405;
        public static int search_24px = 0x7f080406;
        public static int search_icon24 = 0x7f080407;
        public static int settings_24px = 0x7f080408;
        public static int shape_top_border = 0x7f080409;
        public static int share_24px = 0x7f08040a;
        public static int share_menu_icon_24dp = 0x7f08040b;
        public static int shield_24px = 0x7f08040c;
        public static int splitscreen_add_24px = 0x7f08040f;
        public static int subsonic_logo = 0x7f080410;
        public static int svg_notification_cancel = 0x7f080411;
        public static int svg_notification_download = 0x7f080412;
        public static int svg_notification_pause = 0x7f080413;
        public static int svg_notification_play = 0x7f080414;
        public static int tab_close_24px = 0x7f080415;
        public static int tab_close_icon24 = 0x7f080416;
        public static int tab_group_24px = 0x7f080417;
        public static int toolbar_gradient = 0x7f080419;
        public static int verified_user_24px = 0x7f08041c;
        public static int video_library_24px = 0x7f08041d;
        public static int wechat_group = 0x7f08041e;
        public static int widget_btn_like_nor = 0x7f08041f;
        public static int widget_btn_like_prs = 0x7f080420;
        public static int widget_btn_loop_normal = 0x7f080421;
        public static int widget_btn_next_normal = 0x7f080422;
        public static int widget_btn_one_normal = 0x7f080423;
        public static int widget_btn_play_normal = 0x7f080424;
        public static int widget_btn_previous_normal = 0x7f080425;
        public static int widget_btn_shuffle_normal = 0x7f080426;
        public static int widget_btn_skin = 0x7f080427;
        public static int widget_btn_stop_normal = 0x7f080428;
        public static int widget_btn_timer = 0x7f080429;
    }

    public static final class id {
        private id() {
        }

        public static int ad_blocker = 0x7f0a004d;
        public static int appwidget_artist = 0x7f0a0067;
        public static int appwidget_clickable = 0x7f0a0068;
        public static int appwidget_image = 0x7f0a0069;
        public static int appwidget_love = 0x7f0a006a;
        public static int appwidget_model = 0x7f0a006b;
        public static int appwidget_next = 0x7f0a006c;
        public static int appwidget_prev = 0x7f0a006d;
        public static int appwidget_progress = 0x7f0a006e;
        public static int appwidget_seekbar = 0x7f0a006f;
        public static int appwidget_skin = 0x7f0a0070;
        public static int appwidget_timer = 0x7f0a0071;
        public static int appwidget_title = 0x7f0a0072;
        public static int appwidget_toggle = 0x7f0a0073;
        public static int bookmark = 0x7f0a008e;
        public static int bookmarks_list = 0x7f0a008f;
        public static int btn_checkUpdates = 0x7f0a00a6;
        public static int btn_close = 0x7f0a00a7;
        public static int btn_edit_config = 0x7f0a00a8;
        public static int btn_manageConfigData = 0x7f0a00a9;
        public static int btn_refresh = 0x7f0a00aa;
        public static int btn_serviceLogs = 0x7f0a00ae;
        public static int btn_setAdminPassword = 0x7f0a00af;
        public static int btn_showPopupMenu = 0x7f0a00b0;
        public static int btn_showQrCode = 0x7f0a00b1;
        public static int btn_showSystemInfo = 0x7f0a00b2;
        public static int btn_startPermissionCheckActivity = 0x7f0a00b3;
        public static int btn_webViewGoBack = 0x7f0a00b5;
        public static int btn_webViewGoForward = 0x7f0a00b6;
        public static int click_tag_icon = 0x7f0a00e2;
        public static int composeView = 0x7f0a00ea;
        public static int controls = 0x7f0a00f9;
        public static int danmaku = 0x7f0a0104;
        public static int desktop_mode = 0x7f0a0113;
        public static int edit_text_config = 0x7f0a0136;
        public static int fragment_container_overlay = 0x7f0a0191;
        public static int fragment_container_view = 0x7f0a0192;
        public static int help = 0x7f0a01a3;
        public static int history_screen_menu_item = 0x7f0a01a9;
        public static int item_ad_bg = 0x7f0a01cd;
        public static int item_ad_title = 0x7f0a01ce;
        public static int item_bg = 0x7f0a01cf;
        public static int item_delete = 0x7f0a01d0;
        public static int item_open_in_folder = 0x7f0a01d1;
        public static int item_open_with = 0x7f0a01d2;
        public static int item_remove = 0x7f0a01d3;
        public static int item_rename = 0x7f0a01d4;
        public static int item_share = 0x7f0a01d5;
        public static int item_video = 0x7f0a01d7;
        public static int item_video_card = 0x7f0a01d8;
        public static int json_view_config = 0x7f0a01dd;
        public static int layout_item_title = 0x7f0a01e3;
        public static int notify_artist_album = 0x7f0a028d;
        public static int notify_bg = 0x7f0a028e;
        public static int notify_close = 0x7f0a028f;
        public static int notify_image = 0x7f0a0290;
        public static int notify_lyric = 0x7f0a0291;
        public static int notify_next = 0x7f0a0292;
        public static int notify_play = 0x7f0a0293;
        public static int notify_prev = 0x7f0a0294;
        public static int notify_song = 0x7f0a0295;
        public static int notify_text = 0x7f0a0296;
        public static int player = 0x7f0a02d0;
        public static int recyclerView = 0x7f0a02e5;
        public static int settings = 0x7f0a0310;
        public static int share_link = 0x7f0a0311;
        public static int switchButton = 0x7f0a0343;
        public static int tab_browser = 0x7f0a0347;
        public static int tab_progress = 0x7f0a0349;
        public static int tab_settings = 0x7f0a034a;
        public static int tab_video = 0x7f0a034b;
        public static int title = 0x7f0a0370;
        public static int toolbar = 0x7f0a0375;
        public static int tv_alist_status = 0x7f0a0388;
        public static int tv_app_info = 0x7f0a0389;
        public static int tv_config_view_title = 0x7f0a038b;
        public static int tv_logs_scroll_view = 0x7f0a0390;
        public static int tv_permission_description = 0x7f0a0392;
        public static int tv_permission_short_name = 0x7f0a0393;
        public static int tv_permission_status = 0x7f0a0394;
        public static int tv_service_logs = 0x7f0a0397;
        public static int video_container = 0x7f0a03ab;
        public static int view_pager = 0x7f0a03ae;
        public static int webview_alist = 0x7f0a03bb;
    }

    public static final class integer {
        private integer() {
        }

        public static int ActivityAnimDuration = 0x7f0b0000;
        public static int DialogAnimDuration = 0x7f0b0001;
        public static int FadeDuration = 0x7f0b0002;
        public static int LockScreenRightOutDuration = 0x7f0b0003;
        public static int PlayerActivityAnimDuration = 0x7f0b0004;
        public static int PlayerActivityAnimInDuration_v19 = 0x7f0b0005;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 0x7f0d002d;
        public static int activity_main_alist = 0x7f0d002e;
        public static int app_widget_big = 0x7f0d0031;
        public static int app_widget_compact = 0x7f0d0032;
        public static int app_widget_medium = 0x7f0d0033;
        public static int app_widget_small = 0x7f0d0034;
        public static int app_widget_tiny = 0x7f0d0035;
        public static int config_view = 0x7f0d003f;
        public static int fragment_help = 0x7f0d005f;
        public static int item_xiu_tan_result = 0x7f0d0065;
        public static int notification = 0x7f0d00d3;
        public static int notification_big = 0x7f0d00d6;
        public static int permission_item_view = 0x7f0d00e5;
        public static int player_layout = 0x7f0d00e6;
        public static int pop_xiu_tan_result = 0x7f0d00e7;
        public static int popup_menu_view = 0x7f0d00e8;
        public static int service_logs_view = 0x7f0d00fc;
    }

    public static final class menu {
        private menu() {
        }

        public static int menu_bottom_bar = 0x7f0f0001;
        public static int menu_browser = 0x7f0f0002;
        public static int menu_history = 0x7f0f0003;
        public static int menu_video = 0x7f0f0004;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 0x7f100000;
        public static int ic_launcher_foreground = 0x7f100001;
        public static int ic_launcher_round = 0x7f100002;
    }

    public static final class plurals {
        private plurals() {
        }

        public static int downloads_episodes_count = 0x7f110000;
        public static int downloads_group_paused = 0x7f110001;
        public static int downloads_group_queued = 0x7f110002;
        public static int favorites_episode_count_short = 0x7f110005;
        public static int my_media_items_count = 0x7f110007;
        public static int my_media_libraries_available = 0x7f110008;
        public static int pref_advanced_scripts_enabled = 0x7f110009;
        public static int remove_from_playlist_dialog_title = 0x7f11000a;
        public static int seconds = 0x7f11000b;
        public static int settings_saved_users_count = 0x7f11000c;
        public static int song_num = 0x7f11000d;
        public static int song_num_1 = 0x7f11000e;
    }

    public static final class raw {
        private raw() {
        }

        public static int adblockserverlist = 0x7f120000;
        public static int adblockserverlist2 = 0x7f120001;
        public static int adblockserverlist3 = 0x7f120002;
    }

    public static final class string {
        public static int about = 0x7f13001b;
        public static int about_10bit_profiles = 0x7f13001c;
        public static int about_an_hour_ago = 0x7f13001d;
        public static int about_audio_codecs = 0x7f13001e;
        public static int about_buy_me_a_coffee = 0x7f13001f;
        public static int about_contact_developer = 0x7f130020;
        public static int about_contact_developer_subtitle = 0x7f130021;
        public static int about_dolby_vision_profiles = 0x7f130022;
        public static int about_feedback_subject = 0x7f130023;
        public static int about_hdr_capabilities = 0x7f130024;
        public static int about_info = 0x7f130025;
        public static int about_no_audio_codecs = 0x7f130026;
        public static int about_no_video_codecs = 0x7f130027;
        public static int about_not_supported = 0x7f130028;
        public static int about_open_source_license = 0x7f130029;
        public static int about_open_source_license_subtitle = 0x7f13002a;
        public static int about_patreon = 0x7f13002b;
        public static int about_privacy_policy = 0x7f13002c;
        public static int about_privacy_policy_subtitle = 0x7f13002d;
        public static int about_rate_app = 0x7f13002e;
        public static int about_rate_app_subtitle = 0x7f13002f;
        public static int about_section_connect = 0x7f130030;
        public static int about_section_project = 0x7f130031;
        public static int about_source_code = 0x7f130032;
        public static int about_supported = 0x7f130033;
        public static int about_title = 0x7f130034;
        public static int about_version_chip = 0x7f130035;
        public static int about_video_codecs = 0x7f130036;
        public static int accent_color = 0x7f130037;
        public static int accent_color_tip = 0x7f130038;
        public static int account = 0x7f130039;
        public static int action_back = 0x7f13003a;
        public static int action_cancel = 0x7f13003b;
        public static int action_clear = 0x7f13003c;
        public static int action_clear_all_cache = 0x7f13003d;
        public static int action_clear_all_cache_description = 0x7f13003e;
        public static int action_clear_all_data = 0x7f13003f;
        public static int action_clear_all_data_description = 0x7f130040;
        public static int action_clear_cache = 0x7f130041;
        public static int action_clear_everything = 0x7f130042;
        public static int action_clear_site_data = 0x7f130043;
        public static int action_close = 0x7f130044;
        public static int action_copy = 0x7f130045;
        public static int action_copy_link = 0x7f130046;
        public static int action_delete = 0x7f130047;
        public static int action_filter = 0x7f130048;
        public static int action_leave = 0x7f130049;
        public static int action_more_options = 0x7f13004a;
        public static int action_move_down = 0x7f13004b;
        public static int action_move_up = 0x7f13004c;
        public static int action_ok = 0x7f13004d;
        public static int action_open_in_browser = 0x7f13004e;
        public static int action_privacy_policy = 0x7f13004f;
        public static int action_reload = 0x7f130050;
        public static int action_remove_service = 0x7f130051;
        public static int action_restart = 0x7f130052;
        public static int action_retry = 0x7f130053;
        public static int action_search = 0x7f130054;
        public static int action_share = 0x7f130055;
        public static int action_share_link = 0x7f130056;
        public static int action_source_code = 0x7f130057;
        public static int action_star = 0x7f130058;
        public static int action_stay = 0x7f130059;
        public static int action_update = 0x7f13005a;
        public static int action_update_services = 0x7f13005b;
        public static int active_left_buttons = 0x7f13005c;
        public static int active_right_buttons = 0x7f13005d;
        public static int activity_not_found_tip = 0x7f13005e;
        public static int actual_path = 0x7f13005f;
        public static int ad_blocker = 0x7f130060;
        public static int adblock_hosts_init_failed = 0x7f130061;
        public static int adblock_hosts_init_updated = 0x7f130062;
        public static int adblock_hosts_initialized = 0x7f130063;
        public static int adblock_hosts_start_updating = 0x7f130064;
        public static int add = 0x7f130065;
        public static int add_button = 0x7f130066;
        public static int add_connection = 0x7f130067;
        public static int add_download_list = 0x7f130068;
        public static int add_error = 0x7f130069;
        public static int add_from_url_button = 0x7f13006a;
        public static int add_local_list = 0x7f13006b;
        public static int add_m3u_add_from_url_button = 0x7f13006c;
        public static int add_m3u_cancel_button = 0x7f13006d;
        public static int add_m3u_dialog_or_text = 0x7f13006e;
        public static int add_m3u_dialog_title = 0x7f13006f;
        public static int add_m3u_local_file_button = 0x7f130070;
        public static int add_m3u_playlist_content_description = 0x7f130071;
        public static int add_m3u_playlist_from_url = 0x7f130072;
        public static int add_m3u_playlist_title = 0x7f130073;
        public static int add_m3u_playlist_url_hint = 0x7f130074;
        public static int add_m3u_playlist_url_label = 0x7f130075;
        public static int add_music_to_playlist_failed = 0x7f130076;
        public static int add_music_to_playlist_success = 0x7f130077;
        public static int add_new_button = 0x7f130078;
        public static int add_playlist_error = 0x7f130079;
        public static int add_playlist_success = 0x7f13007a;
        public static int add_song_playlist_error = 0x7f13007b;
        public static int add_song_playlist_success = 0x7f13007c;
        public static int add_song_playqueue_success = 0x7f13007d;
        public static int add_time = 0x7f13007e;
        public static int add_to_next_play_success = 0x7f13007f;
        public static int add_to_next_song = 0x7f130080;
        public static int add_to_play_queue = 0x7f130081;
        public static int add_to_playlist = 0x7f130082;
        public static int add_to_playlist_adding_multiple_videos = 0x7f130083;
        public static int add_to_playlist_adding_single_video = 0x7f130084;
        public static int add_to_playlist_cancel = 0x7f130085;
        public static int add_to_playlist_create_button = 0x7f130086;
        public static int add_to_playlist_create_new = 0x7f130087;
        public static int add_to_playlist_create_title = 0x7f130088;
        public static int add_to_playlist_done = 0x7f130089;
        public static int add_to_playlist_empty_message = 0x7f13008a;
        public static int add_to_playlist_empty_title = 0x7f13008b;
        public static int add_to_playlist_existing_playlists = 0x7f13008c;

    public static int notification_chapter_counter = 0x7f13078f;

    public static int notification_permission_denied = 0x7f130790;

    public static int notification_permission_disabled = 0x7f130791;

    public static int notification_playing = 0x7f130792;

    public static int notification_thumbnail_generation_cancelled = 0x7f130793;

    public static int notification_thumbnail_generation_complete = 0x7f130794;

    public static int notification_thumbnail_generation_progress = 0x7f130795;

    public static int notification_thumbnail_generation_title = 0x7f130796;

    public static int notify = 0x7f13079a;

    public static int notify_bg_color = 0x7f13079b;

    public static int notify_bg_color_info = 0x7f13079c;

    public static int notify_bg_color_warnning = 0x7f13079d;

    public static int notify_style = 0x7f13079e;

    public static int notify_style_tip = 0x7f13079f;

    public static int now_new_version = 0x7f1307a0;

    public static int now_playing_screen_background = 0x7f1307a1;

    public static int now_playing_screen_cover = 0x7f1307a2;

    public static int now_playing_screen_cover_style = 0x7f1307a3;

    public static int now_playing_screen_cover_style_default = 0x7f1307a4;

    public static int now_playing_screen_cover_style_vinyl = 0x7f1307a5;

    public static int now_playing_screen_custom = 0x7f1307a6;

    public static int now_playing_screen_theme = 0x7f1307a7;

    public static int number_of_album = 0x7f1307a8;

    public static int numeric_chooser_value_too_big = 0x7f1307a9;

    public static int numeric_chooser_value_too_small = 0x7f1307aa;

    public static int official_website = 0x7f1307ab;

    public static int offset = 0x7f1307b4;

    public static int ok = 0x7f1307b5;

    public static int on_startup = 0x7f1307b6;

    public static int online_music_quality = 0x7f1307b7;

    public static int online_music_quality_subtitle = 0x7f1307b8;

    public static int only_lollopop = 0x7f1307b9;

    public static int open_add_or_switch_data_sources = 0x7f1307ba;

    public static int open_download_dialog_or_restart = 0x7f1307bb;

    public static int open_in_browser_description = 0x7f1307bc;

    public static int open_operation_menu = 0x7f1307bd;

    public static int open_playlist_operations_popup = 0x7f1307be;

    public static int open_proxy = 0x7f1307bf;

    public static int open_selection_function = 0x7f1307c0;

    public static int open_settings_page_button = 0x7f1307c1;

    public static int open_sort_and_filter_menu = 0x7f1307c2;

    public static int opened_desktop_lrc = 0x7f1307c3;

    public static int other = 0x7f1307c4;

    public static int other_operations_button_suffix = 0x7f1307c5;

    public static int parameter_1_label = 0x7f1307c6;

    public static int parameter_2_label = 0x7f1307c7;

    public static int password = 0x7f1307c8;

    public static int password_hint = 0x7f1307c9;

    public static int paste = 0x7f1307cb;

    public static int path_empty = 0x7f1307cc;

    public static int pause = 0x7f1307d1;

    public static int pause_play = 0x7f1307d2;

    public static int pause_playback = 0x7f1307d3;

    public static int payment_failure = 0x7f1307d4;

    public static int paypal = 0x7f1307d5;

    public static int permission_denied_allow_access = 0x7f1307d6;

    public static int permission_denied_description = 0x7f1307d7;

    public static int permission_denied_explanation_para1 = 0x7f1307d8;

    public static int permission_denied_explanation_para2 = 0x7f1307d9;

    public static int permission_denied_explanation_para3 = 0x7f1307da;

    public static int permission_denied_explanation_para4 = 0x7f1307db;

    public static int permission_denied_explanation_para5 = 0x7f1307dc;

    public static int permission_denied_explanation_title = 0x7f1307dd;

    public static int permission_denied_photos_videos = 0x7f1307de;

    public static int permission_denied_playstore_android13_plus = 0x7f1307df;

    public static int permission_denied_playstore_android_below13 = 0x7f1307e0;

    public static int permission_denied_playstore_core_functionality = 0x7f1307e1;

    public static int permission_denied_playstore_exclusive_use = 0x7f1307e2;

    public static int permission_denied_playstore_usage_details = 0x7f1307e3;

    public static int permission_denied_standard_auto_discovery = 0x7f1307e4;

    public static int permission_denied_standard_essential = 0x7f1307e5;

    public static int permission_denied_standard_security_policy = 0x7f1307e6;

    public static int permission_denied_storage = 0x7f1307e7;

    public static int permission_denied_title = 0x7f1307e8;

    public static int permission_denied_why_see_this = 0x7f1307e9;

    public static int photos = 0x7f1307ea;

    public static int play = 0x7f1307ee;

    public static int play_breakpoint = 0x7f1307ef;

    public static int play_breakpoint_tip = 0x7f1307f0;

    public static int play_button_text = 0x7f1307f1;

    public static int play_cross_fade = 0x7f1307f2;

    public static int play_cross_fade_tip = 0x7f1307f3;

    public static int play_failed = 0x7f1307f4;

    public static int play_from_this_line = 0x7f1307f5;

    public static int play_link_enter_url = 0x7f1307f6;

    public static int play_link_invalid_protocol = 0x7f1307f7;

    public static int play_link_invalid_url_desc = 0x7f1307f8;

    public static int play_link_valid_url_desc = 0x7f1307f9;

    public static int play_next = 0x7f1307fa;

    public static int play_now = 0x7f1307fb;

    public static int play_path = 0x7f1307fc;

    public static int play_pause = 0x7f1307fd;

    public static int play_queue = 0x7f1307fe;

    public static int play_random = 0x7f1307ff;

    public static int play_selected = 0x7f130800;

    public static int play_settings = 0x7f130801;

    public static int play_settings_time = 0x7f130802;

    public static int playback = 0x7f130803;

    public static int playback_speed = 0x7f130804;

    public static int played_progress_percent = 0x7f130805;

    public static int player_aspect_crop = 0x7f130806;

    public static int player_aspect_fit = 0x7f130807;

    public static int player_aspect_stretch = 0x7f130808;

    public static int player_default_background_color = 0x7f130809;

    public static int player_dialog_audio_mode_auto_summary = 0x7f13080a;

    public static int player_dialog_audio_mode_channels_2 = 0x7f13080b;

    public static int player_dialog_audio_mode_channels_6 = 0x7f13080c;

    public static int player_dialog_audio_mode_channels_8 = 0x7f13080d;

    public static int player_dialog_audio_mode_passthrough_summary = 0x7f13080e;

    public static int player_dialog_audio_mode_stereo_summary = 0x7f13080f;

    public static int player_dialog_audio_mode_surround_summary = 0x7f130810;

    public static int player_dialog_audio_summary = 0x7f130811;

    public static int player_dialog_audio_title = 0x7f130812;

    public static int player_dialog_audio_transcoding_count = 0x7f130813;

    public static int player_dialog_audio_transcoding_summary = 0x7f130814;

    public static int player_dialog_audio_transcoding_title = 0x7f130815;

    public static int player_dialog_no_tracks_available = 0x7f130816;

    public static int player_dialog_streaming_quality_count = 0x7f130817;

    public static int player_dialog_streaming_quality_original_summary = 0x7f130818;

    public static int player_dialog_streaming_quality_summary = 0x7f130819;

    public static int player_dialog_streaming_quality_title = 0x7f13081a;

    public static int player_dialog_subtitles_summary = 0x7f13081b;

    public static int player_dialog_subtitles_title = 0x7f13081c;

    public static int player_dialog_tracks_count = 0x7f13081d;

    public static int player_preferences_general_header = 0x7f13081e;

    public static int player_resolution = 0x7f13081f;

    public static int player_settings_async_mediacodec = 0x7f130820;

    public static int player_settings_async_mediacodec_summary = 0x7f130821;

    public static int player_settings_audio_quality = 0x7f130822;

    public static int player_settings_battery_optimization = 0x7f130823;

    public static int player_settings_battery_optimization_summary = 0x7f130824;

    public static int player_settings_chapter_markers = 0x7f130825;

    public static int player_settings_chapter_markers_summary = 0x7f130826;

    public static int player_settings_decoder_priority = 0x7f130827;

    public static int player_settings_decoder_priority_hardware_first = 0x7f130828;

    public static int player_settings_decoder_priority_software_first = 0x7f130829;

    public static int player_settings_default_percent = 0x7f13082a;

    public static int player_settings_default_value = 0x7f13082b;

    public static int player_settings_gestures = 0x7f13082c;

    public static int player_settings_gestures_summary = 0x7f13082d;

    public static int player_settings_hardware_acceleration = 0x7f13082e;

    public static int player_settings_hardware_acceleration_summary = 0x7f13082f;

    public static int player_settings_percent_value = 0x7f130830;

    public static int player_settings_player_cache_size = 0x7f130831;

    public static int player_settings_player_cache_size_summary = 0x7f130832;

    public static int player_settings_player_cache_size_value = 0x7f130833;

    public static int player_settings_player_cache_time = 0x7f130834;

    public static int player_settings_player_cache_time_summary = 0x7f130835;

    public static int player_settings_player_cache_time_value = 0x7f130836;

    public static int player_settings_progress_seek_gesture = 0x7f130837;

    public static int player_settings_progress_seek_gesture_summary = 0x7f130838;

    public static int player_settings_section_decoding = 0x7f130839;

    public static int player_settings_section_gestures = 0x7f13083a;

    public static int player_settings_section_performance = 0x7f13083b;

    public static int player_settings_section_player_cache = 0x7f13083c;

    public static int player_settings_section_seeking = 0x7f13083d;

    public static int player_settings_section_subtitles = 0x7f13083e;

    public static int player_settings_section_transcoding = 0x7f13083f;

    public static int player_settings_section_video = 0x7f130840;

    public static int player_settings_seek_backward = 0x7f130841;

    public static int player_settings_seek_backward_summary = 0x7f130842;

    public static int player_settings_seek_forward = 0x7f130843;

    public static int player_settings_seek_forward_summary = 0x7f130844;

    public static int player_settings_seek_interval_value = 0x7f130845;

    public static int player_settings_skip_intro = 0x7f130846;

    public static int player_settings_skip_intro_summary = 0x7f130847;

    public static int player_settings_start_maximized = 0x7f130848;

    public static int player_settings_start_maximized_summary = 0x7f130849;

    public static int player_settings_streaming_quality = 0x7f13084a;

    public static int player_settings_subtitles = 0x7f13084b;

    public static int player_settings_subtitles_summary = 0x7f13084c;

    public static int player_settings_title = 0x7f13084d;

    public static int player_settings_use_device_brightness_in_player = 0x7f13084e;

    public static int player_settings_use_device_brightness_in_player_summary = 0x7f13084f;

    public static int player_settings_use_device_volume_in_player = 0x7f130850;

    public static int player_settings_use_device_volume_in_player_summary = 0x7f130851;

    public static int player_settings_volume_brightness_gestures = 0x7f130852;

    public static int player_settings_volume_brightness_gestures_summary = 0x7f130853;

    public static int player_settings_zoom_gesture = 0x7f130854;

    public static int player_settings_zoom_gesture_summary = 0x7f130855;

    public static int player_sheets_add_bookmark = 0x7f130856;

    public static int player_sheets_add_ext_audio = 0x7f130857;

    public static int player_sheets_add_ext_sub = 0x7f130858;

    public static int player_sheets_audio_delay_card_title = 0x7f130859;

    public static int player_sheets_bookmarks_add_failed = 0x7f13085a;

    public static int player_sheets_bookmarks_added = 0x7f13085b;

    public static int player_sheets_bookmarks_delete = 0x7f13085c;

    public static int player_sheets_bookmarks_duplicate = 0x7f13085d;

    public static int player_sheets_bookmarks_empty = 0x7f13085e;

    public static int player_sheets_bookmarks_name_hint = 0x7f13085f;

    public static int player_sheets_bookmarks_rename_title = 0x7f130860;

    public static int player_sheets_chapter_title_substitute_audio = 0x7f130861;

    public static int player_sheets_chapter_title_substitute_subtitle = 0x7f130862;

    public static int player_sheets_deband_cpu = 0x7f130863;

    public static int player_sheets_deband_gpu = 0x7f130864;

    public static int player_sheets_deband_grain = 0x7f130865;

    public static int player_sheets_deband_iterations = 0x7f130866;

    public static int player_sheets_deband_none = 0x7f130867;

    public static int player_sheets_deband_range = 0x7f130868;

    public static int player_sheets_deband_threshold = 0x7f130869;

    public static int player_sheets_deband_title = 0x7f13086a;

    public static int player_sheets_decoder_formatted = 0x7f13086b;

    public static int player_sheets_delay_set_as_default = 0x7f13086c;

    public static int player_sheets_filters_Saturation = 0x7f13086d;

    public static int player_sheets_filters_brightness = 0x7f13086e;

    public static int player_sheets_filters_contrast = 0x7f13086f;

    public static int player_sheets_filters_gamma = 0x7f130870;

    public static int player_sheets_filters_hue = 0x7f130871;

    public static int player_sheets_filters_sharpness = 0x7f130872;

    public static int player_sheets_filters_title = 0x7f130873;

    public static int player_sheets_filters_warning = 0x7f130874;

    public static int player_sheets_frame_navigation_include_subtitles = 0x7f130875;

    public static int player_sheets_frame_navigation_snapshot_saved = 0x7f130876;

    public static int player_sheets_frame_navigation_title = 0x7f130877;

    public static int player_sheets_more_title = 0x7f130878;

    public static int player_sheets_speed_make_default = 0x7f130879;

    public static int player_sheets_speed_slider_label = 0x7f13087a;

    public static int player_sheets_stats_page_0_desc = 0x7f13087b;

    public static int player_sheets_stats_page_1_desc = 0x7f13087c;

    public static int player_sheets_stats_page_2_desc = 0x7f13087d;

    public static int player_sheets_stats_page_3_desc = 0x7f13087e;

    public static int player_sheets_stats_page_4_desc = 0x7f13087f;

    public static int player_sheets_stats_page_5_desc = 0x7f130880;

    public static int player_sheets_stats_page_chip = 0x7f130881;

    public static int player_sheets_stats_page_title = 0x7f130882;

    public static int player_sheets_sub_blend_with_video = 0x7f130883;

    public static int player_sheets_sub_blend_with_video_summary = 0x7f130884;

    public static int player_sheets_sub_color_alpha = 0x7f130885;

    public static int player_sheets_sub_color_blue = 0x7f130886;

    public static int player_sheets_sub_color_green = 0x7f130887;

    public static int player_sheets_sub_color_red = 0x7f130888;

    public static int player_sheets_sub_colors_card_title = 0x7f130889;

    public static int player_sheets_sub_delay_audio_sound_heard = 0x7f13088a;

    public static int player_sheets_sub_delay_card_delay = 0x7f13088b;

    public static int player_sheets_sub_delay_card_speed = 0x7f13088c;

    public static int player_sheets_sub_delay_card_title = 0x7f13088d;

    public static int player_sheets_sub_delay_sound_sound_spotted = 0x7f13088e;

    public static int player_sheets_sub_delay_subtitle_text_seen = 0x7f13088f;

    public static int player_sheets_sub_delay_subtitle_type_primary = 0x7f130890;

    public static int player_sheets_sub_delay_subtitle_type_primary_and_secondary = 0x7f130891;

    public static int player_sheets_sub_delay_subtitle_type_secondary = 0x7f130892;

    public static int player_sheets_sub_delay_subtitle_voice_heard = 0x7f130893;

    public static int player_sheets_sub_misc_card_title = 0x7f130894;

    public static int player_sheets_sub_override_ass = 0x7f130895;

    public static int player_sheets_sub_override_ass_subtitle = 0x7f130896;

    public static int player_sheets_sub_position = 0x7f130897;

    public static int player_sheets_sub_scale = 0x7f130898;

    public static int player_sheets_sub_scale_by_window = 0x7f130899;

    public static int player_sheets_sub_scale_by_window_summary = 0x7f13089a;

    public static int player_sheets_sub_typography_border_size = 0x7f13089b;

    public static int player_sheets_sub_typography_card_title = 0x7f13089c;

    public static int player_sheets_sub_typography_font = 0x7f13089d;

    public static int player_sheets_sub_typography_font_size = 0x7f13089e;

    public static int player_sheets_subtitle_position_text = 0x7f13089f;

    public static int player_sheets_subtitles_border_style = 0x7f1308a0;

    public static int player_sheets_subtitles_border_style_opaque_box = 0x7f1308a1;

    public static int player_sheets_subtitles_border_style_outline_and_shadow = 0x7f1308a2;

    public static int player_sheets_subtitles_color_background = 0x7f1308a3;

    public static int player_sheets_subtitles_color_border = 0x7f1308a4;

    public static int player_sheets_subtitles_color_text = 0x7f1308a5;

    public static int player_sheets_subtitles_settings_title = 0x7f1308a6;

    public static int player_sheets_subtitles_shadow_offset = 0x7f1308a7;

    public static int player_sheets_track_lang_wo_title = 0x7f1308a8;

    public static int player_sheets_track_title_w_lang = 0x7f1308a9;

    public static int player_sheets_track_title_wo_lang = 0x7f1308aa;

    public static int player_sheets_tracks_off = 0x7f1308ab;

    public static int player_sheets_video_settings_title = 0x7f1308ac;

    public static int player_sheets_zoom_slider_label = 0x7f1308ad;

    public static int player_skip_intro = 0x7f1308ae;

    public static int player_speed = 0x7f1308af;

    public static int player_update_frame_info = 0x7f1308b0;

    public static int player_update_frame_info_total = 0x7f1308b1;

    public static int player_update_repeat_all_playlist = 0x7f1308b2;

    public static int player_update_repeat_current_file = 0x7f1308b3;

    public static int player_update_repeat_off = 0x7f1308b4;

    public static int player_update_shuffle_not_available = 0x7f1308b5;

    public static int player_update_shuffle_off = 0x7f1308b6;

    public static int player_update_shuffle_on = 0x7f1308b7;

    public static int playing = 0x7f1308b8;

    public static int playing_notification = 0x7f1308b9;

    public static int playing_notification_description = 0x7f1308ba;

    public static int playing_screen = 0x7f1308bb;

    public static int playlist = 0x7f1308bc;

    public static int playlist_add_error = 0x7f1308bd;

    public static int playlist_add_from_url = 0x7f1308be;

    public static int playlist_add_m3u_description = 0x7f1308bf;

    public static int playlist_add_m3u_title = 0x7f1308c0;

    public static int playlist_add_success = 0x7f1308c1;

    public static int playlist_already_exist = 0x7f1308c2;

    public static int playlist_create_empty = 0x7f1308c3;

    public static int playlist_created_success = 0x7f1308c4;

    public static int playlist_done_reordering = 0x7f1308c5;

    public static int playlist_drag_to_reorder = 0x7f1308c6;

    public static int playlist_empty_message = 0x7f1308c7;

    public static int playlist_empty_title = 0x7f1308c8;

    public static int playlist_export_failed = 0x7f1308c9;

    public static int playlist_export_success = 0x7f1308ca;

    public static int playlist_import = 0x7f1308cb;

    public static int playlist_import_tip = 0x7f1308cc;

    public static int playlist_info_empty = 0x7f1308cd;

    public static int playlist_item_type = 0x7f1308ce;

    public static int playlist_name_hint = 0x7f1308cf;

    public static int playlist_name_label = 0x7f1308d0;

    public static int playlist_no_results_message = 0x7f1308d1;

    public static int playlist_no_results_title = 0x7f1308d2;

    public static int playlist_options = 0x7f1308d3;

    public static int playlist_refresh_error = 0x7f1308d4;

    public static int playlist_refresh_m3u = 0x7f1308d5;

    public static int playlist_refresh_success = 0x7f1308d6;

    public static int playlist_reorder = 0x7f1308d7;

    public static int playlist_search_cancel_content_description = 0x7f1308d8;

    public static int playlist_search_content_description = 0x7f1308d9;

    public static int playlist_search_placeholder = 0x7f1308da;

    public static int playlist_title = 0x7f1308db;

    public static int playlist_title_header = 0x7f1308dc;

    public static int playlist_toast_add_error = 0x7f1308dd;

    public static int playlist_toast_add_error_formatted = 0x7f1308de;

    public static int playlist_toast_add_success = 0x7f1308df;

    public static int playlist_toast_m3u_add_error = 0x7f1308e0;

    public static int playlist_toast_m3u_add_success = 0x7f1308e1;

    public static int playlist_url_badge = 0x7f1308e2;

    public static int playlist_url_hint = 0x7f1308e3;

    public static int playlist_url_label = 0x7f1308e4;

    public static int playlist_url_placeholder = 0x7f1308e5;

    public static int playlists_title = 0x7f1308e6;

    public static int please_enter_required_content = 0x7f1308e7;

    public static int please_give_write_settings_permission = 0x7f1308e8;

    public static int please_select = 0x7f1308e9;

    public static int please_select_export_format = 0x7f1308ea;

    public static int please_wait = 0x7f1308eb;

    public static int plex_album_collection_title = 0x7f1308ec;

    public static int plex_artist_collection_title = 0x7f1308ed;

    public static int plex_music_collection_title = 0x7f1308ee;

    public static int plex_resource_error = 0x7f1308ef;

    public static int plz_choose_at_least_one_category = 0x7f1308f0;

    public static int plz_earphone = 0x7f1308f1;

    public static int plz_give_access_external_storage_permission = 0x7f1308f2;

    public static int plz_give_float_permission = 0x7f1308f3;

    public static int plz_give_install_permission = 0x7f1308f4;

    public static int plz_input_sharecontent = 0x7f1308f5;

    public static int plz_set_correct_time = 0x7f1308f6;

    public static int plz_set_default_time = 0x7f1308f7;

    public static int port_hint = 0x7f1308f8;

    public static int portrait_controls = 0x7f1308f9;

    public static int powerSave = 0x7f1308fa;

    public static int poxy_config = 0x7f1308fb;

    public static int pref_about_avc_high_10 = 0x7f1308fc;

    public static int pref_about_dolby_vision = 0x7f1308fd;

    public static int pref_about_donate_kofi = 0x7f1308fe;

    public static int pref_about_donate_kofi_summary = 0x7f1308ff;

    public static int pref_about_donate_kofi_url = 0x7f130900;

    public static int pref_about_donate_paypal = 0x7f130901;

    public static int pref_about_donate_paypal_summary = 0x7f130902;

    public static int pref_about_donate_paypal_url = 0x7f130903;

    public static int pref_about_donate_quark_url = 0x7f130904;

    public static int pref_about_donate_title = 0x7f130905;

    public static int pref_about_donate_upi = 0x7f130906;

    public static int pref_about_donate_upi_id = 0x7f130907;

    public static int pref_about_donate_wechat = 0x7f130908;

    public static int pref_about_donate_wechat_summary = 0x7f130909;

    public static int pref_about_feedback_rating_title = 0x7f13090a;

    public static int pref_about_hdr10 = 0x7f13090b;

    public static int pref_about_hdr10_plus = 0x7f13090c;

    public static int pref_about_hevc_main_10 = 0x7f13090d;

    public static int pref_about_hlg = 0x7f13090e;

    public static int pref_about_oss_libraries = 0x7f13090f;

    public static int pref_about_rate_five_stars = 0x7f130910;

    public static int pref_about_rate_summary = 0x7f130911;

    public static int pref_about_summary = 0x7f130912;

    public static int pref_about_telegram_channel = 0x7f130913;

    public static int pref_about_telegram_channel_summary = 0x7f130914;

    public static int pref_about_telegram_chat_url = 0x7f130915;

    public static int pref_about_telegram_group = 0x7f130916;

    public static int pref_about_telegram_group_summary = 0x7f130917;

    public static int pref_about_telegram_title = 0x7f130918;

    public static int pref_about_telegram_url = 0x7f130919;

    public static int pref_about_title = 0x7f13091a;

    public static int pref_advanced = 0x7f13091b;

    public static int pref_advanced_about_header = 0x7f13091c;

    public static int pref_advanced_auto_start_last_played_summary = 0x7f13091d;

    public static int pref_advanced_auto_start_last_played_title = 0x7f13091e;

    public static int pref_advanced_backup_restore_header = 0x7f13091f;

    public static int pref_advanced_cache_header = 0x7f130920;

    public static int pref_advanced_clear_config_cache = 0x7f130921;

    public static int pref_advanced_clear_config_cache_success = 0x7f130922;

    public static int pref_advanced_clear_config_cache_summary = 0x7f130923;

    public static int pref_advanced_clear_fonts_cache = 0x7f130924;

    public static int pref_advanced_clear_fonts_cache_summary = 0x7f130925;

    public static int pref_advanced_clear_history_failed = 0x7f130926;

    public static int pref_advanced_clear_image_cache = 0x7f130927;

    public static int pref_advanced_clear_image_cache_confirm_subtitle = 0x7f130928;

    public static int pref_advanced_clear_image_cache_confirm_title = 0x7f130929;
    public static int stats_audio = 2131954789 ;
    
    public static int pref_player_safe_area_window_title = 2131954305;
    
    public static int pref_player_save_position_on_quit = 2131954306;
    
    public static int pref_player_seeking_title = 2131954307;
    
    public static int pref_player_show_horizontal_seek_time = 2131954308;
    
    public static int pref_player_show_multiple_speed_player_update = 2131954309;
    
    public static int pref_player_show_next_prev_buttons_summary = 2131954310;
    
    public static int pref_player_skip_duration_summary = 2131954311;
    
    public static int pref_player_skip_intro_outro_summary = 2131954312;
    
    public static int pref_player_skip_intro_outro_title = 2131954313;
    
    public static int pref_player_skip_intro_title = 2131954314;
    
    public static int pref_player_skip_outro_title = 2131954315;
    
    public static int pref_player_stay_on_current_video_summary = 2131954316;
    
    public static int pref_player_summary = 2131954317;
    
    public static int pref_player_swipe_to_change_episode_summary = 2131954318;
    
    public static int pref_player_swipe_to_change_episode_title = 2131954319;
    
    public static int pref_player_use_precise_seeking = 2131954320;
    
    public static int pref_player_wavy_seekbar_summary = 2131954321;
    
    public static int pref_player_wavy_seekbar_title = 2131954322;
    
    public static int pref_preferences = 2131954323;
    
    public static int pref_preferred_encodings = 2131954324;
    
    public static int pref_preferred_formats = 2131954325;
    
    public static int pref_preferred_languages = 2131954326;
    
    public static int pref_pro_summary = 2131954327;
    
    public static int pref_pro_title = 2131954328;
    
    public static int pref_show_navigation_bar_title = 2131954329;
    
    public static int pref_sub_blend_with_video_summary = 2131954330;
    
    public static int pref_sub_blend_with_video_title = 2131954331;
    
    public static int pref_subtitle_search_provided_by = 2131954332;
    
    public static int pref_subtitle_search_provider = 2131954333;
    
    public static int pref_subtitle_search_summary = 2131954334;
    
    public static int pref_subtitle_search_title = 2131954335;
    
    public static int pref_subtitle_sources = 2131954336;
    
    public static int pref_subtitles = 2131954337;
    
    public static int pref_subtitles_autoload_all_summary = 2131954338;
    
    public static int pref_subtitles_autoload_all_title = 2131954339;
    
    public static int pref_subtitles_autoload_summary = 2131954340;
    
    public static int pref_subtitles_autoload_title = 2131954341;
    
    public static int pref_subtitles_clear_downloads = 2131954342;
    
    public static int pref_subtitles_clear_downloads_confirmation = 2131954343;
    
    public static int pref_subtitles_clear_downloads_summary = 2131954344;
    
    public static int pref_subtitles_fonts_dir = 2131954345;
    
    public static int pref_subtitles_found = 2131954346;
    
    public static int pref_subtitles_online_search_title = 2131954347;
    
    public static int pref_subtitles_save_location = 2131954348;
    
    public static int pref_subtitles_search_online = 2131954349;
    
    public static int pref_subtitles_searching = 2131954350;
    
    public static int pref_subtitles_subdl_languages = 2131954351;
    
    public static int pref_subtitles_summary = 2131954352;
    
    public static int pref_thumbnail_cache_clear_failed = 2131954353;
    
    public static int pref_thumbnail_cache_cleared = 2131954354;
    
    public static int pref_ui_appearance_header = 2131954355;
    
    public static int pref_wyzie_api_key_placeholder = 2131954356;
    
    public static int pref_wyzie_api_key_summary = 2131954357;
    
    public static int pref_wyzie_api_key_title = 2131954358;
    
    public static int press_back_again_to_exit = 2131954360;
    
    public static int preview = 2131954361;
    
    public static int previous = 2131954362;
    
    public static int previous_track = 2131954363;
    
    public static int primary_color = 2131954364;
    
    public static int primary_color_tip = 2131954365;
    
    public static int prioritize_music_service_api = 2131954366;
    
    public static int pro_activated = 2131954367;
    
    public static int pro_button_purchase = 2131954368;
    
    public static int pro_button_restore = 2131954369;
    
    public static int pro_error_google_play_service = 2131954370;
    
    public static int pro_error_network = 2131954371;
    
    public static int pro_error_no_purchase = 2131954372;
    
    public static int pro_error_payment_cancelled = 2131954373;
    
    public static int pro_error_payment_failed = 2131954374;
    
    public static int pro_feature_1 = 2131954375;
    
    public static int pro_feature_2 = 2131954376;
    
    public static int pro_feature_3 = 2131954377;
    
    public static int pro_loading = 2131954378;
    
    public static int pro_price_loading = 2131954379;
    
    public static int pro_screen_subtitle = 2131954380;
    
    public static int pro_screen_title = 2131954381;
    
    public static int pro_success_purchase = 2131954382;
    
    public static int pro_success_restore = 2131954383;
    
    public static int problem_feedback = 2131954384;
    
    public static int processing_picture = 2131954385;
    
    public static int profile = 2131954386;
    
    public static int progress_empty_message = 2131954387;
    
    public static int progress_menu_cancel = 2131954388;
    
    public static int progress_menu_pause = 2131954389;
    
    public static int progress_menu_resume = 2131954390;
    
    public static int project_id = 2131954391;
    
    public static int proxy_address = 2131954392;
    
    public static int pwd = 2131954393;
    
    public static int qq = 2131954394;
    
    public static int random_play = 2131954395;
    
    public static int reached_bottom = 2131954398;
    
    public static int recently = 2131954399;
    
    public static int recently_played_action_cannot_be_undone = 2131954400;
    
    public static int recently_played_albums = 2131954401;
    
    public static int recently_played_delete_dialog_title_multiple = 2131954402;
    
    public static int recently_played_delete_dialog_title_single = 2131954403;
    
    public static int recently_played_delete_original_files_checkbox = 2131954404;
    
    public static int recently_played_delete_original_files_desc = 2131954405;
    
    public static int recently_played_disabled_message = 2131954406;
    
    public static int recently_played_disabled_title = 2131954407;
    
    public static int recently_played_history_item_type = 2131954408;
    
    public static int recently_played_music = 2131954409;
    
    public static int recently_played_remove_from_history_subtitle = 2131954410;
    
    public static int recently_played_remove_from_history_title_multiple = 2131954411;
    
    public static int recently_played_remove_from_history_title_single = 2131954412;
    
    public static int recently_played_title = 2131954413;
    
    public static int recommend = 2131954414;
    
    public static int reconnect = 2131954415;
    
    public static int record_share = 2131954416;
    
    public static int reduce_judder_description = 2131954417;
    
    public static int refresh_login = 2131954418;
    
    public static int refresh_playlist = 2131954419;
    
    public static int regular_threads_count = 2131954420;
    
    public static int reload_fonts = 2131954421;
    
    public static int remove = 2131954422;
    
    public static int remove_download_title = 2131954423;
    
    public static int remove_from_blacklist = 2131954424;
    
    public static int remove_from_playlist = 2131954425;
    
    public static int remove_from_playlist_button = 2131954426;
    
    public static int remove_from_playlist_dialog_message = 2131954427;
    
    public static int remove_from_playlist_dialog_message_plural = 2131954428;
    
    public static int remove_music_from_playlist_failed = 2131954429;
    
    public static int remove_music_from_playlist_success = 2131954430;
    
    public static int removing_music_from_playlist = 2131954431;
    
    public static int rename = 2131954432;
    
    public static int rename_button_text = 2131954433;
    
    public static int rename_dialog_cancel_button = 2131954434;
    
    public static int rename_dialog_invalid_chars_error = 2131954435;
    
    public static int rename_dialog_name_cannot_be_empty = 2131954436;
    
    public static int rename_dialog_name_cannot_contain_slashes = 2131954437;
    
    public static int rename_dialog_name_empty_error = 2131954438;
    
    public static int rename_dialog_new_name = 2131954439;
    
    public static int rename_dialog_new_name_label = 2131954440;
    
    public static int rename_dialog_rename = 2131954441;
    
    public static int rename_dialog_rename_button = 2131954442;
    
    public static int rename_dialog_title = 2131954443;
    
    public static int rename_failed = 2131954444;
    
    public static int rename_playlist = 2131954445;
    
    public static int rename_playlist_title = 2131954446;
    
    public static int rename_success = 2131954447;
    
    public static int request_failed_check_network = 2131954448;
    
    public static int reselect = 2131954449;
    
    public static int resemblance_artist = 2131954450;
    
    public static int reset = 2131954451;
    
    public static int reset_content_description = 2131954452;
    
    public static int reset_default = 2131954453;
    
    public static int reset_to_default_font = 2131954454;
    
    public static int response_code_error = 2131954455;
    
    public static int restore_songs = 2131954456;
    
    public static int restore_songs_tip = 2131954457;
    
    public static int restored_previous_purchases = 2131954458;
    
    public static int resume = 2131954459;
    
    public static int resume_playback = 2131954460;
    
    public static int retry = 2131954461;
    
    public static int retry_button = 2131954462;
    
    public static int return_album_page = 2131954463;
    
    public static int return_home = 2131954464;
    
    public static int return_interface_settings = 2131954465;
    
    public static int return_setting_screen = 2131954466;
    
    public static int right = 2131954467;
    
    public static int ring = 2131954468;
    
    public static int sample_rate = 2131954476;
    
    public static int save = 2131954477;
    
    public static int save_before_sharing_error = 2131954478;
    
    public static int save_content_description = 2131954479;
    
    public static int save_error = 2131954480;
    
    public static int save_error_arg = 2131954481;
    
    public static int save_proxy = 2131954482;
    
    public static int save_success = 2131954483;
    
    public static int save_wechat_qrcode_success = 2131954484;
    
    public static int saveing = 2131954485;
    
    public static int scan_failed = 2131954486;
    
    public static int scan_tip = 2131954487;
    
    public static int scaning = 2131954488;
    
    public static int scanned_finish = 2131954489;
    
    public static int scanning = 2131954490;
    
    public static int screen_always_on_tip = 2131954491;
    
    public static int screen_always_on_title = 2131954492;
    
    public static int screen_always_on_when_paused = 2131954493;
    
    public static int screen_can_turn_off_when_paused = 2131954494;
    
    public static int screenshot_save_at = 2131954495;
    
    public static int script_deleted_success = 2131954496;
    
    public static int script_saved_successfully = 2131954497;
    
    public static int scripts_enabled = 2131954498;
    
    public static int sd_app_folder = 2131954499;
    
    public static int search = 2131954500;
    
    public static int search_box_icon = 2131954501;
    
    public static int search_empty_default = 2131954502;
    
    public static int search_error = 2131954503;
    
    public static int search_hint = 2131954504;
    
    public static int search_history = 2131954505;
    
    public static int search_music_album_artist = 2131954507;
    
    public static int search_no_results = 2131954508;
    
    public static int search_page_background_gradient = 2131954509;
    
    public static int search_page_switch_button = 2131954510;
    
    public static int search_result_unknown_episode = 2131954511;
    
    public static int search_result_unknown_title = 2131954512;
    
    public static int search_results_episodes = 2131954513;
    
    public static int search_results_shows = 2131954514;
    
    public static int searchbar_hint = 2131954515;
    
    public static int searching = 2131954517;
    
    public static int section_about = 2131954520;
    
    public static int section_performance = 2131954521;
    
    public static int section_preferences = 2131954522;
    
    public static int section_security_privacy = 2131954523;
    
    public static int section_storage = 2131954524;
    
    public static int section_webview = 2131954525;
    
    public static int seekbar_style = 2131954526;
    
    public static int select = 2131954527;
    
    public static int select_all = 2131954528;
    
    public static int select_daily_recommend_background_gradient = 2131954529;
    
    public static int select_download_list_background_gradient = 2131954530;
    
    public static int select_image = 2131954531;
    
    public static int select_language = 2131954532;
    
    public static int select_language_tips = 2131954533;
    
    public static int select_library_background_gradient = 2131954534;
    
    public static int select_local_music_background_gradient = 2131954535;
    
    public static int select_lrc = 2131954536;
    
    public static int select_protocol = 2131954537;
    
    public static int select_sort_method = 2131954538;
    
    public static int selected_item = 2131954540;
    
    public static int selected_items = 2131954541;
    
    public static int selected_language = 2131954542;
    
    public static int selection_options = 2131954543;
    
    public static int send_error = 2131954544;
    
    public static int send_log = 2131954545;
    
    public static int send_success = 2131954546;
    
    public static int server = 2131954547;
    
    public static int server_cannot_be_empty = 2131954548;
    
    public static int server_connection = 2131954549;
    
    public static int server_connection_error = 2131954550;
    
    public static int server_connection_timeout = 2131954551;
    
    public static int server_not_found = 2131954552;
    
    public static int server_url = 2131954553;
    
    public static int server_url_hint = 2131954554;
    
    public static int server_version_cannot_be_obtained = 2131954555;
    
    public static int server_version_too_low = 2131954556;
    
    public static int set_album_cover = 2131954557;
    
    public static int set_album_cover_error = 2131954558;
    
    public static int set_alias = 2131954559;
    
    public static int set_artist_cover = 2131954560;
    
    public static int set_artist_cover_error = 2131954561;
    
    public static int set_as_default = 2131954562;
    
    public static int set_filter_size = 2131954563;
    
    public static int set_playlist_cover = 2131954564;
    
    public static int set_playlist_cover_error = 2131954565;
    
    public static int set_ringtone_error = 2131954566;
    
    public static int set_ringtone_success = 2131954567;
    
    public static int set_success = 2131954568;
    
    public static int setting = 2131954569;
    
    public static int setting_block_trackers_ads = 2131954570;
    
    public static int setting_block_trackers_ads_description = 2131954571;
    
    public static int setting_default_ai = 2131954572;
    
    public static int setting_default_ai_description = 2131954573;
    
    public static int setting_desktop_mode = 2131954574;
    
    public static int setting_desktop_mode_description = 2131954575;
    
    public static int setting_error = 2131954576;
    
    public static int setting_font_size = 2131954577;
    
    public static int setting_font_size_description = 2131954578;
    
    public static int setting_manage_ai_services = 2131954579;
    
    public static int setting_manage_ai_services_description = 2131954580;
    
    public static int setting_memory_management = 2131954581;
    
    public static int setting_memory_management_description = 2131954582;
    
    public static int setting_pinch_to_zoom = 2131954583;
    
    public static int setting_pinch_to_zoom_description = 2131954584;
    
    public static int setting_restore_last_ai = 2131954585;
    
    public static int setting_restore_last_ai_description = 2131954586;
    
    public static int setting_success = 2131954587;
    
    public static int setting_theme = 2131954588;
    
    public static int setting_theme_description = 2131954589;
    
    public static int setting_third_party_cookies = 2131954590;
    
    public static int setting_third_party_cookies_description = 2131954591;
    
    public static int settings = 2131954592;
    
    public static int settings_account = 2131954593;
    
    public static int settings_active_server = 2131954594;
    
    public static int settings_add_server = 2131954595;
    
    public static int settings_add_user = 2131954596;
    
    public static int settings_administrator = 2131954597;
    
    public static int settings_allowed_range_ms = 2131954598;
    
    public static int settings_android_version = 2131954599;
    
    public static int settings_android_version_value = 2131954600;
    
    public static int settings_apply = 2131954601;
    
    public static int settings_auto = 2131954602;
    
    public static int settings_cache = 2131954603;
    
    public static int settings_cache_subtitle = 2131954604;
    
    public static int settings_change_user = 2131954605;
    
    public static int settings_clear_browser_cookies = 2131954606;
    
    public static int settings_close = 2131954607;
    
    public static int settings_connection_timeout = 2131954608;
    
    public static int settings_device_info = 2131954609;
    
    public static int settings_device_model = 2131954610;
    
    public static int settings_device_model_value = 2131954611;
    
    public static int settings_disabled = 2131954612;
    
    public static int settings_enabled = 2131954613;
    
    public static int settings_enter_valid_milliseconds = 2131954614;
    
    public static int settings_folder_path = 2131954615;
    
    public static int settings_general = 2131954616;
    
    public static int settings_interface = 2131954617;
    
    public static int settings_language = 2131954618;
    
    public static int settings_language_subtitle = 2131954619;
    
    public static int settings_media_server = 2131954620;
    
    public static int settings_message_open_folder = 2131954621;
    
    public static int settings_milliseconds = 2131954622;
    
    public static int settings_network = 2131954623;
    
    public static int settings_network_subtitle = 2131954624;
    
    public static int settings_no_saved_servers = 2131954625;
    
    public static int settings_no_saved_users_for_server = 2131954626;
    
    public static int settings_page_background_gradient = 2131954627;
    
    public static int settings_player_settings_subtitle = 2131954628;
    
    public static int settings_preferences = 2131954629;
    
    public static int settings_profile_picture = 2131954630;
    
    public static int settings_remove = 2131954631;
    
    public static int settings_remove_saved_account = 2131954632;
    
    public static int settings_remove_saved_account_message = 2131954633;
    
    public static int settings_remove_user = 2131954634;
    
    public static int settings_request_timeout = 2131954635;
    
    public static int settings_search_hint = 2131954636;
    
    public static int settings_search_no_results = 2131954637;
    
    public static int settings_search_title = 2131954638;
    
    public static int settings_server_label = 2131954639;
    
    public static int settings_sign_out_subtitle = 2131954640;
    
    public static int settings_socket_timeout = 2131954641;
    
    public static int settings_switch_server = 2131954642;
    
    public static int settings_tap_to_switch = 2131954643;
    
    public static int settings_unavailable = 2131954644;
    
    public static int settings_unknown_server = 2131954645;
    
    public static int settings_unknown_user = 2131954646;
    
    public static int settings_unknown_username = 2131954647;
    
    public static int settings_video_codecs = 2131954648;
    
    public static int settings_videos_folder = 2131954649;
    
    public static int settings_visual_options = 2131954650;
    
    public static int settings_watching = 2131954651;
    
    public static int settings_whos_watching = 2131954652;
    
    public static int settings_wifi_only_downloads = 2131954653;
    
    public static int shake = 2131954654;
    
    public static int shake_tip = 2131954655;
    
    public static int share = 2131954656;
    
    public static int share_cancel = 2131954657;
    
    public static int share_content_description = 2131954658;
    
    public static int share_dialog_title = 2131954659;
    
    public static int share_error = 2131954660;
    
    public static int share_link = 2131954661;
    
    public static int share_link_description = 2131954662;
    
    public static int share_song = 2131954663;
    
    public static int share_success = 2131954664;
    
    public static int share_to = 2131954665;
    
    public static int show_action_button = 2131954666;
    
    public static int show_all_scalers_button = 2131954667;
    
    public static int show_displayname = 2131954668;
    
    public static int show_displayname_tip = 2131954669;
    
    public static int show_less_button = 2131954670;
    
    public static int show_next_song_only = 2131954671;
    
    public static int show_of_bottom_tip = 2131954672;
    
    public static int show_on_bottom = 2131954673;
    
    public static int show_recently = 2131954674;
    
    public static int show_splash_ovals_on_double_tap_to_seek = 2131954675;
    
    public static int show_time_on_double_tap_to_seek = 2131954676;
    
    public static int show_video_found_alert = 2131954677;
    
    public static int show_vol_control_only = 2131954678;
    
    public static int shuffle_play = 2131954679;
    
    public static int similar_music = 2131954682;
    
    public static int single_color_setting = 2131954683;
    
    public static int single_loop = 2131954684;
    
    public static int site_item_selected_desc = 2131954685;
    
    public static int site_login_add_new_site = 2131954686;
    
    public static int site_login_add_site = 2131954687;
    
    public static int site_login_additional_settings = 2131954688;
    
    public static int site_login_allow_sync = 2131954689;
    
    public static int site_login_hide_password = 2131954690;
    
    public static int site_login_password = 2131954691;
    
    public static int site_login_remark_optional = 2131954692;
    
    public static int site_login_server_type = 2131954693;
    
    public static int site_login_server_url = 2131954694;
    
    public static int site_login_server_url_placeholder = 2131954695;
    
    public static int site_login_show_password = 2131954696;
    
    public static int site_login_show_sensitive_content = 2131954697;
    
    public static int site_login_username = 2131954698;
    
    public static int site_selection_add_new_site_desc = 2131954699;
    
    public static int site_selection_delete_site_message = 2131954700;
    
    public static int site_selection_delete_site_title = 2131954701;
    
    public static int site_selection_select_site = 2131954702;
    
    public static int site_selection_this_site = 2131954703;
    
    public static int site_setup_add_site = 2131954704;
    
    public static int site_setup_sync_webdav = 2131954705;
    
    public static int size = 2131954706;
    
    public static int skip_head_prefix = 2131954707;
    
    public static int skip_head_tail = 2131954708;
    
    public static int skip_intro_outro_duration_label = 2131954709;
    
    public static int skip_intro_outro_panel_title = 2131954710;
    
    public static int skip_intro_outro_seconds_suffix = 2131954711;
    
    public static int skip_intro_panel_description = 2131954712;
    
    public static int skip_outro_panel_description = 2131954713;
    
    public static int skip_tail_prefix = 2131954714;
    
    public static int sleep_timer = 2131954715;
    
    public static int smb = 2131954716;
    
    public static int song_cache_location = 2131954718;
    
    public static int song_count = 2131954719;
    
    public static int song_count_1 = 2131954720;
    
    public static int song_count_2 = 2131954721;
    
    public static int song_detail = 2131954722;
    
    public static int song_edit = 2131954723;
    
    public static int song_info = 2131954724;
    
    public static int song_list_select_title_format = 2131954725;
    
    public static int song_lose_effect = 2131954726;
    
    public static int song_name = 2131954727;
    
    public static int song_name_input_hint = 2131954728;
    
    public static int song_not_empty = 2131954729;
    
    public static int song_path = 2131954730;
    
    public static int song_sheet = 2131954731;
    
    public static int song_tab = 2131954732;
    
    public static int songs_count_suffix = 2131954733;
    
    public static int sort = 2131954747;
    
    public static int sort_by_album_name_asc = 2131954748;
    
    public static int sort_by_album_name_desc = 2131954749;
    
    public static int sort_by_artist_name_asc = 2131954750;
    
    public static int sort_by_artist_name_desc = 2131954751;
    
    public static int sort_by_create_time_asc = 2131954752;
    
    public static int sort_by_create_time_desc = 2131954753;
    
    public static int sort_by_music_name_asc = 2131954754;
    
    public static int sort_by_music_name_desc = 2131954755;
    
    public static int sort_by_premiere_date_asc = 2131954756;
    
    public static int sort_by_premiere_date_desc = 2131954757;
    
    public static int sort_dialog_collapse = 2131954758;
    
    public static int sort_dialog_expand = 2131954759;
    
    public static int sort_dialog_fields_title = 2131954760;
    
    public static int sort_dialog_folder_grid = 2131954761;
    
    public static int sort_dialog_grid_columns = 2131954762;
    
    public static int sort_dialog_order_title = 2131954763;
    
    public static int sort_dialog_selected = 2131954764;
    
    public static int sort_dialog_selected_desc = 2131954765;
    
    public static int sort_dialog_title = 2131954766;
    
    public static int sort_dialog_video_grid = 2131954767;
    
    public static int sort_method = 2131954768;
    
    public static int sort_option_date_added = 2131954769;
    
    public static int sort_option_date_released = 2131954770;
    
    public static int sort_option_name = 2131954771;
    
    public static int sort_order = 2131954772;
    
    public static int sort_order_ascending_desc = 2131954773;
    
    public static int sort_order_descending_desc = 2131954774;
    
    public static int speed = 2131954775;
    
    public static int speed_at_2x = 2131954776;
    
    public static int speed_playing_format = 2131954777;
    
    public static int speed_range_tip = 2131954778;
    
    public static int star_type_episode = 2131954779;
    
    public static int star_type_series = 2131954780;
    
    public static int star_type_unknown = 2131954781;
    
    public static int start_playback = 2131954782;
    
    public static int start_timer = 2131954783;
    
    public static int start_type_movie = 2131954784;
    
    public static int stats_app_cpu = 2131954788;
    
    public static int stats_battery = 2131954790;
        public static int stats_battery_rate = 2131954791;
        public static int stats_context = 2131954792;
        public static int stats_download = 2131954793;
        public static int stats_dropped_frames = 2131954794;
        public static int stats_dropped_frames_value = 2131954795;
        public static int stats_file = 2131954796;
        public static int stats_frame_pressure = 2131954797;
        public static int stats_network_throughput = 2131954798;
        public static int stats_page_six_title = 2131954799;
        public static int stats_refresh_rate = 2131954800;
        public static int stats_total_cache = 2131954801;
        public static int stats_video = 2131954802;
        public static int status_updating = 2131954804;
        public static int statusbar_lrc = 2131954805;
        public static int stop = 2131954806;
        public static int stop_and_save = 2131954807;
        public static int storage_management = 2131954808;
        public static int storage_management_background_gradient = 2131954809;
        public static int storage_management_subtitle = 2131954810;
        public static int submit = 2131954811;
        public static int subtitle_settings_background_color = 2131954812;
        public static int subtitle_settings_bottom_edge_position = 2131954813;
        public static int subtitle_settings_bottom_edge_position_summary = 2131954814;
        public static int subtitle_settings_edge_type = 2131954815;
        public static int subtitle_settings_section_position = 2131954816;
        public static int subtitle_settings_section_style = 2131954817;
        public static int subtitle_settings_text_color = 2131954818;
        public static int subtitle_settings_text_opacity = 2131954819;
        public static int subtitle_settings_text_opacity_summary = 2131954820;
        public static int subtitle_settings_text_size = 2131954821;
        public static int subtitle_settings_title = 2131954822;
        public static int subtitle_settings_top_edge_position = 2131954823;
        public static int subtitle_settings_top_edge_position_summary = 2131954824;
        public static int suggestions = 2131954825;
        public static int suggestions_empty = 2131954826;
        public static int suggestions_type_media = 2131954827;
        public static int suggestions_type_movie = 2131954828;
        public static int suggestions_type_tv_series = 2131954829;
        public static int support_develop = 2131954831;
        public static int support_developer = 2131954832;
        public static int swap_the_volume_and_brightness_slider = 2131954833;
        public static int system = 2131954835;
        public static int system_lockscreen = 2131954836;
        public static int system_lockscreen_tip = 2131954837;
        public static int tab_album = 2131954839;
        public static int tab_all_services = 2131954840;
        public static int tab_artist = 2131954841;
        public static int tab_favorites = 2131954842;
        public static int tab_folder = 2131954843;
        public static int tab_genre = 2131954844;
        public static int tab_playlist = 2131954845;
        public static int tab_remote = 2131954846;
        public static int tab_smb = 2131954847;
        public static int tab_song = 2131954848;
        public static int tap_action_label = 2131954849;
        public static int tap_to_resume_download = 2131954850;
        public static int tap_to_toggle = 2131954851;
        public static int temporal_filter_parameters_description = 2131954853;
        public static int temporal_scaler_description = 2131954854;
        public static int temporal_scaler_title = 2131954855;
        public static int temporary_cache = 2131954856;
        public static int temporary_cache_description = 2131954857;
        public static int test_connection = 2131954858;
        public static int test_connection_failed = 2131954859;
        public static int test_connection_success = 2131954860;
        public static int thank_you = 2131954861;
        public static int theme_amber = 2131954862;
        public static int theme_auto = 2131954863;
        public static int theme_catppuccin = 2131954864;
        public static int theme_cloudflare = 2131954865;
        public static int theme_coral = 2131954866;
        public static int theme_cotton_candy = 2131954867;
        public static int theme_dark = 2131954868;
        public static int theme_default = 2131954869;
        public static int theme_doom = 2131954870;
        public static int theme_dracula = 2131954871;
        public static int theme_dynamic = 2131954872;
        public static int theme_forest = 2131954873;
        public static int theme_green_apple = 2131954874;
        public static int theme_gruvbox = 2131954875;
        public static int theme_kanagawa = 2131954876;
        public static int theme_lavender = 2131954877;
        public static int theme_light = 2131954878;
        public static int theme_midnight = 2131954879;
        public static int theme_mocha = 2131954880;
        public static int theme_mode = 2131954881;
        public static int theme_monochrome = 2131954882;
        public static int theme_nord = 2131954883;
        public static int theme_ocean = 2131954884;
        public static int theme_rose_gold = 2131954885;
        public static int theme_rose_pine = 2131954886;
        public static int theme_sapphire = 2131954887;
        public static int theme_slate = 2131954888;
        public static int theme_strawberry = 2131954889;
        public static int theme_sunset = 2131954890;
        public static int theme_tako_green = 2131954891;
        public static int theme_tidal = 2131954892;
        public static int theme_tokyo_night = 2131954893;
        public static int theme_violet = 2131954894;
        public static int theme_yin_yang = 2131954895;
        public static int theme_yotsuba = 2131954896;
        public static int thread_count_for_hls_and_mpd = 2131954897;
        public static int thread_count_for_regular_files = 2131954898;
        public static int timer = 2131954899;
        public static int timer_close = 2131954900;
        public static int timer_close_custom = 2131954901;
        public static int timer_close_disabled = 2131954902;
        public static int timer_close_subtitle = 2131954903;
        public static int timer_default_info_content = 2131954904;
        public static int timer_default_info_title = 2131954905;
        public static int timer_pending_close = 2131954906;
        public static int timer_picker_enter_timer = 2131954907;
        public static int timer_picker_pick_time = 2131954908;
        public static int timer_preset_minutes = 2131954909;
        public static int timer_quick_presets = 2131954910;
        public static int timer_remaining = 2131954911;
        public static int timer_title = 2131954912;
        public static int title = 2131954913;
        public static int title_active_ai_services = 2131954914;
        public static int title_ai_assistants = 2131954915;
        public static int title_desc = 2131954916;
        public static int title_media_link = 2131954917;
        public static int title_placeholder = 2131954918;
        public static int title_progress = 2131954919;
        public static int title_required = 2131954920;
        public static int title_settings = 2131954921;
        public static int title_video = 2131954922;
        public static int toast_sleep_timer_ended = 2131954923;
        public static int toast_subtitles_cleared = 2131954924;
        public static int toggle_suggestions = 2131954925;
        public static int top_music = 2131954928;
        public static int track_number = 2131954929;
        public static int track_number_input_hint = 2131954930;
        public static int transcoding_format = 2131954931;
        public static int trigger_time_prefix = 2131954932;
        public static int try_again = 2131954933;
        public static int tv_shows = 2131954934;
        public static int unfavorite = 2131954935;
        public static int unknown = 2131954936;
        public static int unknown_album = 2131954937;
        public static int unknown_artist = 2131954938;
        public static int unknown_error = 2131954939;
        public static int unknown_music = 2131954940;
        public static int unknown_playlist = 2131954941;
        public static int unknown_song = 2131954942;
        public static int unlock_notification = 2131954943;
        public static int unlock_notification_description = 2131954944;
        public static int unsaved_changes_label = 2131954945;
        public static int unwatched = 2131954946;
        public static int update = 2131954947;
        public static int update_error = 2131954948;
        public static int update_ignore = 2131954949;
        public static int update_notification = 2131954950;
        public static int update_notification_description = 2131954951;
        public static int updating = 2131954952;
        public static int upscaling_advanced_scalers_title = 2131954953;
        public static int upscaling_common_scalers_title = 2131954954;
        public static int upscaling_filter_description = 2131954955;
        public static int upscaling_filter_parameters_description = 2131954956;
        public static int upscaling_filter_parameters_title = 2131954957;
        public static int upscaling_filter_title = 2131954958;
        public static int upscaling_parameter_1_label = 2131954959;
        public static int upscaling_parameter_2_label = 2131954960;
        public static int upscaling_show_all_scalers_button = 2131954961;
        public static int upscaling_show_less_button = 2131954962;
        public static int use_black_color = 2131954963;
        public static int use_eq = 2131954964;
        public static int use_system_color = 2131954965;
        public static int user_settings = 2131954966;
        public static int username = 2131954967;
        public static int username_cannot_be_empty = 2131954968;
        public static int value_percentage_int = 2131954971;
        public static int version_number = 2131954972;
        public static int video_card_play_desc = 2131954973;
        public static int video_card_thumbnail_desc = 2131954974;
        public static int video_empty_message = 2131954975;
        public static int video_found = 2131954976;
        public static int video_label_new = 2131954977;
        public static int video_list_close = 2131954978;
        public static int video_list_date = 2131954979;
        public static int video_list_folder_grid_columns = 2131954980;
        public static int video_list_grid_columns = 2131954981;
        public static int video_list_landscape = 2131954982;
        public static int video_list_layout = 2131954983;
        public static int video_list_layout_grid = 2131954984;
        public static int video_list_layout_list = 2131954985;
        public static int video_list_moved_to_private_space = 2131954986;
        public static int video_list_moved_to_private_space_message = 2131954987;
        public static int video_list_moving_to_private_space = 2131954988;
        public static int video_list_no_videos_message = 2131954989;
        public static int video_list_no_videos_title = 2131954990;
        public static int video_list_play_fab_tooltip = 2131954991;
        public static int video_list_portrait = 2131954992;
        public static int video_list_sort_a_z = 2131954993;
        public static int video_list_sort_asc = 2131954994;
        public static int video_list_sort_biggest = 2131954995;
        public static int video_list_sort_desc = 2131954996;
        public static int video_list_sort_longest = 2131954997;
        public static int video_list_sort_newest = 2131954998;
        public static int video_list_sort_oldest = 2131954999;
        public static int video_list_sort_shortest = 2131955000;
        public static int video_list_sort_smallest = 2131955001;
        public static int video_list_sort_title = 2131955002;
        public static int video_list_sort_type_count = 2131955003;
        public static int video_list_sort_type_date = 2131955004;
        public static int video_list_sort_type_duration = 2131955005;
        public static int video_list_sort_type_size = 2131955006;
        public static int video_list_sort_type_title = 2131955007;
        public static int video_list_sort_view_options = 2131955008;
        public static int video_list_sort_z_a = 2131955009;
        public static int video_list_subtitle_indicator = 2131955010;
        public static int video_list_view_mode = 2131955011;
        public static int video_list_view_mode_folder = 2131955012;
        public static int video_list_view_mode_tree = 2131955013;
        public static int video_list_visibility_framerate = 2131955014;
        public static int video_list_visibility_full_name = 2131955015;
        public static int video_list_visibility_progress_bar = 2131955016;
        public static int video_list_visibility_resolution = 2131955017;
        public static int video_list_visibility_size = 2131955018;
        public static int video_menu_delete = 2131955019;
        public static int video_menu_open_in_folder = 2131955020;
        public static int video_menu_open_with = 2131955021;
        public static int video_menu_rename = 2131955022;
        public static int video_menu_share = 2131955023;
        public static int video_rename_exist = 2131955024;
        public static int video_rename_invalid = 2131955025;
        public static int video_rename_title = 2131955026;
        public static int video_settings_filter_presets_builtin_section = 2131955027;
        public static int video_settings_filter_presets_custom_empty = 2131955028;
        public static int video_settings_filter_presets_custom_section = 2131955029;
        public static int video_settings_filter_presets_title = 2131955030;
        public static int video_settings_filters_custom_preset_description = 2131955031;
        public static int video_settings_filters_delete_preset_message = 2131955032;
        public static int video_settings_filters_delete_preset_title = 2131955033;
        public static int video_settings_filters_preset_description_label = 2131955034;
        public static int video_settings_filters_preset_name_label = 2131955035;
        public static int video_settings_filters_save_preset_title = 2131955036;
        public static int video_share_message = 2131955037;
        public static int video_sync_mode_title = 2131955038;
        public static int video_title_edit = 2131955039;
        public static int view = 2131955040;
        public static int view_all_clear_filters = 2131955041;
        public static int view_all_count = 2131955042;
        public static int view_all_empty_message = 2131955043;
        public static int view_all_empty_title = 2131955044;
        public static int view_all_error_message = 2131955045;
        public static int view_all_error_title = 2131955046;
        public static int view_all_genres = 2131955047;
        public static int view_all_no_genres = 2131955048;
        public static int view_all_sort = 2131955049;
        public static int view_all_sort_and_filter = 2131955050;
        public static int view_all_sort_name_az = 2131955051;
        public static int view_all_sort_name_za = 2131955052;
        public static int view_all_sort_rating_high = 2131955053;
        public static int view_all_sort_rating_low = 2131955054;
        public static int view_all_sort_recently_added = 2131955055;
        public static int view_all_sort_year_newest = 2131955056;
        public static int view_all_sort_year_oldest = 2131955057;
        public static int view_all_title = 2131955058;
        public static int view_all_unknown_initial = 2131955059;
        public static int view_connection_info = 2131955060;
        public static int view_mode = 2131955061;
        public static int view_more = 2131955062;
        public static int virtualizer = 2131955063;
        public static int volume_slider_absolute_value = 2131955064;
        public static int volume_value_setting = 2131955065;
        public static int vr360_disabled = 2131955066;
        public static int vr360_enabled = 2131955067;
        public static int vr360_error_needs_gpu_next = 2131955068;
        public static int vr360_eye_full_sbs = 2131955069;
        public static int vr360_eye_half_sbs = 2131955070;
        public static int vr360_eye_label = 2131955071;
        public static int vr360_eye_left = 2131955072;
        public static int vr360_eye_mono_duplicate = 2131955073;
        public static int vr360_eye_right = 2131955074;
        public static int vr360_eye_section_title = 2131955075;
        public static int vr360_fisheye_fov_label = 2131955076;
        public static int vr360_fov_label = 2131955077;
        public static int vr360_gyroscope_failed = 2131955078;
        public static int vr360_gyroscope_not_available = 2131955079;
        public static int vr360_gyroscope_off = 2131955080;
        public static int vr360_gyroscope_on = 2131955081;
        public static int vr360_gyroscope_reset = 2131955082;
        public static int vr360_mouse_look_off = 2131955083;
        public static int vr360_mouse_look_on = 2131955084;
        public static int vr360_panel_title = 2131955085;
        public static int vr360_pipeline_unavailable_subtitle = 2131955086;
        public static int vr360_pipeline_unavailable_title = 2131955087;
        public static int vr360_pitch_label = 2131955088;
        public static int vr360_proj_label = 2131955089;
        public static int vr360_projection_cylindrical_description = 2131955090;
        public static int vr360_projection_cylindrical_title = 2131955091;
        public static int vr360_projection_dual_eac_description = 2131955092;
        public static int vr360_projection_dual_eac_title = 2131955093;
        public static int vr360_projection_dual_equi_vert_description = 2131955094;
        public static int vr360_projection_dual_equi_vert_title = 2131955095;
        public static int vr360_projection_dual_fisheye_description = 2131955096;
        public static int vr360_projection_dual_fisheye_title = 2131955097;
        public static int vr360_projection_dual_half_equi_description = 2131955098;
        public static int vr360_projection_dual_half_equi_title = 2131955099;
        public static int vr360_projection_eac_description = 2131955100;
        public static int vr360_projection_eac_title = 2131955101;
        public static int vr360_projection_equirectangular_description = 2131955102;
        public static int vr360_projection_equirectangular_title = 2131955103;
        public static int vr360_projection_half_equi_description = 2131955104;
        public static int vr360_projection_half_equi_title = 2131955105;
        public static int vr360_projection_section_title = 2131955106;
        public static int vr360_reset_view = 2131955107;
        public static int vr360_roll_label = 2131955108;
        public static int vr360_show_values_off = 2131955109;
        public static int vr360_show_values_on = 2131955110;
        public static int vr360_toggle_mouse_look = 2131955111;
        public static int vr360_toggle_show_values = 2131955112;
        public static int vr360_view_reset = 2131955113;
        public static int vr360_yaw_label = 2131955114;
        public static int warning = 2131955115;
        public static int watched = 2131955116;
        public static int webdav = 2131955118;
        public static int webdav_hint_path = 2131955119;
        public static int webdav_hint_server = 2131955120;
        public static int webdav_host_missing_protocol = 2131955121;
        public static int wechat = 2131955122;
        public static int weibo = 2131955123;
        public static int whatshould = 2131955124;
        public static int whether_change_theme = 2131955125;
        public static int wifi_network = 2131955126;
        public static int wifi_only = 2131955127;
        public static int will_stop_at_x = 2131955128;
        public static int write_something = 2131955129;
        public static int xunlei_author_prefix = 2131955136;
        public static int xunlei_download = 2131955137;
        public static int xunlei_download_failed = 2131955138;
        public static int xunlei_no_subtitles_found = 2131955139;
        public static int xunlei_search_failed = 2131955140;
        public static int xunlei_search_query_empty = 2131955141;
        public static int xunlei_unknown_subtitle_name = 2131955142;
        public static int year = 2131955143;
        public static int year_filter = 2131955144;
        public static int year_input_hint = 2131955145;
        public static int year_selection = 2131955146;
        public static int yes = 2131955147;
        public static int zero_size = 2131955148;
        public static int zh_simple = 2131955149;
        public static int zh_traditional = 2131955150;

        private string() {}
    }

    public static final class style {
        public static int ActivityStyle = 2132017152;
        public static int AnimActivity = 2132017155;
        public static int AppShortcut = 2132017165;
        public static int AppTheme = 2132017166;
        public static int AppTheme_AppBarOverlay = 2132017167;
        public static int AppTheme_NoActionBar = 2132017168;
        public static int AppTheme_NoActionBar_Translucent = 2132017169;
        public static int AppTheme_PopupOverlay = 2132017170;
        public static int DialogAnimBottom = 2132017470;
        public static int DialogAnimPopup = 2132017471;
        public static int EditTextStyle = 2132017481;
        public static int LockScreenActivity = 2132017515;
        public static int MySeekBar = 2132017553;
        public static int PlayerActivityAnim = 2132017568;
        public static int PlayerActivityStyle = 2132017569;
        public static int PlayerActivityStyle_Black = 2132017570;
        public static int PlayerActivityStyle_Dark = 2132017571;
        public static int PopupMenuDarkStyle = 2132017572;
        public static int PopupMenuLightStyle = 2132017573;
        public static int PopupMenuWindowStyle = 2132017574;
        public static int RightSlideDialogAnimation = 2132017606;
        public static int SwitchButtonStyle = 2132017762;
        public static int Theme_APlayer = 2132017933;
        public static int Theme_APlayer_Base = 2132017934;
        public static int Theme_APlayer_Base_Black = 2132017935;
        public static int Theme_APlayer_Base_Dark = 2132017936;
        public static int Theme_APlayer_Black = 2132017937;
        public static int Theme_APlayer_Dark = 2132017938;
        public static int Theme_APlayer_Notification = 2132017939;
        public static int Theme_APlayer_Notification_Title = 2132017940;
        public static int Theme_mpvex = 2132018137;
        public static int Theme_mpvex_Player = 2132018138;
        public static int Widget_ActionButton_Overflow = 2132018302;
        public static int customImageViewRounded = 2132018810;

        private style() {}
    }

    public static final class styleable {
        public static int[] CircleImageView = {2130968882, 2130968883, 2130968884, 2130968885};
        public static int CircleImageView_civ_border_color = 0;
        public static int CircleImageView_civ_border_overlay = 1;
        public static int CircleImageView_civ_border_width = 2;
        public static int CircleImageView_civ_circle_background_color = 3;
        public static int[] CircleSeekBar = {2130969913, 2130970286, 2130970361};
        public static int CircleSeekBar_progress_max = 0;
        public static int CircleSeekBar_thumb_radius = 1;
        public static int CircleSeekBar_track_width = 2;
        public static int[] EQSeekBar = {2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219};
        public static int EQSeekBar_eqdotnum = 0;
        public static int EQSeekBar_eqenableprogresscolor = 1;
        public static int EQSeekBar_eqenabletextcolor = 2;
        public static int EQSeekBar_eqenabletrackcolor = 3;
        public static int EQSeekBar_eqprogresscolor = 4;
        public static int EQSeekBar_eqtextcolor = 5;
        public static int EQSeekBar_eqthumb = 6;
        public static int EQSeekBar_eqtrackcolor = 7;
        public static int EQSeekBar_eqtrackwidth = 8;
        public static int[] FastScrollRecyclerView = {2130968750, 2130968751, 2130969371, 2130969384, 2130970032, 2130970338};
        public static int FastScrollRecyclerView_bubbleColor = 0;
        public static int FastScrollRecyclerView_bubbleTextColor = 1;
        public static int FastScrollRecyclerView_handleColor = 2;
        public static int FastScrollRecyclerView_hideScrollbar = 3;
        public static int FastScrollRecyclerView_showTrack = 4;
        public static int FastScrollRecyclerView_trackColor = 5;
        public static int[] FilterSizeSeekBar = {2130969153, 2130969154, 2130969155, 2130969918, 2130970270, 2130970287, 2130970304, 2130970362, 2130970363};
        public static int FilterSizeSeekBar_dotcolor = 0;
        public static int FilterSizeSeekBar_dotnum = 1;
        public static int FilterSizeSeekBar_dotwidth = 2;
        public static int FilterSizeSeekBar_progresscolor = 3;
        public static int FilterSizeSeekBar_thumb = 4;
        public static int FilterSizeSeekBar_thumbpress = 5;
        public static int FilterSizeSeekBar_tiptextcolor = 6;
        public static int FilterSizeSeekBar_trackcolor = 7;
        public static int FilterSizeSeekBar_trackheight = 8;

        private styleable() {}
    }

    public static final class xml {
        public static int _generated_res_locale_config = 2132148224;
        public static int appwidget_big_info = 2132148226;
        public static int appwidget_compact_info = 2132148227;
        public static int appwidget_medium_info = 2132148228;
        public static int appwidget_small_info = 2132148229;
        public static int appwidget_tiny_info = 2132148230;
        public static int backup_rules = 2132148231;
        public static int data_extraction_rules = 2132148233;
        public static int network_security_config = 2132148242;
        public static int provider_paths = 2132148243;

        private xml() {}
    }
}
