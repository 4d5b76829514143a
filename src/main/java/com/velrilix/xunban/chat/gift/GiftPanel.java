/*
 * Builds the gift grid inside a call screen and sends the chosen gift as an IM message. attachTo
 * must run first: it inflates the panel, makes a tap select a gift and the send button send it,
 * adds the panel to the parent and starts loading this type's gift list for the signed-in user.
 * The grid stays empty until that answer arrives. send does nothing without a selection; otherwise
 * it sends one of the selected gift to the other user and then tells the listener, if one is set.
 * setExpanded and isExpanded use the inflated panel, so they too need attachTo first.
 */
package com.velrilix.xunban.chat.gift;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrilix.xunban.R;
import com.velrilix.xunban.adapter.mine.GiftDialogAdapter;
import com.velrilix.xunban.base.UserManager;
import com.velrilix.xunban.bean.home.Gift;
import com.velrilix.xunban.chat.message.MessageFactory;
import com.velrilix.xunban.net.API;
import com.velrilix.xunban.net.ResponseObserver;
import com.velrilix.xunban.net.RetrofitHelper;
import com.velrilix.xunban.net.RxUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The gift grid of a call: the gifts of the given type from the server; a tap selects one, and
 * "send" sends it to the other user as an IM gift message and tells the gift listener.
 */
public class GiftPanel {
    private final Activity activity;
    private final String userId;
    private final int type;
    private GiftDialogAdapter adapter;
    private View panel;
    private Gift selected;
    private GiftListener giftListener;

    public GiftPanel(Activity activity, String userId, int type) {
        this.activity = activity;
        this.userId = userId;
        this.type = type;
    }

    /**
     * Adds the panel to the parent, its gifts in the given number of rows.
     */
    public void attachTo(ViewGroup parent, int rows) {
        panel = LayoutInflater.from(activity).inflate(R.layout.panel_gift, parent, false);
        RecyclerView list = panel.findViewById(R.id.rv_gift);
        // rows is the span count of a horizontal grid, so gifts fill columns of that many rows and
        // scroll sideways; with 2, each column holds two gifts.
        list.setLayoutManager(new GridLayoutManager(activity, rows, RecyclerView.HORIZONTAL, false));
        adapter = new GiftDialogAdapter(R.layout.item_gift_dialog, new ArrayList<>(), API.IMG);
        // selected takes whatever the adapter's selectGift returns for the tapped position; send
        // reads it later.
        adapter.setOnItemClickListener((a, view, position) -> selected = adapter.selectGift(position));
        list.setAdapter(adapter);
        panel.findViewById(R.id.tv_send_gift).setOnClickListener(v -> send());
        parent.addView(panel);
        loadGifts();
    }

    private void loadGifts() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.get().getId());
        params.put("type", type);
        // On failure the server's error text is toasted and the grid stays empty.
        RetrofitHelper.getApiService().getGiftList(params)
                .compose(RxUtil.rxSchedulerHelper(activity, false, ""))
                .subscribe(new ResponseObserver<List<Gift>>() {
                    @Override
                    public void onSuccess(String msg, List<Gift> gifts) {
                        // Replaces the whole list; any earlier selection still refers to its old
                        // Gift object.
                        adapter.setList(gifts);
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.toastCenterMessage(error);
                    }
                });
    }

    private void send() {
        if (selected == null) {
            return;
        }
        // The count is always 1 per send.
        MessageInfo message = MessageFactory.createGiftMessageForUser(userId, selected, 1);
        // Sent without a result callback, so the listener below is told right away, whether or not
        // the send succeeds.
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), userId);
        if (giftListener != null) {
            giftListener.onGiftSent(message);
        }
    }

    public void setExpanded(boolean expanded) {
        panel.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    public boolean isExpanded() {
        // Reads the view's visibility, so the panel counts as expanded only while it is VISIBLE.
        return panel.getVisibility() == View.VISIBLE;
    }

    public void setGiftListener(GiftListener giftListener) {
        this.giftListener = giftListener;
    }
}
