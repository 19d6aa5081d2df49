/*
 * Makes the app's pull-to-refresh container: a `QMUIPullRefreshLayout` that keeps all the
 * library's behaviour and swaps in the app's own header view.
 */
package com.fenvatro.lanyue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import org.jetbrains.annotations.NotNull;

public class MRefreshView extends QMUIPullRefreshLayout {

    public MRefreshView(@NonNull @NotNull Context context) {
        super(context);
    }

    /**
     * The (`Context`, `AttributeSet`) constructor is the one `LayoutInflater` calls when the view
     * is declared in XML.
     */
    public MRefreshView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MRefreshView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @NotNull
    @Override
    protected View createRefreshView() {
        return new MRefreshHeaderView(getContext());
    }
}
