/*
 * Holds guardian entries; each GuardianListBean carries a nickname, head image and sweet value.
 */
package com.velrilix.xunban.bean;

import lombok.Data;

public class GuardianList {

    @Data
    public static class GuardianListBean {
        private String nickName;
        private String headImg;
        private int sweetValue;
    }
}
