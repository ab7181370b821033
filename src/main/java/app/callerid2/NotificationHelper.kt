package app.callerid2

/** Helper that NotificationHelper_Factory builds once it has registered the SMS heads-up channel. */
class NotificationHelper
