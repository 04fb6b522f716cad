/*
 * Spring service for Ly_motivo_devol_cheque records. Writes pass through the inherited DAO base
 * with no extra checks, and the listing returns every row sorted by MOTIVO_DEVOLUCAO_CHEQUE.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoMotivoDevolChequeDAOBase;
import techne.lyceum.nucleo.tabela.Ly_motivo_devol_cheque;

@Service("servicoMotivoDevolChequeDAO")
public class ServicoMotivoDevolChequeDAOImpl extends ServicoMotivoDevolChequeDAOBase implements ServicoMotivoDevolChequeDAO
{

	/**
	 * Adds no rule, so every insert, update and delete is accepted here.
	 */
	@Override
	protected void validarOperacao(Ly_motivo_devol_cheque entidadeVelha,Ly_motivo_devol_cheque entidadeNova,OperacaoDAO operacao) {}

	@Override
	public List<Ly_motivo_devol_cheque> listarMotivoDevolCheque()
	{
		String sql = " SELECT * FROM LY_MOTIVO_DEVOL_CHEQUE ORDER BY MOTIVO_DEVOLUCAO_CHEQUE " ;
		
		return getRepositorio().buscarSQLDTO(sql, Ly_motivo_devol_cheque.class);
	}

}
