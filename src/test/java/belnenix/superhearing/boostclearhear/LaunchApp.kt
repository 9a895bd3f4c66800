/*
 * Launches the app's launcher activity and draws its window's decor view into a bitmap written as
 * a PNG. It then walks the view tree and prints the visible texts, asserting nothing.
 */
package belnenix.superhearing.boostclearhear

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Starts the app as the phone's launcher does, saves its first screen and prints its texts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun start() {
        val activity = Phone.launch()
        val screen = activity.window.decorView
        // createBitmap throws on a zero width or height, so this relies on launch having already
        // laid out the window.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen " + activity.javaClass.simpleName + " (target/screen.png):")
        printTexts(screen)
    }

    private fun printTexts(view: View) {
        // A hidden or gone view is skipped together with its whole subtree, so texts inside
        // invisible containers are never printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        // Children are visited depth-first in their index order, so texts print in the order they
        // sit in the tree.
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
