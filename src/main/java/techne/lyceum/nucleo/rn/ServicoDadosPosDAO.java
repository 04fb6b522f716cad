/*
 * Service contract for LY_DADOS_POS records, adding a per-student lookup.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_dados_pos;

public interface ServicoDadosPosDAO extends IServicoDAO<Ly_dados_pos>{
    Ly_dados_pos listar(String aluno);
}
