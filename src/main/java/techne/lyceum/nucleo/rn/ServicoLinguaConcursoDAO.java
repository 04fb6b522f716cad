/*
 * Service contract for LY_LINGUA_CONCURSO rows, adding a listing filtered by contest and language.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_lingua_concurso;

public interface ServicoLinguaConcursoDAO extends IServicoDAO<Ly_lingua_concurso> {

    List<Ly_lingua_concurso> listarLinguasConcurso(String concurso, String lingua);

}
