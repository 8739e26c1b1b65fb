/*
 * Room entity for one state; value is its primary key, and questionId 0 marks a stage-wide state.
 */
package ru.zenlelix.topcontrol.data.repositories.room.state.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class StateData(@PrimaryKey val value: Int,
                val questionId: Int = 0,
                val stageId: Int = 0,
                val text: String? = null,
                val color: String? = null)
