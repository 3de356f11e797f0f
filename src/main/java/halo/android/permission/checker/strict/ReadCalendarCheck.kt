/*
 * Tries a query of the calendars table; a SecurityException means READ_CALENDAR is unusable.
 */
package halo.android.permission.checker.strict

import android.Manifest
import android.content.Context
import android.provider.CalendarContract

class ReadCalendarCheck(ctx: Context) : BaseCheck(ctx, Manifest.permission.READ_CALENDAR) {

    override fun check(): Boolean = checkQuery(CalendarContract.Calendars.CONTENT_URI)
}
