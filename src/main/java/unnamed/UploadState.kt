package unnamed

/** The relay link: SU while it is up, GIU while it is down. */
enum class UploadState { SU, GIU }
