/*
 * Contract for search text: push typed text, observe the resulting query.
 */
package ru.zenlelix.topcontrol.data.search

import androidx.lifecycle.LiveData

interface ISearchBuffer {
    fun getSearchLiveData(): LiveData<String>
    fun changeText(newText: String)
}
