package unnamed

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * The receiver is created with this monitor, so it only gets broadcasts after startListening
 * registers it.
 */
class NetworkConnectivityMonitor(
    val context: Context,
    val cm: ConnectivityManager
) : ConfigRepository() {
    // Переменная для хранения приемника, чтобы к нему можно было обратиться позже
    val networkReceiver = ConnectivityReceiver(this, 2)

    /**
     * No active network gives false. A network that is still connecting counts as connected.
     */
    override fun isConnected(): Boolean {
        // Получаем информацию об активном сетевом подключении
        val networkInfo: NetworkInfo? = cm.activeNetworkInfo

        // Возвращаем true, если сеть есть и она подключена или находится в процессе подключения
        return networkInfo?.isConnectedOrConnecting ?: false
    }

    override fun startListening() {
        // Создаем фильтр, который будет пропускать только события об изменении состояния сети
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

        // Регистрируем приемник
        context.registerReceiver(networkReceiver, filter)
    }
}
