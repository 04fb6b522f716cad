/*
 * Declares the service contract for internship documents: a listing by the full internship key,
 * and an insertion that returns the entity carrying its generated key.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_estagio_docs;

public interface ServicoEstagioDocsDAO extends IServicoDAO<Ly_estagio_docs> {
	
	List<Ly_estagio_docs> listar(final String aluno, final String disciplina, final String turma, final Short ano, final Byte periodo ,final String estagio );

	Ly_estagio_docs inserirNaMao(final Ly_estagio_docs entidadeNova) ;
	
}
