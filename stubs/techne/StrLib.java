// Stand-in for the Techne framework class techne.StrLib (not served by any registry).
package techne;

public final class StrLib {

	private StrLib() {
	}

	public static String lowerFirstChar(String s) {
		if (s == null || s.isEmpty()) {
			return s;
		}
		return Character.toLowerCase(s.charAt(0)) + s.substring(1);
	}
}
