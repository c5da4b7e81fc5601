package cn.dallatra.vmat;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black=0x7f050021;

    public static final int blue=0x7f050022;

    public static final int white=0x7f05024e;
  }

  public static final class dimen {
    private dimen() {}

    public static final int toolbar_height_nobar=0x7f06023f;
  }

  public static final class drawable {
    private drawable() {}

    public static final int app_rotation=0x7f070055;

    public static final int common_dialog_bg=0x7f070060;

    public static final int config_edit_bg=0x7f070061;

    public static final int home_date_bg=0x7f070067;

    public static final int home_date_bg_select=0x7f070068;

    public static final int lib_base_toast_bg=0x7f070072;

    public static final int lib_base_toast_bg_debug=0x7f070073;

    public static final int login_btn_bg=0x7f070074;

    public static final int login_edit_bg=0x7f070075;

    public static final int tab_icon_home=0x7f07009f;

    public static final int tab_icon_mine=0x7f0700a0;
  }

  public static final class id {
    private id() {}

    public static final int circle=0x7f080075;

    public static final int etPassword=0x7f0800b3;

    public static final int etSamplingInterval=0x7f0800b4;

    public static final int etSamplingTimes=0x7f0800b5;

    public static final int etSerialNo=0x7f0800b6;

    public static final int etUser=0x7f0800b7;

    public static final int frame=0x7f0800c6;

    public static final int ivAdd=0x7f0800e9;

    public static final int ivDiagnoseType=0x7f0800ea;

    public static final int ivDiagnoseType2=0x7f0800eb;

    public static final int ivHead=0x7f0800ec;

    public static final int ivLoading=0x7f0800ed;

    public static final int ivSelect=0x7f0800ee;

    public static final int leftCircle=0x7f0800f4;

    public static final int llCenter=0x7f0800fc;

    public static final int llEmpty=0x7f0800fd;

    public static final int llExit=0x7f0800fe;

    public static final int llLast=0x7f0800ff;

    public static final int llLink=0x7f080100;

    public static final int llLogout=0x7f080101;

    public static final int llRight=0x7f080102;

    public static final int llSamplingInterval=0x7f080103;

    public static final int llSamplingTimes=0x7f080104;

    public static final int llSetting=0x7f080105;

    public static final int llXc=0x7f080106;

    public static final int nav=0x7f08013f;

    public static final int nav_home=0x7f080140;

    public static final int nav_mine=0x7f080141;

    public static final int progress=0x7f080168;

    public static final int rbCq=0x7f08016d;

    public static final int rbXc=0x7f08016e;

    public static final int recyclerView=0x7f080170;

    public static final int refreshLayout=0x7f080171;

    public static final int rgDiagnoseType=0x7f080173;

    public static final int rightCircle=0x7f080175;

    public static final int spLocation1=0x7f0801a1;

    public static final int spLocation2=0x7f0801a2;

    public static final int spLocation3=0x7f0801a3;

    public static final int spLocation4=0x7f0801a4;

    public static final int spSamplingFrequency=0x7f0801a5;

    public static final int spSamplingLength=0x7f0801a6;

    public static final int spSite=0x7f0801a7;

    public static final int tabs=0x7f0801c0;

    public static final int toolbar_back=0x7f0801e7;

    public static final int toolbar_right=0x7f0801e8;

    public static final int toolbar_title=0x7f0801e9;

    public static final int tvCancel=0x7f0801f5;

    public static final int tvChannel=0x7f0801f6;

    public static final int tvConfirm=0x7f0801f7;

    public static final int tvCq=0x7f0801f8;

    public static final int tvDate=0x7f0801f9;

    public static final int tvDay=0x7f0801fa;

    public static final int tvDepartment=0x7f0801fb;

    public static final int tvDeviceNo=0x7f0801fc;

    public static final int tvDiagnoseType=0x7f0801fd;

    public static final int tvDiagnoseType2=0x7f0801fe;

    public static final int tvGerm=0x7f0801ff;

    public static final int tvLastReportTimestamp=0x7f080200;

    public static final int tvLastReportTimestamp2=0x7f080201;

    public static final int tvLink=0x7f080202;

    public static final int tvLogin=0x7f080203;

    public static final int tvMessage=0x7f080204;

    public static final int tvModel=0x7f080205;

    public static final int tvMonth=0x7f080206;

    public static final int tvName=0x7f080207;

    public static final int tvNext=0x7f080208;

    public static final int tvNo=0x7f080209;

    public static final int tvSearch=0x7f08020a;

    public static final int tvSerial=0x7f08020b;

    public static final int tvState=0x7f08020c;

    public static final int tvTime=0x7f08020d;

    public static final int tvTimes=0x7f08020e;

    public static final int tvType=0x7f08020f;

    public static final int tvVersion=0x7f080210;

    public static final int tvVrms=0x7f080211;

    public static final int vGerm=0x7f080217;

    public static final int vVrms=0x7f080218;

    public static final int viewPager=0x7f08021a;
  }

  public static final class layout {
    private layout() {}

    public static final int app_login_activity=0x7f0b001c;

    public static final int app_main_activty=0x7f0b001d;

    public static final int common_dialog=0x7f0b001e;

    public static final int common_dialog_first=0x7f0b001f;

    public static final int common_loading=0x7f0b0020;

    public static final int common_view_toast=0x7f0b0021;

    public static final int config_activty=0x7f0b0022;

    public static final int config_adapter_compressor=0x7f0b0023;

    public static final int config_adapter_device=0x7f0b0024;

    public static final int config_step1_fragment=0x7f0b0025;

    public static final int config_step2_fragment=0x7f0b0026;

    public static final int config_step3_fragment=0x7f0b0027;

    public static final int config_step4_fragment=0x7f0b0028;

    public static final int home_adapter_channel=0x7f0b0039;

    public static final int home_adapter_compressor=0x7f0b003a;

    public static final int home_adapter_date=0x7f0b003b;

    public static final int home_adapter_spinner=0x7f0b003c;

    public static final int home_adapter_time=0x7f0b003d;

    public static final int home_diagnose_activity=0x7f0b003e;

    public static final int home_fragment=0x7f0b003f;

    public static final int user_collect_activity=0x7f0b0087;

    public static final int user_history_activity=0x7f0b0088;

    public static final int user_mine_fragment=0x7f0b0089;

    public static final int user_setting_activity=0x7f0b008a;
  }

  public static final class menu {
    private menu() {}

    public static final int tabs=0x7f0c0002;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int config_bg=0x7f0d0000;

    public static final int config_icon_select=0x7f0d0001;

    public static final int config_img_compressor=0x7f0d0002;

    public static final int config_img_device=0x7f0d0003;

    public static final int home_btn_add=0x7f0d0004;

    public static final int home_diagnose_bg=0x7f0d0005;

    public static final int home_icon_cq=0x7f0d0006;

    public static final int home_icon_cq_grey=0x7f0d0007;

    public static final int home_icon_cq_white=0x7f0d0008;

    public static final int home_icon_xc=0x7f0d0009;

    public static final int home_icon_xc_grey=0x7f0d000a;

    public static final int home_icon_xc_white=0x7f0d000b;

    public static final int home_img_compressor=0x7f0d000c;

    public static final int home_img_device=0x7f0d000d;

    public static final int loading_android_00000=0x7f0d000e;

    public static final int loading_android_00001=0x7f0d000f;

    public static final int loading_android_00002=0x7f0d0010;

    public static final int loading_android_00003=0x7f0d0011;

    public static final int loading_android_00004=0x7f0d0012;

    public static final int loading_android_00005=0x7f0d0013;

    public static final int loading_android_00006=0x7f0d0014;

    public static final int loading_android_00007=0x7f0d0015;

    public static final int loading_android_00008=0x7f0d0016;

    public static final int loading_android_00009=0x7f0d0017;

    public static final int loading_android_00010=0x7f0d0018;

    public static final int loading_android_00011=0x7f0d0019;

    public static final int loading_android_00012=0x7f0d001a;

    public static final int loading_android_00013=0x7f0d001b;

    public static final int loading_android_00014=0x7f0d001c;

    public static final int loading_android_00015=0x7f0d001d;

    public static final int loading_android_00016=0x7f0d001e;

    public static final int loading_android_00017=0x7f0d001f;

    public static final int loading_android_00018=0x7f0d0020;

    public static final int loading_android_00019=0x7f0d0021;

    public static final int login_bg=0x7f0d0022;

    public static final int login_icon_password=0x7f0d0023;

    public static final int login_icon_user=0x7f0d0024;

    public static final int login_img=0x7f0d0025;

    public static final int login_logo=0x7f0d0026;

    public static final int logo=0x7f0d0027;

    public static final int mine_arrow=0x7f0d0028;

    public static final int mine_bg=0x7f0d0029;

    public static final int mine_icon_collect=0x7f0d002a;

    public static final int mine_icon_default=0x7f0d002b;

    public static final int mine_icon_exit=0x7f0d002c;

    public static final int mine_icon_history=0x7f0d002d;

    public static final int mine_icon_setting=0x7f0d002e;

    public static final int tab_home=0x7f0d002f;

    public static final int tab_home_p=0x7f0d0030;

    public static final int tab_mine=0x7f0d0031;

    public static final int tab_mine_p=0x7f0d0032;

    public static final int toolbar_add=0x7f0d0033;

    public static final int toolbar_icon_back=0x7f0d0034;

    public static final int toolbar_icon_white=0x7f0d0035;
  }

  public static final class string {
    private string() {}

    public static final int app_name=0x7f0f001c;
  }

  public static final class style {
    private style() {}

    public static final int App_StartTheme=0x7f100008;

    public static final int Theme_Vmat_android_app=0x7f10023e;

    public static final int toolbar=0x7f1003fc;

    public static final int toolbar_back=0x7f1003fd;

    public static final int toolbar_item=0x7f1003fe;

    public static final int toolbar_right=0x7f1003ff;

    public static final int toolbar_title=0x7f100400;
  }
}
