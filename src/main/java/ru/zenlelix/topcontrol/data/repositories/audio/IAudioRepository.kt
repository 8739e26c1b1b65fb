/*
 * Defines the contract for recording and playing task audio. The recording methods take a
 * component id and emit the file path, and getDuration emits seconds.
 */
package ru.zenlelix.topcontrol.data.repositories.audio

import io.reactivex.Single

import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem

interface IAudioRepository{

    fun startRecording(idItem: ComponentIdItem): Single<String>
    fun pauseRecording(idItem: ComponentIdItem): Single<String>
    fun stopRecording(idItem: ComponentIdItem): Single<String>
    fun getDuration(url: String): Single<Int>
    fun playSaved(url: String)
    fun isRecording(): Boolean
}
