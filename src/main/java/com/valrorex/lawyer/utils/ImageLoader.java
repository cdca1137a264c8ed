/*
 * Static helpers that load an image from a URL into an ImageView, through Picasso's shared
 * singleton in the load and loadCrop variants and through Glide bound to the given Context in the
 * loadWithGlide variants. Each method uses the same drawable as both placeholder and error image,
 * so a failed load leaves the placeholder on screen. The Crop variants add centerCrop.
 */
package com.valrorex.lawyer.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.squareup.picasso.Picasso;
import com.valrorex.lawyer.R;

public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Picasso.get().load(url)
                .placeholder(R.drawable.picture32)
                .error(R.drawable.picture32)

                .into(imageView);
    }

    /**
     * The caller's drawable resource id is used both while loading and on failure.
     */
    public static void load(Context context, String url, int placeRes, ImageView imageView) {
        Picasso.get().load(url)
                .placeholder(placeRes)
                .error(placeRes)

                .into(imageView);
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        Picasso.get().load(url)
                .placeholder(R.drawable.pre_load)
                .error(R.drawable.pre_load)
                .into(imageView);
    }

    public static void loadCrop(Context context, String url, ImageView imageView) {
        Picasso.get().load(url)
                .placeholder(R.drawable.picture32)
                .centerCrop()
                .error(R.drawable.picture32)
                .into(imageView);

    }

    /**
     * Glide.with(context) ties the request to the lifecycle of the given context.
     */
    public static void loadWithGlide(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.pre_load)
                .error(R.drawable.pre_load)
                .into(imageView);
    }

    public static void loadWithGlideCrop(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.pre_load)
                .centerCrop()
                .error(R.drawable.pre_load)
                .into(imageView);
    }
}
