/*
 * Spaces a three-column grid evenly: equal gaps between columns, no gap at the outer side edges,
 * spacing below every item and above the first row.
 */
package com.fenvatro.lanyue.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class RechargeListItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount = 3;
    private int spacing = 10;

    public RechargeListItemDecoration(Context context) {
        // The spacing is converted from 6 dp to pixels, replacing the default of 10.
        spacing = QMUIDisplayHelper.dp2px(context, 6);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With a spacing of 18 px, columns 0, 1 and 2 get left/right offsets of 0/12, 6/6 and
        // 12/0. Each neighbouring pair adds up to 18, and every item gives up 12 in total.
        outRect.left = spacing * column / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // The first `spanCount` positions form the top row; only they get a top offset.
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
