package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.widget.FrameLayout
import unnamed.BodyRecordBinding
import unnamed.RulerPreDrawListener
import unnamed.RulerValueListener

class BodyRecordDialog:BottomBaseTitleDialog<BodyRecordBinding>(){
    //outer callback
    var confirmCallback: ((type: Int, value: Float)->Unit)?=null
    /**
     * Lazy so arguments are read on first use, after the fragment has them; missing arguments fall
     * back to height (1).
     */
    val typeLazy = lazy {
        arguments?.getInt("extra_type")?: 1
    }
    fun getType()=typeLazy.value
    val defaultValueLazy = lazy {
        arguments?.getFloat("extra_default_value")?: -1.0f
    }
    fun getDefaultValue()=defaultValueLazy.value
    /**
     * Stays 0 until the ruler listener reports a value, so confirming before any scroll sends 0.
     */
    var selectedValue = 0f

    override fun createContentBinding(inflater: LayoutInflater, container: FrameLayout): BodyRecordBinding {
        val ret = BodyRecordBinding.inflate(inflater,container,false)
        return ret
    }

    override fun initView() {
        //单位和尺子
        when(getType()){
            1->{
                setTitle("身高记录")
                contentBinding.unitText.text = "cm"
                contentBinding.ruler.run {
                    minScale=20
                    maxScale=120
                    factor=1.0f
                }
            }
            2->{
                setTitle("体重记录")
                contentBinding.unitText.text = "kg"
                contentBinding.ruler.run {
                    minScale=10
                    maxScale=300
                    factor=0.1f
                }
            }
            3->{
                setTitle("头围记录")
                contentBinding.unitText.text = "cm"
                contentBinding.ruler.run {
                    minScale=40
                    maxScale=140
                    factor=0.5f
                }
            }
        }

        //刷新尺子
        val ruler = contentBinding.ruler
        // Registered before the ruler is refreshed so its first draw picks up the range set above.
        ruler.viewTreeObserver.addOnPreDrawListener(RulerPreDrawListener(ruler))
        ruler.c.b(ruler.a)
        ruler.c.c()

        contentBinding.ruler.setCallback(RulerValueListener(2, this))
        // -1.0f is the "no default" sentinel and also the fallback when the argument is missing,
        // so a real default of -1 is never applied.
        if(getDefaultValue()!= -1.0f){
            when(getType()){
                1->{
                    contentBinding.ruler.currentScale = getDefaultValue()
                }
                2->{
                    // The ruler counts steps of its factor, so a 3.5 kg default becomes scale 35
                    // (3.5 / 0.1).
                    contentBinding.ruler.currentScale = getDefaultValue()/0.1f
                }
                3->{
                    // A 45 cm head circumference becomes scale 90 with the 0.5 factor.
                    contentBinding.ruler.currentScale = getDefaultValue()/0.5f
                }
            }
        }

        setLeftBtnClick(click = {
            dismissAllowingStateLoss()
        })
        // The type is sent with the value so one callback can tell height, weight and head records
        // apart.
        setRightBtnClick("确定", click = {
            confirmCallback?.invoke(getType(), selectedValue)
            dismissAllowingStateLoss()
        })
    }

    override fun onShowing() {

    }

    override fun onDismissed() {

    }

    companion object{
        const val INITIAL_STATE = 0
    }
}
