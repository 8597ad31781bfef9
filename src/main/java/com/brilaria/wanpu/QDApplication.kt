/*
 * Sets up the process-wide application. Before anything else, it picks and applies a locale from
 * the saved language preference. onCreate then silences logging, registers an activity tracker,
 * applies a skin and configures the shared EasyHttp client. The companion holds a static context:
 * attachBaseContext sets it first, and onCreate replaces it with the application context. getProxy
 * builds one local video-caching proxy from that context on first use. Coil gets its image loader
 * through newImageLoader.
 */
package com.brilaria.wanpu

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Environment
import android.text.TextUtils
import cache.CacheHelpers
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.tamsiree.rxkit.RxTool
import com.wanpu.blueX.R
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.cache.model.CacheMode
import com.zhouyou.http.model.HttpHeaders
import cache.MaxSizeCache
import interceptor.CommonInterceptor
import interceptor.RequestInterceptor
import lifecycle.ActivityTracker
import log.Logger
import storage.AppNameGenerator
import app.core.LocaleHelper
import app.core.PrefsCache
import videocache.ProxyConfig
import videocache.ProxyLog
import videocache.ProxyServer
import java.io.File
import java.util.Locale

class QDApplication : Application(), ImageLoaderFactory {

    // -Dwanpu.api.url points the app at another server (the tests' stand-in)
    val Url: String = System.getProperty("wanpu.api.url", "http://api.app.example")

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        context = base
        val prefs = PrefsCache.getAppLanguagePrefs()
        // Concatenation turns the stored value into a String; a null would become "null" and fall
        // through to the Chinese branch.
        val appLanguage = "" + prefs["appLanguage", "def"]
        val targetLocale: Locale

        when (appLanguage) {
            "def" -> {
                // 跟随系统
                val systemLanguage = Locale.getDefault().language
                // Matches the system language code by substring: an empty code gives "zh", "en"
                // gives "en", "es" gives "es", and "zh" or anything else gives "".
                val targetLanguage = when {
                    TextUtils.isEmpty(systemLanguage) -> "zh"
                    systemLanguage.contains("en") -> "en"
                    systemLanguage.contains("zh") -> ""
                    systemLanguage.contains("es") -> "es"
                    else -> ""
                }
                // Saving the result replaces "def", so later launches take the explicit branches;
                // a saved "" or "zh" reaches else and yields Chinese.
                prefs.put2("appLanguage", targetLanguage)
                targetLocale = when (targetLanguage) {
                    "en" -> Locale.ENGLISH
                    "es" -> Locale("es")
                    else -> Locale.CHINESE
                }
            }

            "en" -> targetLocale = Locale.ENGLISH
            "es" -> targetLocale = Locale("es")
            else -> targetLocale = Locale.CHINESE
        }

        LocaleHelper.setAppLocale(targetLocale)
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        // 初始化日志工具，不输出任何日志
        Logger.logImp = object : Logger.LogImp {
            override fun d(tag: String, msg: String, vararg obj: Any) {}

            override fun e(tag: String, msg: String, vararg obj: Any) {}

            override fun i(tag: String, msg: String, vararg obj: Any) {}

            override fun printErrStackTrace(tag: String, tr: Throwable, format: String, vararg obj: Any) {}

            override fun w(tag: String, msg: String, vararg obj: Any) {}
        }
        // 初始化页面生命周期监听类
        if (ActivityTracker.instance == null) {
            // The static instance check keeps the tracker from being registered more than once per
            // process.
            val tracker = ActivityTracker()
            ActivityTracker.instance = tracker
            registerActivityLifecycleCallbacks(tracker)
        }
        //QMUISkinManager init
        val skinManager = QMUISkinManager.of("default", applicationContext.resources, applicationContext.packageName)
        // Registers the app style as skin index 1 and switches to it at once.
        skinManager.addSkin(1, R.style.app_skin_main)
        skinManager.changeSkin(1)
        RxTool.init(this)
        initEasyHttp()
    }

    fun initEasyHttp() {
        //初始化网络请求
        EasyHttp.init(this)
        val headers = HttpHeaders()
        headers.put("Content-Type", "application/json;charset=UTF-8")
        // The two literals never match, so the platform header is always "1".
        headers.put("platform", if ("yellow" == "blue") "0" else "1")
        headers.put("source", "0")
        // The connect timeout is 60 * 1000 = 60000 ms. The disk cache cap is 100 * 1024 * 1024 =
        // 104857600 bytes, though the default mode is NO_CACHE.
        EasyHttp.getInstance()
            .debug("EasyHttp", true)
            .setConnectTimeout(60 * 1000)
            .setRetryCount(0)
            .setRetryDelay(500)//每次延时500ms重试
            .setRetryIncreaseDelay(500)//每次延时叠加500ms
            .setBaseUrl(Url)
            .setCacheMode(CacheMode.NO_CACHE)//默认缓存模式
            .setCacheTime(-1L)//缓存时间
            .setCacheDiskConverter(CacheHelpers())
            .setCacheMaxSize(100L * 1024 * 1024)//缓存大小
            .setCacheVersion(1)//缓存版本
            .addCommonHeaders(headers)//设置全局头信息
            .addInterceptor(CommonInterceptor())
            .addInterceptor(RequestInterceptor())//自定义的请求拦截器
    }

    fun configUmeng() {}

    override fun newImageLoader(): ImageLoader {
        //返回一个自定义好的 ImageLoader
        return ImageLoader.Builder(
            applicationContext
        ).crossfade(true).build()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var context: Context? = null
        @JvmStatic
        fun getContext(): Context? { return context
        }
        /**
         * Created by getProxy on the first request and reused after that.
         */
        private var proxy: ProxyServer? = null
        // -Dwanpu.h5.url points the web pages at another host (the tests' stand-in)
        @JvmField
        var H5Url = System.getProperty("wanpu.h5.url", "http://h5.app.example")

        fun getProxy(): ProxyServer? {
            if (proxy == null) {
                proxy = newProxy()
            }
            return proxy
        }

        private fun newProxy(): ProxyServer {
            // Throws NullPointerException if attachBaseContext has not yet stored a context.
            val context: Context = getContext()!!
            val nameGenerator = AppNameGenerator(context)
            val logger = ProxyLog.logger
            var state = ""
            // A NullPointerException from the storage query is swallowed, which leaves state empty
            // so the external directory is skipped.
            try {
                state = Environment.getExternalStorageState()
            } catch (ignored: NullPointerException) {
            }
            var cacheDir: File? = null
            if (Environment.MEDIA_MOUNTED == state) {
                // Builds <external storage>/Android/data/<package>/cache, which is used only if it
                // already exists or mkdirs succeeds.
                val externalCacheDir = File(File(Environment.getExternalStorageDirectory(), "Android"), "data").let {
                    File(it, context.packageName)
                }.let {
                    File(it, "cache")
                }
                if (!externalCacheDir.exists() && !externalCacheDir.mkdirs()) {
                    logger.warn("Unable to create external cache directory")
                } else {
                    cacheDir = externalCacheDir
                }
            }
            // Falls back first to the app's internal cache directory, then to a fixed path under
            // /data/data/<package>/cache/.
            if (cacheDir == null) {
                cacheDir = context.cacheDir
            }
            if (cacheDir == null) {
                val cacheDirPath = ("/data/data/" + context.packageName + "/cache/")
                ProxyLog.logger.warn("Can't define system cache directory! '$cacheDirPath%s' will be used.")
                cacheDir = File(cacheDirPath)
            }
            val cacheRoot = File(cacheDir, "video-cache")
            // 默认的 512M 限制，随后被 1G 限制取代
            MaxSizeCache(512 * 1024 * 1024L)
            // Videos are cached under video-cache in the chosen directory, capped at 1024 * 1024 *
            // 1024 = 1073741824 bytes, with file names from AppNameGenerator.
            return ProxyServer(
                ProxyConfig(cacheRoot, CacheHelpers(), MaxSizeCache(1024 * 1024 * 1024L), nameGenerator, CacheHelpers())
            )
        }
    }
}
