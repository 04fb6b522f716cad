/*
 * DAO service for diary deliveries (entrega de diário) of a turma. On insert and update,
 * validarOperacao requires at least one of the four planned or actual delivery dates and rejects
 * any date before the turma start date read from LY_TURMA. Two listing methods build
 * optional-filter SQL, one for deliveries with period, discipline, course and docente names, and
 * one for the distinct turmas of a term.
 */
package techne.lyceum.nucleo.rn;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoEntregaDiarioDAOBase;
import techne.lyceum.nucleo.tabela.Ly_entrega_diario;
import techne.lyceum.util.Validacoes;

@Service("servicoEntregaDiarioDAO")
public class ServicoEntregaDiarioDAOImpl extends ServicoEntregaDiarioDAOBase implements ServicoEntregaDiarioDAO {

	@Override
	protected void validarOperacao(Ly_entrega_diario entidadeVelha, Ly_entrega_diario entidadeNova, OperacaoDAO operacao) {
		// Deletions skip every check below.
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {

			String sql = " SELECT DISTINCT DT_INICIO From LY_TURMA WHERE TURMA = :turma AND DISCIPLINA = :disciplina AND ANO = :ano AND SEMESTRE = :periodo ";

			DataMap params = new DataMap();
			params.put("turma", entidadeNova.getTurma());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("ano", entidadeNova.getAno());
			params.put("periodo", entidadeNova.getPeriodo());

			// The turma is matched on turma, disciplina, ano and period. DISTINCT collapses rows that
			// share one start date, since a single result is expected.
			DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql, params);

			// DT_INICIO arrives as text and is parsed with yyyy-MM-dd. Parsing reads from the
			// start of the string, so any trailing time part is ignored.
			String dataI = retorno.getString("DT_INICIO");

			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date dataInicio = new Date();

			try {
				dataInicio = formatter.parse(dataI);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// The checks run in a fixed order and the first date earlier than the start throws. A
			// date equal to the start passes, because only compareTo > 0 fails. Empty dates are
			// skipped, so a row with only dt_entrega_nota filled is checked on that date alone.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_prev_entrega_falta()) && dataInicio.compareTo(entidadeNova.getDt_prev_entrega_falta()) > 0) {
				throw new LyceumException("As datas Previstas ou de Entrega de Notas/Faltas devem ser maiores que a data de início da turma.");
			} else if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_prev_entrega_nota()) && dataInicio.compareTo(entidadeNova.getDt_prev_entrega_nota()) > 0) {
				throw new LyceumException("As datas Previstas ou de Entrega de Notas/Faltas devem ser maiores que a data de início da turma.");
			} else if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_entrega_falta()) && dataInicio.compareTo(entidadeNova.getDt_entrega_falta()) > 0) {
				throw new LyceumException("As datas Previstas ou de Entrega de Notas/Faltas devem ser maiores que a data de início da turma.");
			} else if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_entrega_nota()) && dataInicio.compareTo(entidadeNova.getDt_entrega_nota()) > 0) {
				throw new LyceumException("As datas Previstas ou de Entrega de Notas/Faltas devem ser maiores que a data de início da turma.");
			} else if (Validacoes.ehNullOuVazio(entidadeNova.getDt_prev_entrega_falta()) && Validacoes.ehNullOuVazio(entidadeNova.getDt_prev_entrega_nota())
					&& Validacoes.ehNullOuVazio(entidadeNova.getDt_entrega_nota()) && Validacoes.ehNullOuVazio(entidadeNova.getDt_entrega_falta())) {
				// This branch is reached only when no earlier branch threw. If all four dates are
				// empty the entity is rejected, so at least one date is mandatory.
				throw new LyceumException("Informar uma das datas previstas ou de entregas de notas/faltas.");
			}
		}
	}

	@Override
	public List<Ly_entrega_diario> listarEntregas(String ano, String semetre, String disciplina, String turma, String curso) {

		// LY_TURMA is joined on disciplina, ano, period and turma. DISTINCT folds repeated rows.
		// The curso filter applies to T.CURSO from this join.
		String sql = " SELECT DISTINCT ED.*," + "P.DESCRICAO AS DESCRICAO_PERIODO," + " D.NOME_COMPL AS DESCRICAO_DISCIPLINA," + " T.CURSO AS CURSO, "
				+ " ED.NUM_FUNC as NUM_FUNC," + " DC.NOME_COMPL AS NOME_FUNC" + " FROM LY_ENTREGA_DIARIO ED " + " INNER JOIN LY_DISCIPLINA D ON D.DISCIPLINA = ED.DISCIPLINA"
				+ " INNER JOIN VW_PERIODO_LETIVO P ON P.ANO = ED.ANO " + " AND P.PERIODO = ED.PERIODO" + " INNER JOIN LY_TURMA T ON T.DISCIPLINA = ED.DISCIPLINA"
				+ " AND T.ANO = ED.ANO " + " AND T.SEMESTRE = ED.PERIODO" + " AND T.TURMA = ED.TURMA" + " INNER JOIN LY_DOCENTE DC ON DC.NUM_FUNC = ED.NUM_FUNC" + " WHERE 1=1 ";

		// Each filter is appended only when its argument is non-empty, and the placeholder semetre
		// must match its put key. The inner join with LY_DOCENTE means deliveries whose NUM_FUNC
		// has no docente row are not listed.
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += "AND ED.ANO = :ano ";
			params.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(semetre)) {
			sql += "AND ED.PERIODO = :semetre ";
			params.put("semetre", semetre);
		}
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += "AND ED.DISCIPLINA = :disciplina ";
			params.put("disciplina", disciplina);
		}
		if (!Validacoes.ehNullOuVazio(turma)) {
			sql += "AND ED.TURMA = :turma ";
			params.put("turma", turma);
		}
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += "AND T.CURSO = :curso ";
			params.put("curso", curso);
		}

		return getRepositorio().buscarSQLDTO(sql, params, Ly_entrega_diario.class);
	}

	@Override
	public List<DataMap> listarTurma(String ano, String periodo, String curso, String disciplina) {

		// Lists distinct turma codes in ascending order, and with no filters every turma in
		// LY_TURMA is returned. periodo is matched against the SEMESTRE column, as in the
		// validation query.
		String sql = " SELECT DISTINCT TURMA FROM LY_TURMA WHERE 1=1 ";

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND ANO = :ano ";
			params.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql += " AND SEMESTRE = :periodo ";
			params.put("periodo", periodo);
		}
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND CURSO = :curso ";
			params.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += " AND DISCIPLINA = :disciplina ";
			params.put("disciplina", disciplina);
		}

		sql += " ORDER BY TURMA ";

		return getRepositorio().buscarSqlMap(sql, params);
	}

}
