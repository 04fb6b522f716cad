package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_h_cursos_concl;

/**
 * Lists and changes a student's Ly_h_cursos_concl records. Listing is keyed by matricula.
 */
public interface ServicoEncerramento {
	public List<DataMap> listarEncerramentosDoAluno(String matricula);

	public List<DataMap> listarCausasDeEncerramento();

	public void alterarEncerramentoDoAluno(Ly_h_cursos_concl encerramentoAntigo, Ly_h_cursos_concl encerramentoNovo, Boolean validaFechamento);

	public void removeEncerramentoDoAluno(Ly_h_cursos_concl encerramento);

	public List<DataMap> listarMotivosDeSaida();

	public void efetivaEncerramento(DataMap encerramento);

	public void efetivaEncerramentoDataAtual(DataMap encerramento);

	public Boolean verificaFechamentoPeriodoLetivo(String encerramento);

	public void efetivaReabertura(DataMap reabertura);
}
