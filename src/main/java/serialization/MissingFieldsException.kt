package serialization

import kotlinx.serialization.SerializationException

/**
 * Exception that carries the names of the missing fields.
 */
public class MissingFieldsException public constructor(
    public val missingFields: List<String>,
    message: String?,
    cause: MissingFieldsException?
):SerializationException(message, cause)
