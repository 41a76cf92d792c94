/*
 * Test helpers: opens a game as the menu does, and runs the paused main looper until a condition
 * holds (ten seconds at most).
 */
package com.quadevo

import android.app.Activity
import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

fun openGame(buttonId: Int, menu: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): GameActivity {
    menu.findViewById<View>(buttonId)!!.performClick()
    val intent = shadowOf(menu).nextStartedActivity
    return Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
}

fun idleUntil(done: () -> Boolean) {
    val end = System.nanoTime() + 10_000_000_000
    while (!done() && System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

fun GameActivity.synced() = b.loading.visibility == View.GONE
