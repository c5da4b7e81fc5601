/*
 * A compressor under an equipment, with its device binding, health description, latest diagnosis
 * time and monitoring status.
 */
package cn.dallatra.vmat.model;

public class CompressorModel {

    public BindingModel binding;
    public HealthyDescriptionModel compressorHealthyDescription;
    public String lastDiagnosisTimestamp;
    public String lastMonitoringStatus;
    public int id;
    public int equipmentId;
    public String serialNo;
    public String modelNo;
}
