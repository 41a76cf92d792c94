package com.quadevo;

/**
 * Auto-generated resource class
 */
public final class R {
    private R() {}

    public static final class anim {
        public static int blink = 0x7f01000c;

        private anim() {}
    }

    public static final class color {
        public static int black = 0x7f050021;
        public static int purple_200 = 0x7f050304;
        public static int purple_500 = 0x7f050305;
        public static int purple_700 = 0x7f050306;
        public static int teal_200 = 0x7f050313;
        public static int teal_700 = 0x7f050314;
        public static int warning_red = 0x7f050317;
        public static int warning_yellow = 0x7f050318;
        public static int white = 0x7f050319;

        private color() {}
    }

    public static final class drawable {
        public static int ai_card_background = 0x7f07007a;
        public static int alternative_card_background = 0x7f07007b;
        public static int ic_launcher_background = 0x7f0700aa;
        public static int ic_launcher_foreground = 0x7f0700ab;
        public static int logo = 0x7f0700b7;
        public static int random_card_background = 0x7f070100;

        private drawable() {}
    }

    public static final class id {
        public static int aiAnalysis = 0x7f080049;
        public static int aiConfidence = 0x7f08004a;
        public static int aiSuggestedNumbers = 0x7f08004b;
        public static int btnAnalyzeAI = 0x7f08006c;
        public static int btnCaixa = 0x7f08006d;
        public static int btnCopyAI = 0x7f08006e;
        public static int btnCopyRandom = 0x7f08006f;
        public static int btnDiaDeSorte = 0x7f080070;
        public static int btnDuplaSena = 0x7f080071;
        public static int btnFederal = 0x7f080072;
        public static int btnGerar = 0x7f080073;
        public static int btnLoto = 0x7f080074;
        public static int btnLotoMania = 0x7f080075;
        public static int btnMaisMillionaria = 0x7f080076;
        public static int btnMega = 0x7f080077;
        public static int btnQuina = 0x7f080078;
        public static int btnSuperSete = 0x7f080079;
        public static int btnTime = 0x7f08007a;
        public static int historyResults = 0x7f0800ec;
        public static int loading = 0x7f08010d;
        public static int resultado = 0x7f080185;
        public static int titulo = 0x7f0801ec;

        private id() {}
    }

    public static final class layout {
        public static int activity_game = 0x7f0b001c;
        public static int activity_main = 0x7f0b001d;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_foreground = 0x7f0d0001;
        public static int ic_launcher_round = 0x7f0d0002;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f10001e;
        public static int btn_loto = 0x7f100026;
        public static int btn_lotomania = 0x7f100027;
        public static int btn_mega = 0x7f100028;
        public static int btn_quina = 0x7f100029;
        public static int btn_timemania = 0x7f10002a;
        public static int gcm_defaultSenderId = 0x7f100051;
        public static int google_api_key = 0x7f100052;
        public static int google_app_id = 0x7f100053;
        public static int google_crash_reporting_api_key = 0x7f100054;
        public static int google_storage_bucket = 0x7f100055;
        public static int project_id = 0x7f1000cf;

        private string() {}
    }

    public static final class style {
        public static int Theme_QuadeVo = 0x7f110228;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
        public static int network_security_config = 0x7f130004;

        private xml() {}
    }
}
