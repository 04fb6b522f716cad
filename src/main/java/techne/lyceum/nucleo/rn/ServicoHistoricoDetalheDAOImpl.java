/*
 * Reads LY_HISTORICO_DETALHE through native SQL for a Spring service bean. Each query starts from
 * a "WHERE 1=1" base and appends a condition, with a named parameter in a DataMap, only for
 * filters that are not null or empty. validarOperacao adds no entity-specific checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoHistoricoDetalheDAOBase;
import techne.lyceum.nucleo.tabela.Ly_historico_detalhe;
import techne.lyceum.util.Validacoes;

/**
 * @see ServicoHistoricoDetalheDAO
 */
@Service("servicoHistoricoDetalheDAO")
public class ServicoHistoricoDetalheDAOImpl extends ServicoHistoricoDetalheDAOBase implements ServicoHistoricoDetalheDAO {

	/**
	 * Nenhuma validacao especifica para a entidade
	 */
	@Override
	protected void validarOperacao(Ly_historico_detalhe entidadeVelha, Ly_historico_detalhe entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	public List<Ly_historico_detalhe> listarHistoricoDetalhes(String idHist){
		// With "WHERE 1=1" every optional filter can begin with "and"; when idHist is null or
		// empty, no filter is added and every row of the table comes back.
		String sql = " SELECT * FROM LY_HISTORICO_DETALHE WHERE 1=1 ";
		DataMap params = new DataMap();
		if(!Validacoes.ehNullOuVazio(idHist)) {
			sql +="and ID_HIST_ALUNO_CURSO_SERIE = :idHist ";
			params.put("idHist", idHist);
		}
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_historico_detalhe.class);
	}
	
	@Override
	public List<DataMap> buscaDisciplinasHistoricoDetalhes(String codDisciplina, String nomeDisciplina){
		// Codigo and Descricao both come from DISCIPLINA_NOME, so each row repeats the name twice,
		// and DISTINCT collapses duplicate names.
		String sql = " SELECT DISTINCT DISCIPLINA_NOME AS Codigo, DISCIPLINA_NOME AS Descricao FROM LY_HISTORICO_DETALHE WHERE 1=1 ";
		DataMap params = new DataMap();
		if(!Validacoes.ehNullOuVazio(codDisciplina)) {
			sql +=" and DISCIPLINA_NOME = :codDisciplina ";
			params.put("codDisciplina", codDisciplina);
		}
		
		if(!Validacoes.ehNullOuVazio(nomeDisciplina)) {
			sql += " and DISCIPLINA_NOME like :nomeDisciplina ";
			// The name is wrapped in % so like matches it anywhere, e.g. "Mat" becomes "%Mat%";
			// this can combine with the exact-name filter above.
			params.put("nomeDisciplina", "%"+nomeDisciplina+"%");
		}
		
		return getRepositorio().buscarSqlMap(sql, params);
	}
}
