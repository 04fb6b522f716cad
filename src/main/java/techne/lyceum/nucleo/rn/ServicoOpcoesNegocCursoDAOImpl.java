/*
 * Reads the courses linked to a negotiation option in LY_OPCOES_NEGOC_CURSO, as entities or as
 * display maps. The map query first checks whether the option has any course row. If it has, the
 * linked courses are returned with composed display names; if not, the request goes to
 * CurriculoON's course search with the same code and name filters. Both listarCursosOpcao
 * overloads check that opcao is present before querying.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesNegocCursoDAOBase;
import techne.lyceum.nucleo.rn.servicos.CurriculoON;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_curso;

@Service("servicoOpcoesNegocCursoDAO")
public class ServicoOpcoesNegocCursoDAOImpl extends ServicoOpcoesNegocCursoDAOBase implements ServicoOpcoesNegocCursoDAO {
	
	/**
	 * Used in this class only for the fallback taken when an option has no course rows.
	 */
	@Autowired
	private CurriculoON curriculoON;
	
	@Override
	public List<Ly_opcoes_negoc_curso> listar(Integer opcao) {
		// The LEFT JOINs keep link rows whose unit or course has no match, with NOME_COMP or NOME
		// then null. A null or empty opcao leaves the list unfiltered.
		String sql = "SELECT O.*, U.NOME_COMP, C.NOME FROM LY_OPCOES_NEGOC_CURSO O LEFT JOIN LY_UNIDADE_ENSINO U ON O.UNIDADE_ENS = U.UNIDADE_ENS "
				+ "LEFT JOIN VW_CURSO C ON O.CURSO = C.CURSO where 1=1 ";
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(opcao)) {
			sql += "and O.OPCAO_NEGOCIACAO = :opcao ";
			param.put("opcao", opcao);
		}
		
		sql += "ORDER BY C.CURSO";
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_opcoes_negoc_curso.class);
	}

	/**
	 * Empty override: no extra checks are made on operations with this entity.
	 */
	@Override
	protected void validarOperacao(Ly_opcoes_negoc_curso entidadeVelha,
			Ly_opcoes_negoc_curso entidadeNova, OperacaoDAO operacao) {
		
	}

	@Override
	@Transactional
	public List<Ly_opcoes_negoc_curso> listarCursosOpcao(Long opcao) {
		// opcao is checked by Validacoes.validarCampoObrigatorio, with the label Opção de
		// Negociação, before any query runs.
		Validacoes.validarCampoObrigatorio(opcao, "Opção de Negociação");
		DataMap param = new DataMap();
		param.put("opcao", opcao);
		
		String sql = "SELECT * FROM LY_OPCOES_NEGOC_CURSO WHERE OPCAO_NEGOCIACAO = :opcao";
		return getRepositorio().buscarSQLDTO(sql, param, Ly_opcoes_negoc_curso.class);
	}
	
	@Override
	@Transactional
	public List<DataMap> listarCursosOpcao(Long opcao, String codCurso, String nomeCurso) {
		Validacoes.validarCampoObrigatorio(opcao, "Opção de Negociação");
		DataMap param = new DataMap();
		param.put("opcao", opcao);
		
		// Whether any row exists for the option decides the source: the linked courses from the
		// join below, or else the secretariat course search.
		if (getRepositorio().existeRegistroSql("SELECT 1 FROM LY_OPCOES_NEGOC_CURSO WHERE OPCAO_NEGOCIACAO = :opcao", param)) {
			// NOME adds HABILITACAO in parentheses when it is non-empty, so name Direito with
			// habilitação Noturno becomes Direito (Noturno). cursoNome also prefixes the course
			// code and a dash.
			String sql = "SELECT \r\n"
					+ "  C.CURSO, \r\n"
					+ "  NOME  =  CASE ISNULL(C.HABILITACAO,'') "
					+ "WHEN '' THEN C.NOME "
					+ "ELSE C.NOME + ' (' + C.HABILITACAO + ')'   "
					+ "  END, \r\n"
					+ " cursoNome = CASE ISNULL(HABILITACAO,'') "
					+ "WHEN '' THEN C.CURSO + ' - ' + NOME     "
					+ "ELSE C.CURSO + ' - ' +  NOME + ' (' + HABILITACAO + ')' "
					+ "END \r\n"
					+ "FROM LY_OPCOES_NEGOC_CURSO NC\r\n"
					+ "INNER JOIN LY_CURSO C ON C.CURSO = NC.CURSO\r\n"
					+ "WHERE NC.OPCAO_NEGOCIACAO = :opcao \r\n";
			
			if (!Validacoes.ehNullOuVazio(codCurso)) {
				sql += " AND C.CURSO = :codCurso \r\n";
				param.put("codCurso", codCurso);
			}
			if (!Validacoes.ehNullOuVazio(nomeCurso)) {
				// The value is wrapped in % so that the name filter matches any substring.
				sql += " AND NOME LIKE :nomeCurso \r\n";
				param.put("nomeCurso", "%" + nomeCurso + "%");
			}
			
			return getRepositorio().buscarSqlMap(sql, param);
			
		} else {
			// Passes the same code and name filters, with null as the third argument.
			return curriculoON.buscaCursosSecretaria(codCurso, nomeCurso, null);
		}
	}

}
