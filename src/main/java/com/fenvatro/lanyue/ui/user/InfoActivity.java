/*
 * Shows the current user's profile and lets them change the avatar, nickname and the two account
 * fields. The fields are prefilled from MyApp's current user. Tapping the avatar row opens a
 * bottom sheet, then PictureSelector for the camera or the gallery; onActivityResult previews the
 * picked image and keeps it in localMedia. Saving checks the nickname, then upload() runs: it
 * first uploads the picked image if there is one, storing the returned value in headPic, and then
 * calls info(). info() submits the fields, refreshes the cached user and finishes the screen once
 * the success dialog is dismissed.
 */
package com.fenvatro.lanyue.ui.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.databinding.ActivityInfoBinding;
import com.fenvatro.lanyue.service.UserService;
import com.fenvatro.lanyue.utils.DialogUtils;
import com.fenvatro.lanyue.utils.GlideEngine;
import com.fenvatro.lanyue.utils.ImageUtils;
import com.fenvatro.lanyue.utils.IntentUtils;
import com.fenvatro.lanyue.utils.StringUtils;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

import java.io.File;
import java.util.List;

public class InfoActivity extends BaseActivity2<UserViewModel, ActivityInfoBinding> {

    /**
     * Set only by onActivityResult and null until a picture is picked; upload() uses it to decide
     * whether to upload an image before submitting.
     */
    private LocalMedia localMedia;
    /**
     * Filled by the upload observer just before info() runs; if no new picture was picked it is
     * still null when info() sends it.
     */
    private String headPic;

    /**
     * Both request codes go to forResult and are matched in onActivityResult, where they are
     * handled the same way.
     */
    private final int REQUEST_CODE_IMAGE_CAMERA = 9991;
    private final int REQUEST_CODE_IMAGE_CHOOSE = 9992;
    /**
     * Built on the first avatar tap and kept in this field so later taps reuse the same sheet.
     */
    QMUIBottomSheet qmuiBottomSheet;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected void initViews() {
        //透明状态栏
        ImmersionBar.setTitleBar(this, binding.llTitle);
        setTitle(binding.llTitle, "个人信息");
    }

    @Override
    protected void initData() {
        // Each field reads getCurrentUser() separately, so every field reflects the user cached in
        // MyApp when the screen loads.
        ImageUtils.showAvatar(this, binding.ivAvatar, MyApp.instance.getCurrentUser().getAvatarUrl());
        binding.etNick.setText(MyApp.instance.getCurrentUser().getNickname());
        binding.etMobile.setText(MyApp.instance.getCurrentUser().getMobilePhone());
        binding.etAli.setText(MyApp.instance.getCurrentUser().getAliAccount());
        binding.etAliName.setText(MyApp.instance.getCurrentUser().getRealName());
    }

    @Override
    protected void initListener() {
        //更改头像
        binding.llAvatar.setOnClickListener(v -> {
            // The sheet is created only once; after that a tap just shows it again.
            if (qmuiBottomSheet == null) {
                qmuiBottomSheet = DialogUtils.getAvatarBottomSheet(InfoActivity.this, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {

                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        qmuiBottomSheet.dismiss();
                        // Position 0 opens the camera and position 1 the gallery; any other
                        // position only dismisses the sheet. Both options ask for a single
                        // compressed image.
                        if (position == 0) {
                            PictureSelector.create(InfoActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .maxSelectNum(1)
                                    .compressQuality(50)
                                    .queryMaxFileSize(20)
                                    .isCompress(true)
                                    .minimumCompressSize(100)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .forResult(REQUEST_CODE_IMAGE_CAMERA);

                        } else if (position == 1) {
                            PictureSelector.create(InfoActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)
                                    .compressQuality(50)
                                    .queryMaxFileSize(20)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .isCompress(true)
                                    .minimumCompressSize(100)
                                    .forResult(REQUEST_CODE_IMAGE_CHOOSE);
                        }
                    }
                });
            }
            qmuiBottomSheet.show();
        });

        //保存
        binding.tvSave.setOnClickListener(v -> {
            // Only the nickname is required; the account fields may be left empty.
            if (StringUtils.isEmpty(binding.etNick.getText())) {
                tipDialog = DialogUtils.getFailDialog(InfoActivity.this, "请输入昵称", true);
                tipDialog.show();
                return;
            }
            // The loading dialog is dismissed inside info()'s observer, and both branches of
            // upload() lead to info().
            showLoadingDialog();
            upload();

        });

        //跳转修改密码
        binding.llPwd.setOnClickListener(v -> {
            // isLogin() codes: 0 opens change-password, -1 opens login, -2 opens phone binding;
            // any other value does nothing.
            if (UserService.isLogin() == 0) {
                IntentUtils.toAlterPwdActivity();
            } else if (UserService.isLogin() < 0) {
                if (UserService.isLogin() == -1) {
                    IntentUtils.toLoginActivity();
                } else if (UserService.isLogin() == -2) {
                    startActivity(new Intent(MyApp.instance.getCurrentActivity(), BindMoblieActivity.class));
                }
            }
        });

    }

    //提交修改后的用户信息
    private void info() {
        // The mobile field is shown but not sent; the request carries only the nickname, headPic
        // and the two account fields.
        viewModel.info(binding.etNick.getText().toString(), headPic,binding.etAli.getText().toString(),binding.etAliName.getText().toString())
                .observe(this, user -> {
                    dismissLoadingDialog();
                    // The user is re-fetched through minfo() only when isLogin() is 0, so MyApp's
                    // cached user picks up the saved values.
                    if (UserService.isLogin() == 0) {
                        viewModel.minfo().observe(this, t -> {
                            MyApp.instance.setUser(t);
                        });
                    }

                    // Finishing is tied to the dialog's dismissal, so the success message is seen
                    // before the screen closes.
                    tipDialog = DialogUtils.getSuclDialog(InfoActivity.this, "修改成功", true);
                    tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                    tipDialog.show();
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored and leave any earlier localMedia in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE_CAMERA:
                case REQUEST_CODE_IMAGE_CHOOSE:
                    // Only the first entry is used, which matches maxSelectNum(1); the preview
                    // uses the compressed file when there is one.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    ImageUtils.showAvatar(InfoActivity.this, binding.ivAvatar, selectList.get(0).isCompressed() ?
                            selectList.get(0).getCompressPath() : selectList.get(0).getPath());

                    localMedia = selectList.get(0);
                    break;
            }
        }
    }

    //上传头像
    private void upload() {
        if (localMedia != null) {
            // Uses the same choice between the compressed path and the original path as the
            // preview, so the uploaded file is the one that was shown.
            viewModel.upload(new File(localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath())).observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    headPic = s;
                    info();
                }
            });

        } else {
            info();
        }
    }

}
