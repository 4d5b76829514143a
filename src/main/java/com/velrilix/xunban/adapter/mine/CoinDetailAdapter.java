/*
 * Binds coin ledger entries as rows showing a description, a formatted time, a signed amount and
 * the remaining balance. When a description contains the other party's id, bindDescription swaps
 * the id for their name and makes the name a tappable link. The link opens that user's detail page
 * through OppositeUserSpan unless a call is in progress.
 */
package com.velrilix.xunban.adapter.mine;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrilix.xunban.R;
import com.velrilix.xunban.base.UserManager;
import com.velrilix.xunban.bean.mine.CoinDetailResult;
import com.velrilix.xunban.home.ui.UserDetailsActivity;
import com.velrilix.xunban.utils.DateFormatter;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

public class CoinDetailAdapter extends BaseQuickAdapter<CoinDetailResult.CoinDetail, BaseViewHolder> {
    public CoinDetailAdapter(int layoutResId, @Nullable List<CoinDetailResult.CoinDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinDetailResult.CoinDetail item) {
        TextView tvDesc = helper.getView(R.id.tv_coin_desc);
        bindDescription(getContext(), item, tvDesc);
        helper.setText(R.id.tv_coin_time, DateFormatter.format("yyyy-MM-dd HH:mm:ss", item.getTime()));
        // Zero and positive amounts get a leading "+"; negative amounts already carry their "-".
        helper.setText(R.id.tv_coin, item.getCoin() >= 0.0F ? "+" + item.getCoin() : item.getCoin() + "");
        helper.setText(R.id.tv_coin_total, "剩余：" + item.getCoinTotal());
    }

    private void bindDescription(Context context, CoinDetailResult.CoinDetail item, TextView textView) {
        // Plain text is used when the other party is the current user, when the id is 0, or when
        // the description does not contain the id's digits.
        if (item.getOppositeId() == UserManager.get().getId() || item.getOppositeId() == 0 || !item.getDes().contains(item.getOppositeId() + "")) {
            textView.setText(item.getDes());
            return;
        }

        // Every occurrence of the id string is replaced. Example: id 1024, name "abc" and
        // description "gift to 1024" give "gift to abc", and the link covers the first "abc",
        // characters 8 to 11.
        String resultString = item.getDes().replace(item.getOppositeId() + "", item.getOppositeName());
        SpannableStringBuilder builder = new SpannableStringBuilder(resultString);
        int start = resultString.indexOf(item.getOppositeName());

        builder.setSpan(new OppositeUserSpan(item.getOppositeId(), context), start, start + item.getOppositeName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#315693")), start, start + item.getOppositeName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the span's onClick to receive taps, and the transparent
        // highlight color hides the tap highlight.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
        textView.setHighlightColor(Color.parseColor("#00000000"));
    }

    /**
     * Click target for the other party's name. It draws without an underline, so only the color
     * span marks it.
     */
    class OppositeUserSpan extends ClickableSpan {

        private int userId;
        private Context context;

        public OppositeUserSpan(int userId, Context context) {
            this.userId = userId;
            this.context = context;
        }

        @Override
        public void onClick(@NonNull View v) {
            // The call check uses the adapter's context, while the activity start uses the context
            // given to the span.
            if (TRTCAVCallImpl.sharedInstance(getContext()).isCalling()) {
                ToastUtil.toastCenterMessage("您正在通话中，请稍后再试！", R.layout.toast_center);
                return;
            }
            UserDetailsActivity.start(context, userId);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
