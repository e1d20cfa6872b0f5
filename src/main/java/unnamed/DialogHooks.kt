package unnamed

/**
 * The hooks of [BaseDialog] and [BaseBottomSheetDialog]. Subclasses name them in several ways
 * (initViews/initView, initListeners/initListener/bindListeners, initData/loadData,
 * onShow/onShowing, onHide/onDismissed); each name is a hook, run in the order prepare, views,
 * data, listeners once the view exists.
 */
interface DialogHooks {
    /**
     * onPrepare runs before any view setup, and listeners go on last, after initData.
     */
    fun onViewReady() {
        onPrepare()
        initViews()
        initData()
        initListeners()
    }

    /**
     * Overriding initViews replaces the initView call unless it calls it.
     */
    fun initViews() = initView()

    fun initView() {}

    fun initData() = loadData()

    fun loadData() {}

    /**
     * Both initListener and bindListeners run, initListener first. Overriding initListeners
     * without calling them drops both.
     */
    fun initListeners() {
        initListener()
        bindListeners()
    }

    fun initListener() {}

    fun bindListeners() {}

    /** Before the views are set up. */
    fun onPrepare() {}

    fun onShow() = onShowing()

    fun onShowing() {}

    fun onHide() = onDismissed()

    fun onDismissed() {}

    /** When the view goes: timers and players the dialog started stop here. */
    fun onRelease() {}
}
