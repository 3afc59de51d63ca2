package nl.calvino.ui_framework.components

import nl.ns.nessie.components.sticker.NesStickerSize

enum class NsiStickerSize {
    /**
     * Default sticker size.
     */
    Default,

    /**
     * Compact sticker size.
     */
    Compact;

    /**
     * Indicates the corresponding [NesStickerSize].
     */
    val nesStickerSize: NesStickerSize
        get() =
            when (this) {
                // This when has no else branch, so adding an NsiStickerSize entry will not compile
                // until it is mapped here.
                Default -> NesStickerSize.Default
                Compact -> NesStickerSize.Compact
            }
}
