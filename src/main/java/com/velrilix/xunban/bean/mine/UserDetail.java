/*
 * Lombok data holder; the video call screen shows its nickname, age and city on the user-detail
 * label.
 */
package com.velrilix.xunban.bean.mine;

import lombok.Data;

/**
 * Another user's profile.
 */
@Data
public class UserDetail {
    private int id;
    private String nickName;
    private int sex;
    private int age;
    private String city;

    /**
     * A gift entry nested in the profile, separate from the home Gift type.
     */
    @Data
    public static class Gift {
        private int giftId;
        private String giftName;
        private int giftNum;
    }
}
