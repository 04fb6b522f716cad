/*
 * Service contract for Ly_provao_mec_curso records, adding a lookup by prova, area and curso.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_provao_mec_curso;

public interface ServicoProvaoMecCursoDAO extends IServicoDAO<Ly_provao_mec_curso> {
    Ly_provao_mec_curso obter(String prova, String area, String curso);

}
