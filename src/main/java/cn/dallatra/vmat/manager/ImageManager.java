/*
 * Loads an image from a URL into a view through Glide, using the application context rather than a
 * screen's context.
 */
package cn.dallatra.vmat.manager;

import android.widget.ImageView;

import cn.dallatra.vmat.VmatApp;

import com.bumptech.glide.Glide;

public class ImageManager {

    public static void load(String url, ImageView imageView) {
        Glide.with(VmatApp.getContext()).load(url).into(imageView);
    }

    /**
     * defaultId is the drawable resource shown when the load fails.
     */
    public static void load(String url, ImageView imageView, int defaultId) {
        Glide.with(VmatApp.getContext()).load(url).error(defaultId).into(imageView);
    }
}
