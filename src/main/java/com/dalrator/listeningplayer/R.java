package com.dalrator.listeningplayer;

public final class R {

    public static final class anim {
        public static final int page_slide_from_bottom = 2130772000;
        public static final int page_slide_from_left = 2130772001;
        public static final int page_slide_from_right = 2130772002;
        public static final int page_slide_to_bottom = 2130772003;
        public static final int page_slide_to_left = 2130772004;
        public static final int page_slide_to_right = 2130772005;

        private anim() {
        }
    }

    public static final class attr {
        public static final int fineness = 2130968954;
        public static final int lineSpeed = 2130969157;
        public static final int maxVolume = 2130969212;
        public static final int middleLine = 2130969217;
        public static final int middleLineHeight = 2130969218;
        public static final int rectInitHeight = 2130969330;
        public static final int rectSpace = 2130969331;
        public static final int rectWidth = 2130969332;
        public static final int sensibility = 2130969366;
        public static final int voiceLine = 2130969694;

        private attr() {
        }
    }

    public static final class color {
        public static final int bgBlack = 2131099681;
        public static final int bgWhite = 2131099682;
        public static final int black = 2131099683;
        public static final int blackTint = 2131099684;
        public static final int blackTintDisabled = 2131099685;
        public static final int blue = 2131099686;
        public static final int blueLight = 2131099687;
        public static final int colorBgSplash = 2131099702;
        public static final int disableColor = 2131099751;
        public static final int disableCoverColor = 2131099752;
        public static final int dividerLine = 2131099753;
        public static final int gold = 2131099766;
        public static final int gold_light = 2131099767;
        public static final int gold_lighter = 2131099768;
        public static final int lumpColor = 2131099772;
        public static final int playBgColor = 2131099865;
        public static final int playBottomColor = 2131099866;
        public static final int playProgressColor = 2131099867;
        public static final int playSecondProgressColor = 2131099868;
        public static final int playSpeedCircleColor = 2131099869;
        public static final int playSpeedLineColor = 2131099870;
        public static final int playedNormalText = 2131099871;
        public static final int playedRedirectionText = 2131099872;
        public static final int playedSectionBg = 2131099873;
        public static final int playedSectionText = 2131099874;
        public static final int purple = 2131099883;
        public static final int purple_200 = 2131099884;
        public static final int purple_500 = 2131099885;
        public static final int purple_700 = 2131099886;
        public static final int red = 2131099888;
        public static final int teal_200 = 2131099902;
        public static final int teal_700 = 2131099903;
        public static final int temp = 2131099904;
        public static final int textGreyColor = 2131099907;
        public static final int textWhiteColor = 2131099908;
        public static final int textblackColor = 2131099909;
        public static final int white = 2131099912;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_1c1c1c_r10 = 2131230808;
        public static final int bg__edittext = 2131230809;
        public static final int bg_big_edittext = 2131230810;
        public static final int bg_blue_r5 = 2131230811;
        public static final int bg_btn_copy = 2131230812;
        public static final int bg_dialog_info = 2131230813;
        public static final int bg_get_code = 2131230814;
        public static final int bg_get_code_enabled_0 = 2131230815;
        public static final int bg_get_code_enabled_1 = 2131230816;
        public static final int bg_import = 2131230817;
        public static final int bg_input = 2131230818;
        public static final int bg_listening_circle = 2131230819;
        public static final int bg_login = 2131230820;
        public static final int bg_lrc_normal = 2131230821;
        public static final int bg_lrc_selected = 2131230822;
        public static final int bg_media_folder = 2131230823;
        public static final int bg_play_mode = 2131230824;
        public static final int bg_play_settings_dialog = 2131230825;
        public static final int bg_splash = 2131230826;
        public static final int bg_vip_charge = 2131230827;
        public static final int bg_white_circle = 2131230828;
        public static final int bg_white_r10 = 2131230829;
        public static final int bg_white_r5 = 2131230830;
        public static final int bg_white_r50_cfcfcf = 2131230831;
        public static final int divider_play_settings = 2131230846;
        public static final int download_progress = 2131230847;
        public static final int ic_add = 2131230927;
        public static final int ic_ai_selected = 2131230928;
        public static final int ic_ai_unselected = 2131230929;
        public static final int ic_arrow_right = 2131230931;
        public static final int ic_arrow_right_999999_64 = 2131230932;
        public static final int ic_arrow_right_c0c0c0_60 = 2131230933;
        public static final int ic_audio_mark = 2131230934;
        public static final int ic_avatar_placeholder = 2131230935;
        public static final int ic_checked = 2131230936;
        public static final int ic_clear = 2131230937;
        public static final int ic_close = 2131230939;
        public static final int ic_confirm = 2131230940;
        public static final int ic_copy = 2131230941;
        public static final int ic_course_selected = 2131230942;
        public static final int ic_course_unselected = 2131230943;
        public static final int ic_folder = 2131230944;
        public static final int ic_folder_mark = 2131230945;
        public static final int ic_import = 2131230946;
        public static final int ic_import_from_pc = 2131230947;
        public static final int ic_import_from_wifi = 2131230948;
        public static final int ic_launcher_background = 2131230950;
        public static final int ic_launcher_foreground = 2131230951;
        public static final int ic_list_empty = 2131230952;
        public static final int ic_location = 2131230953;
        public static final int ic_mine_selected = 2131230954;
        public static final int ic_mine_unselected = 2131230955;
        public static final int ic_minus = 2131230956;
        public static final int ic_more = 2131230957;
        public static final int ic_next = 2131230962;
        public static final int ic_pause = 2131230963;
        public static final int ic_play = 2131230964;
        public static final int ic_question = 2131230965;
        public static final int ic_right_grey = 2131230966;
        public static final int ic_right_grey_15_27 = 2131230967;
        public static final int ic_right_white_40 = 2131230968;
        public static final int ic_splash = 2131230969;
        public static final int ic_splash_logo = 2131230970;
        public static final int ic_splash_text = 2131230971;
        public static final int ic_study_selected = 2131230972;
        public static final int ic_study_unselected = 2131230973;
        public static final int ic_toggle_close = 2131230974;
        public static final int ic_toggle_open = 2131230975;
        public static final int ic_unchecked = 2131230976;
        public static final int ic_video_mark = 2131230977;
        public static final int ic_voice = 2131230978;
        public static final int play_progress = 2131231017;

        private drawable() {
        }
    }

    public static final class id {
        public static final int app_title = 2131361889;
        public static final int audioView = 2131361892;
        public static final int audioView1 = 2131361893;
        public static final int bBottom = 2131361898;
        public static final int cbPolicy = 2131361916;
        public static final int clAudio = 2131361931;
        public static final int clBottom = 2131361932;
        public static final int clContent = 2131361933;
        public static final int clEmpty = 2131361934;
        public static final int clItems = 2131361935;
        public static final int clMedia = 2131361937;
        public static final int clMenu = 2131361938;
        public static final int clReadSentence = 2131361939;
        public static final int clTitle = 2131361940;
        public static final int clUnLogin = 2131361941;
        public static final int clUpdate = 2131361942;
        public static final int clVipInfo = 2131361943;
        public static final int clYinGui = 2131361944;
        public static final int divider = 2131361986;
        public static final int et = 2131362007;
        public static final int etCode = 2131362008;
        public static final int etInput = 2131362009;
        public static final int etMobile = 2131362010;
        public static final int etName = 2131362011;
        public static final int etPwd = 2131362012;
        public static final int etRePwd = 2131362013;
        public static final int five = 2131362073;
        public static final int flContent = 2131362077;
        public static final int flFragmentContainer = 2131362078;
        public static final int four = 2131362082;
        public static final int gCode = 2131362085;
        public static final int gDownLoad = 2131362086;
        public static final int gEdit = 2131362087;
        public static final int gLine = 2131362088;
        public static final int gPwd = 2131362089;
        public static final int gVideo = 2131362090;
        public static final int ibBack = 2131362106;
        public static final int ibClear = 2131362107;
        public static final int ibClose = 2131362108;
        public static final int ibConfirm = 2131362109;
        public static final int ibFolder = 2131362110;
        public static final int ibImport = 2131362111;
        public static final int ibLocation = 2131362112;
        public static final int ibMore = 2131362113;
        public static final int ibNext = 2131362114;
        public static final int ibPlayPause = 2131362115;
        public static final int ibPrevious = 2131362116;
        public static final int ib_App_Title_Left = 2131362117;
        public static final int ivAdd = 2131362134;
        public static final int ivAvatar = 2131362135;
        public static final int ivCheck = 2131362136;
        public static final int ivEmpty = 2131362137;
        public static final int ivError = 2131362138;
        public static final int ivImport = 2131362139;
        public static final int ivMark = 2131362140;
        public static final int ivMinus = 2131362141;
        public static final int ivReadSentence = 2131362142;
        public static final int ivSplash = 2131362143;
        public static final int ivStop = 2131362144;
        public static final int ivVoice = 2131362145;
        public static final int keyResizeContainer = 2131362149;
        public static final int llEdit = 2131362162;
        public static final int llPauseTime = 2131362163;
        public static final int llPlayModel = 2131362164;
        public static final int llReadSentence = 2131362165;
        public static final int llRepeatCount = 2131362166;
        public static final int llRepeatMode = 2131362167;
        public static final int llUserInfo = 2131362168;
        public static final int lumpView = 2131362170;
        public static final int nsLogin = 2131362246;
        public static final int one = 2131362250;
        public static final int pbDownload = 2131362263;
        public static final int playerView = 2131362271;
        public static final int pmView = 2131362272;
        public static final int progressBar = 2131362277;
        public static final int psView = 2131362280;
        public static final int rcItems = 2131362283;
        public static final int rvItems = 2131362294;
        public static final int rvLrc = 2131362295;
        public static final int rvMedia = 2131362296;
        public static final int scrollView = 2131362305;
        public static final int smView = 2131362330;
        public static final int tabLayout = 2131362364;
        public static final int testTextView = 2131362379;
        public static final int three = 2131362402;
        public static final int tvAction = 2131362419;
        public static final int tvAppName = 2131362420;
        public static final int tvAppVersion = 2131362421;
        public static final int tvCancel = 2131362422;
        public static final int tvChangPwd = 2131362423;
        public static final int tvChange = 2131362424;
        public static final int tvChangeLoginWay = 2131362425;
        public static final int tvChangePwd = 2131362426;
        public static final int tvCharge = 2131362427;
        public static final int tvCode = 2131362428;
        public static final int tvConfirm = 2131362429;
        public static final int tvContent = 2131362430;
        public static final int tvContentHint = 2131362431;
        public static final int tvCopy = 2131362432;
        public static final int tvCopyHint = 2131362433;
        public static final int tvCount = 2131362434;
        public static final int tvCourse = 2131362435;
        public static final int tvDelete = 2131362436;
        public static final int tvDeleteUser = 2131362437;
        public static final int tvDone = 2131362438;
        public static final int tvDownloadProgress = 2131362439;
        public static final int tvEdit = 2131362440;
        public static final int tvEmpty = 2131362441;
        public static final int tvFolder = 2131362443;
        public static final int tvGetCode = 2131362444;
        public static final int tvHint = 2131362445;
        public static final int tvImport = 2131362446;
        public static final int tvItem = 2131362447;
        public static final int tvLang = 2131362448;
        public static final int tvListener = 2131362449;
        public static final int tvLogin = 2131362450;
        public static final int tvLoginText = 2131362451;
        public static final int tvLogout = 2131362452;
        public static final int tvMerge = 2131362453;
        public static final int tvMove = 2131362454;
        public static final int tvName = 2131362455;
        public static final int tvPauseTime = 2131362456;
        public static final int tvPauseTimeHint = 2131362457;
        public static final int tvPlaySettings = 2131362458;
        public static final int tvPlaySpeed = 2131362459;
        public static final int tvPrivacyPolicy = 2131362460;
        public static final int tvProgress = 2131362461;
        public static final int tvReadSentence = 2131362462;
        public static final int tvReason = 2131362463;
        public static final int tvRecordAudioHint = 2131362464;
        public static final int tvRegister = 2131362466;
        public static final int tvRename = 2131362467;
        public static final int tvSectionIndex = 2131362468;
        public static final int tvSingleRepeatCount = 2131362469;
        public static final int tvSingleRepeatMode = 2131362470;
        public static final int tvStudyRecord = 2131362471;
        public static final int tvSubtitle = 2131362472;
        public static final int tvTest0 = 2131362473;
        public static final int tvTest1 = 2131362474;
        public static final int tvTest3 = 2131362475;
        public static final int tvTime = 2131362476;
        public static final int tvTitle = 2131362477;
        public static final int tvUpdate = 2131362478;
        public static final int tvUrl = 2131362479;
        public static final int tvUserAgreement = 2131362480;
        public static final int tvVipExpireTime = 2131362481;
        public static final int tvVipExpireTime1 = 2131362482;
        public static final int tvVipLevel = 2131362483;
        public static final int tvVipLevel1 = 2131362484;
        public static final int tv_App_Title = 2131362485;
        public static final int two = 2131362487;
        public static final int vBottomCover = 2131362493;
        public static final int vDivider0 = 2131362494;
        public static final int vDivider1 = 2131362495;
        public static final int vPauseTime = 2131362496;
        public static final int vReadSentence = 2131362497;
        public static final int vRepeatCount = 2131362498;
        public static final int viewPager2 = 2131362501;
        public static final int webView = 2131362510;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_change_pwd = 2131558430;
        public static final int activity_edit_user_info = 2131558431;
        public static final int activity_guide = 2131558432;
        public static final int activity_import_from_pc = 2131558433;
        public static final int activity_import_from_text = 2131558434;
        public static final int activity_import_from_wifi = 2131558435;
        public static final int activity_input = 2131558436;
        public static final int activity_login = 2131558437;
        public static final int activity_main = 2131558438;
        public static final int activity_media_confirm = 2131558439;
        public static final int activity_media_list = 2131558440;
        public static final int activity_play = 2131558442;
        public static final int activity_play_record = 2131558443;
        public static final int activity_register = 2131558444;
        public static final int activity_splash = 2131558445;
        public static final int activity_text_play = 2131558446;
        public static final int activity_web = 2131558447;
        public static final int activity_wvjbweb = 2131558448;
        public static final int dialog_choose_item = 2131558467;
        public static final int dialog_info = 2131558468;
        public static final int dialog_input = 2131558469;
        public static final int dialog_input_alert = 2131558470;
        public static final int dialog_item_selector = 2131558471;
        public static final int dialog_media_edit = 2131558473;
        public static final int dialog_media_folder = 2131558474;
        public static final int dialog_play_settings = 2131558475;
        public static final int dialog_record_audio = 2131558476;
        public static final int dialog_update = 2131558477;
        public static final int fragment_media_list = 2131558489;
        public static final int fragment_mine = 2131558490;
        public static final int fragment_test = 2131558491;
        public static final int fragment_wvbj_web = 2131558492;
        public static final int item_choose = 2131558493;
        public static final int item_height_30 = 2131558494;
        public static final int item_lrc = 2131558495;
        public static final int item_media = 2131558496;
        public static final int item_media_confirm = 2131558497;
        public static final int item_one = 2131558498;
        public static final int item_play_record = 2131558499;
        public static final int item_tesst_0 = 2131558500;
        public static final int item_tesst_1 = 2131558501;
        public static final int item_tesst_2 = 2131558502;
        public static final int keyboard_popup = 2131558503;
        public static final int layout_empty_list = 2131558505;
        public static final int layout_web_title = 2131558513;
        public static final int title_media_list = 2131558591;
        public static final int title_play = 2131558592;
        public static final int title_white = 2131558593;
        public static final int web_layout = 2131558594;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755062;

        private string() {
        }
    }

    public static final class style {
        public static final int AppThemeFullScreen = 2131820552;
        public static final int Theme_ListeningPlayer = 2131821000;

        private style() {
        }
    }

    public static final class styleable {
        public static final int voiceView_fineness = 0;
        public static final int voiceView_lineSpeed = 1;
        public static final int voiceView_maxVolume = 2;
        public static final int voiceView_middleLine = 3;
        public static final int voiceView_middleLineHeight = 4;
        public static final int voiceView_rectInitHeight = 5;
        public static final int voiceView_rectSpace = 6;
        public static final int voiceView_rectWidth = 7;
        public static final int voiceView_sensibility = 8;
        public static final int voiceView_voiceLine = 9;
        public static final int[] voiceView = {R.attr.fineness, R.attr.lineSpeed, R.attr.maxVolume, R.attr.middleLine, R.attr.middleLineHeight, R.attr.rectInitHeight, R.attr.rectSpace, R.attr.rectWidth, R.attr.sensibility, R.attr.voiceLine};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;

        private xml() {
        }
    }

    private R() {
    }
}
