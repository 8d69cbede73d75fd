package com.selrotia.androidsdk;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int buttonSize = 2130968791;
        public static final int circleCrop = 2130968866;
        public static final int colorScheme = 2130968956;
        public static final int font = 2130969273;
        public static final int fontProviderAuthority = 2130969275;
        public static final int fontProviderCerts = 2130969276;
        public static final int fontProviderFetchStrategy = 2130969278;
        public static final int fontProviderFetchTimeout = 2130969279;
        public static final int fontProviderPackage = 2130969280;
        public static final int fontProviderQuery = 2130969281;
        public static final int fontStyle = 2130969283;
        public static final int fontWeight = 2130969285;
        public static final int imageAspectRatio = 2130969354;
        public static final int imageAspectRatioAdjust = 2130969355;
        public static final int scopeUris = 2130969914;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099802;
        public static final int common_google_signin_btn_text_dark_default = 2131099803;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099804;
        public static final int common_google_signin_btn_text_dark_focused = 2131099805;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099806;
        public static final int common_google_signin_btn_text_light = 2131099807;
        public static final int common_google_signin_btn_text_light_default = 2131099808;
        public static final int common_google_signin_btn_text_light_disabled = 2131099809;
        public static final int common_google_signin_btn_text_light_focused = 2131099810;
        public static final int common_google_signin_btn_text_light_pressed = 2131099811;
        public static final int common_google_signin_btn_tint = 2131099812;
        public static final int notification_action_color_filter = 2131100977;
        public static final int notification_icon_bg_color = 2131100978;
        public static final int notification_material_background_media_default_color = 2131100979;
        public static final int primary_text_default_material_dark = 2131101043;
        public static final int ripple_material_light = 2131101402;
        public static final int secondary_text_default_material_dark = 2131101404;
        public static final int secondary_text_default_material_light = 2131101405;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165352;
        public static final int compat_button_inset_vertical_material = 2131165353;
        public static final int compat_button_padding_horizontal_material = 2131165354;
        public static final int compat_button_padding_vertical_material = 2131165355;
        public static final int compat_control_corner_material = 2131165356;
        public static final int notification_action_icon_size = 2131166369;
        public static final int notification_action_text_size = 2131166370;
        public static final int notification_big_circle_margin = 2131166371;
        public static final int notification_content_margin_start = 2131166372;
        public static final int notification_large_icon_height = 2131166374;
        public static final int notification_large_icon_width = 2131166375;
        public static final int notification_main_column_padding_top = 2131166376;
        public static final int notification_media_narrow_margin = 2131166377;
        public static final int notification_right_icon_size = 2131166378;
        public static final int notification_right_side_padding_top = 2131166379;
        public static final int notification_small_icon_background_padding = 2131166380;
        public static final int notification_small_icon_size_as_large = 2131166381;
        public static final int notification_subtext_size = 2131166382;
        public static final int notification_top_pad = 2131166383;
        public static final int notification_top_pad_large_text = 2131166384;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230976;
        public static final int common_google_signin_btn_icon_dark = 2131230977;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230978;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230979;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230980;
        public static final int common_google_signin_btn_icon_disabled = 2131230981;
        public static final int common_google_signin_btn_icon_light = 2131230982;
        public static final int common_google_signin_btn_icon_light_focused = 2131230983;
        public static final int common_google_signin_btn_icon_light_normal = 2131230984;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230985;
        public static final int common_google_signin_btn_text_dark = 2131230986;
        public static final int common_google_signin_btn_text_dark_focused = 2131230987;
        public static final int common_google_signin_btn_text_dark_normal = 2131230988;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230989;
        public static final int common_google_signin_btn_text_disabled = 2131230990;
        public static final int common_google_signin_btn_text_light = 2131230991;
        public static final int common_google_signin_btn_text_light_focused = 2131230992;
        public static final int common_google_signin_btn_text_light_normal = 2131230993;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230994;
        public static final int googleg_disabled_color_18 = 2131231096;
        public static final int googleg_standard_color_18 = 2131231097;
        public static final int notification_action_background = 2131231356;
        public static final int notification_bg = 2131231357;
        public static final int notification_bg_low = 2131231358;
        public static final int notification_bg_low_normal = 2131231359;
        public static final int notification_bg_low_pressed = 2131231360;
        public static final int notification_bg_normal = 2131231361;
        public static final int notification_bg_normal_pressed = 2131231362;
        public static final int notification_icon_background = 2131231364;
        public static final int notification_template_icon_bg = 2131231366;
        public static final int notification_template_icon_low_bg = 2131231367;
        public static final int notification_tile_bg = 2131231368;
        public static final int notify_panel_notification_icon_bg = 2131231369;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131427395;
        public static final int action_container = 2131427409;
        public static final int action_divider = 2131427411;
        public static final int action_image = 2131427414;
        public static final int action_text = 2131427431;
        public static final int actions = 2131427435;
        public static final int adjust_height = 2131427446;
        public static final int adjust_width = 2131427447;
        public static final int async = 2131427475;
        public static final int auto = 2131427480;
        public static final int blocking = 2131427535;
        public static final int cancel_action = 2131427617;
        public static final int chronometer = 2131427666;
        public static final int dark = 2131427743;
        public static final int end_padder = 2131427800;
        public static final int forever = 2131427919;
        public static final int icon = 2131427967;
        public static final int icon_group = 2131427968;
        public static final int icon_only = 2131427970;
        public static final int info = 2131427985;
        public static final int italic = 2131427994;
        public static final int light = 2131428024;
        public static final int line1 = 2131428025;
        public static final int line3 = 2131428026;
        public static final int media_actions = 2131428082;
        public static final int none = 2131428155;
        public static final int normal = 2131428156;
        public static final int notification_background = 2131428159;
        public static final int notification_main_column = 2131428161;
        public static final int notification_main_column_container = 2131428162;
        public static final int right_icon = 2131428421;
        public static final int right_side = 2131428424;
        public static final int standard = 2131428574;
        public static final int status_bar_latest_event_content = 2131428584;
        public static final int text = 2131428638;
        public static final int text2 = 2131428639;
        public static final int time = 2131428662;
        public static final int title = 2131428663;
        public static final int wide = 2131428849;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131492871;
        public static final int google_play_services_version = 2131492879;
        public static final int status_bar_notification_info_maxnum = 2131492943;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131624137;
        public static final int notification_action_tombstone = 2131624138;
        public static final int notification_media_action = 2131624139;
        public static final int notification_media_cancel_action = 2131624140;
        public static final int notification_template_big_media = 2131624142;
        public static final int notification_template_big_media_custom = 2131624143;
        public static final int notification_template_big_media_narrow = 2131624144;
        public static final int notification_template_big_media_narrow_custom = 2131624145;
        public static final int notification_template_custom_big = 2131624146;
        public static final int notification_template_icon_group = 2131624147;
        public static final int notification_template_lines_media = 2131624148;
        public static final int notification_template_media = 2131624149;
        public static final int notification_template_media_custom = 2131624150;
        public static final int notification_template_part_chronometer = 2131624151;
        public static final int notification_template_part_time = 2131624152;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2132017205;
        public static final int common_google_play_services_enable_button = 2132017299;
        public static final int common_google_play_services_enable_text = 2132017300;
        public static final int common_google_play_services_enable_title = 2132017301;
        public static final int common_google_play_services_install_button = 2132017302;
        public static final int common_google_play_services_install_text = 2132017303;
        public static final int common_google_play_services_install_title = 2132017304;
        public static final int common_google_play_services_notification_channel_name = 2132017305;
        public static final int common_google_play_services_notification_ticker = 2132017306;
        public static final int common_google_play_services_unknown_issue = 2132017307;
        public static final int common_google_play_services_unsupported_text = 2132017308;
        public static final int common_google_play_services_update_button = 2132017309;
        public static final int common_google_play_services_update_text = 2132017310;
        public static final int common_google_play_services_update_title = 2132017311;
        public static final int common_google_play_services_updating_text = 2132017312;
        public static final int common_google_play_services_wear_update_text = 2132017313;
        public static final int common_open_on_phone = 2132017314;
        public static final int common_signin_button_text = 2132017315;
        public static final int common_signin_button_text_long = 2132017316;
        public static final int fcm_fallback_notification_channel_label = 2132017463;
        public static final int gcm_fallback_notification_channel_label = 2132017486;
        public static final int status_bar_notification_info_overflow = 2132017912;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132083301;
        public static final int TextAppearance_Compat_Notification_Info = 2132083302;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2132083303;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132083304;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2132083305;
        public static final int TextAppearance_Compat_Notification_Media = 2132083306;
        public static final int TextAppearance_Compat_Notification_Time = 2132083307;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2132083308;
        public static final int TextAppearance_Compat_Notification_Title = 2132083309;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2132083310;
        public static final int Widget_Compat_NotificationActionContainer = 2132083756;
        public static final int Widget_Compat_NotificationActionText = 2132083757;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] FontFamily = {2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969273, 2130969283, 2130969284, 2130969285, 2130970334};
        public static final int[] LoadingImageView = {2130968866, 2130969354, 2130969355};
        public static final int[] SignInButton = {2130968791, 2130968956, 2130969914};

        private styleable() {
        }
    }
}
