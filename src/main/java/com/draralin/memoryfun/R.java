package com.draralin.memoryfun;

/** Automatic generated resource's id holder */
public final class R {

  public static final class anim {

    /** R.anim.card_appear value 2130968576 */
    public final static int card_appear = 2130968576;

    /** R.anim.card_disappear value 2130968577 */
    public final static int card_disappear = 2130968577;

    /** R.anim.fade_in value 2130968578 */
    public final static int fade_in = 2130968578;

    /** R.anim.fade_out value 2130968579 */
    public final static int fade_out = 2130968579;

    /** R.anim.match_removal value 2130968580 */
    public final static int match_removal = 2130968580;
  }

  public static final class animator {

    /** R.animator.card_flip_left_in value 2131034112 */
    public final static int card_flip_left_in = 2131034112;

    /** R.animator.card_flip_left_out value 2131034113 */
    public final static int card_flip_left_out = 2131034113;

    /** R.animator.card_flip_right_in value 2131034114 */
    public final static int card_flip_right_in = 2131034114;

    /** R.animator.card_flip_right_out value 2131034115 */
    public final static int card_flip_right_out = 2131034115;
  }

  public static final class attr {

    /** R.attr.innerShadowColor value 2130771968 */
    public final static int innerShadowColor = 2130771968;

    /** R.attr.innerShadowRadius value 2130771969 */
    public final static int innerShadowRadius = 2130771969;

    /** R.attr.innerShadowDx value 2130771970 */
    public final static int innerShadowDx = 2130771970;

    /** R.attr.innerShadowDy value 2130771971 */
    public final static int innerShadowDy = 2130771971;

    /** R.attr.outerShadowColor value 2130771972 */
    public final static int outerShadowColor = 2130771972;

    /** R.attr.outerShadowRadius value 2130771973 */
    public final static int outerShadowRadius = 2130771973;

    /** R.attr.outerShadowDx value 2130771974 */
    public final static int outerShadowDx = 2130771974;

    /** R.attr.outerShadowDy value 2130771975 */
    public final static int outerShadowDy = 2130771975;

    /** R.attr.typeface value 2130771976 */
    public final static int typeface = 2130771976;

    /** R.attr.foreground value 2130771977 */
    public final static int foreground = 2130771977;

    /** R.attr.background value 2130771978 */
    public final static int background = 2130771978;

    /** R.attr.strokeWidth value 2130771979 */
    public final static int strokeWidth = 2130771979;

    /** R.attr.strokeMiter value 2130771980 */
    public final static int strokeMiter = 2130771980;

    /** R.attr.strokeColor value 2130771981 */
    public final static int strokeColor = 2130771981;

    /** R.attr.strokeJoinStyle value 2130771982 */
    public final static int strokeJoinStyle = 2130771982;
  }

  public static final class color {

    public final static int contents_bg = 2131230720;

    public final static int controls_bg = 2131230721;

    public final static int s1_stroke = 2131230722;

    public final static int s1_oshadow = 2131230723;

    public final static int s1_sgradient = 2131230724;

    public final static int s1_egradient = 2131230725;

    public final static int s2_stroke = 2131230726;

    public final static int s3_stroke = 2131230727;

    public final static int s4_stroke = 2131230728;

    public final static int s5_foreground = 2131230729;

    public final static int s5_stroke = 2131230730;

    public final static int s5_ishadow = 2131230731;

    public final static int s6_foreground = 2131230732;

    public final static int s6_oshadow = 2131230733;

    public final static int s7_foreground = 2131230734;

    public final static int s7_stroke = 2131230735;

    public final static int s7_oshadow = 2131230736;

    public final static int s8_foreground = 2131230737;

    public final static int s8_background = 2131230738;

    public final static int s8_stroke = 2131230739;

    public final static int s8_oshadow = 2131230740;

    public final static int s9_foreground = 2131230741;

    public final static int s9_stroke = 2131230742;

    public final static int s9_ishadow = 2131230743;

    public final static int s9_oshadow = 2131230744;

    public final static int s10_foreground = 2131230745;

    public final static int s10_stroke = 2131230746;

    public final static int s10_oshadow = 2131230747;

    public final static int s11_foreground = 2131230748;

    public final static int s11_stroke = 2131230749;

    public final static int s11_oshadow = 2131230750;

    public final static int white = 2131230751;

    public final static int yellow = 2131230752;

    public final static int fuchsia = 2131230753;

    public final static int red = 2131230754;

    public final static int silver = 2131230755;

    public final static int gray = 2131230756;

    public final static int olive = 2131230757;

    public final static int purple = 2131230758;

    public final static int maroon = 2131230759;

    public final static int aqua = 2131230760;

    public final static int lime = 2131230761;

    public final static int teal = 2131230762;

    public final static int green = 2131230763;

    public final static int blue = 2131230764;

    public final static int navy = 2131230765;

    public final static int black = 2131230766;

    public final static int White = 2131230767;

    public final static int Ivory = 2131230768;

    public final static int LightYellow = 2131230769;

    public final static int Yellow = 2131230770;

    public final static int Snow = 2131230771;

    public final static int FloralWhite = 2131230772;

    public final static int LemonChiffon = 2131230773;

    public final static int Cornsilk = 2131230774;

    public final static int Seashell = 2131230775;

    public final static int LavenderBlush = 2131230776;

    public final static int PapayaWhip = 2131230777;

    public final static int BlanchedAlmond = 2131230778;

    public final static int MistyRose = 2131230779;

    public final static int Bisque = 2131230780;

    public final static int Moccasin = 2131230781;

    public final static int NavajoWhite = 2131230782;

    public final static int PeachPuff = 2131230783;

    public final static int Gold = 2131230784;

    public final static int Pink = 2131230785;

    public final static int LightPink = 2131230786;

    public final static int Orange = 2131230787;

    public final static int LightSalmon = 2131230788;

    public final static int DarkOrange = 2131230789;

    public final static int Coral = 2131230790;

    public final static int HotPink = 2131230791;

    public final static int Tomato = 2131230792;

    public final static int OrangeRed = 2131230793;

    public final static int DeepPink = 2131230794;

    public final static int Fuchsia = 2131230795;

    public final static int Magenta = 2131230796;

    public final static int Red = 2131230797;

    public final static int OldLace = 2131230798;

    public final static int LightGoldenrodYellow = 2131230799;

    public final static int Linen = 2131230800;

    public final static int AntiqueWhite = 2131230801;

    public final static int Salmon = 2131230802;

    public final static int GhostWhite = 2131230803;

    public final static int MintCream = 2131230804;

    public final static int WhiteSmoke = 2131230805;

    public final static int Beige = 2131230806;

    public final static int Wheat = 2131230807;

    public final static int SandyBrown = 2131230808;

    public final static int Azure = 2131230809;

    public final static int Honeydew = 2131230810;

    public final static int AliceBlue = 2131230811;

    public final static int Khaki = 2131230812;

    public final static int LightCoral = 2131230813;

    public final static int PaleGoldenrod = 2131230814;

    public final static int Violet = 2131230815;

    public final static int DarkSalmon = 2131230816;

    public final static int Lavender = 2131230817;

    public final static int LightCyan = 2131230818;

    public final static int BurlyWood = 2131230819;

    public final static int Plum = 2131230820;

    public final static int Gainsboro = 2131230821;

    public final static int Crimson = 2131230822;

    public final static int PaleVioletRed = 2131230823;

    public final static int Goldenrod = 2131230824;

    public final static int Orchid = 2131230825;

    public final static int Thistle = 2131230826;

    public final static int LightGrey = 2131230827;

    public final static int Tan = 2131230828;

    public final static int Chocolate = 2131230829;

    public final static int Peru = 2131230830;

    public final static int IndianRed = 2131230831;

    public final static int MediumVioletRed = 2131230832;

    public final static int Silver = 2131230833;

    public final static int DarkKhaki = 2131230834;

    public final static int RosyBrown = 2131230835;

    public final static int MediumOrchid = 2131230836;

    public final static int DarkGoldenrod = 2131230837;

    public final static int FireBrick = 2131230838;

    public final static int PowderBlue = 2131230839;

    public final static int LightSteelBlue = 2131230840;

    public final static int PaleTurquoise = 2131230841;

    public final static int GreenYellow = 2131230842;

    public final static int LightBlue = 2131230843;

    public final static int DarkGray = 2131230844;

    public final static int Brown = 2131230845;

    public final static int Sienna = 2131230846;

    public final static int YellowGreen = 2131230847;

    public final static int DarkOrchid = 2131230848;

    public final static int PaleGreen = 2131230849;

    public final static int DarkViolet = 2131230850;

    public final static int MediumPurple = 2131230851;

    public final static int LightGreen = 2131230852;

    public final static int DarkSeaGreen = 2131230853;

    public final static int SaddleBrown = 2131230854;

    public final static int DarkMagenta = 2131230855;

    public final static int DarkRed = 2131230856;

    public final static int BlueViolet = 2131230857;

    public final static int LightSkyBlue = 2131230858;

    public final static int SkyBlue = 2131230859;

    public final static int Gray = 2131230860;

    public final static int Olive = 2131230861;

    public final static int Purple = 2131230862;

    public final static int Maroon = 2131230863;

    public final static int Aquamarine = 2131230864;

    public final static int Chartreuse = 2131230865;

    public final static int LawnGreen = 2131230866;

    public final static int MediumSlateBlue = 2131230867;

    public final static int LightSlateGray = 2131230868;

    public final static int SlateGray = 2131230869;

    public final static int OliveDrab = 2131230870;

    public final static int SlateBlue = 2131230871;

    public final static int DimGray = 2131230872;

    public final static int MediumAquamarine = 2131230873;

    public final static int CornflowerBlue = 2131230874;

    public final static int CadetBlue = 2131230875;

    public final static int DarkOliveGreen = 2131230876;

    public final static int Indigo = 2131230877;

    public final static int MediumTurquoise = 2131230878;

    public final static int DarkSlateBlue = 2131230879;

    public final static int SteelBlue = 2131230880;

    public final static int RoyalBlue = 2131230881;

    public final static int Turquoise = 2131230882;

    public final static int MediumSeaGreen = 2131230883;

    public final static int LimeGreen = 2131230884;

    public final static int DarkSlateGray = 2131230885;

    public final static int SeaGreen = 2131230886;

    public final static int ForestGreen = 2131230887;

    public final static int LightSeaGreen = 2131230888;

    public final static int DodgerBlue = 2131230889;

    public final static int MidnightBlue = 2131230890;

    public final static int Aqua = 2131230891;

    public final static int Cyan = 2131230892;

    public final static int SpringGreen = 2131230893;

    public final static int Lime = 2131230894;

    public final static int MediumSpringGreen = 2131230895;

    public final static int DarkTurquoise = 2131230896;

    public final static int DeepSkyBlue = 2131230897;

    public final static int DarkCyan = 2131230898;

    public final static int Teal = 2131230899;

    public final static int Green = 2131230900;

    public final static int DarkGreen = 2131230901;

    public final static int Blue = 2131230902;

    public final static int MediumBlue = 2131230903;

    public final static int DarkBlue = 2131230904;

    public final static int Navy = 2131230905;

    public final static int Black = 2131230906;
  }

  public static final class dimen {

    public final static int activity_horizontal_margin = 2131296256;

    public final static int activity_vertical_margin = 2131296257;
  }

  public static final class drawable {

    public final static int bg_yellow = 2130837504;

    public final static int btn_close = 2130837505;

    public final static int card_backgr = 2130837506;

    public final static int dialog_bevel_lite_grey_with_stroke = 2130837507;

    public final static int dialog_bevel_yellowbg = 2130837508;

    public final static int drawable_help_button = 2130837509;

    public final static int drawable_menu_button = 2130837510;

    public final static int drawable_next_button = 2130837511;

    public final static int drawable_replay_button = 2130837512;

    public final static int drawable_sound_button = 2130837513;

    public final static int fruit_1 = 2130837514;

    public final static int fruit_10 = 2130837515;

    public final static int fruit_11 = 2130837516;

    public final static int fruit_12 = 2130837517;

    public final static int fruit_13 = 2130837518;

    public final static int fruit_14 = 2130837519;

    public final static int fruit_15 = 2130837520;

    public final static int fruit_16 = 2130837521;

    public final static int fruit_17 = 2130837522;

    public final static int fruit_18 = 2130837523;

    public final static int fruit_19 = 2130837524;

    public final static int fruit_2 = 2130837525;

    public final static int fruit_20 = 2130837526;

    public final static int fruit_3 = 2130837527;

    public final static int fruit_4 = 2130837528;

    public final static int fruit_5 = 2130837529;

    public final static int fruit_6 = 2130837530;

    public final static int fruit_7 = 2130837531;

    public final static int fruit_8 = 2130837532;

    public final static int fruit_9 = 2130837533;

    public final static int help_button = 2130837534;

    public final static int help_button_down = 2130837535;

    public final static int home_button = 2130837536;

    public final static int home_button_down = 2130837537;

    public final static int ic_launcher = 2130837538;

    public final static int ic_menu_help = 2130837539;

    public final static int icon = 2130837540;

    public final static int level_progress_locked = 2130837541;

    public final static int list_selector_background_focus = 2130837542;

    public final static int magnifier = 2130837543;

    public final static int menu_button = 2130837544;

    public final static int menu_button_down = 2130837545;

    public final static int menuitem_background_focus = 2130837546;

    public final static int next_button = 2130837547;

    public final static int next_button_down = 2130837548;

    public final static int panel_picture_frame_bg_pressed_blue = 2130837549;

    public final static int play_button = 2130837550;

    public final static int play_button_down = 2130837551;

    public final static int rounded_rect = 2130837552;

    public final static int rounded_rect_frame = 2130837553;

    public final static int s11_background = 2130837554;

    public final static int s1_gradient = 2130837555;

    public final static int s2_gradient = 2130837556;

    public final static int s3_gradient = 2130837557;

    public final static int s4_foreground = 2130837558;

    public final static int shape_blue_oval = 2130837559;

    public final static int shape_blue_rect = 2130837560;

    public final static int shape_green_rect = 2130837561;

    public final static int shape_orange_rect = 2130837562;

    public final static int shape_purple_oval_gradient = 2130837563;

    public final static int shape_rounded_blue_rect = 2130837564;

    public final static int shape_yellow_oval = 2130837565;

    public final static int sound_button = 2130837566;

    public final static int sound_button_copy = 2130837567;

    public final static int sound_button_disabled = 2130837568;

    public final static int sound_button_disabled_2 = 2130837569;

    public final static int sound_button_disabled_3 = 2130837570;

    public final static int sound_off = 2130837571;

    public final static int title_screen = 2130837572;

    public final static int title_screen_1 = 2130837573;
  }

  public static final class id {

    /** R.id.action_settings value 2131165249 */
    public final static int action_settings = 2131165249;

    /** R.id.adView value 2131165223 */
    public final static int adView = 2131165223;

    /** R.id.back_button value 2131165234 */
    public final static int back_button = 2131165234;

    public final static int bevel = 2131165185;

    /** R.id.buy_100 value 2131165194 */
    public final static int buy_100 = 2131165194;

    /** R.id.buy_20 value 2131165190 */
    public final static int buy_20 = 2131165190;

    /** R.id.buy_5 value 2131165192 */
    public final static int buy_5 = 2131165192;

    /** R.id.card_table_view value 2131165218 */
    public final static int card_table_view = 2131165218;

    /** R.id.card_view_back_image value 2131165198 */
    public final static int card_view_back_image = 2131165198;

    /** R.id.card_view_container value 2131165196 */
    public final static int card_view_container = 2131165196;

    /** R.id.card_view_front_button value 2131165199 */
    public final static int card_view_front_button = 2131165199;

    public final static int card_view_switcher = 2131165197;

    /** R.id.close_button value 2131165195 */
    public final static int close_button = 2131165195;

    public final static int container_view = 2131165187;

    /** R.id.content_view value 2131165228 */
    public final static int content_view = 2131165228;

    public final static int current_score = 2131165202;

    public final static int difficulty_text = 2131165214;

    public final static int exit_button = 2131165207;

    public final static int game_footer_view = 2131165219;

    public final static int gem_label = 2131165217;

    public final static int grid_view = 2131165242;

    /** R.id.help_button value 2131165222 */
    public final static int help_button = 2131165222;

    public final static int high_score = 2131165204;

    public final static int home_view_pager = 2131165224;

    public final static int imageSwitcher1 = 2131165240;

    public final static int imageView1 = 2131165231;

    public final static int island_name_label = 2131165230;

    public final static int island_star_label = 2131165232;

    public final static int level_button = 2131165244;

    public final static int level_text = 2131165213;

    public final static int lock_view = 2131165246;

    public final static int menu_button = 2131165220;

    public final static int miter = 2131165184;

    /** R.id.next_button value 2131165206 */
    public final static int next_button = 2131165206;

    public final static int page_header_view = 2131165209;

    public final static int page_indicator = 2131165225;

    /** R.id.page_table_view value 2131165227 */
    public final static int page_table_view = 2131165227;

    public final static int page_title = 2131165226;

    public final static int page_view = 2131165208;

    public final static int play_button = 2131165243;

    public final static int progressBar1 = 2131165235;

    public final static int progress_bar = 2131165241;

    public final static int ratingbar_large = 2131165200;

    public final static int ratingbar_small = 2131165245;

    public final static int RelativeLayout1 = 2131165191;

    public final static int RelativeLayout2 = 2131165188;

    public final static int RelativeLayout3 = 2131165193;

    public final static int regional_footer_view = 2131165229;

    public final static int relativeLayout1 = 2131165212;

    public final static int relativeLayout3 = 2131165215;

    public final static int replay_button = 2131165205;

    public final static int round = 2131165186;

    public final static int setting_button = 2131165233;

    public final static int show_button = 2131165216;

    public final static int sound_button = 2131165221;

    public final static int start_button = 2131165248;

    public final static int tableRow1 = 2131165236;

    public final static int tableRow2 = 2131165237;

    public final static int tableRow3 = 2131165238;

    public final static int tableRow4 = 2131165239;

    public final static int textView1 = 2131165189;

    public final static int textView2 = 2131165203;

    public final static int time_text = 2131165210;

    public final static int time_used_text = 2131165211;

    /** R.id.title_image value 2131165247 */
    public final static int title_image = 2131165247;

    /** R.id.title_text value 2131165201 */
    public final static int title_text = 2131165201;
  }

  public static final class integer {

    public final static int card_flip_time_full = 2131361792;

    public final static int card_flip_time_half = 2131361793;
  }

  public static final class layout {

    public final static int buy_gem_dialog_view = 2130903040;

    public final static int card_flipper_view = 2130903041;

    public final static int card_view = 2130903042;

    public final static int card_view_back = 2130903043;

    public final static int card_view_front = 2130903044;

    public final static int finish_dialog_view = 2130903045;

    /** R.layout.game_activity value 2130903046 */
    public final static int game_activity = 2130903046;

    public final static int home_activity = 2130903047;

    /** R.layout.home_page_view value 2130903048 */
    public final static int home_page_view = 2130903048;

    public final static int home_view = 2130903049;

    /** R.layout.home_view_table value 2130903050 */
    public final static int home_view_table = 2130903050;

    public final static int main_activity = 2130903051;

    public final static int table_cell_view = 2130903052;

    public final static int test_shape = 2130903053;

    public final static int title_screen_view = 2130903054;
  }

  public static final class menu {

    public final static int main = 2131558400;
  }

  public static final class raw {

    /** R.raw.love_of_life value 2131099648 */
    public final static int love_of_life = 2131099648;

    /** R.raw.action_menu_slide_in value 2131099649 */
    public final static int action_menu_slide_in = 2131099649;
  }

  public static final class string {

    public final static int action_settings = 2131427329;

    public final static int app_name = 2131427328;

    public final static int big_letters = 2131427332;

    public final static int btn_bl = 2131427335;

    public final static int btn_menu = 2131427338;

    public final static int btn_nm = 2131427337;

    public final static int btn_sl = 2131427336;

    public final static int hello_world = 2131427330;

    public final static int menu_settings = 2131427331;

    public final static int numbers = 2131427334;

    public final static int small_letters = 2131427333;
  }

  public static final class style {

    public final static int AppBaseTheme = 2131492864;

    public final static int AppTheme = 2131492865;

    public final static int CustomTextStyle000 = 2131492880;

    public final static int CustomTextStyle001 = 2131492879;

    public final static int CustomTextStyle1 = 2131492868;

    public final static int CustomTextStyle10 = 2131492877;

    public final static int CustomTextStyle100 = 2131492881;

    public final static int CustomTextStyle11 = 2131492878;

    public final static int CustomTextStyle2 = 2131492869;

    public final static int CustomTextStyle200 = 2131492882;

    public final static int CustomTextStyle3 = 2131492870;

    public final static int CustomTextStyle4 = 2131492871;

    public final static int CustomTextStyle400 = 2131492883;

    public final static int CustomTextStyle5 = 2131492872;

    public final static int CustomTextStyle6 = 2131492873;

    public final static int CustomTextStyle7 = 2131492874;

    public final static int CustomTextStyle8 = 2131492875;

    public final static int CustomTextStyle9 = 2131492876;

    public final static int FinishDialog = 2131492866;

    public final static int FinishDialogAnimation = 2131492867;
  }

  public static final class styleable {

    /**
     * Attributes declaration for MagicTextView
     */
    public final static int[] MagicTextView = {0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,  
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,  
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,  
            0x7f01000c, 0x7f01000d, 0x7f01000e  
        };

    /**
     * <p>This symbol is the offset where the {@link R.attr#background}
     * attribute's value can be found in the MagicTextView array.
     */
    public static final int MagicTextView_background = 10;

    /**
     * <p>This symbol is the offset where the {@link R.attr#foreground}
     * attribute's value can be found in the MagicTextView array.
     */
    public static final int MagicTextView_foreground = 9;

    /**
     * <p>This symbol is the offset where the {@link R.attr#innerShadowColor}
     * attribute's value can be found in the MagicTextView array.
     */
    public static final int MagicTextView_innerShadowColor = 0;

    /**
     * <p>This symbol is the offset where the {@link R.attr#innerShadowDx}
     * attribute's value can be found in the MagicTextView array.
     */
    public static final int MagicTextView_innerShadowDx = 2;

    /**
     * <p>This symbol is the offset where the {@link R.attr#innerShadowDy}
     * attribute's value can be found in the MagicTextView array.
     */
    public static final int MagicTextView_innerShadowDy = 3;

    /**
     * <p>This symbol is the offset where the {@link R.attr#innerShadowRadius}
     * attribute's value can be found in the MagicTextView array.
     */
    public static final int MagicTextView_innerShadowRadius = 1;

    /**
     * <p>This symbol is the offset where the {@link R.attr#outerShadowColor}
     * attribute's value can be found in the MagicTextView array.
     */
    public static final int MagicTextView_outerShadowColor = 4;

    /**
     * <p>This symbol is the offset where the {@link R.attr#outerShadowDx}
     * attribute's value can be found in the MagicTextView array.
     */
    public static final int MagicTextView_outerShadowDx = 6;

    /**
     * <p>This symbol is the offset where the {@link R.attr#outerShadowDy}
     * attribute's value can be found in the MagicTextView array.
     */
    public static final int MagicTextView_outerShadowDy = 7;

    /**
     * <p>This symbol is the offset where the {@link R.attr#outerShadowRadius}
     * attribute's value can be found in the MagicTextView array.
     */
    public static final int MagicTextView_outerShadowRadius = 5;

    /**
     * <p>This symbol is the offset where the {@link R.attr#strokeColor}
     * attribute's value can be found in the MagicTextView array.
     */
    public static final int MagicTextView_strokeColor = 13;

    /**
     * <p>This symbol is the offset where the {@link R.attr#strokeJoinStyle}
     * attribute's value can be found in the MagicTextView array.
     */
    public static final int MagicTextView_strokeJoinStyle = 14;

    /**
     * <p>This symbol is the offset where the {@link R.attr#strokeMiter}
     * attribute's value can be found in the MagicTextView array.
     */
    public static final int MagicTextView_strokeMiter = 12;

    /**
     * <p>This symbol is the offset where the {@link R.attr#strokeWidth}
     * attribute's value can be found in the MagicTextView array.
     */
    public static final int MagicTextView_strokeWidth = 11;

    /**
     * <p>This symbol is the offset where the {@link R.attr#typeface}
     * attribute's value can be found in the MagicTextView array.
     */
    public static final int MagicTextView_typeface = 8;
  }
}
