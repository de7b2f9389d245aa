package unnamed

import java.net.InetSocketAddress
import org.greenrobot.eventbus.EventBus
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

/**
 * A WebSocket server on this device for UI tests: each message it receives becomes a UI test
 * command for the game page (MainEvent 7); the page's answers are broadcast back.
 */
class TestSocketServer(port: Int) : WebSocketServer(InetSocketAddress(port)) {

    init {
        isReuseAddr = true // a restart binds again while the last connections wait to close
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {}

    override fun onClose(conn: WebSocket, code: Int, reason: String, remote: Boolean) {}

    override fun onMessage(conn: WebSocket, message: String) {
        EventBus.getDefault().post(MainEvent(7, message))
    }

    override fun onError(conn: WebSocket?, ex: Exception) {
        ex.printStackTrace()
    }

    override fun onStart() {}
}
