/*
 * Spring-registered data access for Ly_cartao. listar reads every LY_CARTAO row, ordered by
 * CARTAO, through the inherited repository, and the validation hook for operations is left empty.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoCartaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_cartao;

@Service("ServicoCartaoDAO")
public class ServicoCartaoDAOImpl extends ServicoCartaoDAOBase implements ServicoCartaoDAO {

	@Override
	public List<Ly_cartao> listar(){
		String sql = "SELECT * FROM LY_CARTAO ORDER BY CARTAO";
		return getRepositorio().buscarSQLDTO(sql, Ly_cartao.class);
	}
       
	@Override
	protected void validarOperacao(Ly_cartao entidadeVelha, Ly_cartao entidadeNova, OperacaoDAO operacao) {
    }
	
}
