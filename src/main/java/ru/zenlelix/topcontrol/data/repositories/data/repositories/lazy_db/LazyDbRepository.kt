/*
 * Keeps marker lists as JSON strings in a private SharedPreferences file named lazyDb, with one
 * entry per tag such as the constants below. saveMarkers serializes a list with Gson and commits
 * it. getMarkers parses the same entry back, so a tag has to be saved before it can be read.
 */
package ru.zenlelix.topcontrol.data.repositories.data.repositories.lazy_db

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import ru.zenlelix.topcontrol.data.models.tasks.MarkerItem
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope

@ApplicationScope
class LazyDbRepository @Inject constructor(context: Context) : ILazyDbRepository {

    companion object {
        const val TAG_MY = "TAG_MY"
        const val TAG_NEW = "TAG_NEW"
        const val TAG_IN_PROGREES = "TAG_IN_PROGREES"
    }

    val gson: Gson = GsonBuilder()
            .create()

    val prefs: SharedPreferences = context.getSharedPreferences("lazyDb", Context.MODE_PRIVATE)

    override fun saveMarkers(tag: String, list: List<MarkerItem>): Completable {
        // Nothing is written until the Completable is subscribed, and commit then writes
        // synchronously on the subscribing thread.
        return Completable.create {
            val type = object : TypeToken<List<MarkerItem>>(){}.type
            prefs.edit()
                    .putString(tag, gson.toJson(list, type))
                    .commit()
            it.onComplete()
        }
    }

    override fun getMarkers(tag: String): Single<List<MarkerItem>> {
        return Single.create<List<MarkerItem>>{
            val type = object : TypeToken<List<MarkerItem>>(){}.type
            // If the tag was never saved, this returns the empty default, which Gson parses to
            // null, so the Single fails and does not emit an empty list.
            val json = prefs.getString(tag, "")
            val list = gson.fromJson<List<MarkerItem>>(json, type)
            if (list != null) {
                it.onSuccess(list)
            } else {
                it.onError(Throwable("lazy db fail"))
            }
        }
    }


}
