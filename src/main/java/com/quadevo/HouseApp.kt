/*
 * On app start in release builds, logs an error when the installer is not the Play Store package;
 * the app keeps running either way.
 */
package com.quadevo

import android.app.Application
import android.util.Log

class HouseApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // Verificação apenas em builds que NÃO são debugáveis
        if (!BuildConfig.DEBUG) {
            val installer = packageManager.getInstallerPackageName(packageName)

            // A null installer also fails this comparison and gets logged.
            if (installer != "com.android.vending") {
                Log.e("Security", "Fonte de instalação não autorizada: $installer")
            }
        }
    }
}
