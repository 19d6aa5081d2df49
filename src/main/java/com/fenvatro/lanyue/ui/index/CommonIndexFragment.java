/*
 * Fragment for one platform tab, chosen by the INDEX_TYPE argument, that turns a pasted link into
 * saved media files in the private video folder, with a progress bar and result dialogs. A tap on
 * the download button passes login, permission, empty-input and busy checks, then download() asks
 * the view model to resolve the link. Facebook and Instagram links download every returned file at
 * once. YouTube and Twitter links open a quality sheet, and the listener built in initListener
 * downloads the chosen format. The downloading flag is shared by both paths and refuses new taps
 * while a transfer runs; videoPathList and audioBeans carry the resolved formats from download()
 * to that listener.
 */
package com.fenvatro.lanyue.ui.index;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.base.BaseFragment;
import com.fenvatro.lanyue.bean.DownloadBean;
import com.fenvatro.lanyue.bean.DownloadBean2;
import com.fenvatro.lanyue.bean.DownloadYouBean;
import com.fenvatro.lanyue.config.Constant;
import com.fenvatro.lanyue.databinding.FragmentCommonIndexBinding;
import com.fenvatro.lanyue.service.UserService;
import com.fenvatro.lanyue.ui.user.BindMoblieActivity;
import com.fenvatro.lanyue.utils.DialogUtils;
import com.fenvatro.lanyue.utils.ImageUtils;
import com.fenvatro.lanyue.utils.IntentUtils;
import com.fenvatro.lanyue.utils.SDCardUtils;
import com.fenvatro.lanyue.utils.StringUtils;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class CommonIndexFragment extends BaseFragment<UserViewModel, FragmentCommonIndexBinding> {
    /**
     * Platform of this tab, read from the arguments in getBundle; it selects colours, banner slot,
     * analytics page name and backend download type, so getBundle must run before any of those.
     */
    private Constant.INDEX_TYPE type;

    private QMUIBottomSheet qmuiBottomSheet;
    private QMUIBottomSheet.BottomListSheetBuilder bottomListSheetBuilder;
    private QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener listener;
    private RxPermissions rxPermissions;
    /**
     * True while the tracked transfer runs; set before the request starts and cleared on success
     * or failure, and the click handler refuses new downloads while it holds.
     */
    private boolean downloading = false;
    /**
     * Formats offered in the quality sheet, in the same order as its items, so a sheet position
     * indexes straight into this list.
     */
    private List<DownloadBean2> videoPathList = new ArrayList<>();


    /**
     * Audio-only formats from the last YouTube response; only the first entry is ever paired with
     * a video-only format.
     */
    private List<DownloadYouBean.AudioBean> audioBeans = new ArrayList<>();
    /**
     * Backend code for the platform: 1 YouTube, 2 Facebook, 3 Twitter, 4 Instagram. It starts at 1
     * and keeps its last value if the type matches none of the four.
     */
    int downloadType = 1;

    /**
     * Stores the type as a Serializable under the "type" key, which getBundle reads back.
     */
    public static CommonIndexFragment getInstance(Constant.INDEX_TYPE type) {
        CommonIndexFragment sf = new CommonIndexFragment();
        Bundle b = new Bundle();
        b.putSerializable("type", type);
        sf.setArguments(b);
        return sf;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // Restores the platform type; RxPermissions is created here, before any click can call it.
        type = (Constant.INDEX_TYPE) getArguments().get("type");
        rxPermissions = new RxPermissions(this);
    }


    @Override
    protected void initViews(View view) {

        Drawable drawable = null;


        // Each platform gets its own progress drawable and button background; a type outside the
        // four leaves the drawable null.
        if (type == Constant.INDEX_TYPE.FACEBOOK) {
            drawable = getContext().getResources().getDrawable(R.drawable.progress_facebook);
            binding.progressBar.setProgressDrawable(drawable);
            binding.tvDownlaod.setBackgroundResource(R.drawable.bg_download_facebook);
        } else if (type == Constant.INDEX_TYPE.INS) {
            drawable = getContext().getResources().getDrawable(R.drawable.progress_ins);
            binding.tvDownlaod.setBackgroundResource(R.drawable.bg_download_ins);
        } else if (type == Constant.INDEX_TYPE.YOUTUBE) {
            drawable = getContext().getResources().getDrawable(R.drawable.progress_youtube);
            binding.tvDownlaod.setBackgroundResource(R.drawable.bg_download_youtube);
        } else if (type == Constant.INDEX_TYPE.TWITTER) {
            drawable = getContext().getResources().getDrawable(R.drawable.progress_twitter);
            binding.tvDownlaod.setBackgroundResource(R.drawable.bg_download_twitter);
        }
        binding.progressBar.setProgressDrawable(drawable);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void requestData() {
        // The banner list is shared by all tabs, and each platform reads a fixed slot: Instagram
        // 0, Twitter 1, Facebook 2, YouTube 3. A YouTube tab therefore needs at least four
        // banners.
        viewModel.banner().observe(this, banner -> {
            if (type == Constant.INDEX_TYPE.FACEBOOK) {
                ImageUtils.showImage(_mActivity, binding.ivTip, banner.get(2).getPicUrl());
            } else if (type == Constant.INDEX_TYPE.INS) {
                ImageUtils.showImage(_mActivity, binding.ivTip, banner.get(0).getPicUrl());
            } else if (type == Constant.INDEX_TYPE.YOUTUBE) {
                ImageUtils.showImage(_mActivity, binding.ivTip, banner.get(3).getPicUrl());
            } else if (type == Constant.INDEX_TYPE.TWITTER) {
                ImageUtils.showImage(_mActivity, binding.ivTip, banner.get(1).getPicUrl());
            }
        });

    }

    @Override
    protected void initListener() {
        // Runs when a quality is picked in the sheet built by download(), which attaches this
        // listener, so it must exist before any sheet is built.
        listener = new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                qmuiBottomSheet.dismiss();
                if (videoPathList != null && videoPathList.size() > 0) {
                    String format;
                    // A video-only stream is joined with the first audio format, so video "A" and
                    // audio "B" request "A+B"; otherwise the video format is sent alone.
                    if (videoPathList.get(position).isVideoOnly() && audioBeans != null && audioBeans.size() > 0) {
                        format = videoPathList.get(position).getFormat() + "+" + audioBeans.get(0).getFormat();
                    } else {
                        format = videoPathList.get(position).getFormat();
                    }

                    showLoadingDialog();
                    viewModel.download(downloadType, binding.etLink.getText().toString(), format).observe(_mActivity, new Observer<DownloadBean>() {
                        @Override
                        public void onChanged(DownloadBean downloadBean) {
                            dismissLoadingDialog();

                            // The file name is the last path segment of the address, so
                            // ".../x/clip.mp4" saves as "clip.mp4" in the private video folder,
                            // and a later download with the same name targets the same path.
                            String[] downloadpath = downloadBean.getDownloadAddress().split("/");
                            String filePath = SDCardUtils.getRootPathPrivateVideo() + "/" + downloadpath[downloadpath.length - 1];

                            // Busy from the start of the transfer, so a second tap before the
                            // first progress event is refused too.
                            downloading = true;
                            RxHttp.get(downloadBean.getDownloadAddress())
                                    .asDownload(filePath, progress -> {
                                        int p = progress.getProgress(); //获取进度
                                        binding.tvProgress.setText(p + "%");
                                        binding.progressBar.setMax(100);
                                        binding.progressBar.setProgress(p);
                                    }, AndroidSchedulers.mainThread())
                                    .subscribe(s -> {
                                        //下载成功
                                        downloading = false;
                                        tipDialog = DialogUtils.getSuclDialog(_mActivity, "下载成功", true);
                                        tipDialog.show();

                                        // 刷新系统相册
                                        Uri uri = Uri.fromFile(new File(filePath));
                                        // Asks the media scanner to index the new file so it
                                        // appears in the gallery.
                                        _mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                                        binding.tvProgress.setText("");
                                        binding.progressBar.setProgress(0);
                                    }, throwable -> {
                                        //下载失败
                                        binding.tvProgress.setText("");
                                        binding.progressBar.setProgress(0);
                                        downloading = false;
                                        tipDialog = DialogUtils.getFailDialog(_mActivity, "下载失败", true);
                                        tipDialog.show();

                                    });
                        }
                    });
                }
            }
        };

        // Checks run in this order: login, storage permission, non-empty link, no running
        // download. Each check that fails shows its message and stops the tap.
        binding.tvDownlaod.setOnClickListener(v -> {
            // A negative state means the user may not download: -1 opens the login prompt and -2
            // opens phone binding; any other negative value just returns.
            if (UserService.isLogin() < 0) {
                if (UserService.isLogin() == -1) {
                    showLogin();
                } else if (UserService.isLogin() == -2) {
                    startActivity(new Intent(MyApp.instance.getCurrentActivity(), BindMoblieActivity.class));
                }
                return;
            }
            // Both storage permissions must already be granted; when they are not, the tap only
            // requests them, and the user has to tap again to start a download.
            if (rxPermissions.isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (StringUtils.isEmpty(binding.etLink.getText().toString())) {
                    tipDialog = DialogUtils.getFailDialog(_mActivity, "请先输入地址", true);
                    tipDialog.show();
                    return;
                }
                if (downloading) {
                    tipDialog = DialogUtils.getFailDialog(_mActivity, "请等待当前下载完成", true);
                    tipDialog.show();
                    return;
                }

                // Maps the tab's platform to the backend download code used by download() and by
                // the sheet listener.
                if (type == Constant.INDEX_TYPE.FACEBOOK) {
                    downloadType = 2;
                } else if (type == Constant.INDEX_TYPE.INS) {
                    downloadType = 4;
                } else if (type == Constant.INDEX_TYPE.YOUTUBE) {
                    downloadType = 1;
                } else if (type == Constant.INDEX_TYPE.TWITTER) {
                    downloadType = 3;
                }

                showLoadingDialog();
                download(downloadType);
            } else {
                rxPermissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        tipDialog = DialogUtils.getSuclDialog(_mActivity, "授权成功", true);
                        tipDialog.show();
                    } else {
                        tipDialog = DialogUtils.getFailDialog(_mActivity, "授权失败", true);
                        tipDialog.show();
                    }
                });

            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_index;
    }


    private QMUIDialog loginDailog;

    /**
     * The login dialog is built once and reused on later calls; its confirm action dismisses it
     * and opens the login screen.
     */
    private void showLogin() {
        if (loginDailog == null)
            loginDailog = new QMUIDialog.MessageDialogBuilder(_mActivity)
                    .setMessage("请先登录")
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
                            IntentUtils.toLoginActivity();
                        }
                    })
                    .create();
        loginDailog.show();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Page start and end share the type name, so each tab is recorded as its own page.
        MobclickAgent.onPageStart(type.name());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(type.name());

    }

    private boolean progressing = false;

    private void download(int downloadType) {
        showLoadingDialog();

        // Instagram (4) and Facebook (2) skip the quality sheet: every returned item downloads
        // right away, and the method returns early.
        if (downloadType == 4 || downloadType == 2) {
            viewModel.downloadByIns(downloadType, binding.etLink.getText().toString()).observe(this, new Observer<List<DownloadBean>>() {
                @Override
                public void onChanged(List<DownloadBean> downloadBeans) {
                    dismissLoadingDialog();
                    // The first item is marked checked before its own transfer begins, so only
                    // that first file drives the progress bar, the busy flag and the result
                    // dialogs; the other files download in the background.
                    for (DownloadBean downloadBean :
                            downloadBeans) {
                        if (downloadBeans.size() > 0) {
                            downloadBeans.get(0).setCheck(true);
                        }

                        String[] downloadpath = downloadBean.getDownloadAddress().split("/");
                        // Each item gets a name from its own address, so two items with the same
                        // last segment write to the same file.
                        String filePath = SDCardUtils.getRootPathPrivateVideo() + "/" + downloadpath[downloadpath.length - 1];

                        if (downloadBean.isCheck()) {
                            downloading = true;
                        }
                        RxHttp.get(downloadBean.getDownloadAddress())
                                .asDownload(filePath, progress -> {
                                    int p = progress.getProgress(); //获取进度
                                    if (downloadBean.isCheck()) {
                                        progressing = true;

                                        binding.tvProgress.setText(p + "%");
                                        binding.progressBar.setMax(100);
                                        binding.progressBar.setProgress(p);
                                    }
                                }, AndroidSchedulers.mainThread())
                                .subscribe(s -> {
                                    //下载成功
                                    if (downloadBean.isCheck()) {
                                        downloading = false;
                                        tipDialog = DialogUtils.getSuclDialog(_mActivity, "下载成功", true);
                                        tipDialog.show();
                                    }

                                    binding.tvProgress.setText("");
                                    binding.progressBar.setProgress(0);


                                    // 刷新系统相册
                                    Uri uri = Uri.fromFile(new File(filePath));
                                    _mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                                }, throwable -> {

                                    // Failures of unchecked items are not reported; only the first
                                    // item resets the UI and shows the failure dialog.
                                    if (downloadBean.isCheck()) {
                                        //下载失败
                                        binding.tvProgress.setText("");
                                        binding.progressBar.setProgress(0);

                                        downloading = false;
                                        tipDialog = DialogUtils.getFailDialog(_mActivity, "下载失败", true);
                                        tipDialog.show();
                                    }


                                });

                    }


                }
            });
            return;
        }


        // YouTube (1) returns video and audio lists, and every other code reaching this point goes
        // to download2, which returns video formats only and leaves audioBeans unchanged.
        if (downloadType == 1) {
            viewModel.downloadyou(downloadType, binding.etLink.getText().toString()).observe(this, new Observer<DownloadYouBean>() {
                @Override
                public void onChanged(DownloadYouBean downloadBean) {

                    dismissLoadingDialog();

                    bottomListSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(_mActivity);

                    bottomListSheetBuilder.setTitle("选择下载");
                    if (downloadBean.getVideo() != null && downloadBean.getVideo().size() > 0) {
                        videoPathList.clear();
                        audioBeans.clear();
                        // The response's lists replace the fields, so the sheet listener reads
                        // exactly the formats shown in this sheet.
                        audioBeans = downloadBean.getAudio();
                        videoPathList = downloadBean.getVideo();
                        for (DownloadBean2 bean : downloadBean.getVideo()) {
                            // Each item is labelled with the format's simple extension plus "p",
                            // in list order, so item positions match indexes in videoPathList.
                            bottomListSheetBuilder.addItem(bean.getSimpleExtension() + "p");
                        }
                        bottomListSheetBuilder.setOnSheetItemClickListener(listener);
                        qmuiBottomSheet = bottomListSheetBuilder.build();
                        qmuiBottomSheet.show();
                    } else {
                        // An empty or null video list means the link could not be resolved, and no
                        // sheet is shown.
                        DialogUtils.getFailDialog(_mActivity, "解析失败", true).show();
                    }
                }
            });

        } else {
            viewModel.download2(downloadType, binding.etLink.getText().toString()).observe(this, new Observer<List<DownloadBean2>>() {
                @Override
                public void onChanged(List<DownloadBean2> downloadBean) {

                    dismissLoadingDialog();

                    bottomListSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(_mActivity);

                    bottomListSheetBuilder.setTitle("选择下载");
                    if (downloadBean != null && downloadBean.size() > 0) {
                        videoPathList.clear();
                        // The sheet items come from this same list, so a picked position maps to
                        // the matching entry in videoPathList.
                        videoPathList = downloadBean;
                        for (DownloadBean2 bean : downloadBean) {
                            bottomListSheetBuilder.addItem(bean.getSimpleExtension() + "p");
                        }
                        bottomListSheetBuilder.setOnSheetItemClickListener(listener);
                        qmuiBottomSheet = bottomListSheetBuilder.build();
                        qmuiBottomSheet.show();
                    } else {
                        // A null or empty result shows the resolve-failure message instead of a
                        // sheet.
                        DialogUtils.getFailDialog(_mActivity, "解析失败", true).show();

                    }
                }
            });
        }

    }
}
