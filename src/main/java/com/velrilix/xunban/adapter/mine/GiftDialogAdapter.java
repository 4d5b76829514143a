/*
 * Binds the gift picker grid and marks one chosen gift. selectGift records a data index and
 * rebinds every row. convert then gives the chosen row a selected background, a looping scale
 * pulse on its icon and, for prize gifts, a count badge; other prize gifts show a fixed badge.
 * animatePulse keeps one animator set per icon view in that view's tag.
 */
package com.velrilix.xunban.adapter.mine;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrilix.xunban.bean.home.Gift;
import com.noober.background.drawable.DrawableCreator;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.List;

public class GiftDialogAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {

    /**
     * Data index of the chosen gift, compared directly with getItemPosition, so no header offset
     * applies; -1 means none.
     */
    private int selectedPosition = -1;

    public GiftDialogAdapter(@LayoutRes int layoutResId, @Nullable List<Gift> data, String url) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Gift item) {
        helper.setText(R.id.tv_gift_name, item.getGiftName());
        helper.setText(R.id.tv_gift_num, item.getGiftValue() + "金币");
        // The icon URL is the fixed gift path plus whatever getGiftIcon returns, with no extension
        // added here.
        final String url = "http://cos.velrilix.cc/liaobei/gift/" + item.getGiftIcon();
        ImageView imageView = helper.getView(R.id.iv_gift);
        Glide.with(getContext()).load(url).into(imageView);
        TextView tvTip = helper.getView(R.id.tv_gift_tip);
        if (getItemPosition(item) == selectedPosition) {
            helper.setBackgroundResource(R.id.ll_content, R.drawable.bg_gift_selected);
            animatePulse(helper.getView(R.id.iv_gift), true);
            // Gifts whose getIsPrize is 0 never show the badge, whether selected or not.
            if (item.getIsPrize() == 0) {
                tvTip.setVisibility(View.GONE);
            } else {
                tvTip.setVisibility(View.VISIBLE);
                // A count of 0 or less still shows "x1".
                if (item.getGiftNum() > 0) {
                    tvTip.setText("x" + item.getGiftNum());
                } else {
                    tvTip.setText("x1");
                }
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dip2px(10))
                        .setGradientAngle(0)
                        .setGradientColor(Color.parseColor("#FF95BE"), Color.parseColor("#FF5C8A"))
                        .build();
                tvTip.setBackground(drawable);
            }
        } else {
            // Unselected rows stop the pulse on each bind, because a recycled icon view may carry
            // a started animator from another gift.
            helper.setBackgroundResource(R.id.ll_content, R.color.gift_unselected_bg);
            animatePulse(helper.getView(R.id.iv_gift), false);
            if (item.getIsPrize() == 0) {
                tvTip.setVisibility(View.GONE);
            } else {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("幸运");

                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dip2px(10))
                        .setGradientAngle(0)
                        .setGradientColor(Color.parseColor("#FF9C00"), Color.parseColor("#F35C00"))
                        .build();
                tvTip.setBackground(drawable);
            }
        }
        // The name color is set to the same value on every bind, whatever the selection.
        helper.setTextColor(R.id.tv_gift_name, Color.parseColor("#333333"));
    }

    public Gift selectGift(int selectedPosition) {
        // With null or empty data, the selection stays unchanged and null is returned. Otherwise
        // -1 clears the selection and returns null, and any other index returns that gift.
        if (getData() != null && !getData().isEmpty()) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
            return selectedPosition == -1 ? null : getItem(selectedPosition);
        }
        return null;
    }


    // Starts or stops a repeating scale pulse; the animator set is cached in the view's tag.
    private void animatePulse(View view, boolean start) {
        // The tag lives on the view, not on the gift, so a recycled view reuses the set built for
        // the first gift that pulsed on it.
        Object animatorTag = view.getTag();
        if (animatorTag != null) {
            AnimatorSet animatorSet = (AnimatorSet) animatorTag;
            if (start) {
                animatorSet.start();
            } else {
                animatorSet.end();
            }
        } else if (start) {
            AnimatorSet animatorSet = new AnimatorSet();
            // Each cycle scales from 1 to 1.3 and back over the 800 ms the set applies to both
            // animators. It repeats without end until end is called.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.3f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.3f, 1f);
            scaleX.setRepeatCount(ValueAnimator.INFINITE);
            scaleY.setRepeatCount(ValueAnimator.INFINITE);
            scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleY.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.setDuration(800);
            animatorSet.play(scaleX).with(scaleY);
            animatorSet.start();
            view.setTag(animatorSet);
        }
    }
}
