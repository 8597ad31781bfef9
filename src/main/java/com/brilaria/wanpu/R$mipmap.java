/*
 * Maps each mipmap resource name to the int id that the Android resource system uses to find it,
 * as compile-time constants with no code or state. Every value follows the platform's package,
 * type and entry layout: the top byte 0x7f marks the app's own package, the second byte 0x0d is
 * shared by all 285 fields here, and the low 16 bits hold an entry index. Entries run from 0x0000
 * to 0x011c with no gaps and are numbered in the character order of the names, so each field's
 * value is one more than the field above it.
 */
package com.brilaria.wanpu;

/**
 * Every field is a static final int set to a constant, so the Java compiler copies the value into
 * each class that reads it; code built against an older copy keeps the old numbers until it is
 * recompiled, and an id written to storage can point at a different image once names are added or
 * removed.
 */
public final class R$mipmap {
  /**
   * Entry index 0: app_back sorts first, and arrowright gets 0x7f0d0001 because after the shared
   * 'a', 'p' sorts before 'r'.
   */
  public static final int app_back = 0x7f0d0000;

  public static final int arrowright = 0x7f0d0001;

  /**
   * The _default and _sele names of one item sort next to each other, so here a pair differs by
   * one: canth is 0x7f0d0002 and 0x7f0d0003. Code that swaps images for a selected state should
   * still name both fields rather than add one, because later items do not all follow the pattern.
   */
  public static final int beauty_btn_canth_default = 0x7f0d0002;

  public static final int beauty_btn_canth_sele = 0x7f0d0003;

  public static final int beauty_btn_chin_default = 0x7f0d0004;

  public static final int beauty_btn_chin_sele = 0x7f0d0005;

  public static final int beauty_btn_cutface_default = 0x7f0d0006;

  public static final int beauty_btn_cutface_sele = 0x7f0d0007;

  /**
   * beauty_btn_drawing_default has no _sele partner, so it alone takes 0x7f0d0008, and the eye
   * pair then starts at 0x7f0d0009, an odd value where canth, chin and cutface started on even
   * ones.
   */
  public static final int beauty_btn_drawing_default = 0x7f0d0008;

  public static final int beauty_btn_eye_default = 0x7f0d0009;

  public static final int beauty_btn_eye_sele = 0x7f0d000a;

  public static final int beauty_btn_eyebrow_default = 0x7f0d000b;

  public static final int beauty_btn_eyebrow_sele = 0x7f0d000c;

  public static final int beauty_btn_eyespan_default = 0x7f0d000d;

  public static final int beauty_btn_eyespan_sele = 0x7f0d000e;

  public static final int beauty_btn_face_default = 0x7f0d000f;

  public static final int beauty_btn_face_sele = 0x7f0d0010;

  public static final int beauty_btn_forehead_default = 0x7f0d0011;

  public static final int beauty_btn_forehead_sele = 0x7f0d0012;

  public static final int beauty_btn_longnose_default = 0x7f0d0013;

  public static final int beauty_btn_longnose_sele = 0x7f0d0014;

  public static final int beauty_btn_mouth_default = 0x7f0d0015;

  public static final int beauty_btn_mouth_sele = 0x7f0d0016;

  public static final int beauty_btn_openeye_default = 0x7f0d0017;

  public static final int beauty_btn_openeye_sele = 0x7f0d0018;

  /**
   * originaldrawing and photograph_default also stand alone, taking 0x19 and 0x1a in the low
   * bytes, which moves the thinnose pair to 0x1b and 0x1c.
   */
  public static final int beauty_btn_originaldrawing = 0x7f0d0019;

  public static final int beauty_btn_photograph_default = 0x7f0d001a;

  public static final int beauty_btn_thinnose_default = 0x7f0d001b;

  public static final int beauty_btn_thinnose_sele = 0x7f0d001c;

  /**
   * The beauty_buffing pair sorts after every beauty_btn name because at the ninth character 't'
   * comes before 'u'.
   */
  public static final int beauty_buffing_default = 0x7f0d001d;

  public static final int beauty_buffing_sele = 0x7f0d001e;

  /**
   * beauty_down (0x1f) sorts ahead of beauty_drawing because at the ninth character 'o' precedes
   * 'r'.
   */
  public static final int beauty_down = 0x7f0d001f;

  public static final int beauty_drawing_default = 0x7f0d0020;

  public static final int beauty_drawing_sele = 0x7f0d0021;

  public static final int beauty_light_default = 0x7f0d0022;

  public static final int beauty_light_sele = 0x7f0d0023;

  public static final int beauty_ruddy_default = 0x7f0d0024;

  public static final int beauty_ruddy_sele = 0x7f0d0025;

  public static final int beauty_white_default = 0x7f0d0026;

  public static final int beauty_white_sele = 0x7f0d0027;

  /**
   * bg_select_en opens the names after the beauty group at entry 40 (0x28), since at the second
   * character 'g' follows 'e'.
   */
  public static final int bg_select_en = 0x7f0d0028;

  /**
   * captur_xc gets 0x29, ahead of every capture_ name, because at the seventh character '_' (0x5f)
   * sorts before 'e' (0x65).
   */
  public static final int captur_xc = 0x7f0d0029;

  public static final int capture_close = 0x7f0d002a;

  public static final int capture_lj = 0x7f0d002b;

  public static final int capture_select = 0x7f0d002c;

  public static final int capture_setting = 0x7f0d002d;

  public static final int capture_xk = 0x7f0d002e;

  public static final int comm_close = 0x7f0d002f;

  public static final int comm_dz = 0x7f0d0030;

  public static final int comm_edit = 0x7f0d0031;

  public static final int comm_heal = 0x7f0d0032;

  public static final int comm_jb = 0x7f0d0033;

  public static final int comm_marquee = 0x7f0d0034;

  public static final int comm_pl = 0x7f0d0035;

  public static final int comm_search = 0x7f0d0036;

  public static final int create_vip = 0x7f0d0037;

  public static final int dialog_close_icon = 0x7f0d0038;

  public static final int event_share = 0x7f0d0039;

  /**
   * The eight filter_ fields (0x3a to 0x41) and the ic_filter_ fields with the same endings are
   * separate resources with separate ids: filter_fennen is 0x7f0d003a, while ic_filter_fennen is
   * 0x7f0d004d.
   */
  public static final int filter_fennen = 0x7f0d003a;

  public static final int filter_huaijiu = 0x7f0d003b;

  public static final int filter_landiao = 0x7f0d003c;

  public static final int filter_langman = 0x7f0d003d;

  public static final int filter_qingliang = 0x7f0d003e;

  public static final int filter_qingxin = 0x7f0d003f;

  public static final int filter_rixi = 0x7f0d0040;

  public static final int filter_weimei = 0x7f0d0041;

  public static final int googepay = 0x7f0d0042;

  public static final int group_add = 0x7f0d0043;

  public static final int ic_capture = 0x7f0d0044;

  public static final int ic_clear = 0x7f0d0045;

  public static final int ic_close = 0x7f0d0046;

  public static final int ic_filter_bulukelin = 0x7f0d0047;

  public static final int ic_filter_chengshi = 0x7f0d0048;

  public static final int ic_filter_chulian = 0x7f0d0049;

  public static final int ic_filter_chuxin = 0x7f0d004a;

  public static final int ic_filter_danse = 0x7f0d004b;

  public static final int ic_filter_fanchase = 0x7f0d004c;

  public static final int ic_filter_fennen = 0x7f0d004d;

  public static final int ic_filter_heibai = 0x7f0d004e;

  public static final int ic_filter_heimao = 0x7f0d004f;

  public static final int ic_filter_huaijiu = 0x7f0d0050;

  public static final int ic_filter_hupo = 0x7f0d0051;

  public static final int ic_filter_jianbao = 0x7f0d0052;

  public static final int ic_filter_kaiwen = 0x7f0d0053;

  public static final int ic_filter_landiao = 0x7f0d0054;

  public static final int ic_filter_langman = 0x7f0d0055;

  public static final int ic_filter_lengku = 0x7f0d0056;

  public static final int ic_filter_lianai = 0x7f0d0057;

  public static final int ic_filter_meiwei = 0x7f0d0058;

  public static final int ic_filter_mitaofen = 0x7f0d0059;

  public static final int ic_filter_naicha = 0x7f0d005a;

  /**
   * ic_filter_no lands between naicha and pailide by plain character order: after "ic_filter_n",
   * 'a' sorts before 'o', and 'n' sorts before 'p'.
   */
  public static final int ic_filter_no = 0x7f0d005b;

  public static final int ic_filter_pailide = 0x7f0d005c;

  public static final int ic_filter_pingjing = 0x7f0d005d;

  public static final int ic_filter_qingliang = 0x7f0d005e;

  public static final int ic_filter_qingxin = 0x7f0d005f;

  public static final int ic_filter_rixi = 0x7f0d0060;

  public static final int ic_filter_riza = 0x7f0d0061;

  /**
   * ic_filter_selected_new takes 0x62 inside the filter run rather than after it, because it is
   * placed by its leading 's' like any other filter name.
   */
  public static final int ic_filter_selected_new = 0x7f0d0062;

  public static final int ic_filter_weimei = 0x7f0d0063;

  public static final int ic_filter_wutuobang = 0x7f0d0064;

  public static final int ic_filter_xiyou = 0x7f0d0065;

  public static final int ic_haha_daoying = 0x7f0d0066;

  public static final int ic_haha_jingxiang = 0x7f0d0067;

  public static final int ic_haha_li = 0x7f0d0068;

  public static final int ic_haha_pianduan = 0x7f0d0069;

  public static final int ic_haha_shou = 0x7f0d006a;

  public static final int ic_haha_waixingren = 0x7f0d006b;

  public static final int ic_haha_xuanzhuan = 0x7f0d006c;

  public static final int ic_haha_yuyan = 0x7f0d006d;

  public static final int ic_haha_zuoyou = 0x7f0d006e;

  public static final int ic_logo = 0x7f0d006f;

  public static final int ic_luanch_app = 0x7f0d0070;

  public static final int ic_luanch_app_r = 0x7f0d0071;

  public static final int ic_luanch_logo = 0x7f0d0072;

  /**
   * The _0 form of each item comes first and _1 directly after it: chuncai_0 is 0x7f0d0073 and
   * chuncai_1 is 0x7f0d0074, and the five makeup pairs fill 0x73 through 0x7c with no gap.
   */
  public static final int ic_makeup_chuncai_0 = 0x7f0d0073;

  public static final int ic_makeup_chuncai_1 = 0x7f0d0074;

  public static final int ic_makeup_jiemao_0 = 0x7f0d0075;

  public static final int ic_makeup_jiemao_1 = 0x7f0d0076;

  public static final int ic_makeup_no_0 = 0x7f0d0077;

  public static final int ic_makeup_no_1 = 0x7f0d0078;

  public static final int ic_makeup_saihong_0 = 0x7f0d0079;

  public static final int ic_makeup_saihong_1 = 0x7f0d007a;

  public static final int ic_makeup_yanxian_0 = 0x7f0d007b;

  public static final int ic_makeup_yanxian_1 = 0x7f0d007c;

  /**
   * The 17 meiyan pairs fill 0x7d through 0x9e, 34 entries in all, with each _1 exactly one above
   * its _0.
   */
  public static final int ic_meiyan_changbi_0 = 0x7f0d007d;

  public static final int ic_meiyan_changbi_1 = 0x7f0d007e;

  public static final int ic_meiyan_dayan_0 = 0x7f0d007f;

  public static final int ic_meiyan_dayan_1 = 0x7f0d0080;

  public static final int ic_meiyan_etou_0 = 0x7f0d0081;

  public static final int ic_meiyan_etou_1 = 0x7f0d0082;

  public static final int ic_meiyan_hongrun_0 = 0x7f0d0083;

  public static final int ic_meiyan_hongrun_1 = 0x7f0d0084;

  public static final int ic_meiyan_kaiyanjiao_0 = 0x7f0d0085;

  public static final int ic_meiyan_kaiyanjiao_1 = 0x7f0d0086;

  public static final int ic_meiyan_liangdu_0 = 0x7f0d0087;

  public static final int ic_meiyan_liangdu_1 = 0x7f0d0088;

  public static final int ic_meiyan_meibai_0 = 0x7f0d0089;

  public static final int ic_meiyan_meibai_1 = 0x7f0d008a;

  public static final int ic_meiyan_meimao_0 = 0x7f0d008b;

  public static final int ic_meiyan_meimao_1 = 0x7f0d008c;

  public static final int ic_meiyan_mopi_0 = 0x7f0d008d;

  public static final int ic_meiyan_mopi_1 = 0x7f0d008e;

  public static final int ic_meiyan_no_0 = 0x7f0d008f;

  public static final int ic_meiyan_no_1 = 0x7f0d0090;

  public static final int ic_meiyan_shoubi_0 = 0x7f0d0091;

  public static final int ic_meiyan_shoubi_1 = 0x7f0d0092;

  public static final int ic_meiyan_shoulian_0 = 0x7f0d0093;

  public static final int ic_meiyan_shoulian_1 = 0x7f0d0094;

  public static final int ic_meiyan_xiaba_0 = 0x7f0d0095;

  public static final int ic_meiyan_xiaba_1 = 0x7f0d0096;

  public static final int ic_meiyan_xuelian_0 = 0x7f0d0097;

  public static final int ic_meiyan_xuelian_1 = 0x7f0d0098;

  public static final int ic_meiyan_yanjiao_0 = 0x7f0d0099;

  public static final int ic_meiyan_yanjiao_1 = 0x7f0d009a;

  public static final int ic_meiyan_yanju_0 = 0x7f0d009b;

  public static final int ic_meiyan_yanju_1 = 0x7f0d009c;

  public static final int ic_meiyan_zuixing_0 = 0x7f0d009d;

  public static final int ic_meiyan_zuixing_1 = 0x7f0d009e;

  /**
   * Seven ic_mh_ entries take 0x9f to 0xa5 and follow the meiyan run, since at the fifth character
   * 'e' sorts before 'h'.
   */
  public static final int ic_mh_bottom_bg = 0x7f0d009f;

  public static final int ic_mh_haha = 0x7f0d00a0;

  public static final int ic_mh_makeup = 0x7f0d00a1;

  public static final int ic_mh_meiyan = 0x7f0d00a2;

  public static final int ic_mh_none = 0x7f0d00a3;

  public static final int ic_mh_texiao = 0x7f0d00a4;

  public static final int ic_mh_tiezhi = 0x7f0d00a5;

  /**
   * Ten ic_onekey_ entries run from 0xa6 to 0xaf; ic_onekey_no at 0xab sits among them by its
   * name, not at either end.
   */
  public static final int ic_onekey_biaozhun = 0x7f0d00a6;

  public static final int ic_onekey_check = 0x7f0d00a7;

  public static final int ic_onekey_gaoya = 0x7f0d00a8;

  public static final int ic_onekey_jingzhi = 0x7f0d00a9;

  public static final int ic_onekey_keai = 0x7f0d00aa;

  public static final int ic_onekey_no = 0x7f0d00ab;

  public static final int ic_onekey_tuosu = 0x7f0d00ac;

  public static final int ic_onekey_wanghong = 0x7f0d00ad;

  public static final int ic_onekey_youya = 0x7f0d00ae;

  public static final int ic_onekey_ziran = 0x7f0d00af;

  public static final int ic_quick_beauty_selected = 0x7f0d00b0;

  /**
   * Four texiao action pairs occupy 0xb1 to 0xb8, _0 then _1, right after the single
   * ic_quick_beauty_selected at 0xb0.
   */
  public static final int ic_texiao_action_no_0 = 0x7f0d00b1;

  public static final int ic_texiao_action_no_1 = 0x7f0d00b2;

  public static final int ic_texiao_action_taitou_0 = 0x7f0d00b3;

  public static final int ic_texiao_action_taitou_1 = 0x7f0d00b4;

  public static final int ic_texiao_action_zhangzui_0 = 0x7f0d00b5;

  public static final int ic_texiao_action_zhangzui_1 = 0x7f0d00b6;

  public static final int ic_texiao_action_zhayan_0 = 0x7f0d00b7;

  public static final int ic_texiao_action_zhayan_1 = 0x7f0d00b8;

  public static final int ic_tiezhi_down = 0x7f0d00b9;

  public static final int ic_tx_doudong = 0x7f0d00ba;

  public static final int ic_tx_huanjue = 0x7f0d00bb;

  public static final int ic_tx_linghun = 0x7f0d00bc;

  public static final int ic_tx_maoci = 0x7f0d00bd;

  public static final int ic_tx_msk = 0x7f0d00be;

  public static final int ic_tx_msk_liu = 0x7f0d00bf;

  public static final int ic_tx_msk_san = 0x7f0d00c0;

  public static final int ic_tx_msk_yuan = 0x7f0d00c1;

  public static final int ic_tx_no = 0x7f0d00c2;

  public static final int ic_tx_shanbai = 0x7f0d00c3;

  public static final int ic_video_pause = 0x7f0d00c4;

  public static final int ic_video_record = 0x7f0d00c5;

  /**
   * The trailing digit gives each entry's place: ic_water_res_n is 0x7f0d00c6 plus n, so res_2 is
   * 0x7f0d00c8, and the thumbnails start four later, with thumb_2 at 0x7f0d00cc. This arithmetic
   * holds only while no other name sorts into the run.
   */
  public static final int ic_water_res_0 = 0x7f0d00c6;

  public static final int ic_water_res_1 = 0x7f0d00c7;

  public static final int ic_water_res_2 = 0x7f0d00c8;

  public static final int ic_water_res_3 = 0x7f0d00c9;

  public static final int ic_water_thumb_0 = 0x7f0d00ca;

  public static final int ic_water_thumb_1 = 0x7f0d00cb;

  public static final int ic_water_thumb_2 = 0x7f0d00cc;

  public static final int ic_water_thumb_3 = 0x7f0d00cd;

  /**
   * Tab-bar names that mix '2' and '_2' sort with '2' (0x32) ahead of '_' (0x5f): mall2 is 0xd1
   * and mall_2 is 0xd2, and mall_selected2 (0xd4) precedes mall_selected_2 (0xd5).
   */
  public static final int icon_tabbar_bg = 0x7f0d00ce;

  public static final int icon_tabbar_event = 0x7f0d00cf;

  public static final int icon_tabbar_mall = 0x7f0d00d0;

  public static final int icon_tabbar_mall2 = 0x7f0d00d1;

  public static final int icon_tabbar_mall_2 = 0x7f0d00d2;

  public static final int icon_tabbar_mall_selected = 0x7f0d00d3;

  public static final int icon_tabbar_mall_selected2 = 0x7f0d00d4;

  public static final int icon_tabbar_mall_selected_2 = 0x7f0d00d5;

  public static final int icon_tabbar_media = 0x7f0d00d6;

  public static final int icon_tabbar_media2 = 0x7f0d00d7;

  public static final int icon_tabbar_media_selected = 0x7f0d00d8;

  public static final int icon_tabbar_media_selected2 = 0x7f0d00d9;

  public static final int icon_tabbar_my = 0x7f0d00da;

  public static final int icon_tabbar_my2 = 0x7f0d00db;

  public static final int icon_tabbar_my_selected = 0x7f0d00dc;

  public static final int icon_tabbar_my_selected2 = 0x7f0d00dd;

  public static final int icon_tabbar_remote = 0x7f0d00de;

  public static final int icon_tabbar_remote2 = 0x7f0d00df;

  public static final int icon_tabbar_remote_selected = 0x7f0d00e0;

  public static final int icon_tabbar_remote_selected2 = 0x7f0d00e1;

  /**
   * The icon_topbar names follow every icon_tabbar name because at the seventh character 'a'
   * precedes 'o'.
   */
  public static final int icon_topbar_about = 0x7f0d00e2;

  public static final int icon_topbar_overflow = 0x7f0d00e3;

  public static final int loading = 0x7f0d00e4;

  public static final int login_msg = 0x7f0d00e5;

  public static final int login_password = 0x7f0d00e6;

  public static final int login_phone = 0x7f0d00e7;

  public static final int login_radio = 0x7f0d00e8;

  /**
   * The four makeup_ pairs take 0xe9 to 0xf0, each default before its sele since 'd' precedes 's'.
   */
  public static final int makeup_blush_default = 0x7f0d00e9;

  public static final int makeup_blush_sele = 0x7f0d00ea;

  public static final int makeup_drawing_default = 0x7f0d00eb;

  public static final int makeup_drawing_sele = 0x7f0d00ec;

  public static final int makeup_eyelash_default = 0x7f0d00ed;

  public static final int makeup_eyelash_sele = 0x7f0d00ee;

  public static final int makeup_lipstick_default = 0x7f0d00ef;

  public static final int makeup_lipstick_sele = 0x7f0d00f0;

  /**
   * media_del2 gets 0xf2, one above media_del, because a name that is a prefix of another always
   * sorts first.
   */
  public static final int media_del = 0x7f0d00f1;

  public static final int media_del2 = 0x7f0d00f2;

  public static final int media_detail_dot = 0x7f0d00f3;

  public static final int media_edit1 = 0x7f0d00f4;

  public static final int media_edit_item = 0x7f0d00f5;

  public static final int media_save = 0x7f0d00f6;

  public static final int media_sc = 0x7f0d00f7;

  public static final int media_scan = 0x7f0d00f8;

  public static final int media_share_info = 0x7f0d00f9;

  public static final int media_sync = 0x7f0d00fa;

  public static final int media_test = 0x7f0d00fb;

  public static final int my_device = 0x7f0d00fc;

  public static final int my_disk_buy_bg = 0x7f0d00fd;

  public static final int my_flush = 0x7f0d00fe;

  public static final int my_music = 0x7f0d00ff;

  public static final int my_status = 0x7f0d0100;

  public static final int my_vip_buy = 0x7f0d0101;

  public static final int my_vip_buy_title_bg = 0x7f0d0102;

  public static final int paypal = 0x7f0d0103;

  public static final int photograph_btn = 0x7f0d0104;

  public static final int photograph_btn_beauty = 0x7f0d0105;

  public static final int photograph_btn_filter = 0x7f0d0106;

  public static final int photograph_btn_special = 0x7f0d0107;

  public static final int photograph_btn_tags = 0x7f0d0108;

  /**
   * remote_ctr1 through remote_ctr6 are consecutive, so ctrN is 0x7f0d0109 plus N, putting ctr3 at
   * 0x7f0d010c; remote_color takes 0x109 just before them since 'o' precedes 't'.
   */
  public static final int remote_color = 0x7f0d0109;

  public static final int remote_ctr1 = 0x7f0d010a;

  public static final int remote_ctr2 = 0x7f0d010b;

  public static final int remote_ctr3 = 0x7f0d010c;

  public static final int remote_ctr4 = 0x7f0d010d;

  public static final int remote_ctr5 = 0x7f0d010e;

  public static final int remote_ctr6 = 0x7f0d010f;

  /**
   * normal sorts before selected, so the dialog pair is 0x110 then 0x111.
   */
  public static final int remote_dialog_normal = 0x7f0d0110;

  public static final int remote_dialog_selected = 0x7f0d0111;

  public static final int remote_ext = 0x7f0d0112;

  public static final int remote_left = 0x7f0d0113;

  /**
   * remote_left1 follows remote_left at 0x114 by the same prefix rule.
   */
  public static final int remote_left1 = 0x7f0d0114;

  public static final int remote_phone = 0x7f0d0115;

  public static final int remote_right = 0x7f0d0116;

  public static final int sticker_download = 0x7f0d0117;

  public static final int sticker_not = 0x7f0d0118;

  public static final int video = 0x7f0d0119;

  public static final int vipimg = 0x7f0d011a;

  public static final int walle_ble_ic_title_bar_back = 0x7f0d011b;

  /**
   * yes_btn holds the highest entry, 0x11c or 284, which gives 285 entries when counting from
   * zero.
   */
  public static final int yes_btn = 0x7f0d011c;

  /**
   * The private constructor stops the class from being instantiated; every field is static, so
   * each is read through the class name.
   */
  private R$mipmap() {}
}
