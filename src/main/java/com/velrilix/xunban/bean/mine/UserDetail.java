package com.velrilix.xunban.bean.mine;

import lombok.Data;

public class UserDetail {

    @Data
    public static class Gift {
        private int giftId;
        private String giftName;
        private int giftNum;
    }
}
