package techne.lyceum.argyros.nucleo.rn.dao;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.argyros.nucleo.tabela.Ay_contasubst;

/**
 * Substitution accounts are handled in pairs: a credit row and a debit row that share one
 * id_subst. The methods below insert, change or remove both rows of a pair together.
 */
public interface ServicoContasubstDAO extends IServicoDAO<Ay_contasubst>{
	/**
	 * metodo responsavel em inserir conta subst das contas credito e debito
	 * @param dados DataMap contendo todos os campos
	 */
	public List<Ay_contasubst> inseriContaSubstCredDeb(DataMap dados);
	/**
	 * Metodo responsavel em alterar conta subst das contas credito e debito
	 * @param dadosVelho DataMap contendo todos os campos
	 * @param dadosNovo DataMap contendo todos os campos
	 */
	public List<Ay_contasubst> alterarContaSubstCredDeb(DataMap dadosVelho, DataMap dadosNovo);
	/**
	 * metodo responsavel em remover conta subst das contas credito e debito
	 * @param dadosVelho DataMap contendo todos os campos
	 */
	public void removerContaSubstCredDeb(DataMap dadosVelho);
}
