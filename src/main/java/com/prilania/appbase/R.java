package com.prilania.appbase;

public final class R {

    public static final class color {
        public static final int black = 0x7f060023;
        public static final int colorAccent = 0x7f060035;
        public static final int colorPrimary = 0x7f060037;
        public static final int colorPrimaryDark = 0x7f060038;
        public static final int colorTranslucent1 = 0x7f060039;
        public static final int colorTranslucent5 = 0x7f06003a;
        public static final int colorTranslucent7 = 0x7f06003b;
        public static final int commonTextColor = 0x7f06003c;
        public static final int lightTextColor = 0x7f06007b;
        public static final int purple_200 = 0x7f0600ec;
        public static final int purple_500 = 0x7f0600ed;
        public static final int purple_700 = 0x7f0600ee;
        public static final int teal_200 = 0x7f0600fe;
        public static final int teal_700 = 0x7f0600ff;
        public static final int white = 0x7f060108;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_arrow_back_black = 0x7f0800d2;
        public static final int ic_launcher_background = 0x7f0800e6;
        public static final int ic_launcher_foreground = 0x7f0800e7;
        public static final int ic_web_main_frame_error = 0x7f080103;

        private drawable() {
        }
    }

    public static final class id_2 {
        public static final int app_title = 0x7f0a0061;
        public static final int clLoading = 0x7f0a0090;
        public static final int flFragmentContainer = 0x7f0a011e;
        public static final int gLine = 0x7f0a0128;
        public static final int ib_App_Title_Left = 0x7f0a0145;
        public static final int ivError = 0x7f0a015a;
        public static final int pbLoading = 0x7f0a01d8;
        public static final int refreshLayout = 0x7f0a01ed;
        public static final int textView = 0x7f0a0257;
        public static final int tvError = 0x7f0a028a;
        public static final int tvRefresh = 0x7f0a02a1;
        public static final int tv_App_Title = 0x7f0a02b5;

        private id_2() {
        }
    }

    public static final class layout {
        public static final int activity_app_link_entry = 0x7f0d001c;
        public static final int activity_base_web = 0x7f0d001d;
        public static final int activity_page_not_found = 0x7f0d0029;
        public static final int dialog_loading = 0x7f0d0048;
        public static final int layout_common_title = 0x7f0d0068;
        public static final int layout_web_main_frame_error_view = 0x7f0d0070;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_round = 0x7f0e0001;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f100036;
        public static final int be_kicked_out = 0x7f100038;
        public static final int click_to_refresh = 0x7f100041;
        public static final int loading = 0x7f10007f;
        public static final int page_not_found = 0x7f1000b2;
        public static final int token_out_of_date = 0x7f1000c3;
        public static final int unknown_page = 0x7f1000c4;
        public static final int web_view_error_description = 0x7f1000c5;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_App = 0x7f1101ab;
        public static final int Theme_Transparent = 0x7f1101fa;

        private style() {
        }
    }

    private R() {
    }
}
