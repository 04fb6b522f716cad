/*
 * Declares data access for Ly_curriculo_seq: the inherited IServicoDAO operations, a filtered list
 * and a boolean check for a curriculum and serieIdeal.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_curriculo_seq;

/** Serviço implementado por ServicoCurriculoSeqDAOImpl. */
public interface ServicoCurriculoSeqDAO extends IServicoDAO<Ly_curriculo_seq> {

	/**
	 * Sixteen positional Strings: the source curriculum key, then the cursoSeq, turnoSeq and
	 * curriculoSeq key, then the flex fields.
	 */
	List<Ly_curriculo_seq> listarCurriculoSeq(String curso, String turno, String curriculo, String cursoSeq, String turnoSeq, String curriculoSeq, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
	boolean validarCurriculoSeq(String curso, String turno, String curriculo, Short serieIdeal);
}
