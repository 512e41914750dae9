/*
 * Robolectric tests that run MainActivity, ThemeActivity, Session and Prefs together on the real
 * app resources. Session writes settings and Prefs reads them back. Each launch of MainActivity is
 * checked for the stored theme by resolving colorPrimary. The theme screen is checked for storing
 * the tapped tile's name and color and for restarting MainActivity. The tests that check stored
 * values rely on Robolectric giving each test fresh shared preferences.
 */
package video.videoplayer.projectplayer

import android.app.Activity
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.Button
import androidx.appcompat.app.ActionBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import video.videoplayer.projectplayer.activity.MainActivity
import video.videoplayer.projectplayer.activity.ThemeActivity
import video.videoplayer.projectplayer.helpers.Prefs
import video.videoplayer.projectplayer.helpers.Session

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Resolves colorPrimary through the activity's current theme, so the result shows which style
     * setTheme applied; the true argument follows references down to the final color value.
     */
    private fun Activity.primaryColor() = TypedValue().also { theme.resolveAttribute(R.attr.colorPrimary, it, true) }.data

    @Test
    fun launcherOpensMainActivityInStoredThemeAndLeadsToThemeScreen() {
        val color = context.getColor(R.color.theme_five_color)
        Session(context).setAppTheme("themeFive").setThemeColor(color)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // setup() runs onCreate through onResume, so the theme and the status bar color are
        // already applied.
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        assertEquals(color, main.primaryColor())
        assertEquals(color, main.window.statusBarColor)
        val button = main.findViewById<Button>(R.id.theme_button)
        assertEquals("Theme", button.text)
        button.performClick()
        // nextStartedActivity returns the intent recorded by the shadow, because Robolectric does
        // not actually start the next activity.
        assertEquals(ThemeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachTileStoresItsThemeAndRestartsMainActivityInIt() {
        val res = context.resources
        // Backwards, so that each tile changes what the one before stored.
        for (number in listOf("nine", "eight", "seven", "six", "five", "four", "three", "two", "one")) {
            // Ids are looked up by built names; for example, "five" gives R.id.theme_five here and
            // the stored name "themeFive" on the next line.
            val tile = res.getIdentifier("theme_$number", "id", context.packageName)
            val name = "theme" + number.replaceFirstChar { it.uppercase() }
            val screen = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
            assertEquals("Theme", screen.supportActionBar!!.title)
            assertTrue(screen.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
            screen.findViewById<View>(tile).performClick()
            val color = context.getColor(res.getIdentifier("theme_${number}_color", "color", context.packageName))
            assertEquals(name, Prefs(context).themeName)
            assertEquals(color, Prefs(context).themeColor)
            // Each screen is a fresh instance, so this is the intent from this tile's click alone.
            val restart = shadowOf(screen).nextStartedActivity
            assertEquals(MainActivity::class.java.name, restart.component!!.className)
            // The flags must be exactly these two, because any extra flag breaks the equality.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
            assertTrue(screen.isFinishing)
            // Building from the restart intent checks that the next launch picks up the newly
            // stored theme.
            val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
            assertEquals(color, main.primaryColor())
        }
    }

    @Test
    fun upArrowLeavesThemeScreenAndStoresNothing() {
        val screen = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        shadowOf(screen).clickMenuItem(android.R.id.home)
        assertTrue(screen.isFinishing)
        // Leaving through the up arrow must leave the preference file with no entries at all.
        assertTrue(Prefs(context).prefs.all.isEmpty())
    }

    @Test
    fun sessionSettingsAreReadBackAndPrefsGivesDefaults() {
        fun Prefs.values() = listOf(orientation, themeName, themeColor, pattern, patternSet, question, answer)
        val question = "What is your father's name?"
        // Listed in the same order as values(); the default answer is the same text as the default
        // question.
        val defaults = listOf("Auto", "themeOne", context.getColor(R.color.theme_one_color), "123", false, question, question)
        assertEquals(defaults, Prefs(context).values())
        Session(context).setPlayerOrientation("Landscape").setAppTheme("themeNine").setThemeColor(0x12345678)
            .setPattern("0258").setPatternLock(true).setQuestion("First pet?").setAnswer("Rex")
        val stored = listOf("Landscape", "themeNine", 0x12345678, "0258", true, "First pet?", "Rex")
        assertEquals(stored, Prefs(context).values())
    }
}
