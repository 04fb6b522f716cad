package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_responsavel_curso;

/**
 * Interface para serviço de persistência de responsável por curso
 */
public interface ServicoResponsavelCursoDAO extends IServicoDAO<Ly_responsavel_curso> {
    /**
     * @param curso
     * @param queryAttributes
     * @return
     */
    List<Ly_responsavel_curso> listarResponsaveisPorCurso(String curso, QueryAttributes queryAttributes);
}
