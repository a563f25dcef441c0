package com.norvilio.core.entities.domain

/*
* Generic App config containing anything AppConfig related
* */
data class AppConfig(
    val appUpdateConfig: AppUpdateConfig?,
    val maintenance: MaintenanceConfig?
)
