// Stand-in for the Techne framework interface techne.report.parameters.IReportParameter (not served
// by any registry): the rows of a report-parameter command.
package techne.report.parameters;

import java.util.List;

import techne.data.DataMap;

public interface IReportParameter {

	List<DataMap> getParametrosMap();
}
