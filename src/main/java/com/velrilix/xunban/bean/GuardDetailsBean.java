package com.velrilix.xunban.bean;

import lombok.Data;

public class GuardDetailsBean {

    /**
     * One guard offer: its name, price in coins and length in days.
     */
    @Data
    public static class GuardConfigListBean {
        private int id;
        private String guardName;
        private int price;
        private int days;
    }
}
