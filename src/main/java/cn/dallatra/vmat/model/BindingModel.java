/*
 * Links a compressor to a device with sampling settings and a CalParamModel result; id and
 * requestId are strings, while compressorId is an int.
 */
package cn.dallatra.vmat.model;

public class BindingModel {

    public int compressorId;
    public int samplingInterval;
    public String samplingTime;
    public int samplingTimes;
    public String diagnoseType;
    public String lastReportTimestamp;
    public DeviceModel device;
    public CalParamModel dataResult;
    public String id;
    public String requestId;
}
