/*
 * Settings screen that shows the image cache size, opens the about, agreement and privacy
 * documents, checks for a newer version, clears the cache and confirms logout. initData starts
 * three roleInfo requests, and their results fill the three document fields asynchronously. Until
 * a result arrives, tapping the matching row does nothing. The version check compares the server's
 * version to a fixed string and, if it differs, offers to open the download URL in another app.
 */
package com.fenvatro.lanyue.ui.common;

import android.content.Intent;
import android.net.Uri;

import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.bean.RoleInfoBean;
import com.fenvatro.lanyue.bean.VersionBean;
import com.fenvatro.lanyue.databinding.ActivitySettingBinding;
import com.fenvatro.lanyue.service.UserService;
import com.fenvatro.lanyue.utils.DialogUtils;
import com.fenvatro.lanyue.utils.GlideCacheUtil;
import com.fenvatro.lanyue.utils.IntentUtils;
import com.fenvatro.lanyue.viewmodel.CommonViewModel;

/**
 * @Desc 设置
 */
public class SettingActivity extends BaseActivity2<CommonViewModel, ActivitySettingBinding> {

    /**
     * Filled by xieyi(0) and null until that request answers.
     */
    private RoleInfoBean aboutInfoBean;
    /**
     * Filled by xieyi(1).
     */
    private RoleInfoBean roleInfoBeanXieyi;
    /**
     * Filled by xieyi for any type other than 0 or 1.
     */
    private RoleInfoBean roleInfoBeanYinsi;
    /**
     * Holds the last version reported as newer. The update dialog reads its remark and download
     * URL from this field.
     */
    private VersionBean versionBean;
    private QMUIDialog logoutDialog;
    private QMUIDialog updateDialog;

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, binding.llTitle);
        setTitle(binding.llTitle, "设置");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        // Types 0, 1 and 2 map to the about, agreement and privacy fields, as routed in xieyi.
        xieyi(0);
        xieyi(1);
        xieyi(2);
        // The size text is read once here and again after each clear.
        binding.tvCache.setText(GlideCacheUtil.getInstance().getCacheSize(this));
    }

    @Override
    protected void initListener() {
        binding.llAbout.setOnClickListener(v -> {
            if (aboutInfoBean == null) {
                return;
            }
            // Passing a null link makes H5Activity render the content as HTML.
            IntentUtils.toH5Activity(aboutInfoBean.getTitle(), null, aboutInfoBean.getContent());
        });
        binding.tvSave.setOnClickListener(v -> {
            showLogout();
        });
        binding.llCheckUpdate.setOnClickListener(v -> {
            checkVersion();
        });
        binding.llVersion.setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
        binding.tvCache.setOnClickListener(v -> {
            // Clears the cache and then re-reads the size, so the label reflects the emptied
            // cache.
            GlideCacheUtil.getInstance().clearImageAllCache(this);
            tipDialog = DialogUtils.getSuclDialog(this, "清理成功", true);
            tipDialog.show();
            binding.tvCache.setText(GlideCacheUtil.getInstance().getCacheSize(this));
        });
        binding.llXieyi.setOnClickListener(v -> {
            if (roleInfoBeanXieyi == null) {
                return;
            }
            IntentUtils.toH5Activity(roleInfoBeanXieyi.getTitle(), null, roleInfoBeanXieyi.getContent());
        });
        binding.llYinsi.setOnClickListener(v -> {
            if (roleInfoBeanYinsi == null) {
                return;
            }
            IntentUtils.toH5Activity(roleInfoBeanYinsi.getTitle(), null, roleInfoBeanYinsi.getContent());
        });
    }

    private void checkVersion() {
        showLoadingDialog();
        viewModel.version().observe(this, versionBean -> {
            dismissLoadingDialog();
            // A null reply, or a version exactly equal to "1.0.0", counts as up to date. Only
            // string equality is tested, so "1.0.1" and "1.0" both open the update dialog.
            if (versionBean == null || versionBean.getVersion().equals("1.0.0")) {
                tipDialog = DialogUtils.getInfoDialog(this, "当前已是最新版本", true);
                tipDialog.show();
            } else {
                // Stored before showUpdate because the dialog reads this field, not the lambda
                // parameter.
                this.versionBean = versionBean;
                showUpdate();
            }
        });
    }

    private void showUpdate() {
        // A new dialog is built on each check, so the message always comes from the latest
        // versionBean.
        updateDialog = new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("新版本")
                .setMessage(versionBean.getRemark())
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Opens the download URL with ACTION_VIEW, leaving the download to
                        // whichever app handles it.
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(versionBean.getDownloadUrl()));
                        startActivity(intent);
                    }
                })
                .create();
        updateDialog.show();
    }

    private void showLogout() {
        // Built once and reused, since its message and actions never change.
        if (logoutDialog == null) {
            logoutDialog = new QMUIDialog.MessageDialogBuilder(this)
                    .setMessage("确定要退出吗？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // The dialog is dismissed first, then logout clears the user and
                            // token, posts the logout event and opens login.
                            UserService.logout();
                        }
                    })
                    .create();
        }
        logoutDialog.show();
    }

    private void xieyi(int type) {
        // Results are routed by the captured type, so answers arriving in any order land in the
        // right field.
        viewModel.roleInfo(type).observe(this, roleInfoBean -> {
            if (type == 0) {
                aboutInfoBean = roleInfoBean;
            } else if (type == 1) {
                roleInfoBeanXieyi = roleInfoBean;
            } else {
                // Covers every type other than 0 and 1, which from initData is only 2.
                roleInfoBeanYinsi = roleInfoBean;
            }
        });
    }
}
