/*
 * Declares Ly_alunos_spc access: listing records by charge code and checking whether one charge
 * has a record.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_alunos_spc;

public interface ServicoAlunosSpcDAO extends IServicoDAO<Ly_alunos_spc>{
	
	public List<Ly_alunos_spc> listarAlunosSPC(Long cobranca);

	public boolean verificarSeCobrancaEstaNoSPC(Long cobranca);
}
