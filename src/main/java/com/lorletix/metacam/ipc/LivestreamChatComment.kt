package com.lorletix.metacam.ipc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data model for a livestream chat comment.
 */
@Parcelize
data class LivestreamChatComment(
    val username: String?,
    val commentBody: String?,
    val profilePhoto: String?,
    val starsAmount: Int?,
    ) : Parcelable
