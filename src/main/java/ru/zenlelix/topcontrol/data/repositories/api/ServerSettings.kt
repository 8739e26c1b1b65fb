package ru.zenlelix.topcontrol.data.repositories.api

import ru.zenlelix.topcontrol.BuildConfig

/**
 * The server addresses. BuildConfig's values (and the ESIA portal's and SIER backend's fixed ones)
 * by default; the system properties topcontrol.master_api, topcontrol.logs_api,
 * topcontrol.updates_base_url, topcontrol.esia_portal and topcontrol.sier_backend point them at
 * another server (runs and tests: the stand-in server on this machine).
 */
object ServerSettings {
    val masterApi: String
        get() = System.getProperty("topcontrol.master_api", BuildConfig.MASTER_API)
    val logsApi: String
        get() = System.getProperty("topcontrol.logs_api", BuildConfig.LOGS_API)
    val updatesBaseUrl: String
        get() = System.getProperty("topcontrol.updates_base_url", BuildConfig.UPDATES_BASE_URL)
    val esiaPortal: String
        get() = System.getProperty("topcontrol.esia_portal", "https://portal.example/")
    val sierBackend: String
        get() = System.getProperty("topcontrol.sier_backend", "https://demo.backend.example/")
}
