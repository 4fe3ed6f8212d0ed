package tornelix.conf.java.gr.jp.a2024widget;

/** Application-specific resources for 2024Widget. */
public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int alarm_jihou_length = 0x7F030000;
    public static int alarm_jihou_length_ids = 0x7F030001;
    public static int banmen = 0x7F030002;
    public static int banmen_ids = 0x7F030003;
    public static int date_ichi = 0x7F030004;
    public static int date_ichi_ids = 0x7F030005;
    public static int hari_color_ids = 0x7F030006;
    public static int hari_color_name = 0x7F030007;
    public static int hari_ids = 0x7F030008;
    public static int hari_name = 0x7F030009;
    public static int logo_color = 0x7F03000A;
    public static int logo_color_ids = 0x7F03000B;
    public static int logo_ichi = 0x7F03000C;
    public static int logo_ichi_ids = 0x7F03000D;
    public static int logo_size = 0x7F03000E;
    public static int logo_size_ids = 0x7F03000F;
    public static int memori = 0x7F030010;
    public static int memori_ids = 0x7F030011;
    public static int number_design = 0x7F030012;
    public static int number_design_ids = 0x7F030013;
    public static int number_ids = 0x7F030014;
    public static int number_name = 0x7F030015;
    public static int reply_entries = 0x7F030016;
    public static int reply_values = 0x7F030017;
    public static int sec_hari = 0x7F030018;
    public static int sec_hari_ids = 0x7F030019;
    public static int sec_move = 0x7F03001A;
    public static int sec_move_val = 0x7F03001B;
    public static int sub_logo_color = 0x7F03001C;
    public static int sub_logo_color_ids = 0x7F03001D;
    public static int sub_logo_ichi = 0x7F03001E;
    public static int sub_logo_ichi_ids = 0x7F03001F;
    public static int sub_logo_size = 0x7F030020;
    public static int sub_logo_size_ids = 0x7F030021;
    public static int waku_ids = 0x7F030022;
    public static int waku_name = 0x7F030023;
  }

  public static final class attr {
    private attr() {}

    public static int appWidgetInnerRadius = 0x7F040041;
    public static int appWidgetPadding = 0x7F040042;
    public static int appWidgetRadius = 0x7F040043;
  }

  public static final class color {
    private color() {}

    public static int black = 0x7F060021;
    public static int light_blue_200 = 0x7F06006D;
    public static int light_blue_50 = 0x7F06006E;
    public static int light_blue_600 = 0x7F06006F;
    public static int light_blue_900 = 0x7F060070;
    public static int purple_200 = 0x7F060307;
    public static int purple_500 = 0x7F060308;
    public static int purple_700 = 0x7F060309;
    public static int teal_200 = 0x7F060316;
    public static int teal_700 = 0x7F060317;
    public static int white = 0x7F06031A;
  }

  public static final class dimen {
    private dimen() {}

    public static int widget_margin = 0x7F070325;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_widget_background = 0x7F08007A;
    public static int app_widget_inner_view_background = 0x7F08007B;
    public static int b_hari_1 = 0x7F08007E;
    public static int b_hari_2 = 0x7F08007F;
    public static int b_hari_3 = 0x7F080080;
    public static int b_hari_4 = 0x7F080081;
    public static int b_hari_5 = 0x7F080082;
    public static int b_kage_1 = 0x7F080083;
    public static int example_appwidget_preview = 0x7F0800A4;
    public static int hari_11_1 = 0x7F0800A7;
    public static int hari_11_1_2 = 0x7F0800A8;
    public static int hari_11_2 = 0x7F0800A9;
    public static int hari_11_2_2 = 0x7F0800AA;
    public static int hari_11_3 = 0x7F0800AB;
    public static int hari_11_3_2 = 0x7F0800AC;
    public static int hari_11_4 = 0x7F0800AD;
    public static int hari_11_4_2 = 0x7F0800AE;
    public static int hari_11_kage1 = 0x7F0800AF;
    public static int hari_11_kage2 = 0x7F0800B0;
    public static int hari_12_1 = 0x7F0800B1;
    public static int hari_12_1_2 = 0x7F0800B2;
    public static int hari_12_2 = 0x7F0800B3;
    public static int hari_12_2_2 = 0x7F0800B4;
    public static int hari_12_3 = 0x7F0800B5;
    public static int hari_12_3_2 = 0x7F0800B6;
    public static int hari_12_4 = 0x7F0800B7;
    public static int hari_12_4_2 = 0x7F0800B8;
    public static int hari_12_kage1 = 0x7F0800B9;
    public static int hari_12_kage2 = 0x7F0800BA;
    public static int hari_13_1 = 0x7F0800BB;
    public static int hari_13_1_2 = 0x7F0800BC;
    public static int hari_13_2 = 0x7F0800BD;
    public static int hari_13_2_2 = 0x7F0800BE;
    public static int hari_13_3 = 0x7F0800BF;
    public static int hari_13_3_2 = 0x7F0800C0;
    public static int hari_13_4 = 0x7F0800C1;
    public static int hari_13_4_2 = 0x7F0800C2;
    public static int hari_13_kage1 = 0x7F0800C3;
    public static int hari_13_kage2 = 0x7F0800C4;
    public static int hari_14_1 = 0x7F0800C5;
    public static int hari_14_1_2 = 0x7F0800C6;
    public static int hari_14_2 = 0x7F0800C7;
    public static int hari_14_2_2 = 0x7F0800C8;
    public static int hari_14_3 = 0x7F0800C9;
    public static int hari_14_3_2 = 0x7F0800CA;
    public static int hari_14_4 = 0x7F0800CB;
    public static int hari_14_4_2 = 0x7F0800CC;
    public static int hari_14_kage1 = 0x7F0800CD;
    public static int hari_14_kage2 = 0x7F0800CE;
    public static int hari_15_1 = 0x7F0800CF;
    public static int hari_15_1_2 = 0x7F0800D0;
    public static int hari_15_2 = 0x7F0800D1;
    public static int hari_15_2_2 = 0x7F0800D2;
    public static int hari_15_3 = 0x7F0800D3;
    public static int hari_15_3_2 = 0x7F0800D4;
    public static int hari_15_4 = 0x7F0800D5;
    public static int hari_15_4_2 = 0x7F0800D6;
    public static int hari_15_kage1 = 0x7F0800D7;
    public static int hari_15_kage2 = 0x7F0800D8;
    public static int ic_launcher_background = 0x7F0800DE;
    public static int ic_launcher_foreground = 0x7F0800DF;
    public static int mado = 0x7F0800F3;
    public static int mado2 = 0x7F0800F4;
    public static int memori_0 = 0x7F0800FF;
    public static int memori_1 = 0x7F080100;
    public static int memori_2 = 0x7F080101;
    public static int memori_3 = 0x7F080102;
    public static int memori_4 = 0x7F080103;
    public static int mojiban_0 = 0x7F080104;
    public static int mojiban_1 = 0x7F080105;
    public static int mojiban_10 = 0x7F080106;
    public static int mojiban_11 = 0x7F080107;
    public static int mojiban_12 = 0x7F080108;
    public static int mojiban_13 = 0x7F080109;
    public static int mojiban_14 = 0x7F08010A;
    public static int mojiban_15 = 0x7F08010B;
    public static int mojiban_16 = 0x7F08010C;
    public static int mojiban_17 = 0x7F08010D;
    public static int mojiban_18 = 0x7F08010E;
    public static int mojiban_19 = 0x7F08010F;
    public static int mojiban_2 = 0x7F080110;
    public static int mojiban_20 = 0x7F080111;
    public static int mojiban_21 = 0x7F080112;
    public static int mojiban_22 = 0x7F080113;
    public static int mojiban_23 = 0x7F080114;
    public static int mojiban_24 = 0x7F080115;
    public static int mojiban_25 = 0x7F080116;
    public static int mojiban_26 = 0x7F080117;
    public static int mojiban_27 = 0x7F080118;
    public static int mojiban_28 = 0x7F080119;
    public static int mojiban_29 = 0x7F08011A;
    public static int mojiban_3 = 0x7F08011B;
    public static int mojiban_30 = 0x7F08011C;
    public static int mojiban_31 = 0x7F08011D;
    public static int mojiban_32 = 0x7F08011E;
    public static int mojiban_33 = 0x7F08011F;
    public static int mojiban_34 = 0x7F080120;
    public static int mojiban_35 = 0x7F080121;
    public static int mojiban_36 = 0x7F080122;
    public static int mojiban_37 = 0x7F080123;
    public static int mojiban_4 = 0x7F080124;
    public static int mojiban_5 = 0x7F080125;
    public static int mojiban_6 = 0x7F080126;
    public static int mojiban_7 = 0x7F080127;
    public static int mojiban_8 = 0x7F080128;
    public static int mojiban_9 = 0x7F080129;
    public static int number_10_ar = 0x7F08015C;
    public static int number_10_ar2 = 0x7F08015D;
    public static int number_10_ar3 = 0x7F08015E;
    public static int number_10_ar4 = 0x7F08015F;
    public static int number_10_li = 0x7F080160;
    public static int number_10_li2 = 0x7F080161;
    public static int number_10_ro = 0x7F080162;
    public static int number_10_ro2 = 0x7F080163;
    public static int number_1_ar = 0x7F080164;
    public static int number_1_ar2 = 0x7F080165;
    public static int number_1_ar3 = 0x7F080166;
    public static int number_1_ar4 = 0x7F080167;
    public static int number_1_li = 0x7F080168;
    public static int number_1_li2 = 0x7F080169;
    public static int number_1_ro = 0x7F08016A;
    public static int number_1_ro2 = 0x7F08016B;
    public static int number_2_ar = 0x7F08016C;
    public static int number_2_ar2 = 0x7F08016D;
    public static int number_2_ar3 = 0x7F08016E;
    public static int number_2_ar4 = 0x7F08016F;
    public static int number_2_li = 0x7F080170;
    public static int number_2_li2 = 0x7F080171;
    public static int number_2_ro = 0x7F080172;
    public static int number_2_ro2 = 0x7F080173;
    public static int number_5_ro = 0x7F080174;
    public static int number_9_ar = 0x7F080175;
    public static int number_9_ar2 = 0x7F080176;
    public static int number_9_ar3 = 0x7F080177;
    public static int number_9_ar4 = 0x7F080178;
    public static int number_9_li = 0x7F080179;
    public static int number_9_li2 = 0x7F08017A;
    public static int number_9_ro = 0x7F08017B;
    public static int number_9_ro2 = 0x7F08017C;
    public static int simple_512 = 0x7F08017E;
    public static int simpleclockicon = 0x7F08017F;
    public static int tekari_1 = 0x7F080180;
    public static int tekari_2 = 0x7F080181;
    public static int tekari_3 = 0x7F080182;
    public static int tekari_4 = 0x7F080183;
    public static int tekari_5 = 0x7F080184;
    public static int tekari_6 = 0x7F080185;
    public static int tekari_7 = 0x7F080186;
    public static int tekari_8 = 0x7F080187;
    public static int waku_0 = 0x7F08018B;
    public static int waku_1 = 0x7F08018C;
    public static int waku_2 = 0x7F08018D;
    public static int waku_3 = 0x7F08018E;
    public static int waku_4 = 0x7F08018F;
    public static int waku_5 = 0x7F080190;
  }

  public static final class id {
    private id() {}

    public static int Frame = 0x7F090005;
    public static int adManagerAdView = 0x7F090047;
    public static int appwidget_text = 0x7F090055;
    public static int constraintLayout3 = 0x7F090087;
    public static int imageView_dial = 0x7F0900E9;
    public static int imageView_fun = 0x7F0900EA;
    public static int imageView_ji = 0x7F0900EB;
    public static int imageView_mado = 0x7F0900EC;
    public static int imageView_memori = 0x7F0900ED;
    public static int imageView_mojiban = 0x7F0900EE;
    public static int imageView_sec = 0x7F0900EF;
    public static int imageView_waku = 0x7F0900F0;
    public static int main = 0x7F090109;
    public static int settings = 0x7F0901A5;
    public static int sukima = 0x7F0901CC;
  }

  public static final class layout {
    private layout() {}

    public static int new_app_widget = 0x7F0C0064;
    public static int settings_activity = 0x7F0C007E;
    public static int space = 0x7F0C007F;
    public static int tokei_widget = 0x7F0C0081;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7F0E0000;
    public static int ic_launcher_round = 0x7F0E0001;
    public static int notify_icon = 0x7F0E0002;
    public static int simple_clock = 0x7F0E0003;
    public static int simple_clock2 = 0x7F0E0004;
    public static int simpleclockicon = 0x7F0E0005;
  }

  public static final class string {
    private string() {}

    public static int App_ID = 0x7F100000;
    public static int add_widget = 0x7F10001C;
    public static int alarm = 0x7F10001D;
    public static int alarm_cancel_message = 0x7F10001E;
    public static int alarm_light_on_off = 0x7F10001F;
    public static int alarm_on_off = 0x7F100020;
    public static int alarm_set_message = 0x7F100021;
    public static int alarm_snoose = 0x7F100022;
    public static int alarm_stop = 0x7F100023;
    public static int app_name = 0x7F100025;
    public static int app_widget_description = 0x7F100026;
    public static int appwidget_text = 0x7F100028;
    public static int attachment_summary_off = 0x7F100029;
    public static int attachment_summary_on = 0x7F10002A;
    public static int attachment_title = 0x7F10002B;
    public static int banner_ad_unit_id = 0x7F10002C;
    public static int button_setting = 0x7F100033;
    public static int button_start = 0x7F100034;
    public static int button_stop = 0x7F100035;
    public static int category_design = 0x7F100036;
    public static int category_hari = 0x7F100037;
    public static int category_index = 0x7F100038;
    public static int category_time_signal = 0x7F100039;
    public static int close_link = 0x7F10003E;
    public static int date_ichi = 0x7F100053;
    public static int interstitial_ad_unit_id = 0x7F10005F;
    public static int jihou_light_on_off = 0x7F100061;
    public static int jihou_sound_on_off = 0x7F100062;
    public static int logo_color = 0x7F100063;
    public static int logo_ichi = 0x7F100064;
    public static int logo_italic = 0x7F100065;
    public static int logo_messe_input = 0x7F100066;
    public static int logo_moji_def = 0x7F100067;
    public static int logo_size = 0x7F100068;
    public static int logo_sw = 0x7F100069;
    public static int logo_text = 0x7F10006A;
    public static int logo_title = 0x7F10006B;
    public static int messages_header = 0x7F100092;
    public static int minutes_scale = 0x7F100093;
    public static int new_setting_light = 0x7F1000D5;
    public static int new_setting_sound = 0x7F1000D6;
    public static int new_setting_vibrate = 0x7F1000D7;
    public static int new_test_ad = 0x7F1000D8;
    public static int next_link = 0x7F1000D9;
    public static int noti_content = 0x7F1000DB;
    public static int noti_honbun_snoozing = 0x7F1000DC;
    public static int noti_snooze_cancel = 0x7F1000DD;
    public static int noti_title = 0x7F1000DE;
    public static int noti_title_alarm = 0x7F1000DF;
    public static int noti_title_snoozing = 0x7F1000E0;
    public static int notification_text = 0x7F1000E1;
    public static int notification_title = 0x7F1000E2;
    public static int off = 0x7F1000E6;
    public static int on = 0x7F1000EE;
    public static int pref_number_design_dia = 0x7F1000F4;
    public static int pref_number_design_sum = 0x7F1000F5;
    public static int pref_number_design_title = 0x7F1000F6;
    public static int reply_title = 0x7F1000F8;
    public static int sample_ad_id = 0x7F100100;
    public static int sample_text = 0x7F100101;
    public static int setting_alarm_jikoku = 0x7F100106;
    public static int setting_alarm_message_title = 0x7F100107;
    public static int setting_alarm_sound_select = 0x7F100108;
    public static int setting_alarm_sum = 0x7F100109;
    public static int setting_alarm_sum_default = 0x7F10010A;
    public static int setting_alarm_sw = 0x7F10010B;
    public static int setting_alarm_time_info = 0x7F10010C;
    public static int setting_alarm_title = 0x7F10010D;
    public static int setting_alarm_vibe = 0x7F10010E;
    public static int setting_date_sw = 0x7F10010F;
    public static int setting_date_title = 0x7F100110;
    public static int setting_hari_color_dia = 0x7F100111;
    public static int setting_hari_color_sum = 0x7F100112;
    public static int setting_hari_color_title = 0x7F100113;
    public static int setting_hari_dia = 0x7F100114;
    public static int setting_hari_sum = 0x7F100115;
    public static int setting_hari_title = 0x7F100116;
    public static int setting_index_dia = 0x7F100117;
    public static int setting_index_sum = 0x7F100118;
    public static int setting_index_title = 0x7F100119;
    public static int setting_jihou_sum = 0x7F10011A;
    public static int setting_jihou_title = 0x7F10011B;
    public static int setting_label = 0x7F10011C;
    public static int setting_messe_dia = 0x7F10011D;
    public static int setting_messe_sum = 0x7F10011E;
    public static int setting_messe_title = 0x7F10011F;
    public static int setting_mojiban_dia = 0x7F100120;
    public static int setting_mojiban_sum = 0x7F100121;
    public static int setting_mojiban_title = 0x7F100122;
    public static int setting_noti_sum = 0x7F100123;
    public static int setting_noti_title = 0x7F100124;
    public static int setting_sec_color = 0x7F100125;
    public static int setting_sec_hari = 0x7F100126;
    public static int setting_sec_move_title = 0x7F100127;
    public static int setting_sec_movement = 0x7F100128;
    public static int setting_sec_sum = 0x7F100129;
    public static int setting_vib_sum = 0x7F10012A;
    public static int setting_vib_title = 0x7F10012B;
    public static int setting_waku_title = 0x7F10012C;
    public static int signature_title = 0x7F10012F;
    public static int snooze_link = 0x7F100130;
    public static int stop_link = 0x7F100132;
    public static int sub_logo_color = 0x7F100133;
    public static int sub_logo_def = 0x7F100134;
    public static int sub_logo_display = 0x7F100135;
    public static int sub_logo_ichi = 0x7F100136;
    public static int sub_logo_size = 0x7F100137;
    public static int sub_logo_sw_info = 0x7F100138;
    public static int sub_logo_text = 0x7F100139;
    public static int sync_header = 0x7F10013B;
    public static int sync_title = 0x7F10013C;
    public static int time_signal_cancel_message = 0x7F10013D;
    public static int time_signal_set_message = 0x7F10013E;
    public static int title_activity_settings = 0x7F10013F;
  }

  public static final class style {
    private style() {}

    public static int Theme__2024Widget = 0x7F110292;
    public static int Theme__2024Widget_AppWidgetContainer = 0x7F110293;
    public static int Theme__2024Widget_AppWidgetContainerParent = 0x7F110294;
    public static int Widget__2024Widget_AppWidget_Container = 0x7F110480;
    public static int Widget__2024Widget_AppWidget_InnerView = 0x7F110481;
  }

  public static final class styleable {
    private styleable() {}

    public static int AppWidgetAttrs_appWidgetInnerRadius = 0;
    public static int AppWidgetAttrs_appWidgetPadding = 1;
    public static int AppWidgetAttrs_appWidgetRadius = 2;

    public static int[] AppWidgetAttrs =
        new int[] {
          0x7F040041,
          0x7F040042,
          0x7F040043
        };
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7F130000;
    public static int data_extraction_rules = 0x7F130001;
    public static int root_preferences = 0x7F130004;
    public static int tokei_widget_info = 0x7F130005;
  }
}
