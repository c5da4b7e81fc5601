/*
 * Per-device low and high vrms and germs calibration values, plus one result per channel.
 */
package cn.dallatra.vmat.model;

import java.util.List;

public class CalParamModel {

    public String deviceSerialNo;
    public int calParamVrmsLow;
    public int calParamVrmsHigh;
    public int calParamGermsLow;
    public int calParamGermsHigh;
    public List<ChannelModel> channelResults;
}
