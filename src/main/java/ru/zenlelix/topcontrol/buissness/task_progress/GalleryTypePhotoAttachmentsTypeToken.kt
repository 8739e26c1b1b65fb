/*
 * Gson TypeToken that keeps the generic ArrayList<ValueTypeAttachment> type, which erasure would
 * otherwise drop at runtime.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import com.google.gson.reflect.TypeToken

import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ValueTypeAttachment

class GalleryTypePhotoAttachmentsTypeToken : TypeToken<ArrayList<ValueTypeAttachment>>()
