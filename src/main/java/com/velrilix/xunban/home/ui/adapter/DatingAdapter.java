/*
 * Binds each DatingBean to a list row, showing the masked nickname, the age with a "岁" suffix, the
 * avatar image, and a VIP badge that appears only when isVip equals 1. Clicks on the iv_dating
 * child view are registered once in the constructor, so they reach the adapter's child-click
 * listener.
 */
package com.velrilix.xunban.home.ui.adapter;

import image.loader.core.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrilix.xunban.R;
import com.velrilix.xunban.bean.DatingBean;
import com.velrilix.xunban.utils.NoAccessibilityDelegate;
import com.velrilix.xunban.utils.NickNameMasker;

import org.jetbrains.annotations.NotNull;

/**
 * @describe 约见面
 */
public class DatingAdapter extends BaseQuickAdapter<DatingBean, BaseViewHolder> {

    public DatingAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_dating);//根据ID添加监听
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, DatingBean item) {
        // Rows are recycled, so the accessibility delegate is replaced on every bind rather than
        // once per view.
        holder.itemView.setAccessibilityDelegate(new NoAccessibilityDelegate());
        holder.setText(R.id.tv_title, NickNameMasker.maskNickName(item.getNickName()));
        holder.setText(R.id.tv_age, item.getAge() + "岁");
        ImageLoader.load(holder.getView(R.id.riv_img), item.getHandImg());
        // Any value other than 1 hides the badge, such as 0 or 2. Both branches set visibility
        // because a recycled row may still show the badge from a VIP item.
        if (item.getIsVip() == 1) {//判断VIP会员状态
            holder.setGone(R.id.vv_vip, false);
        } else {
            holder.setGone(R.id.vv_vip, true);
        }
    }
}
