package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentOrigin
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentParamsData

/**
 * Picks the params of one component: those chosen for the execution win over the project's, as in
 * ChainComponentsSyncLoader. The stored rows keep no chain, so chainId selects nothing.
 */
fun filterComponentParams(params: List<ComponentParamsData>, chainId: Int): ComponentParamsData? =
    params.find { it.origin == ComponentOrigin.Selected } ?: params.find { it.origin == ComponentOrigin.Project }
