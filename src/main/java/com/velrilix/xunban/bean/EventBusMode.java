package com.velrilix.xunban.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * An app event posted on EventBus, told apart by its code.
 */
@Data
@AllArgsConstructor
public class EventBusMode {
    private int code;
}
