/*
 * Service contract for financial option rows (Ly_opcoes_finan), listed by year, period, unit and
 * course.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan;

public interface ServicoOpcoesFinanDAO extends IServicoDAO<Ly_opcoes_finan> {
   List<Ly_opcoes_finan> listarOpcoesFinanceiras(Short ano, Byte periodo, String unidade, String curso);
}
