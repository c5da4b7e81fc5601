/*
 * Checks error handling that no single screen owns. An expired token sends the app back to login
 * with the store cleared, BaseSubscriber maps each kind of failure to its own toast, and
 * ToastUtils called from a worker thread returns at once and shows on the main looper.
 */
package cn.dallatra.vmat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.dallatra.vmat.network.BaseSubscriber;
import cn.dallatra.vmat.ui.MainActivity;
import cn.dallatra.vmat.ui.login.LoginActivity;
import cn.dallatra.vmat.utils.SharedPreUtils;
import cn.dallatra.vmat.utils.ToastUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.Robolectric;

import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorTest extends AppTest {

    @Test
    public void expiredSessionClearsTheStoreAndReturnsToLogin() {
        signIn("engineer", "vmat123");
        // Overwrites the real token so the stub rejects MainActivity's first request.
        SharedPreUtils.putString(Global.SP_TOKEN, "expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForStart(LoginActivity.class);
        assertTrue(main.isFinishing());
        // The stored user is gone too, not only the token.
        assertFalse(SharedPreUtils.contains(Global.SP_USER));
    }

    private static HttpException httpError(int code, String body) {
        // Builds the Retrofit exception a failed call raises, with the given status and a JSON
        // content type.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    @Test
    public void eachFailureToastsItsOwnWords() {
        BaseSubscriber<Object> subscriber = new BaseSubscriber<>();
        // A JSON body with an error field supplies the toast, while a non-JSON body gets the
        // generic request-error text.
        subscriber.onError(httpError(500, "{\"error\":\"服务器繁忙\",\"status\":\"500\"}"));
        assertEquals("服务器繁忙", toast());
        subscriber.onError(httpError(502, "<html>bad gateway</html>"));
        assertEquals("请求错误", toast());
        // Unknown hosts and timeouts each have their own text; any other IOException gets the one
        // waitForFailure looks for.
        subscriber.onError(new UnknownHostException("service.example"));
        assertEquals("网络错误", toast());
        subscriber.onError(new SocketTimeoutException("timeout"));
        assertEquals("网络超时", toast());
        subscriber.onError(new IOException("reset"));
        assertEquals("请求失败", toast());
    }

    @Test
    public void toastFromAWorkerThreadReturnsAndShowsOnTheMainLooper() throws InterruptedException {
        Thread worker = new Thread(() -> ToastUtils.show("后台提示"));
        // A daemon thread, so a stuck worker cannot keep the JVM alive.
        worker.setDaemon(true);
        worker.start();
        // Joining with a timeout and then checking isAlive proves show does not block off the main
        // thread.
        worker.join(5000);
        assertFalse(worker.isAlive());
        // The toast exists only once the main looper has run the posted work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("后台提示", toast());
    }
}
