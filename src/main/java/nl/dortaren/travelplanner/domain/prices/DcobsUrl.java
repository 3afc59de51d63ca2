/*
 * Serializable holder for two parameter strings, parametersDcobsUrl and parametersBookingAlertUrl,
 * readable through getters and toString; ConnectionPrice carries one as its dcobsUrl.
 */
package nl.dortaren.travelplanner.domain.prices;

import java.io.Serializable;

public class DcobsUrl implements Serializable {

    private String parametersDcobsUrl;
    private String parametersBookingAlertUrl;

    public DcobsUrl() {
    }

    public String getParametersDcobsUrl() {
        return parametersDcobsUrl;
    }

    public String getParametersBookingAlertUrl() {
        return parametersBookingAlertUrl;
    }

    @Override
    public String toString() {
        return "DcobsUrl{" +
                "parametersDcobsUrl='" + parametersDcobsUrl + '\'' +
                ", parametersBookingAlertUrl='" + parametersBookingAlertUrl + '\'' +
                '}';
    }
}
