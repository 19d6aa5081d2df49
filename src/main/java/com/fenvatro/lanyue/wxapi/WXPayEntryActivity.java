package com.fenvatro.lanyue.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvatro.lanyue.event.UserEvent;
import com.fenvatro.lanyue.utils.MLog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat's pay answer for the intent this activity was started with and hands its errCode
 * to the VIP page as the "resultStatus" of a type 0 pay result.
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        iwxapi.handleIntent(getIntent(), this);
    }


    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        MLog.e("微信支付", "" + resp.errCode);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", String.valueOf(resp.errCode));
        EventBus.getDefault().post(new UserEvent.PAY_RESULT_EVENT(0, result));
        this.finish();
    }
}
