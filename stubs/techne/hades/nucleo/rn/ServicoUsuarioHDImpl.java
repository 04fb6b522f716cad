// Stand-in for the Hades module's implementation of techne.hades.nucleo.rn.ServicoUsuarioHD (not
// served by any registry), over HD_USUARIO.
package techne.hades.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;

@Service("servicoUsuarioHD")
public class ServicoUsuarioHDImpl implements ServicoUsuarioHD {

	@Autowired
	private Repositorio repositorio;

	private static Map<String, Object> params(String usuario) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("usuario", usuario);
		return params;
	}

	@Override
	public Boolean ehPrivilegiado(String usuario) {
		if (usuario == null) {
			return Boolean.FALSE;
		}
		Object privilegiado = repositorio.buscaPrimeiroCampoSql(
				"SELECT PRIVILEGIADO FROM HD_USUARIO WHERE USUARIO = :usuario", params(usuario));
		return Boolean.valueOf(privilegiado != null && "S".equalsIgnoreCase(privilegiado.toString().trim()));
	}

	@Override
	public boolean existeUsuario(String usuario) {
		return usuario != null
				&& repositorio.existeRegistroSql("SELECT 1 FROM HD_USUARIO WHERE USUARIO = :usuario", params(usuario));
	}

	@Override
	public DataMap obterNomeUsuarioPeloCodigo(String usuario) {
		DataMap nome = repositorio.buscaResultadoUnicoSql(
				"SELECT NOME AS nome_usuario FROM HD_USUARIO WHERE USUARIO = :usuario", params(usuario));
		return nome != null ? nome : new DataMap();
	}

	@Override
	public boolean verificaSeUsuarioPossuiAcessoAoSetor(String usuario, String setor) {
		if (ehPrivilegiado(usuario).booleanValue()) {
			return true;
		}
		Map<String, Object> params = params(usuario);
		params.put("setor", setor);
		return setor != null && repositorio.existeRegistroSql(
				"SELECT 1 FROM HD_USUARIO WHERE USUARIO = :usuario AND SETOR = :setor", params);
	}
}
