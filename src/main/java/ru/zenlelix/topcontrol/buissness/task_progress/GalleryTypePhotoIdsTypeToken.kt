/*
 * Gson TypeToken for parsing a JSON array of strings into ArrayList<String>.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import com.google.gson.reflect.TypeToken

class GalleryTypePhotoIdsTypeToken : TypeToken<ArrayList<String>>()
