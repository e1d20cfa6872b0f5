package unnamed

/**
 * @desc: 获取CPU信息
 */
object CpuInfo {

    /**
     * 获取可用核心数
     */
    @JvmField
    val CPU_COUNT = Runtime.getRuntime().availableProcessors()
}
