/*
 * Gson TypeToken for parsing a JSON array of integers into ArrayList<Int>.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import com.google.gson.reflect.TypeToken

class ListAnsweredItemTypeToken : TypeToken<ArrayList<Int>>()
