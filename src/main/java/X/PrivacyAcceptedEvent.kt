package X

/** The user accepted the transcription privacy notice. */
class PrivacyAcceptedEvent
