package app.mapping

/**
 * Thrown when there is an invalid input.
 */
class IllegalInputException(msg: String) : IllegalArgumentException(msg)
