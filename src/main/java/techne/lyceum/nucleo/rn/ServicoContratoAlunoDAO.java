package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno;

/**
 * DAO for Ly_contrato_aluno records, adding contract lookups by student, by code, or by year and
 * period.
 */
public interface ServicoContratoAlunoDAO extends IServicoDAO<Ly_contrato_aluno>{
	
	Ly_contrato_aluno buscarContratoAluno(Long codigoContratoAluno);
	List<DataMap> listarContratosAluno(String codAluno, Long codigo);
	List<DataMap> listarOfertasCursosContratos(String codAluno);
	void removerContratoAlunoEInserirContratoRemovido(Long codigoContratoAluno);
	List<Ly_contrato_aluno> listarContratosAluno(String codAluno, Short ano,
			Byte periodo);
	boolean exibeContratoLogin(String codAluno);

}
