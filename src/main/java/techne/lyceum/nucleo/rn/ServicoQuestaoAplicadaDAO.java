/*
 * Service contract for Ly_questao_aplicada, adding a listing filtered by a docente code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_questao_aplicada;

public interface ServicoQuestaoAplicadaDAO extends IServicoDAO<Ly_questao_aplicada> {
    List<Ly_questao_aplicada>  listar(Long docente);

}
