// Stand-in for the Techne framework class techne.control.description.response.QueryDescriptionResponse
// (not served by any registry): a query screen response with show/hide commands.
package techne.control.description.response;

public class QueryDescriptionResponse extends DescriptionResponse {

	public void addShowCommand(String component) {
		addCommand("show", component);
	}

	public void addHideCommand(String component) {
		addCommand("hide", component);
	}
}
