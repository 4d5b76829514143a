/*
 * Lombok data holder for a dating entry: nickname, age, head image and VIP flag.
 */
package com.velrilix.xunban.bean;

import lombok.Data;

@Data
public class DatingBean {
    private String nickName;
    private int age;
    private String handImg;
    private int isVip;
}
