/*
 * Logon strategy backed by the hd_usuario table and the Hades security connection. validarUsuario
 * rejects blank logins, reads the matching hd_usuario row by user or Windows name, and wraps it in
 * a one-element list. verificaLoginSecretaria checks the password separately through a connection
 * opened by class name. getTD ignores its map and returns a new SECLogonTD.
 */
package techne.lyceum.security;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.HadesConnection;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.td.LogonTD;
import techne.lyceum.util.Validacoes;
import techne.security.ISecurityConnection;
import techne.security.SecurityConnection;
import techne.security.TechnePrincipal;

@Service("secLogonMethod")
public class SECLogonMethod extends LogonMethod {

	private Repositorio repositorio;

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Override
	public LogonTD getTD(DataMap map) {
		SECLogonTD td = new SECLogonTD();

		return td;
	}

	@Override
	public List<DataMap> validarUsuario(String codUsuario) {

		// A null or empty login is rejected before any query runs. A missing row gets the same
		// invalid user-or-password message as a failed authentication.
		if (Validacoes.ehNullOuVazio(codUsuario)) {
			throw new LyceumException(MensagemLyceum.get("secretaria.aplicacao.autenticacao.usuario.null"));
		}

		DataMap resultado = obterDadosUsuario(codUsuario);

		if (resultado == null) {
			throw new LyceumException(MensagemLyceum.get("secretaria.aplicacao.autenticacao.usuario.senha.invalidos"));
		}

		List<DataMap> usuarios = new ArrayList<DataMap>();
		usuarios.add(resultado);
		
		return usuarios;
	}

	public TechnePrincipal verificaLoginSecretaria(String codUsuario, String senha) {

		ISecurityConnection hadesConnection = null;
		TechnePrincipal tp = null;

		try {

			// The connection class is loaded by name, so any failure to open it or to authenticate
			// lands in the catch below.
			hadesConnection = SecurityConnection.open("techne.hades.HadesConnection");
			tp = hadesConnection.authenticate(codUsuario, senha);
		}
		catch(Exception e) {

			// A failure with no message becomes the generic invalid-credentials message; otherwise
			// its own message is passed on in a LyceumException.
			if(Validacoes.ehNullOuVazio(e.getMessage())) {
				throw new LyceumException(MensagemLyceum.get("secretaria.aplicacao.autenticacao.usuario.senha.invalidos"));
			}

			throw new LyceumException(e.getMessage());
		}
		finally {

			// Closing is attempted even after a failed authentication. A close error is only
			// printed and does not replace the result or the thrown exception.
			try {
				if (hadesConnection != null) {
					hadesConnection.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return tp;
	}

	private DataMap obterDadosUsuario(String codUsuario) {

		// When HadesConnection.LEGACY is set, the password column is read cast to VARBINARY;
		// otherwise it is read as stored.
		String colunaSenha = HadesConnection.LEGACY ? "CAST(senha AS VARBINARY) senha" : "senha";

		// The same parameter is compared, ignoring case, with both usuario and winusuario, so
		// "ABC" finds a row whose usuario or winusuario is "abc".
		StringBuilder sql = new StringBuilder("SELECT ")
		.append(colunaSenha).append(", habilitado, alterar_senha, tentativas_incorretas, data_alteracao_senha, usuario ")
		.append("FROM hd_usuario ")
		.append("WHERE UPPER(usuario) = UPPER(:codUsuario) OR UPPER(winusuario) = UPPER(:codUsuario) ");

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("codUsuario", codUsuario);

		return repositorio.buscaResultadoUnicoSql(sql.toString(), parameters);
	}

	private boolean getSenhaAlterada(DataMap map) {

		Boolean senhaAlterada = map.get("senhaAlterada") != null ? (Boolean) map.get("senhaAlterada") : null;

		if (senhaAlterada != null) {
			return senhaAlterada;
		} 

		return true;
	}

	@Override
	public DataMap validarUsuarioMobile(String codUsuario) {
		return null;
	}

}
