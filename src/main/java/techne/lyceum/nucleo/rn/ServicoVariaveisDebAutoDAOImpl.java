/*
 * Spring service for Ly_variaveis_deb_auto rows. Persistence comes from the base DAO, the
 * validation hook is left empty, and listar reads the table.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoVariaveisDebAutoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_variaveis_deb_auto;

@Service("servicoVariaveisDebAutoDAO")
public class ServicoVariaveisDebAutoDAOImpl extends ServicoVariaveisDebAutoDAOBase implements ServicoVariaveisDebAutoDAO {
	
	@Override
	protected void validarOperacao(Ly_variaveis_deb_auto entidadeVelha, Ly_variaveis_deb_auto entidadeNova, OperacaoDAO operacao) {
		
	}
	
	public List<Ly_variaveis_deb_auto> listar() {
		// There is no WHERE clause, so every row comes back, mapped onto the entity class.
		String sql = "select * from Ly_variaveis_deb_auto ";
		return getRepositorio().buscarSQLDTO(sql, Ly_variaveis_deb_auto.class);
	}
}
