// Stand-in for the Techne framework class techne.control.description.PartialList (not served by any
// registry): one page of a list, with its start row and the total row count.
package techne.control.description;

import java.util.ArrayList;
import java.util.List;

public class PartialList<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;

	private final int start;
	private final int total;

	public PartialList(List<T> page, int start, int total) {
		super(page);
		this.start = start;
		this.total = total;
	}

	public int getStart() {
		return start;
	}

	public int getTotal() {
		return total;
	}
}
