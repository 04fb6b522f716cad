/*
 * Data access for Ly_plano_pgto_periodo on top of ServicoPlanoPgtoPeriodoDAOBase. It adds a query
 * of one student's rows by year and period. Its validation hook is empty, so no extra rule applies
 * to writes.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoPlanoPgtoPeriodoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;
import techne.lyceum.util.Validacoes;

@Service("servicoPlanoPgtoPeriodoDAO")
public class ServicoPlanoPgtoPeriodoDAOImpl extends ServicoPlanoPgtoPeriodoDAOBase implements ServicoPlanoPgtoPeriodoDAO {

	@Override
	public List<Ly_plano_pgto_periodo> listarPlanosPorAlunoAnoPerido(String codAluno, Short ano, Byte periodo) {

		// All three filters are required and are checked before the SQL is built.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");

		// Selects every column of the rows matching student, year and period exactly. The
		// repository maps them into Ly_plano_pgto_periodo objects.
		String sqlBuscaPlanos = " SELECT * " + " FROM LY_PLANO_PGTO_PERIODO " + " WHERE ALUNO = :codAluno "
				+ "   AND ANO = :ano " + "   AND PERIODO = :periodo ";

		Map<String, Object> paramsBuscaPlanos = new HashMap<String, Object>();
		paramsBuscaPlanos.put("codAluno", codAluno);
		paramsBuscaPlanos.put("ano", ano);
		paramsBuscaPlanos.put("periodo", periodo);

		return getRepositorio().buscarSQLDTO(sqlBuscaPlanos, paramsBuscaPlanos, Ly_plano_pgto_periodo.class);
	}

	/**
	 * Left empty: no insert, update or delete of this entity is rejected here.
	 */
	@Override
	protected void validarOperacao(Ly_plano_pgto_periodo entidadeVelha, Ly_plano_pgto_periodo entidadeNova, OperacaoDAO operacao) {

	}

}
