/*
 * Parses strings into NotificationKind values.
 */
package unnamed

class NotificationKindParser private constructor() {
  fun fromString(s: String?): NotificationKind {
    // Null or unmatched input yields NOTIFICATION; with several matches, the last declared
    // constant wins.
    return s?.let { name -> NotificationKind.values().lastOrNull { it.equalsName(name) } }
      ?: NotificationKind.NOTIFICATION
  }
}
