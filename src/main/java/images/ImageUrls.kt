package images

/** The stored image address, or null when none was stored (blank). */
fun String.toImageUrlOrNull(): String? = takeIf { it.isNotBlank() }
