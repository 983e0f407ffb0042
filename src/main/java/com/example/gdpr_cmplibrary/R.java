package com.example.gdpr_cmplibrary;

public final class R {

    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int exampleColor = 2130968927;
        public static final int exampleDimension = 2130968928;
        public static final int exampleDrawable = 2130968929;
        public static final int exampleString = 2130968930;
    }

    public static final class id {
        private id() {
        }

        public static final int AcceptAll = 2131361793;
        public static final int Cancel = 2131361797;
        public static final int MsgBody = 2131361801;
        public static final int RejectAll = 2131361803;
        public static final int ShowOptions = 2131361809;
        public static final int Title = 2131361812;
        public static final int native_message = 2131362136;
    }

    public static final class layout {
        private layout() {
        }

        public static final int sample_native_message = 2131558590;
    }

    public static final class raw {
        private raw() {
        }

        public static final int js_receiver = 2131886080;
    }

    public static final class string {
        private string() {
        }

        public static final int MsgBody = 2131951616;
        public static final int app_name = 2131951651;
        public static final int hello_stranger = 2131951737;
        public static final int i_agree = 2131951741;
        public static final int reject_all = 2131951835;
        public static final int show_opitions = 2131951845;
        public static final int welcome_abord = 2131951865;
        public static final int x = 2131951866;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] NativeMessage = {2130968927, 2130968928, 2130968929, 2130968930};
        public static final int NativeMessage_exampleColor = 0;
        public static final int NativeMessage_exampleDimension = 1;
        public static final int NativeMessage_exampleDrawable = 2;
        public static final int NativeMessage_exampleString = 3;
    }
}
