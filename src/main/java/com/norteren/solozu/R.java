package com.norteren.solozu;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131034145;

    public static int bottom_nav_item_color = 2131034146;

    public static int home_bg = 2131034209;

    public static int purple_200 = 2131034871;

    public static int purple_500 = 2131034872;

    public static int purple_700 = 2131034873;

    public static int selected_color = 2131034880;

    public static int teal_200 = 2131034887;

    public static int teal_700 = 2131034888;

    public static int unselected_color = 2131034891;

    public static int white = 2131034892;
  }

  public static final class dimen {
    private dimen() {}

    public static int nav_bottom_padding = 2131100421;
  }

  public static final class drawable {
    private drawable() {}

    public static int banner_bg = 2131165306;

    public static int bg_loading_dialog = 2131165307;

    public static int bottom_nav_icon_tint = 2131165308;

    public static int dialog_loading = 2131165322;

    public static int dialog_loading_img = 2131165323;

    public static int dot_normal = 2131165324;

    public static int dot_selected = 2131165325;

    public static int gradient_feedback_bg = 2131165326;

    public static int gradient_suggest_bg = 2131165327;

    public static int help_btn_bg = 2131165328;

    public static int ic_game = 2131165338;

    public static int ic_home = 2131165339;

    public static int ic_launcher_background = 2131165341;

    public static int ic_launcher_foreground = 2131165342;

    public static int ic_person = 2131165350;

    public static int ic_settings = 2131165352;

    public static int round_button_bg = 2131165425;

    public static int round_corner_bg = 2131165426;

    public static int search_bg = 2131165427;

    public static int search_btn_bg = 2131165428;

    public static int selector_home_icon = 2131165429;

    public static int selector_mine_icon = 2131165430;

    public static int selector_zuhao_icon = 2131165431;

    public static int tab_selector = 2131165432;

    public static int webview_top_bg = 2131165436;

    public static int white_round_bg = 2131165437;

    public static int window_bg = 2131165438;

    public static int yellow_round_bg = 2131165439;
  }

  public static final class id {
    private id() {}

    public static int all_games = 2131230795;

    public static int anti_addiction = 2131230800;

    public static int banner_image = 2131230809;

    public static int banner_viewpager = 2131230810;

    public static int btn_agree = 2131230822;

    public static int btn_all_orders = 2131230823;

    public static int btn_back = 2131230824;

    public static int btn_disagree = 2131230825;

    public static int btn_feedback = 2131230826;

    public static int btn_help = 2131230827;

    public static int btn_must_agree_continue = 2131230828;

    public static int btn_must_agree_exit = 2131230829;

    public static int btn_pending_payment = 2131230830;

    public static int btn_personal_center = 2131230831;

    public static int btn_renting = 2131230832;

    public static int btn_reserved = 2131230833;

    public static int btn_rights_protection = 2131230834;

    public static int btn_search = 2131230835;

    public static int btn_service = 2131230836;

    public static int btn_suggest = 2131230837;

    public static int bzzx = 2131230839;

    public static int cdl_btn = 2131230844;

    public static int custom_bottom_nav = 2131230878;

    public static int dlmm = 2131230900;

    public static int dot1 = 2131230901;

    public static int dot2 = 2131230902;

    public static int dot3 = 2131230903;

    public static int floating_view = 2131230942;

    public static int fragment_container = 2131230944;

    public static int game_icon = 2131230948;

    public static int game_icons_grid = 2131230949;

    public static int game_name = 2131230950;

    public static int grid_view = 2131230957;

    public static int hb_btn = 2131230961;

    public static int hbsj = 2131230962;

    public static int indicator_all = 2131230979;

    public static int indicator_mobile = 2131230980;

    public static int indicator_pc = 2131230981;

    public static int indicator_steam = 2131230982;

    public static int iv_game_icon = 2131230988;

    public static int iv_home = 2131230989;

    public static int iv_mine = 2131230990;

    public static int iv_zuhao = 2131230991;

    public static int ll_top = 2131231004;

    public static int loading_progress = 2131231005;

    public static int local_game = 2131231006;

    public static int mine_info = 2131231035;

    public static int mine_notice = 2131231036;

    public static int mine_service = 2131231037;

    public static int nav_home = 2131231070;

    public static int nav_mine = 2131231071;

    public static int nav_zuhao = 2131231072;

    public static int navigation_home = 2131231080;

    public static int navigation_mine = 2131231081;

    public static int navigation_zuhao = 2131231082;

    public static int notice_layout = 2131231091;

    public static int sc_btn = 2131231146;

    public static int search_layout = 2131231160;

    public static int smrz = 2131231178;

    public static int tab_all = 2131231208;

    public static int tab_mobile = 2131231209;

    public static int tab_pc = 2131231210;

    public static int tab_steam = 2131231211;

    public static int tv_all = 2131231259;

    public static int tv_game_name = 2131231260;

    public static int tv_home = 2131231261;

    public static int tv_mine = 2131231262;

    public static int tv_mobile = 2131231263;

    public static int tv_must_agree_content = 2131231264;

    public static int tv_must_agree_title = 2131231265;

    public static int tv_pc = 2131231266;

    public static int tv_privacy_content = 2131231267;

    public static int tv_privacy_policy = 2131231268;

    public static int tv_privacy_title = 2131231269;

    public static int tv_steam = 2131231270;

    public static int tv_zuhao = 2131231271;

    public static int v_btn = 2131231277;

    public static int webview = 2131231288;

    public static int yr_btn = 2131231298;

    public static int yszc = 2131231299;

    public static int yxlm_ad = 2131231300;

    public static int zfsz = 2131231301;

    public static int zxzh = 2131231302;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 2131427356;

    public static int activity_webview = 2131427357;

    public static int dialog_loading = 2131427374;

    public static int dialog_must_agree = 2131427375;

    public static int dialog_privacy_policy = 2131427376;

    public static int fragment_home = 2131427377;

    public static int fragment_home_v2 = 2131427378;

    public static int fragment_settings = 2131427379;

    public static int fragment_webview = 2131427380;

    public static int fragment_zuhao = 2131427381;

    public static int item_banner = 2131427384;

    public static int item_game_grid = 2131427385;

    public static int item_game_icon = 2131427386;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_nav_menu = 2131558400;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int aadfh = 2131623936;

    public static int all = 2131623937;

    public static int all_game = 2131623938;

    public static int anti_addiction = 2131623939;

    public static int apexyxea = 2131623940;

    public static int apexyxsteam = 2131623941;

    public static int app_window_bg = 2131623942;

    public static int aqtw = 2131623943;

    public static int back = 2131623944;

    public static int banne_1 = 2131623945;

    public static int banne_2 = 2131623946;

    public static int banne_3 = 2131623947;

    public static int banne_4 = 2131623948;

    public static int banner_1 = 2131623949;

    public static int banner_2 = 2131623950;

    public static int banner_3 = 2131623951;

    public static int banner_4 = 2131623952;

    public static int bhxqtd = 2131623953;

    public static int bkmdjj = 2131623954;

    public static int blct = 2131623955;

    public static int bzsyhj = 2131623956;

    public static int bzzx = 2131623957;

    public static int care_center = 2131623958;

    public static int cdlbg = 2131623959;

    public static int cfdg = 2131623960;

    public static int cfhd = 2131623961;

    public static int ch6h = 2131623962;

    public static int cjtp = 2131623963;

    public static int ckxty = 2131623964;

    public static int csgo = 2131623965;

    public static int csxb = 2131623966;

    public static int cyhx = 2131623967;

    public static int dfjs = 2131623968;

    public static int dfk = 2131623969;

    public static int dlmm = 2131623970;

    public static int dreadhunger = 2131623971;

    public static int dwrg = 2131623972;

    public static int dxcys = 2131623973;

    public static int dxcyysqy = 2131623974;

    public static int dzpd = 2131623975;

    public static int fifaon3 = 2131623976;

    public static int fifaonline4 = 2131623977;

    public static int fkjyol = 2131623978;

    public static int gdjh = 2131623979;

    public static int gnyx = 2131623980;

    public static int goback = 2131623981;

    public static int gy = 2131623982;

    public static int hbbg = 2131623983;

    public static int hbsj = 2131623984;

    public static int head_ic = 2131623985;

    public static int hhwrxhx = 2131623986;

    public static int hjdtjx = 2131623987;

    public static int hlptmfjx = 2131623988;

    public static int home_nor = 2131623989;

    public static int home_sel = 2131623990;

    public static int hpjy = 2131623991;

    public static int hshwk = 2131623992;

    public static int hshwkwegame = 2131623993;

    public static int hspl = 2131623994;

    public static int hssm = 2131623995;

    public static int ht = 2131623996;

    public static int hxjy = 2131623997;

    public static int hxjy2 = 2131623998;

    public static int hxjysy = 2131623999;

    public static int hydbksteam = 2131624000;

    public static int hyld = 2131624001;

    public static int hyrz = 2131624002;

    public static int hyxd = 2131624003;

    public static int hzwxxzz = 2131624004;

    public static int ic_launcher = 2131624005;

    public static int ic_launcher_round = 2131624006;

    public static int img = 2131624007;

    public static int jcczz = 2131624008;

    public static int jdqs = 2131624009;

    public static int jdqswlzy = 2131624010;

    public static int jl = 2131624011;

    public static int jpfcjj = 2131624012;

    public static int jssjdz = 2131624013;

    public static int jwkc = 2131624014;

    public static int jws = 2131624015;

    public static int lmjxsj = 2131624016;

    public static int lmsj = 2131624017;

    public static int local_game = 2131624018;

    public static int lyzur = 2131624019;

    public static int lzhx = 2131624020;

    public static int me = 2131624021;

    public static int mhls = 2131624022;

    public static int mhxysy = 2131624023;

    public static int mine_nor = 2131624024;

    public static int mine_notice = 2131624025;

    public static int mine_sel = 2131624026;

    public static int mine_service = 2131624027;

    public static int mine_service_center = 2131624028;

    public static int mrzh = 2131624029;

    public static int mrzy = 2131624030;

    public static int mspd = 2131624031;

    public static int mssjhjf = 2131624032;

    public static int mwzfsteam = 2131624033;

    public static int mwzfwyb = 2131624034;

    public static int mxdfzcs = 2131624035;

    public static int nba2kallstr = 2131624036;

    public static int nba2kol = 2131624037;

    public static int nba2kol2 = 2131624038;

    public static int notice = 2131624039;

    public static int nsh = 2131624040;

    public static int nyzx = 2131624041;

    public static int nz = 2131624042;

    public static int originsy = 2131624043;

    public static int ppkdc = 2131624044;

    public static int ppkdcsy = 2131624045;

    public static int qbdd = 2131624046;

    public static int qmxjqpd = 2131624047;

    public static int qmzzsg = 2131624048;

    public static int qpzdj = 2131624049;

    public static int qqdzz = 2131624050;

    public static int qqfc = 2131624051;

    public static int qqfcsy = 2131624052;

    public static int qqxw = 2131624053;

    public static int qqxwsy = 2131624054;

    public static int qsj = 2131624055;

    public static int right_arr = 2131624056;

    public static int rldlmj = 2131624057;

    public static int rlybtd = 2131624058;

    public static int sbpk2077 = 2131624059;

    public static int scbg = 2131624060;

    public static int service = 2131624061;

    public static int sgsszn = 2131624062;

    public static int sgsydb = 2131624063;

    public static int sgyml = 2131624064;

    public static int sgyx = 2131624065;

    public static int shwj8cz = 2131624066;

    public static int sjzhddy = 2131624067;

    public static int sjzxdsteam = 2131624068;

    public static int sjzxdsy = 2131624069;

    public static int skzy = 2131624070;

    public static int smrz = 2131624071;

    public static int smzh15 = 2131624072;

    public static int smzh19xdzz = 2131624073;

    public static int smzhsy = 2131624074;

    public static int smzhxdzz = 2131624075;

    public static int solozologo = 2131624076;

    public static int srcx = 2131624077;

    public static int ss3 = 2131624078;

    public static int ssjj = 2131624079;

    public static int ssjj2 = 2131624080;

    public static int ssjjsy = 2131624081;

    public static int steamys = 2131624082;

    public static int suggest = 2131624083;

    public static int support_center = 2131624084;

    public static int swxf = 2131624085;

    public static int swxf2 = 2131624086;

    public static int sybcf = 2131624087;

    public static int sybcftyf = 2131624088;

    public static int syqj = 2131624089;

    public static int tagline = 2131624090;

    public static int tcdl = 2131624091;

    public static int tdr = 2131624092;

    public static int tksj = 2131624093;

    public static int tltkf = 2131624094;

    public static int top_bg = 2131624095;

    public static int top_bg_second = 2131624096;

    public static int tpbsn = 2131624097;

    public static int tpbsndy = 2131624098;

    public static int trssj = 2131624099;

    public static int ttkp = 2131624100;

    public static int tymyd = 2131624101;

    public static int tymydsy = 2131624102;

    public static int valorant = 2131624103;

    public static int wjdlglr = 2131624104;

    public static int wpjs = 2131624105;

    public static int wqsd = 2131624106;

    public static int wwqy = 2131624107;

    public static int wxfz = 2131624108;

    public static int wxsh = 2131624109;

    public static int wxysteam = 2131624110;

    public static int wxywegame = 2131624111;

    public static int wzry = 2131624112;

    public static int wzrytyf = 2131624113;

    public static int xcpd = 2131624114;

    public static int xdlcs5 = 2131624115;

    public static int ydzy = 2131624116;

    public static int yebg = 2131624117;

    public static int yhzrkdb = 2131624118;

    public static int yjwjsy = 2131624119;

    public static int ylxdj = 2131624120;

    public static int ymzx = 2131624121;

    public static int ys = 2131624122;

    public static int yxlm = 2131624123;

    public static int yxlm_ad = 2131624124;

    public static int yxlmsy = 2131624125;

    public static int yxlmsygjf = 2131624126;

    public static int yys = 2131624127;

    public static int yysls = 2131624128;

    public static int yyy = 2131624129;

    public static int zd = 2131624130;

    public static int zfsz = 2131624131;

    public static int zjsj = 2131624132;

    public static int znz = 2131624133;

    public static int zqnba = 2131624134;

    public static int zuhao_nor = 2131624135;

    public static int zuhao_sel = 2131624136;

    public static int zxzh = 2131624137;
  }

  public static final class string {
    private string() {}

    public static int agree = 2131755035;

    public static int app_name = 2131755037;

    public static int disagree = 2131755056;

    public static int must_agree_content = 2131755165;

    public static int must_agree_title = 2131755166;

    public static int privacy_policy_content = 2131755172;

    public static int privacy_policy_title = 2131755173;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131820555;

    public static int BottomNavigationView_NoAnimation = 2131820832;

    public static int LoadingDialog = 2131820836;

    public static int NoScaleTextAppearance = 2131820857;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2131951616;

    public static int data_extraction_rules = 2131951617;

    public static int file_paths = 2131951618;
  }
}
