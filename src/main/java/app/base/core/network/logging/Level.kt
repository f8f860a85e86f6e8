package app.base.core.network.logging

/**
 * How much LoggingInterceptor writes. BASIC: the request line and the response status line.
 */
enum class Level {
    BASIC
}
