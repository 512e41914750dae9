/*
 * Offers chainable setters that each copy one value into a Prefs property and return the same
 * Session. For example, session.setAppTheme("themeTwo").setThemeColor(c) saves both values in a
 * single expression. Session holds no state apart from its Prefs, so values are read through
 * prefs.
 */
package video.videoplayer.projectplayer.helpers

import android.content.Context

class Session(context: Context) {
    val prefs = Prefs(context)

    fun setPlayerOrientation(orientation: String): Session {
        prefs.orientation = orientation
        return this
    }

    fun setAppTheme(themeName: String): Session {
        prefs.themeName = themeName
        return this
    }

    fun setPattern(pattern: String): Session {
        prefs.pattern = pattern
        return this
    }

    fun setThemeColor(themeColor: Int): Session {
        prefs.themeColor = themeColor
        return this
    }

    fun setPatternLock(isPatternSet: Boolean): Session {
        prefs.patternSet = isPatternSet
        return this
    }

    fun setQuestion(question: String): Session {
        prefs.question = question
        return this
    }

    fun setAnswer(answer: String): Session {
        prefs.answer = answer
        return this
    }
}
