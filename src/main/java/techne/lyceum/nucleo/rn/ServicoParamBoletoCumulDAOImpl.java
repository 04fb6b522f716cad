/*
 * Lists LY_PARAM_BOLETO_CUMUL rows, optionally filtered by year and period, newest key first, and
 * leaves every insert, alteration and removal unvalidated.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoParamBoletoCumulDAOBase;
import techne.lyceum.nucleo.tabela.Ly_param_boleto_cumul;
import techne.lyceum.util.Validacoes;

/** Implementação da interface para o serviço de Ly_param_boleto_cumul. */
@Service("servicoParamBoletoCumulDAO")
public class ServicoParamBoletoCumulDAOImpl extends ServicoParamBoletoCumulDAOBase
		implements ServicoParamBoletoCumulDAO {

	/** {@inheritDoc} */
	@Override
	public List<Ly_param_boleto_cumul> listar(Short ano, Byte semestre) {
		// The "1=1" condition lets each optional filter below start with "and" whether or not an
		// earlier filter was added.
		String sql = "select * from LY_PARAM_BOLETO_CUMUL where 1=1 ";
		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += "and ANO = :ano ";
			param.put("ano", ano);
		}
		// The semestre argument is bound to the PERIODO column; with both ano and semestre empty,
		// every row is returned.
		if (!Validacoes.ehNullOuVazio(semestre)) {
			sql += "and PERIODO = :periodo ";
			param.put("periodo", semestre);
		}
		sql += "ORDER BY CHAVE DESC";
		return getRepositorio().buscarSQLDTO(sql, param, Ly_param_boleto_cumul.class);
	}

	/** {@inheritDoc} */
	@Override
	protected void validarOperacao(Ly_param_boleto_cumul entidadeVelha, Ly_param_boleto_cumul entidadeNova,
			OperacaoDAO operacao) {

	}


}
