package com.braletro.hilo;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int animatecard=0x7f040000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int button_high=0x7f020002;
        public static final int button_low=0x7f020003;
        public static final int c10c=0x7f020004;
        public static final int c10d=0x7f020005;
        public static final int c10h=0x7f020006;
        public static final int c10s=0x7f020007;
        public static final int c2c=0x7f020008;
        public static final int c2d=0x7f020009;
        public static final int c2h=0x7f02000a;
        public static final int c2s=0x7f02000b;
        public static final int c3c=0x7f02000c;
        public static final int c3d=0x7f02000d;
        public static final int c3h=0x7f02000e;
        public static final int c3s=0x7f02000f;
        public static final int c4c=0x7f020010;
        public static final int c4d=0x7f020011;
        public static final int c4h=0x7f020012;
        public static final int c4s=0x7f020013;
        public static final int c5c=0x7f020014;
        public static final int c5d=0x7f020015;
        public static final int c5h=0x7f020016;
        public static final int c5s=0x7f020017;
        public static final int c6c=0x7f020018;
        public static final int c6d=0x7f020019;
        public static final int c6h=0x7f02001a;
        public static final int c6s=0x7f02001b;
        public static final int c7c=0x7f02001c;
        public static final int c7d=0x7f02001d;
        public static final int c7h=0x7f02001e;
        public static final int c7s=0x7f02001f;
        public static final int c8c=0x7f020020;
        public static final int c8d=0x7f020021;
        public static final int c8h=0x7f020022;
        public static final int c8s=0x7f020023;
        public static final int c9c=0x7f020024;
        public static final int c9d=0x7f020025;
        public static final int c9h=0x7f020026;
        public static final int c9s=0x7f020027;
        public static final int cac=0x7f020028;
        public static final int cad=0x7f020029;
        public static final int cah=0x7f02002a;
        public static final int cas=0x7f02002b;
        public static final int cjc=0x7f02002c;
        public static final int cjd=0x7f02002d;
        public static final int cjh=0x7f02002e;
        public static final int cjs=0x7f02002f;
        public static final int ckc=0x7f020030;
        public static final int ckd=0x7f020031;
        public static final int ckh=0x7f020032;
        public static final int cks=0x7f020033;
        public static final int cqc=0x7f020034;
        public static final int cqd=0x7f020035;
        public static final int cqh=0x7f020036;
        public static final int cqs=0x7f020037;
        public static final int ic_launcher=0x7f020038;
        public static final int ic_menu_star=0x7f020039;
        public static final int music_off=0x7f02003a;
        public static final int music_on=0x7f02003b;
        public static final int music_toggle=0x7f02003c;
    }
    public static final class id {
        public static final int action_help=0x7f09001f;
        public static final int action_highscores=0x7f090020;
        public static final int btnAllIn=0x7f090018;
        public static final int btnBack=0x7f090008;
        public static final int btnBet=0x7f090017;
        public static final int btnCancel=0x7f090001;
        public static final int btnCancelBig=0x7f090004;
        public static final int btnExit=0x7f090009;
        public static final int btnGiveUp=0x7f090016;
        public static final int btnHigh=0x7f090012;
        public static final int btnLow=0x7f090014;
        public static final int btnPlace=0x7f090002;
        public static final int btnPlaceBig=0x7f090005;
        public static final int etBetBig=0x7f090003;
        public static final int ivCard=0x7f090013;
        public static final int numberPicker1=0x7f090000;
        public static final int toggleMusic=0x7f09001d;
        public static final int tsResult=0x7f090015;
        public static final int tvBank=0x7f090019;
        public static final int tvBankVal=0x7f09001a;
        public static final int tvCardsLeft=0x7f09000c;
        public static final int tvCardsLeftVal=0x7f09000d;
        public static final int tvCurrentBet=0x7f09001b;
        public static final int tvCurrentBetVal=0x7f09001c;
        public static final int tvHighscores=0x7f090007;
        public static final int tvStreak=0x7f09000e;
        public static final int tvStreakVal=0x7f09000f;
        public static final int tvTitle=0x7f090006;
        public static final int tvToggleMusic=0x7f09001e;
        public static final int tvTotalGuess=0x7f090010;
        public static final int tvTotalGuessVal=0x7f090011;
        public static final int tvTurn=0x7f09000a;
        public static final int tvTurnVal=0x7f09000b;
    }
    public static final class layout {
        public static final int dialog_bet=0x7f030000;
        public static final int dialog_bet_big=0x7f030001;
        public static final int highscores_layout=0x7f030002;
        public static final int main_layout=0x7f030003;
    }
    public static final class menu {
        public static final int main_activity_actions=0x7f080000;
    }
    public static final class raw {
        public static final int bgmusic=0x7f050000;
        public static final int cardslide1=0x7f050001;
        public static final int cardslide2=0x7f050002;
        public static final int cardslide3=0x7f050003;
        public static final int cardslide4=0x7f050004;
        public static final int cardslide5=0x7f050005;
        public static final int cardslide6=0x7f050006;
        public static final int cardslide7=0x7f050007;
        public static final int cardslide8=0x7f050008;
        public static final int cardslide9=0x7f050009;
        public static final int gameover=0x7f05000a;
        public static final int shuffle1=0x7f05000b;
        public static final int shuffle2=0x7f05000c;
        public static final int shuffle3=0x7f05000d;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
