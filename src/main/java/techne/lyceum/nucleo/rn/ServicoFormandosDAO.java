/*
 * Contract for listing graduating students filtered by year, enrollment period, unit, course type,
 * course or student.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_formandos;

public interface ServicoFormandosDAO extends IServicoDAO<Ly_formandos> {

    public List<Ly_formandos> listarFormandos(Short anoTermino, Short anoMatricula, Byte perMatricula,
	    String unidadeEns, String tipoCurso, String codCurso, String codAluno);
}
