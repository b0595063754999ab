/*
 * Copies settings from the legacy "Setting" and "app_prefs" stores into FlutterSharedPreferences
 * under "flutter."-prefixed keys, then increments an app-open counter before the base activity
 * starts. Boolean flags in the Flutter store make each bulk copy run once. All migration writes
 * share one editor that is applied once. After super.onCreate, a static flag limits
 * lifecycle-callback registration to once per process, and configureFlutterEngine binds two
 * channels to WebViewCallHandler instances built with 0 and 1.
 */
package com.bralerex.pokedex_flutter

import activity.BaseActivity
import app.webview.LifecycleInsetsCallbacks
import app.webview.WebViewCallHandler
import W0.PluginContext
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val flutterPrefs = getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        val editor = flutterPrefs.edit()
        
        if (!flutterPrefs.getBoolean("migrated_from_native", false)) {
            val nativePrefs = getSharedPreferences("Setting", Context.MODE_PRIVATE)
            migratePreferences(nativePrefs, flutterPrefs, editor)
            editor.putBoolean("migrated_from_native", true)
        }
        
        // 기존 네이티브 설정 값(다크 모드, 기본 세대)을 Flutter 키로 옮김
        val settingPrefs = getSharedPreferences("Setting", Context.MODE_PRIVATE)
        
        // Runs on every launch, but writes only when the Flutter key is missing. Because the
        // editor is not applied yet, a bulk copy earlier in this launch does not affect these
        // contains checks.
        if (!flutterPrefs.contains("flutter.isDarkMode") && settingPrefs.contains("ISDARKTHEME")) {
            editor.putBoolean("flutter.isDarkMode", settingPrefs.getBoolean("ISDARKTHEME", false))
        }
        if (!flutterPrefs.contains("flutter.defaultSkillVersion") && settingPrefs.contains("GEN")) {
            editor.putInt("flutter.defaultSkillVersion", settingPrefs.getInt("GEN", 0))
        }
        
        if (!flutterPrefs.getBoolean("migrated_app_prefs", false)) {
            val appPrefs = getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
            migratePreferences(appPrefs, flutterPrefs, editor)
            
            val appPrefs2 = getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
            val userId = appPrefs2.getLong("user_id", 0L)
            if (userId > 0) {
                // toInt keeps only the low 32 bits, so an id above Int.MAX_VALUE is stored as a
                // different number.
                editor.putInt("flutter.user_id", userId.toInt())
            }
            editor.putBoolean("migrated_app_prefs", true)
        }
        
        // A single asynchronous apply commits the copied values and both flags together.
        editor.apply()
        
        // 앱 실행(열기) 횟수 카운트업
        val countFlutterPrefs = getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        // The value is read through all and cast to Number because it may be stored as Int or
        // Long. For example, a stored 3 yields 4, written back as Long.
        val currentCount = countFlutterPrefs.all["flutter.app_open_count"] as? Number
        val nextCount = (currentCount?.toInt() ?: 0) + 1
        countFlutterPrefs.edit().putLong("flutter.app_open_count", nextCount.toLong()).apply()

        super.onCreate(savedInstanceState)
        
        // 라이프사이클 콜백은 프로세스당 한 번만 등록
        if (callbacksRegistered) return
        // The flag is static, so it survives activity recreation within the same process.
        callbacksRegistered = true
        application.registerActivityLifecycleCallbacks(LifecycleInsetsCallbacks(this))
    }

    // 웹뷰 탭과 일시정지/재개를 각자의 메서드 채널에 연결
    override fun configureFlutterEngine(pluginContext: PluginContext) {
        super.configureFlutterEngine(pluginContext)
        pluginContext.setMethodCallHandler(WEBVIEW_TAP_CHANNEL, WebViewCallHandler(pluginContext, 0))
        pluginContext.setMethodCallHandler(WEBVIEW_LIFECYCLE_CHANNEL, WebViewCallHandler(pluginContext, 1))
    }

    companion object {
        @JvmField
        var callbacksRegistered = false

        const val WEBVIEW_TAP_CHANNEL = "com.bralerex.pokedex_flutter/webview_tap"
        const val WEBVIEW_LIFECYCLE_CHANNEL = "com.bralerex.pokedex_flutter/webview_lifecycle"

        // 아직 없는 키만 "flutter." 접두사를 붙여 복사
        @JvmStatic
        fun migratePreferences(source: SharedPreferences, flutterPrefs: SharedPreferences, editor: SharedPreferences.Editor) {
            // Keys already present in the Flutter store are never overwritten.
            val keys = source.all
            for ((k, v) in keys) {
                val flutterKey = "flutter.$k"
                if (!flutterPrefs.contains(flutterKey)) {
                    // Values of any other type are skipped. The Set cast is unchecked and assumes
                    // String elements.
                    when (v) {
                        is String -> editor.putString(flutterKey, v)
                        is Int -> editor.putInt(flutterKey, v)
                        is Boolean -> editor.putBoolean(flutterKey, v)
                        is Long -> editor.putLong(flutterKey, v)
                        is Float -> editor.putFloat(flutterKey, v)
                        is Set<*> -> editor.putStringSet(flutterKey, v as Set<String>)
                    }
                }
            }
        }
    }
}
