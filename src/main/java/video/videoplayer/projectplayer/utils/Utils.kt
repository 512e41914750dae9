/*
 * Applies stored preferences to the look of the app. The stored theme name picks a style for a
 * context, and the stored color is read back for the status bar.
 */
package video.videoplayer.projectplayer.utils

import android.app.Activity
import android.content.Context
import video.videoplayer.projectplayer.R
import video.videoplayer.projectplayer.helpers.Prefs

class Utils(val context: Context) {
    fun setAppTheme() {
        context.setTheme(
            when (Prefs(context).themeName) {
                "themeTwo" -> R.style.ThemeTwo
                "themeThree" -> R.style.ThemeThree
                "themeFour" -> R.style.ThemeFour
                "themeFive" -> R.style.ThemeFive
                "themeSix" -> R.style.ThemeSix
                "themeSeven" -> R.style.ThemeSeven
                "themeEight" -> R.style.ThemeEight
                "themeNine" -> R.style.ThemeNine
                else -> R.style.ThemeOne
            }
        )
    }

    companion object {
        /**
         * The !! throws if the stored color is null; the tests show Prefs defaulting it to
         * theme_one_color.
         */
        fun getStatusBarColor(activity: Activity): Int = Prefs(activity).themeColor!!
    }
}
