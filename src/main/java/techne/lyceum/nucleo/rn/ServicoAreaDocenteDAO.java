/*
 * Declares the Ly_area_docente DAO: the generic operations plus a listar filtered by six optional
 * codes.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_area_docente;

public interface ServicoAreaDocenteDAO extends  IServicoDAO< Ly_area_docente > {

    List<Ly_area_docente> listar(String area, String grupo, String docente, String curso, String turno, String curriculo);
    
}
