/*
 * Builds every endpoint and page address by joining paths onto HTTP, most of them through the APP
 * prefix.
 */
package com.wangjie.dada;

public class Urls {

    /**
     * HTTP, APP and INDEX are not final. The final URLs below are computed once at class
     * initialization, so reassigning HTTP later leaves them unchanged.
     */
    public static String HTTP = "https://service.example/";


    public static String APP = HTTP + "html17/app_native/";
    public static String INDEX = HTTP + "html17/app/home.html";

    /**
     * LOGIN and USERINFO point under the api path; every other final field ends in an .html page.
     */
    public static final String LOGIN = HTTP + "api7817/ucenter/lovers/loginPro";  //登录
    public static final String USERINFO = HTTP + "api7817/ucenter/lovers/getForMe"; //用户详情

    public static final String WEBLOGIN = APP + "login.html";


    public static final String SHAREAPP = APP + "me/share_app.html";//分享
    /**
     * APPLY and CARD sit under the mobilePage path directly below HTTP, not under APP.
     */
    public static final String APPLY = HTTP + "html17/mobilePage/me/withdrawal00.html";
    public static final String WITHDRAWAL = APP + "me/withdrawal.html";
    public static final String SHARE = APP + "me/share.html";
    public static final String REPAYMENT = APP + "me/setBankCard.html";
    public static final String MEMBER = APP + "me/a_my-new-people.html";//会员
    public static final String WITHDRAWAL_VIP = APP + "me/withdrawal_vip.html";
    public static final String SETBANKCARD = APP + "me/setBankCard.html";//银行卡
    public static final String WITHDRAWALRECORD = APP + "me/withdrawalRecord.html";
    public static final String A_BALANCE = APP + "me/a_balance.html";//余额
    public static final String TEAM = APP + "me/team.html";//群组
    public static final String WITHDRAWAL_CASH = APP + "me/withdrawal_Cash.html";//提现


    public static final String SET = APP + "me/set.html";//设置
    public static final String CARD = HTTP + "html17/mobilePage/me/theGod.html";//卡片
    public static final String UPDATE = APP + "me/setGX.html";//更新
    public static final String ABOUT_US = APP + "me/about_us.html";//关于我们
    public static final String BINDING = APP + "binding.html";//绑定
}
