/*
 * Lists LY_LOG_PROCESSOS entries filtered by process, user and an inclusive date range; the
 * validation hook for writes does nothing.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLogProcessosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_log_processos;
import techne.lyceum.util.Validacoes;

@Service("servicoLogProcessosDAO")
public class ServicoLogProcessosDAOImpl extends ServicoLogProcessosDAOBase implements ServicoLogProcessosDAO {

	@Override
	protected void validarOperacao(Ly_log_processos entidadeVelha, Ly_log_processos entidadeNova,
			OperacaoDAO operacao) {
		// nada a fazer
	}

	@Override
	public List<Ly_log_processos> listar(String processo, Date dataInicial, Date dataFinal, String usuario) {
		// processo and usuario are always bound, as null when the argument is null or empty,
		// because the SQL refers to both parameters unconditionally. A null value makes its clause
		// true for every row. Dates add a clause only when given, and both bounds are inclusive,
		// so dataInicial equal to dataFinal keeps only rows whose DATA equals that exact value.
		StringBuilder query = new StringBuilder(
				"SELECT id_log_processos, processo, data, usuario, mensagem FROM LY_LOG_PROCESSOS WHERE ((:processo IS NOT NULL AND PROCESSO = :processo) OR :processo IS NULL) "
						+ "AND ((:usuario IS NOT NULL AND USUARIO = :usuario) OR :usuario IS NULL) ");
		Map<String, Object> params = new HashMap<>();
		if (!Validacoes.ehNullOuVazio(processo)) {
			params.put("processo", processo);

		} else {
			params.put("processo", null);
		}
		if (!Validacoes.ehNullOuVazio(usuario)) {
			params.put("usuario", usuario);
		} else {
			params.put("usuario", null);
		}
		if (!Validacoes.ehNullOuVazio(dataInicial)) {
			query.append("AND DATA >= :dataInicial ");
			params.put("dataInicial", dataInicial);
		}
		if (!Validacoes.ehNullOuVazio(dataFinal)) {
			query.append("AND DATA <= :dataFinal ");
			params.put("dataFinal", dataFinal);
		}

		return getRepositorio().buscarSQLDTO(query.toString(), params, Ly_log_processos.class);

	}

}
