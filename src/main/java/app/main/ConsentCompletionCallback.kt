package app.main

/** Called once the consent and ads start-up chain has finished, whatever its outcome. */
fun interface ConsentCompletionCallback {
    fun invoke()
}
