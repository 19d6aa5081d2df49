package com.fenvatro.lanyue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.fenvatro.lanyue.R;

import org.jetbrains.annotations.NotNull;

public class MMMV extends LinearLayout implements QMUIPullRefreshLayout.IRefreshView {

    public MMMV( Context context) {
        super(context);
        View rootView=LayoutInflater.from(getContext()).inflate(R.layout.view_refresh, this);
        rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,300));
        ProgressBar progressBar = rootView.findViewById(R.id.pb);
    }

    public MMMV(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_refresh, this);
    }

    public MMMV(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_refresh, this);
    }

    @Override
    public void onPull(int i, int i1, int i2) {

    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void stop() {

    }
}
