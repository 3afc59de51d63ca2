/*
 * Lists the two sizes a sticker can take.
 */
package nl.ns.nessie.components.sticker

enum class NesStickerSize {
    Default, Compact,
}
