/*
 * Spring service for Ly_motivo_evento_relac records. It lists all rows sorted by description. It
 * also overrides the DAO base's validarOperacao hook so that an update cannot change a record's
 * code.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoMotivoEventoRelacDAOBase;
import techne.lyceum.nucleo.tabela.Ly_motivo_evento_relac;

@Service("ServicoMotivoEventoRelacDAO")
public class ServicoMotivoEventoRelacDAOImpl extends ServicoMotivoEventoRelacDAOBase implements ServicoMotivoEventoRelacDAO {

	
	@Override
	public List<Ly_motivo_evento_relac> listar() {
		
		Map<String, Object> param = new HashMap<String, Object>();			
		StringBuilder sql = new StringBuilder();
		
		sql.append("SELECT * FROM Ly_motivo_evento_relac order by descricao");		
		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_motivo_evento_relac.class);
	}
	
	@Override
	protected void validarOperacao(Ly_motivo_evento_relac entidadeVelha,Ly_motivo_evento_relac entidadeNova, OperacaoDAO operacao) {
		
		// On update, if the old code is "A1" and the new one is "A2", a LyceumException is thrown.
		// The old entity's code must be non-null because equals is called on it. Inserts and
		// deletes are not checked.
		if (operacao.equals(OperacaoDAO.ALTERACAO) 
				&& !entidadeVelha.getMotivo_evento_relac().equals(entidadeNova.getMotivo_evento_relac())) {
			throw new LyceumException("Não é possível alterar o códgo do motivo de evento.");
		}
	}

}
