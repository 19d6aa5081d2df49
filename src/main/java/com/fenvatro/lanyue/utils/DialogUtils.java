/*
 * Builds QMUI dialogs without showing them, so callers must call show themselves. The four tip
 * factories differ only in icon type and all go through tip, which sets the text and applies the
 * one cancelable flag. A bottom sheet offers two avatar choices to a listener supplied by the
 * caller.
 */
package com.fenvatro.lanyue.utils;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class DialogUtils {
    public static QMUITipDialog getFailDialog(Context context, String msg, boolean cancelable) {
        return tip(context, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg, cancelable);
    }

    public static QMUITipDialog getSuclDialog(Context context, String msg, boolean cancelable) {
        return tip(context, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, msg, cancelable);
    }

    public static QMUITipDialog getInfoDialog(Context context, String msg, boolean cancelable) {
        return tip(context, QMUITipDialog.Builder.ICON_TYPE_INFO, msg, cancelable);
    }

    public static QMUITipDialog getLoadingDialog(Context context, String msg, boolean cancelable) {
        return tip(context, QMUITipDialog.Builder.ICON_TYPE_LOADING, msg, cancelable);
    }

    private static QMUITipDialog tip(Context context, int icon, String msg, boolean cancelable) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context).setIconType(icon).setTipWord(msg).create();
        // One flag drives both back-press and outside-touch cancelling, so a tip is either fully
        // dismissible or not at all; for example, false keeps a loading tip up until code
        // dismisses it.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    // items: 0 拍照, 1 从相册选择
    public static QMUIBottomSheet getAvatarBottomSheet(Context context, QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener listener) {
        return new QMUIBottomSheet.BottomListSheetBuilder(context)
                .addItem("拍照")
                .addItem("从相册选择")
                .setOnSheetItemClickListener(listener)
                .build();
    }
}
