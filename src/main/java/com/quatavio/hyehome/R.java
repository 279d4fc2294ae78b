package com.quatavio.hyehome;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class anim {
		public static final int loading_anim=0x7f040000;
		public static final int pophide_anim=0x7f040001;
		public static final int popshow_anim=0x7f040002;
		public static final int slide_in_from_bottom=0x7f040003;
		public static final int slide_in_from_top=0x7f040004;
		public static final int slide_out_to_bottom=0x7f040005;
		public static final int slide_out_to_top=0x7f040006;
	}
	public static final class array {
		public static final int agreement_intro_string_array=0x7f070005;
		public static final int agreement_title_string_array=0x7f070004;
		public static final int car_lenth=0x7f070002;
		public static final int car_type=0x7f070000;
		public static final int cargo_type=0x7f070001;
		public static final int true_false=0x7f070003;
	}
	public static final class attr {
		public static final int civ_border_color=0x7f010014;
		public static final int civ_border_overlay=0x7f010015;
		public static final int civ_border_width=0x7f010013;
		public static final int civ_fill_color=0x7f010016;
		public static final int ptrAdapterViewBackground=0x7f010010;
		public static final int ptrAnimationStyle=0x7f01000c;
		public static final int ptrDrawable=0x7f010006;
		public static final int ptrDrawableBottom=0x7f010012;
		public static final int ptrDrawableEnd=0x7f010008;
		public static final int ptrDrawableStart=0x7f010007;
		public static final int ptrDrawableTop=0x7f010011;
		public static final int ptrHeaderBackground=0x7f010001;
		public static final int ptrHeaderSubTextColor=0x7f010003;
		public static final int ptrHeaderTextAppearance=0x7f01000a;
		public static final int ptrHeaderTextColor=0x7f010002;
		public static final int ptrListViewExtrasEnabled=0x7f01000e;
		public static final int ptrMode=0x7f010004;
		public static final int ptrOverScroll=0x7f010009;
		public static final int ptrRefreshableViewBackground=0x7f010000;
		public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
		public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
		public static final int ptrShowIndicator=0x7f010005;
		public static final int ptrSubHeaderTextAppearance=0x7f01000b;
	}
	public static final class color {
		public static final int black=0x7f080001;
		public static final int carlist_factor=0x7f080006;
		public static final int carsource_item1=0x7f080009;
		public static final int carsource_item2=0x7f08000a;
		public static final int carsource_local=0x7f08000b;
		public static final int grey_zhengche=0x7f080002;
		public static final int insurance_font1=0x7f08000c;
		public static final int insurance_font2=0x7f08000d;
		public static final int listview_divider=0x7f080008;
		public static final int pc_bg_color=0x7f080007;
		public static final int pop_content=0x7f080005;
		public static final int pop_title=0x7f080004;
		public static final int text_pay_title=0x7f080003;
		public static final int white=0x7f080000;
	}
	public static final class dimen {
		public static final int carsource_item_size1=0x7f09000c;
		public static final int carsource_item_size2=0x7f09000d;
		public static final int indicator_internal_padding=0x7f090002;
		public static final int indicator_right_padding=0x7f090001;
		public static final int item_20dp=0x7f090000;
		public static final int item_text_18dp=0x7f090004;
		public static final int main_item_left=0x7f090008;
		public static final int main_item_right=0x7f090009;
		public static final int main_publish_left=0x7f090007;
		public static final int myinfo_head_size=0x7f090006;
		public static final int navi_tab_font_size=0x7f090005;
		public static final int order_item_size1=0x7f09000e;
		public static final int order_item_size2=0x7f09000f;
		public static final int order_item_size3=0x7f090010;
		public static final int title_bar_text_20dp=0x7f090003;
		public static final int zhengche_item_top=0x7f09000b;
		public static final int zhengche_left=0x7f09000a;
	}
	public static final class drawable {
		public static final int about_me_dialog_bg=0x7f020000;
		public static final int about_me_dialog_off_bnt_down=0x7f020001;
		public static final int about_me_dialog_off_bnt_style=0x7f020002;
		public static final int about_me_dialog_off_bnt_up=0x7f020003;
		public static final int about_me_icon=0x7f020004;
		public static final int add_driver=0x7f020005;
		public static final int agree_order_iocn=0x7f020006;
		public static final int alipay_icon=0x7f020007;
		public static final int appraise_bg=0x7f020008;
		public static final int appraise_big_star=0x7f020009;
		public static final int appraise_big_star_select=0x7f02000a;
		public static final int appraise_big_star_unselect=0x7f02000b;
		public static final int appraise_cancle_bnt_down=0x7f02000c;
		public static final int appraise_cancle_bnt_up=0x7f02000d;
		public static final int appraise_commit_bnt_down=0x7f02000e;
		public static final int appraise_commit_bnt_up=0x7f02000f;
		public static final int appraise_head_icon=0x7f020010;
		public static final int appraise_small_star=0x7f020011;
		public static final int appraise_small_star_select=0x7f020012;
		public static final int appraise_small_star_unselect=0x7f020013;
		public static final int area_back_icon=0x7f020014;
		public static final int area_close_icon=0x7f020015;
		public static final int area_listview_selector=0x7f020016;
		public static final int area_select_bg=0x7f020017;
		public static final int arrows_down=0x7f020018;
		public static final int auth_follow_cb_chd=0x7f020019;
		public static final int auth_follow_cb_unc=0x7f02001a;
		public static final int auth_tips_icon=0x7f02001b;
		public static final int auth_title_back=0x7f02001c;
		public static final int back=0x7f02001d;
		public static final int bind_bank_card_pending_audit_icon=0x7f02001e;
		public static final int blue_point=0x7f02001f;
		public static final int btn_back_nor=0x7f020020;
		public static final int btn_pay_offline_bg=0x7f020021;
		public static final int btn_pay_offline_bg_sel=0x7f020022;
		public static final int btn_pay_online_bg=0x7f020023;
		public static final int btn_pay_online_bg_sel=0x7f020024;
		public static final int btn_quote_bg=0x7f020025;
		public static final int btn_quote_not_bg=0x7f020026;
		public static final int btn_register_selector=0x7f020027;
		public static final int btn_weixin_pay_failed=0x7f020028;
		public static final int btn_weixin_pay_failed_sel=0x7f020029;
		public static final int car_long_icon=0x7f02002a;
		public static final int car_model_icon=0x7f02002b;
		public static final int car_source_item_icon=0x7f02002c;
		public static final int car_source_top_bg=0x7f02002d;
		public static final int cargo_length_icon=0x7f02002e;
		public static final int cargo_standard_icon=0x7f02002f;
		public static final int cargo_type_icon=0x7f020030;
		public static final int carsource_date_icon=0x7f020031;
		public static final int carsource_local_icon=0x7f020032;
		public static final int carsource_middle_bg=0x7f020033;
		public static final int carsource_price_icon=0x7f020034;
		public static final int carsource_top_bg=0x7f020035;
		public static final int cb_close_sound_check=0x7f020036;
		public static final int cb_close_sound_nor=0x7f020037;
		public static final int cb_close_sound_selector=0x7f020038;
		public static final int change_pwd_dialog_bg=0x7f020039;
		public static final int change_pwd_dialog_cancle_bnt_down=0x7f02003a;
		public static final int change_pwd_dialog_cancle_bnt_style=0x7f02003b;
		public static final int change_pwd_dialog_cancle_bnt_up=0x7f02003c;
		public static final int change_pwd_dialog_confirm_bnt_down=0x7f02003d;
		public static final int change_pwd_dialog_confirm_bnt_style=0x7f02003e;
		public static final int change_pwd_dialog_confirm_bnt_up=0x7f02003f;
		public static final int change_pwd_dialog_confirm_edit=0x7f020040;
		public static final int change_pwd_dialog_input_ems_edit_bg=0x7f020041;
		public static final int change_pwd_dialog_new_pwd_edit=0x7f020042;
		public static final int change_pwd_dialog_phone_edit=0x7f020043;
		public static final int change_pwd_dialog_send_ems_down=0x7f020044;
		public static final int change_pwd_dialog_send_ems_style=0x7f020045;
		public static final int change_pwd_dialog_send_ems_up=0x7f020046;
		public static final int classic_platform_corners_bg=0x7f020047;
		public static final int compang_door_img=0x7f020048;
		public static final int company_adress_icon=0x7f020049;
		public static final int company_name_icon=0x7f02004a;
		public static final int contact_service_bg=0x7f02004b;
		public static final int contact_service_btn_nor=0x7f02004c;
		public static final int contact_service_btn_sel=0x7f02004d;
		public static final int contact_service_icon=0x7f02004e;
		public static final int dail_custome_service_selector=0x7f02004f;
		public static final int date_arrived_icon=0x7f020050;
		public static final int default_car_icon=0x7f020051;
		public static final int default_door_icon=0x7f020052;
		public static final int default_person_icon=0x7f020053;
		public static final int default_ptr_flip=0x7f020054;
		public static final int default_ptr_rotate=0x7f020055;
		public static final int dest_place_icon=0x7f020056;
		public static final int dialog_alipay_icon=0x7f020057;
		public static final int dialog_balance_icon=0x7f020058;
		public static final int dialog_filling_state_spinner_bnt_bg=0x7f020059;
		public static final int dialog_offline_bg=0x7f02005a;
		public static final int dialog_offline_bg_sel=0x7f02005b;
		public static final int dialog_offline_icon=0x7f02005c;
		public static final int dialog_offline_pay_selector=0x7f02005d;
		public static final int dialog_payway_icon=0x7f02005e;
		public static final int dialog_quote_bg=0x7f02005f;
		public static final int dialog_up_bg=0x7f020060;
		public static final int dialog_up_bg_sel=0x7f020061;
		public static final int dialog_up_icon=0x7f020062;
		public static final int dialog_up_pay_selector=0x7f020063;
		public static final int dialog_wechat_bg=0x7f020064;
		public static final int dialog_wechat_bg_sel=0x7f020065;
		public static final int dialog_wechat_icon=0x7f020066;
		public static final int dialog_wechat_pay_selector=0x7f020067;
		public static final int dialog_yue_bg=0x7f020068;
		public static final int dialog_yue_bg_sel=0x7f020069;
		public static final int dots_bg=0x7f02006a;
		public static final int dots_normal=0x7f02006b;
		public static final int dots_select=0x7f02006c;
		public static final int down_arrwos_bg=0x7f02006d;
		public static final int driver_give_him_order=0x7f02006e;
		public static final int driver_give_him_order_sel=0x7f02006f;
		public static final int driver_give_hime_selector=0x7f020070;
		public static final int edittext_back=0x7f020071;
		public static final int head_img=0x7f020072;
		public static final int ic_launcher=0x7f020073;
		public static final int img_cancel=0x7f020074;
		public static final int indicator_arrow=0x7f020075;
		public static final int indicator_bg_bottom=0x7f020076;
		public static final int indicator_bg_top=0x7f020077;
		public static final int info_head_icon=0x7f020078;
		public static final int is_back_order_icon=0x7f020079;
		public static final int is_deliver_goods_icon=0x7f02007a;
		public static final int item_main_bg=0x7f02007b;
		public static final int item_main_bg_sel=0x7f02007c;
		public static final int item_main_selector=0x7f02007d;
		public static final int left_icon=0x7f02007e;
		public static final int level_star_style=0x7f02007f;
		public static final int light_blue_point=0x7f020080;
		public static final int loading_bar_01=0x7f020081;
		public static final int loading_bar_02=0x7f020082;
		public static final int loading_bar_03=0x7f020083;
		public static final int loading_bar_04=0x7f020084;
		public static final int loading_bar_05=0x7f020085;
		public static final int loading_bar_06=0x7f020086;
		public static final int loading_bar_07=0x7f020087;
		public static final int loading_bg=0x7f020088;
		public static final int local_icon=0x7f020089;
		public static final int login_btn_selector=0x7f02008a;
		public static final int login_page_confirm_bnt_down=0x7f02008b;
		public static final int login_page_confirm_bnt_up=0x7f02008c;
		public static final int login_page_input_bg=0x7f02008d;
		public static final int login_page_login_bnt_down=0x7f02008e;
		public static final int login_page_login_bnt_up=0x7f02008f;
		public static final int login_page_register_bnt_down=0x7f020090;
		public static final int login_page_register_bnt_up=0x7f020091;
		public static final int logo_alipay=0x7f020092;
		public static final int logo_bluetooth=0x7f020093;
		public static final int logo_douban=0x7f020094;
		public static final int logo_dropbox=0x7f020095;
		public static final int logo_email=0x7f020096;
		public static final int logo_evernote=0x7f020097;
		public static final int logo_facebook=0x7f020098;
		public static final int logo_facebookmessenger=0x7f020099;
		public static final int logo_flickr=0x7f02009a;
		public static final int logo_foursquare=0x7f02009b;
		public static final int logo_googleplus=0x7f02009c;
		public static final int logo_instagram=0x7f02009d;
		public static final int logo_instapaper=0x7f02009e;
		public static final int logo_kaixin=0x7f02009f;
		public static final int logo_kakaostory=0x7f0200a0;
		public static final int logo_kakaotalk=0x7f0200a1;
		public static final int logo_laiwang=0x7f0200a2;
		public static final int logo_laiwangmoments=0x7f0200a3;
		public static final int logo_line=0x7f0200a4;
		public static final int logo_linkedin=0x7f0200a5;
		public static final int logo_mingdao=0x7f0200a6;
		public static final int logo_pinterest=0x7f0200a7;
		public static final int logo_pocket=0x7f0200a8;
		public static final int logo_qq=0x7f0200a9;
		public static final int logo_qzone=0x7f0200aa;
		public static final int logo_renren=0x7f0200ab;
		public static final int logo_shortmessage=0x7f0200ac;
		public static final int logo_sinaweibo=0x7f0200ad;
		public static final int logo_sohusuishenkan=0x7f0200ae;
		public static final int logo_tencentweibo=0x7f0200af;
		public static final int logo_tumblr=0x7f0200b0;
		public static final int logo_twitter=0x7f0200b1;
		public static final int logo_vkontakte=0x7f0200b2;
		public static final int logo_wechat=0x7f0200b3;
		public static final int logo_wechatfavorite=0x7f0200b4;
		public static final int logo_wechatmoments=0x7f0200b5;
		public static final int logo_whatsapp=0x7f0200b6;
		public static final int logo_yixin=0x7f0200b7;
		public static final int logo_yixinmoments=0x7f0200b8;
		public static final int logo_youdao=0x7f0200b9;
		public static final int look_tuoyundan_icon=0x7f0200ba;
		public static final int lunbo_car=0x7f0200bb;
		public static final int main_bg=0x7f0200bc;
		public static final int map_circle_icon=0x7f0200bd;
		public static final int map_info_window_bg=0x7f0200be;
		public static final int map_marker_circle_icon=0x7f0200bf;
		public static final int map_marker_icon=0x7f0200c0;
		public static final int message_center_item_bg=0x7f0200c1;
		public static final int message_center_new_icon=0x7f0200c2;
		public static final int message_center_reader_icon=0x7f0200c3;
		public static final int moify_pwd_icon=0x7f0200c4;
		public static final int msg_all_read_icon=0x7f0200c5;
		public static final int msg_new_icon=0x7f0200c6;
		public static final int msg_reader_icon=0x7f0200c7;
		public static final int my_driver_icon=0x7f0200c8;
		public static final int my_driver_location=0x7f0200c9;
		public static final int my_driver_location_sel=0x7f0200ca;
		public static final int my_driver_location_selector=0x7f0200cb;
		public static final int my_driver_page_add__drivers_bnt_down=0x7f0200cc;
		public static final int my_driver_page_add__drivers_bnt_up=0x7f0200cd;
		public static final int my_driver_page_bg_one=0x7f0200ce;
		public static final int my_driver_page_bg_three=0x7f0200cf;
		public static final int my_driver_page_bg_two=0x7f0200d0;
		public static final int my_driver_page_car_num_icon=0x7f0200d1;
		public static final int my_driver_page_car_type_icon=0x7f0200d2;
		public static final int my_driver_page_comment_icon=0x7f0200d3;
		public static final int my_driver_page_delete_bnt_down=0x7f0200d4;
		public static final int my_driver_page_delete_bnt_up=0x7f0200d5;
		public static final int my_driver_page_location_bnt_down=0x7f0200d6;
		public static final int my_driver_page_name_icon=0x7f0200d7;
		public static final int my_driver_page_phone_icon=0x7f0200d8;
		public static final int my_driver_page_star_select=0x7f0200d9;
		public static final int my_driver_page_star_unselect=0x7f0200da;
		public static final int my_driver_star_style=0x7f0200db;
		public static final int my_info_close_sound_icon=0x7f0200dc;
		public static final int my_info_quit_bg_down=0x7f0200dd;
		public static final int my_info_quit_bg_style=0x7f0200de;
		public static final int my_info_quit_bg_up=0x7f0200df;
		public static final int my_order_cargo_left_icon=0x7f0200e0;
		public static final int my_order_icon=0x7f0200e1;
		public static final int my_order_item_right_icon=0x7f0200e2;
		public static final int my_order_tab_bg=0x7f0200e3;
		public static final int my_order_tab_bg_sel=0x7f0200e4;
		public static final int my_order_tab_font_selector=0x7f0200e5;
		public static final int my_order_tab_selector=0x7f0200e6;
		public static final int navi_tab_bg=0x7f0200e7;
		public static final int navi_tab_font_selector=0x7f0200e8;
		public static final int navi_tab_home=0x7f0200e9;
		public static final int navi_tab_home_sel=0x7f0200ea;
		public static final int navi_tab_home_selector=0x7f0200eb;
		public static final int navi_tab_ld=0x7f0200ec;
		public static final int navi_tab_ld_sel=0x7f0200ed;
		public static final int navi_tab_ld_selector=0x7f0200ee;
		public static final int navi_tab_mine=0x7f0200ef;
		public static final int navi_tab_mine_sel=0x7f0200f0;
		public static final int navi_tab_mine_selector=0x7f0200f1;
		public static final int navi_tab_order=0x7f0200f2;
		public static final int navi_tab_order_sel=0x7f0200f3;
		public static final int navi_tab_order_selector=0x7f0200f4;
		public static final int navi_tab_zc=0x7f0200f5;
		public static final int navi_tab_zc_sel=0x7f0200f6;
		public static final int navi_tab_zc_selector=0x7f0200f7;
		public static final int no_msg_icon=0x7f0200f8;
		public static final int order_bottom_bg=0x7f0200f9;
		public static final int order_btn_cancel_resubmit_selector=0x7f0200fa;
		public static final int order_btn_pay_confirm_selector=0x7f0200fb;
		public static final int order_cancel_resubmit_bg=0x7f0200fc;
		public static final int order_cancel_resubmit_bg_sel=0x7f0200fd;
		public static final int order_default_head=0x7f0200fe;
		public static final int order_give_him=0x7f0200ff;
		public static final int order_give_him_sel=0x7f020100;
		public static final int order_give_hime_selector=0x7f020101;
		public static final int order_pay_confirm_bg=0x7f020102;
		public static final int order_pay_confirm_bg_sel=0x7f020103;
		public static final int order_tv_bg=0x7f020104;
		public static final int order_zaitu_bg=0x7f020105;
		public static final int order_zaitu_bg_sel=0x7f020106;
		public static final int order_zaitu_info_selector=0x7f020107;
		public static final int pay_desc_bg=0x7f020108;
		public static final int pay_desc_icon=0x7f020109;
		public static final int pay_offline_selector=0x7f02010a;
		public static final int pay_online_selector=0x7f02010b;
		public static final int pay_type_bg=0x7f02010c;
		public static final int payment_type_icon=0x7f02010d;
		public static final int pc_business_licence_img=0x7f02010e;
		public static final int pc_company_card_id_img=0x7f02010f;
		public static final int pc_driver_icon=0x7f020110;
		public static final int pc_head=0x7f020111;
		public static final int pc_home_bg=0x7f020112;
		public static final int pc_home_icon=0x7f020113;
		public static final int pc_hone_topbar_lefft_icon=0x7f020114;
		public static final int pc_item_bg_down=0x7f020115;
		public static final int pc_item_bg_style=0x7f020116;
		public static final int pc_item_bg_up=0x7f020117;
		public static final int pc_mine_icon=0x7f020118;
		public static final int pc_order_icon=0x7f020119;
		public static final int pc_person_card_id_img=0x7f02011a;
		public static final int pc_share_icon=0x7f02011b;
		public static final int pc_two_code_icon=0x7f02011c;
		public static final int pc_vip_icon=0x7f02011d;
		public static final int pc_vip_left_bnt_blue=0x7f02011e;
		public static final int pc_vip_left_bnt_white=0x7f02011f;
		public static final int pc_vip_right_bnt_blue=0x7f020120;
		public static final int pc_vip_right_bnt_white=0x7f020121;
		public static final int pc_wallet_bg=0x7f020122;
		public static final int pc_wallet_icon=0x7f020123;
		public static final int pc_whole_icon=0x7f020124;
		public static final int pc_zero_icon=0x7f020125;
		public static final int person_center_icon=0x7f020126;
		public static final int photo_from_ablum_down_icon=0x7f020127;
		public static final int photo_from_ablum_style=0x7f020128;
		public static final int photo_from_ablum_up_icon=0x7f020129;
		public static final int pin=0x7f02012a;
		public static final int place_middle=0x7f02012b;
		public static final int progress_bar_states=0x7f02012c;
		public static final int publish_bg=0x7f02012d;
		public static final int publish_lingdan_bg=0x7f02012e;
		public static final int publish_lingdan_icon=0x7f02012f;
		public static final int publish_lingdan_order=0x7f020130;
		public static final int publish_lingdan_order_nor=0x7f020131;
		public static final int publish_lingdan_order_sel=0x7f020132;
		public static final int publish_lingdan_sel_bg=0x7f020133;
		public static final int publish_lingdan_selector=0x7f020134;
		public static final int publish_num_bg=0x7f020135;
		public static final int publish_zc_order=0x7f020136;
		public static final int publish_zc_order_sel=0x7f020137;
		public static final int publish_zhengche_bg=0x7f020138;
		public static final int publish_zhengche_icon=0x7f020139;
		public static final int publish_zhengche_order=0x7f02013a;
		public static final int publish_zhengche_sel_bg=0x7f02013b;
		public static final int publish_zhengche_selector=0x7f02013c;
		public static final int quit_icon=0x7f02013d;
		public static final int rating_bar=0x7f02013e;
		public static final int register_agreement_selector=0x7f02013f;
		public static final int register_get_code_selector=0x7f020140;
		public static final int register_submit_selector=0x7f020141;
		public static final int registration_page_agreement_down=0x7f020142;
		public static final int registration_page_agreement_up=0x7f020143;
		public static final int registration_page_confirm_bnt_down=0x7f020144;
		public static final int registration_page_confirm_bnt_up=0x7f020145;
		public static final int registration_page_identifying_code_down=0x7f020146;
		public static final int registration_page_identifying_code_up=0x7f020147;
		public static final int registration_page_input_bg=0x7f020148;
		public static final int retrieve_password_confirm_bnt=0x7f020149;
		public static final int retrieve_password_confirm_bnt_down=0x7f02014a;
		public static final int retrieve_password_confirm_bnt_up=0x7f02014b;
		public static final int retrieve_password_identifying_code_down=0x7f02014c;
		public static final int retrieve_password_identifying_code_up=0x7f02014d;
		public static final int retrieve_password_input_bg=0x7f02014e;
		public static final int see_tuoyundan_icon=0x7f02014f;
		public static final int select_items_bg=0x7f020150;
		public static final int select_photo_bg=0x7f020151;
		public static final int select_publish_goods_way_bg=0x7f020152;
		public static final int selected=0x7f020153;
		public static final int setting_icon=0x7f020154;
		public static final int skip_dialog_bg=0x7f020155;
		public static final int skyblue_actionbar_back_btn=0x7f020156;
		public static final int skyblue_actionbar_ok_btn=0x7f020157;
		public static final int skyblue_editpage_bg=0x7f020158;
		public static final int skyblue_editpage_close=0x7f020159;
		public static final int skyblue_editpage_divider=0x7f02015a;
		public static final int skyblue_editpage_image_bg=0x7f02015b;
		public static final int skyblue_editpage_image_remove=0x7f02015c;
		public static final int skyblue_logo_alipayshare=0x7f02015d;
		public static final int skyblue_logo_alipayshare_checked=0x7f02015e;
		public static final int skyblue_logo_baidutieba=0x7f02015f;
		public static final int skyblue_logo_baidutieba_checked=0x7f020160;
		public static final int skyblue_logo_bluetooth=0x7f020161;
		public static final int skyblue_logo_bluetooth_checked=0x7f020162;
		public static final int skyblue_logo_douban=0x7f020163;
		public static final int skyblue_logo_douban_checked=0x7f020164;
		public static final int skyblue_logo_dropbox=0x7f020165;
		public static final int skyblue_logo_dropbox_checked=0x7f020166;
		public static final int skyblue_logo_email=0x7f020167;
		public static final int skyblue_logo_email_checked=0x7f020168;
		public static final int skyblue_logo_evernote=0x7f020169;
		public static final int skyblue_logo_evernote_checked=0x7f02016a;
		public static final int skyblue_logo_facebook=0x7f02016b;
		public static final int skyblue_logo_facebook_checked=0x7f02016c;
		public static final int skyblue_logo_facebookmessenger=0x7f02016d;
		public static final int skyblue_logo_facebookmessenger_checked=0x7f02016e;
		public static final int skyblue_logo_flickr=0x7f02016f;
		public static final int skyblue_logo_flickr_checked=0x7f020170;
		public static final int skyblue_logo_foursquare=0x7f020171;
		public static final int skyblue_logo_foursquare_checked=0x7f020172;
		public static final int skyblue_logo_googleplus=0x7f020173;
		public static final int skyblue_logo_googleplus_checked=0x7f020174;
		public static final int skyblue_logo_instagram=0x7f020175;
		public static final int skyblue_logo_instagram_checked=0x7f020176;
		public static final int skyblue_logo_instapaper=0x7f020177;
		public static final int skyblue_logo_instapaper_checked=0x7f020178;
		public static final int skyblue_logo_kaixin=0x7f020179;
		public static final int skyblue_logo_kaixin_checked=0x7f02017a;
		public static final int skyblue_logo_kakaostory=0x7f02017b;
		public static final int skyblue_logo_kakaostory_checked=0x7f02017c;
		public static final int skyblue_logo_kakaotalk=0x7f02017d;
		public static final int skyblue_logo_kakaotalk_checked=0x7f02017e;
		public static final int skyblue_logo_laiwangmoments=0x7f02017f;
		public static final int skyblue_logo_laiwangmoments_checked=0x7f020180;
		public static final int skyblue_logo_line=0x7f020181;
		public static final int skyblue_logo_line_checked=0x7f020182;
		public static final int skyblue_logo_linkedin=0x7f020183;
		public static final int skyblue_logo_linkedin_checked=0x7f020184;
		public static final int skyblue_logo_mingdao=0x7f020185;
		public static final int skyblue_logo_mingdao_checked=0x7f020186;
		public static final int skyblue_logo_neteasemicroblog=0x7f020187;
		public static final int skyblue_logo_neteasemicroblog_checked=0x7f020188;
		public static final int skyblue_logo_pinterest=0x7f020189;
		public static final int skyblue_logo_pinterest_checked=0x7f02018a;
		public static final int skyblue_logo_pocket=0x7f02018b;
		public static final int skyblue_logo_pocket_checked=0x7f02018c;
		public static final int skyblue_logo_qq=0x7f02018d;
		public static final int skyblue_logo_qq_checked=0x7f02018e;
		public static final int skyblue_logo_qzone=0x7f02018f;
		public static final int skyblue_logo_qzone_checked=0x7f020190;
		public static final int skyblue_logo_renren=0x7f020191;
		public static final int skyblue_logo_renren_checked=0x7f020192;
		public static final int skyblue_logo_shortmessage=0x7f020193;
		public static final int skyblue_logo_shortmessage_checked=0x7f020194;
		public static final int skyblue_logo_sinaweibo=0x7f020195;
		public static final int skyblue_logo_sinaweibo_checked=0x7f020196;
		public static final int skyblue_logo_sohumicroblog=0x7f020197;
		public static final int skyblue_logo_sohumicroblog_checked=0x7f020198;
		public static final int skyblue_logo_sohusuishenkan=0x7f020199;
		public static final int skyblue_logo_sohusuishenkan_checked=0x7f02019a;
		public static final int skyblue_logo_tencentweibo=0x7f02019b;
		public static final int skyblue_logo_tencentweibo_checked=0x7f02019c;
		public static final int skyblue_logo_tumblr=0x7f02019d;
		public static final int skyblue_logo_tumblr_checked=0x7f02019e;
		public static final int skyblue_logo_twitter=0x7f02019f;
		public static final int skyblue_logo_twitter_checked=0x7f0201a0;
		public static final int skyblue_logo_vkontakte=0x7f0201a1;
		public static final int skyblue_logo_vkontakte_checked=0x7f0201a2;
		public static final int skyblue_logo_wechat=0x7f0201a3;
		public static final int skyblue_logo_wechat_checked=0x7f0201a4;
		public static final int skyblue_logo_wechatfavorite=0x7f0201a5;
		public static final int skyblue_logo_wechatfavorite_checked=0x7f0201a6;
		public static final int skyblue_logo_wechatmoments=0x7f0201a7;
		public static final int skyblue_logo_wechatmoments_checked=0x7f0201a8;
		public static final int skyblue_logo_whatsapp=0x7f0201a9;
		public static final int skyblue_logo_whatsapp_checked=0x7f0201aa;
		public static final int skyblue_logo_yixin=0x7f0201ab;
		public static final int skyblue_logo_yixin_checked=0x7f0201ac;
		public static final int skyblue_logo_yixinmoments=0x7f0201ad;
		public static final int skyblue_logo_yixinmoments_checked=0x7f0201ae;
		public static final int skyblue_logo_youdao=0x7f0201af;
		public static final int skyblue_logo_youdao_checked=0x7f0201b0;
		public static final int skyblue_platform_checked=0x7f0201b1;
		public static final int skyblue_platform_checked_disabled=0x7f0201b2;
		public static final int skyblue_platform_list_item=0x7f0201b3;
		public static final int skyblue_platform_list_item_selected=0x7f0201b4;
		public static final int skyblue_platform_list_selector=0x7f0201b5;
		public static final int special_line_car_icon=0x7f0201b6;
		public static final int special_line_company_icon=0x7f0201b7;
		public static final int special_line_level_icon=0x7f0201b8;
		public static final int special_line_list_icon=0x7f0201b9;
		public static final int speech_icon=0x7f0201ba;
		public static final int speech_input_iocn=0x7f0201bb;
		public static final int speech_select_icon=0x7f0201bc;
		public static final int ssdk_auth_title_back=0x7f0201bd;
		public static final int ssdk_back_arr=0x7f0201be;
		public static final int ssdk_logo=0x7f0201bf;
		public static final int ssdk_oks_ptr_ptr=0x7f0201c0;
		public static final int ssdk_oks_shake_to_share_back=0x7f0201c1;
		public static final int ssdk_oks_yaoyiyao=0x7f0201c2;
		public static final int ssdk_recomm_back=0x7f0201c3;
		public static final int ssdk_recomm_btn_bg=0x7f0201c4;
		public static final int ssdk_recomm_def_ad_image=0x7f0201c5;
		public static final int ssdk_recomm_def_app_image=0x7f0201c6;
		public static final int ssdk_recomm_def_app_logo=0x7f0201c7;
		public static final int ssdk_recomm_def_avatar=0x7f0201c8;
		public static final int ssdk_recomm_def_plat_logo=0x7f0201c9;
		public static final int ssdk_recomm_download_app=0x7f0201ca;
		public static final int ssdk_recomm_friends_share_msg=0x7f0201cb;
		public static final int ssdk_recomm_list_item_back=0x7f0201cc;
		public static final int ssdk_recomm_list_item_back_bottom=0x7f0201cd;
		public static final int ssdk_recomm_list_item_back_top=0x7f0201ce;
		public static final int ssdk_recomm_list_item_mask=0x7f0201cf;
		public static final int ssdk_recomm_plats_less=0x7f0201d0;
		public static final int ssdk_recomm_plats_more=0x7f0201d1;
		public static final int ssdk_recomm_result_back=0x7f0201d2;
		public static final int ssdk_recomm_share_fail_cn=0x7f0201d3;
		public static final int ssdk_recomm_share_fail_en=0x7f0201d4;
		public static final int ssdk_recomm_share_success_cn=0x7f0201d5;
		public static final int ssdk_recomm_share_success_en=0x7f0201d6;
		public static final int ssdk_recomm_title_back=0x7f0201d7;
		public static final int ssdk_title_div=0x7f0201d8;
		public static final int start_bg=0x7f0201d9;
		public static final int start_place_icon=0x7f0201da;
		public static final int take_goods_icon=0x7f0201db;
		public static final int take_photo_down_icon=0x7f0201dc;
		public static final int take_photo_style=0x7f0201dd;
		public static final int take_photo_up_icon=0x7f0201de;
		public static final int textview_border=0x7f0201df;
		public static final int title_back=0x7f0201e0;
		public static final int title_back_arrows=0x7f0201e1;
		public static final int title_bg=0x7f0201e2;
		public static final int title_msg_black_selector=0x7f0201e3;
		public static final int title_msg_icon=0x7f0201e4;
		public static final int title_msg_icon_sel=0x7f0201e5;
		public static final int title_msg_nor=0x7f0201e6;
		public static final int title_msg_press=0x7f0201e7;
		public static final int title_msg_selector=0x7f0201e8;
		public static final int title_shadow=0x7f0201e9;
		public static final int title_white_bg=0x7f0201ea;
		public static final int tuoyundan_bg=0x7f0201eb;
		public static final int two_ds_code_head_icon=0x7f0201ec;
		public static final int two_ds_code_img=0x7f0201ed;
		public static final int unselect=0x7f0201ee;
		public static final int vehicle_list_icon=0x7f0201ef;
		public static final int version_icon=0x7f0201f0;
		public static final int vip_input_bg=0x7f0201f1;
		public static final int voice_bg=0x7f0201f2;
		public static final int voice_fuill_icon=0x7f0201f3;
		public static final int voice_left_bnt_bg=0x7f0201f4;
		public static final int voice_phone_icon=0x7f0201f5;
		public static final int voice_right_bnt_bg=0x7f0201f6;
		public static final int wallet_bind_bank_card_bg_one=0x7f0201f7;
		public static final int wallet_bind_bank_card_bg_two=0x7f0201f8;
		public static final int wallet_bind_bank_card_effect_icon=0x7f0201f9;
		public static final int wallet_bind_bank_card_pending_audit_icon=0x7f0201fa;
		public static final int wallet_consume=0x7f0201fb;
		public static final int wallet_icon=0x7f0201fc;
		public static final int wallet_in_bg=0x7f0201fd;
		public static final int wallet_in_bg_down=0x7f0201fe;
		public static final int wallet_in_bg_style=0x7f0201ff;
		public static final int wallet_in_bg_up=0x7f020200;
		public static final int wallet_income=0x7f020201;
		public static final int wallet_info_pot=0x7f020202;
		public static final int wallet_out_bg=0x7f020203;
		public static final int wallet_out_bg_down=0x7f020204;
		public static final int wallet_out_bg_style=0x7f020205;
		public static final int wallet_out_bg_up=0x7f020206;
		public static final int wallet_present=0x7f020207;
		public static final int wallet_present_bg_one=0x7f020208;
		public static final int wallet_present_edittext_bg=0x7f020209;
		public static final int wallet_present_pop_bnt_bg=0x7f02020a;
		public static final int wallet_present_pop_icon=0x7f02020b;
		public static final int wallet_present_record_item_bg=0x7f02020c;
		public static final int wallet_present_spinner_item_bg=0x7f02020d;
		public static final int wallet_present_take_money_bnt_down=0x7f02020e;
		public static final int wallet_present_take_money_bnt_up=0x7f02020f;
		public static final int wallet_recharge=0x7f020210;
		public static final int wallet_recharge_alipay_bnt_down_bg=0x7f020211;
		public static final int wallet_recharge_alipay_bnt_up_bg=0x7f020212;
		public static final int wallet_recharge_wechat_bnt_down_bg=0x7f020213;
		public static final int wallet_recharge_wechat_bnt_up_bg=0x7f020214;
		public static final int wallet_safe_set_bg=0x7f020215;
		public static final int wallet_safe_set_bg_down=0x7f020216;
		public static final int wallet_safe_set_bg_style=0x7f020217;
		public static final int wallet_safe_set_bg_up=0x7f020218;
		public static final int weixin_icon=0x7f020219;
		public static final int weixin_pay_failed_icon=0x7f02021a;
		public static final int weixin_pay_result_icon=0x7f02021b;
		public static final int yue_pay_selector=0x7f02021c;
		public static final int zhengche_btn_bg=0x7f02021d;
	}
	public static final class id {
		public static final int Appraise_big_ratingbar=0x7f0a0161;
		public static final int Appraise_small_ratingbar=0x7f0a015f;
		public static final int ScrollView01=0x7f0a0121;
		public static final int about_me_bnt=0x7f0a00a7;
		public static final int actionbarLayout=0x7f0a0193;
		public static final int add_driver_bnt=0x7f0a007d;
		public static final int atDescTextView=0x7f0a019f;
		public static final int atLayout=0x7f0a019a;
		public static final int atTextView=0x7f0a019e;
		public static final int backImageView=0x7f0a01a2;
		public static final int bnt=0x7f0a009d;
		public static final int bnt_add_bank_card=0x7f0a005c;
		public static final int bnt_get_auth_code=0x7f0a0056;
		public static final int bnt_linearlayout=0x7f0a00b4;
		public static final int bnt_spinner=0x7f0a0054;
		public static final int bnt_take_money=0x7f0a0057;
		public static final int bnt_voice_cancle=0x7f0a0186;
		public static final int bnt_voice_confirm=0x7f0a0187;
		public static final int bnt_wallet_present=0x7f0a00c3;
		public static final int bnt_wallet_recharge=0x7f0a00c2;
		public static final int both=0x7f0a0000;
		public static final int btn_1=0x7f0a0101;
		public static final int btn_2=0x7f0a0102;
		public static final int btn_3=0x7f0a0103;
		public static final int btn_appraise_cancel=0x7f0a0163;
		public static final int btn_appraise_submit=0x7f0a0162;
		public static final int btn_auth_nexttime=0x7f0a0181;
		public static final int btn_auth_submit=0x7f0a00b5;
		public static final int btn_dail_now=0x7f0a0170;
		public static final int btn_get_regist_code=0x7f0a00e9;
		public static final int btn_goto_auth=0x7f0a0180;
		public static final int btn_login=0x7f0a0067;
		public static final int btn_logout=0x7f0a00a2;
		public static final int btn_pay_offline=0x7f0a017f;
		public static final int btn_pay_online=0x7f0a017e;
		public static final int btn_pay_weixin_result=0x7f0a018d;
		public static final int btn_publish_ld=0x7f0a00dc;
		public static final int btn_push_ld_order=0x7f0a00ff;
		public static final int btn_push_zc_order=0x7f0a003e;
		public static final int btn_quote_agree=0x7f0a017c;
		public static final int btn_quote_no=0x7f0a017d;
		public static final int btn_register=0x7f0a0068;
		public static final int btn_register_submit=0x7f0a00ee;
		public static final int btn_retrieve_pwd=0x7f0a00f6;
		public static final int btn_retrieve_pwd_code=0x7f0a00f3;
		public static final int btn_submit_zc=0x7f0a00e6;
		public static final int cancle_bnt=0x7f0a0125;
		public static final int car_type_layout=0x7f0a001a;
		public static final int cb_close_sound=0x7f0a00a8;
		public static final int cb_open_speech=0x7f0a00a9;
		public static final int cb_protocal=0x7f0a00ec;
		public static final int change_pwd_bnt=0x7f0a00c7;
		public static final int checkedImageView=0x7f0a01a7;
		public static final int closeImageView=0x7f0a0197;
		public static final int close_bnt=0x7f0a0122;
		public static final int company_bnt=0x7f0a00b3;
		public static final int company_content=0x7f0a00b6;
		public static final int content=0x7f0a00e7;
		public static final int content_getback_pw=0x7f0a00f0;
		public static final int delete=0x7f0a014e;
		public static final int disabled=0x7f0a0001;
		public static final int divider=0x7f0a0198;
		public static final int driver_location_map=0x7f0a0063;
		public static final int et_auth_code=0x7f0a0055;
		public static final int et_bank_card_name=0x7f0a005a;
		public static final int et_bank_card_num=0x7f0a005b;
		public static final int et_company_auth_name=0x7f0a00b7;
		public static final int et_login_password=0x7f0a0065;
		public static final int et_login_username=0x7f0a0064;
		public static final int et_name=0x7f0a0059;
		public static final int et_phone=0x7f0a0124;
		public static final int et_present_money=0x7f0a0052;
		public static final int et_publish_ld_desc=0x7f0a00da;
		public static final int et_publish_ld_square=0x7f0a00d2;
		public static final int et_publish_ld_ton=0x7f0a00d1;
		public static final int et_publish_zc_desc=0x7f0a00e4;
		public static final int et_publish_zc_square=0x7f0a00e3;
		public static final int et_publish_zc_ton=0x7f0a00e2;
		public static final int et_recharge_money=0x7f0a005f;
		public static final int et_register_passwd=0x7f0a00ea;
		public static final int et_register_recommend=0x7f0a00eb;
		public static final int et_retrieve_pwd1=0x7f0a00f4;
		public static final int et_retrieve_pwd2=0x7f0a00f5;
		public static final int et_retrieve_pwd_code=0x7f0a00f2;
		public static final int et_retrieve_pwd_phone=0x7f0a00f1;
		public static final int et_user_phone=0x7f0a00e8;
		public static final int fl_inner=0x7f0a018e;
		public static final int flip=0x7f0a0007;
		public static final int gridView=0x7f0a01a4;
		public static final int gridview_select_item=0x7f0a0183;
		public static final int gv_city=0x7f0a016b;
		public static final int gv_county=0x7f0a016c;
		public static final int gv_province=0x7f0a016a;
		public static final int hScrollView=0x7f0a019c;
		public static final int head_img_change=0x7f0a00a4;
		public static final int ib_banner_back=0x7f0a000a;
		public static final int ib_receipt_back=0x7f0a008e;
		public static final int ib_title_back=0x7f0a0078;
		public static final int icon_vehicle=0x7f0a0072;
		public static final int id_tv_loadingmsg=0x7f0a0127;
		public static final int imageRemoveBtn=0x7f0a01a1;
		public static final int imageView=0x7f0a01a0;
		public static final int imagesLinearLayout=0x7f0a019d;
		public static final int img_car_icon=0x7f0a0184;
		public static final int imgbnt_1=0x7f0a00b1;
		public static final int imgbnt_head_img=0x7f0a00be;
		public static final int imgbnt_location=0x7f0a00cc;
		public static final int imgview_logoimg=0x7f0a0156;
		public static final int imgview_order_head_img=0x7f0a0151;
		public static final int imgview_state=0x7f0a0137;
		public static final int item_head_img=0x7f0a012c;
		public static final int iv_all_read=0x7f0a007a;
		public static final int iv_appraise_head=0x7f0a0086;
		public static final int iv_carsource_middle=0x7f0a0035;
		public static final int iv_driver_head=0x7f0a015d;
		public static final int iv_input_speech=0x7f0a00e5;
		public static final int iv_input_speech_ld=0x7f0a00db;
		public static final int iv_level=0x7f0a015a;
		public static final int iv_myinfo_head=0x7f0a00a3;
		public static final int iv_order_middle_icon=0x7f0a0015;
		public static final int iv_order_receipt=0x7f0a0092;
		public static final int iv_pc_head=0x7f0a0094;
		public static final int iv_user_head=0x7f0a00ad;
		public static final int iv_weixin_pay_result=0x7f0a018c;
		public static final int layout_area=0x7f0a0100;
		public static final int layout_company=0x7f0a0146;
		public static final int layout_date_arrive=0x7f0a0025;
		public static final int layout_driver=0x7f0a0148;
		public static final int layout_ins=0x7f0a015c;
		public static final int layout_ld=0x7f0a00ca;
		public static final int layout_navi_tab=0x7f0a002d;
		public static final int layout_order_bottom=0x7f0a000e;
		public static final int layout_pay_alipay=0x7f0a0171;
		public static final int layout_pay_balance=0x7f0a0175;
		public static final int layout_pay_offline=0x7f0a0174;
		public static final int layout_pay_up=0x7f0a0173;
		public static final int layout_pay_wuchat=0x7f0a0172;
		public static final int layout_quote_bottom=0x7f0a017b;
		public static final int layout_rating=0x7f0a0096;
		public static final int layout_speech_pick=0x7f0a00aa;
		public static final int layout_zc=0x7f0a00dd;
		public static final int line=0x7f0a0123;
		public static final int listView1=0x7f0a01a8;
		public static final int listView2=0x7f0a01a9;
		public static final int listView3=0x7f0a01aa;
		public static final int listView_agreement=0x7f0a0009;
		public static final int listView_logistics=0x7f0a006a;
		public static final int listview_bank_card=0x7f0a0058;
		public static final int listview_business_record=0x7f0a005d;
		public static final int listview_car_source=0x7f0a0033;
		public static final int listview_message_center=0x7f0a007c;
		public static final int listview_order_list=0x7f0a012b;
		public static final int listview_present_record=0x7f0a005e;
		public static final int listview_special_line=0x7f0a00f9;
		public static final int ll_ld_content=0x7f0a00c8;
		public static final int location=0x7f0a014d;
		public static final int logoImageView=0x7f0a01a5;
		public static final int ly_back_goods=0x7f0a001d;
		public static final int ly_send_goods=0x7f0a001f;
		public static final int lycontent=0x7f0a0051;
		public static final int mainRelLayout=0x7f0a0194;
		public static final int manualOnly=0x7f0a0002;
		public static final int map_location=0x7f0a018a;
		public static final int menu_contact_service=0x7f0a0077;
		public static final int menu_lingdan=0x7f0a0070;
		public static final int menu_my_driver=0x7f0a0075;
		public static final int menu_my_order=0x7f0a0074;
		public static final int menu_person_center=0x7f0a0076;
		public static final int menu_special_list=0x7f0a0073;
		public static final int menu_vehicle_list=0x7f0a0071;
		public static final int menu_zhengche=0x7f0a006f;
		public static final int message_center_icon=0x7f0a013e;
		public static final int message_center_time=0x7f0a0140;
		public static final int message_content=0x7f0a0141;
		public static final int message_title=0x7f0a013f;
		public static final int my_driver_bnt=0x7f0a009e;
		public static final int my_driver_list=0x7f0a007e;
		public static final int my_order_content=0x7f0a0084;
		public static final int nameTextView=0x7f0a01a6;
		public static final int okImageView=0x7f0a01a3;
		public static final int order_head_img=0x7f0a0012;
		public static final int pb=0x7f0a000c;
		public static final int pbar_loadind_image=0x7f0a0090;
		public static final int pc_info_bnt=0x7f0a0093;
		public static final int person_bnt=0x7f0a00b2;
		public static final int person_content=0x7f0a00bb;
		public static final int pullDownFromTop=0x7f0a0003;
		public static final int pullFromEnd=0x7f0a0004;
		public static final int pullFromStart=0x7f0a0005;
		public static final int pullUpFromBottom=0x7f0a0006;
		public static final int pull_to_refresh_image=0x7f0a018f;
		public static final int pull_to_refresh_progress=0x7f0a0190;
		public static final int pull_to_refresh_sub_text=0x7f0a0192;
		public static final int pull_to_refresh_text=0x7f0a0191;
		public static final int radioGroup_order_tab=0x7f0a007f;
		public static final int radio_canceled=0x7f0a0083;
		public static final int radio_completed=0x7f0a0082;
		public static final int radio_confirmed=0x7f0a0080;
		public static final int radio_underway=0x7f0a0081;
		public static final int ratingBar_my_driver=0x7f0a014b;
		public static final int ratingBar_pc_home=0x7f0a0097;
		public static final int rbar_appraise=0x7f0a0089;
		public static final int rbar_appraise_order=0x7f0a008c;
		public static final int rbar_carsource_detail_fen=0x7f0a003d;
		public static final int rbar_special_detail_fen=0x7f0a00fe;
		public static final int rl_title_city=0x7f0a0166;
		public static final int rl_title_county=0x7f0a0168;
		public static final int rl_title_province=0x7f0a0164;
		public static final int rotate=0x7f0a0008;
		public static final int scrollview=0x7f0a00b8;
		public static final int scrollview1=0x7f0a00bd;
		public static final int share_bnt=0x7f0a009f;
		public static final int spinner_back_order=0x7f0a00d5;
		public static final int spinner_deliver_goods=0x7f0a00d4;
		public static final int spinner_pick_goods=0x7f0a00d3;
		public static final int spinner_take_money=0x7f0a0053;
		public static final int textCounterTextView=0x7f0a019b;
		public static final int textEditText=0x7f0a0199;
		public static final int textView_answer=0x7f0a0189;
		public static final int textView_question=0x7f0a0188;
		public static final int titleEditText=0x7f0a0196;
		public static final int titleLayout=0x7f0a0195;
		public static final int tv_CarShape=0x7f0a0144;
		public static final int tv_alipay_way=0x7f0a0060;
		public static final int tv_appraise_bnt=0x7f0a003f;
		public static final int tv_appraise_company=0x7f0a0087;
		public static final int tv_appraise_count=0x7f0a0088;
		public static final int tv_appraise_fen=0x7f0a008a;
		public static final int tv_appraise_name=0x7f0a015e;
		public static final int tv_appraise_num=0x7f0a0160;
		public static final int tv_auth_status=0x7f0a009c;
		public static final int tv_back_city=0x7f0a0167;
		public static final int tv_back_county=0x7f0a0169;
		public static final int tv_back_province=0x7f0a0165;
		public static final int tv_balance_tips=0x7f0a00c1;
		public static final int tv_bank_card_name=0x7f0a0135;
		public static final int tv_bank_card_num=0x7f0a0136;
		public static final int tv_banner_close=0x7f0a000b;
		public static final int tv_bar_msg=0x7f0a0091;
		public static final int tv_bind_bank_card=0x7f0a00c6;
		public static final int tv_business_record=0x7f0a00c4;
		public static final int tv_buy_insurance=0x7f0a0110;
		public static final int tv_canceled_detail_end=0x7f0a0017;
		public static final int tv_canceled_detail_id=0x7f0a0011;
		public static final int tv_canceled_detail_start=0x7f0a0014;
		public static final int tv_cancle_car_type=0x7f0a001b;
		public static final int tv_car_length=0x7f0a00e0;
		public static final int tv_car_type=0x7f0a00e1;
		public static final int tv_cargo_date_arrive=0x7f0a00d6;
		public static final int tv_cargo_type=0x7f0a00d0;
		public static final int tv_carlist_end=0x7f0a002b;
		public static final int tv_carlist_length=0x7f0a002c;
		public static final int tv_carlist_start=0x7f0a002a;
		public static final int tv_carsource_detail_carplate=0x7f0a003b;
		public static final int tv_carsource_detail_date=0x7f0a0038;
		public static final int tv_carsource_detail_end=0x7f0a0036;
		public static final int tv_carsource_detail_length=0x7f0a0039;
		public static final int tv_carsource_detail_name=0x7f0a003c;
		public static final int tv_carsource_detail_price=0x7f0a0037;
		public static final int tv_carsource_detail_start=0x7f0a0034;
		public static final int tv_carsource_detail_type=0x7f0a003a;
		public static final int tv_cfdd=0x7f0a0013;
		public static final int tv_change_pwd=0x7f0a00a5;
		public static final int tv_check_receipt=0x7f0a0112;
		public static final int tv_close_order=0x7f0a0106;
		public static final int tv_company_adress=0x7f0a0147;
		public static final int tv_company_name=0x7f0a0142;
		public static final int tv_completed_car_type=0x7f0a0047;
		public static final int tv_completed_detail_back=0x7f0a0048;
		public static final int tv_completed_detail_desc=0x7f0a004c;
		public static final int tv_completed_detail_end=0x7f0a0044;
		public static final int tv_completed_detail_gg=0x7f0a0046;
		public static final int tv_completed_detail_id=0x7f0a0042;
		public static final int tv_completed_detail_money=0x7f0a004d;
		public static final int tv_completed_detail_name=0x7f0a004a;
		public static final int tv_completed_detail_payway=0x7f0a0049;
		public static final int tv_completed_detail_phone=0x7f0a004b;
		public static final int tv_completed_detail_sign_info=0x7f0a004e;
		public static final int tv_completed_detail_sign_name=0x7f0a004f;
		public static final int tv_completed_detail_sign_time=0x7f0a0050;
		public static final int tv_completed_detail_start=0x7f0a0043;
		public static final int tv_completed_detail_type=0x7f0a0045;
		public static final int tv_confirmed_pay=0x7f0a0104;
		public static final int tv_confirmed_sign=0x7f0a0113;
		public static final int tv_content=0x7f0a0126;
		public static final int tv_date=0x7f0a0139;
		public static final int tv_date_arrive=0x7f0a0026;
		public static final int tv_delete_order=0x7f0a0010;
		public static final int tv_driver_cartype=0x7f0a0143;
		public static final int tv_driver_give_him_order=0x7f0a014c;
		public static final int tv_driver_name=0x7f0a0022;
		public static final int tv_driver_type=0x7f0a0145;
		public static final int tv_forgot_password=0x7f0a0066;
		public static final int tv_give_him_order=0x7f0a0041;
		public static final int tv_instruction=0x7f0a0120;
		public static final int tv_item_carsource_carplate=0x7f0a0131;
		public static final int tv_item_carsource_date=0x7f0a012f;
		public static final int tv_item_carsource_dest=0x7f0a012e;
		public static final int tv_item_carsource_distance=0x7f0a0133;
		public static final int tv_item_carsource_length=0x7f0a0132;
		public static final int tv_item_carsource_price=0x7f0a0130;
		public static final int tv_item_carsource_src=0x7f0a012d;
		public static final int tv_item_carsource_type=0x7f0a0134;
		public static final int tv_item_special_company=0x7f0a0159;
		public static final int tv_item_special_dest=0x7f0a0158;
		public static final int tv_item_special_level=0x7f0a015b;
		public static final int tv_item_special_start=0x7f0a0157;
		public static final int tv_ld_placedest=0x7f0a00cd;
		public static final int tv_ld_placesrc=0x7f0a00cb;
		public static final int tv_ld_total_price=0x7f0a010e;
		public static final int tv_lingdan_desc=0x7f0a00d9;
		public static final int tv_logistics_date=0x7f0a013d;
		public static final int tv_logistics_info=0x7f0a0111;
		public static final int tv_logistics_tips=0x7f0a0069;
		public static final int tv_look_img_title=0x7f0a008f;
		public static final int tv_look_receipt=0x7f0a0040;
		public static final int tv_mddd=0x7f0a0016;
		public static final int tv_money=0x7f0a013a;
		public static final int tv_msg_count=0x7f0a016e;
		public static final int tv_msg_num=0x7f0a016f;
		public static final int tv_name=0x7f0a010b;
		public static final int tv_navi_tab_home=0x7f0a002e;
		public static final int tv_navi_tab_ld=0x7f0a002f;
		public static final int tv_navi_tab_mine=0x7f0a0032;
		public static final int tv_navi_tab_order=0x7f0a0031;
		public static final int tv_navi_tab_zc=0x7f0a0030;
		public static final int tv_no_message_bg=0x7f0a007b;
		public static final int tv_note=0x7f0a013b;
		public static final int tv_order_cargo_name=0x7f0a0154;
		public static final int tv_order_date=0x7f0a014f;
		public static final int tv_order_dest=0x7f0a0153;
		public static final int tv_order_id=0x7f0a0085;
		public static final int tv_order_start=0x7f0a0152;
		public static final int tv_order_state=0x7f0a0155;
		public static final int tv_order_type=0x7f0a0150;
		public static final int tv_pay_style=0x7f0a00d7;
		public static final int tv_pc_balance=0x7f0a0098;
		public static final int tv_pc_userphone=0x7f0a0095;
		public static final int tv_phone=0x7f0a014a;
		public static final int tv_present_record=0x7f0a00c5;
		public static final int tv_protocal=0x7f0a00ed;
		public static final int tv_quote_end=0x7f0a0178;
		public static final int tv_quote_id=0x7f0a0176;
		public static final int tv_quote_price=0x7f0a0179;
		public static final int tv_quote_price_tips=0x7f0a017a;
		public static final int tv_quote_start=0x7f0a0177;
		public static final int tv_refer_time_valid=0x7f0a00cf;
		public static final int tv_reference_price=0x7f0a00ce;
		public static final int tv_republish_order=0x7f0a000f;
		public static final int tv_reset_order=0x7f0a0105;
		public static final int tv_see_tyd=0x7f0a0029;
		public static final int tv_select_appraise=0x7f0a008b;
		public static final int tv_select_photo=0x7f0a0128;
		public static final int tv_select_title=0x7f0a0182;
		public static final int tv_setting=0x7f0a00a1;
		public static final int tv_special_detail_address=0x7f0a00fd;
		public static final int tv_special_detail_end=0x7f0a00fb;
		public static final int tv_special_detail_name=0x7f0a00fc;
		public static final int tv_special_detail_start=0x7f0a00fa;
		public static final int tv_special_line_dest=0x7f0a00f8;
		public static final int tv_special_line_start=0x7f0a00f7;
		public static final int tv_speech_name=0x7f0a00ab;
		public static final int tv_submit_appraise=0x7f0a008d;
		public static final int tv_take_goods_tips=0x7f0a010f;
		public static final int tv_take_photo=0x7f0a0129;
		public static final int tv_title_content=0x7f0a0079;
		public static final int tv_title_local=0x7f0a016d;
		public static final int tv_title_msg=0x7f0a00c9;
		public static final int tv_to_confirmed_left=0x7f0a010c;
		public static final int tv_to_confirmed_right=0x7f0a010d;
		public static final int tv_toconfirmed_car_type=0x7f0a010a;
		public static final int tv_toconfirmed_detail_back=0x7f0a001c;
		public static final int tv_toconfirmed_detail_driver=0x7f0a0023;
		public static final int tv_toconfirmed_detail_end=0x7f0a0109;
		public static final int tv_toconfirmed_detail_gg=0x7f0a0019;
		public static final int tv_toconfirmed_detail_id=0x7f0a0107;
		public static final int tv_toconfirmed_detail_money=0x7f0a0028;
		public static final int tv_toconfirmed_detail_other=0x7f0a0027;
		public static final int tv_toconfirmed_detail_payway=0x7f0a0021;
		public static final int tv_toconfirmed_detail_phone=0x7f0a0024;
		public static final int tv_toconfirmed_detail_start=0x7f0a0108;
		public static final int tv_toconfirmed_detail_type=0x7f0a0018;
		public static final int tv_total_price=0x7f0a00d8;
		public static final int tv_tvCarPlate=0x7f0a0149;
		public static final int tv_tx_state=0x7f0a013c;
		public static final int tv_underway_car_type=0x7f0a0119;
		public static final int tv_underway_detail_back=0x7f0a011a;
		public static final int tv_underway_detail_driver=0x7f0a011c;
		public static final int tv_underway_detail_end=0x7f0a0116;
		public static final int tv_underway_detail_gg=0x7f0a0118;
		public static final int tv_underway_detail_id=0x7f0a0114;
		public static final int tv_underway_detail_money=0x7f0a011f;
		public static final int tv_underway_detail_other=0x7f0a011e;
		public static final int tv_underway_detail_payway=0x7f0a011b;
		public static final int tv_underway_detail_phone=0x7f0a011d;
		public static final int tv_underway_detail_start=0x7f0a0115;
		public static final int tv_underway_detail_type=0x7f0a0117;
		public static final int tv_underway_send_goods=0x7f0a0020;
		public static final int tv_underway_take_goods=0x7f0a001e;
		public static final int tv_up_pay=0x7f0a0062;
		public static final int tv_user_balance=0x7f0a00c0;
		public static final int tv_user_phone=0x7f0a00af;
		public static final int tv_username=0x7f0a00ae;
		public static final int tv_version_name=0x7f0a00ac;
		public static final int tv_version_update=0x7f0a00a6;
		public static final int tv_voice=0x7f0a00ef;
		public static final int tv_voice_tips=0x7f0a012a;
		public static final int tv_week=0x7f0a0138;
		public static final int tv_weixin_way=0x7f0a0061;
		public static final int tv_word=0x7f0a0185;
		public static final int tv_zc_placedest=0x7f0a00df;
		public static final int tv_zc_placesrc=0x7f0a00de;
		public static final int two_code_bnt=0x7f0a00a0;
		public static final int two_code_img=0x7f0a00b0;
		public static final int v_dot0=0x7f0a006c;
		public static final int v_dot1=0x7f0a006d;
		public static final int v_dot2=0x7f0a006e;
		public static final int viewpager_banner=0x7f0a006b;
		public static final int vip_bnt=0x7f0a009a;
		public static final int vip_bnt_1=0x7f0a009b;
		public static final int vip_c_business_licence_imgbnt=0x7f0a00ba;
		public static final int vip_c_imgbnt=0x7f0a00b9;
		public static final int vip_p_imgbnt=0x7f0a00bf;
		public static final int vip_p_name=0x7f0a00bc;
		public static final int wallet_bnt=0x7f0a0099;
		public static final int webview_banner=0x7f0a000d;
		public static final int weixin_result=0x7f0a018b;
	}
	public static final class layout {
		public static final int activity_agreement=0x7f030000;
		public static final int activity_banner_detail=0x7f030001;
		public static final int activity_canceled_detail=0x7f030002;
		public static final int activity_car_source=0x7f030003;
		public static final int activity_carsource_detail=0x7f030004;
		public static final int activity_completed_detail=0x7f030005;
		public static final int activity_d_person_center_wallet_present=0x7f030006;
		public static final int activity_d_wallet_bind_bank_card=0x7f030007;
		public static final int activity_d_wallet_business_record=0x7f030008;
		public static final int activity_d_wallet_present_record=0x7f030009;
		public static final int activity_d_wallet_recharge=0x7f03000a;
		public static final int activity_driver_location=0x7f03000b;
		public static final int activity_login_page=0x7f03000c;
		public static final int activity_logistics_info=0x7f03000d;
		public static final int activity_main=0x7f03000e;
		public static final int activity_message_center=0x7f03000f;
		public static final int activity_my_drivers=0x7f030010;
		public static final int activity_my_order=0x7f030011;
		public static final int activity_order_appraise=0x7f030012;
		public static final int activity_order_receipt=0x7f030013;
		public static final int activity_pc_home=0x7f030014;
		public static final int activity_pc_myinfo=0x7f030015;
		public static final int activity_pc_two_ds_code=0x7f030016;
		public static final int activity_pc_vip=0x7f030017;
		public static final int activity_pc_wallet=0x7f030018;
		public static final int activity_pc_wallet_safe_setting=0x7f030019;
		public static final int activity_publish_lingdan=0x7f03001a;
		public static final int activity_publish_zhengche=0x7f03001b;
		public static final int activity_registration_page=0x7f03001c;
		public static final int activity_retrieve_password=0x7f03001d;
		public static final int activity_special_line=0x7f03001e;
		public static final int activity_special_line_detail=0x7f03001f;
		public static final int activity_start=0x7f030020;
		public static final int activity_test=0x7f030021;
		public static final int activity_to_confirmed_detail=0x7f030022;
		public static final int activity_to_confirmed_ld_detail=0x7f030023;
		public static final int activity_underway_detail=0x7f030024;
		public static final int dialog_about_me=0x7f030025;
		public static final int dialog_add_driver=0x7f030026;
		public static final int dialog_agreement_order=0x7f030027;
		public static final int dialog_change_pwd=0x7f030028;
		public static final int dialog_loading=0x7f030029;
		public static final int dialog_select_photo=0x7f03002a;
		public static final int dialog_voice=0x7f03002b;
		public static final int fragment_order_list=0x7f03002c;
		public static final int item_area_choose=0x7f03002d;
		public static final int item_listview_carsource=0x7f03002e;
		public static final int item_listview_d_bind_bank_card=0x7f03002f;
		public static final int item_listview_d_wallet_business_record=0x7f030030;
		public static final int item_listview_d_wallet_present_record=0x7f030031;
		public static final int item_listview_logistics=0x7f030032;
		public static final int item_listview_message_center=0x7f030033;
		public static final int item_listview_my_driver=0x7f030034;
		public static final int item_listview_order_list=0x7f030035;
		public static final int item_listview_special_line=0x7f030036;
		public static final int layout_appraise=0x7f030037;
		public static final int layout_area_select=0x7f030038;
		public static final int layout_common_title=0x7f030039;
		public static final int layout_common_title_blue=0x7f03003a;
		public static final int layout_dialog_contact_service=0x7f03003b;
		public static final int layout_dialog_payway=0x7f03003c;
		public static final int layout_dialog_quote=0x7f03003d;
		public static final int layout_insurance_describe=0x7f03003e;
		public static final int layout_loading=0x7f03003f;
		public static final int layout_payment=0x7f030040;
		public static final int layout_pop_auth_status=0x7f030041;
		public static final int layout_select_gridview=0x7f030042;
		public static final int layout_voice_auth=0x7f030043;
		public static final int listview_item_agreement=0x7f030044;
		public static final int map_info_window=0x7f030045;
		public static final int pay_result=0x7f030046;
		public static final int pull_to_refresh_footer_vertical=0x7f030047;
		public static final int pull_to_refresh_header_vertical=0x7f030048;
		public static final int skyblue_editpage=0x7f030049;
		public static final int skyblue_editpage_at_layout=0x7f03004a;
		public static final int skyblue_editpage_inc_image_layout=0x7f03004b;
		public static final int skyblue_share_actionbar=0x7f03004c;
		public static final int skyblue_share_platform_list=0x7f03004d;
		public static final int skyblue_share_platform_list_item=0x7f03004e;
		public static final int view_region_selector=0x7f03004f;
	}
	public static final class string {
		public static final int about_me_content=0x7f0500a4;
		public static final int alipay=0x7f050061;
		public static final int alipay_client_inavailable=0x7f050031;
		public static final int app_name=0x7f050069;
		public static final int auth_content=0x7f050110;
		public static final int auth_next_time=0x7f05010f;
		public static final int auth_now=0x7f05010e;
		public static final int auth_tips=0x7f05010d;
		public static final int avaiable_money=0x7f0500a3;
		public static final int baidutieba=0x7f05005e;
		public static final int baidutieba_client_inavailable=0x7f05002f;
		public static final int balance_pay=0x7f050109;
		public static final int binding_bank_card=0x7f050119;
		public static final int bluetooth=0x7f050054;
		public static final int buy_insurance=0x7f0500f1;
		public static final int cancel=0x7f050001;
		public static final int canceled=0x7f0500df;
		public static final int car_length=0x7f0500b0;
		public static final int car_long=0x7f0500cb;
		public static final int car_type=0x7f0500af;
		public static final int cargo_size=0x7f0500b7;
		public static final int cargo_standard=0x7f0500b5;
		public static final int cargo_type=0x7f0500ad;
		public static final int cargo_weight=0x7f0500b6;
		public static final int check_back_order=0x7f0500f9;
		public static final int check_receipt=0x7f0500f3;
		public static final int choice_payway=0x7f050106;
		public static final int close_sound=0x7f0500a5;
		public static final int completed=0x7f0500de;
		public static final int confirm=0x7f050071;
		public static final int confirmed_sign=0x7f0500f4;
		public static final int consume_record=0x7f0500a1;
		public static final int contact_service=0x7f050080;
		public static final int cs_address=0x7f0500d3;
		public static final int cs_appraise=0x7f0500d4;
		public static final int cs_car_long=0x7f0500ce;
		public static final int cs_car_pai=0x7f0500d0;
		public static final int cs_car_type=0x7f0500cf;
		public static final int cs_company_name=0x7f0500d2;
		public static final int cs_date=0x7f0500cd;
		public static final int cs_name=0x7f0500d1;
		public static final int cs_price=0x7f0500cc;
		public static final int dail_customer_service=0x7f0500d7;
		public static final int dail_msg=0x7f0500d9;
		public static final int dail_now=0x7f0500d8;
		public static final int date_arrive=0x7f0500ae;
		public static final int delete=0x7f0500fb;
		public static final int dialog_end=0x7f050103;
		public static final int dialog_price=0x7f050104;
		public static final int dialog_price_tips=0x7f050105;
		public static final int dialog_start=0x7f050102;
		public static final int douban=0x7f050041;
		public static final int dropbox=0x7f05004b;
		public static final int email=0x7f05003c;
		public static final int evernote=0x7f050043;
		public static final int facebook=0x7f050038;
		public static final int facebookmessenger=0x7f05005d;
		public static final int finish=0x7f050002;
		public static final int flickr=0x7f050049;
		public static final int forgot_passwrod=0x7f05008b;
		public static final int foursquare=0x7f050046;
		public static final int general_cargo=0x7f0500c2;
		public static final int get_auth_code=0x7f050081;
		public static final int get_back_pw=0x7f05008d;
		public static final int give_him_order=0x7f0500d5;
		public static final int google_plus_client_inavailable=0x7f050026;
		public static final int googleplus=0x7f050045;
		public static final int hand_certificate=0x7f05009c;
		public static final int hello_world=0x7f05006a;
		public static final int home_page=0x7f050096;
		public static final int hyehome_protocol=0x7f050084;
		public static final int i_agree=0x7f050082;
		public static final int income_record=0x7f0500a2;
		public static final int input_auth_code=0x7f050086;
		public static final int input_passsword2=0x7f05008a;
		public static final int input_password=0x7f050087;
		public static final int input_phone=0x7f050085;
		public static final int instagram=0x7f05004d;
		public static final int instagram_client_inavailable=0x7f050029;
		public static final int instapager_email_or_password_incorrect=0x7f05005c;
		public static final int instapager_login_html=0x7f050000;
		public static final int instapaper=0x7f050057;
		public static final int instapaper_email=0x7f050058;
		public static final int instapaper_login=0x7f05005a;
		public static final int instapaper_logining=0x7f05005b;
		public static final int instapaper_pwd=0x7f050059;
		public static final int insurance_company=0x7f050101;
		public static final int insurance_cost=0x7f0500ff;
		public static final int insurance_explain=0x7f0500fc;
		public static final int insurance_number=0x7f050100;
		public static final int insurance_sum=0x7f0500fe;
		public static final int insurance_type=0x7f0500fd;
		public static final int is_back_order=0x7f0500b1;
		public static final int is_need_order=0x7f0500b2;
		public static final int kaixin=0x7f05003b;
		public static final int kakaostory=0x7f050052;
		public static final int kakaostory_client_inavailable=0x7f05002d;
		public static final int kakaotalk=0x7f050051;
		public static final int kakaotalk_client_inavailable=0x7f05002c;
		public static final int laiwang=0x7f05005f;
		public static final int laiwang_client_inavailable=0x7f050030;
		public static final int laiwangmoments=0x7f050060;
		public static final int ld_company=0x7f05010b;
		public static final int line=0x7f050053;
		public static final int line_client_inavailable=0x7f05002b;
		public static final int linkedin=0x7f050044;
		public static final int list_friends=0x7f05000a;
		public static final int login=0x7f050089;
		public static final int logout=0x7f050094;
		public static final int mine=0x7f05009a;
		public static final int mingdao=0x7f050050;
		public static final int mingdao_share_content=0x7f050065;
		public static final int model=0x7f0500b4;
		public static final int multi_share=0x7f050006;
		public static final int my_driver=0x7f05007d;
		public static final int my_driver_main=0x7f05007e;
		public static final int my_order=0x7f05007c;
		public static final int neteasemicroblog=0x7f050040;
		public static final int new_password=0x7f05008c;
		public static final int no_certificate=0x7f05009e;
		public static final int num_customer_service=0x7f0500da;
		public static final int offline_pay=0x7f05010a;
		public static final int on_way_info=0x7f0500f2;
		public static final int open_speech=0x7f0500a6;
		public static final int order=0x7f050099;
		public static final int order_add=0x7f0500e7;
		public static final int order_cancel_publish=0x7f0500ee;
		public static final int order_cancel_resubmit=0x7f0500eb;
		public static final int order_car_type=0x7f0500db;
		public static final int order_close=0x7f0500ed;
		public static final int order_contact_logistics=0x7f0500ea;
		public static final int order_date_arrive=0x7f05010c;
		public static final int order_driver=0x7f0500e5;
		public static final int order_evaluation=0x7f0500f8;
		public static final int order_hwgg=0x7f0500e2;
		public static final int order_hwlx=0x7f0500e1;
		public static final int order_id=0x7f0500e0;
		public static final int order_insurance=0x7f0500f0;
		public static final int order_no_agree=0x7f0500ec;
		public static final int order_pay_confirmed=0x7f0500e8;
		public static final int order_paytype=0x7f0500e4;
		public static final int order_phone=0x7f0500e6;
		public static final int order_quote=0x7f0500ef;
		public static final int order_waitting=0x7f0500e9;
		public static final int order_whether_back=0x7f0500e3;
		public static final int order_whether_back_goods=0x7f050111;
		public static final int order_whether_send_goods=0x7f050112;
		public static final int pay_explain=0x7f0500bc;
		public static final int pay_offline=0x7f0500be;
		public static final int pay_offline_desc=0x7f0500c0;
		public static final int pay_online=0x7f0500bd;
		public static final int pay_online_desc=0x7f0500bf;
		public static final int payment_description=0x7f0500ba;
		public static final int payment_description_ld=0x7f0500c3;
		public static final int payment_type=0x7f0500b3;
		public static final int person_center=0x7f05007f;
		public static final int pinterest=0x7f050048;
		public static final int pinterest_client_inavailable=0x7f050028;
		public static final int place_chufa=0x7f0500c9;
		public static final int place_mudi=0x7f0500ca;
		public static final int place_of_dest=0x7f0500a9;
		public static final int place_of_start=0x7f0500a8;
		public static final int place_select_hint=0x7f0500aa;
		public static final int pocket=0x7f050056;
		public static final int present_record=0x7f0500a0;
		public static final int publish_ld_order=0x7f0500c6;
		public static final int publish_lingdan=0x7f05006e;
		public static final int publish_lingdan_list=0x7f05006f;
		public static final int publish_lingdan_main=0x7f050070;
		public static final int publish_num=0x7f0500c1;
		public static final int publish_zc_order=0x7f0500bb;
		public static final int publish_zhengche=0x7f05006b;
		public static final int publish_zhengche_list=0x7f05006c;
		public static final int publish_zhengche_main=0x7f05006d;
		public static final int pull_to_refresh=0x7f05000c;
		public static final int pull_to_refresh_from_bottom_pull_label=0x7f050075;
		public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f050077;
		public static final int pull_to_refresh_from_bottom_release_label=0x7f050076;
		public static final int pull_to_refresh_pull_label=0x7f050072;
		public static final int pull_to_refresh_refreshing_label=0x7f050074;
		public static final int pull_to_refresh_release_label=0x7f050073;
		public static final int push_cargo_source=0x7f0500d6;
		public static final int qq=0x7f050047;
		public static final int qq_client_inavailable=0x7f050027;
		public static final int qzone=0x7f050034;
		public static final int rechare_record=0x7f05009f;
		public static final int recharge=0x7f050115;
		public static final int recharge_record=0x7f050117;
		public static final int referrer=0x7f050088;
		public static final int refreshing=0x7f05000e;
		public static final int register=0x7f050083;
		public static final int release_to_refresh=0x7f05000d;
		public static final int renren=0x7f05003a;
		public static final int republish=0x7f0500fa;
		public static final int safe_set=0x7f05009b;
		public static final int see_tuoyundan=0x7f0500c8;
		public static final int select=0x7f0500ac;
		public static final int select_a_friend=0x7f050010;
		public static final int select_area=0x7f0500a7;
		public static final int select_one_plat_at_least=0x7f050009;
		public static final int shake2share=0x7f05000f;
		public static final int share=0x7f050005;
		public static final int share_canceled=0x7f050008;
		public static final int share_completed=0x7f050007;
		public static final int share_failed=0x7f05000b;
		public static final int share_to=0x7f050004;
		public static final int share_to_baidutieba=0x7f050062;
		public static final int share_to_mingdao=0x7f050066;
		public static final int share_to_qq=0x7f050064;
		public static final int share_to_qzone=0x7f050063;
		public static final int share_to_qzone_default=0x7f050067;
		public static final int sharing=0x7f050003;
		public static final int shortmessage=0x7f05003d;
		public static final int sign_info=0x7f0500f5;
		public static final int sign_person=0x7f0500f6;
		public static final int sign_time=0x7f0500f7;
		public static final int sinaweibo=0x7f050032;
		public static final int sohumicroblog=0x7f05003e;
		public static final int sohusuishenkan=0x7f05003f;
		public static final int special_list=0x7f05007a;
		public static final int special_list_main=0x7f05007b;
		public static final int square=0x7f0500b9;
		public static final int src_select_hint=0x7f0500ab;
		public static final int ssdk_recomm_app_friends_title=0x7f050012;
		public static final int ssdk_recomm_click_for_more=0x7f05001e;
		public static final int ssdk_recomm_close=0x7f05001d;
		public static final int ssdk_recomm_download=0x7f050013;
		public static final int ssdk_recomm_friends_sharing=0x7f050015;
		public static final int ssdk_recomm_share_before_date=0x7f050019;
		public static final int ssdk_recomm_share_before_hour=0x7f050018;
		public static final int ssdk_recomm_share_before_minute=0x7f050017;
		public static final int ssdk_recomm_share_before_second=0x7f050016;
		public static final int ssdk_recomm_share_completed=0x7f050020;
		public static final int ssdk_recomm_share_failed=0x7f050021;
		public static final int ssdk_recomm_share_msg_link=0x7f05001b;
		public static final int ssdk_recomm_share_share_to_another_plats=0x7f050011;
		public static final int ssdk_recomm_share_to=0x7f05001a;
		public static final int ssdk_recomm_today_news=0x7f05001c;
		public static final int ssdk_recomm_view_count=0x7f050014;
		public static final int ssdk_recomm_webpage_def_title=0x7f05001f;
		public static final int tencentweibo=0x7f050033;
		public static final int tobe_confirmed=0x7f0500dc;
		public static final int ton=0x7f0500b8;
		public static final int topbar_title_my_info=0x7f050090;
		public static final int topbar_title_pc=0x7f05008f;
		public static final int topbar_title_safe_set=0x7f050092;
		public static final int topbar_title_two_code=0x7f050093;
		public static final int topbar_title_vip=0x7f050091;
		public static final int topbar_title_wallet=0x7f05008e;
		public static final int tumblr=0x7f05004a;
		public static final int twitter=0x7f050039;
		public static final int underway=0x7f0500dd;
		public static final int unlimited=0x7f0500c7;
		public static final int up_pay=0x7f050108;
		public static final int use_login_button=0x7f050068;
		public static final int user_balance=0x7f050113;
		public static final int user_balance_tips=0x7f050114;
		public static final int vehicle_list=0x7f050078;
		public static final int vehicle_list_main=0x7f050079;
		public static final int vip_certificate=0x7f05009d;
		public static final int vkontakte=0x7f05004c;
		public static final int wallet=0x7f050095;
		public static final int website=0x7f050023;
		public static final int wechat=0x7f050035;
		public static final int wechat_client_inavailable=0x7f050025;
		public static final int wechat_pay=0x7f050107;
		public static final int wechatfavorite=0x7f050037;
		public static final int wechatmoments=0x7f050036;
		public static final int weibo_oauth_regiseter=0x7f050022;
		public static final int weibo_upload_content=0x7f050024;
		public static final int whatsapp=0x7f050055;
		public static final int whatsapp_client_inavailable=0x7f05002e;
		public static final int whether_deliver_goods=0x7f0500c5;
		public static final int whether_pick_goods=0x7f0500c4;
		public static final int whole=0x7f050098;
		public static final int withdraw=0x7f050116;
		public static final int withdraw_record=0x7f050118;
		public static final int yixin=0x7f05004e;
		public static final int yixin_client_inavailable=0x7f05002a;
		public static final int yixinmoments=0x7f05004f;
		public static final int youdao=0x7f050042;
		public static final int zero=0x7f050097;
	}
	public static final class style {
		public static final int AppBaseTheme=0x7f060000;
		public static final int AppTheme=0x7f060001;
		public static final int Appraise_big_star_style=0x7f060008;
		public static final int Appraise_small_star_style=0x7f060007;
		public static final int MyDriver_RatingBar=0x7f06000b;
		public static final int RatingBar_pc_home=0x7f060006;
		public static final int dialog=0x7f060005;
		public static final int dialogLoading=0x7f06000d;
		public static final int dot_style=0x7f060004;
		public static final int pc_item_cutLine_style=0x7f06000a;
		public static final int pc_item_style=0x7f060009;
		public static final int popwindow_anim_style=0x7f06000c;
		public static final int wrap_and_center_vertical=0x7f060002;
		public static final int zhenche_text_style=0x7f060003;
	}
	public static final class styleable {
		/** Attributes that can be used with a CircleImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleImageView_civ_border_color com.quatavio.hyehome:civ_border_color}</code></td><td>Preference Attributes</td></tr>
           <tr><td><code>{@link #CircleImageView_civ_border_overlay com.quatavio.hyehome:civ_border_overlay}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_civ_border_width com.quatavio.hyehome:civ_border_width}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_civ_fill_color com.quatavio.hyehome:civ_fill_color}</code></td><td></td></tr>
           </table>
           @see #CircleImageView_civ_border_color
           @see #CircleImageView_civ_border_overlay
           @see #CircleImageView_civ_border_width
           @see #CircleImageView_civ_fill_color
         */
		public static final int[] CircleImageView={
			0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016
		};
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#civ_border_color}
		  attribute's value can be found in the {@link #CircleImageView} array.


		  <p>Preference Attributes

<p>May be a color value, in the form of <code>"#<i>rgb</i>"</code>,
<code>"#<i>argb</i>"</code>, <code>"#<i>rrggbb</i>"</code>, or
<code>"#<i>aarrggbb</i>"</code>.

		  <p>Must be a color value, in the form of <code>"#<i>rgb</i>"</code>,
<code>"#<i>argb</i>"</code>, <code>"#<i>rrggbb</i>"</code>, or
<code>"#<i>aarrggbb</i>"</code>.
		  @attr name com.quatavio.hyehome:civ_border_color
		*/
		public static final int CircleImageView_civ_border_color=1;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#civ_border_overlay}
		  attribute's value can be found in the {@link #CircleImageView} array.


		  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
		  @attr name com.quatavio.hyehome:civ_border_overlay
		*/
		public static final int CircleImageView_civ_border_overlay=2;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#civ_border_width}
		  attribute's value can be found in the {@link #CircleImageView} array.


		  <p>Must be a dimension value, which is a floating point number appended with a
unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
		  @attr name com.quatavio.hyehome:civ_border_width
		*/
		public static final int CircleImageView_civ_border_width=0;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#civ_fill_color}
		  attribute's value can be found in the {@link #CircleImageView} array.


		  <p>May be a color value, in the form of <code>"#<i>rgb</i>"</code>,
<code>"#<i>argb</i>"</code>, <code>"#<i>rrggbb</i>"</code>, or
<code>"#<i>aarrggbb</i>"</code>.

		  <p>Must be a color value, in the form of <code>"#<i>rgb</i>"</code>,
<code>"#<i>argb</i>"</code>, <code>"#<i>rrggbb</i>"</code>, or
<code>"#<i>aarrggbb</i>"</code>.
		  @attr name com.quatavio.hyehome:civ_fill_color
		*/
		public static final int CircleImageView_civ_fill_color=3;
		/** Attributes that can be used with a PullToRefresh.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PullToRefresh_ptrAdapterViewBackground com.quatavio.hyehome:ptrAdapterViewBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrAnimationStyle com.quatavio.hyehome:ptrAnimationStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawable com.quatavio.hyehome:ptrDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableBottom com.quatavio.hyehome:ptrDrawableBottom}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableEnd com.quatavio.hyehome:ptrDrawableEnd}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableStart com.quatavio.hyehome:ptrDrawableStart}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableTop com.quatavio.hyehome:ptrDrawableTop}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderBackground com.quatavio.hyehome:ptrHeaderBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderSubTextColor com.quatavio.hyehome:ptrHeaderSubTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderTextAppearance com.quatavio.hyehome:ptrHeaderTextAppearance}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderTextColor com.quatavio.hyehome:ptrHeaderTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled com.quatavio.hyehome:ptrListViewExtrasEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrMode com.quatavio.hyehome:ptrMode}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrOverScroll com.quatavio.hyehome:ptrOverScroll}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrRefreshableViewBackground com.quatavio.hyehome:ptrRefreshableViewBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling com.quatavio.hyehome:ptrRotateDrawableWhilePulling}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled com.quatavio.hyehome:ptrScrollingWhileRefreshingEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrShowIndicator com.quatavio.hyehome:ptrShowIndicator}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance com.quatavio.hyehome:ptrSubHeaderTextAppearance}</code></td><td></td></tr>
           </table>
           @see #PullToRefresh_ptrAdapterViewBackground
           @see #PullToRefresh_ptrAnimationStyle
           @see #PullToRefresh_ptrDrawable
           @see #PullToRefresh_ptrDrawableBottom
           @see #PullToRefresh_ptrDrawableEnd
           @see #PullToRefresh_ptrDrawableStart
           @see #PullToRefresh_ptrDrawableTop
           @see #PullToRefresh_ptrHeaderBackground
           @see #PullToRefresh_ptrHeaderSubTextColor
           @see #PullToRefresh_ptrHeaderTextAppearance
           @see #PullToRefresh_ptrHeaderTextColor
           @see #PullToRefresh_ptrListViewExtrasEnabled
           @see #PullToRefresh_ptrMode
           @see #PullToRefresh_ptrOverScroll
           @see #PullToRefresh_ptrRefreshableViewBackground
           @see #PullToRefresh_ptrRotateDrawableWhilePulling
           @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
           @see #PullToRefresh_ptrShowIndicator
           @see #PullToRefresh_ptrSubHeaderTextAppearance
         */
		public static final int[] PullToRefresh={
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
			0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
			0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
			0x7f010010, 0x7f010011, 0x7f010012
		};
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrAdapterViewBackground}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
		  @attr name com.quatavio.hyehome:ptrAdapterViewBackground
		*/
		public static final int PullToRefresh_ptrAdapterViewBackground=16;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrAnimationStyle}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>Must be one of the following constant values.</p>
		<table>
		<colgroup align="left" />
		<colgroup align="left" />
		<colgroup align="left" />
		<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
		<tr><td><code>flip</code></td><td>0x0</td><td></td></tr>
		<tr><td><code>rotate</code></td><td>0x1</td><td></td></tr>
		</table>
		  @attr name com.quatavio.hyehome:ptrAnimationStyle
		*/
		public static final int PullToRefresh_ptrAnimationStyle=12;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrDrawable}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
		  @attr name com.quatavio.hyehome:ptrDrawable
		*/
		public static final int PullToRefresh_ptrDrawable=6;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrDrawableBottom}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
		  @attr name com.quatavio.hyehome:ptrDrawableBottom
		*/
		public static final int PullToRefresh_ptrDrawableBottom=18;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrDrawableEnd}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
		  @attr name com.quatavio.hyehome:ptrDrawableEnd
		*/
		public static final int PullToRefresh_ptrDrawableEnd=8;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrDrawableStart}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
		  @attr name com.quatavio.hyehome:ptrDrawableStart
		*/
		public static final int PullToRefresh_ptrDrawableStart=7;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrDrawableTop}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
		  @attr name com.quatavio.hyehome:ptrDrawableTop
		*/
		public static final int PullToRefresh_ptrDrawableTop=17;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrHeaderBackground}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
		  @attr name com.quatavio.hyehome:ptrHeaderBackground
		*/
		public static final int PullToRefresh_ptrHeaderBackground=1;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrHeaderSubTextColor}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>May be a color value, in the form of <code>"#<i>rgb</i>"</code>,
<code>"#<i>argb</i>"</code>, <code>"#<i>rrggbb</i>"</code>, or
<code>"#<i>aarrggbb</i>"</code>.

		  <p>Must be a color value, in the form of <code>"#<i>rgb</i>"</code>,
<code>"#<i>argb</i>"</code>, <code>"#<i>rrggbb</i>"</code>, or
<code>"#<i>aarrggbb</i>"</code>.
		  @attr name com.quatavio.hyehome:ptrHeaderSubTextColor
		*/
		public static final int PullToRefresh_ptrHeaderSubTextColor=3;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrHeaderTextAppearance}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
		  @attr name com.quatavio.hyehome:ptrHeaderTextAppearance
		*/
		public static final int PullToRefresh_ptrHeaderTextAppearance=10;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrHeaderTextColor}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>May be a color value, in the form of <code>"#<i>rgb</i>"</code>,
<code>"#<i>argb</i>"</code>, <code>"#<i>rrggbb</i>"</code>, or
<code>"#<i>aarrggbb</i>"</code>.

		  <p>Must be a color value, in the form of <code>"#<i>rgb</i>"</code>,
<code>"#<i>argb</i>"</code>, <code>"#<i>rrggbb</i>"</code>, or
<code>"#<i>aarrggbb</i>"</code>.
		  @attr name com.quatavio.hyehome:ptrHeaderTextColor
		*/
		public static final int PullToRefresh_ptrHeaderTextColor=2;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrListViewExtrasEnabled}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
		  @attr name com.quatavio.hyehome:ptrListViewExtrasEnabled
		*/
		public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrMode}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>Must be one of the following constant values.</p>
		<table>
		<colgroup align="left" />
		<colgroup align="left" />
		<colgroup align="left" />
		<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
		<tr><td><code>disabled</code></td><td>0x0</td><td></td></tr>
		<tr><td><code>pullFromStart</code></td><td>0x1</td><td></td></tr>
		<tr><td><code>pullFromEnd</code></td><td>0x2</td><td></td></tr>
		<tr><td><code>both</code></td><td>0x3</td><td></td></tr>
		<tr><td><code>manualOnly</code></td><td>0x4</td><td></td></tr>
		<tr><td></td><td></td><td></td></tr>
		<tr><td></td><td></td><td></td></tr>
		<tr><td></td><td></td><td></td></tr>
		<tr><td></td><td></td><td></td></tr>
		</table>
		  @attr name com.quatavio.hyehome:ptrMode
		*/
		public static final int PullToRefresh_ptrMode=4;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrOverScroll}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
		  @attr name com.quatavio.hyehome:ptrOverScroll
		*/
		public static final int PullToRefresh_ptrOverScroll=9;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrRefreshableViewBackground}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
		  @attr name com.quatavio.hyehome:ptrRefreshableViewBackground
		*/
		public static final int PullToRefresh_ptrRefreshableViewBackground=0;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrRotateDrawableWhilePulling}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
		  @attr name com.quatavio.hyehome:ptrRotateDrawableWhilePulling
		*/
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrScrollingWhileRefreshingEnabled}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
		  @attr name com.quatavio.hyehome:ptrScrollingWhileRefreshingEnabled
		*/
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrShowIndicator}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
		  @attr name com.quatavio.hyehome:ptrShowIndicator
		*/
		public static final int PullToRefresh_ptrShowIndicator=5;
		/**
		  <p>This symbol is the offset where the {@link com.quatavio.hyehome.R.attr#ptrSubHeaderTextAppearance}
		  attribute's value can be found in the {@link #PullToRefresh} array.


		  <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
		  @attr name com.quatavio.hyehome:ptrSubHeaderTextAppearance
		*/
		public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
	}
}
