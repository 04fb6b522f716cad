/*
 * Declares the unit link service for Ly_opcoes_arrasto_unid on top of the generic IServicoDAO
 * operations, adding searches for linked units, for eligible faculties and for faculties filtered
 * by option.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto_unid;

public interface ServicoOpcoesArrastoUnidDAO extends IServicoDAO<Ly_opcoes_arrasto_unid> {

    List<Ly_opcoes_arrasto_unid> listarOpcoesArrastoUnidade(String faculdade, String opcao);

    List<DataMap> listarVwFaculdade(String faculdade, String nomeFaculdade);

    List<DataMap> listarFaculdadesDeAcordoArrastoUnid(String faculdade, String nomeFaculdade, String opcao);
}
