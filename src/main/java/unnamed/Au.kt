package unnamed

object Au {

    @JvmField
    val a: String = F91.o("BatteryChrgTracker")
}
