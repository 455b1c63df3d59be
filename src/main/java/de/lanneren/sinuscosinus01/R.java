package de.lanneren.sinuscosinus01;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f030000;
        public static final int activity_vertical_margin=0x7f030001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int menueOptionCosinus=0x7f050005;
        public static final int menueOptionRef=0x7f050006;
        public static final int menueOptionSinus=0x7f050004;
        public static final int setAmplitude=0x7f050001;
        public static final int setDeltaX=0x7f050003;
        public static final int setDeltaY=0x7f050002;
        public static final int setPeriode=0x7f050000;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int menueitemCosinus=0x7f040002;
        public static final int menueitemReference=0x7f040003;
        public static final int menueitemSinus=0x7f040001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
