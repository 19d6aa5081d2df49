/*
 * Exercises the app's HTTP session handling under Robolectric by feeding the three response
 * parsers hand-built okhttp responses. Every request-failure event they post on the default
 * EventBus is tallied in a counter. Each test starts with AboutActivity launched and the test
 * registered as a subscriber, and it unregisters afterwards. The parser tests assert cumulative
 * counts, so each expected number includes events from earlier calls in the same test; code 4000
 * ends the login and, for the list and bean parsers, also opens LoginActivity. The other tests
 * check that an expired token clears the session and that UserService.isLogin needs a user, a
 * token and a phone.
 */
package com.fenvatro.lanyue.http;

import static com.fenvatro.lanyue.TestSupport.launch;
import static com.fenvatro.lanyue.TestSupport.loggedIn;
import static com.fenvatro.lanyue.TestSupport.started;
import static com.fenvatro.lanyue.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenvatro.lanyue.AppTest;
import com.fenvatro.lanyue.MainActivity;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.event.CommonEvent;
import com.fenvatro.lanyue.model.User;
import com.fenvatro.lanyue.service.UserService;
import com.fenvatro.lanyue.ui.common.AboutActivity;
import com.fenvatro.lanyue.ui.user.LoginActivity;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import rxhttp.wrapper.exception.ParseException;

@RunWith(RobolectricTestRunner.class)
public class SessionTest extends AppTest {
    /**
     * Number of REQ_FAIL_EVENT posts this instance has received; JUnit builds a new instance for
     * each test, so it starts at zero every time.
     */
    private int failures;

    @Subscribe
    public void onFail(CommonEvent.REQ_FAIL_EVENT event) {
        failures++;
    }

    @Before
    public void listen() {
        // Launching a screen first leaves MyApp with a current activity, which
        // responseListParserLetsOnly401Through clears and later restores.
        launch(AboutActivity.class);
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        // The default EventBus lives for the whole process, so without this the finished test
        // object would stay subscribed and keep counting events from later tests.
        EventBus.getDefault().unregister(this);
    }

    /**
     * okhttp's Response.Builder will not build without a request, protocol, code and message, so a
     * local URL and 200 OK are set; the parsers read only the JSON body.
     */
    private static okhttp3.Response body(String json) {
        return new okhttp3.Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
    }

    /**
     * Expects a ParseException with exactly this message, then checks the running total of failure
     * events; events is cumulative, not what this one call adds.
     */
    private void refused(AbstractParserCall call, int events, String message) {
        try {
            call.run();
            // fail() throws AssertionError, an Error, so the catch for Exception below does not
            // swallow it.
            fail();
        } catch (ParseException e) {
            assertEquals(message, e.getMessage());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        assertEquals(events, failures);
    }

    private interface AbstractParserCall {
        void run() throws Exception;
    }

    @Test
    public void expiredTokenLogsOutAndOpensLogin() {
        loggedIn();
        MyApp.instance.setToken("expired");
        launch(MainActivity.class);
        // With the token "expired", both waits poll until the token is cleared and the next
        // started intent targets LoginActivity.
        waitUntil(() -> MyApp.instance.getToken() == null);
        waitUntil(() -> {
            android.content.Intent next = started();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        // A current user is still returned after logout, but its phone is cleared.
        assertNull(MyApp.instance.getCurrentUser().getMobilePhone());
    }

    @Test
    public void responseParserAnswersDataOrThrows() throws Exception {
        // Code 0 with a data object parses into the requested type; with String as the type and no
        // data, the message itself is returned.
        assertEquals("a", new ResponseParser<User>(User.class).onParse(body("{\"code\":0,\"data\":{\"nickname\":\"a\"}}")).getNickname());
        assertEquals("ok", new ResponseParser<String>(String.class).onParse(body("{\"code\":0,\"message\":\"ok\"}")));
        // Worked tally: code 0 without data adds 1 event (0 to 1), code 4001 adds 2 (1 to 3), and
        // code 4000 while logged in adds 2 more (3 to 5) and leaves isLogin at -1.
        refused(() -> new ResponseParser<User>(User.class).onParse(body("{\"code\":0,\"message\":\"empty\"}")), 1, "empty");
        refused(() -> new ResponseParser<User>(User.class).onParse(body("{\"code\":4001,\"message\":\"busy\"}")), 3, "busy");
        loggedIn();
        refused(() -> new ResponseParser<User>(User.class).onParse(body("{\"code\":4000,\"message\":\"请先登录\"}")), 5, "请先登录");
        assertEquals(-1, UserService.isLogin());
    }

    @Test
    public void responseListParserLetsOnly401Through() throws Exception {
        // its toast shows even while no screen is current
        Field current = MyApp.class.getDeclaredField("currentActivity");
        current.setAccessible(true);
        Object screen = current.get(MyApp.instance);
        current.set(MyApp.instance, null);
        // Of the codes tried here, 401 is the one this parser returns rather than throws, and it
        // posts no failure event.
        Response<List<User>> answer = new ResponseListParser<User>(User.class).onParse(body("{\"code\":401,\"message\":\"no\"}"));
        assertEquals(401, answer.getCode());
        assertEquals(0, failures);
        // The toast is posted to the main looper, so it exists only after the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no", ShadowToast.getTextOfLatestToast());
        current.set(MyApp.instance, screen);
        // Tally here: code 7 adds 1 event, 4001 adds 2 (1 to 3), and 4000 adds just 1 (3 to 4)
        // while starting LoginActivity.
        refused(() -> new ResponseListParser<User>(User.class).onParse(body("{\"code\":7,\"message\":\"bad\"}")), 1, "bad");
        refused(() -> new ResponseListParser<User>(User.class).onParse(body("{\"code\":4001,\"message\":\"busy\"}")), 3, "busy");
        refused(() -> new ResponseListParser<User>(User.class).onParse(body("{\"code\":4000,\"message\":\"gone\"}")), 4, "gone");
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void responseBeanParserReturnsEveryCode() throws Exception {
        // This parser returns the wrapper for every code tried, even 7, without an event; 4001 and
        // 4000 each still post one, and 4000 opens LoginActivity.
        assertEquals(7, new ResponseBeanParser<User>(User.class).onParse(body("{\"code\":7,\"message\":\"bad\"}")).getCode());
        assertEquals(0, failures);
        new ResponseBeanParser<User>(User.class).onParse(body("{\"code\":4001,\"message\":\"busy\"}"));
        assertEquals(1, failures);
        new ResponseBeanParser<User>(User.class).onParse(body("{\"code\":4000,\"message\":\"gone\"}"));
        assertEquals(2, failures);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void loggedInNeedsUserTokenAndPhone() {
        // isLogin gives 0 only with a current user, a token and a mobile phone; removing either
        // the token or the phone brings it back to -1.
        assertEquals(-1, UserService.isLogin());
        User user = loggedIn();
        assertEquals(0, UserService.isLogin());
        MyApp.instance.setToken(null);
        assertEquals(-1, UserService.isLogin());
        MyApp.instance.setToken(user.getToken());
        user.setMobilePhone(null);
        MyApp.instance.setUser(user);
        assertEquals(-1, UserService.isLogin());
    }
}
