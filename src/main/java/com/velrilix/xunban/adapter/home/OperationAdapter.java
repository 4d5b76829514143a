/*
 * Binds a list of strings as numbered rows, each showing its 1-based position in a rounded badge
 * next to the text.
 */
package com.velrilix.xunban.adapter.home;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.velrilix.xunban.R;

import java.util.List;

public class OperationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OperationAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        RoundTextView tvNum = holder.getView(R.id.tv_operation_num);
        // The number comes from the holder's layout position, so the row at position 0 shows "1";
        // it follows the row's place in the list, not any value in the item.
        tvNum.setText(holder.getLayoutPosition() + 1 + "");
        holder.setText(R.id.tv_operation_text, item);
    }

}
