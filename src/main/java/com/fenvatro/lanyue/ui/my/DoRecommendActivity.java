/*
 * Promotion card screen: it fills a layout with the current user's nickname, recommend code,
 * avatar and a QR code. Its save button writes a snapshot of that layout to a file and asks the
 * media scanner to index it.
 */
package com.fenvatro.lanyue.ui.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.databinding.ActivityDoRecommendBinding;
import com.fenvatro.lanyue.utils.DialogUtils;
import com.fenvatro.lanyue.utils.ImageUtils;
import com.fenvatro.lanyue.utils.QRCodeUtil;
import com.fenvatro.lanyue.utils.StringUtils;
import com.fenvatro.lanyue.viewmodel.CommonViewModel;

import java.io.File;

public class DoRecommendActivity extends BaseActivity2<CommonViewModel, ActivityDoRecommendBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_recommend;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, binding.llTitle);
        setTitle(binding.llTitle, "我要推广");
    }

    @Override
    protected void initData() {
        binding.tvName.setText(MyApp.instance.getCurrentUser().getNickname());
        // Concatenating with an empty string turns the code into text, whatever its type.
        binding.tvId.setText(MyApp.instance.getCurrentUser().getRecommendCode() + "");
        ImageUtils.showAvatar(this, binding.ivAvatar, MyApp.instance.getCurrentUser().getAvatarUrl());
        // The QR content is the promotion prefix followed by the code as a query, drawn at 300 by
        // 300. For example, prefix P and code 123 give P?recommendCode=123.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(MyApp.instance.getCurrentUser().getPromotionPrefix() + "?recommendCode=" + MyApp.instance.getCurrentUser().getRecommendCode(), 300, 300);
        binding.ivQrcode.setImageBitmap(bitmap);
    }

    @Override
    protected void initListener() {
        binding.tvSave.setOnClickListener(view -> {
            // Snapshots the whole container, so the saved image holds the name, code, avatar and
            // QR code together.
            Bitmap bitmap = ImageUtils.loadBitmapFromViewBySystem(binding.clytContainer);
            String path = ImageUtils.saveBitmap(bitmap);
            if (!StringUtils.isEmpty(path)) {
                Uri uri = Uri.fromFile(new File(path));
                // The scan broadcast lets gallery apps see the new file. When saveBitmap returns
                // an empty path, no dialog is shown.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                tipDialog = DialogUtils.getSuclDialog(this, "保存成功", true);
                tipDialog.show();
            }
        });
    }
}
