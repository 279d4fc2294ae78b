/*
 * Exercises the shared HTTP layer through two API classes against the test server. A call with
 * null parameters must still be accepted. A login-expired answer must reach both the callback and
 * the application's handler. A stopped server must give onFailure and then onFinish. Recorder
 * keeps what each hook received, and every test waits for its finished flag before asserting.
 */
package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quatavio.hyehome.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import api.CommonApi;
import api.UserApi;

/** The rules every call rests on: signing, the envelope, 11007 and transport failures. */
public class HttpLayerTest extends AppTestBase {

    /** Records which hooks ran. */
    static class Recorder extends HttpCallback {
        /**
         * response stays null unless onSuccess ran, and failure stays null unless onFailure ran;
         * finished is set by onFinish, which ends every call.
         */
        HttpResponse response;
        String failure;
        boolean finished;

        @Override
        public void onSuccess(HttpResponse response) {
            this.response = response;
        }

        @Override
        public void onFailure(String code, String message) {
            failure = message;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    @Test
    public void nullParameterStillPassesTheSignatureCheck() {
        final Recorder recorder = new Recorder();
        // Nulls among the signed parameters must not break the signature: the answer is a normal
        // success.
        new CommonApi().getBanners("1", null, null, recorder);
        waitUntil(() -> recorder.finished);

        assertNull(recorder.failure);
        // 10000 is the success code, with the banner list in data.
        assertEquals(10000, recorder.response.getCode());
        assertTrue(recorder.response.getData().contains("bannerImg"));
    }

    @Test
    public void loginExpiredAlsoReachesTheApplicationHandler() {
        final List<Message> received = new ArrayList<>();
        // Message.obtain(msg) keeps a copy because the looper recycles the original after
        // dispatch; the callback returns true from add.
        app.handler = new Handler(Looper.getMainLooper(), msg -> received.add(Message.obtain(msg)));
        final Recorder recorder = new Recorder();
        new UserApi().getUserInfo("no-such-token", recorder);
        // The callback and the handler message arrive separately, so the test waits for both.
        waitUntil(() -> recorder.finished && !received.isEmpty());

        assertEquals(HttpCallback.CODE_LOGIN_EXPIRED, recorder.response.getCode());
        assertEquals(HttpCallback.CODE_LOGIN_EXPIRED, received.get(0).what);
        // The handler gets the same code as what and the server's message as obj.
        assertEquals(recorder.response.getMessage(), received.get(0).obj);
    }

    @Test
    public void transportFailureReachesFailureThenFinish() {
        // With the server down, onFailure runs with a message, onSuccess never runs, and onFinish
        // still follows.
        server.stop();
        final Recorder recorder = new Recorder();
        new CommonApi().getBanners("1", null, null, recorder);
        waitUntil(() -> recorder.finished);

        assertNull(recorder.response);
        assertNotNull(recorder.failure);
    }
}
