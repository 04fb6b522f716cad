package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_resp;

public abstract interface ServicoAjusteCobRespDAO  extends IServicoDAO<Ly_ajuste_cob_resp> {
	
	/**
	 * Lists responsible rows for a chave; null or empty returns all.
	 */
	public abstract List<Ly_ajuste_cob_resp> listar(String chave);
	
	
}
