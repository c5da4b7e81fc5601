/*
 * Device identity plus its status, connection status and status time, all held as text.
 */
package cn.dallatra.vmat.model;

public class DeviceModel {

    public int id;
    public String serialNo;
    public String name;
    public String type;
    public String subType;
    public String status;
    public String connectionStatus;
    public String statusTimestamp;
}
