/*
 * Declares a lookup returning one AY_CONTASUBST_ITEMCC row, filtered by optional id and value
 * fields.
 */
package techne.lyceum.argyros.nucleo.rn.dao;

import techne.data.IServicoDAO;
import techne.lyceum.argyros.nucleo.tabela.Ay_contasubst_itemcc;

public interface ServicoContasubstItemccDAO extends IServicoDAO<Ay_contasubst_itemcc>{
	public Ay_contasubst_itemcc buscaContaSubstItemCc(Integer id, Long idContaSubst, String itemCc, String valor, Long idSubst);
}
