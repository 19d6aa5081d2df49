package com.fenvatro.lanyue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatro.lanyue.model.User;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared by the tests: one backend stand-in for the whole run with the app pointed at it, accounts,
 * and a few ways to drive and read the screens.
 */
public final class TestSupport {
    public static final BackendServer SERVER = BackendServer.start();
    public static final String PASSWORD = "secret1";
    private static long phones = 13900000000L + System.nanoTime() % 1000 * 10000;

    static {
        System.setProperty("lanyue.backend", SERVER.url());
    }

    private TestSupport() {
    }

    /** Starts an activity of the app, the backend stand-in running. */
    public static <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, null).get();
    }

    /** Starts an activity of the app with the intent (null for none); answers its controller. */
    public static <T extends Activity> ActivityController<T> launch(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup();
    }

    /** Starts the activity that the app last asked for, with its intent. */
    public static Activity launchStarted() {
        Intent intent = started();
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app started, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String newPhone() {
        return String.valueOf(++phones);
    }

    /** Posts JSON to the stand-in as another client would; answers the envelope. */
    public static JSONObject api(String path, String json, String token) {
        Request.Builder request = new Request.Builder().url(SERVER.url() + "/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) {
            request.header("token", token);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers an account with the code the stand-in logged; answers its phone. */
    public static String register(String inviter) {
        String phone = newPhone();
        api("uc/sms/code/register", "{\"mobilePhone\":\"" + phone + "\"}", null);
        api("uc/register/phone", "{\"username\":\"u" + phone + "\",\"mobilePhone\":\"" + phone + "\",\"verifyCode\":\""
                + SERVER.codeFor(phone) + "\",\"password\":\"" + PASSWORD + "\",\"recommendCode\":\"" + inviter + "\"}", null);
        return phone;
    }

    /** A new account, logged in in the app as the login screen would leave it. */
    public static User loggedIn() {
        JSONObject login = api("uc/password/login", "{\"mobilePhone\":\"" + register("") + "\",\"password\":\"" + PASSWORD + "\"}", null);
        User user = login.getObject("data", User.class);
        MyApp.instance.setToken(user.getToken());
        MyApp.instance.setUser(user);
        return user;
    }

    /** Runs the main looper, the clock moving on, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a shown dialog holding the text. */
    public static Dialog dialogWith(String text) {
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Closes the shown dialog holding the text, as a tap outside would. */
    public static void close(String text) {
        dialogWith(text).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the innermost clickable view that shows the text. */
    public static boolean clickText(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        if (view.hasOnClickListeners() && texts(view).contains(text)) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        return false;
    }

    /** The texts of a view tree, one per line. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Reads a field the test cannot reach otherwise (a screen's view model or binding). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
