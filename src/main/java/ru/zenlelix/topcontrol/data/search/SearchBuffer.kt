/*
 * Filters typed text so observers only receive queries of at least MIN_LEN characters, or an empty
 * string that clears results. buffer remembers the last text, which decides whether shrinking
 * below the minimum must publish a clear.
 */
package ru.zenlelix.topcontrol.data.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class SearchBuffer @Inject constructor(): ISearchBuffer {

    private val MIN_LEN = 3

    private val searchLiveData = MutableLiveData<String>()
    private var buffer = ""

    override fun getSearchLiveData(): LiveData<String> {
        return searchLiveData
    }

    /**
     * Setting value on MutableLiveData must happen on the main thread, so callers must invoke this
     * there.
     */
    override fun changeText(newText: String) {
        when {
            newText == "" -> {
                buffer = newText
                searchLiveData.value = newText
            }

            // For example, "abc" followed by "ab" publishes "" once. A later "a" falls to the last
            // branch and publishes nothing.
            buffer.length >= MIN_LEN
                    && newText.length < MIN_LEN -> {
                buffer = newText
                searchLiveData.value = ""
            }

            newText.length >= MIN_LEN -> {
                buffer = newText
                searchLiveData.value = newText
            }

            buffer.length < MIN_LEN
                    && newText.length < MIN_LEN -> {
                buffer = newText
            }
        }
    }
}
