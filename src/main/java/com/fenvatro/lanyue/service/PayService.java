/*
 * Starts payments through two SDKs. Alipay runs PayTask.payV2 on a new worker thread and posts its
 * result map back to the main thread. WeChat Pay builds a PayReq from a PaymentConfigBean and
 * sends it through IWXAPI. The two methods share no state; the WeChat path shows a failure dialog
 * on the current activity and returns early when WeChat is not installed.
 */
package com.fenvatro.lanyue.service;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.bean.PaymentConfigBean;
import com.fenvatro.lanyue.utils.DialogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayService {

    public interface AliPayCallback {
        void onResult(Map<String, String> result);
    }

    /**
     * payV2 blocks, so it runs on a worker thread; the result comes back on the main thread.
     */
    public static void toAliPay(Activity activity, String orderInfo, AliPayCallback callback) {
        // The Handler is bound to the main looper, not the caller's, so the callback runs on the
        // main thread even when toAliPay is called from elsewhere.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            handler.post(() -> callback.onResult(result));
        }).start();
    }

    public static void toWXPay(PaymentConfigBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(MyApp.instance, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        if (!api.isWXAppInstalled()) {
            DialogUtils.getFailDialog(MyApp.instance.getCurrentActivity(), "请先安装微信", true).show();
            return;
        }
        // Every PayReq field is copied from the bean as given; this method neither checks nor
        // computes any of them, including the signature.
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }
}
