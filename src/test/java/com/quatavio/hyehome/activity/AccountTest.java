/*
 * Exercises the account screens end to end against the local server: logging in from the home
 * screen, registering with an SMS or voice code, reading the agreement, resetting the password,
 * and logging out by hand or through an expired token. The tests type into fields by id and click.
 * They then wait for the toast, dialog or finishing activity that marks the server's answer. Codes
 * sent to a phone are read back from the server's outbox with a direct call, and screen results
 * are handed back to the caller by hand.
 */
package com.quatavio.hyehome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.quatavio.hyehome.AppTestBase;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.service.CheckMessageSevice;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Log in, register, agreement, reset password, log out, and an expired login. */
public class AccountTest extends AppTestBase {

    /**
     * A number the tests treat as unregistered on a fresh server, unlike the seed shipper's
     * number.
     */
    static final String FREE_PHONE = "13912345678";

    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Only for checks the screen makes locally. The toast must already be the latest right after
     * the click and a looper idle, with no server round trip.
     */
    static void clickExpecting(Activity activity, int id, String toast) {
        click(activity, id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The newest code the server sent to the phone under the type. */
    static String smsCode(String phone, String type) {
        // The first entry of the data array is taken, so an empty outbox fails the test with an
        // IndexOutOfBoundsException. The tests below pass "1" from registration, "2" from the
        // password reset and "3" after the voice popup.
        return serverCall("smsOutbox", "userPhone", phone, "type", type).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("code").getAsString();
    }

    /** Hands the finished screen's result back to the one that asked for it, as Android would. */
    static void returnResult(Activity caller, Intent request, Activity finished) {
        // The finished screen must already have called finish. Its result code and intent then
        // reach the caller's onActivityResult under the original request.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    LoginActivity loginFromHome() {
        MainActivity main = start(MainActivity.class, null);
        // Opening the person centre without a login shows this toast and starts the login screen,
        // which follow then opens.
        clickExpecting(main, R.id.menu_person_center, "你还没登录，请先登录");
        return (LoginActivity) follow(main);
    }

    void logIn(LoginActivity login, String password) {
        type(login, R.id.et_login_password, password);
        click(login, R.id.btn_login);
        // A successful login is recognised by the screen finishing, not by a toast.
        waitUntil(login::isFinishing);
    }

    @Test
    public void logInFromTheHomeScreen() {
        LoginActivity login = loginFromHome();
        // Opened from the home screen's check, the login screen runs in re-login mode;
        // logInWithoutReLoginStartsNoPoll covers the other case.
        assertTrue(login.isReLogin);
        clickExpecting(login, R.id.btn_login, "请输入用户名");
        // Spaces around the number are accepted. The phone stored after login has none, which
        // shows the input is trimmed.
        type(login, R.id.et_login_username, " 13800000000 ");
        clickExpecting(login, R.id.btn_login, "请输入密码");

        type(login, R.id.et_login_password, "654321");
        click(login, R.id.btn_login);
        // A wrong password is refused by the server, so the test waits for that answer; the screen
        // must stay open for another try.
        waitForToast("手机号或密码错误");
        assertFalse(login.isFinishing());

        logIn(login, "123456");
        assertNotEquals("", SpUtils.get(app, "login_token", ""));
        assertEquals("13800000000", SpUtils.get(app, "user_phone", ""));
        assertEquals("13800000000", app.getLoginUser().getUserPhone());
        // Only in re-login mode does a successful login start the main screen and the message poll
        // service.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(CheckMessageSevice.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void logInWithoutReLoginStartsNoPoll() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_login_username, "13800000000");
        logIn(login, "123456");
        // Started directly, the screen is not in re-login mode. It just finishes, starting neither
        // a screen nor the service.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void registerANewAccountAndLogIn() {
        LoginActivity login = loginFromHome();
        click(login, R.id.btn_register);
        // peek leaves the intent queued for follow. request is needed later to hand the result
        // back to the login screen.
        Intent request = shadowOf(login).peekNextStartedActivity();
        RegisterActivity reg = (RegisterActivity) follow(login);

        // Submit stays unclickable until the agreement box is ticked.
        assertFalse(reg.submitButton.isClickable());
        ((CheckBox) reg.findViewById(R.id.cb_protocal)).setChecked(true);
        assertTrue(reg.submitButton.isClickable());

        type(reg, R.id.et_user_phone, FREE_PHONE);
        click(reg, R.id.btn_get_regist_code);
        waitForToast("验证码已发送");
        assertFalse(reg.findViewById(R.id.btn_get_regist_code).isClickable());
        // Looper time drives the countdown: one second after sending the label reads 58. After
        // another 60 seconds the countdown has ended, the plain label is back and the button is
        // enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新获取(58)", text(reg, R.id.btn_get_regist_code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", text(reg, R.id.btn_get_regist_code));
        assertTrue(reg.findViewById(R.id.btn_get_regist_code).isClickable());

        String code = smsCode(FREE_PHONE, "1");
        type(reg, R.id.et_register_passwd, "abc123");
        // Picks a six-digit code that always differs from the one actually sent.
        type(reg, R.id.et_auth_code, code.equals("000000") ? "111111" : "000000");
        click(reg, R.id.btn_register_submit);
        // The server rejects the wrong code and the form stays open for the retry with the real
        // code.
        waitForToast("注册失败  验证码错误或已过期");

        type(reg, R.id.et_auth_code, code);
        click(reg, R.id.btn_register_submit);
        waitForToast("注册成功");
        // The registered phone is handed back and filled into the login form, so only the password
        // has to be typed.
        returnResult(login, request, reg);
        assertEquals(FREE_PHONE, text(login, R.id.et_login_username));
        logIn(login, "abc123");
        assertEquals(FREE_PHONE, app.getLoginUser().getUserPhone());
    }

    @Test
    public void registerChecksThePhoneBeforeSendingACode() {
        RegisterActivity reg = start(RegisterActivity.class, null);
        clickExpecting(reg, R.id.btn_get_regist_code, "请输入手机号码");
        // The format check runs before any request, so this toast is already showing right after
        // the click.
        type(reg, R.id.et_user_phone, "12800000000");
        clickExpecting(reg, R.id.btn_get_regist_code, "手机格式不正确");
        type(reg, R.id.et_user_phone, "13800000000");
        click(reg, R.id.btn_get_regist_code);
        // This answer comes from the server, which already has the seed number. The button stays
        // clickable, so no countdown was started.
        waitForToast("号码已注册");
        assertTrue(reg.findViewById(R.id.btn_get_regist_code).isClickable());

        // the voice code: the popup's confirm asks for type 3
        type(reg, R.id.et_user_phone, FREE_PHONE);
        click(reg, R.id.tv_voice);
        // The voice option only opens a popup; the request is sent when its confirm button is
        // clicked.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.bnt_voice_confirm).performClick();
        assertFalse(popup.isShowing());
        waitForToast("验证码已发送");
        // The outbox now holds a six-character code of the voice type.
        assertEquals(6, smsCode(FREE_PHONE, "3").length());
    }

    @Test
    public void registerChecksTheFormInOrder() {
        RegisterActivity reg = start(RegisterActivity.class, null);
        // Each step fixes only the field that failed before. This shows the checks run in this
        // order and stop at the first failure, all without a server call.
        clickExpecting(reg, R.id.btn_register_submit, "请输入手机号");
        type(reg, R.id.et_user_phone, "1380000000");
        clickExpecting(reg, R.id.btn_register_submit, "手机格式不正确");
        type(reg, R.id.et_user_phone, FREE_PHONE);
        clickExpecting(reg, R.id.btn_register_submit, "请输入验证码");
        type(reg, R.id.et_auth_code, "123456");
        clickExpecting(reg, R.id.btn_register_submit, "请输入密码");
        // An underscore is neither a letter nor a digit, so this password fails although it has
        // six characters.
        type(reg, R.id.et_register_passwd, "ab_123");
        clickExpecting(reg, R.id.btn_register_submit, "请输入6-20位字母或数字组合的密码");
    }

    @Test
    public void agreementListsItsSections() {
        RegisterActivity reg = start(RegisterActivity.class, null);
        click(reg, R.id.tv_protocal);
        Activity agreement = follow(reg);
        assertEquals("用户使用协议", text(agreement, R.id.tv_title_content));
        ListView list = agreement.findViewById(R.id.listView_agreement);
        String[] titles = agreement.getResources().getStringArray(R.array.agreement_title_string_array);
        // The adapter shows one row per title, and the title and intro arrays must have equal
        // length.
        assertEquals(titles.length, list.getAdapter().getCount());
        assertEquals(titles.length, agreement.getResources().getStringArray(R.array.agreement_intro_string_array).length);
        // visibleTexts finds the first title among the list's laid-out rows.
        assertTrue(visibleTexts(list).contains(titles[0]));
    }

    @Test
    public void resetThePasswordAndLogInWithTheNewOne() {
        LoginActivity login = loginFromHome();
        click(login, R.id.tv_forgot_password);
        // Peeked for the same reason as in registration: the result must be handed back under this
        // request.
        Intent request = shadowOf(login).peekNextStartedActivity();
        RetrievePasswordActivity reset = (RetrievePasswordActivity) follow(login);

        type(reset, R.id.et_retrieve_pwd_phone, "13800000000");
        click(reset, R.id.btn_retrieve_pwd_code);
        waitForToast("验证码已发送");
        type(reset, R.id.et_retrieve_pwd_code, smsCode("13800000000", "2"));
        type(reset, R.id.et_retrieve_pwd1, "newpw99");
        type(reset, R.id.et_retrieve_pwd2, "newpw99");
        click(reset, R.id.btn_retrieve_pwd);
        // Success is shown in a dialog rather than a toast, so the test waits until the dialog
        // exists.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修改成功", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog finishes the screen, which returnResult asserts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        returnResult(login, request, reset);
        assertEquals("13800000000", text(login, R.id.et_login_username));
        logIn(login, "newpw99");
        // The same login call that returns 10000 in the next test, where the password is
        // unchanged, now gets a different code with the old password.
        assertEquals(11000, serverCall("login", "userPhone", "13800000000", "pwd", "123456").get("code").getAsInt());
    }

    @Test
    public void resetChecksTheFormInOrderAndTheCode() {
        RetrievePasswordActivity reset = start(RetrievePasswordActivity.class, null);
        // Both buttons check the phone number first.
        clickExpecting(reset, R.id.btn_retrieve_pwd_code, "请输入手机号码");
        clickExpecting(reset, R.id.btn_retrieve_pwd, "请输入手机号码");
        type(reset, R.id.et_retrieve_pwd_phone, "23800000000");
        clickExpecting(reset, R.id.btn_retrieve_pwd, "手机格式不正确");
        type(reset, R.id.et_retrieve_pwd_phone, "13800000000");
        clickExpecting(reset, R.id.btn_retrieve_pwd, "请输入验证码");
        type(reset, R.id.et_retrieve_pwd_code, "123456");
        clickExpecting(reset, R.id.btn_retrieve_pwd, "请输入密码");
        // Three characters fail the 6 to 20 length rule.
        type(reset, R.id.et_retrieve_pwd1, "abc");
        clickExpecting(reset, R.id.btn_retrieve_pwd, "请输入6-20位字母或数字组合的密码");
        type(reset, R.id.et_retrieve_pwd1, "abc123");
        clickExpecting(reset, R.id.btn_retrieve_pwd, "请确认密码");
        // The confirmation is held to the same rule, so the space rejects it before the two
        // entries are compared.
        type(reset, R.id.et_retrieve_pwd2, "abc 12");
        clickExpecting(reset, R.id.btn_retrieve_pwd, "请输入6-20位字母或数字组合的密码");
        type(reset, R.id.et_retrieve_pwd2, "abc124");
        clickExpecting(reset, R.id.btn_retrieve_pwd, "两次输入密码不一致");

        // no code was sent: the server refuses the reset
        type(reset, R.id.et_retrieve_pwd2, "abc123");
        // The form is now valid, but this code was never sent, so only the server can refuse it.
        click(reset, R.id.btn_retrieve_pwd);
        waitForToast("修改失败: 验证码错误或已过期");
        JsonObject old = serverCall("login", "userPhone", "13800000000", "pwd", "123456");
        // The refused reset leaves the old password working.
        assertEquals(10000, old.get("code").getAsInt());
    }

    @Test
    public void logOutFromThePersonCentre() {
        // Logs in through a direct server call, so the main screen starts already logged in.
        loginSeedShipper();
        MainActivity main = start(MainActivity.class, null);
        // the push client id reaches PushReceiver, which binds the alias; userInfo starts the poll
        waitUntil(() -> "U13800000000".equals(app.getSharedPreferences("igexin", Context.MODE_PRIVATE).getString("alias", null))
                && shadowOf(app).peekNextStartedService() != null);
        click(main, R.id.menu_person_center);
        PersonCenterActivity person = (PersonCenterActivity) follow(main);

        // The assertions follow the click without waiting, so logging out completes within the
        // click. It clears the token and push alias, stops the poll service, finishes both screens
        // and opens login in re-login mode.
        click(person, R.id.btn_logout);
        assertEquals("", SpUtils.get(app, "login_token", ""));
        assertNull(app.getSharedPreferences("igexin", Context.MODE_PRIVATE).getString("alias", null));
        assertEquals(CheckMessageSevice.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(person.isFinishing());
        Intent next = shadowOf(person).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("reLogin", false));
    }

    @Test
    public void anExpiredLoginLogsOut() {
        loginSeedShipper();
        MainActivity main = start(MainActivity.class, null);
        // the push client id reaches PushReceiver, which binds the alias; userInfo starts the poll
        waitUntil(() -> "U13800000000".equals(app.getSharedPreferences("igexin", Context.MODE_PRIVATE).getString("alias", null))
                && shadowOf(app).peekNextStartedService() != null);
        // The server does not accept this token, so the next app request comes back with the
        // login-expired code.
        SpUtils.put(app, "login_token", "expired");
        // Opening the message centre sends a request with the replaced token.
        click(main, R.id.tv_title_msg);
        MessageCenterActivity centre = (MessageCenterActivity) follow(main);

        // HttpCallback forwards the expiry to the application's handler, which has the same
        // effects as a manual logout, checked below.
        waitForToast("登录已失效，请重新登录");
        assertNull(app.getSharedPreferences("igexin", Context.MODE_PRIVATE).getString("alias", null));
        assertEquals(CheckMessageSevice.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(centre.isFinishing());
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("reLogin", false));
    }
}
