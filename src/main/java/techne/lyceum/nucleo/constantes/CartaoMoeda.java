/*
 * Enumerates the currencies a card payment may use, by their ISO 4217 codes.
 */
package techne.lyceum.nucleo.constantes;

public enum CartaoMoeda {

	BRL, MXN, CLP
}
