package techne.lyceum.nucleo.constantes;

/*
 * @name TipoCartao3D
 * Modela todos dos tipos de cartões de crédito suportados pelo sistema
 */
public enum TipoCartao3D {
	/**
	 * Constant names are the only text form; renaming one changes name() and valueOf.
	 */
	PagSeguro, Moip, CobreBem, PayPal
}
