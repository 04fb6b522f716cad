/*
 * Queries the table linking access patterns to users with named-parameter SQL run through the
 * repository. One list takes a required pattern and an optional user, one finds users of a source
 * pattern who are missing from a target pattern, and one lists a user's patterns with their names.
 * Saves get no extra checks, since validarOperacao is empty.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;
import techne.hades.dao.ServicoPadusuarioDAOBase;
import techne.hades.nucleo.tabela.Hd_padusuario;

@Service("ServicoPadusuarioDAO")
public class ServicoPadusuarioDAOImpl extends ServicoPadusuarioDAOBase implements ServicoPadusuarioDAO{

	@Autowired
	private Repositorio repositorio;
	
	
	@Override
	public List<Hd_padusuario> listar(String padaces, String usuario, QueryAttributes queryAttributes) {
		Validacoes.validarCampoObrigatorio(padaces,"Padrão de Acesso");
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("padaces", padaces);
		StringBuilder sql = new StringBuilder("select PAD.PADACES, PAD.USUARIO, U.NOME, U.SETOR, U.HABILITADO ")
		.append("from hd_padusuario pad ")
		.append("inner join hd_usuario u on u.usuario = pad.usuario ")
		.append("WHERE PAD.padaces = :padaces ");
		// A null or empty user leaves the query filtered on the pattern alone, and :usuario is
		// then absent from both the SQL and pars, so the two stay in step.
		if (!Validacoes.ehNullOuVazio(usuario)) {
			sql.append(" AND U.USUARIO = :usuario");
			pars.put("usuario", usuario);
		}

		return this.getRepositorio().buscarSQLDTO(sql.toString(), pars, Hd_padusuario.class, queryAttributes);
	}

	@Override
	protected void validarOperacao(Hd_padusuario entidadeVelha, Hd_padusuario entidadeNova, OperacaoDAO operacao) {
		
	}

	@Override
	public List<Hd_padusuario> listarUsuariosOrigemDestino(String padOrigem, String padDestino) {
		Validacoes.validarCampoObrigatorio(padOrigem, "Padrão de Acesso de Origem");
		Validacoes.validarCampoObrigatorio(padDestino, "Padrão de Acesso de Destino");
		
		DataMap param = new DataMap();
		param.put("padOrigem", padOrigem);
		param.put("padDestino", padDestino);
		// Example: if the source pattern holds users A and B and the target already holds B, only
		// the source row for A is returned, which are the users not yet in the target.
		String sql = "SELECT * FROM HD_PADUSUARIO WHERE PADACES = :padOrigem "
				+ " AND USUARIO NOT IN (SELECT USUARIO FROM HD_PADUSUARIO WHERE PADACES = :padDestino)";
		
		return this.getRepositorio().buscarSQLDTO(sql.toString(), param , Hd_padusuario.class);
	}
	
	@Override
	public List<DataMap> listarPadroesAcessoDoUsuario(String usuario) {
		
		// Unlike the other lists, the user is not checked here. The query runs through the
		// injected repositorio field rather than getRepositorio(), and rows are ordered by pattern
		// code.
		String sql = "SELECT PU.PADACES, PA.NOME, PU.USUARIO \n"
					+ " FROM HD_PADUSUARIO PU \n"
					+ " INNER JOIN HD_PADACES PA ON PU.PADACES = PA.PADACES \n"
					+ " WHERE PU.USUARIO = :usuario \n"
					+ " ORDER BY PU.PADACES";
		
		Map<String,Object> params = new HashMap<>();
		params.put("usuario", usuario);
		
		return repositorio.buscarSqlMap(sql, params);
	}
}
