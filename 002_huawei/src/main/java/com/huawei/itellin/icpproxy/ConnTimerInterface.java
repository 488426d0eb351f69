package com.huawei.itellin.icpproxy;

/**
 * @Class Name  : ConnTimerInterface
 * @Description :
 * 			the owner of a ConnTimerTask: when something was read in the
 * 			last period, the task asks it to schedule a fresh one
 */

public interface ConnTimerInterface {
	public void setConnTimerTask();
}
