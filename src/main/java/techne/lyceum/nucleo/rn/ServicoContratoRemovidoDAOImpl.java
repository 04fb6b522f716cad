/*
 * Stores removed-contract rows through the inherited DAO base. On insert, the validation hook
 * gives the new row a key one above the table's current maximum, computed by geraChave.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoContratoRemovidoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_contrato_removido;

/**
 * Implementação do serviço de acesso a DAO de contrato removido.
 */
@Service(value = "servicoContratoRemovidoDAO")
public class ServicoContratoRemovidoDAOImpl extends ServicoContratoRemovidoDAOBase
		implements
			ServicoContratoRemovidoDAO {

	@Override
	protected void validarOperacao(final Ly_contrato_removido entidadeVelha,
			final Ly_contrato_removido entidadeNova, final OperacaoDAO operacao) {
		if (OperacaoDAO.INSERCAO.equals(operacao)) {
			entidadeNova.setChave(geraChave());
		}
	}
	
	public Long geraChave() {
		// isnull turns the result of an empty table into 0, so the first key handed out is 1.
		String sql = "select isnull(max(chave),0) as chave from ly_contrato_removido ";
		
		BigDecimal chave = (BigDecimal)getRepositorio().buscaPrimeiroCampoSql(sql);
		
		// Example: a current maximum of 41 yields key 42.
		return chave.longValue() + 1;
		
	}

}
