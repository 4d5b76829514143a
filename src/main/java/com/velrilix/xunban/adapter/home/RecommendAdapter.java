/*
 * Binds recommended users to feed rows and plays a one-shot highlight, a Lottie animation plus a
 * sound, on the row chosen through setSelectedPosition. Each bind fills in the avatar, contact
 * icon, display name, city, a " | "-joined tag line, status icons and monologue text. The
 * selection is stored as an adapter position that includes any header, and convert compares it
 * with each item's position plus the same offset. The animation's final frame or a new list resets
 * the selection to -1.
 */
package com.velrilix.xunban.adapter.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velrilix.xunban.R;
import com.velrilix.xunban.base.UserManager;
import com.velrilix.xunban.bean.home.UserInfoBean;
import com.velrilix.xunban.utils.NickNameMasker;
import com.velrilix.xunban.utils.NoAccessibilityDelegate;
import com.tencent.qcloud.tim.uikit.component.video.util.AudioUtil;

import image.loader.core.util.ImageLoader;

import java.util.Collection;

public class RecommendAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> {
    private Context context;
    /**
     * Created in the constructor and replaced with a fresh player each time a sound plays; it
     * stays null if MediaPlayer.create fails.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Adapter position of the row to animate, header included; -1 means none.
     */
    private int selectedPosition = -1;

    public RecommendAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
        mediaPlayer = MediaPlayer.create(context, R.raw.recommend_sound);
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0.5f, 0.5f);
            mediaPlayer.setLooping(false);
        }
        addChildClickViewIds(R.id.iv_contact);
    }

    @Override
    public void setList(@Nullable Collection<? extends UserInfoBean> list) {
        // Reset before the new list binds, so a selection made for the old list does not animate a
        // row of the new one.
        selectedPosition = -1;
        super.setList(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean item) {
        helper.getView(R.id.ll_recommend_item).setAccessibilityDelegate(new NoAccessibilityDelegate());
        RoundedImageView imageView = helper.getView(R.id.riv_avatar);
        ImageLoader.loadImage(imageView, item.getHandImg());

        ImageView ivVip = helper.getView(R.id.iv_contact);
        // Contact type 1 gets its own icon; every other value, including 0, gets the default.
        if (item.getContactType() != 1) {
            ivVip.setImageResource(R.drawable.ic_contact_default);
        } else {
            ivVip.setImageResource(R.drawable.ic_contact_type1);
        }

        // Name fallback order: "聊友：" plus the id when StringUtils.isEmpty holds for the name; the raw
        // name when it holds for the cleaned name; otherwise the cleaned, trimmed name.
        if (StringUtils.isEmpty(item.getNickName())) {
            helper.setText(R.id.tv_nick_name, "聊友：" + item.getId());
        } else if (StringUtils.isEmpty(NickNameMasker.cleanText(item.getNickName()))) {
            helper.setText(R.id.tv_nick_name, item.getNickName());
        } else {
            helper.setText(R.id.tv_nick_name, NickNameMasker.cleanText(item.getNickName()).trim());
        }
        String location = "";
        if (item.getCity() != null) {
            location += item.getCity();
        }
        // The tag layout depends on the sex of the signed-in user from UserManager, not on the
        // listed user's.
        int sex = UserManager.get().getSex();
        String tags = "";

        // Tags are built in the order vocation, age, height. Age and height are added only when
        // positive, with " | " before a part whenever StringUtils.isEmpty does not hold for the text
        // so far. In this branch the vocation is appended without that check.
        if (sex == 1) {
            if (item.getVocation() != null) {
                tags += "" + item.getVocation();
            }
            // Example in either branch: vocation null, age 25 and height 172 give "25岁 | 172cm";
            // an age or height of 0 or less is left out.
            if (item.getAge() > 0) {
                if (StringUtils.isEmpty(tags)) {
                    tags += item.getAge() + "岁";
                } else {
                    tags += " | " + item.getAge() + "岁";
                }
            }
            if (item.getHeight() > 0) {
                if (StringUtils.isEmpty(tags)) {
                    tags += item.getHeight() + "cm";
                } else {
                    tags += " | " + item.getHeight() + "cm";
                }
            }
        } else {
            if (item.getVocation() != null) {
                if (StringUtils.isEmpty(tags)) {
                    tags += item.getVocation();
                } else {
                    tags += " | " + item.getVocation();
                }
            }
            if (item.getAge() > 0) {
                if (StringUtils.isEmpty(tags)) {
                    tags += item.getAge() + "岁";
                } else {
                    tags += " | " + item.getAge() + "岁";
                }
            }
            if (item.getHeight() > 0) {
                if (StringUtils.isEmpty(tags)) {
                    tags += item.getHeight() + "cm";
                } else {
                    tags += " | " + item.getHeight() + "cm";
                }
            }
        }

        // The city view is hidden when StringUtils.isEmpty holds for the city; otherwise it shows
        // location, which holds the city text.
        helper.setGone(R.id.tv_city, StringUtils.isEmpty(item.getCity()));
        helper.setText(R.id.tv_city, StringUtils.isEmpty(item.getCity()) ? "" : location);
        // The online icon shows for any value except 0. The identity and VIP icons show only for
        // exactly 1, and VIP also turns the name red.
        helper.setGone(R.id.iv_online, item.getIsOnline() == 0);
        helper.setGone(R.id.iv_identity, item.getIdentification() != 1);
        helper.setGone(R.id.iv_vip, item.getIsVip() != 1);
        if (item.getIsVip() == 1) {
            helper.setTextColor(R.id.tv_nick_name, Color.parseColor("#E02020"));
        } else {
            helper.setTextColor(R.id.tv_nick_name, Color.parseColor("#333333"));
        }
        helper.setText(R.id.tv_tags, tags);
        // The monologue is cleaned with NickNameMasker.cleanText, and a null monologue shows a
        // fixed placeholder.
        if (item.getMonolog() != null) {
            helper.setText(R.id.tv_monolog, NickNameMasker.cleanText(item.getMonolog()));
        } else {
            helper.setText(R.id.tv_monolog, "暂无内心独白");
        }

        LottieAnimationView xfAnim = helper.getView(R.id.lottie_xf);
        if (selectedPosition > -1) {
            // Both sides carry the header offset. With a header, setSelectedPosition(2) stores 3,
            // and the item at data index 2 compares as 2 + 1 = 3, so it matches.
            if (selectedPosition == getItemPosition(item) + (hasHeaderLayout() ? 1 : 0)) {
                playSound();
                xfAnim.setVisibility(View.VISIBLE);
                xfAnim.playAnimation();
                // Once the animation reaches fraction 1, the selection is cleared so later rebinds
                // of this row do not replay it. The listener of an earlier bind is removed first.
                xfAnim.removeAllUpdateListeners();
                xfAnim.addAnimatorUpdateListener(this::resetSelectionOnFinish);
            } else {
                // Rows that are not selected are hidden and stopped on each bind, because a
                // recycled view may still hold a running animation from another row.
                xfAnim.setVisibility(View.GONE);
                xfAnim.cancelAnimation();
            }
        } else {
            xfAnim.setVisibility(View.GONE);
            xfAnim.cancelAnimation();
        }
    }

    public void setSelectedPosition(int position) {
        // Takes a data index and adds 1 when a header exists, so the stored value lines up with
        // the check in convert. The change takes effect on the next bind of that row.
        selectedPosition = hasHeaderLayout() ? position + 1 : position;
    }

    private void resetSelectionOnFinish(ValueAnimator valueAnimator) {
        // Runs on every animation frame; only the final frame, where the fraction is exactly 1,
        // clears the selection.
        if (valueAnimator.getAnimatedFraction() == 1) {
            selectedPosition = -1;
        }
    }

    private void playSound() {
        // The sound plays only when AudioUtil.getAudioType returns 2; for any other value it is
        // skipped while the animation still runs.
        if (AudioUtil.getAudioType(getContext()) != 2) {
            return;
        }

        try {
            // Each play releases the previous player and creates a new one from the raw resource,
            // so the sound always starts from the beginning. Any failure here is printed and
            // swallowed.
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(context, R.raw.recommend_sound);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
