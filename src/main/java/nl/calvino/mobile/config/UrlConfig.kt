/*
 * Builds a backend base URL by choosing a host for the stage and appending the path, with the path
 * normalized to start and end with a slash.
 */
package nl.calvino.mobile.config

class UrlConfig(private val stage: Stage, private val path: String) {

    val baseUrl: String
        get() = createBaseUrl()

    private fun createBaseUrl(): String {
        val base = when (stage) {
            Stage.PRD -> "https://www.travel.example"
            Stage.ACC -> "https://staging.travel.example"
            // The port comes from the backend.port system property and falls back to 8080; the
            // getter rebuilds the URL on every read.
            Stage.DEV -> "http://127.0.0.1:" + System.getProperty("backend.port", "8080")
        }

        return base + getPath()
    }

    /**
     * For example, both "api" and "/api" become "/api/", while an empty path adds nothing and so
     * leaves the base without a trailing slash.
     */
    private fun getPath(): String {
        if (path.isEmpty()) return ""

        var p = path

        if (!p.endsWith(SLASH)) p += SLASH
        if (!path.startsWith(SLASH)) p = SLASH + p

        return p
    }

    companion object {
        private const val SLASH = "/"
    }
}
