package unnamed

/**
 * @desc: 提供数据源
 */
interface SourceProvider {
    /**
     * Returns the ReadableSource that data is read from.
     */
    fun provide(): ReadableSource
}
