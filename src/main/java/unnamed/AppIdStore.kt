/*
 * Wraps a private preferences file of long values and writes to it with synchronous commits.
 * Building it from a Context also creates a marker file in the no-backup directory; when the
 * marker is newly created and the preferences already hold entries, they are cleared once.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import java.io.File
import java.io.IOException

class AppIdStore(val prefs: SharedPreferences)
{
    constructor(context: Context) : this(context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE))
    {
        val noBackupDir = ActivityLauncher.getNoBackupFilesDir(context)
        val backupFile = File(noBackupDir, "com.google.android.gms.appid-no-backup")
        // An existing marker means this check already ran, so the stored values are kept.
        if (backupFile.exists()) return

        try
        {
            if (!backupFile.createNewFile())
            {
                return
            }

            val isEmpty = synchronized(this) { prefs.all.isEmpty() }
            if (!isEmpty)
            {
                clearAll()
            }
        }
        catch (e: IOException)
        {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG))
            {
                val message = e.message
            }
        }
    }

    fun getLongValue(key: String, l: Long): Long
    {
        return prefs.getLong(key, l)
    }

    /**
     * The value comes before the key here, unlike getLongValue.
     */
    fun putLongValue(l: Long, key: String): Boolean
    {
        return prefs.edit().putLong(key, l).commit()
    }

    @Synchronized
    fun clearAll()
    {
        prefs.edit().clear().commit()
    }

    fun removeValue(key: String)
    {
        prefs.edit().remove(key).commit()
    }
}
