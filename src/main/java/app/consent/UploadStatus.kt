package app.consent

/**
 * Upload state shown with the contacts list; nothing uploads contacts, so it stays IDLE.
 */
enum class UploadStatus {
    IDLE,
}
