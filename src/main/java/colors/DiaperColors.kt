package colors

import android.graphics.Color

/** Pee (301) in a diaper volume column, for a lazy property; [source] only tells callers apart. */
class DiaperPeeColorSupplierHolder(private val source: Int) : () -> Int {
    /**
     * Parsed again on each call; the lazy property holding this calls it only once.
     */
    override fun invoke(): Int = Color.parseColor("#FFC53D")
}

/** Poop (302) in a diaper volume column. */
class DiaperPoopColorSupplierHolder(private val source: Int) : () -> Int {
    override fun invoke(): Int = Color.parseColor("#B9865A")
}

/** Pee and poop (303) in a diaper volume column. */
class DiaperPeePoopColorSupplierHolder(private val source: Int) : () -> Int {
    override fun invoke(): Int = Color.parseColor("#6999FF")
}
