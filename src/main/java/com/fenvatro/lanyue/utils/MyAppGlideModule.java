/*
 * Extends Glide's AppGlideModule without overrides, so Glide's default configuration applies
 * unchanged.
 */
package com.fenvatro.lanyue.utils;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
}
