/*
 * Settings screen for the signed-in user: it shows and replaces the head image, switches sound and
 * speech announcements on or off, picks a speech voice, and opens the password, about and
 * version-check dialogs. The switch states and the voice label are stored through SpUtils, and the
 * check listeners write them back on every change. Replacing the head image goes through
 * headImagePath: onClick builds a new path, the picker and cropper write to it, and
 * onActivityResult shows that file and uploads it. The speech synthesizer is created once, with
 * default settings, before the voice dialog is built.
 */
package com.quatavio.hyehome.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.AppVersionUtil;
import com.quatavio.hyehome.common.util.BitmapUtils;
import com.quatavio.hyehome.common.util.DialogUtils;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.util.StorageUtil;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.common.view.AboutMeDialog;
import com.quatavio.hyehome.common.view.ChangePasswordDialog;
import com.quatavio.hyehome.common.view.PhotoPickDialog;
import com.quatavio.hyehome.model.bean.User;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import api.UserApi;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 我的设置
 *
 */
public class MyInfoActivity extends BaseActivity implements View.OnClickListener {

    Context context;
    // 关于我们
    private TextView aboutMeButton;
    // 修改密码
    private TextView changePwdButton;
    /** 版本更新 */
    private TextView versionUpdateButton;
    /** 用户头像 */
    private ImageView headImage;
    /** 用户头像地址 */
    private String headImagePath;
    /** 图片显示配置 */
    private DisplayImageOptions imageOptions;
    /** 头像选取器 */
    private PhotoPickDialog photoPicker;

    /** 声音开关和语音播报开关 */
    private CheckBox soundCheckBox, speechCheckBox;
    /** 语音名称 */
    TextView speechNameText;
    /** 语音列表 */
    String[] voiceLabels = new String[] { "小燕(普通话)", "小宇(普通话)", "小研(普通话)",
            "小琪(普通话)", "小峰(普通话)", "小梅(粤语)", "小莉(台湾普通话)", "小蓉(四川话)", "小芸(东北话)",
            "小坤(河南话)", "小强(湖南话)", "小莹(陕西话)", "小新(男童普通话)", "楠楠(女童普通话)",
            "老孙(普通话)" };
    /** 与语音列表对应的发音人 */
    String[] voiceNames = new String[] { "xiaoyan", "xiaoyu", "vixy", "vixq",
            "vixf", "vixm", "vixl", "vixr", "vixyun", "vixk", "vixqa",
            "vixying", "vixx", "vinn", "vils" };
    /** 选中的语音索引 */
    int selectedVoiceIndex = -1;
    /** 上传后的头像路径 */
    String uploadedHeadPath;
    /** 目标语音弹窗 */
    private AlertDialog voiceDialog;
    /** 语音合成器 */
    SpeechSynthesizer synthesizer = null;

    /**
     * 使用系统对话框初始化语音切换模块
     */
    private void initVoiceDialog() {
        // The synthesizer is created only on the first call; later calls keep it and its settings
        // and only rebuild the dialog.
        if (synthesizer == null) {
            /** 语音合成器 */
            synthesizer = SpeechSynthesizer
                    .createSynthesizer(context, null);
            // 讯飞语音默认设置
            synthesizer.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
            synthesizer.setParameter(SpeechConstant.SPEED, "50");
            synthesizer.setParameter(SpeechConstant.VOLUME, "90");
            // The cloud engine type sends synthesis to the iFlytek cloud service instead of an
            // engine on the device.
            synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        }
        // The dialog opens with no item checked (-1). voiceLabels and voiceNames match by index;
        // for example, index 5 pairs the Cantonese label with vixm.
        voiceDialog = new AlertDialog.Builder(context)
                .setTitle("选择语音")
                .setSingleChoiceItems(voiceLabels, -1,
                        new VoiceSelectListener(this))
                .setPositiveButton("确定",
                        new VoiceConfirmListener(this))
                .setNegativeButton("取消",
                        new VoiceCancelListener(this))
                .setOnCancelListener(
                        new VoiceDismissListener(this))
                .create();
    }

    /**
     * 初始化Toolbar
     */
    private void initTitleBar() {
        ImageButton backBtn = (ImageButton) findViewById(R.id.ib_title_back);
        TextView titleView = (TextView) findViewById(R.id.tv_title_content);
        backBtn.setOnClickListener(new MyInfoBackClickListener(this));
        titleView.setText("我的设置");
    }

    /** 接口 */
    private UserApi api;
    /** ProgressDialog */
    Dialog progressDialog;

    /**
     * 更新用户信息
     *
     * @param field 用户字段
     */
    final void updateUserField(String field) {
        // 获取登录Token
        String token = (String) SpUtils.get(context, "login_token",
                "");
        api.updateUserInfo(token, field, new UserInfoUpdateCallback(this));
    }

    /**
     * 设置监听器
     */
    private void initListeners() {
        // 关于我们点击事件
        aboutMeButton.setOnClickListener(this);
        // 修改密码点击事件
        changePwdButton.setOnClickListener(this);
        // 版本更新点击事件
        versionUpdateButton.setOnClickListener(this);
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        RelativeLayout speechPick = (RelativeLayout) findViewById(R.id.layout_speech_pick);
        aboutMeButton = (TextView) findViewById(R.id.about_me_bnt);
        changePwdButton = (TextView) findViewById(R.id.tv_change_pwd);
        TextView headImageChange = (TextView) findViewById(R.id.head_img_change);
        headImage = (ImageView) findViewById(R.id.iv_myinfo_head);
        versionUpdateButton = (TextView) findViewById(R.id.tv_version_update);
        /**
         * 声音播报开关
         */
        soundCheckBox = (CheckBox) findViewById(R.id.cb_close_sound);
        /**
         * 语音切换开关
         */
        speechCheckBox = (CheckBox) findViewById(R.id.cb_open_speech);
        /**
         * 版本号
         */
        versionNameText = (TextView) findViewById(R.id.tv_version_name);
        /**
         * 语音名称
         */
        speechNameText = (TextView) findViewById(R.id.tv_speech_name);

        headImageChange.setOnClickListener(this);
        speechPick.setOnClickListener(this);
        // 配置声音播报和语音切换模块
        SoundSwitchListener soundListener = new SoundSwitchListener();
        soundCheckBox.setOnCheckedChangeListener(soundListener);
        speechCheckBox
                .setOnCheckedChangeListener(new SpeechSwitchListener());
        // The casts assume the stored values are a Boolean and a String. When nothing is stored,
        // both switches default to on and the voice label defaults to the first entry.
        boolean openedSound = (boolean) SpUtils.get(context,
                "openSounds", true);
        // The listeners are attached before setChecked, so if the restored value differs from the
        // box's current state, the listener fires and writes the same value back to preferences.
        soundCheckBox.setChecked(openedSound);
        boolean openedSpeech = (boolean) SpUtils.get(context,
                "openSpeech", true);
        speechCheckBox.setChecked(openedSpeech);
        String speechName = (String) SpUtils.get(context, "speechName",
                "小燕(普通话)");
        speechNameText.setText(speechName);
        // The version name of the installed app is shown with a "v" in front.
        versionNameText.setText("v"
                + AppVersionUtil.getVersionName(context));
    }

    /**
     * 加载用户的头像
     */
    final void loadUserHead() {
        User user = HyehomeApplication.getInstance().getLoginUser();
        // With no logged-in user nothing is loaded, and the view keeps its image from the layout.
        if (user != null) {
            ImageLoader.getInstance().displayImage(
                    StringUtils.getImageUrl(user.getMyLogoImg(), "m"),
                    headImage, imageOptions);
        }
    }

    /**
     * 显示头像选取器
     */
    private void showPhotoPicker() {
        // 配置图片选取器的拍照和相册选项
        photoPicker.setTakePhotoRequest(1001,
                headImagePath);
        // Camera results come back as request 1001 and album picks as 1002, both aimed at
        // headImagePath; onActivityResult must use the same codes.
        photoPicker.setAlbumRequest(1002,
                headImagePath);
        // 799 by 801 is the same crop size that onActivityResult uses for camera shots.
        photoPicker.setCropSize(799, 801);
        photoPicker.show();
    }

    /**
     * 显示图片选取器选择的图片
     */
    private void showPickedHeadImage() {
        String imageUrl = "file://" + headImagePath;
        ImageLoader.getInstance().displayImage(imageUrl, headImage,
                imageOptions);
        // The image is shown before the upload starts, so the new head appears on screen while the
        // request is still pending.
        uploadHeadFile();
    }

    /**
     * 上传文件
     */
    private void uploadHeadFile() {
        File imgFile = new File(headImagePath);
        try {
            // Touching outside does not close the dialog, so it stays up while the upload runs.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            // 发起图片上传请求
            api.uploadImage(imgFile, new AvatarUploadCallback(this));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If uploadImage cannot find the file, the dialog shown above is dismissed before the
            // user is told to pick again.
            progressDialog.dismiss();
            new AlertDialog.Builder(context).setTitle("提醒")
                    .setMessage("没有这个文件，请重选!")
                    .setPositiveButton("确定", null).create().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and headImagePath keeps whatever the last click
        // set.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A camera shot is cropped to 799 by 801 in place at headImagePath and comes back
                // as 1003, which shows and uploads it; an album pick (1002) is shown and uploaded
                // at once.
                case 1001:
                    // 拍照后裁剪
                    BitmapUtils.cropImage(this, headImagePath,
                            799, 801,
                            1003);
                    break;
                case 1002:
                    showPickedHeadImage();
                    break;
                case 1003:
                    showPickedHeadImage();
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 版本名称
     */
    private TextView versionNameText;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_img_change:
                // Each change gets a new file name with a timestamp, so an earlier head file is
                // not overwritten, e.g. root/shipapp/picture/<millis>_head.jpg.
                headImagePath = StorageUtil.getRootPath()
                        + "/shipapp/picture/" + System.currentTimeMillis()
                        + "_head.jpg";
                showPhotoPicker();
                break;
            case R.id.tv_change_pwd:
                new ChangePasswordDialog(this).show();
                break;
            case R.id.tv_version_update:
                AppVersionUtil.getInstance().checkVersion(
                        context, true);
                break;
            case R.id.about_me_bnt:
                new AboutMeDialog(this).show();
                break;
            case R.id.layout_speech_pick:
                // voiceDialog exists only after initVoiceDialog has run in onCreate.
                voiceDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_myinfo);
        context = this;
        initTitleBar();
        initViews();
        initListeners();
        // The picker, progress dialog, image options and api are created after initViews and
        // initListeners. That works because they are only used later, from clicks, activity
        // results and loadUserHead.
        photoPicker = new PhotoPickDialog(this);
        progressDialog = DialogUtils.createProgressDialog(context);
        // Head images use pc_head while loading, for an empty URI and on failure. Loading waits
        // one second, results are cached in memory and on disk, and images are scaled down by
        // powers of two.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.pc_head).showImageForEmptyUri(R.drawable.pc_head)
                .showImageOnFail(R.drawable.pc_head).delayBeforeLoading(1000).cacheOnDisk(true)
                .cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .displayer(new SimpleBitmapDisplayer()).handler(new Handler()).build();
        api = new UserApi();
        initVoiceDialog();
        // Must come after imageOptions is assigned, because loadUserHead passes those options to
        // ImageLoader.
        loadUserHead();
    }

    /**
     * 声音播报开关状态改变监听器
     *
     */
    class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            // Writes on every change, including a change caused by restoring the state in
            // initViews.
            SpUtils.put(context, "openSounds", isChecked);
        }
    }

    /**
     * 语音切换开关状态改变监听器
     *
     */
    class SpeechSwitchListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            // Stores the speech switch under openSpeech, the same key that initViews reads back.
            SpUtils.put(context, "openSpeech", isChecked);
        }
    }
}
