package nl.ns.nessie.components.button

/** The look of a [NesButton] or [NesIconButton]. */
enum class NesButtonType {
    Primary, Secondary, Tertiary, Brand;

    companion object {
        val primary get() = Primary
        val secondary get() = Secondary
        val tertiary get() = Tertiary
        val brand get() = Brand
    }
}
