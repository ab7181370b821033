package app.ads

enum class AdState { UNKNOWN }
