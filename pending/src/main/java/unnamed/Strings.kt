package unnamed

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun isNotNullOrEmpty(text: CharSequence?): Boolean = text.isNotNullOrEmpty()
