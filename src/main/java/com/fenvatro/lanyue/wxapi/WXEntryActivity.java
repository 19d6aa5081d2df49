/*
 * Relays WeChat SDK responses to the rest of the app over EventBus. onCreate builds the API object
 * and passes it the launching intent, which calls back into onResp. Payment results are posted as
 * pay-result events, and successful login authorisations as login events carrying the returned
 * code. Denied or cancelled logins show an error dialog.
 */
package com.fenvatro.lanyue.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvatro.lanyue.bean.WXEventBean;
import com.fenvatro.lanyue.event.UserEvent;
import com.fenvatro.lanyue.utils.MLog;
import com.fenvatro.lanyue.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat SDK callbacks for the intent this activity was started with. Every response
 * ends by finishing the activity.
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Set in onCreate; handleIntent dispatches the launching intent to onReq or onResp on this
     * activity.
     */
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's app signature check.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        iwxapi.handleIntent(getIntent(), this);
    }


    /**
     * Requests coming from WeChat are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        MLog.e("微信支付", "" + resp.errCode);

        // A payment result, whatever its errCode, goes to the VIP page as the "resultStatus" of a
        // type 0 pay result; everything else is handled as a login response
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            MLog.e("微信支付", "" + resp.errCode);
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", String.valueOf(resp.errCode));
            EventBus.getDefault().post(new UserEvent.PAY_RESULT_EVENT(0, result));
            this.finish();
        } else {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.showErrorMessageDialog("授权出错");
                    this.finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showErrorMessageDialog("取消登录");
                    this.finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // Any non-pay response reaching ERR_OK is treated as a SendAuth reply, and its
                    // code field is the one-time authorisation code.
                    String code = ((SendAuth.Resp) resp).code;
                    MLog.e("Code++", code);
                    WXEventBean loginBean = new WXEventBean();
                    // The authorisation code is stored through setOpenId, so listeners receive it
                    // under that name.
                    loginBean.setOpenId(code);
                    EventBus.getDefault().post(new UserEvent.WX_LOGIN_EVENT(loginBean));
                    this.finish();
                    break;
                // Any other error code, such as a failed send, closes the activity without a
                // message.
                default:
                    this.finish();
                    break;
            }
        }
    }
}
