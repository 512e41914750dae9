/*
 * Shows the main screen in the stored theme, with a toolbar as its action bar and a button that
 * opens the theme screen.
 */
package video.videoplayer.projectplayer.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import video.videoplayer.projectplayer.R
import video.videoplayer.projectplayer.utils.Utils

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, because views inflated afterwards take their
        // attributes from the theme set here.
        Utils(this).setAppTheme()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.window.statusBarColor = Utils.getStatusBarColor(this)
        }
        setContentView(R.layout.activity_main)

        setSupportActionBar(findViewById<Toolbar>(R.id.mytoolbar))
        findViewById<View>(R.id.theme_button).setOnClickListener {
            startActivity(Intent(this, ThemeActivity::class.java))
        }
    }
}
