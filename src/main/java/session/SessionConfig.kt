package session

/** The time away after which a resume counts as a new session, by connection. */
object SessionConfig {
    const val SESSION_REFRESH_MS_WIFI = 5 * 60 * 1000L
    const val SESSION_REFRESH_MS_DATA = 15 * 60 * 1000L
}
