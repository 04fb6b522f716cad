/*
 * Persistence contract for Ly_flex_fields, adding lookups by table and field, a table listing, and
 * alterarParaNull for a table and flex field.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_flex_fields;

public interface ServicoFlexFieldsDAO extends IServicoDAO<Ly_flex_fields> {
	public Ly_flex_fields obter(String tabela, String campo);
	public List<Ly_flex_fields> listar(String tabela, QueryAttributes queryAttributes);
	public List<Ly_flex_fields> listarTabelas();
	public void alterarParaNull(String tabela, String flexfield);
}
