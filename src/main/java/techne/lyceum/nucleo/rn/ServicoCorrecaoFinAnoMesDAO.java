/*
 * Declares the DAO for Ly_correcao_fin_ano_mes, adding a plain listing of its rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_correcao_fin_ano_mes;

public interface ServicoCorrecaoFinAnoMesDAO extends IServicoDAO<Ly_correcao_fin_ano_mes> {
	
	List<Ly_correcao_fin_ano_mes> listar();
}
