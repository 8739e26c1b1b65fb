/*
 * Keeps the track component in progress and the last typed task position in the private
 * "execution" preferences file so they can be read back later. Each write chain uses a fresh
 * editor committed synchronously. On reads, -1 or a missing key means nothing is stored.
 */
package ru.zenlelix.topcontrol.data.repositories.prefs

import android.content.Context
import android.content.SharedPreferences
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem

class ExecutionPreferences(val context: Context) {
    private val EXECUTION_ID = "EXECUTION_ID"
    private val LAST_POSITION = "LAST_POSITION"
    private val LAST_POSITION_TYPE = "LAST_POSITION_TYPE"
    private val CHAIN_ID = "CHAIN_ID"
    private val QUESTION_ID = "QUESTION_ID"
    private val ANSWERED_POSITION = "ANSWERED_POSITION"
    private val COMPONENT_ID = "COMPONENT_ID"
    private val IS_RUNNING = "IS_RUNNING"

    private val preference: SharedPreferences
        get() = context.getSharedPreferences("execution", Context.MODE_PRIVATE)

    private val editor: SharedPreferences.Editor
        get() = preference.edit()

    fun save(editor: SharedPreferences.Editor) {
        editor.commit()
    }

    /**
     * All five ids go through one editor and one commit, so they are written together.
     */
    fun saveComponentId(id: ComponentIdItem) {
        editor.putInt(EXECUTION_ID, id.executionId)
            .putInt(CHAIN_ID, id.chainId)
            .putInt(QUESTION_ID, id.questionId)
            .putInt(ANSWERED_POSITION, id.answeredPosition)
            .putInt(COMPONENT_ID, id.id).commit()
    }

    /**
     * If any field equals -1, whether unset or actually stored as -1, the whole result is null.
     */
    fun getComponentId(): ComponentIdItem? {
        val executionId = preference.getInt(EXECUTION_ID, -1)
        val chainId = preference.getInt(CHAIN_ID, -1)
        val questionId = preference.getInt(QUESTION_ID, -1)
        val answeredPosition = preference.getInt(ANSWERED_POSITION, -1)
        val componentId = preference.getInt(COMPONENT_ID, -1)
        return if (executionId == -1 || chainId == -1 || questionId == -1 || answeredPosition == -1 || componentId == -1)
            // Arguments are positional, so this order must match the ComponentIdItem constructor.
            null else ComponentIdItem(componentId, chainId, answeredPosition, questionId, executionId)
    }

    fun setIsRunning(isRunning: Boolean) {
        editor.putBoolean(IS_RUNNING, isRunning)
            .commit()
    }

    fun getRunning(): Boolean = preference.getBoolean(IS_RUNNING, false)

    /**
     * Passing null deletes both keys instead of storing placeholder values.
     */
    fun saveLastTaskTypedPosition(taskPosition: Pair<String, Int>?) {
        taskPosition?.also {
            editor.putString(LAST_POSITION_TYPE, it.first)
                .putInt(LAST_POSITION, it.second)
                .commit()
        } ?: run {
            editor.remove(LAST_POSITION)
                .remove(LAST_POSITION_TYPE)
                .commit()
        }
    }

    /**
     * Null unless both the type and a position other than -1 are stored.
     */
    fun getLastTaskTypedPosition(): Pair<String, Int>? {
        val position = preference.getInt(LAST_POSITION, -1)
        val type = preference.getString(LAST_POSITION_TYPE, null)
        return if (position == -1 || type == null) null else type to position
    }
}
