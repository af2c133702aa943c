/*
 * Distinct integer codes 1 through 5 identifying settlement steps; being plain ints, any int can
 * be passed where a step is expected.
 */
package com.newland.channel.constant;

public class SettleStep {

    public final static int STEP_SETTLEMENT_SENT = 1; //结算验证密码完成后发送交易
    public final static int STEP_BATCH_UP = 2; //批上送上送
    public final static int STEP_HANDLE_TRANS_DATA =3;//交易结算重接收方处理批上送数据
    public final static int STEP_PRINT = 4;//交易结算重打印结算数据
    public final static int STEP_DEAL_DATA = 5;//交易结算中 处理结算信息
}
