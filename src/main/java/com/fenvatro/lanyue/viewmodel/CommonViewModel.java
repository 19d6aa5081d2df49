/*
 * Wraps the app server's endpoints, one method per call, each returning a new `MutableLiveData`
 * for the caller to observe. Every method builds a GET or JSON POST with RxHttp, parses the
 * response with `asResponse` or `asResponseList`, and moves delivery to the main thread so
 * `setValue` may be used. On success, list calls publish `getData()` from the parsed wrapper, and
 * single-value calls publish the parsed object itself. On failure, an error dialog shows the
 * throwable's message and the LiveData never gets a value, so observers see nothing. No state is
 * shared between calls: calling a method twice sends two requests and returns two separate
 * LiveData objects.
 */
package com.fenvatro.lanyue.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.fenvatro.lanyue.base.BaseViewModel;
import com.fenvatro.lanyue.bean.BannerBean;
import com.fenvatro.lanyue.bean.CashBean;
import com.fenvatro.lanyue.bean.DownloadBean;
import com.fenvatro.lanyue.bean.NoticeBean;
import com.fenvatro.lanyue.bean.RechargeBean;
import com.fenvatro.lanyue.bean.RecommendBean;
import com.fenvatro.lanyue.bean.RecordBean;
import com.fenvatro.lanyue.bean.RoleInfoBean;
import com.fenvatro.lanyue.bean.VersionBean;
import com.fenvatro.lanyue.bean.req.DelDownloadReq;
import com.fenvatro.lanyue.bean.req.PayBean;
import com.fenvatro.lanyue.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Set;

import rxhttp.RxHttp;

public class CommonViewModel extends BaseViewModel {

    public CommonViewModel( @NonNull Application application) {
        super(application);
    }

   /**
    * The role id is appended to the path. The LiveData is returned at once and filled when the
    * response arrives.
    */
   public MutableLiveData<RoleInfoBean> roleInfo(int id){
        MutableLiveData<RoleInfoBean> result = new MutableLiveData<>();
        RxHttp.get("https://app-server.example/uc/role/info/"+id)
                .asResponse(RoleInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it->{
                    result.setValue(it);
                },throwable -> {
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return result;
    }
    /**
     * Always asks for page 1 with a page size of 100, so at most 100 banners come back.
     */
    public MutableLiveData<List<BannerBean>> banner(){
        MutableLiveData<List<BannerBean>> result = new MutableLiveData<>();
        RxHttp.postJson("https://app-server.example/uc/banner/all")
                .addAll("{pageNum:1,pageSize:100}")
                .asResponseList(BannerBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it->{
                    result.setValue(it.getData());
                },throwable -> {
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return result;
    }
    /**
     * The recharge category is passed as the last path segment.
     */
    public MutableLiveData<List<RechargeBean>> rechargeType(int type){
        MutableLiveData<List<RechargeBean>> result = new MutableLiveData<>();
        RxHttp.get("https://app-server.example/uc/recharge/setting/query/"+type)
                .asResponseList(RechargeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it->{
                    result.setValue(it.getData());
                },throwable -> {
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return result;
    }
    /**
     * `currentPage` and `loadCount` go in as `pageNum` and `pageSize`. Both are ints, so
     * concatenating them always gives bare numbers in the body.
     */
    public MutableLiveData<List<RecommendBean>> recommendList(int currentPage,int loadCount){
        MutableLiveData<List<RecommendBean>> result = new MutableLiveData<>();
        RxHttp.postJson("https://app-server.example/uc/member/invitation/page")
                .addAll("{pageNum:"+currentPage+",pageSize:"+loadCount+"}")
                .asResponseList(RecommendBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it->{
                    result.setValue(it.getData());
                },throwable -> {
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return result;
    }
    /**
     * Same paging body as `recommendList`, posted to the promotion record endpoint.
     */
    public MutableLiveData<List<RecordBean>> recordList(int currentPage, int loadCount){
        MutableLiveData<List<RecordBean>> result = new MutableLiveData<>();
        RxHttp.postJson("https://app-server.example/uc/member/promotion/record/page")
                .addAll("{pageNum:"+currentPage+",pageSize:"+loadCount+"}")
                .asResponseList(RecordBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it->{
                    result.setValue(it.getData());
                },throwable -> {
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return result;
    }
    /**
     * Same paging body, posted to the withdraw record endpoint.
     */
    public MutableLiveData<List<CashBean>> cashList(int currentPage, int loadCount){
        MutableLiveData<List<CashBean>> result = new MutableLiveData<>();
        RxHttp.postJson("https://app-server.example/uc/member/withdraw/record/page")
                .addAll("{pageNum:"+currentPage+",pageSize:"+loadCount+"}")
                .asResponseList(CashBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it->{
                    result.setValue(it.getData());
                },throwable -> {
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return result;
    }
    /**
     * Adds `downloadType` to the paging fields, so each type is paged separately.
     */
    public MutableLiveData<List<DownloadBean>> downloadList(int currentPage, int loadCount,int downloadType){
        MutableLiveData<List<DownloadBean>> result = new MutableLiveData<>();
        RxHttp.postJson("https://app-server.example/uc/member/download/record/page")
                .addAll("{pageNum:"+currentPage+",pageSize:"+loadCount+",downloadType:"+downloadType+"}")
                .asResponseList(DownloadBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it->{
                    result.setValue(it.getData());
                },throwable -> {
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return result;
    }
    /**
     * The request object is serialized with fastjson, so the id set becomes a JSON array next to
     * `downloadType`. An empty set is sent as an empty array.
     */
    public MutableLiveData<String> delDownload(Set<Integer> ids,int downloadType){
        MutableLiveData<String> result = new MutableLiveData<>();
        DelDownloadReq delDownloadReq=new DelDownloadReq();
        delDownloadReq.setIds(ids);
        delDownloadReq.setDownloadType(downloadType);
        RxHttp.postJson("https://app-server.example/uc/member/download/record/delete")
                .addAll(JSON.toJSONString(delDownloadReq))
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it->{
                    result.setValue(it);
                },throwable -> {
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return result;
    }



    /**
     * Fetches a single page of up to 1000 notices instead of paging.
     */
    public MutableLiveData<List<NoticeBean>> notice( ){
        MutableLiveData<List<NoticeBean>> result = new MutableLiveData<>();
        RxHttp.postJson("https://app-server.example/uc/notice/page")
                .addAll("{pageNum:1,pageSize:1000}")
                .asResponseList(NoticeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it->{
                    result.setValue(it.getData());
                },throwable -> {
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return result;
    }
    /**
     * The phone value is sent under the key "contract".
     */
    public MutableLiveData<String> feedback(String feedback,String phone ){
        MutableLiveData<String> result = new MutableLiveData<>();
        // user text is JSON-encoded so quotes and backslashes cannot break the body
        RxHttp.postJson("https://app-server.example/uc/add/feed")
                .addAll("{feedback:"+JSON.toJSONString(feedback)+",contract:"+JSON.toJSONString(phone)+"}")
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it->{
                    result.setValue(it);
                },throwable -> {
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return result;
    }

    /**
     * The fixed 0 in the path selects which download address entry is fetched.
     */
    public MutableLiveData<VersionBean> version(){
        MutableLiveData<VersionBean> result = new MutableLiveData<>();
        RxHttp.get("https://app-server.example/uc/download/address/0")
                .asResponse(VersionBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it->{
                    result.setValue(it);
                },throwable -> {
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return result;
    }
    /**
     * The whole `PayBean` is serialized with fastjson, so every field set on it, including pay
     * type and both discount flags, goes into the order request.
     */
    public MutableLiveData<String> pay(PayBean payBean){
        MutableLiveData<String> result = new MutableLiveData<>();
        RxHttp.postJson("https://app-server.example/uc/pay/order")
                .addAll(JSON.toJSONString(payBean))
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it->{
                    result.setValue(it);
                },throwable -> {
                    ToastUtils.showErrorMessageDialog(throwable.getMessage());
                });
        return result;
    }

}
