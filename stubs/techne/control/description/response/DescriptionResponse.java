// Stand-in for the Techne framework class techne.control.description.response.DescriptionResponse
// (not served by any registry): a screen response; records the commands for the client in order,
// each as {type, argument...}.
package techne.control.description.response;

import java.util.ArrayList;
import java.util.List;

public class DescriptionResponse {

	private final List<Object[]> commands = new ArrayList<Object[]>();

	protected void addCommand(Object... command) {
		commands.add(command);
	}

	public List<Object[]> getCommands() {
		return commands;
	}

	public void addRefreshCommand(String component) {
		addCommand("refresh", component);
	}
}
