/*
 * Stands in for a descriptor that is built on first use: the provider runs when a delegated member
 * is first read, and element queries, name, count and kind then go to that result. Annotations,
 * inline and nullable are fixed as empty, false and false, so reading them never builds the
 * descriptor.
 */
package unnamed

internal class LazyDescriptor(private val serializerProvider: () -> ElementDescriptor) :
    ElementDescriptor {

    /**
     * Default lazy mode is synchronized, so concurrent first reads share one built descriptor.
     */
    private val serializer by lazy(serializerProvider)

    override val serialName: String
        get() = serializer.serialName

    override val elementsCount: Int
        get() = serializer.elementsCount

    override fun getElementName(index: Int): String = serializer.getElementName(index)

    override fun getElementIndex(name: String): Int = serializer.getElementIndex(name)

    override val annotations: List<Annotation>
        get() = emptyList()

    override fun getElementAnnotations(index: Int): List<Annotation> =
        serializer.getElementAnnotations(index)

    override val isInline: Boolean
        get() = false

    override fun getElementDescriptor(index: Int): ElementDescriptor =
        serializer.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean = serializer.isElementOptional(index)

    override val isNullable: Boolean
        get() = false

    override val kind: DescriptorKind
        get() = serializer.kind

}
