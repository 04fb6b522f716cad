/*
 * Spring service for Ly_motivo_cancel_cheque records. Writes pass through the inherited DAO base
 * with no extra checks, and the listing returns every row sorted by its code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoMotivoCancelChequeDAOBase;
import techne.lyceum.nucleo.tabela.Ly_motivo_cancel_cheque;

@Service("servicoMotivoCancelChequeDAO")
public class ServicoMotivoCancelChequeDAOImpl extends ServicoMotivoCancelChequeDAOBase implements ServicoMotivoCancelChequeDAO
{

	/**
	 * Adds no rule, so every insert, update and delete is accepted here.
	 */
	@Override
	protected void validarOperacao(Ly_motivo_cancel_cheque entidadeVelha,Ly_motivo_cancel_cheque entidadeNova,OperacaoDAO operacao) {}

	@Override
	public List<Ly_motivo_cancel_cheque> listarMotivoCancelamentoCheque()
	{
		String sql = " SELECT * FROM LY_MOTIVO_CANCEL_CHEQUE ORDER BY MOTIVO_CANCELAM_CHEQUE " ;
		return getRepositorio().buscarSQLDTO(sql, Ly_motivo_cancel_cheque.class);
	}

}
