// Stand-in for the Techne framework class techne.HashDataMap (not served by any registry): the
// hash-based DataMap that services take as a plain key/value map.
package techne;

import techne.data.DataMap;

public class HashDataMap extends DataMap {
	private static final long serialVersionUID = 1L;
}
