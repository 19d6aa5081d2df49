/*
 * Opens the app's screens from anywhere. Each static method builds an explicit Intent. It uses
 * whatever activity MyApp reports as current as the Context, adds any extras the target reads, and
 * starts the Intent from that same activity, so the new screen joins the current task. A current
 * activity must exist when any method is called, because the result of getCurrentActivity() is
 * used without a null check. Every method writes the one shared static intent field before
 * starting it.
 */
package com.fenvatro.lanyue.utils;

import android.content.Intent;

import com.fenvatro.lanyue.MainActivity;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.bean.MessageBean;
import com.fenvatro.lanyue.ui.common.FeedbackActivity;
import com.fenvatro.lanyue.ui.common.H5Activity;
import com.fenvatro.lanyue.ui.common.SettingActivity;
import com.fenvatro.lanyue.ui.my.CashActivity;
import com.fenvatro.lanyue.ui.my.CashStatusActivity;
import com.fenvatro.lanyue.ui.my.DoRecommendActivity;
import com.fenvatro.lanyue.ui.my.MessageDetailActivity;
import com.fenvatro.lanyue.ui.my.MyDownloadActivity;
import com.fenvatro.lanyue.ui.my.MyRemmendActivity;
import com.fenvatro.lanyue.ui.my.RelogActivity;
import com.fenvatro.lanyue.ui.my.TransActivity;
import com.fenvatro.lanyue.ui.user.AlterPwdActivity;
import com.fenvatro.lanyue.ui.user.ForgetActivity;
import com.fenvatro.lanyue.ui.user.InfoActivity;
import com.fenvatro.lanyue.ui.user.LoginActivity;
import com.fenvatro.lanyue.ui.user.LoginByCodeActivity;
import com.fenvatro.lanyue.ui.user.MessageActivity;
import com.fenvatro.lanyue.ui.user.RegisterActivity;

//跳转 Intent 工具类
public class IntentUtils {
    /**
     * Shared by every method and replaced on each call, so after a screen starts it still refers
     * to the last Intent built.
     */
    private static Intent intent;

    public static void toMainActivity() {
        intent = new Intent(MyApp.instance.getCurrentActivity(), MainActivity.class);

        // Starting from an activity rather than the application context means no new-task flag has
        // to be added to the Intent.
        MyApp.instance.getCurrentActivity().startActivity(intent);
    }

    public static void toLoginActivity() {
        intent = new Intent(MyApp.instance.getCurrentActivity(), LoginActivity.class);

        // The login screen opens on top of the current one; this method neither finishes the
        // caller nor clears the back stack.
        MyApp.instance.getCurrentActivity().startActivity(intent);
    }

    public static void toLoginByCodeActivity() {
        intent = new Intent(MyApp.instance.getCurrentActivity(), LoginByCodeActivity.class);

        MyApp.instance.getCurrentActivity().startActivity(intent);
    }

    public static void toMyRecommendActivity() {
        intent = new Intent(MyApp.instance.getCurrentActivity(), MyRemmendActivity.class);

        MyApp.instance.getCurrentActivity().startActivity(intent);
    }

    public static void toDoRecommendActivity() {
        intent = new Intent(MyApp.instance.getCurrentActivity(), DoRecommendActivity.class);

        MyApp.instance.getCurrentActivity().startActivity(intent);
    }

    /**
     * The int argument reaches CashStatusActivity under the key "type", so the receiver must read
     * it with that key and an int getter.
     */
    public static void toCashStatusActivity(int type) {
        intent = new Intent(MyApp.instance.getCurrentActivity(), CashStatusActivity.class);
        intent.putExtra("type", type);
        MyApp.instance.getCurrentActivity().startActivity(intent);
    }

    public static void toCashActivity() {
        intent = new Intent(MyApp.instance.getCurrentActivity(), CashActivity.class);

        MyApp.instance.getCurrentActivity().startActivity(intent);
    }

    public static void toForgetActivity() {
        intent = new Intent(MyApp.instance.getCurrentActivity(), ForgetActivity.class);

        MyApp.instance.getCurrentActivity().startActivity(intent);
    }

    public static void toRegisterActivity() {
        intent = new Intent(MyApp.instance.getCurrentActivity(), RegisterActivity.class);

        MyApp.instance.getCurrentActivity().startActivity(intent);
    }

    public static void toInfoActivity() {
        intent = new Intent(MyApp.instance.getCurrentActivity(), InfoActivity.class);

        MyApp.instance.getCurrentActivity().startActivity(intent);
    }

    public static void toDownloadActivity() {
        intent = new Intent(MyApp.instance.getCurrentActivity(), MyDownloadActivity.class);

        MyApp.instance.getCurrentActivity().startActivity(intent);
    }

    public static void toMessageActivity() {
        intent = new Intent(MyApp.instance.getCurrentActivity(), MessageActivity.class);

        MyApp.instance.getCurrentActivity().startActivity(intent);
    }

    public static void toFeedbackActivity() {
        intent = new Intent(MyApp.instance.getCurrentActivity(), FeedbackActivity.class);

        MyApp.instance.getCurrentActivity().startActivity(intent);
    }

    public static void toMyTransActivity() {
        intent = new Intent(MyApp.instance.getCurrentActivity(), TransActivity.class);

        MyApp.instance.getCurrentActivity().startActivity(intent);
    }

    public static void toRelogActivity() {
        intent = new Intent(MyApp.instance.getCurrentActivity(), RelogActivity.class);

        MyApp.instance.getCurrentActivity().startActivity(intent);
    }

    public static void toAlterPwdActivity() {
        intent = new Intent(MyApp.instance.getCurrentActivity(), AlterPwdActivity.class);

        MyApp.instance.getCurrentActivity().startActivity(intent);
    }

    /**
     * Each argument travels under its own key, "title", "link" and "content", and H5Activity must
     * read those exact keys.
     */
    public static void toH5Activity(String title, String link, String content) {
        intent = new Intent(MyApp.instance.getCurrentActivity(), H5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("link", link);
        intent.putExtra("content", content);

        MyApp.instance.getCurrentActivity().startActivity(intent);
    }

    public static void toSettingActivity() {
        intent = new Intent(MyApp.instance.getCurrentActivity(), SettingActivity.class);
        MyApp.instance.getCurrentActivity().startActivity(intent);
    }

    public static void toMessageDetailActivity(MessageBean bean) {
        intent = new Intent(MyApp.instance.getCurrentActivity(), MessageDetailActivity.class);
        // Stored under "data". This putExtra overload only compiles if MessageBean is Parcelable
        // or Serializable.
        intent.putExtra("data", bean);
        MyApp.instance.getCurrentActivity().startActivity(intent);
    }
}
