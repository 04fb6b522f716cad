/*
 * Contract for a logon strategy: validarUsuario returns candidate rows for a login, and getTD
 * turns one row into a logon object.
 */
package techne.lyceum.security;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.LogonTD;

public abstract class LogonMethod {

	public abstract LogonTD getTD(DataMap map);

	public abstract List<DataMap> validarUsuario(String codUsuario);

	public DataMap prenchePapeisDocente(String codDocente) {
		return null;
	}

	public abstract DataMap validarUsuarioMobile(String codUsuario);

}
