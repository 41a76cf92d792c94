/*
 * The app's start under Robolectric, its host here: launches the manifest's launcher activity with
 * the manifest's Application, prints the menu it shows, then opens three games from it and prints
 * the latest draw each shows. README's start command runs this class.
 */
package com.quadevo

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherShowsTheMenuOfTenGames() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is HouseApp)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, Intent(launch)).setup().get()

        val menu = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val names = (0 until menu.childCount).map {
            ((menu.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString()
        }
        println("${app.getString(R.string.app_name)}:\n" + names.joinToString("\n") { "  $it" })
        assertEquals(
            listOf("Mega-Sena", "Lotofácil", "Quina", "Lotomania", "Timemania", "Dupla Sena",
                "Dia de Sorte", "Super Sete", "+Milionária", "Federal"),
            names
        )
        for (game in listOf(R.id.btnMega, R.id.btnMaisMillionaria, R.id.btnFederal)) {
            val screen = openGame(game, activity)
            idleUntil { screen.synced() }
            println("\n${screen.b.titulo.text}\n${screen.b.historyResults.text}")
        }
    }
}
