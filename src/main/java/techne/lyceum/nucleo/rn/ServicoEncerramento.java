/*
 * Contract for a student's course closures (encerramento). It lists a student's closures, closure
 * causes and exit reasons, changes or removes a closure record, carries out a closure or a
 * reopening from DataMap input, and checks whether the student's academic period is closed.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_h_cursos_concl;

public interface ServicoEncerramento {
	public List<DataMap> listarEncerramentosDoAluno(String codAluno);

	public List<DataMap> listarCausasDeEncerramento();

	public void alterarEncerramentoDoAluno(Ly_h_cursos_concl encerramentoAntigo, Ly_h_cursos_concl encerramentoNovo, Boolean alteraDataNasMatriculas);

	public void removeEncerramentoDoAluno(Ly_h_cursos_concl encerramento);

	public List<DataMap> listarMotivosDeSaida();

	public void efetivaEncerramento(DataMap dadosEncerramento);

	public void efetivaEncerramentoDataAtual(DataMap dadosEncerramento);

	public Boolean verificaFechamentoPeriodoLetivo(String aluno);

	public void efetivaReabertura(DataMap dadosReabertura);
}
