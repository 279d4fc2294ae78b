/*
 * Wraps each user, message, driver, review, upload and wallet request of the server API in one
 * method, which names the operation in an action field. Every method follows the same order: fill
 * a plain map, compute the signature over exactly that map with SignConfig.KEY, build
 * RequestParams from the map, then add signMsg, which is therefore never part of what was signed.
 * The reply goes to the caller's HttpCallback through HttpManager.send. The methods keep no state
 * of their own, so one instance can serve every screen.
 */
package api;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import security.SignConfig;
import http.HttpCallback;
import http.HttpManager;

/**
 * 用户、消息、钱包、司机和评价的接口。与 OrderApi 相同：填 map，用 SignConfig.KEY 签名，复制到
 * RequestParams，再加 signMsg。
 */
public class UserApi {

    /**
     * 自动登录 (启动页)
     *
     * @param token
     */
    public void autoLogin(String token, HttpCallback handler) {
        // Sends only the token. The same autoLogin action is also used by loginByToken, which adds
        // a clientId to the signed fields.
        Map<String, String> params = new HashMap<>();
        params.put("action", "autoLogin");
        params.put("token", token);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 登录，成功时回答带顶层 token，data 为用户信息
     *
     * @param userPhone 手机号
     * @param pwd 密码
     */
    public void login(String userPhone, String pwd, HttpCallback handler) {
        // The phone number and password go into the signed map exactly as given. The token in the
        // success reply is what the later calls here pass as token.
        Map<String, String> params = new HashMap<>();
        params.put("action", "login");
        params.put("userPhone", userPhone);
        params.put("pwd", pwd);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 登录后用 token 再登录一次 (回答不用)
     *
     * @param token
     * @param clientId 推送的 client id
     */
    public void loginByToken(String token, String clientId, HttpCallback handler) {
        // Uses action autoLogin rather than an action of its own, and signs the clientId together
        // with the token, so the push client id travels in the same signed request.
        Map<String, String> params = new HashMap<>();
        params.put("action", "autoLogin");
        params.put("token", token);
        params.put("clientId", clientId);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 获取用户信息
     *
     * @param token
     */
    public void getUserInfo(String token, HttpCallback handler) {
        // Token is the only business field, so the signature covers just action and token.
        Map<String, String> params = new HashMap<>();
        params.put("action", "userInfo");
        params.put("token", token);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 未读消息数 (顶层 count)
     *
     * @param token
     */
    public void getUnreadCount(String token, HttpCallback handler) {
        // Signed over action and token only; like getUserInfo, it carries no paging fields.
        Map<String, String> params = new HashMap<>();
        params.put("action", "msgCount");
        params.put("token", token);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 消息列表
     *
     * @param token
     * @param page
     * @param pageNum 每页显示条数
     */
    public void getMessageList(String token, int page, String pageNum, HttpCallback handler) {
        // page is converted with String.valueOf before signing, so page 2 is signed and sent as
        // "2". pageNum is already a string and is passed through untouched.
        Map<String, String> params = new HashMap<>();
        params.put("action", "msgList");
        params.put("token", token);
        params.put("page", String.valueOf(page));
        params.put("pageNum", pageNum);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 全部消息设为已读
     *
     * @param token
     */
    public void markAllMessagesRead(String token, HttpCallback handler) {
        // Unlike markRead, no id field is sent; the action name alone selects the all-messages
        // variant.
        Map<String, String> params = new HashMap<>();
        params.put("action", "msgReadAll");
        params.put("token", token);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 消息设为已读
     *
     * @param token
     * @param id 消息id
     */
    public void markRead(String token, String id, HttpCallback handler) {
        // id and token are both inside the signed map. deleteMessage sends the identical field set
        // and differs only in its action.
        Map<String, String> params = new HashMap<>();
        params.put("action", "msgRead");
        params.put("token", token);
        params.put("id", id);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 删除消息
     *
     * @param token
     * @param id 消息id
     */
    public void deleteMessage(String token, String id, HttpCallback handler) {
        // Same fields as markRead, with action msgDelete; what happens with an unknown id is
        // decided by the server's reply to the handler.
        Map<String, String> params = new HashMap<>();
        params.put("action", "msgDelete");
        params.put("token", token);
        params.put("id", id);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 我的司机/专线列表
     *
     * @param token
     * @param page
     * @param pageNum 每页显示条数
     */
    public void getDriverList(String token, int page, String pageNum, HttpCallback handler) {
        // Paging works as in getMessageList: page is an int turned into its decimal string, and
        // pageNum is sent as given.
        Map<String, String> params = new HashMap<>();
        params.put("action", "driverList");
        params.put("token", token);
        params.put("page", String.valueOf(page));
        params.put("pageNum", pageNum);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 删除司机/专线
     *
     * @param token
     * @param id 列表记录的id
     */
    public void deleteDriver(String token, String id, HttpCallback handler) {
        // Mirrors deleteMessage with the driverDelete action: token and the list record id are
        // signed together.
        Map<String, String> params = new HashMap<>();
        params.put("action", "driverDelete");
        params.put("token", token);
        params.put("id", id);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 添加司机/专线 (11008 表示不存在)
     *
     * @param token
     * @param driverPhone 司机或专线公司的手机号
     */
    public void addDriver(String token, String driverPhone, HttpCallback handler) {
        // Identifies the driver by phone number, unlike deleteDriver, which takes a list record
        // id. The handler must check the reply code to learn whether the number matched.
        Map<String, String> params = new HashMap<>();
        params.put("action", "driverAdd");
        params.put("token", token);
        params.put("driverPhone", driverPhone);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 司机/专线的评分和订单数 (不带 token)
     *
     * @param driverId
     */
    public void getDriverInfo(String driverId, HttpCallback handler) {
        // One of the few calls signed without a token: the map holds only action and driverId.
        Map<String, String> params = new HashMap<>();
        params.put("action", "driverInfo");
        params.put("driverId", driverId);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 评价订单
     *
     * @param token
     * @param driverId
     * @param ordersId 订单id
     * @param fen 评分 0-5
     * @param note 评价内容
     */
    public void appraiseOrder(String token, String driverId, String ordersId, int fen, String note, HttpCallback handler) {
        // fen is an int that is stringified before signing, so a score of 4 is sent as "4". No
        // range check is made here, so the 0-5 limit rests on the caller.
        Map<String, String> params = new HashMap<>();
        params.put("action", "appraise");
        params.put("token", token);
        params.put("driverId", driverId);
        params.put("ordersId", ordersId);
        params.put("fen", String.valueOf(fen));
        params.put("note", note);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 修改用户头像
     *
     * @param token
     * @param myLogoImg 上传后的头像路径
     */
    public void updateUserInfo(String token, String myLogoImg, HttpCallback handler) {
        // Sends the path returned by uploadImage, not a file, so the upload must finish first and
        // its result is then passed as myLogoImg.
        Map<String, String> params = new HashMap<>();
        params.put("action", "updateUser");
        params.put("token", token);
        params.put("myLogoImg", myLogoImg);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 上传图片 (头像、认证证件)，multipart，文件字段为 file；回答的 result 为文件路径
     *
     * @param file
     * @throws FileNotFoundException 文件不存在
     */
    public void uploadImage(File file, HttpCallback handler) throws FileNotFoundException {
        // No token is sent, so the signature covers the action alone. Putting a File into
        // RequestParams makes the body multipart. If the file is missing, that put throws
        // FileNotFoundException, which this method declares, and nothing is sent.
        Map<String, String> params = new HashMap<>();
        params.put("action", "upload");

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);
        // Only the form fields are signed, not the file.
        reqParams.put("file", file);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 提交认证
     *
     * @param token
     * @param role 1 个人, 2 公司
     * @param realName 姓名或公司名
     * @param chinaId 证件照片路径
     * @param companylicenseImg 证件路径
     */
    public void submitAuth(String token, int role, String realName, String chinaId, String companylicenseImg, HttpCallback handler) {
        // role is signed as its decimal string (1 or 2). chinaId and companylicenseImg carry paths
        // from earlier uploadImage calls rather than file contents.
        Map<String, String> params = new HashMap<>();
        params.put("action", "userAuth");
        params.put("token", token);
        params.put("role", String.valueOf(role));
        params.put("realName", realName);
        params.put("chinaId", chinaId);
        params.put("companylicenseImg", companylicenseImg);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 检查手机号是否已注册 (data: {"isHave":boolean})
     *
     * @param userPhone
     */
    public void checkPhone(String userPhone, HttpCallback handler) {
        // Signed over action and userPhone alone; no token is included.
        Map<String, String> params = new HashMap<>();
        params.put("action", "checkPhone");
        params.put("userPhone", userPhone);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 注册
     *
     * @param userPhone
     * @param code 验证码
     * @param pwd 密码
     * @param recommendUser 推荐人
     */
    public void register(String userPhone, String code, String pwd, String recommendUser, HttpCallback handler) {
        // All four user fields go into the signed map as given, recommendUser included. The code
        // is the one delivered after a sendCode call.
        Map<String, String> params = new HashMap<>();
        params.put("action", "register");
        params.put("userPhone", userPhone);
        params.put("code", code);
        params.put("pwd", pwd);
        params.put("recommendUser", recommendUser);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 发送验证码
     *
     * @param userPhone
     * @param type 1 注册, 3 注册(语音), 2 找回密码, 4 提现
     */
    public void sendCode(String userPhone, String type, HttpCallback handler) {
        // type is a string here, unlike the int role and payWay fields elsewhere, so callers pass
        // "1" to "4" directly and it is signed unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("action", "sendCode");
        params.put("userPhone", userPhone);
        params.put("type", type);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 重置密码
     *
     * @param userPhone
     * @param code 验证码
     * @param pwd 新密码
     * @param rePwd 确认密码
     */
    public void resetPassword(String userPhone, String code, String pwd, String rePwd, HttpCallback handler) {
        // Both pwd and rePwd are sent. This method does not compare them, so matching the two is
        // left to the caller or the server.
        Map<String, String> params = new HashMap<>();
        params.put("action", "resetPassword");
        params.put("userPhone", userPhone);
        params.put("code", code);
        params.put("pwd", pwd);
        params.put("rePwd", rePwd);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 银行卡列表
     *
     * @param token
     * @param page
     * @param pageNum 每页显示条数
     */
    public void getBankCardList(String token, int page, String pageNum, HttpCallback handler) {
        // Uses the same paging fields as the other list calls: page is stringified, and pageNum is
        // sent as given.
        Map<String, String> params = new HashMap<>();
        params.put("action", "bankcardList");
        params.put("token", token);
        params.put("page", String.valueOf(page));
        params.put("pageNum", pageNum);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 绑定银行卡
     *
     * @param token
     * @param fullName 持卡人
     * @param bankDeposit 开户行
     * @param bankName 银行
     * @param bankAccount 卡号
     * @param type 0 财务卡, 1 货款卡
     */
    public void bindBankCard(String token, String fullName, String bankDeposit, String bankName, String bankAccount, int type, HttpCallback handler) {
        // type is converted with String.valueOf, so a card of type 1 is signed and sent as "1".
        // All the other card fields are sent exactly as typed.
        Map<String, String> params = new HashMap<>();
        params.put("action", "bankcardAdd");
        params.put("token", token);
        params.put("fullName", fullName);
        params.put("bankDeposit", bankDeposit);
        params.put("bankName", bankName);
        params.put("bankAccount", bankAccount);
        params.put("type", String.valueOf(type));

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 删除银行卡
     *
     * @param token
     * @param id 银行卡id
     */
    public void deleteBankCard(String token, String id, HttpCallback handler) {
        // Takes the card id from the bank card list; token and id are signed together, as in the
        // other delete calls.
        Map<String, String> params = new HashMap<>();
        params.put("action", "bankcardDelete");
        params.put("token", token);
        params.put("id", id);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 提现
     *
     * @param token
     * @param money 金额 (输入的文字)
     * @param code 验证码 (类型 4)
     * @param bankcardId 银行卡id
     */
    public void withdraw(String token, String money, String code, String bankcardId, HttpCallback handler) {
        // money is the entered text, not a parsed number, so "100.5" is signed exactly as typed.
        // code pairs with a sendCode request of type 4.
        Map<String, String> params = new HashMap<>();
        params.put("action", "withdraw");
        params.put("token", token);
        params.put("money", money);
        params.put("code", code);
        params.put("bankcardId", bankcardId);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 充值
     *
     * @param token
     * @param money 金额 (输入的文字)
     * @param payWay 1 支付宝, 2 微信, 5 银联
     */
    public void recharge(String token, String money, int payWay, HttpCallback handler) {
        // payWay is the only int here and is stringified before signing; money stays the raw input
        // text, as in withdraw.
        Map<String, String> params = new HashMap<>();
        params.put("action", "recharge");
        params.put("token", token);
        params.put("money", money);
        params.put("payWay", String.valueOf(payWay));

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 交易记录
     *
     * @param token
     * @param page
     * @param pageNum 每页显示条数
     */
    public void getBusinessRecords(String token, int page, String pageNum, HttpCallback handler) {
        // Page 1 is sent as "1", and pageNum is passed through unchanged, as in every list call
        // here.
        Map<String, String> params = new HashMap<>();
        params.put("action", "businessRecord");
        params.put("token", token);
        params.put("page", String.valueOf(page));
        params.put("pageNum", pageNum);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 提现记录
     *
     * @param token
     * @param page
     * @param pageNum 每页显示条数
     */
    public void getPresentRecords(String token, int page, String pageNum, HttpCallback handler) {
        // Identical to getBusinessRecords except for the withdrawRecord action.
        Map<String, String> params = new HashMap<>();
        params.put("action", "withdrawRecord");
        params.put("token", token);
        params.put("page", String.valueOf(page));
        params.put("pageNum", pageNum);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

}
