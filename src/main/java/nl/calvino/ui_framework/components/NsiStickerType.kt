package nl.calvino.ui_framework.components

/**
 * Indicates the type of the [NsiSticker].
 */
enum class NsiStickerType {
    /**
     * Indicates the Brand sticker.
     */
    Brand,

    /**
     * Indicates the Subtle sticker.
     */
    Subtle,

    /**
     * Indicates the Informative sticker.
     */
    Informative,

    /**
     * Indicates the Highlight sticker.
     */
    Highlight,

    /**
     * Indicates the Offer sticker.
     */
    Offer,

    /**
     * Indicates the Error sticker.
     */
    Error,
}
