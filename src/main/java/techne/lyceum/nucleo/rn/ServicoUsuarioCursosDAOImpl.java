/*
 * Runs read-only queries for user-course links, course searches and the access options. Each
 * optional filter is appended as an AND clause after a fixed WHERE 1 = 1, so any filter can be
 * added or skipped on its own.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoUsuarioCursosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_usuario_cursos;
import techne.lyceum.util.Validacoes;

@Service("ServicoUsuarioCursosDAO")
public class ServicoUsuarioCursosDAOImpl extends ServicoUsuarioCursosDAOBase implements ServicoUsuarioCursosDAO {

	/**
	 * Operations on Ly_usuario_cursos get no extra checks here.
	 */
	@Override
	protected void validarOperacao(Ly_usuario_cursos entidadeVelha, Ly_usuario_cursos entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	public List<DataMap> listarUsuarioCursos(String usuario) {
		String sql = "SELECT U.USUARIO, U.CURSO, C.NOME \n" + 
					 " FROM LY_USUARIO_CURSOS U \n" +
					 " INNER JOIN VW_CURSO C ON U.CURSO = C.CURSO \n" +
					 " WHERE 1 = 1 \n";
		
		DataMap param = new DataMap();

		// A null or empty usuario lists the links of every user.
		if (!Validacoes.ehNullOuVazio(usuario)) {
			sql += " AND U.USUARIO = :usuario \n";
			param.put("usuario", usuario);
		}
		sql += " ORDER BY C.CURSO";
		return getRepositorio().buscarSqlMap(sql, param);
	}
	
	@Override
	public List<DataMap> listarUsuarioCursosSrc(String curso, String nomeCurso) {
		String sql = "SELECT * \n" + 
					 " FROM VW_CURSO \n" + 
					 " WHERE 1 = 1 \n"; 
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += "AND CURSO = :curso ";
			param.put("curso",curso);
		}
		
		if (!Validacoes.ehNullOuVazio(nomeCurso)) {
			sql += "AND NOME LIKE :nomeCurso ";
			// The name is wrapped in wildcards for a contains match, so "Dir" becomes "%Dir%".
			param.put("nomeCurso", "%" + nomeCurso + "%");
		}
		sql += "ORDER BY CURSO";
		
		return getRepositorio().buscarSqlMap(sql, param);
	}
	
	@Override
	public DataMap listarOpcoesAcesso() {
		String sql = "SELECT RESTRICAO_SIMNAO AS restricao, RESTRICAO_UNIDADE AS unidade, RESTRICAO_CURSO AS curso, RESTRICAO_UNID_FIS AS unidadeFisica \n" +
						" FROM LY_OPCOES_ACESSO";
		
		// Expects one row, with its columns aliased to restricao, unidade, curso and unidadeFisica
		// for the caller.
		return getRepositorio().buscaResultadoUnicoSql(sql);
	}

}
