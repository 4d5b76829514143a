/*
 * Binds users as selectable rows with a rounded avatar, a masked nickname and a selected or
 * unselected icon. Taps on that icon are reported as child clicks to listeners on this adapter.
 */
package com.velrilix.xunban.adapter.home;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velrilix.xunban.R;
import com.velrilix.xunban.bean.home.UserInfoBean;
import com.velrilix.xunban.utils.NickNameMasker;

import image.loader.core.util.ImageLoader;

import java.util.List;

public class PopRecommendAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> {

    public PopRecommendAdapter(int layoutResId, @Nullable List<UserInfoBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.iv_pop_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean item) {
        RoundedImageView imageView = helper.getView(R.id.riv_pop_avatar);
        imageView.setCornerRadius(20);
        ImageLoader.loadImage(imageView, item.getHandImg());
        // The nickname always passes through NickNameMasker.maskNickName before display.
        helper.setText(R.id.tv_pop_name, NickNameMasker.maskNickName(item.getNickName()));
        // This only reads isSelected; nothing in this class changes it, so a new state shows only
        // after the row is rebound.
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_pop_select, R.drawable.ic_pop_selected);
        } else {
            helper.setImageResource(R.id.iv_pop_select, R.drawable.ic_pop_unselected);
        }
    }
}
