package postcall

/** What the post-call card shows. */
data class PostCallState(
    val number: String,
    val callerName: String
)
