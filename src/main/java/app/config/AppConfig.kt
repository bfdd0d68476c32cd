/*
 * Holds one constant string, code, in a single shared object.
 */
package app.config

object AppConfig {
    const val code = "JZVD"
}
