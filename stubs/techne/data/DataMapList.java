// Stand-in for the Techne framework class techne.data.DataMapList (not served by any registry): a
// list of DataMap rows.
package techne.data;

import java.util.ArrayList;
import java.util.List;

public class DataMapList extends ArrayList<DataMap> {
	private static final long serialVersionUID = 1L;

	public DataMapList() {
	}

	public DataMapList(List<DataMap> list) {
		super(list);
	}

	/** Replaces the rows with those of lista. */
	public void setDataMapList(List<DataMap> lista) {
		if (lista != this) {
			clear();
			addAll(lista);
		}
	}
}
