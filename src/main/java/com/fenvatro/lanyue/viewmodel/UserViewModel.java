/*
 * Wraps one backend's account, SMS-code, profile, wallet, media-link and discount endpoints as
 * ViewModel methods. Each method starts one RxHttp request and at once returns a new
 * MutableLiveData that the request fills later. Several request bodies are built from the shared
 * user LiveData, so a screen fills that User first and then calls a method. Every chain switches
 * to the Android main thread with observeOn before its callbacks, which is what makes the setValue
 * calls in both the success and the error branches legal. Failures reach the user through
 * ToastUtils error dialogs, and some methods also post null or false so that observers can react.
 */
package com.fenvatro.lanyue.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.fenvatro.lanyue.bean.AccountBean;
import com.fenvatro.lanyue.bean.CashLimitBean;
import com.fenvatro.lanyue.bean.DiscountInfoBean;
import com.fenvatro.lanyue.bean.DownloadBean;
import com.fenvatro.lanyue.bean.DownloadBean2;
import com.fenvatro.lanyue.bean.DownloadYouBean;
import com.fenvatro.lanyue.bean.MessageBean;
import com.fenvatro.lanyue.bean.RelogBean;
import com.fenvatro.lanyue.bean.TranstationBean;
import com.fenvatro.lanyue.bean.WxOpenBean;
import com.fenvatro.lanyue.bean.req.InfoReqBean;
import com.fenvatro.lanyue.bean.req.PayBean;
import com.fenvatro.lanyue.model.User;
import com.fenvatro.lanyue.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

import rxhttp.RxHttp;

/**
 * Each call builds its own result LiveData, so a caller must observe the returned object. Calling
 * the same method twice gives two unrelated LiveData instances that complete independently.
 */
public class UserViewModel extends CommonViewModel {
    /**
     * Shared form input. login, login_code, bind_phone and every sendCode_ method call
     * user.getValue().getMobilePhone() directly, so a User must be set before they run. register,
     * forget and alter_pwd serialize the whole value instead.
     */
    public final MutableLiveData<User> user = new MutableLiveData<>();
    /**
     * No method in this class reads this value, and the requests below serialize only the User
     * held in user, so it never reaches the server from here.
     */
    public final MutableLiveData<String> confirmPassword = new MutableLiveData<>();

    public UserViewModel(Application application) {
        super(application);
    }

    /**
     * On success the parsed User is posted. On failure only a dialog appears and the returned
     * LiveData never receives a value, so observers get no null to react to.
     */
    public MutableLiveData<User> login() {
        MutableLiveData<User> data = new MutableLiveData<>();
        // With phone 13800000000 and password abc, the body text is
        // {mobilePhone:13800000000,password:"abc"}. The password passes through JSON.toJSONString
        // and so is quoted and escaped, while the phone is spliced in as it stands.
        RxHttp.postJson("https://api.backend.example/uc/password/login")
                .addAll("{mobilePhone:" + user.getValue().getMobilePhone() + ",password:" + JSON.toJSONString(user.getValue().getPassword()) + "}")
                .asResponse(User.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> data.setValue(user),
                        throwable -> ToastUtils.showErrorMessageDialog(throwable.getMessage()));
        return data;
    }

    /**
     * Same flow as login, but sends the SMS verify code instead of the password. Inside subscribe
     * the lambda parameter user is the server's reply and shadows the field, so the field itself
     * is left unchanged.
     */
    public MutableLiveData<User> login_code() {
        MutableLiveData<User> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example/uc/phone/login")
                .addAll("{mobilePhone:" + user.getValue().getMobilePhone() + ",verifyCode:" + JSON.toJSONString(user.getValue().getVerifyCode()) + "}")
                .asResponse(User.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> data.setValue(user),
                        throwable ->
                        {
                            // Posting null on failure gives observers a definite end state, which
                            // login does not provide.
                            data.setValue(null);
                            ToastUtils.showErrorMessageDialog(throwable.getMessage());
                        });
        return data;
    }

    /**
     * The body maps nickname to the key username. With openId o1 and nickname Li it begins
     * {openId:o1,username:"Li",...}: openId goes in raw, while nickname and avatarUrl are quoted
     * by fastjson.
     */
    public MutableLiveData<User> wx_login(String openId, String nickname, String avatarUrl) {
        MutableLiveData<User> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example/uc/we/chat/login")
                .addAll("{openId:" + openId + ",username:" + JSON.toJSONString(nickname) + ",avatarUrl:" + JSON.toJSONString(avatarUrl) + "}")
                .asResponse(User.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> data.setValue(user), throwable ->
                {
                    data.setValue(null);
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return data;
    }

    /**
     * openId becomes a path segment of the GET URL, e.g. o1 gives .../uc/o1/auth. The result is a
     * WxOpenBean, or null after a failure.
     */
    public MutableLiveData<WxOpenBean> wx_open_id(String openId) {
        MutableLiveData<WxOpenBean> data = new MutableLiveData<>();
        RxHttp.get("https://api.backend.example/uc/" + openId + "/auth")
                .asResponse(WxOpenBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wxOpenBean -> data.setValue(wxOpenBean), throwable ->
                {
                    data.setValue(null);
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return data;
    }

    /**
     * All three values are concatenated without quoting here, the verify code included, unlike
     * login_code. Only success posts a value; a failure shows a dialog and nothing else.
     */
    public MutableLiveData<User> bind_phone(String openId) {
        MutableLiveData<User> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example/uc/bind/mobile")
                .addAll("{mobilePhone:" + user.getValue().getMobilePhone() + ",verifyCode:" + user.getValue().getVerifyCode() + ",openId:" + openId + "}")
                .asResponse(User.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> data.setValue(user),
                        throwable -> ToastUtils.showErrorMessageDialog(throwable.getMessage()));
        return data;
    }

    /**
     * The whole User from user is serialized by fastjson, so whatever properties it exposes become
     * body fields. fastjson leaves out null properties by default, so unset fields are simply
     * absent. The server's string result is posted only on success.
     */
    public MutableLiveData<String> register() {
        MutableLiveData<String> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example/uc/register/phone")
                .addAll(JSON.toJSONString(user.getValue()))
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> data.setValue(result),
                        throwable -> ToastUtils.showErrorMessageDialog(throwable.getMessage()));
        return data;
    }

    /**
     * Same whole-User body as register, sent to the forgot-password endpoint, so the screen must
     * already have put the phone, code and new password into user.
     */
    public MutableLiveData<String> forget() {
        MutableLiveData<String> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example/uc/forgot/password")
                .addAll(JSON.toJSONString(user.getValue()))
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> data.setValue(result),
                        throwable -> ToastUtils.showErrorMessageDialog(throwable.getMessage()));
        return data;
    }

    /**
     * Sends the serialized User to the change-password endpoint. The success lambda's parameter is
     * the String result despite being named user.
     */
    public MutableLiveData<String> alter_pwd() {
        MutableLiveData<String> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example/uc/member/change/password")
                .addAll(JSON.toJSONString(user.getValue()))
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> data.setValue(user),
                        throwable -> ToastUtils.showErrorMessageDialog(throwable.getMessage()));
        return data;
    }

    /**
     * The reply text is read with asString and then ignored. Any successful response posts true,
     * and an error posts false after the dialog, so observers always get a boolean.
     */
    public MutableLiveData<Boolean> sendCode_register() {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example/uc/sms/code/register")
                .addAll("{mobilePhone:" + user.getValue().getMobilePhone() + "}")
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> data.setValue(true), throwable ->
                {
                    data.setValue(false);
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return data;
    }

    /**
     * Same true/false contract as sendCode_register, for the SMS-login code.
     */
    public MutableLiveData<Boolean> sendCode_login() {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example/uc/sms/code/message/login")
                .addAll("{mobilePhone:" + user.getValue().getMobilePhone() + "}")
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> data.setValue(true), throwable ->
                {
                    data.setValue(false);
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return data;
    }

    /**
     * Unlike the other sendCode_ methods, this reply goes through asResponse(String.class) rather
     * than asString. On error only the dialog is shown and no false is posted, so observers
     * waiting for a result see nothing.
     */
    public MutableLiveData<Boolean> sendCode_bind(String openId) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example/uc/sms/code/bind/mobile")
                .addAll("{mobilePhone:" + user.getValue().getMobilePhone() + ",openId:" + openId + "}")
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> data.setValue(true), throwable ->
                {
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return data;
    }

    /**
     * Same true/false contract as sendCode_register, for the forgot-password code.
     */
    public MutableLiveData<Boolean> sendCode_forget() {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example/uc/sms/code/forgot/password")
                .addAll("{mobilePhone:" + user.getValue().getMobilePhone() + "}")
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> data.setValue(true), throwable ->
                {
                    data.setValue(false);
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return data;
    }

    /**
     * Same true/false contract as sendCode_register, for the change-password code.
     */
    public MutableLiveData<Boolean> sendCode_alter_pwd() {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example//uc/sms/code/change/password")
                .addAll("{mobilePhone:" + user.getValue().getMobilePhone() + "}")
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> data.setValue(true), throwable ->
                {
                    data.setValue(false);
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return data;
    }

    /**
     * The four values are packed into InfoReqBean and serialized by fastjson, so quoting and
     * escaping are handled for each one. A null argument is left out of the body rather than sent
     * as null.
     */
    public MutableLiveData<String> info(String nickname, String avatarUrl, String aliAccount, String realName) {
        MutableLiveData<String> data = new MutableLiveData<>();
        InfoReqBean infoReqBean = new InfoReqBean();
        infoReqBean.setNickname(nickname);
        infoReqBean.setAvatarUrl(avatarUrl);
        infoReqBean.setRealName(realName);
        infoReqBean.setAliAccount(aliAccount);
        RxHttp.postJson("https://api.backend.example/uc/member/info/change")
                .addAll(JSON.toJSONString(infoReqBean))
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> data.setValue(result),
                        throwable -> ToastUtils.showErrorMessageDialog(throwable.getMessage()));
        return data;
    }

    /**
     * Fails silently: an error posts null with no dialog, so a caller showing the profile has to
     * treat null as "no data".
     */
    public MutableLiveData<User> minfo() {
        MutableLiveData<User> data = new MutableLiveData<>();
        RxHttp.get("https://api.backend.example/uc/member/info")
                .asResponse(User.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> data.setValue(user),
                        throwable -> data.setValue(null));
        return data;
    }

    /**
     * Same silent pattern as minfo: a CashLimitBean on success, null on any error.
     */
    public MutableLiveData<CashLimitBean> cashLimit() {
        MutableLiveData<CashLimitBean> data = new MutableLiveData<>();
        RxHttp.get("https://api.backend.example//uc/withdraw/limit")
                .asResponse(CashLimitBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cashLimitBean -> data.setValue(cashLimitBean),
                        throwable -> data.setValue(null));
        return data;
    }

    /**
     * Same silent pattern as minfo: an AccountBean on success, null on any error.
     */
    public MutableLiveData<AccountBean> account() {
        MutableLiveData<AccountBean> data = new MutableLiveData<>();
        RxHttp.get("https://api.backend.example/uc/member/account")
                .asResponse(AccountBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountBean -> data.setValue(accountBean),
                        throwable -> data.setValue(null));
        return data;
    }

    /**
     * Sends a multipart form whose single part is named file and carries the given File. The
     * server's string reply is posted on success; a failure shows only a dialog.
     */
    public MutableLiveData<String> upload(File file) {
        MutableLiveData<String> data = new MutableLiveData<>();
        RxHttp.postForm("https://api.backend.example/uc/common/upload/oss/image")
                .addFile("file", file)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> data.setValue(result), throwable ->
                {
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return data;
    }

    /**
     * With type 1, url u and rate 720, the body is {downloadType:1,url:"u",resolution:720}. Only
     * url is quoted, so rate is inserted exactly as the caller passes it.
     */
    public MutableLiveData<DownloadBean> download(int type, String url, String rate) {
        MutableLiveData<DownloadBean> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example/uc/file/download")
                .addAll("{downloadType:" + type + ",url:" + JSON.toJSONString(url) + ",resolution:" + rate + "}")
                .asResponse(DownloadBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadBean -> data.setValue(downloadBean),
                        throwable -> ToastUtils.showErrorMessageDialog(throwable.getMessage()));
        return data;
    }

    /**
     * asResponseList yields a wrapper, and only its getData() list is posted. The list is what
     * observers receive, not the wrapper.
     */
    public MutableLiveData<List<DownloadBean2>> download2(int type, String url) {
        MutableLiveData<List<DownloadBean2>> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example/uc/file/analysis")
                .addAll("{downloadType:" + type + ",url:" + JSON.toJSONString(url) + "}")
                .asResponseList(DownloadBean2.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadBean2ResponseList -> data.setValue(downloadBean2ResponseList.getData()),
                        throwable -> ToastUtils.showErrorMessageDialog(throwable.getMessage()));
        return data;
    }

    /**
     * Same body as download2 without a resolution, sent to a separate analysis endpoint and parsed
     * as a single DownloadYouBean.
     */
    public MutableLiveData<DownloadYouBean> downloadyou(int type, String url) {
        MutableLiveData<DownloadYouBean> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example/uc/file/analysis/you")
                .addAll("{downloadType:" + type + ",url:" + JSON.toJSONString(url) + "}")
                .asResponse(DownloadYouBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadYouBean -> data.setValue(downloadYouBean),
                        throwable -> ToastUtils.showErrorMessageDialog(throwable.getMessage()));
        return data;
    }

    /**
     * Posts to the same endpoint as download but leaves out resolution, and parses the reply as a
     * list whose data is posted.
     */
    public MutableLiveData<List<DownloadBean>> downloadByIns(int type, String url) {
        MutableLiveData<List<DownloadBean>> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example/uc/file/download")
                .addAll("{downloadType:" + type + ",url:" + JSON.toJSONString(url) + "}")
                .asResponseList(DownloadBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadBeanList -> data.setValue(downloadBeanList.getData()),
                        throwable -> ToastUtils.showErrorMessageDialog(throwable.getMessage()));
        return data;
    }

    /**
     * The amount is sent as a form field named withdrawAmount with no range or sign check in this
     * method, so any limit must be enforced by the caller or the server.
     */
    public MutableLiveData<String> withdraw(double money) {
        MutableLiveData<String> data = new MutableLiveData<>();
        RxHttp.postForm("https://api.backend.example/uc/member/withdraw")
                .add("withdrawAmount", money)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> data.setValue(result), throwable ->
                {
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return data;
    }

    /**
     * Page number and size go into the body unquoted, e.g. page 2 and len 20 give
     * {pageNum:2,pageSize:20}. Only the unwrapped list is posted.
     */
    public MutableLiveData<List<MessageBean>> message_list(int page, int len) {
        MutableLiveData<List<MessageBean>> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example/uc/member/message/record/page")
                .addAll("{pageNum:" + page + ",pageSize:" + len + "}")
                .asResponseList(MessageBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageBeanList -> data.setValue(messageBeanList.getData()),
                        throwable -> ToastUtils.showErrorMessageDialog(throwable.getMessage()));
        return data;
    }

    /**
     * Same paging body and unwrapping as message_list, for transaction records.
     */
    public MutableLiveData<List<TranstationBean>> transation_record(int page, int len) {
        MutableLiveData<List<TranstationBean>> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example/uc/member/transaction/record/page")
                .addAll("{pageNum:" + page + ",pageSize:" + len + "}")
                .asResponseList(TranstationBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(transationBeanList -> data.setValue(transationBeanList.getData()),
                        throwable -> ToastUtils.showErrorMessageDialog(throwable.getMessage()));
        return data;
    }

    /**
     * Same paging body and unwrapping as message_list, for recharge records.
     */
    public MutableLiveData<List<RelogBean>> re_log(int page, int len) {
        MutableLiveData<List<RelogBean>> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example/uc/member/recharge/record/page")
                .addAll("{pageNum:" + page + ",pageSize:" + len + "}")
                .asResponseList(RelogBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(relogBeanList -> data.setValue(relogBeanList.getData()),
                        throwable -> ToastUtils.showErrorMessageDialog(throwable.getMessage()));
        return data;
    }

    /**
     * The error handler is empty but still required. Without an onError consumer, RxJava routes
     * the failure to its global error handler, which by default crashes the app. Failures here
     * therefore leave the LiveData without a value and show no dialog.
     */
    public MutableLiveData<DiscountInfoBean> discount_info() {
        MutableLiveData<DiscountInfoBean> data = new MutableLiveData<>();
        RxHttp.get("https://api.backend.example/uc/pay/discount/info")
                .asResponse(DiscountInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(discountInfoBean -> data.setValue(discountInfoBean),
                        throwable ->
                        {
                        });
        return data;
    }

    /**
     * Same swallow-errors pattern as discount_info, on the discount record endpoint, again parsed
     * as DiscountInfoBean.
     */
    public MutableLiveData<DiscountInfoBean> discount_record() {
        MutableLiveData<DiscountInfoBean> data = new MutableLiveData<>();
        RxHttp.get("https://api.backend.example/uc/pay/discount/record")
                .asResponse(DiscountInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(discountInfoBean -> data.setValue(discountInfoBean),
                        throwable ->
                        {
                        });
        return data;
    }

    /**
     * Same swallow-errors pattern as discount_info, on the receive-discount endpoint.
     */
    public MutableLiveData<DiscountInfoBean> discount_get() {
        MutableLiveData<DiscountInfoBean> data = new MutableLiveData<>();
        RxHttp.get("https://api.backend.example/uc/pay/receive/discount")
                .asResponse(DiscountInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(discountInfoBean -> data.setValue(discountInfoBean),
                        throwable ->
                        {
                        });
        return data;
    }

    /**
     * The caller's PayBean is serialized whole by fastjson. The returned string from the
     * calculate-discount endpoint is posted as is, and failures show a dialog only.
     */
    public MutableLiveData<String> get_pay_money(PayBean payBean) {
        MutableLiveData<String> data = new MutableLiveData<>();
        RxHttp.postJson("https://api.backend.example/uc/pay/calculate/discount")
                .addAll(JSON.toJSONString(payBean))
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> data.setValue(result),
                        throwable -> ToastUtils.showErrorMessageDialog(throwable.getMessage()));
        return data;
    }
}
