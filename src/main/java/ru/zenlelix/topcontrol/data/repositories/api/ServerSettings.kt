package ru.zenlelix.topcontrol.data.repositories.api

import ru.zenlelix.topcontrol.BuildConfig

/**
 * The server addresses. BuildConfig's values by default (the ESIA portal, SIER backend, Logger and
 * web pages: the hosts the code names); the system properties topcontrol.master_api,
 * topcontrol.logs_api, topcontrol.updates_base_url, topcontrol.esia_portal, topcontrol.sier_backend,
 * topcontrol.logger_api and topcontrol.web_portal point them at another server (runs and tests: the
 * stand-in server on this machine).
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
    val loggerApi: String
        get() = System.getProperty("topcontrol.logger_api", "https://inspection-portal.example/")
    val webPortal: String
        get() = System.getProperty("topcontrol.web_portal", "https://demo.example/")
}
