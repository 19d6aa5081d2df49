// Stand-in for the status-bar helper's old API, handing on to its served successor (com.gyf.immersionbar).
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

public class ImmersionBar {
    private final com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        this.bar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(fragment));
    }

    public ImmersionBar keyboardEnable(boolean enable, int keyboardMode) {
        bar.keyboardEnable(enable, keyboardMode);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        bar.statusBarDarkFont(darkFont, alpha);
        return this;
    }

    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        bar.flymeOSStatusBarFontColor(colorRes);
        return this;
    }

    public void init() {
        bar.init();
    }

    // The successor releases itself with its host's lifecycle
    public void destroy() {
    }

    // Pads the title bar down by the status bar height
    public static void setTitleBar(Activity activity, View view) {
        com.gyf.immersionbar.ImmersionBar.setTitleBar(activity, view);
    }
}
