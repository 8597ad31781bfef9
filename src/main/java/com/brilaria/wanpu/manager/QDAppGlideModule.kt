package com.brilaria.wanpu.manager

import imaging.BaseGlideModule

/**
 * Adds nothing of its own; all behaviour comes from BaseGlideModule.
 */
class QDAppGlideModule : BaseGlideModule()
