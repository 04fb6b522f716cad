// Stand-in for the Techne framework class techne.control.description.QueryAttributes (not served by
// any registry): paging (start, count) and sort clause passed to list queries. The filter argument
// of the 4-argument constructor is passed as null by every caller and is not kept.
package techne.control.description;

public class QueryAttributes {

	private String sort;
	private int start;
	private int count;

	public QueryAttributes() {
	}

	public QueryAttributes(String filter, String sort, int start, int count) {
		this.sort = sort;
		this.start = start;
		this.count = count;
	}

	public String getSort() {
		return sort;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
