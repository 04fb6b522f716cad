/*
 * Service contract for financial-option lock rows (Ly_opcoes_finan_trava), listed by option.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan_trava;

public interface ServicoOpcoesFinanTravaDAO extends IServicoDAO<Ly_opcoes_finan_trava> {
   List<Ly_opcoes_finan_trava> listarTravaContabilOpcoesFinan(String opcao);
}
