/*
 * Reacts to a connectivity broadcast by starting ReadyToSendCompletedTasksService, but only when
 * NetworkUtils reports an internet connection.
 */
package ru.zenlelix.topcontrol.data.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import ru.zenlelix.topcontrol.data.services.ReadyToSendCompletedTasksService
import ru.zenlelix.topcontrol.utils.service.NetworkUtils

/**
 * Связь появилась: сервис проверяет, ждут ли отправки завершённые задания, и напоминает о них
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (!NetworkUtils.isExistInternetConnection(context)) return
        val service = Intent(context, ReadyToSendCompletedTasksService::class.java)
        // From Android O the service has to be started as a foreground service. It must then call
        // startForeground quickly, or the system ends it with an error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service)
        } else {
            context.startService(service)
        }
    }
}
