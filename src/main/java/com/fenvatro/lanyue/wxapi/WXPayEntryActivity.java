package com.fenvatro.lanyue.wxapi;

/**
 * Where WeChat delivers its pay answer: WXEntryActivity hands its errCode to the VIP page as the
 * "resultStatus" of a type 0 pay result.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
