/*
 * Declares the DAO for links between arrasto options and student groups, plus a lookup of group
 * definitions returned as maps.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto_alu;

public interface ServicoOpcoesArrastoAluDAO extends IServicoDAO<Ly_opcoes_arrasto_alu> {

	public List<Ly_opcoes_arrasto_alu> listarConjuntoAlunos(final String opcao);
	public List<DataMap> buscaConjuntoAlunos(final String codConj, final String nomeConj);

}
