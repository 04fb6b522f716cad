// Stand-in for the Hades module interface techne.hades.nucleo.rn.ServicoNumeracao (not served by
// any registry): sequential numbers per key (type, base).
package techne.hades.nucleo.rn;

public interface ServicoNumeracao {

	/**
	 * Next number of the key (tipo, base), kept in HD_NUMERACAO.LASTNUM: the first call for a key
	 * gives "1". Throws HadesException when tipo or base is missing.
	 */
	String getNumero(String tipo, String base);
}
