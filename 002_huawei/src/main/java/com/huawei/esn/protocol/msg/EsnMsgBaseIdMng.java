/*
 * Holds base event ids as interface constants, one per protocol or module, which code that
 * implements or imports the interface reads directly.
 */
package com.huawei.esn.protocol.msg;

public interface EsnMsgBaseIdMng {

    /**
     * The bases step by 1000 from 1000 to 15000, with 8000 unused, and the timer base stands apart
     * at 50000.
     */
    public static final int RADIUS_NE_BASE_EVENT_ID = 1000;
    public static final int RADIUS_ISN_BASE_EVENT_ID = 2000;
    public static final int RADIUS_SMC_BASE_EVENT_ID = 3000;
    public static final int RADIUS_A8010_BASE_EVENT_ID = 4000;
    public static final int RADIUS_MA_BASE_EVENT_ID = 5000;
    public static final int RADIUS_GK_BASE_EVENT_ID = 6000;
	public static final int PORTAL_BASE_EVENT_ID = 7000;
	
	public static final int ISCP_BASE_EVENT_ID = 9000;
	public final static int ISMS_BASE_EVENT_ID = 10000;
    public final static int ICP_BASE_EVENT_ID = 11000;
	
    public final static int ACMG_BASE_EVENT_ID = 12000;

	public final static int SIP_BASE_EVENT_ID = 13000;
	public final static int SERVICE_BASE_EVENT_ID = 14000;
	public final static int ED_BASE_EVENT_ID = 15000;
	public final static int TIMER_BASE_EVENT_ID = 50000;
}
