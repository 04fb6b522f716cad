/*
 * Stores and queries per-period service prices, meaning a unit cost per service, year and period,
 * and reads the per-group prices through the injected group DAO. Inserts and alterations pass
 * through validarOperacao, which requires the key fields and a cost, and checks that the service
 * is linked to a launch code flagged PGTOCURSOAULAS = 'S'. The listing queries build SQL by
 * appending one optional filter per non-empty argument after a "WHERE 1=1" base, with matching
 * named parameters in a DataMap. reajusteServico computes an adjusted cost and then either updates
 * rows already in the target year and period or copies the source period's rows there, in the
 * plain or the group table depending on whether a group is given.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoValorServPeriodoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grupo_serv_periodo;
import techne.lyceum.nucleo.tabela.Ly_valor_serv_periodo;
import techne.lyceum.util.Validacoes;

@Service("ServicoValorServPeriodoDAO")
public class ServicoValorServPeriodoDAOImpl extends ServicoValorServPeriodoDAOBase implements ServicoValorServPeriodoDAO {

	/**
	 * Handles the group-level price rows (Ly_grupo_serv_periodo); reajusteServico uses it whenever
	 * a group code is supplied.
	 */
	@Autowired
	private ServicoGrupoServPeriodoDAO servicoGrupoServPeriodoDAO;

	@Override
	protected void validarOperacao(Ly_valor_serv_periodo entidadeVelha, Ly_valor_serv_periodo entidadeNova, OperacaoDAO operacao) {
		// Only insertions and alterations are checked; deletion passes through with no validation
		// here.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			// The required-field checks run before the database lookup, so a missing service fails
			// on "Serviço" before validaServico is ever queried.
			Validacoes.validarCampoObrigatorio(entidadeNova.getServico(), "Serviço");
			Validacoes.validarCampoObrigatorio(entidadeNova.getPeriodo(), "Período");
			Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano");
			Validacoes.validarCampoObrigatorio(entidadeNova.getCusto_unitario(), "Custo Unitário");
			// A service whose launch code lacks PGTOCURSOAULAS = 'S', or that has no launch code
			// at all, is rejected with a LyceumException.
			if (!validaServico(entidadeNova.getServico())) {
				throw new LyceumException(MensagemLyceum.get("ServicoValorServPeriodoDAO.validarOperacao.apenas.servicos.relacionados.a.pagamento."));
			}
		}
	}

	@Override
	public List<Ly_valor_serv_periodo> listar(String servico, Short ano, String periodo) {
		// The inner joins drop any price row whose year/period has no LY_PERIODO_LETIVO entry or
		// whose service has no LY_TABELA_SERVICOS entry. "WHERE 1=1" lets every optional filter
		// below start with AND.
		StringBuilder sql = new StringBuilder(
				"SELECT vp.*, pe.ID_REDUZIDA, ts.* FROM LY_VALOR_SERV_PERIODO vp join LY_PERIODO_LETIVO pe on vp.ano=pe.ano and vp.PERIODO = pe.PERIODO join LY_TABELA_SERVICOS ts on vp.SERVICO=ts.SERVICO WHERE 1=1 ");

		DataMap param = new DataMap();
		// Each null or empty argument simply leaves its filter out, so listar(null, null, null)
		// returns every joined row.
		if (!Validacoes.ehNullOuVazio(servico)) {
			sql.append(" AND vp.SERVICO = :servico ");
			param.put("servico", servico);
		}
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql.append(" AND vp.ANO = :ano ");
			param.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql.append(" AND vp.PERIODO = :periodo ");
			param.put("periodo", periodo);
		}

		return getRepositorio().buscarSQLDTO(sql.toString(), param, Ly_valor_serv_periodo.class);

	}

	@Override
	public List<DataMap> buscaServicoPagamentoCurso(String descrServico, String codServico) {
		// Lists services whose launch code marks them as course/class payments and is active,
		// optionally narrowed by description and code.
		String sql = " SELECT LY_TABELA_SERVICOS.SERVICO,LY_TABELA_SERVICOS.DESCRICAO from LY_TABELA_SERVICOS "
				+ "JOIN LY_COD_LANC on LY_TABELA_SERVICOS.CODIGO_LANC=LY_COD_LANC.CODIGO_LANC " + "WHERE 1=1";

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(descrServico)) {
			sql += " AND LY_TABELA_SERVICOS.DESCRICAO like :descrServico ";
			// Wrapped in % on both sides, so "Mens" matches any description containing "Mens".
			params.put("descrServico", "%" + descrServico + "%");
		}

		if (!Validacoes.ehNullOuVazio(codServico)) {
			sql += " AND LY_TABELA_SERVICOS.SERVICO = :codServico ";
			params.put("codServico", codServico);
		}

		char sim = 'S';
		// The single parameter :a, bound to 'S', is used for both flags, so both PGTOCURSOAULAS
		// and ATIVO must be 'S'.
		sql += " AND LY_COD_LANC.PGTOCURSOAULAS = :a AND LY_COD_LANC.ATIVO = :a";
		params.put("a", sim);

		return getRepositorio().buscarSqlMap(sql, params);
	}

	@Transactional
	private Boolean validaServico(String servico) {
		String sql = "select 1 from LY_TABELA_SERVICOS s inner join LY_COD_LANC c on s.CODIGO_LANC = c.CODIGO_LANC  WHERE PGTOCURSOAULAS = 'S'  AND SERVICO = :servico ";
		DataMap param = new DataMap();
		param.put("servico", servico);
		return getRepositorio().existeRegistroSql(sql, param);
	}

	@Override
	public List<Ly_valor_serv_periodo> listarValorServicoPeriodo(Short ano, Byte periodo, String unidade, String curso, String servico, String grupo, QueryAttributes queryAttributes) {
		DataMap params = new DataMap();

		// The derived table T combines period prices, with GRUPO as NULL, and group prices, with
		// their GRUPO. UNION removes rows that are identical across both halves. All filters below
		// apply to T's columns, so they cover both sources alike.
		String sql = "  select * from (SELECT DISTINCT VSP.SERVICO, TS.DESCRICAO as DESCRICAO,  VSP.ANO as ANO, VSP.PERIODO as PERIODO,   VSP.CUSTO_UNITARIO as CUSTO , NULL AS GRUPO    from  LY_VALOR_SERV_PERIODO VSP "
				+ "                                                                                                                   INNER JOIN LY_TABELA_SERVICOS TS ON TS.SERVICO = VSP.SERVICO "
				+ "                                                                                      INNER JOIN LY_PERIODO_LETIVO PE ON VSP.ANO = PE.ANO AND VSP.PERIODO = PE.PERIODO  "
				+ "                                                                  UNION                                                                                                                                             " + "SELECT DISTINCT VSP.SERVICO, TS.DESCRICAO as DESCRICAO,  VSP.ANO as ANO, VSP.PERIODO as PERIODO,   VSP.CUSTO_UNITARIO as CUSTO , VSP.GRUPO AS GRUPO    " + "  " + "from  LY_GRUPO_SERV_PERIODO VSP "
				+ "                                                                                                                   INNER JOIN LY_TABELA_SERVICOS TS ON TS.SERVICO = VSP.SERVICO "
				+ "                                                                                      INNER JOIN LY_PERIODO_LETIVO PE ON VSP.ANO = PE.ANO AND VSP.PERIODO = PE.PERIODO  " + ") T  where 1 = 1                                               ";
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND T.ANO = :ano ";
			params.put("ano", ano);
		}

		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql += " AND T.PERIODO = :periodo ";
			params.put("periodo", periodo);
		}

		if (!Validacoes.ehNullOuVazio(servico)) {
			sql += " AND T.SERVICO = :servico ";
			params.put("servico", servico);
		}

		if (!Validacoes.ehNullOuVazio(grupo)) {
			sql += " AND t.GRUPO = :grupo ";
			params.put("grupo", grupo);
		}

		// A service is kept when a series (through SERVICO or SERVICO_CRED), a curriculum, or a
		// discipline in a grade of any course of this FACULDADE refers to it.
		if (!Validacoes.ehNullOuVazio(unidade)) {
			sql += "and  (exists (select 1 from ly_serie s " + "                                                                                    inner join ly_curso c on s.CURSO = c.CURSO                                                                           "
					+ " where c.FACULDADE = :unidade and (s.SERVICO = T.SERVICO or s.SERVICO_CRED = T.SERVICO) ) " + "                                    OR exists (select 1 from LY_CURRICULO cur" + "                                                                           inner join ly_curso c on c.CURSO = cur.CURSO"
					+ "                                                                         where c.FACULDADE = :unidade and cur.SERVICO = T.SERVICO)" + "                                                                   OR exists (select 1 from LY_DISCIPLINA di "
					+ "                                                                           inner join LY_GRADE gra on gra.DISCIPLINA = di.DISCIPLINA" + "                                                            inner join ly_curso c on c.CURSO = gra.CURSO"
					+ "                                                                         where c.FACULDADE = :unidade and di.SERVICO = T.SERVICO ))";
			params.put("unidade", unidade);
		}

		// Same three-way existence test keyed on the course instead of the unit. With both unidade
		// and curso given, both blocks are appended and a service must satisfy each.
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += "and  (exists (select 1 from ly_serie s " + "                                                                                    inner join ly_curso c on s.CURSO = c.CURSO                                                                           "
					+ " where c.CURSO = :curso and (s.SERVICO = T.SERVICO or s.SERVICO_CRED = T.SERVICO) ) " + "                                    OR exists (select 1 from LY_CURRICULO cur" + "                                                                           inner join ly_curso c on c.CURSO = cur.CURSO"
					+ "                                                                         where c.CURSO = :curso and cur.SERVICO = T.SERVICO)" + "                                                                   OR exists (select 1 from LY_DISCIPLINA di "
					+ "                                                                           inner join LY_GRADE gra on gra.DISCIPLINA = di.DISCIPLINA" + "                                                            inner join ly_curso c on c.CURSO = gra.CURSO"
					+ "                                                                         where c.CURSO = :curso and di.SERVICO = T.SERVICO ))";
			params.put("curso", curso);
		}

		sql += " ORDER BY T.SERVICO ";

		// Group rows from the union are also mapped into Ly_valor_serv_periodo. queryAttributes is
		// passed through to the repository unchanged.
		return getRepositorio().buscarSQLDTO(sql, params, Ly_valor_serv_periodo.class, queryAttributes);
	}

	@Override
	public List<DataMap> buscaValorServicoPeriodo(String codValorServ, String nomeValorServ, Short ano, Byte periodo) {
		// Same union of period and group prices as listarValorServicoPeriodo, returned as maps
		// with no ORDER BY. Here the description filter is a contains-match rather than a unit or
		// course filter.
		String sql = "  select * from (SELECT DISTINCT VSP.SERVICO, TS.DESCRICAO,  VSP.ANO, VSP.PERIODO,   VSP.CUSTO_UNITARIO as CUSTO , NULL AS GRUPO    from  LY_VALOR_SERV_PERIODO VSP "
				+ "                                                                                                                   INNER JOIN LY_TABELA_SERVICOS TS ON TS.SERVICO = VSP.SERVICO "
				+ "                                                                                      INNER JOIN LY_PERIODO_LETIVO PE ON VSP.ANO = PE.ANO AND VSP.PERIODO = PE.PERIODO  "
				+ "                                                                  UNION                                                                                                                                             " + "SELECT DISTINCT VSP.SERVICO, TS.DESCRICAO,  VSP.ANO, VSP.PERIODO,   VSP.CUSTO_UNITARIO as CUSTO , VSP.GRUPO    " + "  " + "from  LY_GRUPO_SERV_PERIODO VSP "
				+ "                                                                                                                   INNER JOIN LY_TABELA_SERVICOS TS ON TS.SERVICO = VSP.SERVICO "
				+ "                                                                                      INNER JOIN LY_PERIODO_LETIVO PE ON VSP.ANO = PE.ANO AND VSP.PERIODO = PE.PERIODO  " + ") T  where 1 = 1                                               ";

		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND T.ANO = :ano ";
			params.put("ano", ano);
		}

		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql += " AND T.PERIODO = :periodo ";
			params.put("periodo", periodo);
		}

		if (!Validacoes.ehNullOuVazio(codValorServ)) {
			sql += " AND T.SERVICO = :codValorServ ";
			params.put("codValorServ", codValorServ);
		}

		if (!Validacoes.ehNullOuVazio(nomeValorServ)) {
			sql += " AND T.DESCRICAO like :nomeValorServ ";
			params.put("nomeValorServ", "%" + nomeValorServ + "%");
		}

		return getRepositorio().buscarSqlMap(sql, params);
	}

	/**
	 * Returns every LY_VALOR_SERV_PERIODO row for exactly this year, period and service. An empty
	 * list means none exist. Any year and period can be passed, not only the copy target.
	 */
	public List<Ly_valor_serv_periodo> existeValorServPeriodo(Short anoCopia, Byte periodoCopia, String servico) {
		String sql = " SELECT * FROM LY_VALOR_SERV_PERIODO WHERE ANO = :ano AND PERIODO = :periodo AND SERVICO = :servico ";

		DataMap params = new DataMap();
		params.put("ano", anoCopia);
		params.put("periodo", periodoCopia);
		params.put("servico", servico);

		return getRepositorio().buscarSQLDTO(sql, params, Ly_valor_serv_periodo.class);
	}

	/**
	 * servicos and grupos are parallel arrays. Unless grupos is null or empty, grupos[i] is read
	 * for every index of servicos, so grupos must be at least that long. Each index gets its own numbered parameters (ano0,
	 * servico0, ...), giving one OR clause per service.
	 */
	@Override
	public List<DataMap> listarValoresReajustados(String[] servicos, String[] grupos, Short ano, Byte periodo) {
		String sql = " SELECT SERVICO,NULL AS GRUPO, ANO, PERIODO,CUSTO_UNITARIO FROM LY_VALOR_SERV_PERIODO WHERE 1=1 ";

		DataMap params = new DataMap();

		// For servicos {"A","B"} this appends " AND ( ANO = :ano0 AND PERIODO = :periodo0 AND
		// SERVICO = :servico0 ) OR ( ANO = :ano1 ... )". Since 1=1 is true, the AND/OR precedence
		// still gives c0 OR c1. With an empty servicos array nothing is appended, and the first
		// SELECT returns the whole table.
		for (int i = 0; i < servicos.length; i++) {
			String servico = servicos[i];

			if (i == 0) {
				sql += " AND (";
			} else {
				sql += " OR (";
			}
			sql += " ANO = :ano" + i + " AND PERIODO = :periodo" + i + " AND SERVICO = :servico" + i + " )  ";
			params.put("ano" + i, ano);
			params.put("periodo" + i, periodo);
			params.put("servico" + i, servico);
		}

		// The group half reuses the keys ano{i}, periodo{i} and servico{i}, putting the same
		// values again, and adds grupo{i}. UNION ALL keeps duplicates, and a NULL GRUPO marks the
		// rows that came from the period table.
		if (grupos != null && grupos.length > 0) {
			sql += " UNION ALL";
			sql += " SELECT SERVICO,GRUPO, ANO, PERIODO,CUSTO_UNITARIO FROM LY_GRUPO_SERV_PERIODO WHERE 1=1 ";

			for (int i = 0; i < servicos.length; i++) {
				String servico = servicos[i];
				String grupo = grupos[i];

				if (i == 0) {
					sql += " AND (";
				} else {
					sql += " OR (";
				}
				sql += " ANO = :ano" + i + " AND PERIODO = :periodo" + i + " AND SERVICO = :servico" + i + " AND GRUPO =:grupo" + i + " )  ";
				params.put("ano" + i, ano);
				params.put("periodo" + i, periodo);
				params.put("servico" + i, servico);
				params.put("grupo" + i, grupo);
			}
		}

		List<DataMap> lista = getRepositorio().buscarSqlMap(sql, params);

		return lista;

	}

	@Override
	@Transactional
	public void reajusteServico(BigDecimal custo, String servico, String grupo, Short ano, Byte periodo, Integer casasdecimais, BigDecimal reajustevalor, BigDecimal reajusteperc, String tipoReajuste, Short anoCopia, Byte periodoCopia) {
		// When tipoReajuste is null or empty, no adjustment is computed and valorNovo stays at
		// zero for the steps below.
		BigDecimal valorNovo = new BigDecimal(0);

		if (!Validacoes.ehNullOuVazio(tipoReajuste)) {
			// Matches "Percentual" in any letter case. Any other non-empty type is treated as a
			// fixed amount added to custo.
			if (tipoReajuste.equalsIgnoreCase("Percentual")) {

				BigDecimal porcentagem = new BigDecimal(100);
				// Example: custo 10.00 and reajusteperc 3.33 give 10.00/100 = 0.10, then 0.10 ×
				// 3.33 = 0.3330, so valorNovo = 10.3330. Dividing by 100 always terminates, so the
				// exact divide cannot throw here.
				BigDecimal reajusteCalculado = (custo.divide(porcentagem).multiply(reajusteperc));

				valorNovo = (custo.add((reajusteCalculado)));

				if (!Validacoes.ehNullOuVazio(casasdecimais)) {
					// ROUND_FLOOR rounds toward negative infinity, so 10.3330 with casasdecimais 2
					// becomes 10.33, and -1.005 would become -1.01.
					valorNovo = (valorNovo.setScale(casasdecimais, BigDecimal.ROUND_FLOOR));
				}
			} else {
				// The fixed-amount path uses reajustevalor only; reajusteperc is ignored.
				valorNovo = (custo.add(reajustevalor));

				if (!Validacoes.ehNullOuVazio(casasdecimais)) {
					valorNovo = (valorNovo.setScale(casasdecimais, BigDecimal.ROUND_FLOOR));
				}

			}
		}

		if (!Validacoes.ehNullOuVazio(valorNovo)) {
			String tamanhoValorNovo = new String();
			// Counts the characters of the integer part, including a minus sign. 123456789.50
			// gives "123456789", 9 characters, so it throws; -12345678 also gives 9 characters.
			tamanhoValorNovo = (tamanhoValorNovo + valorNovo.intValue());
			if (tamanhoValorNovo.length() > 8) {
				throw new LyceumException(MensagemLyceum.get("ServicoValorServPeriodoDAO.reajusteServico.valor.maior.que.oito"));
			}
		}

		// With no group, the plain price table is used. Rows already in the target year/period
		// (anoCopia, periodoCopia) are updated with the new cost; otherwise the source year/period
		// rows are inserted under the target.
		if (Validacoes.ehNullOuVazio(grupo)) {
			List<Ly_valor_serv_periodo> existeValorServPeriodo = existeValorServPeriodo(anoCopia, periodoCopia, servico);
			if (!Validacoes.ehNullOuVazio(existeValorServPeriodo)) {
				List<Ly_valor_serv_periodo> novoValorServPeriodo = existeValorServPeriodo(anoCopia, periodoCopia, servico);
				for (Ly_valor_serv_periodo ly_valor_serv_periodo : novoValorServPeriodo) {
					ly_valor_serv_periodo.setAno(anoCopia);
					ly_valor_serv_periodo.setPeriodo(periodoCopia);
					ly_valor_serv_periodo.setCusto_unitario(valorNovo);
					ly_valor_serv_periodo.setServico(servico);

					Ly_valor_serv_periodo velho = ly_valor_serv_periodo;
					alterar(velho, ly_valor_serv_periodo);
				}
				return;
			} else {
				// No target row exists, so the rows read from (ano, periodo) are moved to the
				// target year/period and inserted as new rows. If the source also has none,
				// nothing is written.
				List<Ly_valor_serv_periodo> novoValorServPeriodo = existeValorServPeriodo(ano, periodo, servico);
				for (Ly_valor_serv_periodo ly_valor_serv_periodo : novoValorServPeriodo) {
					ly_valor_serv_periodo.setAno(anoCopia);
					ly_valor_serv_periodo.setPeriodo(periodoCopia);
					ly_valor_serv_periodo.setCusto_unitario(valorNovo);
					ly_valor_serv_periodo.setServico(servico);
					incluir(ly_valor_serv_periodo);
				}
				return;
			}

		} else {
			// Group branch: the same update-or-copy rule, applied through
			// servicoGrupoServPeriodoDAO, with the group as part of the key.
			List<Ly_grupo_serv_periodo> existeGrupoServPeriodo = servicoGrupoServPeriodoDAO.existeGrupoServPeriodo(anoCopia, periodoCopia, servico, grupo);
			if (!Validacoes.ehNullOuVazio(existeGrupoServPeriodo)) {
				// The period is passed as a String here because this listar takes periodo as text.
				List<Ly_grupo_serv_periodo> novoGrupoServPeriodo = servicoGrupoServPeriodoDAO.listar(servico, grupo, anoCopia, periodoCopia.toString());
				for (Ly_grupo_serv_periodo ly_grupo_serv_periodo : novoGrupoServPeriodo) {

					// The snapshot is taken with putAll before the setters run, so alterar
					// receives the pre-change values as the old entity.
					Ly_grupo_serv_periodo velho = new Ly_grupo_serv_periodo();
					velho.putAll(ly_grupo_serv_periodo);

					ly_grupo_serv_periodo.setAno(anoCopia);
					ly_grupo_serv_periodo.setPeriodo(periodoCopia);
					ly_grupo_serv_periodo.setCusto_unitario(valorNovo);
					ly_grupo_serv_periodo.setServico(servico);
					ly_grupo_serv_periodo.setGrupo(grupo);

					servicoGrupoServPeriodoDAO.alterar(velho, ly_grupo_serv_periodo);
				}
				return;

			} else {
				// Source rows for (ano, periodo, servico, grupo) are rewritten to the target
				// year/period with the new cost and inserted through the group DAO.
				List<Ly_grupo_serv_periodo> novoGrupoServPeriodo = servicoGrupoServPeriodoDAO.existeGrupoServPeriodo(ano, periodo, servico, grupo);
				for (Ly_grupo_serv_periodo ly_grupo_serv_periodo : novoGrupoServPeriodo) {

					ly_grupo_serv_periodo.setAno(anoCopia);
					ly_grupo_serv_periodo.setPeriodo(periodoCopia);
					ly_grupo_serv_periodo.setCusto_unitario(valorNovo);
					ly_grupo_serv_periodo.setServico(servico);
					ly_grupo_serv_periodo.setGrupo(grupo);

					servicoGrupoServPeriodoDAO.incluir(ly_grupo_serv_periodo);
				}
			}
		}
	}

}
