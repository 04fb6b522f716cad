package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan_unid;

/**
 * Either filter of listarUnidadesOpcoesFinan may be null or empty; the implementation then leaves
 * it out.
 */
public interface ServicoOpcoesFinanUnidDAO extends IServicoDAO<Ly_opcoes_finan_unid> {
    /**
     * Método para listar os campus e nome das unidades da tabela de OpcoesFinanUnid
     * @param opcao
     * @param faculdade
     * @return
     */
    List<Ly_opcoes_finan_unid> listarUnidadesOpcoesFinan(String opcao, String faculdade);
}
