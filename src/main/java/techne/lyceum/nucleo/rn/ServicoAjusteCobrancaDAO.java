/*
 * Contract for LY_AJUSTE_COBRANCA rows: the generic IServicoDAO operations, a full listing, and
 * lookup of one row by chave.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cobranca;

public abstract interface ServicoAjusteCobrancaDAO  extends IServicoDAO<Ly_ajuste_cobranca> {
	
	public abstract List<Ly_ajuste_cobranca> listar();
	public abstract Ly_ajuste_cobranca obter(String chave);
	
}
