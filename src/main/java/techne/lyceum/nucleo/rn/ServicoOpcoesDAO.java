package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes;

/**
 * Contract for Ly_opcoes rows. The listarOpcoes overloads add filters step by step: none, then ano
 * and per, then facul, curso and siga.
 */
public interface ServicoOpcoesDAO extends IServicoDAO<Ly_opcoes> {

    List<Ly_opcoes> listarOpcoes();

    List<Ly_opcoes> listarOpcoes(Short ano, Byte per);

    List<Ly_opcoes> listarOpcoes(Short ano, Byte per, String facul, String curso, boolean siga);
    
    Integer getUltimaChave();
    
    List<Ly_opcoes> listarOpcoesGeraisSemRestricao(Short ano, Byte semestre);
}
