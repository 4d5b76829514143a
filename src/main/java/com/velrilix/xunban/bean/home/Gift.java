/*
 * A gift as the gift panel lists it and gift messages carry it: id, name, value, icon, prize flag
 * and count.
 */
package com.velrilix.xunban.bean.home;

import lombok.Data;

@Data
public class Gift {
    private int giftId;
    private String giftName;
    private int giftValue;
    private String giftIcon;
    private int isPrize;
    private int giftNum;
}
