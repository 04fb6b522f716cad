/*
 * Variant contract for enrolment history rows that offers only the listing by student,
 * institution, year and period.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;

public interface ServicoHistmatriculaFGVDAO extends IServicoDAO<Ly_histmatricula> {

	List<Ly_histmatricula> listar(String aluno, String codInstituicao, Short ano, Byte periodo);
}
