/*
 * Shows a user's received gifts with name, count and an icon that Glide loads from a URL built
 * from the gift id. The list can collapse to its first four rows. toggleExpanded flips the state
 * and refreshes the list, so RecyclerView reads getItemCount again.
 */
package com.velrilix.xunban.adapter.mine;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrilix.xunban.bean.mine.UserDetail;
import com.tencent.qcloud.tim.uikit.R;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<UserDetail.Gift, BaseViewHolder> {
    private boolean expanded; // 标记是否展开

    public GiftAdapter(int layoutResId, @Nullable List<UserDetail.Gift> data) {
        super(layoutResId, data);
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserDetail.Gift item) {
        holder.setText(R.id.tv_gift_name, item.getGiftName());
        holder.setText(R.id.tv_gift_num, "x" + item.getGiftNum());
        // The URL is the fixed gift path plus the gift id and ".png", and the placeholder shows
        // while the image loads.
        final String url = "http://cos.velrilix.cc/liaobei/gift/" + item.getGiftId() + ".png";
        ImageView imageView = holder.getView(R.id.iv_gift);
        Glide.with(getContext())
                .load(url)
                .placeholder(R.mipmap.ic_gift_placeholder)
                .into(imageView);
    }


    public void toggleExpanded() {
        expanded = !expanded; // 切换展开状态
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (expanded) {
            return super.getItemCount(); // 展开时返回所有数据
        } else {
            // The collapsed count ignores header and footer rows and is capped at 4: 10 gifts show
            // 4, and 3 gifts show 3.
            return getData().size() < 4 ? getData().size() : 4; // 收缩时返回前四个数据
        }
    }
}
