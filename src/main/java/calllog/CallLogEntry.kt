package calllog

/**
 * Representa uma entrada do log de chamadas
 */
data class CallLogEntry(
    val id: Long,
    val number: String,
    val name: String?,
    val date: Long,
    val duration: Int,
    val type: Int
)
