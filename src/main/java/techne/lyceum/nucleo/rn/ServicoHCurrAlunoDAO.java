package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_h_curr_aluno;

/**
 * Define as operacoes do servico para o cadastro de HCurr do Aluno.
 */
public interface ServicoHCurrAlunoDAO extends IServicoDAO<Ly_h_curr_aluno> {
	List<DataMap> listarTransferenciasInternas(String codAluno);
	String configuraControleSerieNaTela(String tela, String controle);
}
