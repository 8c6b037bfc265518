package com.jalnedex;

public final class R {
    public static final class xml {
        public static final int file_paths = 2131034112;
    }
    public static final class string {
        public static final int app_name = 2130968576;
    }

    public static final class mipmap {
        public static final int ad = 2130903040;
        public static final int ad_log = 2130903041;
        public static final int ad_min = 2130903042;
        public static final int ad_plane = 2130903043;
        public static final int ad_web = 2130903044;
        public static final int black = 2130903045;
        public static final int close = 2130903046;
        public static final int download = 2130903047;
        public static final int ic_launcher = 2130903048;
        public static final int look = 2130903049;
        public static final int write = 2130903050;
        public static final int jalnedex = 2130903051;
        public static final int yifengh = 2130903052;
    }

    public static final class layout {
        public static final int splash_layout=0x7f020000;
    }

    public static final class id {
        public static final int splashBg=0x7f010000;
        public static final int splash_ad_container=0x7f010001;
        public static final int your_content=0x7f010002;
    }
}
