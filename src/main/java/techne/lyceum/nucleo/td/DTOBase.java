/*
 * Adds nothing to DataMap except a fixed serialVersionUID, so serialized instances stay readable
 * while the class shape is unchanged.
 */
package techne.lyceum.nucleo.td;

import techne.data.DataMap;

/**
 * Base of the transfer objects that keep their values in a key-value store: the subclasses' getters
 * and setters read and write DataMap keys (get, put, getString, getLong, ...), so a DTO can be filled
 * from a query like any DataMap.
 */
public class DTOBase extends DataMap {

	private static final long serialVersionUID = 1L;
}
