package unnamed

/** Where the floating windows stand for the rest of the process. */
object FloatState {

    /** The sleep-sound float's last dragged position; 0, 0 until it is dragged. */
    var relaxFloatX = 0
    var relaxFloatY = 0

    /** Reused for each drag's screen position. */
    val location = IntArray(2)

    /** Once the user closes the VIP discount float it stays closed. */
    var vipFloatClosed = false
}
