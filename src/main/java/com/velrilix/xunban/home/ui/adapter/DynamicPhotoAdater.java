/*
 * Shows photo path strings in rounded image views. Absolute URLs load through Glide with a
 * default-avatar placeholder. Any other string is appended to the image host and loaded at 300×300
 * through PhotoLoader.
 */
package com.velrilix.xunban.home.ui.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velrilix.xunban.R;
import com.velrilix.xunban.utils.PhotoLoader;

import org.jetbrains.annotations.NotNull;

public class DynamicPhotoAdater extends BaseQuickAdapter<String, BaseViewHolder> {
    public DynamicPhotoAdater(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        RoundedImageView imageView = helper.getView(R.id.image);
        if (item.startsWith("http")) {//完整地址直接加载，否则拼接图片服务器域名
            Glide.with(imageView.getContext()).
                    load(item).
                    placeholder(R.mipmap.ic_default_avatar_circle).
                    into(imageView);
        } else {
            // Plain concatenation adds no separator, so "/a.jpg" resolves under the host but
            // "a.jpg" would be glued directly onto the host name.
            PhotoLoader.load(imageView.getContext(), "http://cos.images.example" + item, imageView, 300, 300);
        }

    }
}
