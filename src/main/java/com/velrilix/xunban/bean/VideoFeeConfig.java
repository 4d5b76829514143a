package com.velrilix.xunban.bean;

import lombok.Data;

/**
 * One video fee level: its grade, fee in coins per minute, and the weekly minutes it needs.
 */
@Data
public class VideoFeeConfig {
    private int videoGrade;
    private int videoFee;
    private int minDuration;
    private int isSelected;
}
