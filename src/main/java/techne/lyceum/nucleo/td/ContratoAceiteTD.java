/*
 * Declares an empty class with no fields or methods.
 */
package techne.lyceum.nucleo.td;

public class ContratoAceiteTD {

}
