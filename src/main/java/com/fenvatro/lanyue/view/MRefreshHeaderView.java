/*
 * Refresh header for QMUIPullRefreshLayout that inflates the view_refresh layout into itself. Its
 * pull, refresh and stop callbacks are empty, so the header only shows its layout and never reacts
 * to pull distance or refresh state. Only the code-only constructor sets a fixed height; the
 * attribute constructors keep the size given by the XML.
 */
package com.fenvatro.lanyue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.fenvatro.lanyue.R;

import org.jetbrains.annotations.NotNull;

public class MRefreshHeaderView extends LinearLayout implements QMUIPullRefreshLayout.IRefreshView {

    public MRefreshHeaderView( Context context) {
        super(context);
        View rootView=LayoutInflater.from(getContext()).inflate(R.layout.view_refresh, this);
        // With this view as parent, inflate attaches the layout and returns this header itself, so
        // these params (full width, 300 pixels high) apply to the header, not to the inflated
        // child.
        rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,300));
    }

    public MRefreshHeaderView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_refresh, this);
    }

    public MRefreshHeaderView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_refresh, this);
    }

    @Override
    public void onPull(int offset, int total, int overPull) {

    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void stop() {

    }
}
