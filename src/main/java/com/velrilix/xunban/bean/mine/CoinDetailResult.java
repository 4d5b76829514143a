/*
 * Holds coin history; each CoinDetail is one entry with its time, coin change, running total,
 * description and the other user.
 */
package com.velrilix.xunban.bean.mine;

import lombok.Data;

public class CoinDetailResult {

    @Data
    public static class CoinDetail {
        private long time;
        private float coin;
        private float coinTotal;
        private String des;
        private int oppositeId;
        private String oppositeName;
    }
}
