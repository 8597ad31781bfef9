package com.brilaria.wanpu.manager

import com.bumptech.glide.module.AppGlideModule

/**
 * Adds nothing of its own; all behaviour comes from AppGlideModule.
 */
class QDAppGlideModule : AppGlideModule()
