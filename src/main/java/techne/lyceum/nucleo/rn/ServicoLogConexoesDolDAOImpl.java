/*
 * Records docente logout times in LY_LOG_CONEXOES_DOL and lists its rows, optionally filtered by
 * NUM_FUNC. The validation hook does nothing, so incluir and alterar apply no extra checks here.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLogConexoesDolDAOBase;
import techne.lyceum.nucleo.tabela.Ly_log_conexoes_dol;
import techne.lyceum.util.Validacoes;

@Service("servicoLogConexoesDolDAO")
public class ServicoLogConexoesDolDAOImpl extends ServicoLogConexoesDolDAOBase implements ServicoLogConexoesDolDAO {

	@Override
	protected void validarOperacao(Ly_log_conexoes_dol entidadeVelha, Ly_log_conexoes_dol entidadeNova,
			OperacaoDAO operacao) {
		// nada a fazer
	}

	@Override
	public void gravarLogoutLogConexoesDol(Long idLogConexoesDol, String numFunc, Date dtLogout) {

		Validacoes.validarCampoObrigatorio(idLogConexoesDol, "ID Log Conexões");
		Validacoes.validarCampoObrigatorio(numFunc, "Código do Docente");
		Validacoes.validarCampoObrigatorio(dtLogout, "Data de Logout");

		Ly_log_conexoes_dol velho = (Ly_log_conexoes_dol) getRepositorio().buscarPorId(idLogConexoesDol,
				Ly_log_conexoes_dol.class);
		// If the id matches a row, a copy of it receives dtLogout and alterar saves it against the
		// original. Otherwise a new row for numFunc is inserted with login and logout both equal
		// to dtLogout.
		if (!Validacoes.ehNullOuVazio(velho)) {
			Ly_log_conexoes_dol novo = new Ly_log_conexoes_dol();
			novo.copyFrom(velho);
			novo.setDt_logout(dtLogout);
			this.alterar(velho, novo);
		} else {

			Ly_log_conexoes_dol novo = new Ly_log_conexoes_dol();
			novo.setNum_func(numFunc);
			novo.setDt_login(dtLogout);
			novo.setDt_logout(dtLogout);
			this.incluir(novo);
		}

	}

	@Override
	public List<Ly_log_conexoes_dol> listar(Long docente) {
		// WHERE 1=1 lets the optional filter be appended with "and", and a null docente returns
		// every row. The Long is bound as its decimal string, so 42 is compared as "42" against
		// num_func.
		String sql = "SELECT * FROM LY_LOG_CONEXOES_DOL WHERE 1=1 ";
		
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(docente)) {
			sql += "and num_func = :docente ";
			param.put("docente", docente.toString());
		}
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_log_conexoes_dol.class);
	}
}
