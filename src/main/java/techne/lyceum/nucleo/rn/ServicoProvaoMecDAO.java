/*
 * Service contract for Ly_provao_mec: a lookup by prova and area, plus DataMap listings of
 * provões, the courses linked to them and the matricula types.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_provao_mec;

public interface ServicoProvaoMecDAO extends IServicoDAO<Ly_provao_mec> {
    Ly_provao_mec obter(String prova, String area);
    List<DataMap> listarProvoesMec(String prova, String descricao);
    List<DataMap> listarCursosProvoesMec(String curso, String nome, String prova, String area);
    List<DataMap> listarTiposMatriculaProvao();
}
