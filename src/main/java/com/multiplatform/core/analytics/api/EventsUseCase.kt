/*
 * Receives any event object to track and every change of the robot's status.
 */
package com.multiplatform.core.analytics.api

import unnamed.TradingRobotStatus

/** The app's analytics: each tracked event and the robot's on/off status go to the analytics services. */
interface EventsUseCase {
    fun track(event: Any)

    fun onTradingRobotStatus(robotStatus: TradingRobotStatus)
}
