/*
 * Spring service servicoCorrecaoDAO for Ly_correcao. It adds nothing to the write hooks, and its
 * listing reads every LY_CORRECAO row.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoCorrecaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_correcao;

@Service("servicoCorrecaoDAO")
public class ServicoCorrecaoDAOImpl extends ServicoCorrecaoDAOBase implements ServicoCorrecaoDAO {

	/**
	 * No extra checks are made here for any operation.
	 */
	@Override
	protected void validarOperacao(Ly_correcao entidadeVelha, Ly_correcao entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	protected void preOperacao(Ly_correcao entidadeVelha, Ly_correcao entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	public List<Ly_correcao> listarIndicesCorrecaoMonetaria() {
		// Sorts by year descending, then by month descending within a year, so the latest period
		// comes first.
		String sql = " SELECT * FROM LY_CORRECAO ORDER BY ANO desc, MES desc ";

		return this.getRepositorio().buscarSQLDTO(sql, Ly_correcao.class);
	}

}
