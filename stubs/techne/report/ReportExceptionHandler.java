// Stand-in for the Techne framework interface techne.report.ReportExceptionHandler (not served by
// any registry): turns a report-server exception into text for the user.
package techne.report;

import java.util.Map;

public interface ReportExceptionHandler {

	String handleException(Exception e, Map<String, String> serverProps);
}
