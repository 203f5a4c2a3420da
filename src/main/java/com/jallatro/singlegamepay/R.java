package com.jallatro.singlegamepay;

public final class R {
    public static final class attr {
    }

    public static final class drawable {
        public static final int egame_blue_button_normal = 2130837504;
        public static final int egame_blue_button_press = 2130837505;
        public static final int egame_close_button_normal = 2130837506;
        public static final int egame_close_button_press = 2130837507;
        public static final int egame_fee_btn_close_selector = 2130837508;
        public static final int egame_fee_btn_selector = 2130837509;
        public static final int egame_icon_arrow = 2130837510;
        public static final int egame_logo_icon = 2130837511;
        public static final int pop_up_box_bg = 2130837512;
    }

    public static final class id {
        public static final int close = 2130968589;
        public static final int footer = 2130968588;
        public static final int line = 2130968587;
        public static final int one_btn = 2130968590;
        public static final int one_btn1 = 2130968582;
        public static final int one_btn2 = 2130968583;
        public static final int one_layout = 2130968577;
        public static final int one_text1 = 2130968578;
        public static final int one_text2 = 2130968579;
        public static final int one_text3 = 2130968580;
        public static final int one_text4 = 2130968581;
        public static final int three_btn = 2130968597;
        public static final int three_layout = 2130968595;
        public static final int three_text = 2130968596;
        public static final int title = 2130968576;
        public static final int two_btn = 2130968586;
        public static final int two_btn1 = 2130968593;
        public static final int two_btn2 = 2130968594;
        public static final int two_layout = 2130968584;
        public static final int two_text = 2130968585;
        public static final int two_text1 = 2130968591;
        public static final int two_text2 = 2130968592;
    }

    public static final class layout {
        public static final int egame_fee_one_confirm_layout = 2130903040;
        public static final int egame_fee_two_confirm_layout = 2130903041;
    }
}
