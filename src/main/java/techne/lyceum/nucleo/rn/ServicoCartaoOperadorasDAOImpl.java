/*
 * Lists card-operator link rows together with both descriptions.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoCartaoOperadorasDAOBase;
import techne.lyceum.nucleo.tabela.Ly_cartao_operadoras;

@Service ("ServicoCartaoOperadorasDAO")
public class ServicoCartaoOperadorasDAOImpl extends ServicoCartaoOperadorasDAOBase
		implements ServicoCartaoOperadorasDAO {

	@Override
	public List<Ly_cartao_operadoras> listar() {
		// The inner joins drop links whose card or operator is missing from LY_CARTAO or
		// LY_OPERADORAS, and rows are ordered by operator, then card.
		String sql = "SELECT co.*, c.DESCRICAO as desc_cartao, o.DESCRICAO as desc_operadoras "
			+ "FROM LY_CARTAO_OPERADORAS co join LY_CARTAO c on co.CARTAO=c.CARTAO "
			+ "join LY_OPERADORAS o on co.OPERADORA=o.OPERADORA "
			+ "ORDER BY co.OPERADORA,co.CARTAO";
		
		return getRepositorio().buscarSQLDTO(sql, Ly_cartao_operadoras.class);
	}

	// This override adds no checks before link rows are written.
	@Override
	protected void validarOperacao(Ly_cartao_operadoras entidadeVelha, Ly_cartao_operadoras entidadeNova,
			OperacaoDAO operacao) {
	}

}
