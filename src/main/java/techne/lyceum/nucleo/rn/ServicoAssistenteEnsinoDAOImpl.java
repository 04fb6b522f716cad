/*
 * Serves Ly_auxiliar records through the inherited repository; write validation is overridden with
 * an empty body, so no checks are added beyond the base class.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAuxiliarDAOBase;
import techne.lyceum.nucleo.tabela.Ly_auxiliar;

@Service("ServicoAssistenteEnsinoDAO")
public class ServicoAssistenteEnsinoDAOImpl extends ServicoAuxiliarDAOBase implements ServicoAssistenteEnsinoDAO {

	@Override
	protected void validarOperacao(Ly_auxiliar entidadeVelha, Ly_auxiliar entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	public List<Ly_auxiliar> listar(){
		// The inner join drops any LY_AUXILIAR row whose PESSOA has no match in LY_PESSOA, and
		// rows come back sorted by AUXILIAR.
		String sql = new String("select LA.*, LP.NOME_COMPL from LY_AUXILIAR LA INNER JOIN LY_PESSOA LP ON LP.PESSOA = LA.PESSOA order by AUXILIAR");
		return getRepositorio().buscarSQLDTO(sql, Ly_auxiliar.class);
	}
}
