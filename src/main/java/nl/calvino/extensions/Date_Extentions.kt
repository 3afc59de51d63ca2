package nl.calvino.extensions

import `j$`.time.LocalDate
import `j$`.time.ZoneOffset
import `j$`.util.DesugarDate

import java.util.Date

public fun Date.toLocalDate() : LocalDate {
    return DesugarDate.toInstant(this).atZone(ZoneOffset.UTC).toLocalDate()
}
