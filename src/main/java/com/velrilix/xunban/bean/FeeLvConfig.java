package com.velrilix.xunban.bean;

import java.util.List;

import lombok.Data;

/**
 * The fee levels of video calls, and the user's own grade and minutes this week.
 */
@Data
public class FeeLvConfig {
    private UserChatData userChatData;
    private List<VideoFeeConfig> videoVoiceFeeConfigList;

    @Data
    public static class UserChatData {
        private int videoGrade;
        private int thisWeekVideoDuration;
    }
}
