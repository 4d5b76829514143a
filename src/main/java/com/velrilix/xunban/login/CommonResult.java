/*
 * Holds a server reply: a string code, a message and a SweetData payload of coin, sweet value,
 * red-packet and task figures for a user and an opposite user. Lombok @Data generates accessors,
 * equals, hashCode and toString.
 */
package com.velrilix.xunban.login;

import java.io.Serializable;

import lombok.Data;

@Data
public class CommonResult implements Serializable {
    private String code;
    private String message;
    private SweetData res;

    @Data
    public static class SweetData implements Serializable {
        private int userId;
        private int oppositeId;
        private float coin;
        private int taskId;
        private int taskCoin;
        private int chatCardNum;
        private double sweetValue;
        private double redPacket;
        private double taskRedPacket;
        private String taskDes;
        private int sex;
        private float cowry;
        private float accostReplyCowry;
        private float userCoin;
        private float oppositeCoin;
        private int busyTime;

    }
}
