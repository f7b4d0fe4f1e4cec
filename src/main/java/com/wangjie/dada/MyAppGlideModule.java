package com.wangjie.dada;

import com.bumptech.glide.annotation.GlideModule;

/**
 * Makes Glide generate GlideApp, which ImageLoader loads through.
 */
@GlideModule
public final class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
