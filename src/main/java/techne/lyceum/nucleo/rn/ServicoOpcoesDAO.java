/*
 * Service contract for general option rows (Ly_opcoes): listing with optional year, period, unit
 * and course filters, the last key used, and a no-restriction listing.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes;

public interface ServicoOpcoesDAO extends IServicoDAO<Ly_opcoes> {

    List<Ly_opcoes> listarOpcoes();

    List<Ly_opcoes> listarOpcoes(Short anoCorrente, Byte periodo);

    List<Ly_opcoes> listarOpcoes(Short anoCorrente, Byte periodo, String unidade, String curso, boolean exibirSoRestricoesUndiadeCurso);
    
    Integer getUltimaChave();
    
    List<Ly_opcoes> listarOpcoesGeraisSemRestricao(Short anoCorrente, Byte periodo);
}
