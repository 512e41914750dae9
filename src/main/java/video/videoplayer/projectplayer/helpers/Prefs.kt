/*
 * Gives typed access to one private SharedPreferences file. Each getter returns a fixed default
 * when its key has never been written, and each setter saves the value with apply(), which writes
 * to disk in the background. The properties are declared nullable, but every setter uses !!, so
 * assigning null throws instead of clearing the key.
 */
package video.videoplayer.projectplayer.helpers

import android.content.Context
import android.content.SharedPreferences
import video.videoplayer.projectplayer.R

class Prefs(val context: Context) {
    val PREFS_FILENAME = "org.techive.vflixpro"
    /**
     * Every Prefs instance reads and writes this one file.
     */
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
    /**
     * These strings are the stored keys, and renaming one makes values already saved under the old
     * key unreachable.
     */
    val ORIENTATION = "screen-orientation"
    val THEME = "app-theme"
    val PATTERN = "pattern-string"
    val THEMECOLOR = "theme-color"
    val PATTERNSET = "pattern-set"
    val QUESTION = "question"
    val ANSWER = "answer"

    var orientation: String?
        get() = prefs.getString(ORIENTATION, "Auto")
        set(value) = prefs.edit().putString(ORIENTATION, value!!).apply()

    var themeName: String?
        get() = prefs.getString(THEME, "themeOne")
        set(value) = prefs.edit().putString(THEME, value!!).apply()

    var pattern: String?
        get() = prefs.getString(PATTERN, "123")
        set(value) = prefs.edit().putString(PATTERN, value!!).apply()

    /**
     * When no colour has been saved, the default is looked up in resources on every read, using
     * theme_one_color to match the themeOne name default.
     */
    var themeColor: Int?
        get() = prefs.getInt(THEMECOLOR, context.resources.getColor(R.color.theme_one_color))
        set(value) = prefs.edit().putInt(THEMECOLOR, value!!).apply()

    /**
     * This stays false until a true value is saved through setPatternLock.
     */
    var patternSet: Boolean?
        get() = prefs.getBoolean(PATTERNSET, false)
        set(value) = prefs.edit().putBoolean(PATTERNSET, value!!).apply()

    var question: String?
        get() = prefs.getString(QUESTION, "What is your father's name?")
        set(value) = prefs.edit().putString(QUESTION, value!!).apply()

    var answer: String?
        get() = prefs.getString(ANSWER, "What is your father's name?")
        set(value) = prefs.edit().putString(ANSWER, value!!).apply()
}
