// Stand-in for the Hades module class techne.hades.HadesConnection (not served by any registry):
// the security connection that authenticates a Hades user (HD_USUARIO, by USUARIO or WINUSUARIO,
// password kept encrypted by dbo.Crypt) through the application's "repositorio" bean.
// LEGACY (system property techne.hades.legacy) tells callers the password column is VARBINARY.
package techne.hades;

import java.util.HashMap;
import java.util.Map;

import techne.ClassLib;
import techne.Globals;
import techne.cronos.PadTela;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.security.HadesPrincipal;
import techne.security.SecurityConnection;
import techne.security.TechnePrincipal;

public class HadesConnection extends SecurityConnection {

	public static boolean LEGACY = Boolean.getBoolean("techne.hades.legacy");

	@Override
	public TechnePrincipal authenticate(String usuario, String senha) throws Exception {
		Repositorio repositorio = (Repositorio) ClassLib.createBean(Globals.DEFAULT_APPLICATION, "repositorio");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("usuario", usuario);
		DataMap dados = repositorio.buscaResultadoUnicoSql("SELECT USUARIO AS usuario, PADRAO AS padrao, HABILITADO AS habilitado, "
				+ "dbo.Decrypt(SENHA) AS senha FROM HD_USUARIO WHERE UPPER(USUARIO) = UPPER(:usuario) OR UPPER(WINUSUARIO) = UPPER(:usuario)", params);
		if (usuario == null || senha == null || dados == null || dados.isEmpty() || !senha.equals(dados.getString("senha"))) {
			throw new HadesException("Usuário ou senha inválidos.");
		}
		if (!"S".equalsIgnoreCase(dados.getString("habilitado"))) {
			throw new HadesException("Usuário desabilitado.");
		}
		String padrao = dados.getString("padrao");
		return new HadesPrincipal(dados.getString("usuario"), padrao == null ? null : new PadTela(padrao));
	}

	@Override
	public void close() {
	}
}
