/*
 * Keeps an in-memory list of VideoBean items and mirrors it to shared preferences as Moshi JSON
 * under the "his_list" key. load must run first, because it sets app and fills history from the
 * saved JSON. Until then, addHistory and removeHistory change only memory, since app is null. Each
 * change rewrites the whole list.
 */
package app.di

import android.annotation.SuppressLint
import com.ralteza.handheldtachograph.MyApplication
import com.ralteza.handheldtachograph.data.bean.VideoBean
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import org.koin.core.context.GlobalContext
import prefs.getSpString
import prefs.putSpString

object VideoHistory {
    @OptIn(ExperimentalStdlibApi::class)
    private val jsonAdapter by lazy { GlobalContext.get().get<Moshi>().adapter<MutableList<VideoBean>>() }

    @SuppressLint("StaticFieldLeak")
    var app:  MyApplication? = null

    var history:  MutableList<VideoBean> = mutableListOf()

    /**
     * Duplicates are kept, so the same bean added twice appears twice.
     */
    fun VideoBean.addHistory() {
        history.add(this)
        val json = jsonAdapter.toJson(history)
        app?.putSpString("his_list", json)?.apply()
    }

    fun VideoBean.removeHistory():Boolean {
        // This drops only the first element equal to this bean. The list is saved even when
        // nothing matched.
        val result = history.remove(this)
        val json = jsonAdapter.toJson(history)
        app?.putSpString("his_list", json)?.apply()
        return result
    }

    fun load(app:  MyApplication) {
        this.app = app
        val saved: List<VideoBean>? =
            app.getSpString("his_list")?.let { jsonAdapter.fromJson(it) }
        // addAll appends, so a second load call duplicates the saved entries.
        history.addAll(saved ?: mutableListOf())
    }
}
