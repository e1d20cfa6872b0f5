/*
 * Adapts a (position, item) lambda to ItemTypeResolver by casting whatever it returns to a binder
 * class.
 */
package unnamed

/**
 * 根据位置和数据返回对应的 [ItemBinder] 类型
 */
class ClassResolver(val resolver: (Int, Any) -> Any) :
    ItemTypeResolver<Any> {
    override fun resolveType(position: Int, item: Any): Class<out ItemBinder<Any, *>> {
        return resolver(position, item) as Class<out ItemBinder<Any, *>>
    }
}
