package live.alist.mpv;

public final class R {
  public static final class string {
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
  }
}
