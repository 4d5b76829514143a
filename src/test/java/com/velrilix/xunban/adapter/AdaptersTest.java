/*
 * Exercises the app's RecyclerView adapters under Robolectric. show binds an adapter to a
 * RecyclerView in a fresh activity and lays it out at 1080 by 4000, tall enough for these short
 * lists to bind all their rows. view, text, imageRes and glideModel then read a bound row's child
 * views back. Each test fills an adapter with beans and checks the texts, visibilities, drawables
 * and Glide models the rows show, along with clicks, selection, expansion and the signed-in state
 * set through SignIn.
 */
package com.velrilix.xunban.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrilix.xunban.R;
import com.velrilix.xunban.adapter.home.OperationAdapter;
import com.velrilix.xunban.adapter.home.PopRecommendAdapter;
import com.velrilix.xunban.adapter.home.RecommendAdapter;
import com.velrilix.xunban.adapter.mine.CoinDetailAdapter;
import com.velrilix.xunban.adapter.mine.GiftAdapter;
import com.velrilix.xunban.adapter.mine.GiftDialogAdapter;
import com.velrilix.xunban.bean.DatingBean;
import com.velrilix.xunban.bean.GuardianList;
import com.velrilix.xunban.bean.home.Gift;
import com.velrilix.xunban.bean.home.UserInfoBean;
import com.velrilix.xunban.bean.mine.CoinDetailResult;
import com.velrilix.xunban.bean.mine.UserDetail;
import com.velrilix.xunban.home.ui.UserDetailsActivity;
import com.velrilix.xunban.home.ui.adapter.DatingAdapter;
import com.velrilix.xunban.home.ui.adapter.DynamicPhotoAdater;
import com.velrilix.xunban.home.ui.adapter.GuardAdapter;
import com.tencent.liteav.model.TRTCAVCallImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import signin.SignIn;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * These fields are set by show and read by the row helpers, so each test calls show before
     * inspecting rows.
     */
    private AppCompatActivity activity;
    private RecyclerView list;

    /** Binds the adapter to a RecyclerView in an activity and lays it out. */
    private void show(RecyclerView.Adapter<?> adapter) {
        // setup takes the activity through create, start and resume, so its content view can be
        // measured and laid out.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout();
    }

    private void layout() {
        // No real window lays the list out, so exact specs give it a fixed size. Tests call this
        // again after changing data so the new rows are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private <T extends View> T view(int row, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // throws for unbound rows.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private String text(int row, int id) {
        return this.<TextView>view(row, id).getText().toString();
    }

    private int imageRes(int row, int id) {
        // Robolectric records which resource a drawable was created from, so rows are compared by
        // resource id rather than by pixels.
        return shadowOf(this.<ImageView>view(row, id).getDrawable()).getCreatedFromResId();
    }

    private String glideModel(int row, int id) {
        // Glide keeps its request in this view tag, and the request's toString includes model=,
        // which the tests search for the expected URL.
        Object request = view(row, id).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return request.toString();
    }

    @Test
    public void operationRowsAreNumberedFromOne() {
        show(new OperationAdapter(R.layout.item_operation, new ArrayList<>(Arrays.asList("打开", "关闭"))));
        // Row numbers start at one, so position 0 shows 1.
        assertEquals("1", text(0, 2131363353));
        assertEquals("打开", text(0, 2131363475));
        assertEquals("2", text(1, 2131363353));
        assertEquals("关闭", text(1, 2131363475));
    }

    private static UserInfoBean user(int id, String name) {
        UserInfoBean user = new UserInfoBean();
        user.setId(id);
        user.setNickName(name);
        return user;
    }

    @Test
    public void popRecommendMasksNamesAndFollowsSelection() {
        UserInfoBean first = user(1, "小明明");
        first.setSelected(true);
        PopRecommendAdapter adapter = new PopRecommendAdapter(R.layout.item_pop_recommend, new ArrayList<>(Arrays.asList(first, user(2, "阿花"))));
        int[] clicked = {-1};
        adapter.setOnItemChildClickListener((a, v, position) -> clicked[0] = position);
        show(adapter);

        // Three characters keep the first and last with one asterisk between, so 小明明 becomes 小*明.
        // A two-character name keeps only its first, so 阿花 becomes 阿*.
        assertEquals("小*明", text(0, 2131363603));
        assertEquals("阿*", text(1, 2131363603));
        // The selected first row and the unselected second row show different drawables, told
        // apart by resource id.
        assertEquals(2131231016, imageRes(0, 2131362511));
        assertEquals(2131231680, imageRes(1, 2131362511));
        // Clicking the child image reports the row's adapter position to the item-child click
        // listener.
        view(1, 2131362511).performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void recommendRowsShowNamesTagsBadgesAndTheSelection() throws Exception {
        // The signed-in user's sex is 1 here and 0 later, and the rows are checked under each
        // setting.
        SignIn.signIn(RuntimeEnvironment.getApplication(), 7, "me", 1, "");
        UserInfoBean nameless = user(42, "");
        UserInfoBean emoji = user(43, "😀😀");
        emoji.setCity("杭州");
        emoji.setMonolog("你好\n世界");
        UserInfoBean vip = user(44, " 小红 ");
        vip.setVocation("护士");
        vip.setAge(25);
        vip.setHeight(165);
        vip.setIsVip(1);
        vip.setIsOnline(1);
        vip.setIdentification(1);
        vip.setContactType(1);
        // the device plays the selection sound
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.velrilix.xunban/2131820546"), new ShadowMediaPlayer.MediaInfo());
        RecommendAdapter adapter = new RecommendAdapter(RuntimeEnvironment.getApplication(), R.layout.item_recommend);
        show(adapter);
        adapter.setList(Arrays.asList(nameless, emoji, vip));
        // The list is set after show, so layout runs again to bind the new rows.
        layout();

        // An empty nickname falls back to a label with the user id. Emoji names appear as given,
        // and the spaces around 小红 are trimmed.
        assertEquals("聊友：42", text(0, 2131363746));
        assertEquals("😀😀", text(1, 2131363746));
        assertEquals("小红", text(2, 2131363746));
        // Vocation, age and height are joined with " | ". The later row with no vocation shows
        // just 30岁 | 180cm, so empty parts are left out.
        assertEquals("护士 | 25岁 | 165cm", text(2, 2131363499));
        assertEquals(View.GONE, view(0, 2131363575).getVisibility());
        // The city view is gone when no city is set and shows the city otherwise.
        assertEquals(View.VISIBLE, view(1, 2131363575).getVisibility());
        assertEquals("杭州", text(1, 2131363575));
        // An empty monologue shows a placeholder, and line breaks are removed, so 你好\n世界 shows as
        // 你好世界.
        assertEquals("暂无内心独白", text(0, 2131363594));
        assertEquals("你好世界", text(1, 2131363594));
        assertEquals(View.GONE, view(0, 2131362543).getVisibility());
        assertEquals(View.GONE, view(0, 2131362581).getVisibility());
        assertEquals(View.GONE, view(0, 2131362603).getVisibility());
        // The three views hidden on the flagless first row are shown on the row with VIP, online,
        // identification and contact type all set.
        assertEquals(View.VISIBLE, view(2, 2131362543).getVisibility());
        assertEquals(View.VISIBLE, view(2, 2131362581).getVisibility());
        assertEquals(View.VISIBLE, view(2, 2131362603).getVisibility());
        // The VIP row's name is red and the plain row's name is dark grey.
        assertEquals(Color.parseColor("#E02020"), this.<TextView>view(2, 2131363746).getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), this.<TextView>view(0, 2131363746).getCurrentTextColor());
        assertEquals(2131230944, imageRes(0, 2131362509));
        assertEquals(2131230952, imageRes(2, 2131362509));

        SignIn.signIn(RuntimeEnvironment.getApplication(), 7, "me", 0, "");
        UserInfoBean ageOnly = user(45, "阿强");
        ageOnly.setAge(30);
        ageOnly.setHeight(180);
        adapter.setList(Arrays.asList(ageOnly, vip));
        // Reflection reaches the private player so the test can check the old player's state after
        // reselection.
        Field player = RecommendAdapter.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        MediaPlayer first = (MediaPlayer) player.get(adapter);
        // After selecting row 1 and rebinding, the marker view shows only on that row.
        adapter.setSelectedPosition(1);
        adapter.notifyDataSetChanged();
        layout();
        assertEquals("30岁 | 180cm", text(0, 2131363499));
        assertEquals(View.GONE, view(0, 2131362817).getVisibility());
        assertEquals(View.VISIBLE, view(1, 2131362817).getVisibility());
        // the selected row's sound comes from a new player, and the one before is released
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    /**
     * Every detail has balance 100 and the same timestamp, so the rows differ only in amount,
     * description and the other user's id.
     */
    private static CoinDetailResult.CoinDetail coin(float amount, String des, int oppositeId) {
        CoinDetailResult.CoinDetail detail = new CoinDetailResult.CoinDetail();
        detail.setCoin(amount);
        detail.setCoinTotal(100f);
        detail.setTime(1700000000000L);
        detail.setDes(des);
        detail.setOppositeId(oppositeId);
        detail.setOppositeName("小明");
        return detail;
    }

    @Test
    public void coinDetailsShowAmountsAndLinkTheOtherUser() {
        SignIn.signIn(RuntimeEnvironment.getApplication(), 7, "me", 0, "");
        CoinDetailAdapter adapter = new CoinDetailAdapter(R.layout.item_coin_detail,
                new ArrayList<>(Arrays.asList(coin(5f, "来自10086的礼物", 10086), coin(-3f, "充值", 0))));
        show(adapter);

        // Positive amounts get an explicit plus sign, and floats print with one decimal, so 5f
        // shows as +5.0 and -3f as -3.0.
        assertEquals("+5.0", text(0, 2131363572));
        assertEquals("-3.0", text(1, 2131363572));
        assertEquals("剩余：100.0", text(0, 2131363573));
        // The date is formatted in the default time zone, so the expected text is built the same
        // way rather than written out.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1700000000000L)), text(0, 2131363493));
        assertEquals("充值", text(1, 2131363724));
        TextView desc = view(0, 2131363724);
        // The other user's id 10086 in the description is replaced by their name 小明, and the name,
        // characters 2 to 4, carries exactly one clickable span.
        assertEquals("来自小明的礼物", desc.getText().toString());
        ClickableSpan[] links = ((Spanned) desc.getText()).getSpans(2, 4, ClickableSpan.class);
        assertEquals(1, links.length);

        // Clicking the name starts UserDetailsActivity for the other user's id, which the page's
        // first content child shows.
        links[0].onClick(desc);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), started.getComponent().getClassName());
        UserDetailsActivity page = Robolectric.buildActivity(UserDetailsActivity.class, started).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        assertEquals("10086", ((TextView) content.getChildAt(0)).getText().toString());

        // Once a call has been received and accepted, the same click starts no activity and shows
        // the busy toast instead.
        TRTCAVCallImpl.sharedInstance(activity).receiveCall("10086");
        TRTCAVCallImpl.sharedInstance(activity).accept();
        links[0].onClick(desc);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("您正在通话中，请稍后再试！", toast.getText().toString());
        // Ends the call started above.
        TRTCAVCallImpl.sharedInstance(activity).hangup();
    }

    private static UserDetail.Gift received(int id, int num) {
        UserDetail.Gift gift = new UserDetail.Gift();
        gift.setGiftId(id);
        gift.setGiftName("礼物" + id);
        gift.setGiftNum(num);
        return gift;
    }

    @Test
    public void giftListShowsFourUntilExpanded() {
        List<UserDetail.Gift> gifts = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            // Counts are i*2, so row 0 shows x2 and row 5 shows x12.
            gifts.add(received(i, i * 2));
        }
        GiftAdapter adapter = new GiftAdapter(R.layout.item_gift, gifts);
        show(adapter);

        // While collapsed the list binds four of the six gifts; toggleExpanded brings all six into
        // the list.
        assertEquals(4, list.getChildCount());
        assertEquals("x2", text(0, R.id.tv_gift_num));
        assertEquals("礼物1", text(0, R.id.tv_gift_name));
        // The icon URL is built from the gift id on the gift image host.
        assertTrue(glideModel(0, R.id.iv_gift).contains("model=http://cos.velrilix.cc/liaobei/gift/1.png"));
        adapter.toggleExpanded();
        layout();
        assertEquals(6, list.getChildCount());
        assertEquals("x12", text(5, R.id.tv_gift_num));
    }

    private static Gift gift(String name, int prize, int num) {
        Gift gift = new Gift();
        gift.setGiftName(name);
        gift.setGiftValue(10);
        gift.setGiftIcon(name + ".png");
        gift.setIsPrize(prize);
        gift.setGiftNum(num);
        return gift;
    }

    @Test
    public void giftDialogMarksTheSelectedGift() {
        GiftDialogAdapter adapter = new GiftDialogAdapter(R.layout.item_gift_dialog,
                new ArrayList<>(Arrays.asList(gift("rose", 0, 0), gift("lucky", 1, 5), gift("star", 1, 0))), "");
        show(adapter);
        // Rows show the price as the value plus 金币, so 10 becomes 10金币.
        assertEquals("10金币", text(0, R.id.tv_gift_num));
        // Prize gifts show a 幸运 label, and non-prize gifts hide it.
        assertEquals("幸运", text(1, 2131363618));
        assertEquals(View.GONE, view(0, 2131363618).getVisibility());

        // selectGift returns the chosen gift. Its row gets a drawable background while the others
        // stay white, and a selected prize gift's label shows its count in place of 幸运.
        assertEquals("lucky", adapter.selectGift(1).getGiftName());
        layout();
        assertEquals(2131231206, shadowOf(view(1, R.id.ll_content).getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, ((ColorDrawable) view(0, R.id.ll_content).getBackground()).getColor());
        assertEquals("x5", text(1, 2131363618));
        assertTrue(view(1, R.id.iv_gift).getTag() != null);

        // Selecting a prize gift whose count is 0 shows x1, and the previously selected row goes
        // back to 幸运.
        adapter.selectGift(2);
        layout();
        assertEquals("x1", text(2, 2131363618));
        assertEquals("幸运", text(1, 2131363618));

        // -1 clears the selection and returns null, and row 2 shows its label again.
        assertNull(adapter.selectGift(-1));
        layout();
        assertEquals("幸运", text(2, 2131363618));
    }

    @Test
    public void datingRowsShowMaskedNameAgeAndVip() {
        DatingBean vip = new DatingBean();
        vip.setNickName("小红花");
        vip.setAge(22);
        vip.setIsVip(1);
        DatingBean plain = new DatingBean();
        plain.setNickName("阿强");
        plain.setAge(30);
        DatingAdapter adapter = new DatingAdapter(R.layout.item_dating);
        adapter.setList(Arrays.asList(vip, plain));
        int[] clicked = {-1};
        adapter.setOnItemChildClickListener((a, v, position) -> clicked[0] = position);
        show(adapter);

        // The three-character name keeps its first and last characters, and age gets the 岁 suffix.
        assertEquals("小*花", text(0, R.id.tv_title));
        assertEquals("22岁", text(0, R.id.tv_age));
        assertEquals(View.VISIBLE, view(0, R.id.vv_vip).getVisibility());
        assertEquals(View.GONE, view(1, R.id.vv_vip).getVisibility());
        // Clicking the image reports the row's position to the item-child click listener.
        view(1, R.id.iv_dating).performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void dynamicPhotosPutPathsOnTheImageHost() {
        DynamicPhotoAdater adapter = new DynamicPhotoAdater(R.layout.item_dynamic_photo);
        // A full URL is used as it is, while a bare path is prefixed with the image host.
        adapter.setList(Arrays.asList("https://img.example/a.jpg", "/life/b.jpg"));
        show(adapter);
        assertTrue(glideModel(0, R.id.image).contains("model=https://img.example/a.jpg"));
        assertTrue(glideModel(1, R.id.image).contains("model=http://cos.images.example/life/b.jpg"));
    }

    @Test
    public void guardRowsRankTheFirstThree() {
        List<GuardianList.GuardianListBean> guards = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            GuardianList.GuardianListBean guard = new GuardianList.GuardianListBean();
            guard.setNickName("守护者" + i);
            guard.setSweetValue(100 - i);
            // Sweet values run 100, 99, 98, 97 in row order.
            guards.add(guard);
        }
        GuardAdapter adapter = new GuardAdapter(R.layout.item_guard);
        adapter.setList(guards);
        show(adapter);

        // The first three ranks each get their own drawable. The fourth row hides the rank image
        // but keeps its space, since the view is INVISIBLE rather than GONE.
        assertEquals(R.drawable.ic_fu1, imageRes(0, R.id.iv_practice));
        assertEquals(R.drawable.ic_quan, imageRes(1, R.id.iv_practice));
        assertEquals(R.drawable.ic_fu3, imageRes(2, R.id.iv_practice));
        assertEquals(View.INVISIBLE, view(3, R.id.iv_practice).getVisibility());
        // Sweet value 100 - 3 = 97 shows with the ℃ suffix.
        assertEquals("97℃", text(3, R.id.tv_num));
        // The four-character name 守护者0 keeps its first and last characters and masks each of the
        // two middle ones.
        assertEquals("守**0", text(0, R.id.tv_title));
    }
}
