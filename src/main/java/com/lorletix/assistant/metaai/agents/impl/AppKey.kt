package com.lorletix.assistant.metaai.agents.impl

/**
 * Names an installed app's actions: the key of the app's entry in the installed_apps map of the
 * actions (ActionByVertical.installedApps), so it is encoded as that plain string.
 */
typealias AppKey = String
