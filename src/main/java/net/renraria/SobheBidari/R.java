package net.renraria.SobheBidari;

public final class R {
    public static final class array {
        public static final int FontNames=0x7f070000;
        public static final int FontSizeNum=0x7f070001;
        public static final int first_list=0x7f070002;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int gray=0x7f050002;
        public static final int red_title=0x7f050001;
        public static final int white=0x7f050000;
    }
    public static final class drawable {
        public static final int arm2=0x7f020000;
        public static final int farsiquestion=0x7f020001;
        public static final int ic_menu_preferences=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int list_back=0x7f020004;
        public static final int myshape=0x7f020005;
        public static final int myshapetable=0x7f020006;
        public static final int splash=0x7f020007;
    }
    public static final class id {
        public static final int AbsoluteLayout01=0x7f090015;
        public static final int Button0000=0x7f090012;
        public static final int Button01=0x7f090011;
        public static final int Button02=0x7f090013;
        public static final int EditText1=0x7f090010;
        public static final int LinearLayout1=0x7f09000a;
        public static final int TextView01=0x7f090016;
        public static final int getpagenumber=0x7f09000e;
        public static final int imageView1=0x7f09000b;
        public static final int item=0x7f090017;
        public static final int linearLayout1=0x7f090009;
        public static final int linearLayout10=0x7f090004;
        public static final int linearLayout2=0x7f090000;
        public static final int linearLayout3=0x7f090008;
        public static final int linearLayout4=0x7f090002;
        public static final int linearLayout5=0x7f090005;
        public static final int linearLayout6=0x7f090007;
        public static final int linearLayout7=0x7f090001;
        public static final int listView1=0x7f090014;
        public static final int scrollView1=0x7f090003;
        public static final int textView1=0x7f090006;
        public static final int textq1=0x7f09000c;
        public static final int textq2=0x7f09000d;
        public static final int textview1=0x7f09000f;
    }
    public static final class layout {
        public static final int explain=0x7f030000;
        public static final int farsi_setting=0x7f030001;
        public static final int getword=0x7f030002;
        public static final int main=0x7f030003;
        public static final int sideitem=0x7f030004;
        public static final int splash=0x7f030005;
        public static final int text=0x7f030006;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int databaseVersion=0x7f060002;
        public static final int select=0x7f060001;
    }
    public static final class style {
        public static final int MyTheme=0x7f080000;
        public static final int button_style=0x7f08000a;
        public static final int linearlayout_style=0x7f080002;
        public static final int linearlayout_style_footer=0x7f080004;
        public static final int linearlayout_style_free=0x7f080001;
        public static final int linearlayout_style_logo=0x7f080003;
        public static final int listview_style=0x7f080009;
        public static final int textview_style_content=0x7f080006;
        public static final int textview_style_list=0x7f080007;
        public static final int textview_style_table=0x7f080008;
        public static final int textview_style_title=0x7f080005;
    }
    public static final class xml {
        public static final int setting=0x7f040000;
    }
}
