/*
 * Defines the marker event posted when a network request fails.
 */
package com.fenvatro.lanyue.event;

public class CommonEvent {

    /**
     * 网络请求不成功
     */
    public static final class REQ_FAIL_EVENT {
    }
}
