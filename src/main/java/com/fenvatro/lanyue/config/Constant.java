/*
 * Holds INDEX_TYPE, whose order fixes the ordinals from INS 0 to YOUTUBE 3.
 */
package com.fenvatro.lanyue.config;

public class Constant {
    /**
     * 类型枚举,Ins、Facebook、Twitter、Youtube
     */
    public enum INDEX_TYPE {
        INS, FACEBOOK, TWITTER, YOUTUBE
    }
}
