/*
 * Spring service for Ly_motivo_trancamento records. Writes pass through the inherited DAO base
 * with no extra checks, and the listing returns all rows sorted by MOTIVO_TRANC.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoMotivoTrancamentoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_motivo_trancamento;

@Service("ServicoMotivoTrancamentoDAO")
public class ServicoMotivoTrancamentoDAoImpl extends ServicoMotivoTrancamentoDAOBase implements ServicoMotivoTrancamentoDAO {

	/**
	 * The body is empty, so no insert, update or delete is rejected by this hook.
	 */
	@Override
	protected void validarOperacao(Ly_motivo_trancamento entidadeVelha,
			Ly_motivo_trancamento entidadeNova,OperacaoDAO operacao) {
		
	}

	@Override
	public List<Ly_motivo_trancamento> listar() {
		
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_MOTIVO_TRANCAMENTO ");
						sql.append("ORDER BY MOTIVO_TRANC ");
		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_motivo_trancamento.class);
	}

}
