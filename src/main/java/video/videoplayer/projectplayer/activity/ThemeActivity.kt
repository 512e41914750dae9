/*
 * Lets the user pick one of nine colour themes and applies the choice right away. Each tile's
 * click listener stores a theme name and its matching colour through a shared Session, then calls
 * themeSetting, which applies the theme again and relaunches MainActivity. onCreate calls
 * Utils.setAppTheme before setContentView, because Android applies an activity theme only to views
 * inflated after the theme is set.
 */
package video.videoplayer.projectplayer.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import video.videoplayer.projectplayer.R
import video.videoplayer.projectplayer.helpers.Session
import video.videoplayer.projectplayer.utils.Utils

class ThemeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Utils(this).setAppTheme()

        // Window.statusBarColor exists only from API 21, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.window.statusBarColor = Utils.getStatusBarColor(this)
        }

        setContentView(R.layout.activity_theme)

        setSupportActionBar(findViewById<Toolbar>(R.id.mytoolbar))
        // The !! cannot fail here, because setSupportActionBar on the line above has just
        // installed the toolbar as the action bar.
        supportActionBar!!.title = getString(R.string.theme)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // This one Session is captured by all nine listeners, so every tile writes to the same
        // preferences file.
        val session = Session(this)

        // Each listener saves the name before the colour and only then calls themeSetting, so both
        // values are saved before the screen restarts.
        findViewById<RelativeLayout>(R.id.theme_one).setOnClickListener {
            session.setAppTheme("themeOne")
            session.setThemeColor(resources.getColor(R.color.theme_one_color))
            themeSetting()
        }

        findViewById<RelativeLayout>(R.id.theme_two).setOnClickListener {
            session.setAppTheme("themeTwo")
            session.setThemeColor(resources.getColor(R.color.theme_two_color))
            themeSetting()
        }

        findViewById<RelativeLayout>(R.id.theme_three).setOnClickListener {
            session.setAppTheme("themeThree")
            session.setThemeColor(resources.getColor(R.color.theme_three_color))
            themeSetting()
        }

        findViewById<RelativeLayout>(R.id.theme_four).setOnClickListener {
            session.setAppTheme("themeFour")
            session.setThemeColor(resources.getColor(R.color.theme_four_color))
            themeSetting()
        }

        findViewById<RelativeLayout>(R.id.theme_five).setOnClickListener {
            session.setAppTheme("themeFive")
            session.setThemeColor(resources.getColor(R.color.theme_five_color))
            themeSetting()
        }

        findViewById<RelativeLayout>(R.id.theme_six).setOnClickListener {
            session.setAppTheme("themeSix")
            session.setThemeColor(resources.getColor(R.color.theme_six_color))
            themeSetting()
        }

        findViewById<RelativeLayout>(R.id.theme_seven).setOnClickListener {
            session.setAppTheme("themeSeven")
            session.setThemeColor(resources.getColor(R.color.theme_seven_color))
            themeSetting()
        }

        findViewById<RelativeLayout>(R.id.theme_eight).setOnClickListener {
            session.setAppTheme("themeEight")
            session.setThemeColor(resources.getColor(R.color.theme_eight_color))
            themeSetting()
        }

        findViewById<RelativeLayout>(R.id.theme_nine).setOnClickListener {
            session.setAppTheme("themeNine")
            session.setThemeColor(resources.getColor(R.color.theme_nine_color))
            themeSetting()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow turned on in onCreate arrives here as android.R.id.home and acts like the
        // back button.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    // Applies the chosen theme and restarts the main screen so it takes effect
    fun themeSetting() {
        // This runs again after a click has saved the new name and colour.
        Utils(this).setAppTheme()

        val i = Intent(this, MainActivity::class.java)
        // CLEAR_TOP closes the screens above MainActivity, which is rebuilt with the new theme;
        // CLEAR_TASK acts only with NEW_TASK, which is not set here.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(i)
        // Passing 0 for both animations removes the transition, so the restart looks like an
        // instant change of colours.
        overridePendingTransition(0, 0)
        // Finishing this screen means back does not return to a copy that still shows the old
        // theme.
        finish()
    }
}
