/*
 * Tests the person centre and the screens it leads to, all run against the test server. Covered
 * are the refreshed user and its entry buttons, logout on an expired token, sharing, the settings
 * screen (avatar, sound and speech switches, voice choice, password change), member verification
 * as a person and as a company, the QR code, and the security settings. Most tests log in as the
 * seed shipper; loginNewShipper registers a fresh, unverified one so verification can start from
 * nothing. pickPhoto answers the photo picker's activity results in place of the album or camera,
 * writing the chosen bytes to the file the app asked for.
 */
package com.quatavio.hyehome.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quatavio.hyehome.AppTestBase;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.view.ChangePasswordDialog;
import com.quatavio.hyehome.model.bean.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import config.ImageOptions;

/** The person centre, share, settings, member verification, QR code, security settings. */
public class PersonCenterTest extends AppTestBase {

    private String token() {
        // Reads the token stored at login; it is empty when logged out.
        return (String) SpUtils.get(app, "login_token", "");
    }

    /** Opens the person centre from the home screen menu. */
    private PersonCenterActivity openCentre() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.menu_person_center);
        return (PersonCenterActivity) follow(main);
    }

    /** A newly registered, unverified shipper, logged in. */
    private void loginNewShipper() {
        // The code is read back from the server's SMS outbox, so registration needs no real
        // message.
        String phone = "13911112222";
        serverCall("sendCode", "userPhone", phone, "type", "1");
        String code = serverCall("smsOutbox", "userPhone", phone).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("code").getAsString();
        serverCall("register", "userPhone", phone, "code", code, "pwd", "abc123");
        JsonObject login = serverCall("login", "userPhone", phone, "pwd", "abc123");
        // Stores the token and the user just as the app keeps them after logging in.
        SpUtils.put(app, "login_token", login.get("token").getAsString());
        app.setUser(new Gson().fromJson(login.get("data"), User.class));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a photo in the open PhotoPickDialog: the album, or the camera and then the crop. */
    private static void pickPhoto(Activity activity, boolean camera, byte[] content) throws Exception {
        // Expects the picker dialog to be the latest dialog, so the matching button must have been
        // clicked just before.
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(camera ? R.id.tv_take_photo : R.id.tv_select_photo).performClick();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Writes to the path in the URI that the app passed as EXTRA_OUTPUT. A null content writes
        // nothing, which the company test relies on to simulate a missing file.
        Uri out = pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (content != null) {
            Files.write(new File(out.getPath()).toPath(), content);
        }
        // The result carries no data intent; the app has to read the file it named.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, null);
        if (camera) {
            IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
            // The camera path must go on to a crop request 799 pixels wide before the photo is
            // used.
            assertEquals(799, crop.intent.getIntExtra("outputX", 0));
            shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        }
        idle();
    }

    private static byte[] jpeg() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        // A 120 by 120 black image encoded as a real JPEG, so the server accepts it as a picture.
        ImageIO.write(new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return Files.readAllBytes(file.toPath());
    }

    private static JsonObject serverUser(String token) {
        return serverCall("userInfo", "token", token).getAsJsonObject("data");
    }

    @Test
    public void centreShowsTheUserRefreshedAndOpensItsEntries() {
        Object cached = loginSeedShipper();
        MainActivity main = start(MainActivity.class, null);
        // loginSeedShipper returns the cached user; once the home screen replaces that object with
        // one from the server, the refresh is known to have happened.
        waitUntil(() -> app.getLoginUser() != cached);
        JsonObject topUp = serverCall("recharge", "token", token(), "money", "50", "payWay", "1");
        serverCall("payNotify", "payno", topUp.getAsJsonObject("data").get("payno").getAsString());
        // The top-up has not reached the cached user yet, which still shows 1000.
        assertEquals(1000.0, app.getLoginUser().getBalance(), 0);

        click(main, R.id.menu_person_center);
        PersonCenterActivity centre = (PersonCenterActivity) follow(main);
        assertEquals("13800000000", text(centre, R.id.tv_pc_userphone));
        assertEquals("已认证", text(centre, R.id.tv_auth_status));
        // Only the centre reloads the user, which is why its balance shows 1000 + 50 = 1050.
        waitUntil(() -> text(centre, R.id.tv_pc_balance).equals("余额：1050"));
        waitUntil(() -> centre.msgNumText.getVisibility() == View.VISIBLE);
        assertEquals("1", centre.msgNumText.getText().toString());

        // Both the info button and the settings entry open MyInfoActivity; the two arrays are
        // matched by index.
        int[] entries = {R.id.pc_info_bnt, R.id.wallet_bnt, R.id.vip_bnt, R.id.two_code_bnt, R.id.my_driver_bnt,
                R.id.tv_setting, R.id.tv_title_msg};
        Class<?>[] screens = {MyInfoActivity.class, WalletActivity.class, VipActivity.class, MyTwoCodeActivity.class,
                MyDriverActivity.class, MyInfoActivity.class, MessageCenterActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(centre, entries[i]);
            Intent next = shadowOf(centre).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void expiredLoginInTheCentreLogsOut() {
        Object cached = loginSeedShipper();
        MainActivity main = start(MainActivity.class, null);
        waitUntil(() -> app.getLoginUser() != cached);
        // Replacing the stored token makes the server's next request fail as an expired login.
        SpUtils.put(app, "login_token", "expired");
        click(main, R.id.menu_person_center);
        PersonCenterActivity centre = (PersonCenterActivity) follow(main);
        waitForToast("登录已失效，请重新登录");
        // The stored token is cleared before the login screen is started with reLogin set, and the
        // centre finishes.
        waitUntil(() -> "".equals(token()) && shadowOf(centre).peekNextStartedActivity() != null);
        Intent login = shadowOf(centre).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("reLogin", false));
        assertTrue(centre.isFinishing());
    }

    @Test
    public void shareHandsTitleTextLinkAndLauncherImageToTheChooser() throws Exception {
        loginSeedShipper();
        PersonCenterActivity centre = openCentre();
        // Waits until the launcher image has been cached, since the share reads that file.
        waitUntil(() -> new File(ImageOptions.CACHE_DIR + "launcher.jpg").length() > 0);
        click(centre, R.id.share_bnt);
        Intent chooser = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("速达通", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("一家人的货运平台，安全 高效  省心。 http://www.freight-app.example/",
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI has to belong to a content provider the app registers, so the receiving
        // app can open it.
        assertNotNull(centre.getPackageManager().resolveContentProvider(image.getAuthority(), 0));
        byte[] bytes = Files.readAllBytes(new File(image.getPath()).toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, showing the shared file is a JPEG.
        assertEquals(0xFF, bytes[0] & 0xff);
        assertEquals(0xD8, bytes[1] & 0xff);
    }

    @Test
    public void settingsChangeAvatarSwitchesVoiceAndPassword() throws Exception {
        loginSeedShipper();
        PersonCenterActivity centre = openCentre();
        click(centre, R.id.tv_setting);
        MyInfoActivity info = (MyInfoActivity) follow(centre);
        assertEquals("v1.0", text(info, R.id.tv_version_name));

        click(info, R.id.head_img_change);
        byte[] photo = jpeg();
        // Goes through the camera and the crop, so the file written into EXTRA_OUTPUT is the one
        // uploaded.
        pickPhoto(info, true, photo);
        waitForToast("上传成功");
        String path = serverUser(token()).get("myLogoImg").getAsString();
        assertEquals(path, app.getLoginUser().getMyLogoImg());
        // The stored path is served by the test server; the downloaded bytes must equal the photo
        // exactly.
        try (InputStream in = new URL(server.getBaseUrl() + path).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
        idle();
        // The centre stays alive under the settings screen, and its avatar is given the new image
        // too.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) centre.findViewById(R.id.iv_pc_head)).contains(path));

        click(info, R.id.tv_version_update);
        waitForToast("已是最新版本");
        click(info, R.id.about_me_bnt);
        Dialog about = ShadowDialog.getLatestDialog();
        about.findViewById(R.id.close_bnt).performClick();
        assertFalse(about.isShowing());

        click(info, R.id.cb_close_sound);
        click(info, R.id.cb_open_speech);
        // A default of true is passed, so a value missing from the preferences fails as well as a
        // true one.
        assertEquals(false, SpUtils.get(app, "openSounds", true));
        assertEquals(false, SpUtils.get(app, "openSpeech", true));

        click(info, R.id.layout_speech_pick);
        AlertDialog voices = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing an item speaks a sample at once; the choice is only saved once the positive
        // button is pressed.
        shadowOf(voices).clickOnItem(1);
        idle();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("您好我是小宇(普通话)", shadowOf(tts).getLastSpokenText());
        voices.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("xiaoyu", SpUtils.get(app, "speechCode", ""));
        assertEquals("小宇(普通话)", text(info, R.id.tv_speech_name));

        click(info, R.id.tv_change_pwd);
        Dialog pwd = ShadowDialog.getLatestDialog();
        assertTrue(pwd instanceof ChangePasswordDialog);
        assertEquals("13800000000", ((EditText) pwd.findViewById(R.id.et_retrieve_pwd_phone)).getText().toString());
        pwd.findViewById(R.id.btn_retrieve_pwd_code).performClick();
        waitForToast("验证码已发送");
        String code = serverCall("smsOutbox", "userPhone", "13800000000", "type", "2").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("code").getAsString();
        ((EditText) pwd.findViewById(R.id.et_retrieve_pwd_code)).setText(code);
        ((EditText) pwd.findViewById(R.id.et_retrieve_pwd1)).setText("newpw1");
        ((EditText) pwd.findViewById(R.id.et_retrieve_pwd2)).setText("newpw2");
        pwd.findViewById(R.id.btn_retrieve_pwd).performClick();
        // The two passwords are compared before anything is sent, so the toast shows with no wait.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.et_retrieve_pwd2)).setText("newpw1");
        pwd.findViewById(R.id.btn_retrieve_pwd).performClick();
        waitForToast("修改成功");
        assertFalse(pwd.isShowing());
        // The server's code 10000 for a login with the new password shows the change reached it.
        assertEquals(10000, serverCall("login", "userPhone", "13800000000", "pwd", "newpw1").get("code").getAsInt());
    }

    @Test
    public void avatarThatIsNoImageFailsToUpload() throws Exception {
        loginSeedShipper();
        MyInfoActivity info = start(MyInfoActivity.class, null);
        click(info, R.id.head_img_change);
        // The album path with bytes that are not an image; the upload fails and the avatar stays
        // unset.
        pickPhoto(info, false, "not a picture".getBytes());
        waitForToast("上传失败，请重试");
        assertEquals(null, app.getLoginUser().getMyLogoImg());
    }

    @Test
    public void newUserVerifiesThroughEachCheckInOrder() throws Exception {
        loginNewShipper();
        PersonCenterActivity centre = openCentre();
        assertEquals("未认证", text(centre, R.id.tv_auth_status));
        click(centre, R.id.vip_bnt);
        VipActivity vip = (VipActivity) follow(centre);
        assertEquals("提交认证", text(vip, R.id.btn_auth_submit));

        // The checks run in a fixed order: name, then upper-body photo, then ID photo. Each submit
        // reports only the first one missing.
        click(vip, R.id.btn_auth_submit);
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
        ((EditText) vip.findViewById(R.id.vip_p_name)).setText("李四");
        click(vip, R.id.btn_auth_submit);
        assertEquals("还没上传个人上半身照片", ShadowToast.getTextOfLatestToast());
        click(vip, R.id.imgbnt_head_img);
        pickPhoto(vip, false, jpeg());
        waitForToast("上传成功");
        click(vip, R.id.btn_auth_submit);
        assertEquals("还没上传个人身份证照片", ShadowToast.getTextOfLatestToast());
        // Clearing the recorded toasts keeps the earlier success toast from satisfying the next
        // wait.
        ShadowToast.reset();
        click(vip, R.id.vip_p_imgbnt);
        pickPhoto(vip, true, jpeg());
        waitForToast("上传成功");

        click(vip, R.id.btn_auth_submit);
        waitUntil(vip.successDialog::isShowing);
        JsonObject user = serverUser(token());
        assertEquals("李四", user.get("realName").getAsString());
        // The two uploaded paths are stored in chinaId and companylicenseImg, as the screen sends
        // them.
        assertEquals(vip.uploadedPhotoPath, user.get("chinaId").getAsString());
        assertEquals(vip.uploadedDocPath, user.get("companylicenseImg").getAsString());
        // authStatus 0 after submitting, whereas the centre shows the seed user as verified.
        assertEquals(0, user.get("authStatus").getAsInt());
        // The screen finishes once the looper has run 1500 ms after the success dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(vip.isFinishing());

        // a resubmission asks first, and refuses unchanged data
        VipActivity again = start(VipActivity.class, null);
        assertEquals("重新提交认证", text(again, R.id.btn_auth_submit));
        click(again, R.id.btn_auth_submit);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The text to match ends with a trailing space.
        assertEquals("确定重新提交认证吗？ ", shadowOf(ask).getMessage());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming with unchanged fields is refused before anything is sent.
        assertEquals("资料没有变化，请重新修改后再提交", ShadowToast.getTextOfLatestToast());
        ((EditText) again.findViewById(R.id.vip_p_name)).setText("李四四");
        click(again, R.id.btn_auth_submit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        waitUntil(again.successDialog::isShowing);
        assertEquals("李四四", serverUser(token()).get("realName").getAsString());
    }

    @Test
    public void companyChecksAndVerifiedUser() throws Exception {
        loginNewShipper();
        VipActivity vip = start(VipActivity.class, null);
        click(vip, R.id.company_bnt);
        // The company button reveals the company section and switches submit to the company
        // checks: company name, storefront photo, business licence.
        assertEquals(View.VISIBLE, vip.findViewById(R.id.company_content).getVisibility());
        click(vip, R.id.btn_auth_submit);
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        ((EditText) vip.findViewById(R.id.et_company_auth_name)).setText("某某物流");
        click(vip, R.id.btn_auth_submit);
        assertEquals("还没上传公司法门头照", ShadowToast.getTextOfLatestToast());
        click(vip, R.id.vip_c_imgbnt);
        pickPhoto(vip, false, jpeg());
        waitForToast("上传成功");
        click(vip, R.id.btn_auth_submit);
        assertEquals("还没上传公司营业执照", ShadowToast.getTextOfLatestToast());
        // a picked photo that is missing: the loading dialog closes behind the alert
        click(vip, R.id.vip_c_business_licence_imgbnt);
        // No file is written, so the app finds nothing at the output path and shows an alert; its
        // loading dialog must be closed by then.
        pickPhoto(vip, false, null);
        assertEquals("没有这个文件，请重选!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(vip.loadingDialog.isShowing());

        // a stored company user submits as a company without tapping the tab
        app.getLoginUser().setRole(2);
        app.getLoginUser().setRealName("某某物流");
        VipActivity company = start(VipActivity.class, null);
        click(company, R.id.btn_auth_submit);
        assertEquals("还没上传公司法门头照", ShadowToast.getTextOfLatestToast());

        loginSeedShipper();
        VipActivity verified = start(VipActivity.class, null);
        assertEquals("认证通过", text(verified, R.id.btn_auth_submit));
        assertFalse(verified.findViewById(R.id.vip_p_name).isEnabled());
        // Clearing the recorded dialogs shows whether tapping the photo button opens any new one;
        // the latest stays null.
        ShadowDialog.reset();
        click(verified, R.id.vip_p_imgbnt);
        assertEquals("您已认证，不需重复验证", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
        ShadowToast.reset();
        click(verified, R.id.btn_auth_submit);
        assertEquals("您已认证，不需重复验证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qrCodeShowsTheUserAndTheServersCode() throws Exception {
        loginSeedShipper();
        PersonCenterActivity centre = openCentre();
        click(centre, R.id.two_code_bnt);
        MyTwoCodeActivity qr = (MyTwoCodeActivity) follow(centre);
        assertEquals("张三", text(qr, R.id.tv_username));
        assertEquals("13800000000", text(qr, R.id.tv_user_phone));
        ImageView image = qr.findViewById(R.id.two_code_img);
        // the token goes in a request header, not in the address
        String uri = ImageLoader.getInstance().getLoadingUriForView(image);
        // The image is requested from the server's quickmark address; the token is not in that
        // address.
        assertTrue(uri.startsWith(server.getBaseUrl() + "quickmark.htmls") && !uri.contains(token()));
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 400);

        URLConnection request = new URL(server.getBaseUrl() + "quickmark.htmls").openConnection();
        // The same image is fetched again with the token as a request header and decoded with
        // ZXing to read its contents.
        request.setRequestProperty("token", token());
        BufferedImage code = ImageIO.read(request.getInputStream());
        int[] pixels = code.getRGB(0, 0, code.getWidth(), code.getHeight(), null, 0, code.getWidth());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The decoded text is expected to hold the user's role and phone.
        assertEquals("shipper:1:13800000000", content);
    }

    @Test
    public void securitySettingsOpenTheChangePasswordDialog() {
        loginSeedShipper();
        WalletSafeSetActivity safe = start(WalletSafeSetActivity.class, null);
        assertEquals("安全设置", text(safe, R.id.tv_title_content));
        click(safe, R.id.change_pwd_bnt);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChangePasswordDialog);
        assertTrue(dialog.isShowing());
        // The dialog's cancel button closes it without changing anything.
        dialog.findViewById(R.id.cancle_bnt).performClick();
        assertFalse(dialog.isShowing());
    }
}
