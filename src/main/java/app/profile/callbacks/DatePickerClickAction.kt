/*
 * Opens a styled date picker when a view is clicked, starting at the date held in the profile edit
 * activity's birthCalendar.
 */
package app.profile.callbacks

import android.app.DatePickerDialog
import android.view.View
import com.torbenex.live.R
import com.torbenex.live.features.profile.activity.ProfileEditActivity
import java.util.Calendar

class DatePickerClickAction(private val activity: ProfileEditActivity) : (View) -> Unit {

    override fun invoke(p1: View) {

        val recentYear = activity.birthCalendar.get(Calendar.YEAR)
        val recentMonth = activity.birthCalendar.get(Calendar.MONTH)
        val recentDayOfMonth = activity.birthCalendar.get(Calendar.DAY_OF_MONTH)

        // The activity receives the chosen date, so it must implement OnDateSetListener or this
        // cast throws; Calendar and the dialog both count months from zero.
        val dataPickerDialog = DatePickerDialog(
            activity,
            R.style.MyDatePickerStyle,
            activity as DatePickerDialog.OnDateSetListener,
            recentYear,
            recentMonth,
            recentDayOfMonth
        )

        dataPickerDialog.show()
    }
}
