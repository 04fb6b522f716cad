/*
 * Spring service for LY_AJUSTE_COB_DISCIPLINA rows. It lists them with the discipline's
 * NOME_COMPL, optionally for one chave, sorted by discipline. Its validation hook adds no checks
 * for any operation.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoAjusteCobDisciplinaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_disciplina;

@Service("servicoAjusteCobDisciplinaDAO")
public class ServicoAjusteCobDisciplinaDAOImpl extends ServicoAjusteCobDisciplinaDAOBase implements ServicoAjusteCobDisciplinaDAO {

	@Override
	public List<Ly_ajuste_cob_disciplina> listar(String chave) {
		// The inner join leaves out any row whose DISCIPLINA has no match in Ly_disciplina.
		String sql = "SELECT a.*, d.NOME_COMPL FROM LY_AJUSTE_COB_DISCIPLINA a \n"
				+ " join Ly_disciplina d on a.DISCIPLINA=d.DISCIPLINA \n"
				+ "where 1=1 ";
		
		DataMap param = new DataMap();
		
		// A null or empty chave returns rows of every chave.
		if (!Validacoes.ehNullOuVazio(chave)) {
			sql += "and a.CHAVE = :chave ";
			param.put("chave", chave);			
		}
		
		sql += "\n ORDER BY a.DISCIPLINA";
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_ajuste_cob_disciplina.class);
	}

	@Override
	protected void validarOperacao(Ly_ajuste_cob_disciplina entidadeVelha, Ly_ajuste_cob_disciplina entidadeNova, OperacaoDAO operacao) {
		
		
	}
	
	
}
