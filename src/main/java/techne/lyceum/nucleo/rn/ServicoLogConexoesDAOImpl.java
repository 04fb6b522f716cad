/*
 * Records logout times in LY_LOG_CONEXOES; the validation hook for ordinary operations does
 * nothing.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLogConexoesDAOBase;
import techne.lyceum.nucleo.tabela.Ly_log_conexoes;
import techne.lyceum.util.Validacoes;

@Service("servicoLogConexoesDAO")
public class ServicoLogConexoesDAOImpl extends ServicoLogConexoesDAOBase implements ServicoLogConexoesDAO {

	@Override
	protected void validarOperacao(Ly_log_conexoes entidadeVelha, Ly_log_conexoes entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	public void gravarLogoutLogConexoes(Long idLogConexoes, String codAluno, Date dtLogout) {

		Validacoes.validarCampoObrigatorio(idLogConexoes, "ID Log Conexões");
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(dtLogout, "Data de Logout");

		// All three arguments are checked as required first. If the id finds a row, a copy of it
		// gets dtLogout and is saved through alterar against the old row. Otherwise a new row is
		// inserted for codAluno with both login and logout set to dtLogout, and it takes no id
		// from idLogConexoes.
		Ly_log_conexoes velho = (Ly_log_conexoes) getRepositorio().buscarPorId(idLogConexoes, Ly_log_conexoes.class);
		if (!Validacoes.ehNullOuVazio(velho)) {
			Ly_log_conexoes novo = new Ly_log_conexoes();
			novo.copyFrom(velho);
			novo.setDt_logout(dtLogout);
			this.alterar(velho, novo);
		} else {
			Ly_log_conexoes novo = new Ly_log_conexoes();
			novo.setAluno(codAluno);
			novo.setDt_login(dtLogout);
			novo.setDt_logout(dtLogout);
			this.incluir(novo);
		}

	}
}
