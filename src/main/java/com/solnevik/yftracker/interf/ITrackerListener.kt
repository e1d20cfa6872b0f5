/*
 * Receives callbacks carrying a track status, an attribution result, or an ASDKState.
 */
package com.solnevik.yftracker.interf

import com.solnevik.yftracker.entity.ASDKState
import com.solnevik.yftracker.entity.AttributeResult
import com.solnevik.yftracker.entity.StatusEntity

interface ITrackerListener {
    /**
     * data defaults to null.
     */
    fun onTrackCallBack(entity: StatusEntity, data: Any? = null)

    fun onActiveCallBack(result: AttributeResult)

    fun onASDKCallBack( state: ASDKState)

}
