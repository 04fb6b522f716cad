/*
 * Lists every Ly_cargo row ordered by code, each with a combined label, and accepts inserts,
 * changes and deletions without validation.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoCargoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_cargo;

@Service("ServicoCargoDAO")
public class ServicoCargoDAOImpl extends ServicoCargoDAOBase implements ServicoCargoDAO {

	@Override
	public List<Ly_cargo> listar() {
		
		StringBuilder sql = new StringBuilder();
		// descricaoCargo joins code and description, so code 10 with description Professor becomes
		// '10 - Professor'.
		sql.append("SELECT *, CARGO+' - '+DESCRICAO as descricaoCargo from Ly_cargo order by cargo ");
		
		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_cargo.class);
	}
	
	/**
	 * Left empty, so no operation is ever rejected.
	 */
	@Override
	protected void validarOperacao(Ly_cargo entidadeVelha, Ly_cargo entidadeNova, OperacaoDAO operacao) {
		// não há validações
	}

}
