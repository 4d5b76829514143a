/*
 * Builds the full addresses of the app's web pages by joining host strings from a DoMainManager to
 * fixed page paths. The constructor keeps the manager and immediately runs init, which
 * concatenates the current host values into public mutable String fields. Those fields are
 * snapshots and change only when init runs again. Four host fields are used: Static_WEB_HOST,
 * WEB_HOST, UnEncrypt_HOST and H5_HOST.
 */
package com.velrilix.xunban.net;

public class H5 {
    /**
     * Read only inside init. A null manager makes init throw NullPointerException on its first
     * host read.
     */
    private DoMainManager mDoMain;
    public String HelpUrl;
    public String UserAgreement;
    public String PrivacyPolicy;
    public String PermissionSettingsUrl;
    public String WithdrawalsRecord;
    public String FeeSet;
    public String MyInCome;
    public String Happy;
    public String InviteFriendsWebUrl;
    public String PayRuleUrl;
    public String VipRuleUrl;
    public String LoveStory;
    public String ShareUrl;
    public String FlowPoints;
    public String FlowPointsInfo;
    public String Broker;
    public String PosinRule;
    public String DatingCheatsUrl;
    public String AffectionList;
    public String TV;
    public String Activity;
    public String Leave;
    public String LuckGiftExplain;
    public String FreezeRecords; // 冻结记录
    public String EarningsRecord; // 仙豆收益记录
    public String BilkUrl_WOMAN;
    public H5(DoMainManager self) {
        mDoMain = self;
        init();
    }

    /**
     * Paths are appended with no separator, so each host must end in '/'. If H5_HOST held the
     * value of UrlConstant.ReleaseHost.H5_HOST, FeeSet would be that host followed by
     * common/chargingSetUp/index.html.
     */
    public void init(){
        HelpUrl = mDoMain.Static_WEB_HOST+"common/helpHuan/help.html";
        UserAgreement = mDoMain.Static_WEB_HOST+"common/agreementHuan/agreement.html";
        PrivacyPolicy = mDoMain.Static_WEB_HOST+"common/privacyHuan/privacy.html";
        PermissionSettingsUrl = mDoMain.Static_WEB_HOST+"common/guideHuan/index.html";
        DatingCheatsUrl = mDoMain.Static_WEB_HOST+"common/friendsSecret/friendsSecret.html";
        InviteFriendsWebUrl= mDoMain.WEB_HOST+"common/inviteHuan/invite.html";
        PayRuleUrl= mDoMain.WEB_HOST+"common/rechargeAgreement/index.html";
        LoveStory= mDoMain.WEB_HOST+"common/loveStory/index.html";
        VipRuleUrl= mDoMain.WEB_HOST+"common/accretion/index.html";
        FlowPoints= mDoMain.WEB_HOST+"common/traffic/traffic.html";
        FlowPointsInfo= mDoMain.WEB_HOST+"common/traffic/deTraffic.html";
        ShareUrl= mDoMain.WEB_HOST+"common/shareHuan/index.html";
        // Ends in an open userId= query parameter, so the caller appends the id. Used as it
        // stands, the page receives an empty userId.
        Broker= mDoMain.WEB_HOST+"common/agent/agent.html?userId=";
        AffectionList=mDoMain.WEB_HOST+"common/ranking/ranking.html";
        TV=mDoMain.Static_WEB_HOST+"common/upTvHuan/upTv.html";
        Activity = mDoMain.UnEncrypt_HOST+"activity/pages/videoKeepLooking.html";
        Leave = mDoMain.UnEncrypt_HOST+"guest/index.html";

        EarningsRecord = mDoMain.H5_HOST+"common/integralExchange/profit.html";
        FreezeRecords = mDoMain.H5_HOST+"common/integralExchange/frozen.html";
        WithdrawalsRecord = mDoMain.H5_HOST+"common/integralExchange/cashOut.html";
        FeeSet = mDoMain.H5_HOST+"common/chargingSetUp/index.html";
        MyInCome = mDoMain.H5_HOST+"common/myProfit/index.html";
        Happy = mDoMain.H5_HOST+"common/happyRate/index.html";
        PosinRule = mDoMain.H5_HOST+"common/integralExchange/integralExplain.html"; // 扣分规则
        LuckGiftExplain = mDoMain.H5_HOST+"common/luckyGiftExplain/index.html"; // 运势礼物
    }

}
