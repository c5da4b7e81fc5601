/*
 * One channel's vrms and germs readings, each with its own health description.
 */
package cn.dallatra.vmat.model;

public class ChannelModel {
    public String channel;
    public String channelName;
    public double vrms;
    public double germs;
    public HealthyDescriptionModel germsHealthyDescription;
    public HealthyDescriptionModel rmsHealthyDescription;
}
