/*
 * Lists all rows of LY_LAYOUT sorted by layout code, each with a display label.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLayoutDAOBase;
import techne.lyceum.nucleo.tabela.Ly_layout;

@Service(value = "servicoLayoutDAO")
public class ServicoLayoutDAOImpl extends ServicoLayoutDAOBase implements ServicoLayoutDAO {

	
	@Override
	public List<Ly_layout> listar() {

		// The label joins code and description with +, e.g. layout "A1" and description "Bank"
		// give "A1 - Bank" in layoutDescricao.
		String sql = "SELECT *, LAYOUT+' - '+DESCRICAO as layoutDescricao FROM LY_LAYOUT ";

		sql += "ORDER BY LAYOUT";

		return (List<Ly_layout>) this.getRepositorio().buscarSQLDTO(sql, Ly_layout.class);
	}

	
	@Override
	protected void validarOperacao(Ly_layout entidadeVelha,
			Ly_layout entidadeNova, OperacaoDAO operacao) {

	}


}
