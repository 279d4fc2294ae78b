/*
 * Shows the signed-in user's head image, name and phone next to a QR code image fetched from the
 * server. onCreate binds the views and builds the head-image options before calling loadUserInfo,
 * which uses both.
 */
package com.quatavio.hyehome.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.model.bean.User;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import config.ImageOptions;

import http.HttpManager;

/**
 * 我的二维码
 *
 */
public class MyTwoCodeActivity extends BaseActivity {

    /** 用户头像 */
    private ImageView headImage;
    /** 姓名 */
    private TextView usernameText;
    /** 电话 */
    private TextView phoneText;
    /** 二维码 */
    private ImageView qrCodeImage;

    private DisplayImageOptions imageOptions;

    /**
     * 初始化Toolbar
     */
    private void initTitleBar() {
        ImageButton backBtn = (ImageButton) findViewById(R.id.ib_title_back);
        TextView titleView = (TextView) findViewById(R.id.tv_title_content);
        backBtn.setOnClickListener(new MyTwoCodeBackClickListener(this));
        titleView.setText("我的二维码");

    }

    /**
     * 初始化页面
     */
    private void initViews() {
        headImage = (ImageView) findViewById(R.id.iv_user_head);
        usernameText = (TextView) findViewById(R.id.tv_username);
        phoneText = (TextView) findViewById(R.id.tv_user_phone);
        qrCodeImage = (ImageView) findViewById(R.id.two_code_img);
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        User user = HyehomeApplication.getInstance().getLoginUser();
        if (user != null) {
            // With no logged-in user, the name, phone and head views are left as they are, but the
            // QR code below is still requested.
            usernameText.setText(StringUtils.nullToEmpty(user.getRealName()));
            phoneText.setText(StringUtils.nullToEmpty(user.getUserPhone())
            );
            ImageLoader.getInstance().displayImage(
                    StringUtils.getImageUrl(user.getMyLogoImg(), "s"),
                    headImage, imageOptions);
        }
        // The token comes from preferences, not from the User object, so the QR request runs even
        // when getLoginUser returned null.
        String token = (String) SpUtils.get(this, "login_token", "");
        // token 放在请求头里 (TokenImageDownloader)；地址不分用户，所以不缓存
        String qrCodeImgUrl = HttpManager.getBaseUrl() + "quickmark.htmls";
        // cloneFrom copies the shared default options, and only caching and the downloader extra
        // are changed for this one image.
        ImageLoader.getInstance().displayImage(qrCodeImgUrl, qrCodeImage, new DisplayImageOptions.Builder()
                .cloneFrom(ImageOptions.DEFAULT).cacheInMemory(false).cacheOnDisk(false).extraForDownloader(token).build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_two_ds_code);
        initTitleBar();
        initViews();
        // The head icon is shown while loading, for an empty URI and on failure; loading waits
        // half a second and results are cached in memory only.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.two_ds_code_head_icon)
                .showImageForEmptyUri(R.drawable.two_ds_code_head_icon)
                .showImageOnFail(R.drawable.two_ds_code_head_icon)
                .delayBeforeLoading(500)
                .cacheInMemory(true)
                .build();
        // Must come after imageOptions is built and initViews has bound the views.
        loadUserInfo();
    }

}
