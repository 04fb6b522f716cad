/*
 * Spring service for Ly_motivo_cancel_np records. It accepts every write without extra checks and
 * lists all rows sorted by MOTIVO_CANCEL_NP.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoMotivoCancelNpDAOBase;
import techne.lyceum.nucleo.tabela.Ly_motivo_cancel_np;

@Service("servicoMotivoCancelNpDAO")
public class ServicoMotivoCancelNpDAOImpl extends ServicoMotivoCancelNpDAOBase	implements ServicoMotivoCancelNpDAO
{
	@Override
	protected void validarOperacao(Ly_motivo_cancel_np entidadeVelha,Ly_motivo_cancel_np entidadeNova,OperacaoDAO operacao) {}

	@Override
	public List<Ly_motivo_cancel_np> listarMotivoCancelNp()
	{
		String sql = " SELECT * FROM LY_MOTIVO_CANCEL_NP ORDER BY MOTIVO_CANCEL_NP " ;
		// The query has no named placeholders, so null is passed as the parameter map.
		return getRepositorio().buscarSQLDTO(sql, null, Ly_motivo_cancel_np.class);
	}
}
