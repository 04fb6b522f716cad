/*
 * Contract for looking up a teacher's photo record by employee number.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_foto_docente;

public interface ServicoFotoDocenteDAO extends IServicoDAO<Ly_foto_docente> {

    Ly_foto_docente obter(Long docente);
}
