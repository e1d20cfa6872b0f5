package unnamed

/**
 * Serializer that uses the element serializer to serialize and deserialize [HashSet].
 */
class HashSetSerializer<E>(eSerializer: KSerializer<E>) :
    ElementCollectionSerializer<E, Set<E>, HashSet<E>>(eSerializer) {
    override val descriptor: SerialDescriptor = SetSerialDescriptor(eSerializer.descriptor)

    override fun newBuilder(): HashSet<E> = HashSet()
    override fun HashSet<E>.builderSize(): Int = size
    override fun Set<E>.collectionIterator(): Iterator<E> = iterator()
    override fun Set<E>.collectionSize(): Int = size
    /**
     * Copies the set being updated into a new HashSet.
     */
    override fun Set<E>.toBuilder(): HashSet<E> = HashSet(this)
    override fun HashSet<E>.toResult(): Set<E> = this
    /**
     * Index is ignored; duplicate elements collapse into one entry.
     */
    override fun HashSet<E>.insert(index: Int, element: E) {
        add(element)
    }
}
