// Stand-in for the Techne framework class techne.JsonLib (not served by any registry): JSON text of
// an object, written with Gson.
package techne;

import com.google.gson.Gson;

public final class JsonLib {

	private JsonLib() {
	}

	public static String toJson(Object o) {
		return new Gson().toJson(o);
	}
}
