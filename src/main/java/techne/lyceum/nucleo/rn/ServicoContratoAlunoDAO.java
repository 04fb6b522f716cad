/*
 * Declares data access for student contract records on top of IServicoDAO: lookups by id, by
 * student and offering, or by year and period; removal that records the removed contract; and a
 * login display check.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno;

public interface ServicoContratoAlunoDAO extends IServicoDAO<Ly_contrato_aluno>{
	
	Ly_contrato_aluno buscarContratoAluno(Long idContrato);
	List<DataMap> listarContratosAluno(String codAluno, Long ofertaCurso);
	List<DataMap> listarOfertasCursosContratos(String codAluno);
	void removerContratoAlunoEInserirContratoRemovido(Long idContrato);
	List<Ly_contrato_aluno> listarContratosAluno(String aluno, Short ano,
			Byte periodo);
	boolean exibeContratoLogin(String aluno);

}
