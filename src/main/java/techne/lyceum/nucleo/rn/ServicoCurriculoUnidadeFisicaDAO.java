/*
 * Declares data access for Ly_curriculo_unidade_fisica: the inherited IServicoDAO operations, a
 * filtered list and a single lookup by curriculum key and faculdade.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_curriculo_unidade_fisica;

/** Serviço implementado por ServicoCurriculoUnidadeFisicaDAOImpl. */
public interface ServicoCurriculoUnidadeFisicaDAO extends IServicoDAO<Ly_curriculo_unidade_fisica> {

	List<Ly_curriculo_unidade_fisica> listarCurriculoUnidadeFisica(String curso, String turno, String curriculo, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
	/**
	 * Takes the curriculum key (curso, turno, curriculo) plus faculdade and returns one entity.
	 */
	Ly_curriculo_unidade_fisica obterUnidadeFisica(String curso, String turno, String curriculo, String faculdade);
}
