/*
 * Queries history headers and the lookups their screens need, adding each filter only when its
 * argument is non-empty and binding its value through a DataMap. Headers are left-joined to the
 * other-institution and student tables, so a header whose institution or student is missing still
 * comes back, with null names. validarOperacao performs no checks, so inserts and updates go
 * through as sent.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoHistoricoCabecalhoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_historico_cabecalho;
import techne.lyceum.util.Validacoes;

@Service("servicoHistoricoCabecalhoDAO")
public class ServicoHistoricoCabecalhoDAOImpl extends ServicoHistoricoCabecalhoDAOBase implements ServicoHistoricoCabecalhoDAO {

	@Override
	protected void validarOperacao(Ly_historico_cabecalho entidadeVelha, Ly_historico_cabecalho entidadeNova, OperacaoDAO operacao) {
		
	}//O método validarOperacao() vazio para evitar erros de implementação.
	
	@Override
	public List<Ly_historico_cabecalho> listarHistoricoCabecalho(String aluno) {
		
		// "WHERE 1=1" lets each optional filter be appended with a leading "and"; with an empty
		// aluno every header is returned.
		String sql = " select HC.*,OUF.NOME_COMP as NOME_INST, A.NOME_COMPL AS NOME_ALUNO from LY_HISTORICO_CABECALHO HC LEFT JOIN LY_OUTRAS_FACULDADES OUF ON OUF.OUTRA_FACULDADE = HC.INSTITUICAO LEFT JOIN LY_ALUNO A ON HC.ALUNO = A.ALUNO WHERE 1=1 ";
		
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += "and HC.ALUNO = :aluno ";
			params.put("aluno", aluno);
		}

		return getRepositorio().buscarSQLDTO(sql, params, Ly_historico_cabecalho.class);
	}
	
	@Override
	public List<DataMap> buscaOutrasInstituicoes(String codInstituicao, String nomeInstituicao) {

		String sql = " SELECT DISTINCT o.*, m.NOME, m.UF_SIGLA FROM LY_OUTRAS_FACULDADES o " +
					 " left join municipio m on o.MUNICIPIO = m.CODIGO " +
					 " where 1=1 ";

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(codInstituicao)) {
			sql += " and OUTRA_FACULDADE = :codInstituicao ";
			params.put("codInstituicao", codInstituicao);
		}

		if (!Validacoes.ehNullOuVazio(nomeInstituicao)) {
			sql += " and NOME_COMP like :nomeInstituicao ";
			// The name is wrapped in % for a substring match, so "Federal" matches any NOME_COMP
			// containing it.
			params.put("nomeInstituicao", "%" + nomeInstituicao + "%");
		}

		// The ORDER BY is appended after all filters so it stays at the end of the statement.
		sql += " ORDER BY o.NOME_COMP asc";

		return getRepositorio().buscarSqlMap(sql, params);
	}
	
	@Override
	public List<DataMap> buscaCursoHistoricoCabecalho(String codCurso, String nomeCurso) {

		// Code and description both come from the free-text CURSO_NOME, so each distinct course
		// name is one option.
		String sql = "SELECT DISTINCT CURSO_NOME AS Codigo, CURSO_NOME AS Descricao FROM LY_HISTORICO_CABECALHO WHERE 1=1";

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(codCurso)) {
			sql += " and CURSO_NOME = :codCurso";
			params.put("codCurso", codCurso);
		}

		if (!Validacoes.ehNullOuVazio(nomeCurso)) {
			sql += " and CURSO_NOME like :nomeCurso";
			params.put("nomeCurso", "%" + nomeCurso + "%");
		}

		return getRepositorio().buscarSqlMap(sql, params);
	}
}
