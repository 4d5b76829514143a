/*
 * Lombok data holder for a user: profile fields such as name, city, job, age, height, online state
 * and VIP flag, plus a selected flag.
 */
package com.velrilix.xunban.bean.home;

import lombok.Data;

@Data
public class UserInfoBean {
    private int id;
    private String nickName;
    private String handImg;
    private String city;
    private String vocation;
    private int age;
    private int height;
    private int contactType;
    private int isOnline;
    private int identification;
    private int isVip;
    private String monolog;
    private boolean selected;
}
