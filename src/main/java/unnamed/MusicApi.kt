package unnamed

/** The sound screens reach SleepApi's endpoints under this name. */
typealias MusicApi = SleepApi
