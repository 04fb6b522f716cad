/*
 * Contract for Ly_alerta_relac rows: the generic IServicoDAO operations, a person's own alerts,
 * and alerts active today across that person's relationships.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_alerta_relac;

public abstract interface ServicoAlertaRelacDAO  extends IServicoDAO<Ly_alerta_relac> {
	
	public abstract List<Ly_alerta_relac> listarAlertas(Long pessoa);

	public abstract List<Ly_alerta_relac> listarAlertasRelacionados(Long pessoa);
}
