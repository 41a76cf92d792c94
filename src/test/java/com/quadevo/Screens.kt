/*
 * Test helpers: opens a game as the menu does, runs the paused main looper until a condition holds
 * (ten seconds at most), and checks a pick of distinct sorted numbers of 1..total.
 */
package com.quadevo

import android.app.Activity
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

fun assertPick(picked: List<Int>, count: Int, total: Int) {
    assertEquals(count, picked.size)
    assertEquals(picked.sorted().distinct(), picked)
    assertTrue(picked.all { it in 1..total })
}
