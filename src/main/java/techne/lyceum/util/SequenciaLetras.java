/*
 * Turns a positive number into column-style letters: 1 gives A, 26 gives Z, 27 gives AA, 28 gives
 * AB.
 */
package techne.lyceum.util;

public class SequenciaLetras {

	private int indexLetra;

	private static char[] letras = new char[26];

	static {
		for (char i = 'A'; i <= 'Z'; i++) {
			letras[i - 65] = i;
		}
	}

	public String get(int i) {
		assert i > 0;
		char r = letras[--i % letras.length];
		int n = i / letras.length;

		return n == 0 ? new Character(r).toString() : get(n) + (new Character(r).toString());
	}
}
