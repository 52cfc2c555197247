package com.sollalor.document.scanner;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int slide_in_left = 2130772012;
        public static final int slide_in_right = 2130772013;
        public static final int slide_out_left = 2130772014;
        public static final int slide_out_right = 2130772015;

        private anim() {
        }
    }

    public static final class attr {
        public static final int borderWidth = 2130903164;
        public static final int centerColor = 2130903223;
        public static final int cornerRadius = 2130903399;
        public static final int endColor = 2130903481;
        public static final int startColor = 2130904156;

        private attr() {
        }
    }

    public static final class color {
        public static final int bgMain = 2131034154;
        public static final int black = 2131034155;
        public static final int colorAccent = 2131034180;
        public static final int colorPrimary = 2131034184;
        public static final int colorPrimaryDark = 2131034185;
        public static final int colorPrimaryVariant1 = 2131034186;
        public static final int colorWhile = 2131034187;
        public static final int color_intro_theme = 2131034190;
        public static final int cropAcceptableColor = 2131034202;
        public static final int cropRejectedColor = 2131034203;
        public static final int dialogButtonPressedColor = 2131034243;
        public static final int dilutedBlackColor = 2131034244;
        public static final int dividerColor = 2131034249;
        public static final int greyColor = 2131034255;
        public static final int ic_app_background = 2131034258;
        public static final int ic_launcher_background = 2131034259;
        public static final int itemDocumentNameTextColor = 2131034260;
        public static final int itemDocumentNonTitleTextColor = 2131034261;
        public static final int purple_200 = 2131034924;
        public static final int purple_500 = 2131034925;
        public static final int purple_700 = 2131034926;
        public static final int statusbar = 2131034933;
        public static final int teal_200 = 2131034940;
        public static final int teal_700 = 2131034941;
        public static final int white = 2131034958;
        public static final int white_transperent = 2131034959;

        private color() {
        }
    }

    public static final class dimen {
        public static final int magnifier_margin = 2131100983;
        public static final int magnifier_marker_half_length = 2131100984;
        public static final int magnifier_padding = 2131100985;
        public static final int magnifier_radius = 2131100986;
        public static final int magnifier_region = 2131100987;
        public static final int progress_bar_large_size = 2131101237;
        public static final int progress_bar_small_size = 2131101238;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int badge_background = 2131165311;
        public static final int bg_page_index = 2131165340;
        public static final int bg_tut = 2131165347;
        public static final int cus_filter = 2131165380;
        public static final int cus_filter_stroke = 2131165381;
        public static final int custom_bg_add_page = 2131165382;
        public static final int custom_bg_done = 2131165383;
        public static final int custom_bg_item_add_page = 2131165384;
        public static final int custom_bg_share = 2131165385;
        public static final int custom_bg_text_pager = 2131165386;
        public static final int custom_checkbox = 2131165388;
        public static final int custom_dialo_sort = 2131165389;
        public static final int custom_done = 2131165390;
        public static final int custom_donshow = 2131165391;
        public static final int custom_filter_stroke = 2131165392;
        public static final int custom_nofilter = 2131165393;
        public static final int custom_popup_main = 2131165394;
        public static final int custom_save = 2131165395;
        public static final int dialog_button_background = 2131165405;
        public static final int group_968 = 2131165415;
        public static final int ic_a_z = 2131165416;
        public static final int ic_add = 2131165417;
        public static final int ic_add_page_pdf = 2131165418;
        public static final int ic_app = 2131165419;
        public static final int ic_auto = 2131165424;
        public static final int ic_back = 2131165425;
        public static final int ic_back_white = 2131165428;
        public static final int ic_baseline_language_24 = 2131165430;
        public static final int ic_bw_one = 2131165433;
        public static final int ic_bw_two = 2131165434;
        public static final int ic_camera = 2131165441;
        public static final int ic_circle = 2131165446;
        public static final int ic_creat_tiem_l = 2131165451;
        public static final int ic_creat_time_f = 2131165452;
        public static final int ic_create_docs = 2131165453;
        public static final int ic_crop = 2131165454;
        public static final int ic_delete = 2131165459;
        public static final int ic_delete_popup = 2131165460;
        public static final int ic_delete_search = 2131165461;
        public static final int ic_detail = 2131165462;
        public static final int ic_edit = 2131165463;
        public static final int ic_export = 2131165479;
        public static final int ic_export_popup = 2131165480;
        public static final int ic_exported = 2131165481;
        public static final int ic_feedback = 2131165483;
        public static final int ic_filter = 2131165484;
        public static final int ic_flash_off = 2131165485;
        public static final int ic_flash_on = 2131165486;
        public static final int ic_fliph = 2131165487;
        public static final int ic_flipv = 2131165488;
        public static final int ic_from_camera = 2131165490;
        public static final int ic_from_gallary = 2131165491;
        public static final int ic_from_gallery = 2131165492;
        public static final int ic_from_pdf = 2131165493;
        public static final int ic_full = 2131165494;
        public static final int ic_gray = 2131165495;
        public static final int ic_grid = 2131165496;
        public static final int ic_grid_off = 2131165497;
        public static final int ic_item_add = 2131165498;
        public static final int ic_launcher_background = 2131165500;
        public static final int ic_launcher_foreground = 2131165501;
        public static final int ic_lighten = 2131165502;
        public static final int ic_lock_rotate = 2131165503;
        public static final int ic_manual = 2131165507;
        public static final int ic_menu = 2131165508;
        public static final int ic_menu_main = 2131165509;
        public static final int ic_modified = 2131165510;
        public static final int ic_modified_l = 2131165511;
        public static final int ic_moreapp = 2131165513;
        public static final int ic_next = 2131165518;
        public static final int ic_next_camera = 2131165519;
        public static final int ic_next_mng = 2131165520;
        public static final int ic_no_filter = 2131165521;
        public static final int ic_option = 2131165522;
        public static final int ic_option_page_manager = 2131165523;
        public static final int ic_original = 2131165524;
        public static final int ic_pdf = 2131165525;
        public static final int ic_pdf_pro = 2131165526;
        public static final int ic_pervios = 2131165527;
        public static final int ic_policy = 2131165528;
        public static final int ic_pre_mng = 2131165531;
        public static final int ic_preview_pdf = 2131165532;
        public static final int ic_print = 2131165533;
        public static final int ic_print_popup = 2131165534;
        public static final int ic_rate = 2131165535;
        public static final int ic_read_dark = 2131165536;
        public static final int ic_read_horizotal = 2131165537;
        public static final int ic_read_light = 2131165538;
        public static final int ic_read_vetivcal = 2131165539;
        public static final int ic_rename = 2131165540;
        public static final int ic_rotate = 2131165542;
        public static final int ic_rotate_l = 2131165543;
        public static final int ic_rotate_r = 2131165544;
        public static final int ic_search = 2131165546;
        public static final int ic_selects = 2131165548;
        public static final int ic_setting = 2131165549;
        public static final int ic_settings = 2131165550;
        public static final int ic_share = 2131165551;
        public static final int ic_share_popup = 2131165553;
        public static final int ic_share_setting = 2131165554;
        public static final int ic_sort_az = 2131165556;
        public static final int ic_sort_by = 2131165557;
        public static final int ic_sort_date = 2131165558;
        public static final int ic_sort_size = 2131165559;
        public static final int ic_sound = 2131165560;
        public static final int ic_sound_off = 2131165561;
        public static final int ic_spiner = 2131165562;
        public static final int ic_tick = 2131165564;
        public static final int ic_z_a = 2131165566;
        public static final int im_banner_pdf_pro = 2131165568;
        public static final int im_filter = 2131165570;
        public static final int im_no_data = 2131165571;
        public static final int im_no_results = 2131165572;
        public static final int im_point_no_data = 2131165573;
        public static final int im_tap_to_add = 2131165574;
        public static final int im_tut_1 = 2131165576;
        public static final int im_tut_2 = 2131165577;
        public static final int im_tut_3 = 2131165578;
        public static final int im_txt_dont_have_date = 2131165579;
        public static final int images_button_layout_buttons_background = 2131165580;
        public static final int img_export = 2131165581;
        public static final int img_menu = 2131165582;
        public static final int index_background = 2131165583;
        public static final int magnifier_background = 2131165597;
        public static final int preview_background = 2131165662;
        public static final int preview_pdf = 2131165663;

        private drawable() {
        }
    }

    public static final class id {
        public static final int add_pages_using_camera_button = 2131230817;
        public static final int back = 2131230842;
        public static final int back_search = 2131230843;
        public static final int bar = 2131230845;
        public static final int btnSound = 2131230864;
        public static final int btn_auto = 2131230866;
        public static final int btn_back = 2131230867;
        public static final int btn_crop = 2131230873;
        public static final int btn_delete = 2131230874;
        public static final int btn_exported = 2131230875;
        public static final int btn_filter = 2131230878;
        public static final int btn_flash = 2131230879;
        public static final int btn_flip_H = 2131230880;
        public static final int btn_flip_v = 2131230881;
        public static final int btn_full = 2131230882;
        public static final int btn_go_play = 2131230883;
        public static final int btn_grid = 2131230884;
        public static final int btn_manual = 2131230888;
        public static final int btn_rotate = 2131230893;
        public static final int btn_rote = 2131230894;
        public static final int btn_rote_l = 2131230895;
        public static final int btn_rote_r = 2131230896;
        public static final int btn_setting = 2131230897;
        public static final int btn_skip = 2131230899;
        public static final int camera_bottom_layout = 2131230905;
        public static final int camera_middle_layout = 2131230906;
        public static final int camera_progress_bar = 2131230907;
        public static final int camera_recent_image_view = 2131230908;
        public static final int camera_recent_images_count_text_view = 2131230909;
        public static final int camera_recent_images_inner_layout = 2131230910;
        public static final int camera_recent_images_outer_layout = 2131230911;
        public static final int camera_take_photo_image_view = 2131230912;
        public static final int camera_texture_view = 2131230913;
        public static final int camera_top_layout = 2131230914;
        public static final int cancel = 2131230915;
        public static final int checkAll = 2131230928;
        public static final int checkBox = 2131230929;
        public static final int content = 2131230945;
        public static final int ct_no_data = 2131230953;
        public static final int date = 2131230961;
        public static final int delete = 2131230967;
        public static final int detail = 2131230975;
        public static final int dialog_file_options_divider_1 = 2131230977;
        public static final int dialog_file_options_divider_2 = 2131230978;
        public static final int dialog_file_options_jpeg_button = 2131230979;
        public static final int dialog_file_options_long_image_button = 2131230980;
        public static final int dialog_file_options_pdf_button = 2131230981;
        public static final int dialog_rename_cancel_button = 2131230982;
        public static final int dialog_rename_edit_text = 2131230983;
        public static final int dialog_rename_ok_button = 2131230984;
        public static final int dialog_sort_creation_time_dec_radio_button = 2131230985;
        public static final int dialog_sort_creation_time_inc_radio_button = 2131230986;
        public static final int dialog_sort_document_name_dec_radio_button = 2131230987;
        public static final int dialog_sort_document_name_inc_radio_button = 2131230988;
        public static final int dialog_sort_modified_time_dec_radio_button = 2131230989;
        public static final int dialog_sort_modified_time_inc_radio_button = 2131230990;
        public static final int dialog_sort_radio_group = 2131230991;
        public static final int discard = 2131230999;
        public static final int documents_menu_import_images = 2131231001;
        public static final int documents_menu_search = 2131231002;
        public static final int documents_menu_select = 2131231003;
        public static final int documents_menu_sort = 2131231004;
        public static final int documents_multi_select_bottom_layout = 2131231005;
        public static final int documents_multi_select_delete = 2131231006;
        public static final int documents_multi_select_recycler_view = 2131231007;
        public static final int documents_multi_select_rename = 2131231008;
        public static final int documents_multi_select_save = 2131231009;
        public static final int documents_multi_select_share = 2131231010;
        public static final int documents_recycler_view = 2131231011;
        public static final int done = 2131231012;
        public static final int dontShow = 2131231013;
        public static final int dropdown = 2131231023;
        public static final int edit = 2131231030;
        public static final int edit_image1_auto_crop_button = 2131231031;
        public static final int edit_image1_back_button = 2131231032;
        public static final int edit_image1_holder_layout = 2131231033;
        public static final int edit_image1_image_view = 2131231034;
        public static final int edit_image1_next_button = 2131231035;
        public static final int edit_image1_progress_bar = 2131231036;
        public static final int edit_image1_remove_crop_button = 2131231037;
        public static final int edit_image1_rotate_ac_button = 2131231038;
        public static final int edit_image1_rotate_c_button = 2131231039;
        public static final int edit_image2_bottom_layout = 2131231040;
        public static final int edit_image2_filter_button = 2131231041;
        public static final int edit_image2_filters_layout = 2131231042;
        public static final int edit_image2_image_view = 2131231043;
        public static final int edited = 2131231046;
        public static final int edt = 2131231047;
        public static final int export = 2131231063;
        public static final int filter = 2131231070;
        public static final int filter1 = 2131231071;
        public static final int filter2 = 2131231072;
        public static final int filter3 = 2131231073;
        public static final int filter4 = 2131231074;
        public static final int from_camera = 2131231095;
        public static final int from_gallery = 2131231096;
        public static final int from_pdf = 2131231097;
        public static final int fullmap = 2131231100;
        public static final int ic_add_page = 2131231124;
        public static final int ic_create_docs = 2131231127;
        public static final int ic_cross = 2131231128;
        public static final int ic_delete = 2131231129;
        public static final int ic_export = 2131231130;
        public static final int ic_file = 2131231131;
        public static final int ic_filter = 2131231132;
        public static final int ic_pdf_pro = 2131231135;
        public static final int ic_preview_pdf = 2131231136;
        public static final int ic_reload = 2131231137;
        public static final int ic_rm_ad = 2131231138;
        public static final int ic_selects = 2131231140;
        public static final int ic_settings = 2131231141;
        public static final int ic_share = 2131231142;
        public static final int ic_sort_by = 2131231143;
        public static final int ic_view_orient = 2131231145;
        public static final int ic_view_theme = 2131231146;
        public static final int icon = 2131231147;
        public static final int im_back = 2131231153;
        public static final int im_doc_empty = 2131231154;
        public static final int im_pdf_empty = 2131231155;
        public static final int imageHolderLayout = 2131231157;
        public static final int imageView = 2131231158;
        public static final int img = 2131231159;
        public static final int imgPage = 2131231160;
        public static final int img_add = 2131231162;
        public static final int img_back = 2131231164;
        public static final int img_delete = 2131231165;
        public static final int img_menu = 2131231166;
        public static final int img_node_data = 2131231167;
        public static final int img_option = 2131231168;
        public static final int img_search = 2131231169;
        public static final int img_tick = 2131231170;
        public static final int item = 2131231189;
        public static final int item_document_check_box = 2131231191;
        public static final int item_document_name_text_view = 2131231192;
        public static final int item_document_num_pages_text_view = 2131231193;
        public static final int item_document_thumbnail_image_view = 2131231194;
        public static final int item_document_timestamp_text_view = 2131231195;
        public static final int item_filter_image_view = 2131231196;
        public static final int item_filter_name_text_view = 2131231197;
        public static final int item_page2_image_index_text_view = 2131231198;
        public static final int item_page2_image_progress_bar = 2131231199;
        public static final int item_page2_image_view = 2131231200;
        public static final int item_page_check_box = 2131231201;
        public static final int item_page_image_index_text_view = 2131231202;
        public static final int item_page_image_progress_bar = 2131231203;
        public static final int item_page_image_view = 2131231204;
        public static final int item_pdf_image_view = 2131231205;
        public static final int jpg = 2131231212;
        public static final int line = 2131231227;
        public static final int ll_ad_bottom = 2131231234;
        public static final int ll_ad_top = 2131231236;
        public static final int ll_loading = 2131231244;
        public static final int ll_menu_bottom = 2131231245;
        public static final int lnBar = 2131231247;
        public static final int lnBotom = 2131231248;
        public static final int lnCheckBoxed = 2131231249;
        public static final int lnCrop = 2131231250;
        public static final int lnFilter = 2131231251;
        public static final int lnRotate = 2131231252;
        public static final int ln_add_page = 2131231253;
        public static final int lnbar = 2131231254;
        public static final int mViewPager = 2131231258;
        public static final int menu = 2131231286;
        public static final int multi_select_menu_all = 2131231320;
        public static final int name = 2131231323;
        public static final int nav_botom = 2131231325;
        public static final int next = 2131231336;
        public static final int ok = 2131231346;
        public static final int option = 2131231365;
        public static final int original = 2131231366;
        public static final int pageNum = 2131231372;
        public static final int pages2_back_button = 2131231373;
        public static final int pages2_delete_button = 2131231374;
        public static final int pages2_edit_button = 2131231375;
        public static final int pages2_retake_button = 2131231376;
        public static final int pages2_save_button = 2131231377;
        public static final int pages2_share_button = 2131231378;
        public static final int pages2_view_pager = 2131231379;
        public static final int pages_menu_import_images = 2131231380;
        public static final int pages_menu_manual_sorting = 2131231381;
        public static final int pages_menu_pdf = 2131231382;
        public static final int pages_menu_rename = 2131231383;
        public static final int pages_menu_select = 2131231384;
        public static final int pages_menu_share = 2131231385;
        public static final int pages_multi_select_bottom_layout = 2131231386;
        public static final int pages_multi_select_delete = 2131231387;
        public static final int pages_multi_select_recycler_view = 2131231388;
        public static final int pages_multi_select_save = 2131231389;
        public static final int pages_multi_select_share = 2131231390;
        public static final int pages_recycler_view = 2131231391;
        public static final int pages_sorting_recycler_view = 2131231392;
        public static final int path = 2131231399;
        public static final int pdf = 2131231401;
        public static final int pdfView = 2131231402;
        public static final int pdf_recycler_view = 2131231403;
        public static final int pdf_review_menu_save = 2131231404;
        public static final int pdf_review_menu_share = 2131231405;
        public static final int previos = 2131231415;
        public static final int printer = 2131231418;
        public static final int progressBar = 2131231419;
        public static final int rcv = 2131231430;
        public static final int rcv_pdfs = 2131231431;
        public static final int rename = 2131231433;
        public static final int retake_bottom_layout = 2131231436;
        public static final int retake_close_image_view = 2131231437;
        public static final int retake_flash_image_button = 2131231438;
        public static final int retake_grid_image_button = 2131231439;
        public static final int retake_middle_layout = 2131231440;
        public static final int retake_progress_bar = 2131231441;
        public static final int retake_sound_image_button = 2131231442;
        public static final int retake_take_photo_image_view = 2131231443;
        public static final int retake_texture_view = 2131231444;
        public static final int retake_top_layout = 2131231445;
        public static final int rl_item = 2131231453;
        public static final int save = 2131231461;
        public static final int search = 2131231472;
        public static final int searchBar = 2131231473;
        public static final int search_bar = 2131231475;
        public static final int searchxxx = 2131231484;
        public static final int share = 2131231489;
        public static final int size = 2131231497;
        public static final int sortName = 2131231506;
        public static final int sortSize = 2131231507;
        public static final int sort_date = 2131231508;
        public static final int stt = 2131231533;
        public static final int swicth = 2131231537;
        public static final int swiperefresh = 2131231539;
        public static final int title = 2131231573;
        public static final int tl_bar = 2131231576;
        public static final int tvInfor = 2131231592;
        public static final int tvName = 2131231593;
        public static final int tv_back = 2131231597;
        public static final int tv_loading = 2131231613;
        public static final int tv_page = 2131231618;
        public static final int txt = 2131231627;
        public static final int txtAll = 2131231628;
        public static final int txtContent = 2131231629;
        public static final int txtDateSize = 2131231630;
        public static final int txtExport = 2131231631;
        public static final int txtName = 2131231634;
        public static final int txtNum = 2131231635;
        public static final int txtPageSelected = 2131231636;
        public static final int txtQuality = 2131231637;
        public static final int txtTitle = 2131231638;
        public static final int txtTutorial = 2131231639;
        public static final int txt_done = 2131231641;
        public static final int txt_feedback = 2131231642;
        public static final int txt_lang = 2131231643;
        public static final int txt_more_app = 2131231645;
        public static final int txt_policy = 2131231646;
        public static final int txt_rate = 2131231647;
        public static final int txt_share = 2131231648;
        public static final int txtcentent = 2131231649;
        public static final int viewCrop = 2131231657;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_camera = 2131427356;
        public static final int activity_camera2 = 2131427357;
        public static final int activity_captured_preview = 2131427358;
        public static final int activity_documents = 2131427359;
        public static final int activity_documents_multi_select = 2131427360;
        public static final int activity_edit_image1 = 2131427361;
        public static final int activity_edit_image2 = 2131427362;
        public static final int activity_exported = 2131427363;
        public static final int activity_main = 2131427365;
        public static final int activity_page_manager = 2131427366;
        public static final int activity_page_view = 2131427367;
        public static final int activity_pages2 = 2131427368;
        public static final int activity_pages_multi_select = 2131427369;
        public static final int activity_pages_sorting = 2131427370;
        public static final int activity_pdf_preview = 2131427371;
        public static final int activity_retake_image = 2131427372;
        public static final int activity_search = 2131427373;
        public static final int activity_setting = 2131427374;
        public static final int custome_spinner = 2131427383;
        public static final int dialog_add_page_from = 2131427399;
        public static final int dialog_delete = 2131427401;
        public static final int dialog_delete_exported = 2131427402;
        public static final int dialog_detail = 2131427403;
        public static final int dialog_detail_export = 2131427404;
        public static final int dialog_discard = 2131427405;
        public static final int dialog_docs_create_from = 2131427406;
        public static final int dialog_export_as = 2131427407;
        public static final int dialog_file_options = 2131427408;
        public static final int dialog_pdf_pro = 2131427410;
        public static final int dialog_processing = 2131427411;
        public static final int dialog_rename = 2131427413;
        public static final int dialog_sort = 2131427414;
        public static final int dialog_tutorial = 2131427415;
        public static final int dialoig_loading = 2131427418;
        public static final int filter = 2131427421;
        public static final int item_captured_image = 2131427431;
        public static final int item_document = 2131427432;
        public static final int item_export = 2131427433;
        public static final int item_filter = 2131427434;
        public static final int item_page = 2131427439;
        public static final int item_page2 = 2131427440;
        public static final int item_pdf_file = 2131427441;
        public static final int item_pdf_image = 2131427442;
        public static final int no_data = 2131427518;
        public static final int no_results = 2131427519;
        public static final int pdf_select_activity = 2131427535;
        public static final int pdf_viewer_activity = 2131427536;
        public static final int pop_sort_export = 2131427537;
        public static final int pop_up_doc_main = 2131427538;
        public static final int pop_up_doc_manager = 2131427539;
        public static final int pop_up_main = 2131427540;
        public static final int pop_up_page_maneger = 2131427541;
        public static final int popup_export = 2131427542;
        public static final int search_bar = 2131427544;
        public static final int toolbar = 2131427554;

        private layout() {
        }
    }

    public static final class menu {
        public static final int documents_menu = 2131558400;
        public static final int multi_select_menu = 2131558401;
        public static final int pages_menu = 2131558402;
        public static final int pdf_review_menu = 2131558403;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_app = 2131623936;
        public static final int ic_app_foreground = 2131623937;
        public static final int ic_app_round = 2131623938;
        public static final int ic_launcher = 2131623939;
        public static final int ic_launcher_foreground = 2131623940;
        public static final int ic_launcher_round = 2131623941;
        public static final int photo_swipe_tutorial = 2131623942;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Print = 2131820545;
        public static final int add = 2131820577;
        public static final int add_page = 2131820578;
        public static final int all = 2131820579;
        public static final int app_name = 2131820584;
        public static final int apply = 2131820587;
        public static final int are_you_sure_you_want_to_delete = 2131820589;
        public static final int auto = 2131820590;
        public static final int auto_crop = 2131820591;
        public static final int b_w = 2131820592;
        public static final int b_w_1 = 2131820593;
        public static final int b_w_2 = 2131820594;
        public static final int back = 2131820595;
        public static final int body_tut_1 = 2131820596;
        public static final int brightness = 2131820603;
        public static final int camera_flash_image_button_description = 2131820611;
        public static final int camera_grid_image_button_description = 2131820612;
        public static final int camera_sound_image_button_description = 2131820613;
        public static final int cancel = 2131820614;
        public static final int close_image_view_description = 2131820620;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131820621;
        public static final int contrast = 2131820641;
        public static final int create = 2131820643;
        public static final int create_docs = 2131820644;
        public static final int create_from = 2131820645;
        public static final int creation_time_newest_first = 2131820646;
        public static final int creation_time_newest_last = 2131820647;
        public static final int crop = 2131820648;
        public static final int date = 2131820654;
        public static final int default_web_client_id = 2131820655;
        public static final int delete = 2131820656;
        public static final int deselect_all = 2131820657;
        public static final int details = 2131820658;
        public static final int doc_name = 2131820659;
        public static final int document_manager = 2131820660;
        public static final int document_name_a2z = 2131820661;
        public static final int document_name_z2a = 2131820662;
        public static final int done = 2131820665;
        public static final int edit = 2131820666;
        public static final int edit_image2_image_view_description = 2131820667;
        public static final int enter_document_name = 2131820668;
        public static final int export = 2131820674;
        public static final int exported = 2131820675;
        public static final int filters = 2131820685;
        public static final int flip_h = 2131820686;
        public static final int flip_v = 2131820687;
        public static final int from_camera = 2131820695;
        public static final int from_gallery = 2131820696;
        public static final int from_pdf = 2131820697;
        public static final int full = 2131820698;
        public static final int gcm_defaultSenderId = 2131820699;
        public static final int get_it_on = 2131820700;
        public static final int google_api_key = 2131820702;
        public static final int google_app_id = 2131820703;
        public static final int google_crash_reporting_api_key = 2131820704;
        public static final int google_storage_bucket = 2131820705;
        public static final int import_from_gallery = 2131820713;
        public static final int item_document_thumbnail_image_view_description = 2131820714;
        public static final int item_filter_image_view_desription = 2131820715;
        public static final int item_page2_image_view_description = 2131820716;
        public static final int item_page_image_view_description = 2131820717;
        public static final int item_pdf_image_view_description = 2131820718;
        public static final int jpeg = 2131820720;
        public static final int left = 2131820723;
        public static final int local_database_name = 2131820726;
        public static final int long_image = 2131820727;
        public static final int manual = 2131820744;
        public static final int manual_sorting = 2131820745;
        public static final int modified_time_newest_first = 2131820771;
        public static final int modified_time_newest_last = 2131820772;
        public static final int move_to_next = 2131820773;
        public static final int move_to_previous = 2131820774;
        public static final int multi_select = 2131820837;
        public static final int name = 2131820838;
        public static final int name_annual_report_2022 = 2131820839;
        public static final int new_document = 2131820843;
        public static final int next = 2131820844;
        public static final int next_image_description = 2131820845;
        public static final int no = 2131820846;
        public static final int no_results_found = 2131820847;
        public static final int ok = 2131820859;
        public static final int okay = 2131820860;
        public static final int once_deleted_this_document_cannot_be_recovered = 2131820861;
        public static final int page_editer = 2131820866;
        public static final int page_manager = 2131820867;
        public static final int page_preview = 2131820868;
        public static final int page_size = 2131820869;
        public static final int pdf = 2131820875;
        public static final int pdf_scanner = 2131820876;
        public static final int pdf_small = 2131820877;
        public static final int pdf_viewer = 2131820878;
        public static final int preview = 2131820879;
        public static final int project_id = 2131820881;
        public static final int recent_image_view_description = 2131820883;
        public static final int rename = 2131820886;
        public static final int reset = 2131820887;
        public static final int retake = 2131820889;
        public static final int right = 2131820890;
        public static final int rotate = 2131820891;
        public static final int rotate_l = 2131820892;
        public static final int rotate_r = 2131820893;
        public static final int save = 2131820901;
        public static final int save_prefix = 2131820902;
        public static final int search = 2131820903;
        public static final int select_all = 2131820909;
        public static final int selects = 2131820910;
        public static final int settings = 2131820912;
        public static final int share = 2131820913;
        public static final int share_prefix = 2131820914;
        public static final int skip = 2131820917;
        public static final int sort = 2131820919;
        public static final int sort_by = 2131820920;
        public static final int splash_screen_image_description = 2131820921;
        public static final int take_photo_image_view_description = 2131820926;
        public static final int title_tut_1 = 2131820940;
        public static final int title_tut_2 = 2131820941;
        public static final int title_tut_3 = 2131820942;
        public static final int tune = 2131820943;
        public static final int yes = 2131820956;

        private string() {
        }
    }

    public static final class style {
        public static final int DialogButtonsStyle = 2131886371;
        public static final int ImagesBottomLayoutIconsStyle = 2131886372;
        public static final int PopupCustom = 2131886407;
        public static final int ProgressBarStyleLarge = 2131886408;
        public static final int ProgressBarStyleSmall = 2131886409;
        public static final int ProgressBarTheme = 2131886410;
        public static final int SortRadioButtonsStyle = 2131886491;
        public static final int Theme_AppCompat_Light_Dialog = 2131886683;
        public static final int Theme_PdfScanner = 2131886770;
        public static final int TuningIconsStyle = 2131886887;
        public static final int WideDialog = 2131886888;
        public static final int checkBoxStyle = 2131887266;
        public static final int myFullscreenAlertDialogStyle = 2131887267;

        private style() {
        }
    }

    public static final class styleable {
        public static final int StyledButton_borderWidth = 0;
        public static final int StyledButton_centerColor = 1;
        public static final int StyledButton_cornerRadius = 2;
        public static final int StyledButton_endColor = 3;
        public static final int StyledButton_startColor = 4;
        public static final int[] StyledButton = new int[]{R.attr.borderWidth, R.attr.centerColor, R.attr.cornerRadius, R.attr.endColor, R.attr.startColor};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017154;
        public static final int file_paths = 2132017155;

        private xml() {
        }
    }
}
