/*
 * Renders guardian ranking rows, each with a masked nickname, the sweet value followed by "℃", and
 * a header image. The first three positions show distinct badge drawables in iv_practice, and
 * every later row hides it. The position is found by looking the item up in the adapter's data
 * list, so the badge follows list order and not any field of the bean.
 */
package com.velrilix.xunban.home.ui.adapter;

import image.loader.core.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrilix.xunban.R;
import com.velrilix.xunban.bean.GuardianList;
import com.velrilix.xunban.utils.NickNameMasker;

import org.jetbrains.annotations.NotNull;

public class GuardAdapter extends BaseQuickAdapter<GuardianList.GuardianListBean, BaseViewHolder> {
    public GuardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, GuardianList.GuardianListBean item) {
        // The same lookup runs up to three times per bind. For example, the item at index 1 fails
        // the first test and matches the second, so it gets ic_quan.
        if (getItemPosition(item) == 0) {
            holder.setImageResource(R.id.iv_practice, R.drawable.ic_fu1);
            // Rows 0–2 set the badge visible explicitly because a recycled holder may come from a
            // row 3+ where it was hidden.
            holder.setGone(R.id.iv_practice, false);
        } else if (getItemPosition(item) == 1) {
            holder.setGone(R.id.iv_practice, false);
            holder.setImageResource(R.id.iv_practice, R.drawable.ic_quan);
        } else if (getItemPosition(item) == 2) {
            holder.setGone(R.id.iv_practice, false);
            holder.setImageResource(R.id.iv_practice, R.drawable.ic_fu3);
        } else {
            // Unlike setGone, this hides the badge but keeps its layout space, so rows from index
            // 3 on stay aligned with the top three.
            holder.setVisible(R.id.iv_practice, false);
        }

        holder.setText(R.id.tv_title, NickNameMasker.maskNickName(item.getNickName()));
        holder.setText(R.id.tv_num, item.getSweetValue() + "℃");
        ImageLoader.load(holder.getView(R.id.riv_header), item.getHeadImg());
    }
}
