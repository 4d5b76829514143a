/*
 * Builds outgoing custom chat messages and parses incoming ones back. Each creator fills a
 * CustomMessage, or a raw JSONObject for the plain gift message, with a type code, version 4 and
 * the sender taken from UserManager. It serializes that with fastjson and passes the text to
 * buildMessageInfo. buildMessageInfo wraps the bytes in a V2TIMMessage inside a MessageInfo marked
 * as sent by self, with a short extra text for display. parseCustomMessage reverses the encoding
 * with Gson, so the JSON keys written here must line up with CustomMessage's fields for a round
 * trip to work.
 */
package com.velrilix.xunban.chat.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.velrilix.xunban.base.UserManager;
import com.velrilix.xunban.bean.GuardDetailsBean;
import com.velrilix.xunban.bean.home.Gift;
import com.velrilix.xunban.helper.CustomMessage;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageFactory {

    /**
     * Mutates the caller's Gift by setting its count before serializing it, so the count shows up
     * inside subContent and stays on the object afterwards. The fixed content string is the
     * fallback text that tells older clients to update.
     */
    public static MessageInfo createGiftMessageForUser(String oppositeId, Gift gift,int num) {
        gift.setGiftNum(num);
        CustomMessage customMessage = new CustomMessage();
        String subContent = JSON.toJSONString(gift);
        customMessage.setOppositeId(oppositeId);
        customMessage.setFromUser(UserManager.get().getId() + "");
        customMessage.setFormUserName(UserManager.get().getNickName());
        customMessage.setSubContent(subContent);
        customMessage.setContent("[该版本不支持此消息，请更新至《欢聊同城》最新版本]");
        customMessage.setVersion(4);
        customMessage.setType("999");

        // The extra is the bracketed gift name followed by the count, e.g. gift name Rose and num
        // 3 give "[Rose]x3".
        return buildMessageInfo(JSON.toJSONString(customMessage), "[" + gift.getGiftName() + "]x" + num);
    }

    public static MessageInfo buildMessageInfo(String content, String extra) {
        MessageInfo messageInfo = new MessageInfo();
        // getBytes uses the platform charset, which is UTF-8 on Android; this matches the UTF-8
        // decoding in parseCustomMessage.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(content.getBytes());
        messageInfo.setSelf(true);
        messageInfo.setTimMessage(v2TIMMessage);
        // Stored in seconds, e.g. 1234567 ms becomes 1234.
        messageInfo.setMsgTime(System.currentTimeMillis() / 1000);
        // 自定义消息类型
        messageInfo.setMsgType(128);
        // The MessageInfo sender is the IM login user, while the payload's fromUser comes from
        // UserManager's id; the two are filled independently.
        messageInfo.setFromUser(V2TIMManager.getInstance().getLoginUser());
        messageInfo.setExtra(extra);
        return messageInfo;

    }

    /**
     * 红包雨记录消息
     */
    public static MessageInfo createRedBagRecordMessage(String key, int detailsId, float price) {
        // The record id and price go into content as a JSON string, with no subContent, and the
        // extra text is empty.
        CustomMessage customMessage = new CustomMessage();
        customMessage.setFromUser(UserManager.get().getId() + "");
        customMessage.setFormUserName(UserManager.get().getNickName());
        customMessage.setOppositeId(key);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("redBagRainRecordId", detailsId);
        jsonObject.put("redBagPrice", price);
        customMessage.setContent(jsonObject.toJSONString());

        customMessage.setVersion(4);
        customMessage.setType("996");

        return buildMessageInfo(JSON.toJSONString(customMessage), "");
    }

    /**
     * 红包雨记录消息
     */
    public static MessageInfo createRedBagRainMessage(int configId, int detailsId, float price) {
        // Unlike the record message, no oppositeId is set, and content also carries the config id.
        CustomMessage customMessage = new CustomMessage();
        customMessage.setFromUser(UserManager.get().getId() + "");
        customMessage.setFormUserName(UserManager.get().getNickName());

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("redBagRainConfigId", configId);
        jsonObject.put("redBagRainRecordId", detailsId);
        jsonObject.put("redBagPrice", price);
        customMessage.setContent(jsonObject.toJSONString());

        customMessage.setVersion(4);
        customMessage.setType("997");

        return buildMessageInfo(JSON.toJSONString(customMessage), "");
    }

    /**
     * 创建礼物消息（非VIP）
     */
    public static MessageInfo createGiftMessageNonVip(String key, int serialNumber, String giftName, int giftPrice, int giftImg, boolean isInvite) {
        // Same as createGiftMessage with isVip fixed to false.
        return buildGiftMessage(key,serialNumber,giftName,giftPrice,giftImg, isInvite,false);
    }

    /**
     * 创建礼物消息
     */
    public static MessageInfo createGiftMessage(String key, int serialNumber, String giftName, int giftPrice, int giftImg, boolean isInvite ,boolean isVip) {
        return buildGiftMessage(key,serialNumber,giftName,giftPrice,giftImg, isInvite,isVip);
    }


    /**
     * 创建礼物消息
     */
    public static MessageInfo buildGiftMessage(String key, int serialNumber, String giftName, int giftPrice, int giftImg, boolean isInvite, boolean isVip) {
        // Built directly as a JSONObject rather than through CustomMessage, so its keys are set by
        // hand and must match what the receiver parses.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("version", 4);
        jsonObject.put("type", "9");
        jsonObject.put("isInvite", isInvite);
        jsonObject.put("oppositeId", key);
        JSONObject contentJson = new JSONObject();
        // giftCode and giftValue are written as strings (serialNumber 12 becomes "12") while
        // giftprice stays a number; content nests this object as a string, not as an object.
        contentJson.put("giftCode", serialNumber + "");
        contentJson.put("giftName", giftName);
        contentJson.put("giftValue", giftImg + "");
        contentJson.put("giftprice", giftPrice);
        contentJson.put("isLuck", false);
        contentJson.put("isVIP", isVip);
        jsonObject.put("content", contentJson.toString());
        return buildMessageInfo(jsonObject.toString(), giftName);
    }


    /**
     * 创建心动消息
     */
    public static MessageInfo createFlagMessage(String key, int oppositeId, boolean isShow) {
        CustomMessage customMessage = new CustomMessage();
        // subContent is the id plus a flag, e.g. oppositeId 42 with isShow true gives "42,1" and
        // with false gives "42,2".
        String subContent = (isShow ? oppositeId + ",1" : oppositeId + ",2");
        customMessage.setOppositeId(key);
        customMessage.setFromUser(UserManager.get().getId() + "");
        customMessage.setFormUserName(UserManager.get().getNickName());
        customMessage.setSubContent(subContent);
        customMessage.setType("994");
        customMessage.setVersion(4);
        customMessage.setContent("[该版本不支持此消息，请更新至《欢聊同城》最新版本]");
        return buildMessageInfo(JSON.toJSONString(customMessage), "");
    }


    /**
     * 创建守护环助邀请消息
     */
    public static MessageInfo createGuardInviteMessage(String key, GuardDetailsBean.GuardConfigListBean guardConfigListBean) {
        CustomMessage customMessage = new CustomMessage();
        // subContent is whatever the bean's toString returns, not a JSON serialization done here.
        String subContent = guardConfigListBean.toString();
        customMessage.setOppositeId(key);
        customMessage.setFromUser(UserManager.get().getId() + "");
        customMessage.setFormUserName(UserManager.get().getNickName());
        customMessage.setSubContent(subContent);
        customMessage.setContent("[该版本不支持此消息，请更新至《欢聊同城》最新版本]");
        customMessage.setVersion(4);
        customMessage.setType("995");
        return buildMessageInfo(JSON.toJSONString(customMessage), "[对方邀请您成为她的守护伴侣]");
    }


    /**
     * 创建不支持消息
     */
    public static MessageInfo createUnsupportedMessage(String key) {
        CustomMessage customMessage = new CustomMessage();
        customMessage.setOppositeId(key);
        customMessage.setFromUser(UserManager.get().getId() + "");
        customMessage.setFormUserName(UserManager.get().getNickName());
        customMessage.setType("998");
        customMessage.setVersion(4);
        customMessage.setContent("[该版本不支持此消息，请更新至《欢聊同城》最新版本]");
        return buildMessageInfo(JSON.toJSONString(customMessage), "");
    }


    public static CustomMessage parseCustomMessage(byte[] customMessage) {
        CustomMessage message = null;
        // Any failure, including a null array or malformed JSON, is swallowed and null is
        // returned, so callers must check the result for null.
        try {
            String stringMessage = new String(customMessage, "UTF-8");
            LogUtils.d("幸运礼物", stringMessage);
            message = new Gson().fromJson(stringMessage, CustomMessage.class);


        } catch (Exception ignore) {

        }
        return message;
    }
}
