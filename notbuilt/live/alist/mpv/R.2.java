package live.alist.mpv;

public final class R {

  public static final class string {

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
  }
}
