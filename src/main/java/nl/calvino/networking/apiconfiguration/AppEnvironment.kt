package nl.calvino.networking.apiconfiguration

/**
 * The backend the app talks to. LOCAL is the backend on this machine (see [ApiConfiguration]).
 */
enum class AppEnvironment {
    PROD, ACC, LOCAL
}
