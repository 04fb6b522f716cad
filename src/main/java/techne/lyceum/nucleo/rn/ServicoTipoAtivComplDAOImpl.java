/*
 * Lists every Ly_tipo_ativ_compl row ordered by its tipo_ativ_compl code. Writes get no validation
 * beyond the base class.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoTipoAtivComplDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tipo_ativ_compl;

@Service("servicoTipoAtivComplDAO")
public class ServicoTipoAtivComplDAOImpl extends ServicoTipoAtivComplDAOBase implements ServicoTipoAtivComplDAO {

	/**
	 * No business rule is added for this entity.
	 */
	@Override
	protected void validarOperacao(Ly_tipo_ativ_compl entidadeVelha, Ly_tipo_ativ_compl entidadeNova, OperacaoDAO operacao) {
		
	}
	
	
	@Override
	public List<Ly_tipo_ativ_compl> listar() {

		// No filter is applied, so the full table is always returned.
		StringBuilder sql = new StringBuilder("SELECT * from Ly_tipo_ativ_compl order by tipo_ativ_compl");
		return getRepositorio().buscarSQLDTO(sql.toString(),Ly_tipo_ativ_compl.class);
	}

}
