/*
 * Lists Ly_boleto_cumul_conj rows with DESCRICAO from LY_DEF_CONJ_ALUNO, optionally narrowed to
 * one chave and ordered by CONJ_ALUNO.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoBoletoCumulConjDAOBase;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_conj;
import techne.lyceum.util.Validacoes;

@Service("servicoBoletoCumulConjDAO")
public class ServicoBoletoCumulConjDAOImpl extends ServicoBoletoCumulConjDAOBase implements ServicoBoletoCumulConjDAO{

	@Override
	public List<Ly_boleto_cumul_conj> listar(String chave) {
		// The inner join drops rows whose CONJ_ALUNO has no LY_DEF_CONJ_ALUNO entry. The where 1=1
		// lets each optional filter start with and.
		String sql = 	"SELECT B.*,D.DESCRICAO FROM LY_BOLETO_CUMUL_CONJ B \n" + 
						"join LY_DEF_CONJ_ALUNO D on B.CONJ_ALUNO=D.CONJ_ALUNO \n" + 
						"where 1=1 ";
		
		DataMap param = new DataMap();
		
		// A null or empty chave adds no filter, so all rows are returned. Otherwise the value is
		// bound as :chave, not written into the SQL text.
		if(!Validacoes.ehNullOuVazio(chave)) {
			sql += "and B.CHAVE = :chave \n";
			param.put("chave", chave);
		}

		sql += "ORDER BY B.CONJ_ALUNO";
		
		// The result class is passed so the rows come back typed as Ly_boleto_cumul_conj.
		return getRepositorio().buscarSQLDTO(sql, param, Ly_boleto_cumul_conj.class);
	}
	
	@Override
	protected void validarOperacao(Ly_boleto_cumul_conj entidadeVelha, Ly_boleto_cumul_conj entidadeNova, OperacaoDAO operacao) {
	}

}
