/*
 * Spring service for AY_CONTASUBST_ITEMCC rows. It clears obs on inserted rows and builds a lookup
 * query from whichever filters the caller supplies.
 */
package techne.lyceum.argyros.nucleo.rn.dao;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.argyros.nucleo.rn.daobase.ServicoContasubstItemccDAOBase;
import techne.lyceum.argyros.nucleo.tabela.Ay_contasubst_itemcc;
import techne.lyceum.util.Validacoes;

@Service("servicoContasubstItemccDAO")
public class ServicoContasubstItemccDAOImpl extends ServicoContasubstItemccDAOBase implements ServicoContasubstItemccDAO {

	@Override
	protected void preOperacao(Ay_contasubst_itemcc entidadeVelha, Ay_contasubst_itemcc entidadeNova, OperacaoDAO operacao) {
		// On insertion, obs is set to null whatever value the caller put in it.
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			entidadeNova.setObs(null);
		}
	}

	@Override
	protected void validarOperacao(Ay_contasubst_itemcc entidadeVelha, Ay_contasubst_itemcc entidadeNova,
			OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO)) {

		}
	}
	
	@Override
	@Transactional
	public Ay_contasubst_itemcc buscaContaSubstItemCc(Integer id, Long idContaSubst, String itemCc, String valor, Long idSubst) {
		// The always-true 1=1 lets each filter below append the same " and ..." form without
		// tracking whether it is the first. If every argument is null or empty, no filter is added
		// and the query covers the whole table.
		String sql = "select * from AY_CONTASUBST_ITEMCC where 1=1 ";
		
        DataMap param = new DataMap();
        if (!Validacoes.ehNullOuVazio(id)) {
			sql = sql + " and id = :id ";
			param.put("id", id);
		}
        if (!Validacoes.ehNullOuVazio(idContaSubst)) {
			sql = sql + " and ID_CONTASUBST = :idContaSubst ";
			param.put("idContaSubst", idContaSubst);
		}
        if (!Validacoes.ehNullOuVazio(itemCc)) {
			sql = sql + " and itemCc = :itemCc ";
			param.put("itemCc", itemCc);
		}
        if (!Validacoes.ehNullOuVazio(valor)) {
			sql = sql + " and valor = :valor ";
			param.put("valor", valor);
		}
        if (!Validacoes.ehNullOuVazio(idSubst)) {
			sql = sql + " and id_Subst = :idSubst ";
			param.put("idSubst", idSubst);
		}
        // Each non-empty argument adds both its condition and its named parameter, so the SQL text
        // and the map always match.
        return (Ay_contasubst_itemcc) this.getRepositorio().buscarResultadoUnicoSQLDTO(sql, param,
		Ay_contasubst_itemcc.class);
	}
}
