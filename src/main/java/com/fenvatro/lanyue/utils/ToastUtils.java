package com.fenvatro.lanyue.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.bugly.crashreport.CrashReport;
import com.fenvatro.lanyue.MyApp;

//提示工具
public class ToastUtils {
    public static void makeTextLong(final String msg) {
        // Posted to the UI thread so it can be called from any thread; the application context
        // keeps the toast independent of any activity, so it shows even when none is current.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApp.instance, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void showErrorMessageDialog(final String msg) {
        Throwable e = new Throwable(msg);
        // Reported before the activity check, so the error is recorded even when no dialog can be
        // shown.
        CrashReport.postCatchedException(e);
        if (MyApp.instance.getCurrentActivity() == null || MyApp.instance.getCurrentActivity().isFinishing()) {
            return;
        }

        MyApp.instance.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.getFailDialog(MyApp.instance.getCurrentActivity(), msg, true).show();
            }
        });
    }
}
