/*
 * Maintains links between card payment options and payment plans, keeping each (opcao_pgto,
 * planopag) pair unique. Before a save, validarOperacao queries the table through existeAlergia.
 * Removal is not validated.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoOpcPgtoCartaoPlanoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao_plano;
import techne.lyceum.util.Validacoes;

@Service("ServicoOpcPgtoCartaoPlanoDAO")
public class ServicoOpcPgtoCartaoPlanoDAOImpl extends ServicoOpcPgtoCartaoPlanoDAOBase implements ServicoOpcPgtoCartaoPlanoDAO{

	@Override
	protected void validarOperacao(Ly_opc_pgto_cartao_plano entidadeVelha, Ly_opc_pgto_cartao_plano entidadeNova, OperacaoDAO operacao) {

		// Insertion, and an alteration that changes the pair, reject a row whose (opcao_pgto, planopag)
		// pair already exists in the table.
		if (OperacaoDAO.INSERCAO.equals(operacao)) {
			if(existeAlergia(entidadeNova.getOpcao_pgto(), entidadeNova.getPlanopag()))
				throw new LyceumException("Já existe um Plano de Pagamento cadastrado a Opção Pagamento Cartão.");
		}
		else if (OperacaoDAO.ALTERACAO.equals(operacao)) {
			// Objects.equals treats two nulls as equal, and an alteration that keeps both values
			// skips the lookup, since the row being edited would otherwise find itself. Changing
			// planopag from A to B fails only if (opcao_pgto, B) already exists.
			if((!Objects.equals(entidadeVelha.getOpcao_pgto(), entidadeNova.getOpcao_pgto())
					|| !Objects.equals(entidadeVelha.getPlanopag(), entidadeNova.getPlanopag()))
					&& existeAlergia(entidadeNova.getOpcao_pgto(), entidadeNova.getPlanopag()))
				throw new LyceumException("Já existe um Plano de Pagamento cadastrado a Opção Pagamento Cartão.");
		}		
	}

	/**
	 * Both parts of the pair are checked as required before the query, which returns true when a
	 * row with that exact pair exists.
	 */
	private boolean existeAlergia(Long opcao_pgto, String planopag) {
		Validacoes.validarCampoObrigatorio(opcao_pgto, "Opção Pagamento");
		Validacoes.validarCampoObrigatorio(planopag, "Plano de Pagamento");
		String consulta = "SELECT 1 from Ly_opc_pgto_cartao_plano where opcao_pgto = :opcao_pgto "+
							" and planopag = :planopag ";
		Map<String, Object> params = new HashMap<>();
		params.put("opcao_pgto", opcao_pgto);
		params.put("planopag", planopag);
		return getRepositorio().existeRegistroSql(consulta, params);
	}
	@Override
	public List<Ly_opc_pgto_cartao_plano> listar() { 
	    // Lists all links ordered by opcao_pgto only; the order within one option is left to the
	    // database.
	    StringBuilder sql = new StringBuilder("SELECT * from Ly_opc_pgto_cartao_plano order by opcao_pgto ");
	    return getRepositorio().buscarSQLDTO(sql.toString(), Ly_opc_pgto_cartao_plano.class);
	}

}
