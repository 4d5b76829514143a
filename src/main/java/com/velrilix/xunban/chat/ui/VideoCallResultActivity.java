/*
 * Shows the summary after a video call: a blurred copy of the user's avatar as background, the
 * call length, this week's video minutes, the user's video level with progress toward the next
 * one, and the points this call earned. The call length in seconds, the video-card count and the
 * isInitiative flag come from intent extras. They must be read before requestFeeLvConfig runs,
 * because its success callback passes the fee config to applyFeeConfig. That method fills the
 * level views and then calls showVideoChatCoins with the chosen per-minute fee. A new intent
 * repeats the same read-and-fetch step.
 */
package com.velrilix.xunban.chat.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velrilix.xunban.R;
import com.velrilix.xunban.activity.NoTitleWebActivity;
import com.velrilix.xunban.base.BaseActivity;
import com.velrilix.xunban.base.UserManager;
import com.velrilix.xunban.bean.FeeLvConfig;
import com.velrilix.xunban.bean.VideoFeeConfig;
import com.velrilix.xunban.net.API;
import com.velrilix.xunban.net.DoMainManager;
import com.velrilix.xunban.net.ResponseObserver;
import com.velrilix.xunban.net.RetrofitHelper;
import com.velrilix.xunban.net.RxUtil;
import com.velrilix.xunban.utils.statusbar.ScreenUtil2;
import com.velrilix.xunban.utils.statusbar.StatusBarUtil;
import com.velrilix.xunban.view.progress.ArcProgress;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class VideoCallResultActivity extends BaseActivity {

    @BindView(R.id.view_statusbar)
    View view_statusbar;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_next_video_lv)
    TextView tv_next_video_lv;

    @BindView(R.id.tv_cur_video_lv)
    TextView tv_cur_video_lv;

    @BindView(R.id.tv_distance_next_desc)
    TextView tv_distance_next_desc;
    @BindView(R.id.tv_distance_next_time)
    TextView tv_distance_next_time;

    @BindView(R.id.tv_this_week)
    TextView tv_this_week;

    @BindView(R.id.tv_cur_lv)
    TextView tv_cur_lv;
    @BindView(R.id.tv_cur_free)
    TextView tv_cur_free;
    @BindView(R.id.tv_highest_fee)
    TextView tv_highest_fee;

    @BindView(R.id.mProgressBar)
    ArcProgress mProgressBar;
    @BindView(R.id.tv_this_time)
    TextView tv_this_time;
    @BindView(R.id.tv_cur_videochat)
    TextView tv_cur_videochat;

    private String formatLevel(int level){
        return "Lv."+level;
    }
    /**
     * Call length in seconds, read from the "time" extra; showVideoChatCoins splits it into
     * minutes and seconds.
     */
    private int callTime;

    //视频卡的数量
    private int  videoCardCount = 0;

    /**
     * Read from the "isInitiative" extra; it only matters for calls shorter than 30 seconds, which
     * then show 0 points.
     */
    private boolean isInitiative = false;
    @Override
    protected int onCreate() {
        return R.layout.activity_video_call_result;
    }

    /**
     * Loads the current user's avatar, blurred and centre-cropped, into the background image; it
     * reads only UserManager, so it does not depend on the intent extras.
     */
    private void loadBackgroundIcon() {
        MultiTransformation transformation = new MultiTransformation<>(new BlurTransformation(10, 3), new CenterCrop());//指定图片展示方式
        RequestOptions options = RequestOptions.bitmapTransform(transformation);

        String iconUrl;
        // A value starting with "http" is used as is; anything else is treated as a path on the
        // asset host.
        if(!TextUtils.isEmpty(UserManager.get().getIcon())&&UserManager.get().getIcon().startsWith("http")){
            iconUrl=UserManager.get().getIcon();
        }else
            iconUrl="http://cos.assets.example"+UserManager.get().getIcon();
        // An empty icon and the two stock avatar paths from API count as default, so a resource is
        // loaded instead of the URL.
        boolean useDefaultIcon= StringUtils.isEmpty(UserManager.get().getIcon())||iconUrl.contains(API.GrilAvater)||iconUrl.contains(API.BoyAvater);
        // default avatar images chosen by sex
        if(useDefaultIcon){
            Glide
                    .with(this)
                    .load(UserManager.get().getSex() != 0 ? R.drawable.icon_default_avatar_girl : R.drawable.icon_default_avatar_boy)
                    .placeholder(R.mipmap.half_trans)
                    .apply(options)
                    .into(iv_bg);

        }else {
            Glide
                    .with(this)
                    .load(iconUrl)
                    .placeholder(UserManager.get().getSex() != 0 ? R.drawable.icon_default_avatar_girl : R.drawable.icon_default_avatar_boy)
                    .apply(options)
                    .into(iv_bg);
        }
    }

    /**
     * Shows the points earned from the per-minute coin fee: each billed minute earns 40% of the
     * fee, and each video card covers one minute at a flat 3 points.
     */
    private void showVideoChatCoins(int fee){
        int minutes=callTime/60;//分
        int seconds=callTime%60;//秒
        // Under 30 seconds only one minute counts: the initiating side gets 0, otherwise one card
        // is shown as used, otherwise the 0.4 rate is applied once.
        if(minutes==0&&seconds<30){
            tv_cur_videochat.setText(isInitiative?"0积分": (videoCardCount>0?"3积分(视频卡*1)":formatDecimal((fee*0.4))+"积分"));
        }else {
            // For 125 s, minutes=2 and seconds=5, so 3 minutes are billed.
            if (seconds > 0)
                minutes += 1;//不足一分钟算一分钟
            if(videoCardCount>0){
                // Example: 125 s at fee 10 with one card bills 3 minutes, which is more than the
                // cards cover, so the result is 1*3 + 10*2*0.4 = 11.0 points, the rest paid in
                // coins.
                if(videoCardCount>=minutes) {
                    // This branch shows a whole number, unlike the branches that go through
                    // formatDecimal.
                    tv_cur_videochat.setText(3*minutes+"积分(视频卡*"+minutes+")");
                }else {
                    tv_cur_videochat.setText(formatDecimal(videoCardCount * 3 + fee * (minutes - videoCardCount) * 0.4) + "积分(视频卡*"+videoCardCount+"+金币)");
                }
            }else {
                tv_cur_videochat.setText(formatDecimal(fee * minutes * 0.4) + "积分");
            }
        }
    }
    /**
     * Fetches the user's level and fee table. On success applyFeeConfig fills the views; on
     * failure the server message is shown as a centred toast and the views stay as they were.
     */
    private void requestFeeLvConfig(){
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.get().getId());
        RetrofitHelper.getApiService().getFeeLvConfig(params)
                .compose(RxUtil.rxSchedulerHelper(this, false, ""))
                .subscribe(new ResponseObserver<FeeLvConfig>() {
                    @Override
                    public void onSuccess(String msg, FeeLvConfig data) {
                        applyFeeConfig(data);
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.toastCenterMessage(error);
                    }
                });

    }
    /**
     * The entry whose grade equals the user's video grade is the current level. The entry after it
     * in the list is the next level, or the current entry again if it is last. The entry with
     * isSelected 1 supplies the fee for this call. If several entries match, the later one in the
     * list wins.
     */
    private void applyFeeConfig(FeeLvConfig config){

        tv_this_time.setText(DateTimeUtil.formatSecondsTo00(callTime));
        int videoLevel=config.getUserChatData().getVideoGrade();
        VideoFeeConfig curConfig=null,selectConfig=null,nextConfig=null;
        for (int i = 0; i < config.getVideoVoiceFeeConfigList().size(); i++) {
            VideoFeeConfig item=  config.getVideoVoiceFeeConfigList().get(i);
            if(item.getVideoGrade()==videoLevel){
                curConfig=item;
                if(i<config.getVideoVoiceFeeConfigList().size()-1)
                nextConfig= config.getVideoVoiceFeeConfigList().get(i+1);
                else
                    nextConfig= curConfig;
            }
            if(item.getIsSelected()==1){
                selectConfig=item;
            }
        }
        // If no entry matches the user's grade, the level and progress views are left unchanged.
        if(curConfig!=null){
            tv_highest_fee.setText(curConfig.getVideoFee()+"金币/分钟");
            tv_cur_video_lv.setText(formatLevel(curConfig.getVideoGrade()));
            tv_cur_video_lv.setSelected(true);
            tv_next_video_lv.setText(formatLevel(nextConfig.getVideoGrade()));
            tv_next_video_lv.setSelected(curConfig.getVideoGrade()==nextConfig.getVideoGrade());
            // Equal grades mean the current entry is the last one in the list, so the bar is shown
            // full.
            if(curConfig.getVideoGrade()==nextConfig.getVideoGrade()){
                tv_distance_next_desc.setText("您本周已升至最高等级");
                tv_distance_next_time.setText(formatLevel(curConfig.getVideoGrade()));
                mProgressBar.setMax(100);
                mProgressBar.setProgressWithAnimation(100);
            }else {
                tv_distance_next_desc.setText("距离升"+formatLevel(nextConfig.getVideoGrade())+"还需通话");
                // Remaining minutes are the next level's minimum minus this week's minutes, e.g.
                // 60 - 45 = 15.
                tv_distance_next_time.setText((nextConfig.getMinDuration()-config.getUserChatData().getThisWeekVideoDuration())+"分钟");
                mProgressBar.setMax(100);
                // The float division keeps the fraction: 45 of 60 minutes gives 75, and the cast
                // drops any decimals.
                float p=((float) config.getUserChatData().getThisWeekVideoDuration()/nextConfig.getMinDuration())*100;
                mProgressBar.setProgressWithAnimation((int) p);
            }
        }
        if(selectConfig!=null){
            tv_cur_lv.setText(formatLevel(selectConfig.getVideoGrade()));
            tv_cur_free.setText(selectConfig.getVideoFee()+"金币/分钟");
            showVideoChatCoins(selectConfig.getVideoFee());
        }else {
            tv_cur_lv.setText(formatLevel(config.getVideoVoiceFeeConfigList().get(0).getVideoGrade()));
            tv_cur_free.setText(config.getVideoVoiceFeeConfigList().get(0).getVideoFee()+"金币/分钟");
            showVideoChatCoins(config.getVideoVoiceFeeConfigList().get(0).getVideoFee());
        }

        tv_this_week.setText(config.getUserChatData().getThisWeekVideoDuration()+"分钟");
    }
    /**
     * Formats with one decimal place, e.g. 12 becomes "12.0".
     */
    private String formatDecimal(double n){
        DecimalFormat df = new DecimalFormat("0.0");
        return  df.format(n);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarMode(this, true, true);
        // The spacer gets the status bar's height so the layout starts below the translucent
        // status bar.
        view_statusbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil2.getStatusBarHeight(this)));

        loadBackgroundIcon();
        // Extras are read before the request so showVideoChatCoins sees this call's values;
        // missing extras default to 0 seconds, 0 cards and not initiative.
        callTime=getIntent().getIntExtra("time",0);
        videoCardCount=getIntent().getIntExtra("videoCard",0);
        isInitiative = getIntent().getBooleanExtra("isInitiative",false);
        requestFeeLvConfig();




    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the call extras from the new intent and fetches the config again; the
        // background image is not reloaded.
        callTime=intent.getIntExtra("time",0);
        videoCardCount=intent.getIntExtra("videoCard",0);
        isInitiative = intent.getBooleanExtra("isInitiative",false);
        requestFeeLvConfig();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_back, R.id.tv_fee_set})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_fee_set:
                // Opens the fee settings web page, passing the user id and pass token as query
                // parameters.
                NoTitleWebActivity.start(this, DoMainManager.get().h5.FeeSet + "?userId=" + UserManager.get().getId() + "&passToken=" + UserManager.get().getPassToken());
                break;
        }
    }
}
