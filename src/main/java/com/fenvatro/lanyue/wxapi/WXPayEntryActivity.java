package com.fenvatro.lanyue.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.fenvatro.lanyue.event.UserEvent;
import com.fenvatro.lanyue.utils.MLog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat's pay answer the way WXEntryActivity receives its answers, and hands its errCode
 * to the VIP page as the "resultStatus" of a type 0 pay result.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        MLog.e("微信支付", "" + resp.errCode);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", String.valueOf(resp.errCode));
        EventBus.getDefault().post(new UserEvent.PAY_RESULT_EVENT(0, result));
        this.finish();
    }
}
