package unnamed

import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.model.pojo.socket.SocketMessage

/**
 * Соединение чата.
 */
interface ChatConnection {
    /**
     * Состояние соединения
     */
    val connection: StateLiveData

    /**
     * Отправка сообщений
     */
    fun sendMessage(message: ClientMessage)

    /**
     * Сброс
     */
    fun clear()

    /**
     * Обработка сообщения сокета
     */
    fun handleSocketMessage(
        message: SocketMessage,
        doAfter: ((ItemModel) -> Unit)
    )
}
