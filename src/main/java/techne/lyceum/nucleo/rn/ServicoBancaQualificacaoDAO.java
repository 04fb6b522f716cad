/*
 * Contract for qualification-committee members (Ly_banca_qualificacao): generic DAO operations,
 * listing a student's committee, and looking up teacher levels.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_banca_qualificacao;

public interface ServicoBancaQualificacaoDAO extends IServicoDAO<Ly_banca_qualificacao> {

	List<Ly_banca_qualificacao> listar(String codAluno, Short qualificacao);
	List<DataMap> listarNivelDocente(String pValor);
}
