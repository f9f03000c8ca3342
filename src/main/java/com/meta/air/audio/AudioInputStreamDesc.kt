/*
 * Immutable value describing an audio input stream's format and its identifying string.
 */
package com.meta.air.audio

data class AudioInputStreamDesc(
    public val encoding: Int,
    public val sampleRate: Int,
    public val numChannels: Int,
    public val streamId: String,
)
