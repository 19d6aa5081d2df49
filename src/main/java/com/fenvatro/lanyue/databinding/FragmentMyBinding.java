/*
 * Abstract holder for a profile screen's seventeen views: an avatar image, six LinearLayout rows
 * and ten text views. The concrete subclass passes every view in once, so fragment code fills in
 * the profile and sets row click listeners through these typed final fields.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout llMyDownload;

    @NonNull
    public final LinearLayout llMyFeekback;

    @NonNull
    public final LinearLayout llMyMsg;

    @NonNull
    public final LinearLayout llMyRelog;

    @NonNull
    public final LinearLayout llMyTrans;

    @NonNull
    public final LinearLayout llRecommend;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvDownloadCount;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOutDay;

    @NonNull
    public final TextView tvRecommendCoount;

    @NonNull
    public final TextView vRecommend;

    @NonNull
    public final TextView vSetting;

    /**
     * The seventeen parameters are positional and ten of them share the TextView type, so the
     * subclass must pass them in exactly this order. A shift by one still compiles but shows data
     * in the wrong view; for example, the tvDay value would land in the tvDownloadCount field.
     */
    protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAvatar, LinearLayout llMyDownload, LinearLayout llMyFeekback,
            LinearLayout llMyMsg, LinearLayout llMyRelog, LinearLayout llMyTrans,
            LinearLayout llRecommend, TextView tvCount, TextView tvDay,
            TextView tvDownloadCount, TextView tvInfo, TextView tvMoney, TextView tvName,
            TextView tvOutDay, TextView tvRecommendCoount, TextView vRecommend, TextView vSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.llMyDownload = llMyDownload;
        this.llMyFeekback = llMyFeekback;
        this.llMyMsg = llMyMsg;
        this.llMyRelog = llMyRelog;
        this.llMyTrans = llMyTrans;
        this.llRecommend = llRecommend;
        this.tvCount = tvCount;
        this.tvDay = tvDay;
        this.tvDownloadCount = tvDownloadCount;
        this.tvInfo = tvInfo;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvOutDay = tvOutDay;
        this.tvRecommendCoount = tvRecommendCoount;
        this.vRecommend = vRecommend;
        this.vSetting = vSetting;
    }
}
