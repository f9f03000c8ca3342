package X

/** The user dismissed the transcription privacy notice without accepting it. */
class PrivacyDismissedEvent
