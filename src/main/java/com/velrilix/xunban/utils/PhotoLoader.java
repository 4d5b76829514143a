package com.velrilix.xunban.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velrilix.xunban.R;

public class PhotoLoader {
    /**
     * Loads the photo at the given size, with the default picture while it loads.
     */
    public static void load(Context context, String url, ImageView imageView, int width, int height) {
        Glide.with(context).load(url).override(width, height).placeholder(R.mipmap.ic_default_avatar_circle).into(imageView);
    }
}
