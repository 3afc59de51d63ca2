/*
 * Lists the three deployment stages that select the backend base URL.
 */
package nl.calvino.mobile.config

enum class Stage {
    PRD, ACC, DEV
}
