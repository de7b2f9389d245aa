package unnamed

/**
 * A message to the start page, posted on EventBus: 1 the game loaded, 3 show the splash again,
 * 4 cash-out data changed, 5 the page is left, 6 back in the foreground (data: how), 7 a UI test
 * command (data), 8 a message for the test socket (data).
 */
class MainEvent(val type: Int, val data: Any? = null)
