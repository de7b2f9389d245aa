package unnamed

import org.json.JSONObject

/** A message from the game page, posted on EventBus: 1 the game engine finished launching. */
class WebMessageEvent(val type: Int, val data: JSONObject?)
