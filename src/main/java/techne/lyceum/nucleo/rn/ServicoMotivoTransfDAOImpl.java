/*
 * Spring service bean, registered as "ServicoMotivoTransfDAO", that reads the LY_MOTIVO_TRANSF
 * table through the repository inherited from its base class. Its one query returns the rows as
 * Ly_motivo_transf objects.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoMotivoTransfDAOBase;
import techne.lyceum.nucleo.tabela.Ly_motivo_transf;

@Service("ServicoMotivoTransfDAO")
public class ServicoMotivoTransfDAOImpl extends ServicoMotivoTransfDAOBase implements
		ServicoMotivoTransfDAO {

	@Override
	protected void validarOperacao(Ly_motivo_transf entidadeVelha,
			Ly_motivo_transf entidadeNova, OperacaoDAO operacao) {

	}
	
	public List<Ly_motivo_transf> listar() {
		StringBuilder sql = new StringBuilder("SELECT * "
				+ "FROM LY_MOTIVO_TRANSF " 
				+ "ORDER BY MOTIVO_TRANSF"
				);
		// No filter or parameter is applied, so the whole table comes back sorted by the
		// MOTIVO_TRANSF column.
		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_motivo_transf.class);
	}

	
}
