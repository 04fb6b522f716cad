/*
 * Provides data access for the student groups attached to an online agreement option. listar
 * builds a query with an optional option filter, and validarOperacao adds no checks of its own to
 * the base save flow.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesAcordoAluDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo_alu;

@Service("servicoOpcoesAcordoAluDAO")
public class ServicoOpcoesAcordoAluDAOImpl extends ServicoOpcoesAcordoAluDAOBase
		implements ServicoOpcoesAcordoAluDAO {

	@Override
	public List<Ly_opcoes_acordo_alu> listar(String opcao) {
		// "where 1=1" lets the optional filter be appended with a leading "and". The left join
		// keeps group rows whose GRUPO has no match in LY_DEF_CONJ_ALUNO, leaving descricaoGrupo
		// null.
		String sql = "select oaa.*, dca.DESCRICAO as descricaoGrupo from Ly_opcoes_acordo_alu oaa \n"
				   + " left join LY_DEF_CONJ_ALUNO dca on dca.CONJ_ALUNO=oaa.GRUPO \n"
				   + "where 1=1 ";
		DataMap param = new DataMap();
		
		// A null or empty opcao drops the filter, so the list covers every option, ordered by
		// group.
		if(!Validacoes.ehNullOuVazio(opcao)) {
			sql += "and oaa.OPCAO_ACORDO = :opcao ";
			param.put("opcao", opcao);
		}
		
		sql += "order by oaa.GRUPO";
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_opcoes_acordo_alu.class);
	}

	
	/**
	 * The empty body lets inserts, changes and removals through without extra validation here.
	 */
	@Override
	protected void validarOperacao(Ly_opcoes_acordo_alu entidadeVelha, Ly_opcoes_acordo_alu entidadeNova,
			OperacaoDAO operacao) {
		
	}

}
