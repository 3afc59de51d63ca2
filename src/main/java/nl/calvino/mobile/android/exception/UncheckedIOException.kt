package nl.calvino.mobile.android.exception

import java.io.IOException

/**
 * Unchecked exception that wraps an [IOException].
 */
class UncheckedIOException constructor(cause: IOException?) : RuntimeException(cause)
