/*
 * Connects VideoCallResultActivity to its layout. The constructor looks up each bound view in
 * source, assigns it to the activity's matching field, and wires the back and fee-settings views
 * to onViewClick. unbind undoes all of that. The two clickable views are kept in fields so unbind
 * can remove their listeners.
 */
package com.velrilix.xunban.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrilix.xunban.R;
import com.velrilix.xunban.view.progress.ArcProgress;

public class VideoCallResultActivity_ViewBinding implements Unbinder {
  private VideoCallResultActivity target;

  private View viewBack;

  private View viewFeeSet;

  @UiThread
  public VideoCallResultActivity_ViewBinding(final VideoCallResultActivity target, View source) {
    this.target = target;

    View view;
    target.view_statusbar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'view_statusbar'");
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_next_video_lv = Utils.findRequiredViewAsType(source, R.id.tv_next_video_lv, "field 'tv_next_video_lv'", TextView.class);
    target.tv_cur_video_lv = Utils.findRequiredViewAsType(source, R.id.tv_cur_video_lv, "field 'tv_cur_video_lv'", TextView.class);
    target.tv_distance_next_desc = Utils.findRequiredViewAsType(source, R.id.tv_distance_next_desc, "field 'tv_distance_next_desc'", TextView.class);
    target.tv_distance_next_time = Utils.findRequiredViewAsType(source, R.id.tv_distance_next_time, "field 'tv_distance_next_time'", TextView.class);
    target.tv_this_week = Utils.findRequiredViewAsType(source, R.id.tv_this_week, "field 'tv_this_week'", TextView.class);
    target.tv_cur_lv = Utils.findRequiredViewAsType(source, R.id.tv_cur_lv, "field 'tv_cur_lv'", TextView.class);
    target.tv_cur_free = Utils.findRequiredViewAsType(source, R.id.tv_cur_free, "field 'tv_cur_free'", TextView.class);
    target.tv_highest_fee = Utils.findRequiredViewAsType(source, R.id.tv_highest_fee, "field 'tv_highest_fee'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ArcProgress.class);
    target.tv_this_time = Utils.findRequiredViewAsType(source, R.id.tv_this_time, "field 'tv_this_time'", TextView.class);
    target.tv_cur_videochat = Utils.findRequiredViewAsType(source, R.id.tv_cur_videochat, "field 'tv_cur_videochat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    viewBack = view;
    // The debouncing listener drops a click that follows right after another, so a quick double
    // tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fee_set, "method 'onViewClick'");
    viewFeeSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCallResultActivity target = this.target;
    // The target is cleared first, so a second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_statusbar = null;
    target.iv_bg = null;
    target.tv_next_video_lv = null;
    target.tv_cur_video_lv = null;
    target.tv_distance_next_desc = null;
    target.tv_distance_next_time = null;
    target.tv_this_week = null;
    target.tv_cur_lv = null;
    target.tv_cur_free = null;
    target.tv_highest_fee = null;
    target.mProgressBar = null;
    target.tv_this_time = null;
    target.tv_cur_videochat = null;

    // Listeners are removed before the references are dropped; otherwise the views would still
    // hold the anonymous listeners, which reference the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFeeSet.setOnClickListener(null);
    viewFeeSet = null;
  }
}
