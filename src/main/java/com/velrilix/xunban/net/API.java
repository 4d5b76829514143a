/*
 * Holds the app's server addresses as public static final strings in one class with no methods or
 * state. Most values are relative endpoint paths with no scheme and no leading slash, grouped by
 * feature such as login, user profile, live room, payment, life records, tasks, guardians, prize
 * draws and teenager mode. A few are absolute http or https addresses, and one block holds page
 * paths that begin with '/'. The two default-avatar paths are the only values computed when the
 * class loads, by calling AppCode.get().
 */
package com.velrilix.xunban.net;

import com.velrilix.xunban.utils.AppCode;

/**
 * Every field is public, static and final, so callers read API.NAME directly and no value can be
 * reassigned at run time; the class keeps no instance state.
 */
public class API {

    /**
     * Absolute base addresses ending in '/', so a file name is appended with no separator: IMG +
     * "a.png" ends in liaobei/gift/a.png. They already carry scheme and host and need no base in
     * front, unlike the relative paths that follow.
     */
    public static final String IMG = "http://cos.host.example/liaobei/gift/";
    public static final String ActivityIconUrl = "http://cos.host.example/activity/";
    /**
     * Ends in '/' like the two above, but uses https where they use http.
     */
    public static final String IPINFO = "https://iploc.ipservice.example/";
    public static final String MSG = "message/messageAPI";

    /**
     * From here on, values without a scheme are relative paths with no leading slash. They become
     * request addresses only once a base ending in '/' is put in front:
     * UrlConstant.ReleaseHost.MAIN_HOST + SEND_SMS ends in xunban/login/sendSMS. Each value must
     * match its server route exactly, including case and spelling, so keep it as written.
     */
    public static final String SEND_SMS = "login/sendSMS";
    public static final String LOGIN = "login/login";
    public static final String LoginOut = "login/loginout";
    public static final String CANCEL_LOGOUT = "login/cancelLoginOut"; //撤销注销

    /**
     * The fee routes are split: this refresh and FeeConfig sit under general/fee/, while
     * UPDATE_USER_FEE and SetFeeCoign sit under user/.
     */
    public static final String RefreshFeeByUser = "general/fee/refreshFeeByUserId";

    public static final String UPDATE_USER_LOGIN_INFO = "user/updateUserLoginInfo";
    public static final String MY_DETAIL_INFO = "user/getSelfDetailInfo";
    public static final String UPDATE_USER_DETAIL_INFO = "user/updateUserDetailInfo";
    public static final  String OTHER_DETAIL_INFO = "user/getOtherDetailInfo";

    public static final String FEEDBACK = "user/feedback";

    /**
     * A different route from USER_COMMON_INFO: this one ends in getOtherCommonInfo, that one in
     * getUserCommonInfo.
     */
    public static final String USERConfig= "user/getOtherCommonInfo";

    /**
     * Live-room routes are spread through the class rather than grouped together. They share the
     * liveRoom/ prefix, as in REQUEST_LIVE_PUSHER, EnterOrQuiteRoom, EndLive and
     * LiveRoomHeartbeat.
     */
    public static final String REQUEST_LIVE_ROOM_LIST = "liveRoom/queryEntertainmentPage"; //获取直播列表
    public static final String PUSH_TO_LIST = "guardian/onRanking"; //   直推榜榜
    public static final String DYNAMIC_COMMENT_LIST = "lifeRecord/getLifeRecordReply";
    public static final String DYNAMIC_COMMENT_SAVE = "lifeRecord/saveLifeRecordReply";
    public static final String DYNAMIC_COMMENT_REPLAY_SAVE = "lifeRecord/saveAtLifeRecordReply";
    public static final String DYNAMIC_COMMENT_DELETE = "lifeRecord/deleteLifeRecordReply";
    /**
     * Holds the same value as getDynamicDetail, so both names reach one route. Editing either
     * value alone splits them.
     */
    public static final String DYNAMIC_PERSONAL_LIST = "lifeRecord/getPersonalLifeRecord"; //获取个人动态列表
    public static final String DYNAMIC_LIKE = "lifeRecord/saveLifeRecordPraise"; //动态点赞

    public static final String REQUEST_LIVE_PUSHER = "liveRoom/openLive"; //开启直播
    public static final String EnterOrQuiteRoom = "liveRoom/inOrOut"; //进入或退出直播间
    public static final String BOUND_BANK_CARD = "cowry/boundBankCardV1"; // 添加/修改绑定银行卡信息
    public static final String GET_ACCOUNT_INFO = "cowry/getBankCardInfo"; //获取已设置绑卡信息
    public static final String USER_TAGS = "config/userInfoConfig";
    public static final String GetVideoConfig = "message/getVideoTagConfig";
    public static final String CheckInvitationGift = "general/giftInvitationRecord/checkInvitationGift";
    public static final String AddInvataGiftRecord = "general/giftInvitationRecord/addGiftInvitationRecord";
    public static final String PayChannel = "config/chargeChannel";
    /**
     * The two plain order paths differ (getAliPayAPPOrder and getWXAPPOrder). Both _SHANDE
     * variants hold the identical value pay/sandpay/apply, so comparing the path string cannot
     * tell those two apart.
     */
    public static final String ALIAPP_ORDER = "pay/getAliPayAPPOrder";
    public static final String ALIAPP_ORDER_SHANDE = "pay/sandpay/apply";
    public static final String WXAPP_ORDER = "pay/getWXAPPOrder";
    public static final String WXAPP_ORDER_SHANDE = "pay/sandpay/apply";
    public static final String Withdraw = "cowry/cowryToCash";
    public static final String cowryToCoin = "cowry/cowryToCoin";
    public static final String REWARD_RANK = "invite/getRewardRank";
    public static final String UPDATE_USER_FEE = "user/updateUserFee";
    public static final String GET_USER_VALUE_DATA = "consume/getUserValueData"; // 用户价值
    public static final String GET_CALL_RECORD = "general/userCallRecord/getUserCallRecordList";//获取拨  打或录制视频纪录
    public static final String GET_KJ_CALL = "general/quickMessage/getQuickMessageList";//获取快速消息列表
    public static final String WithdrawRecord="general/userBill/getPointsExchangeRecord";//仙豆兑换纪录
    /**
     * CROWY_DETAIL and COIN_DETAIL carry the same trailing comment but point to different routes,
     * getCrowyDetail and getCoinDetail. The field name, not the comment, decides which route is
     * requested.
     */
    public static final String CROWY_DETAIL="consume/getCrowyDetail";//获取收支记录
    public static final String COIN_DETAIL="consume/getCoinDetail";//获取收支记录
    public static final String GET_SWEET = "message/getSweet";//甜蜜比例
    public static final String ADD_CALL_RECORD = "general/userCallRecord/addUserCallRecord";
    public static final String DEL_SHORT_VIDEO = "user/deleteUserShortVideo";
    public static final String UpLoadVideo = "user/updateUserShortVideo";
    public final static  String WithdrawRule = "config/cowryShopConfig";

    public  static  final  String  LivePay = "liveRoom/checkAccountByMinute";//按分钟计费
    public static final String LiveTextPay= "liveRoom/makeStatement";//按条计费
    public static final String VideoTagCost = "message/videoTagCost";//视频聊天计费规则更新
    /**
     * Distinct from FristPay below: this one ends in fristChanrgeList, that one in fristCharge.
     * Both must stay exactly as written to match the server.
     */
    public static final String NewFristPay = "recharge/rechargeShow/fristChanrgeList";//首冲更新
    public  static  final  String SpecialCoin = "recharge/rechargeShow/dailyDeal";//今日特价
    public  static  final String CONSUME_CONFIG="recharge/rechargeShow/slotReturn";
    public static final String VIDEO_CONSUME_CONFIG = "config/videoPageConsumeConfig";
    public static final String GetMatchList = "message/womanSpeedDating";//梦中情人
    public static final String IM_ACTITY_Banner= "general/htmlConfig/getActivityBannerList";
    public static final String HOME_PAGE_ICON = "general/htmlConfig/getHomePageIcon";
    public static final String JEWELRY_BOX = "general/htmlConfig/getJewelryBox";
    public static final String REQUEST_USER_LIVE_PERMISSION = "liveRoom/showEntertainment";
    public static final String GetPushSwitchStatues = "general/userTrait/getUserTrait";
    public static final String PushSwitch ="general/userTrait/setFateRecommend";
    public static final String LimitWithdrawals="general/restrictConfig/getRestrictConfig";
    public static final String HTML_CONFIG_LIST="general/htmlConfig/getHtmlConfigList";
    public static final String GetOnlineUser = "message/onlineUser";// 查看在线用户列表
    public static final String getBeauty = "contact/getBeauty";
    public static final String HomeRecommendList ="contact/getContactChoicePageList";
    public static final String HomeRecommendListV2 ="contact/getContactChoicePageListV2";
    public static final String GetRoomAudience = "liveRoom/getWatchNum";// 看主播详情 查直播间人数
    /**
     * Posts under contact/, while SAVE_USER_LOCATION further down uses the same saveUserLocation
     * segment under user/. They are separate routes despite the shared name.
     */
    public static final String KEYWORD_LIST = "contact/saveUserLocation";
    public static final String GetCityInfo ="api/iploc5/search/city";
    public static final String VideoAudioTag ="message/vvTag";
    public static final String VideoAudioTagNew ="message/vvTagNew";
    public static final String TaskList3 ="task/taskListV3";
    public static final String TASK_LIST ="task/taskList";
    public static final String DAILY_SIGN_LIST = "task/dailySignList"; //签到列表
    public static final String DAILY_SIGN = "activity/dailySign"; //每日签到
    public static final String FeeConfig = "general/fee/getFeeConfig";//分成规则
    public static final String GetFeeLvConfig = "general/fee/getVideoAndTextFeeConfigByApp";//视频语音分成规则
    public static final String SetFeeCoign = "user/updateUserFeeByGrade";
    public static final String NameList = "user/getNickName";
    public static final String GetVoiceGreet = "general/autographGreetConfig/getNextVoiceGreetContent";
    public static final String GetWordGreet = "general/autographGreetConfig/getNextWordGreetContent";
    public static final String GetVoiceAutograph = "general/autographGreetConfig/getNextVoiceAutographContent";

    public static final String ReceiveMonthCard = "general/reward/getMonthlyCardReward";//点击领取钻石或金币
    public static final String MonthCardDetails = "general/monthlyCard/getMonthlyCardInfo"; //月卡详情
    public static final String GetRewardList = "general/reward/getRewardList";//获取大礼物数据
    public static final String GetUserForbidStatus = "user/forbidStatus";
    public static final String ManSpeedDating = "message/manSpeedDating"; //用户马上约
    public static final String FristPay = "recharge/rechargeShow/fristCharge"; //首冲提醒
    public static final String IsMyFriends = "user/getRelation"; //好友关系
    public static final String REMARK = "general/remarkName/setRemarkName"; //设置备注名
    /**
     * Each give-up route shares the message/ prefix with the route it pairs with. QuitSpeedDating
     * pairs with ManSpeedDating, and SyncQuitCalling pairs with SyncCallIng.
     */
    public static final String QuitSpeedDating = "message/giveUpManSpeedDating";
    public static final String SyncCallIng = "message/userDialing"; //同步rong
    public static final String SyncQuitCalling = "message/giveUpUserDialing"; //同步rong
    public static final String IMCheck = "message/IMCheck"; //信息违禁词
    public static final String FirstMinDeduction = "message/IMInspect";
    public static final String STREAM_CHECK = "message/streamCheck";
    public static final String ACCOST = "message/accost"; //一键搭讪
    public static final String IsFirstMessage = "message/checkFirstMess"; //私信/搭讪扣费

    public static final String EndLive = "liveRoom/endLiveHandle";
    public static final String EndLiveSearch = "liveRoom/afterQueryLive";
    public static final String LiveRoomHeartbeat = "liveRoom/liveRoomHeartbeat";
    public static final String GetHigh = "contact/getFineManList";//视频大厅-甜心男神

    public static final String QueryEmceeInfo = "liveRoom/queryEmceeInfo";
    public static final String QueryStartingLiveByUserId = "liveRoom/queryStartingLiveByUserId"; //判断直播
    public static final String SAVE_USER_LOCATION = "user/saveUserLocation"; //  保存定位

    public static final String isFirstFee = "message/isFirstFree";//判断是否免费聊天

    /**
     * CM, CU and CT are absolute https pages on outside hosts, not paths under the app's own
     * hosts, so no base address goes in front of them.
     */
    public static final String CM = "https://wap.cmpassport.com/resources/html/contract.html";
    public static final String CU = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html? fromsdk=true";
    public static final String CT = "https://e.189.cn/sdk/agreement/detail.do";
    public static final String OneKeyLogin ="login/oneKeyLogin";
    public static final String USER_COMMON_INFO ="user/getUserCommonInfo";  //  个人中心，他的，个人信息提示框/通用档案信息

    public static final String UPDATE_USER_ZFB = "user/updateUserZFBv2";  // 绑定支付宝或者更换支付宝
    public static final String GET_FOCUS_DATA  = "message/getFocusList";  //  我关注的人

    public static final String GET_FOCUS_NUM = "message/getFocusNum"; // 我关注的人数

    public static final String GET_BROWSE_LIST = "message/getBrowseList"; // 浏览过我的用户列表
    public static final String GET_FRIENDS = "message/getFriends"; // 我的好友
    /**
     * Saving and reading use the V2 routes, while deletion keeps the unsuffixed deleteMessConfig
     * route.
     */
    public static final String SaveMessConfig = "message/saveMessConfigV2"; // 私信配置#new
    public static final String getMsgConfig = "message/getMessConfigV2"; // 获取私信配置#new
    public static final String DelMessConfig = "message/deleteMessConfig"; // 删除私信配置

    public static final String VersionUpdate = "user/checkVersion";

    public static final String SAVE_USER_VOICE_SIGN = "user/saveUserVoiceSign";  //上传语音签名

    public static final String checkSexUserAvater = "message/detectFace";//检测性别
    public static final String doMainSwitch = "config/getCoreConfig";//分享域名
    /**
     * Tick, TickLogin and TickActivition all post under user/. GetHeadLines further down holds
     * user/tick, which is a different route from Tick's user/aliveTick.
     */
    public static final String Tick = "user/aliveTick";
    public static final String TickLogin = "user/logon";
    public static final String TickActivition = "user/tag";
    public static final String errorLog = "support/appErrorTag";
    /**
     * ImageReview targets inspectContentV2 and ContentReview targets inspectContent; they are
     * separate routes, not versions of one field.
     */
    public static final String ImageReview = "message/inspectContentV2";
    public static final String ContentReview = "message/inspectContent";
    public static final String VideoFaceNotice = "liveViolations/hasFaceNotice";
    public static final String OneMineHangup = "liveViolations/liveViolationsHangUp";
    public static final String onFaceFeedBack = "liveViolation/faceFeedback";

    /**
     * This block switches to page paths that begin with '/' and lack the common/ segment. H5
     * builds full addresses for pages of the same names from a host plus common/...: HelpUrl here
     * is /helpHuan/help.html, while H5's HelpUrl ends in common/helpHuan/help.html.
     */
    public static final String UserAgreement = "/agreementHuan/agreement.html";
    public static final String PrivacyPolicy = "/privacyHuan/privacy.html";
    public static final String PermissionSettingsUrl = "/guideHuan/index.html";
    public static final String HelpUrl = "/helpHuan/help.html";
    public static final String InviteFriendsWebUrl = "/inviteHuan/invite.html";
    public static final String PayRuleUrl = "/rechargeAgreement/index.html";
    public static final String LoveStoryUrl = "/loveStory/index.html";
    public static final String VipRuleUrl = "/accretion/index.html";
    public static final String ShareUrl = "/shareHuan/index.html";
    public static final String FlowPoints = "/traffic/traffic.html";
    public static final String Broker = "/agent/agent.html";
    public static final String FlowPointInfo = "/traffic/deTraffic.html";
    public static final String DatingCheatsUrl = "/friendsSecret/friendsSecret.html";
    public static final String AffectionList = "/ranking/ranking.html";
    public static final String TVINFO = "/upTvHuan/upTv.html";

    /**
     * These four hard-code the same scheme and host that UrlConstant.ReleaseHost.H5_HOST holds.
     * Editing that constant, or its DebugHost counterpart, leaves them unchanged.
     */
    public final static String FreezeExplanation ="https://wb.host.example/common/integralExchange/forzen_msg.html";
    public final static String WithdrawalRules ="https://wb.host.example/common/withdrawalRules/index.html";
    public final static String FeedBackUrl = "https://wb.host.example/common/helpFeedback/index.html";
    public final static String BilkUrl_MAN ="https://wb.host.example/common/fraudPreventionHuan/index.html";

    /**
     * Built once when API is initialised, by placing AppCode.get() between a fixed prefix and
     * .png. If it returned 7, the value would be /defaultIcon/man_7.png. The string then stays
     * fixed for the process, even if AppCode.get() later returns something else.
     */
    public static final String BoyAvater = "/defaultIcon/man_" + AppCode.get() + ".png";
    public static final String GrilAvater = "/defaultIcon/woman_" + AppCode.get() + ".png";

    public static final String VipRecharge = "recharge/rechargeVip/vipPrice";
    public static final String getCoinList = "recharge/rechargeVip/vipRecharge";

    public static final String ScriptReport="user/autoScriptTag";

    public static final String  onContactReport="economy/complaint/add";

    public static final String NoticeList = "general/tImMessageConfig/getTImMessageConfigList";

    public static final String PostReward = "general/reward/receiveRewards";

    public static final String getRecommendList = "general/recommend/getRecommendList";

    public static final String getInterviewQuestion = "general/exclusiveInterview/getInterviewQuestion"; //答题问答
    public static final String replyInterview = "general/exclusiveInterview/replyInterview";
    public static final String getUserReplyList = "general/exclusiveInterview/getUserReplyList"; //查看他的答案
    /**
     * Life-record routes use two prefixes: general/lifeRecord/ here, and plain lifeRecord/ in the
     * DYNAMIC_COMMENT_ fields, DelDynamic and SAVE_LIFE_RECORD. Each name keeps the prefix of its
     * own route.
     */
    public static final String getRecommendDynamicList = "general/lifeRecord/getLifeRecordList";
    public static final String getFollowLifeRecordList = "general/lifeRecord/getFollowLifeRecordList"; //关注
    public static final String getDynamicDetail = "lifeRecord/getPersonalLifeRecord";
    public static final String DelDynamic = "lifeRecord/deleteLifeRecord"; //删除动态
    public static final String getMyLifeRecordList = "general/lifeRecord/getMyLifeRecordList"; //人生阅历
    public static final String getOtherLifeRecordList = "general/lifeRecord/getOtherLifeRecordList";
    public static final String seenMeNewData = "general/browse/getNewLookedMe";
    public static final String seenMeList = "general/browse/getLookedMeList";
    public static final String getPenaltyStatus = "general/userPunishedStatus/getUserPunishedStatus";
    public static final String addHomeBrowseCount = "economy/browseLog/add";
    public static final String getMyCharmType = "general/charmAndPlute/getUserCharmAndPluteInfo"; //我的信息
    public static final String getOtherCharmType = "general/charmAndPlute/getOtherCharmAndPluteInfo"; //其他人的信息
    public static final String getCharmType = "general/charmAndPlute/updateUserCharmAndPluteIsShow";
    public static final String updateUserLocationIsShow = "general/charmAndPlute/updateUserLocationIsShow";
    public static final String getLoveStory = "general/loveStory/getLoveRotationChart";
    public static final String getHomeBrowseCount = "economy/browseLog/getUserCount";
    /**
     * The red-bag-rain routes share general/redBagRain/, except AllowRedBagRain, which sits under
     * activity/.
     */
    public static final String redPkgRainConfig = "general/redBagRain/getRedBagRainConfig";
    public static final String AllowRedBagRain = "activity/allowRedBagRain";
    public static final String redPkgRainRecord = "general/redBagRain/setRedBagRainRecord";
    public static final String startRedPkgRain = "general/redBagRain/startUpRedBagRain";

    public static final String getUserCoin = "user/getUserCoreInfo";
    public static final String delAnswer = "general/exclusiveInterview/removeInterviewReply";
    /**
     * checkBlackList and checkBlackListNew are separate routes under different controllers
     * (userBlackList versus check/checkMutualStatus), not one route with a version suffix.
     */
    public static final String checkBlackList = "general/userBlackList/checkOtherPartyBlackList";
    public static final String checkBlackListNew = "general/check/checkMutualStatus";
    public static final String addBlackList = "general/userBlackList/addBlacklist";
    public static final String removeBlackList = "general/userBlackList/removeBlackList";
    public static final String getBlackList = "general/userBlackList/getBlacklistedUserList";
    public static final String onFollow = "user/saveFocusInfo";
    public static final String reportUser = "general/complaintReport/addComplaintReport";

    /**
     * getSign is relative like the rest. getFaceId is a full https address on an external API host
     * and is used as it stands.
     */
    public static final String getSign = "user/getWBFaceVerifyParam";
    public static final String getFaceId = "https://miniprogram-kyc.tencentcloudapi.com/api/server/getfaceid";
    /**
     * OnSaveIdentifyResult and VerificationResult hold the identical value
     * user/saveIdentifyResult. authentication appends 4RealName and is a separate route.
     */
    public static final String OnSaveIdentifyResult = "user/saveIdentifyResult";
    public static final String authentication = "user/saveIdentifyResult4RealName";
    public static final String VerificationResult = "user/saveIdentifyResult";
    public static final String INVITE_FRIEND = "economy/score/getIsUnionByIdNew";
    public static final String INVITED_PERSONS  = "invite/getInvitedPersons";
    public static final String GIFT = "config/resource";
    public static final String getGiftNotify = "general/floatingScreen/getFloatingScreenInfo";

    // 动态相关
    public static final String SAVE_LIFE_RECORD = "lifeRecord/saveLifeRecord"; //  发布动态
    public static final String QUICK_CHAT_LIST = "policy/quickChat"; // 快速聊天/通知列表

    public static final String LiveOneGlodPay = "liveRoom/sendOneGoldCoin"; //赠送1钻石
    public static final String LiveGiftPay = "liveRoom/sendGift";//礼物
    public static final String UpUserAvater = "user/updateUserHandImg";
    /**
     * Adding and deleting album photos both sit under user/, while UpUserAvater
     * (updateUserHandImg) is a separate route for the head image.
     */
    public static final String SAVE_USER_ALBUM = "user/addUserAlbum"; // 添加相册
    public static final String DelUserPhoto = "user/deleteUserAlbum"; //删除相册
    public static final String GET_FACE_PHOTO = "user/facePhoto";  // 真人脸和真人头像
    public static final String getUpdateReward = "general/reward/getUpdateReward";

    public static final String QUERY_FAILURE = "confessionsWall/queryFailurePop";

    public static final String QUERY_CONFESSION_RECORDS = "confessionsWall/queryNoOverdueFlag";
    public static final String  QUERY_CONFESSION_PEOPLE = "confessionsWall/queryConfessionsPeople";
    public static final String  QUERY_ACCUSEDWHITE= "confessionsWall/queryAccusedWhitePeople";
    public static final String CREATE_CONFESSION_RELATIONSHIP= "confessionsWall/confessionRelation";
    public static final String GetHeadLines = "user/tick";

    /**
     * These guardian/ routes and the general/userGuardRecord/ routes below belong to separate
     * controllers.
     */
    public static final String QUERY_GUARDIAN_LIST= "guardian/queryGuardianList";
    public static final String QUERY_USER_ON_THE_LIST= "guardian/queryGuardianFlag";

    // 守护相关
    public static final String getGuardData = "general/userGuardRecord/getGuardInfo";
    public static final String getGuardList = "general/userGuardRecord/getUserGuardList";
    public static final String openGuard = "general/userGuardRecord/openGuard";

    // 亲吻抽奖相关
    public static final String KissDetails = "luckDraw/kissDraw/getKissInfo";
    public static final String KissRecord = "luckDraw/kissDraw/getKissDrawRecordList";
    public static final String KissRewardList = "luckDraw/kissDraw/getKissDrawRewardInfo";
    public static final String getKnapsackData = "luckDraw/userBackpack/getUserBackpackList"; //背包
    public static final String getLotteryResults = "luckDraw/luckDraw/getLotteryResults";
    public static final String LotteryResultSummaryMess = "luckDraw/luckDraw/sendLotteryResultSummaryMess";

    // 青少年模式
    public static final String sendTeenagerSms = "user/sendSMSTeenMode";
    public static final String checkTeenagerSms = "user/checkSMSTeenMode";
    public static final String saveTeenagerPsd = "general/userTrait/setEnableYoungsters";
    public static final String exitTeenager = "general/userTrait/setCloseYoungsters";

    public static final String UpIDCard = "user/uploadUserRealNameByUser";
    public final static String getContactWay = "config/contactWay";

    public static final String getUserBusyStatus = "user/getOtherStatus";

}
