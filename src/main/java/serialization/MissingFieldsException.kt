package serialization

/**
 * Exception that carries the names of the missing fields.
 */
public class MissingFieldsException public constructor(
    public val missingFields: List<String>,
    message: String?,
    cause: MissingFieldsException?
):ProtoException(message, cause)
