/*
 * Declares the DAO for faculty-level agreement options, adding a filtered listing to the generic
 * IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo_unid;

public interface ServicoOpcoesAcordoUnidDAO extends IServicoDAO<Ly_opcoes_acordo_unid>
{

	public List<Ly_opcoes_acordo_unid> listar( String opcao, String faculdade, String nomeFaculdade );

}
