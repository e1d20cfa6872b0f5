package unnamed

import com.drakeet.multitype.MultiTypeAdapter

/** The lists' adapter is MultiType's. */
typealias ItemAdapter = MultiTypeAdapter
