/*
 * At process start, starts Koin with the Android context, the app's module and a singleton Moshi
 * built with Kotlin reflection adapters, then loads the stored video history.
 */
package com.ralteza.handheldtachograph

import app.di.KoinModules
import app.di.VideoHistory
import com.ahzy.common.AhzyApplication
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

class MyApplication : AhzyApplication() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MyApplication)
            modules(KoinModules.appModule, module { single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() } })
        }
        VideoHistory.load(this)
    }
}
