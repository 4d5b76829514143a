package image.loader.core.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velrilix.xunban.R;

/**
 * Loads pictures into image views, with the default avatar while they load.
 */
public class ImageLoader {

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).placeholder(R.mipmap.ic_default_avatar_circle).into(imageView);
    }

    public static void load(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    public static void loadAvatar(ImageView imageView, String url) {
        loadImage(imageView, url);
    }
}
