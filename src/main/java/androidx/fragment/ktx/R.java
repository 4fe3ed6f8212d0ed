package androidx.fragment.ktx;

public final class R {
  private R() {}

  public static final class anim {
    public static int fragment_fast_out_extra_slow_in = 0x7f01001c;

    private anim() {}
  }

  public static final class animator {
    public static int fragment_close_enter = 0x7f020003;

    public static int fragment_close_exit = 0x7f020004;

    public static int fragment_fade_enter = 0x7f020005;

    public static int fragment_fade_exit = 0x7f020006;

    public static int fragment_open_enter = 0x7f020007;

    public static int fragment_open_exit = 0x7f020008;

    private animator() {}
  }

  public static final class attr {
    public static int alpha = 0x7f040037;

    public static int font = 0x7f04021d;

    public static int fontProviderAuthority = 0x7f04021f;

    public static int fontProviderCerts = 0x7f040220;

    public static int fontProviderFetchStrategy = 0x7f040221;

    public static int fontProviderFetchTimeout = 0x7f040222;

    public static int fontProviderPackage = 0x7f040223;

    public static int fontProviderQuery = 0x7f040224;

    public static int fontStyle = 0x7f040226;

    public static int fontVariationSettings = 0x7f040227;

    public static int fontWeight = 0x7f040228;

    public static int ttcIndex = 0x7f040505;

    private attr() {}
  }

  public static final class color {
    public static int notification_action_color_filter = 0x7f0602fc;

    public static int notification_icon_bg_color = 0x7f0602fd;

    public static int ripple_material_light = 0x7f06030b;

    public static int secondary_text_default_material_light = 0x7f06030d;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 0x7f070058;

    public static int compat_button_inset_vertical_material = 0x7f070059;

    public static int compat_button_padding_horizontal_material = 0x7f07005a;

    public static int compat_button_padding_vertical_material = 0x7f07005b;

    public static int compat_control_corner_material = 0x7f07005c;

    public static int compat_notification_large_icon_max_height = 0x7f07005d;

    public static int compat_notification_large_icon_max_width = 0x7f07005e;

    public static int notification_action_icon_size = 0x7f070307;

    public static int notification_action_text_size = 0x7f070308;

    public static int notification_big_circle_margin = 0x7f070309;

    public static int notification_content_margin_start = 0x7f07030a;

    public static int notification_large_icon_height = 0x7f07030b;

    public static int notification_large_icon_width = 0x7f07030c;

    public static int notification_main_column_padding_top = 0x7f07030d;

    public static int notification_media_narrow_margin = 0x7f07030e;

    public static int notification_right_icon_size = 0x7f07030f;

    public static int notification_right_side_padding_top = 0x7f070310;

    public static int notification_small_icon_background_padding = 0x7f070311;

    public static int notification_small_icon_size_as_large = 0x7f070312;

    public static int notification_subtext_size = 0x7f070313;

    public static int notification_top_pad = 0x7f070314;

    public static int notification_top_pad_large_text = 0x7f070315;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 0x7f080150;

    public static int notification_bg = 0x7f080151;

    public static int notification_bg_low = 0x7f080152;

    public static int notification_bg_low_normal = 0x7f080153;

    public static int notification_bg_low_pressed = 0x7f080154;

    public static int notification_bg_normal = 0x7f080155;

    public static int notification_bg_normal_pressed = 0x7f080156;

    public static int notification_icon_background = 0x7f080157;

    public static int notification_template_icon_bg = 0x7f080158;

    public static int notification_template_icon_low_bg = 0x7f080159;

    public static int notification_tile_bg = 0x7f08015a;

    public static int notify_panel_notification_icon_bg = 0x7f08015b;

    private drawable() {}
  }

  public static final class id {
    public static int accessibility_action_clickable_span = 0x7f090010;

    public static int accessibility_custom_action_0 = 0x7f090011;

    public static int accessibility_custom_action_1 = 0x7f090012;

    public static int accessibility_custom_action_10 = 0x7f090013;

    public static int accessibility_custom_action_11 = 0x7f090014;

    public static int accessibility_custom_action_12 = 0x7f090015;

    public static int accessibility_custom_action_13 = 0x7f090016;

    public static int accessibility_custom_action_14 = 0x7f090017;

    public static int accessibility_custom_action_15 = 0x7f090018;

    public static int accessibility_custom_action_16 = 0x7f090019;

    public static int accessibility_custom_action_17 = 0x7f09001a;

    public static int accessibility_custom_action_18 = 0x7f09001b;

    public static int accessibility_custom_action_19 = 0x7f09001c;

    public static int accessibility_custom_action_2 = 0x7f09001d;

    public static int accessibility_custom_action_20 = 0x7f09001e;

    public static int accessibility_custom_action_21 = 0x7f09001f;

    public static int accessibility_custom_action_22 = 0x7f090020;

    public static int accessibility_custom_action_23 = 0x7f090021;

    public static int accessibility_custom_action_24 = 0x7f090022;

    public static int accessibility_custom_action_25 = 0x7f090023;

    public static int accessibility_custom_action_26 = 0x7f090024;

    public static int accessibility_custom_action_27 = 0x7f090025;

    public static int accessibility_custom_action_28 = 0x7f090026;

    public static int accessibility_custom_action_29 = 0x7f090027;

    public static int accessibility_custom_action_3 = 0x7f090028;

    public static int accessibility_custom_action_30 = 0x7f090029;

    public static int accessibility_custom_action_31 = 0x7f09002a;

    public static int accessibility_custom_action_4 = 0x7f09002b;

    public static int accessibility_custom_action_5 = 0x7f09002c;

    public static int accessibility_custom_action_6 = 0x7f09002d;

    public static int accessibility_custom_action_7 = 0x7f09002e;

    public static int accessibility_custom_action_8 = 0x7f09002f;

    public static int accessibility_custom_action_9 = 0x7f090030;

    public static int action_container = 0x7f09003b;

    public static int action_divider = 0x7f09003d;

    public static int action_image = 0x7f09003e;

    public static int action_text = 0x7f090044;

    public static int actions = 0x7f090045;

    public static int async = 0x7f090058;

    public static int blocking = 0x7f090062;

    public static int chronometer = 0x7f09007c;

    public static int dialog_button = 0x7f0900a2;

    public static int forever = 0x7f0900cf;

    public static int fragment_container_view_tag = 0x7f0900d0;

    public static int icon = 0x7f0900e1;

    public static int icon_group = 0x7f0900e3;

    public static int info = 0x7f0900f4;

    public static int italic = 0x7f0900f7;

    public static int line1 = 0x7f090101;

    public static int line3 = 0x7f090102;

    public static int normal = 0x7f090152;

    public static int notification_background = 0x7f090154;

    public static int notification_main_column = 0x7f090155;

    public static int notification_main_column_container = 0x7f090156;

    public static int right_icon = 0x7f090187;

    public static int right_side = 0x7f090188;

    public static int special_effects_controller_view_tag = 0x7f0901b6;

    public static int tag_accessibility_actions = 0x7f0901d0;

    public static int tag_accessibility_clickable_spans = 0x7f0901d1;

    public static int tag_accessibility_heading = 0x7f0901d2;

    public static int tag_accessibility_pane_title = 0x7f0901d3;

    public static int tag_screen_reader_focusable = 0x7f0901d7;

    public static int tag_transition_group = 0x7f0901d9;

    public static int tag_unhandled_key_event_manager = 0x7f0901da;

    public static int tag_unhandled_key_listeners = 0x7f0901db;

    public static int text = 0x7f0901dd;

    public static int text2 = 0x7f0901de;

    public static int time = 0x7f0901ed;

    public static int title = 0x7f0901ee;

    public static int view_tree_lifecycle_owner = 0x7f090205;

    public static int view_tree_saved_state_registry_owner = 0x7f090207;

    public static int view_tree_view_model_store_owner = 0x7f090208;

    public static int visible_removing_fragment_view_tag = 0x7f09020a;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 0x7f0a0046;

    private integer() {}
  }

  public static final class layout {
    public static int custom_dialog = 0x7f0c001f;

    public static int notification_action = 0x7f0c0065;

    public static int notification_action_tombstone = 0x7f0c0066;

    public static int notification_template_custom_big = 0x7f0c0067;

    public static int notification_template_icon_group = 0x7f0c0068;

    public static int notification_template_part_chronometer = 0x7f0c0069;

    public static int notification_template_part_time = 0x7f0c006a;

    private layout() {}
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 0x7f100131;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 0x7f1101e3;

    public static int TextAppearance_Compat_Notification_Info = 0x7f1101e4;

    public static int TextAppearance_Compat_Notification_Line2 = 0x7f1101e5;

    public static int TextAppearance_Compat_Notification_Time = 0x7f1101e6;

    public static int TextAppearance_Compat_Notification_Title = 0x7f1101e7;

    public static int Widget_Compat_NotificationActionContainer = 0x7f110350;

    public static int Widget_Compat_NotificationActionText = 0x7f110351;

    private style() {}
  }

  public static final class styleable {
    public static int ColorStateListItem_alpha;

    public static int ColorStateListItem_android_alpha;

    public static int ColorStateListItem_android_color;

    public static int ColorStateListItem_android_lStar;

    public static int ColorStateListItem_lStar;

    public static int FontFamilyFont_android_font;

    public static int FontFamilyFont_android_fontStyle;

    public static int FontFamilyFont_android_fontVariationSettings;

    public static int FontFamilyFont_android_fontWeight;

    public static int FontFamilyFont_android_ttcIndex;

    public static int FontFamilyFont_font;

    public static int FontFamilyFont_fontStyle;

    public static int FontFamilyFont_fontVariationSettings;

    public static int FontFamilyFont_fontWeight;

    public static int FontFamilyFont_ttcIndex;

    public static int FontFamily_fontProviderAuthority;

    public static int FontFamily_fontProviderCerts;

    public static int FontFamily_fontProviderFetchStrategy;

    public static int FontFamily_fontProviderFetchTimeout;

    public static int FontFamily_fontProviderPackage;

    public static int FontFamily_fontProviderQuery;

    public static int FontFamily_fontProviderSystemFontFamily;

    public static int FragmentContainerView_android_name;

    public static int FragmentContainerView_android_tag;

    public static int Fragment_android_id;

    public static int Fragment_android_name;

    public static int Fragment_android_tag;

    public static int GradientColorItem_android_color;

    public static int GradientColorItem_android_offset;

    public static int GradientColor_android_centerColor;

    public static int GradientColor_android_centerX;

    public static int GradientColor_android_centerY;

    public static int GradientColor_android_endColor;

    public static int GradientColor_android_endX;

    public static int GradientColor_android_endY;

    public static int GradientColor_android_gradientRadius;

    public static int GradientColor_android_startColor;

    public static int GradientColor_android_startX;

    public static int GradientColor_android_startY;

    public static int GradientColor_android_tileMode;

    public static int GradientColor_android_type;

    public static int[] ColorStateListItem;

    public static int[] FontFamily;

    public static int[] FontFamilyFont;

    public static int[] Fragment;

    public static int[] FragmentContainerView;

    public static int[] GradientColor;

    public static int[] GradientColorItem;

    static {
      ColorStateListItem_android_color = 0;
      ColorStateListItem_android_alpha = 1;
      ColorStateListItem_android_lStar = 2;
      ColorStateListItem_alpha = 3;
      ColorStateListItem_lStar = 4;
      ColorStateListItem = new int[] {0x10101a5, 0x101031f, 0x1010647, 0x7f040037, 0x7f04028c};
      FontFamily_fontProviderAuthority = 0;
      FontFamily_fontProviderCerts = 1;
      FontFamily_fontProviderFetchStrategy = 2;
      FontFamily_fontProviderFetchTimeout = 3;
      FontFamily_fontProviderPackage = 4;
      FontFamily_fontProviderQuery = 5;
      FontFamily_fontProviderSystemFontFamily = 6;
      FontFamily = new int[] {
        0x7f04021f, 0x7f040220, 0x7f040221, 0x7f040222, 0x7f040223, 0x7f040224,
        0x7f040225
      };
      FontFamilyFont_android_font = 0;
      FontFamilyFont_android_fontWeight = 1;
      FontFamilyFont_android_fontStyle = 2;
      FontFamilyFont_android_ttcIndex = 3;
      FontFamilyFont_android_fontVariationSettings = 4;
      FontFamilyFont_font = 5;
      FontFamilyFont_fontStyle = 6;
      FontFamilyFont_fontVariationSettings = 7;
      FontFamilyFont_fontWeight = 8;
      FontFamilyFont_ttcIndex = 9;
      FontFamilyFont = new int[] {
        0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f04021d,
        0x7f040226, 0x7f040227, 0x7f040228, 0x7f040505
      };
      Fragment_android_name = 0;
      Fragment_android_id = 1;
      Fragment_android_tag = 2;
      Fragment = new int[] {0x1010003, 0x10100d0, 0x10100d1};
      FragmentContainerView_android_name = 0;
      FragmentContainerView_android_tag = 1;
      FragmentContainerView = new int[] {0x1010003, 0x10100d1};
      GradientColor_android_startColor = 0;
      GradientColor_android_endColor = 1;
      GradientColor_android_type = 2;
      GradientColor_android_centerX = 3;
      GradientColor_android_centerY = 4;
      GradientColor_android_gradientRadius = 5;
      GradientColor_android_tileMode = 6;
      GradientColor_android_centerColor = 7;
      GradientColor_android_startX = 8;
      GradientColor_android_startY = 9;
      GradientColor_android_endX = 10;
      GradientColor_android_endY = 11;
      GradientColor = new int[] {
        0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4,
        0x1010201, 0x101020b, 0x1010510, 0x1010511, 0x1010512, 0x1010513
      };
      GradientColorItem_android_color = 0;
      GradientColorItem_android_offset = 1;
      GradientColorItem = new int[] {0x10101a5, 0x1010514};
    }

    private styleable() {}
  }
}
