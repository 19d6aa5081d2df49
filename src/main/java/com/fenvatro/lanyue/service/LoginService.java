/*
 * Starts WeChat OAuth login through the WeChat open SDK and keeps one shared IWXAPI in a static
 * field. installWX creates the API on first use, or when re-registering an existing one fails, and
 * then reports whether WeChat is installed. doWXLogin calls installWX first, so api is set before
 * sendReq. Without WeChat installed, a failure dialog is shown on the current activity instead.
 */
package com.fenvatro.lanyue.service;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.utils.DialogUtils;

public class LoginService {

    private static IWXAPI api;

    /**
     * 是否安装微信
     *
     * @param context context
     * @return true安装成功 false未安装微信
     */
    public static boolean installWX(Context context) {
        if (api != null) {
            // If registration fails on a reused API, control falls through and a fresh API is
            // created.
            if (api.registerApp("YOUR_WX_APP_ID")) {
                return api.isWXAppInstalled();
            }
        }
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        return api.isWXAppInstalled();
    }

    public static void doWXLogin() {
        if (!installWX(MyApp.instance)) {
            DialogUtils.getFailDialog(MyApp.instance.getCurrentActivity(), "请先安装微信", true).show();
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // Requests the user-info scope rather than base login only.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        }
    }
}
