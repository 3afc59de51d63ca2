/*
 * Maps a calamity to a message bar style: only INFO becomes Informative, and every other type
 * becomes Error.
 */
package nl.dortaren.travelplanner.util.extensions

import nl.ns.nessie.components.message.bar.NesMessageBarType
import nl.calvino.external.Calamity
import nl.calvino.external.CalamityType

fun Calamity.calamityType(): NesMessageBarType =
    if (type == CalamityType.INFO)
        NesMessageBarType.Informative
    else NesMessageBarType.Error
