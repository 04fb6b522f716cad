/*
 * Declares data access for Ly_ocorrencias_pos: listing one student's records, and listing stages
 * from LY_ETAPAS_POS, optionally filtered to a single stage.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_ocorrencias_pos;

public interface ServicoOcorrenciasPosDAO extends IServicoDAO<Ly_ocorrencias_pos>{
    
    public List<Ly_ocorrencias_pos> listar ( String pAluno );

    List<DataMap> listarEtapas(String pValor);
    
}
