/*
 * Signs in user 7, named "me", before each test. It then builds every kind of outgoing custom
 * message with MessageFactory and parses the custom element's bytes back through
 * parseCustomMessage. The parse helper checks the envelope that all the built messages share: sent
 * by self, message type 128, sender "7" and version 4. The assertSentBy helper checks the type
 * code, the sender's id and name, and the opposite user. The second test checks that bytes which
 * are not JSON, or null, give null rather than an exception.
 */
package com.velrilix.xunban.chat.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velrilix.xunban.bean.GuardDetailsBean;
import com.velrilix.xunban.bean.home.Gift;
import com.velrilix.xunban.helper.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import signin.SignIn;

@RunWith(RobolectricTestRunner.class)
public class MessageFactoryTest {

    @Before
    public void signIn() {
        // The id 7 and name "me" given here are what every parsed message is expected to carry as
        // fromUser and formUserName.
        SignIn.signIn(RuntimeEnvironment.getApplication(), 7, "me", 0, "");
    }

    private static CustomMessage parse(MessageInfo info) {
        assertTrue(info.isSelf());
        assertEquals(128, info.getMsgType());
        assertEquals("7", info.getFromUser());
        // Reads the raw custom-element bytes from the underlying TIM message, so each check covers
        // serialising and parsing together.
        CustomMessage message = MessageFactory.parseCustomMessage(info.getTimMessage().getCustomElem().getData());
        assertEquals(4, message.getVersion());
        return message;
    }

    private static void assertSentBy(CustomMessage message, String type, String oppositeId) {
        assertEquals(type, message.getType());
        assertEquals("7", message.getFromUser());
        assertEquals("me", message.getFormUserName());
        assertEquals(oppositeId, message.getOppositeId());
    }

    @Test
    public void eachKindOfMessageParsesBackFromItsBytes() {
        Gift rose = new Gift();
        rose.setGiftName("Rose");
        // A gift of three roses to user 42 gets the extra text "[Rose]x3", which is the name in
        // brackets, an x and the count; the gift's JSON goes into subContent under type "999".
        MessageInfo giftInfo = MessageFactory.createGiftMessageForUser("42", rose, 3);
        assertEquals("[Rose]x3", giftInfo.getExtra());
        CustomMessage gift = parse(giftInfo);
        assertSentBy(gift, "999", "42");
        assertTrue(gift.getSubContent().contains("\"giftNum\":3"));
        assertTrue(gift.getSubContent().contains("\"giftName\":\"Rose\""));

        // The red-bag record message puts its record id and price into the content as JSON: 5 and
        // 1.5 give {"redBagRainRecordId":5,"redBagPrice":1.5}, under type "996".
        CustomMessage record = parse(MessageFactory.createRedBagRecordMessage("42", 5, 1.5f));
        assertSentBy(record, "996", "42");
        assertEquals("{\"redBagRainRecordId\":5,\"redBagPrice\":1.5}", record.getContent());

        // The rain message is built without a target user, so its opposite id parses back as null.
        CustomMessage rain = parse(MessageFactory.createRedBagRainMessage(3, 5, 2f));
        assertSentBy(rain, "997", null);
        assertTrue(rain.getContent().contains("\"redBagRainConfigId\":3"));

        // The VIP and non-VIP gift builders both use type "9" and keep the bare gift name as the
        // extra text; they differ in the isVIP flag inside the content.
        MessageInfo vipInfo = MessageFactory.createGiftMessage("42", 1, "Rose", 10, 2, true, true);
        assertEquals("Rose", vipInfo.getExtra());
        CustomMessage vip = parse(vipInfo);
        assertEquals("9", vip.getType());
        assertEquals("42", vip.getOppositeId());
        assertTrue(vip.getContent().contains("\"isVIP\":true"));
        assertTrue(parse(MessageFactory.createGiftMessageNonVip("42", 1, "Rose", 10, 2, false)).getContent().contains("\"isVIP\":false"));

        // A flag message writes the id and a state into subContent, separated by a comma: true
        // gives "43,1" and false gives "43,2".
        CustomMessage shown = parse(MessageFactory.createFlagMessage("42", 43, true));
        assertSentBy(shown, "994", "42");
        assertEquals("43,1", shown.getSubContent());
        assertEquals("43,2", parse(MessageFactory.createFlagMessage("42", 43, false)).getSubContent());

        GuardDetailsBean.GuardConfigListBean guard = new GuardDetailsBean.GuardConfigListBean();
        guard.setGuardName("月守护");
        // A guard invite puts the guard bean's toString into subContent, so this check depends on
        // that bean's text form.
        MessageInfo inviteInfo = MessageFactory.createGuardInviteMessage("42", guard);
        assertEquals("[对方邀请您成为她的守护伴侣]", inviteInfo.getExtra());
        CustomMessage invite = parse(inviteInfo);
        assertSentBy(invite, "995", "42");
        assertEquals(guard.toString(), invite.getSubContent());

        // The unsupported message carries only the envelope, with type "998".
        assertSentBy(parse(MessageFactory.createUnsupportedMessage("42")), "998", "42");
    }

    @Test
    public void malformedBytesParseToNull() {
        assertNull(MessageFactory.parseCustomMessage("not json".getBytes()));
        assertNull(MessageFactory.parseCustomMessage(null));
    }
}
