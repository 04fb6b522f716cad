// Stand-in for the Techne framework class techne.control.description.response.ManagerDescriptionResponse
// (not served by any registry): a manager screen response that also collects errors.
package techne.control.description.response;

import java.util.ArrayList;
import java.util.List;

public class ManagerDescriptionResponse extends DescriptionResponse {

	private final List<String> errors = new ArrayList<String>();

	public void addError(String error) {
		errors.add(error);
	}

	public boolean hasErrors() {
		return !errors.isEmpty();
	}
}
