package com.quatavio.hyehome.activity;

import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.model.bean.BannerList;

import http.HttpCallback;
import http.HttpResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads banner images into the main screen's banner views. Failures are ignored.
 */
class MainBannerCallback extends HttpCallback {
    final MainActivity activity;
    private final DisplayMetrics metrics;

    MainBannerCallback(MainActivity activity, DisplayMetrics metrics) {
        this.activity = activity;
        this.metrics = metrics;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if(10000 == response.getCode()){
            Gson gson = new Gson();
            // The parsed list is stored on the activity, so banners and bannerEntities hold the
            // latest successful response.
            activity.banners = gson.fromJson(response.getData(), BannerList.class);
            if (activity.banners != null){
                activity.bannerEntities = activity.banners.getDataList();
                ImageLoader imageLoader = ImageLoader.getInstance();
                if(activity.bannerEntities != null && activity.bannerEntities.size() != 0){
                    // bannerViews is read with the same index, so it must have at least as many
                    // views as there are banners.
                    for (int i=0; i<activity.bannerEntities.size();i++){
                        String bannerImg = activity.bannerEntities.get(i).getBannerImg();
                        // the image size variant depends on the screen density
                        if(metrics.density == 3.0f) {
                            imageLoader.displayImage(StringUtils.getImageUrl(bannerImg, "m"),
                                    activity.bannerViews.get(i), activity.displayOptions);
                        }
                        else{
                            imageLoader.displayImage(StringUtils.getImageUrl(bannerImg, "s"),
                                    activity.bannerViews.get(i), activity.displayOptions);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(String failedCode, String message) {
    }
}
