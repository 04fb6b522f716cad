/*
 * Validates concurso records before they are inserted or altered, and answers the screens' queries
 * about concursos, their courses, their offerings and their candidate counts. Every query runs
 * through the repository inherited from ServicoConcursoDAOBase as SQL with named, bound
 * parameters. Listing methods build a base statement and append one AND clause per non-empty
 * filter. Most single-record lookups wrap a listing and return a row only when exactly one
 * matches. preencherVagas combines listarCursoConcurso, the two vacancy-count queries and
 * ServicoCursoVestDAO to record remaining vacancies per course.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.rn.dao.ServicoConcursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_prova_concurso;
import techne.lyceum.nucleo.td.FiltroConcursoTD;
import techne.lyceum.util.Validacoes;

/**
 * Registered as the Spring bean "servicoConcursoDAO"; getRepositorio() and alterar are inherited
 * from ServicoConcursoDAOBase.
 */
@Service("servicoConcursoDAO")
public class ServicoConcursoDAOImpl extends ServicoConcursoDAOBase implements
		ServicoConcursoDAO {

	/**
	 * Used only by validarFlexFields, which replaces each filled flex field with the value this
	 * service returns.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;

	@Autowired
	private ServicoProvaConcursoDAO servicoProvaConcursoDAO;

	/**
	 * Receives the remaining-vacancy rows that preencherVagas computes.
	 */
	@Autowired
	private ServicoCursoVestDAO servicoCursoVestDAO;

	/**
	 * Checks only insertions and alterations, throwing a LyceumException with a MensagemLyceum key
	 * at the first rule broken. Alterations also have side effects: exam types may be cleared in
	 * LY_PROVA_CONCURSO, and boleto fields of entidadeNova may be set to null.
	 */
	@Override
	protected void validarOperacao(Ly_concurso entidadeVelha,
			Ly_concurso entidadeNova, OperacaoDAO operacao) {
		// Rules shared by insertion and alteration; entidadeVelha is read only in the alteration
		// block further down.
		if (operacao.equals(OperacaoDAO.INSERCAO)
				|| operacao.equals(OperacaoDAO.ALTERACAO)) {
			// A concurso cannot be scheduled both as a whole (AGENDADO) and per exam
			// (AGENDAMENTO_PROVA); both "S" is refused. The comparison is case-sensitive.
			if (entidadeNova.getAgendado().equals("S")
					&& entidadeNova.getAgendamento_prova().equals("S")) {
				throw new LyceumException(
						MensagemLyceum
								.get("ServicoConcursoDAO.validaOperacao.agendamento.agendamentoPorProva"));
			}

			// Checked only when both ends are filled; equal dates pass because only compareTo > 0
			// fails. Example: a start on the 10th with an end on the 9th is refused.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_inicio())
					&& !Validacoes.ehNullOuVazio(entidadeNova.getDt_fim())) {
				if (entidadeNova.getDt_inicio().compareTo(
						entidadeNova.getDt_fim()) > 0)
					throw new LyceumException(
							MensagemLyceum
									.get("ServicoConcursoDAO.validaOperacao.dataInicio.maior.dataFim"));
			}

			// Same ordering rule applied to the online enrolment window.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getIngr_dtini())
					&& !Validacoes.ehNullOuVazio(entidadeNova.getIngr_dtfim())) {
				if (entidadeNova.getIngr_dtini().compareTo(
						entidadeNova.getIngr_dtfim()) > 0)
					throw new LyceumException(
							MensagemLyceum
									.get("ServicoConcursoDAO.validaOperacao.dataInicio.maior.dataFim.ingresso"));
			}

			// The due date is compared with the current instant, time included, so a due date
			// stored at midnight of the current day already counts as earlier than now and is
			// refused.
			Date dataHoje = new Date();
			if (!Validacoes.ehNullOuVazio(entidadeNova.getIngr_bol_dt_venc())) {
				if (entidadeNova.getIngr_bol_dt_venc().compareTo(dataHoje) < 0) {
					throw new LyceumException(
							MensagemLyceum
									.get("ServicoConcursoDAO.validaOperacao.data.vencimento.melhor.que.hoje"));
				}
			}

			// An active concurso is refused while any LY_CONCURSO_VAGAS row points to it through
			// CONCURSO_VAGAS; the query selects a constant, so only the existence of a row
			// matters.
			if (entidadeNova.getStatus().equals("Ativo")) {
				String sql = "SELECT 1 FROM LY_CONCURSO_VAGAS WHERE CONCURSO_VAGAS = :concurso ";
				DataMap params = new DataMap();
				params.put("concurso", entidadeNova.getConcurso());

				boolean retorno = this.getRepositorio().existeRegistroSql(sql,
						params);

				if (retorno) {
					throw new LyceumException(
							MensagemLyceum
									.get("ServicoConcursoDAO.validaOperacao.concurso.associado.vagas.remanescentes"));
				}

			}

			// Turning scheduling off ("N", any case) is refused while LY_CONCURSO_AGENDA still
			// holds schedule rows for this concurso.
			if (entidadeNova.getAgendado().equalsIgnoreCase("N")) {
				String sql = "SELECT 1 FROM LY_CONCURSO_AGENDA WHERE CONCURSO = :concurso ";
				DataMap params = new DataMap();
				params.put("concurso", entidadeNova.getConcurso());

				boolean retorno = this.getRepositorio().existeRegistroSql(sql,
						params);

				if (retorno) {
					throw new LyceumException(
							MensagemLyceum
									.get("ServicoConcursoDAO.validaOperacao.existem.agendamentos.associados.concurso"));
				}
			}

			if (entidadeNova.getDt_inicio().compareTo(
					entidadeNova.getDt_fim()) > 0) {
				throw new LyceumException(
						MensagemLyceum
								.get("ServicoConcursoDAO.validaOperacao.inicio.maior.que.o.fim"));
			}

			// Flex fields are normalized in place only after every rejection check above has
			// passed.
			validarFlexFields(entidadeNova);
		}
		// Alteration-only rules compare the old and new state, and may write to the database or
		// clear fields of entidadeNova.
		if (operacao.equals(OperacaoDAO.ALTERACAO)) {
			// verifica se a edicao do concurso removeu o atributo de agendamento por prova
			if (!Validacoes.ehNullOuVazio(entidadeNova.getAgendamento_prova())) {
				// Applies when per-exam scheduling goes from "S" to "N". If any candidate already
				// has a per-exam appointment, the change is refused. Otherwise the exam types
				// already set on the concurso's exams are cleared.
				if (entidadeVelha.getAgendamento_prova().equals("S")
						&& entidadeNova.getAgendamento_prova().equals("N")) {
					String sql = " SELECT CANDIDATO FROM LY_AGENDAMENTO_PROVA_CANDIDATO WHERE CONCURSO = :concurso ";
					DataMap params = new DataMap();
					params.put("concurso", entidadeNova.getConcurso());

					boolean retorno = this.getRepositorio().existeRegistroSql(sql, params);

					if (retorno) {
						throw new LyceumException(MensagemLyceum.get("ServicoConcursoDAO.validaOperacao.remocao.agendamentoPorProva"));
					}

					// Verifica se existe as provas do concurso agendadas
					String sql1 = " SELECT TIPO_PROVA"
							+ " FROM LY_PROVA_CONCURSO "
							+ " WHERE CONCURSO =  :concurso " + "               AND TIPO_PROVA <> ''"
							+ "                     AND TIPO_PROVA IS NOT NULL"
							+ "             ";
					DataMap params1 = new DataMap();
					params1.put("concurso", entidadeNova.getConcurso());
					// Rows with a null or empty TIPO_PROVA are excluded, so this is true only when
					// at least one exam of the concurso has a type.
					boolean temProvaAgendada = this.getRepositorio().existeRegistroSql(sql1, params1);

					// Se existe alguma prova agendada, remover o tipo de prova
					if (temProvaAgendada) {
						String sql2 = "SELECT * FROM LY_PROVA_CONCURSO WHERE CONCURSO = :concurso";
						DataMap params2 = new DataMap();
						params2.put("concurso", entidadeNova.getConcurso());
						// The UPDATE runs only if this reload returns rows, and it nulls
						// TIPO_PROVA for every exam of the concurso in a single statement.
						List<Ly_prova_concurso> provaConcurso = this.getRepositorio()
								.buscarSQLDTO(sql2, params2,
										Ly_prova_concurso.class);

						if (!Validacoes.ehNullOuVazio(provaConcurso)) {
							String sql3 = " UPDATE LY_PROVA_CONCURSO SET TIPO_PROVA = NULL"
									+ " WHERE CONCURSO =:concurso ";
							DataMap params3 = new DataMap();
							params3.put("concurso", entidadeNova.getConcurso());
							// This write is issued from within validation, separately from the
							// save of the concurso record.
							this.getRepositorio().executaSQL(sql3, params3);
						}
					}
				}
			}
			// Changing the physical unit is refused while LY_SALA_VEST has rooms for this concurso
			// in the old unit, which is why the old FACULDADE is bound. The check is skipped if
			// either value is empty.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getFaculdade())
					&& !Validacoes.ehNullOuVazio(entidadeVelha.getFaculdade())) {
				if (!entidadeNova.getFaculdade().equals(
						entidadeVelha.getFaculdade())) {
					String sql = " SELECT 1 FROM LY_SALA_VEST "
							+ "WHERE CONCURSO = :concurso AND UNIDADE = :unidade";
					DataMap params = new DataMap();
					params.put("concurso", entidadeNova.getConcurso());
					params.put("unidade", entidadeVelha.getFaculdade());
					boolean retorno = this.getRepositorio()
							.existeRegistroSql(sql, params);

					if (retorno) {
						throw new LyceumException(
								MensagemLyceum
										.get("ServicoConcursoDAO.validaOperacao.existem.salas.associadas"));
					}
				}
			}

			// With a boleto ("S"), bank, agency, account and a fee value are required. At least
			// one way of setting the due date must also be given.
			if (entidadeNova.getTem_boleto().equals("S")) {
				if (Validacoes.ehNullOuVazio(entidadeNova.getBoleto_banco())) {
					throw new LyceumException(
							MensagemLyceum
									.get("ServicoConcursoDAO.validaOperacao.banco.obrigatorio"));
				}
				if (Validacoes
						.ehNullOuVazio(entidadeNova.getBoleto_agencia())) {
					throw new LyceumException(
							MensagemLyceum
									.get("ServicoConcursoDAO.validaOperacao.agencia.obrigatorio"));
				}
				if (Validacoes.ehNullOuVazio(entidadeNova
						.getBoleto_conta_banco())) {
					throw new LyceumException(
							MensagemLyceum
									.get("ServicoConcursoDAO.validaOperacao.conta.banco.obrigatorio"));
				}
				if (Validacoes.ehNullOuVazio(entidadeNova.getBoleto_valor())
						|| entidadeNova.getBoleto_valor().equals(0)) {
					throw new LyceumException(
							MensagemLyceum
									.get("ServicoConcursoDAO.validaOperacao.valor.inscricao.obrigatorio"));
				}
				// Fails only when both are empty. Example: an empty fixed due day with a number of
				// days to due of 5 passes.
				if (Validacoes.ehNullOuVazio(entidadeNova
						.getBoleto_dia_vencimento()) && Validacoes.ehNullOuVazio(entidadeNova
								.getN_dias_venc_bol())) {
					throw new LyceumException(
							MensagemLyceum
									.get("ServicoConcursoDAO.validaOperacao.prazo.vencimento"));
				}
			}
			// Without a boleto ("N"), every boleto setting on entidadeNova is nulled so that none
			// are stored. Any other TEM_BOLETO value leaves these fields as they are.
			if (entidadeNova.getTem_boleto().equals("N")) {
				entidadeNova.setBoleto_banco(null);
				entidadeNova.setBoleto_agencia(null);
				entidadeNova.setBoleto_conta_banco(null);
				entidadeNova.setBoleto_convenio(null);
				entidadeNova.setBoleto_carteira(null);
				entidadeNova.setBoleto_aceite(null);
				entidadeNova.setBoleto_especie_doc(null);
				entidadeNova.setBoleto_especie_doc(null);
				entidadeNova.setBoleto_valor(null);
				entidadeNova.setBoleto_dia_vencimento(null);
				entidadeNova.setBoleto_instrucoes(null);
				entidadeNova.setN_dias_venc_bol(null);
			}
		}
	}

	/**
	 * The pre-operation hook is overridden with no work to do.
	 */
	@Override
	protected void preOperacao(Ly_concurso entidadeVelha,
			Ly_concurso entidadeNova, OperacaoDAO operacao) {

	}

	/**
	 * Lists non-simulated concursos (SIMULADO = 'N'). The left joins add the names of the teaching
	 * and physical units, so a concurso with no unit still appears, with null names. Rows come
	 * back newest exam date first, then by code.
	 */
	@Override
	public List<Ly_concurso> listarConcursos(String concurso,
			String descrConcurso, Short ano, Byte periodo, boolean ativo) {

		String sql = " SELECT c.*,"
				+ "                                                                             ue.NOME_COMP AS NOME_UNID_ENSINO,"
				+ "                                                  f.NOME_COMP AS NOME_UNID_FISICA"
				+ "                                               FROM LY_CONCURSO c"
				+ "                                                                      LEFT JOIN LY_UNIDADE_ENSINO ue ON c.UNIDADE_RESPONSAVEL = ue.UNIDADE_ENS"
				+ "           LEFT JOIN LY_UNIDADE_FISICA f ON c.FACULDADE = f.UNIDADE_FIS"
				+ "                   WHERE SIMULADO = 'N'     ";
		DataMap params = new DataMap();

		// With ativo false, status is not filtered at all; inactive concursos are not singled out.
		if (ativo)
			sql += " AND c.STATUS = 'Ativo' ";
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += " AND c.CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}
		if (!Validacoes.ehNullOuVazio(descrConcurso)) {
			// The description is matched as a substring: "Med" is bound as "%Med%".
			sql += " AND DESCRICAO LIKE :descrConcurso ";
			params.put("descrConcurso", "%" + descrConcurso + "%");
		}
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND ANO = :ano  ";
			params.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql += " AND SEMESTRE = :periodo  ";
			params.put("periodo", periodo);
		}
		sql += " ORDER BY DT_VEST DESC, CONCURSO ";
		return this.getRepositorio()
				.buscarSQLDTO(sql, params, Ly_concurso.class);
	}

	/**
	 * Returns raw rows as DataMaps and, unlike listarConcursos, does not exclude simulated
	 * concursos. WHERE 1=1 lets every filter be appended with AND.
	 */
	@Override
	public List<DataMap> listarConcursosFlexField(FiltroConcursoTD filtroConcurso) {
		List<DataMap> listaConcurso = new ArrayList<DataMap>();

		Map<String, Object> parametros = new HashMap<String, Object>();

		String sql = "SELECT c.*,"
				+ "                                                                              ue.NOME_COMP AS NOME_UNID_ENSINO,"
				+ "                                                  f.NOME_COMP AS NOME_UNID_FISICA"
				+ "                                               FROM LY_CONCURSO c"
				+ "                                                                      LEFT JOIN LY_UNIDADE_ENSINO ue ON c.UNIDADE_RESPONSAVEL = ue.UNIDADE_ENS"
				+ "           LEFT JOIN LY_UNIDADE_FISICA f ON c.FACULDADE = f.UNIDADE_FIS"
				+ "                  WHERE 1=1                                                                         ";

		if (!Validacoes.ehNullOuVazio(filtroConcurso.getConcurso())) {
			sql += " AND CONCURSO = :concurso ";
			parametros.put("concurso", filtroConcurso.getConcurso());
		}
		if (!Validacoes.ehNullOuVazio(filtroConcurso.getUnidade_responsavel())) {
			sql += " AND UNIDADE_RESPONSAVEL = :unidResp ";
			parametros.put("unidResp", filtroConcurso.getUnidade_responsavel());
		}
		if (!Validacoes.ehNullOuVazio(filtroConcurso.getAno())) {
			sql += " AND ANO = :ano ";
			parametros.put("ano", filtroConcurso.getAno());
		}
		if (!Validacoes.ehNullOuVazio(filtroConcurso.getSemestre())) {
			sql += " AND SEMESTRE = :periodo ";
			parametros.put("periodo", filtroConcurso.getSemestre());
		}
		if (!Validacoes.ehNullOuVazio(filtroConcurso.getTipo_ingresso())) {
			sql += " AND TIPO_INGRESSO = :tipoIngresso ";
			parametros.put("tipoIngresso", filtroConcurso.getTipo_ingresso());
		}

		// Exactly one of these three date blocks runs for each filled combination, so dtInicio and
		// dtFim are each bound at most once. With both dates filled, a concurso must lie inside
		// the range. Example: a filter of 1 Feb to 30 Jun keeps a concurso running 1 Mar to 31
		// May.
		if (!Validacoes.ehNullOuVazio(filtroConcurso.getDt_inicio()) && Validacoes.ehNullOuVazio(filtroConcurso.getDt_fim())) {
			sql += " AND DT_INICIO >= :dtInicio ";
			parametros.put("dtInicio", filtroConcurso.getDt_inicio());
		}

		if (!Validacoes.ehNullOuVazio(filtroConcurso.getDt_fim()) && Validacoes.ehNullOuVazio(filtroConcurso.getDt_inicio())) {
			sql += " AND DT_FIM <= :dtFim ";
			parametros.put("dtFim", filtroConcurso.getDt_fim());
		}

		if (!Validacoes.ehNullOuVazio(filtroConcurso.getDt_fim()) && !Validacoes.ehNullOuVazio(filtroConcurso.getDt_inicio())) {
			sql +=  " AND DT_INICIO >= :dtInicio AND DT_FIM <= :dtFim ";
			parametros.put("dtInicio", filtroConcurso.getDt_inicio());
			parametros.put("dtFim", filtroConcurso.getDt_fim());
		}

		if (!Validacoes.ehNullOuVazio(filtroConcurso.getStatus())) {
			sql += " AND STATUS = :status ";
			parametros.put("status", filtroConcurso.getStatus());
		}

		// Flex-field filters use exact equality on the LY_CONCURSO columns, qualified with alias
		// c.
		if (!Validacoes.ehNullOuVazio(filtroConcurso.getFl_field_01())) {
			sql += " AND c.FL_FIELD_01 = :flexField01 ";
			parametros.put("flexField01", filtroConcurso.getFl_field_01());
		}

		if (!Validacoes.ehNullOuVazio(filtroConcurso.getFl_field_02())) {
			sql += " AND c.FL_FIELD_02 = :flexField02 ";
			parametros.put("flexField02", filtroConcurso.getFl_field_02());
		}

		if (!Validacoes.ehNullOuVazio(filtroConcurso.getFl_field_03())) {
			sql += " AND c.FL_FIELD_03 = :flexField03 ";
			parametros.put("flexField03", filtroConcurso.getFl_field_03());
		}

		if (!Validacoes.ehNullOuVazio(filtroConcurso.getFl_field_04())) {
			sql += " AND c.FL_FIELD_04 = :flexField04 ";
			parametros.put("flexField04", filtroConcurso.getFl_field_04());
		}

		if (!Validacoes.ehNullOuVazio(filtroConcurso.getFl_field_05())) {
			sql += " AND c.FL_FIELD_05 = :flexField05 ";
			parametros.put("flexField05", filtroConcurso.getFl_field_05());
		}

		if (!Validacoes.ehNullOuVazio(filtroConcurso.getFl_field_06())) {
			sql += " AND c.FL_FIELD_06 = :flexField06 ";
			parametros.put("flexField06", filtroConcurso.getFl_field_06());
		}

		if (!Validacoes.ehNullOuVazio(filtroConcurso.getFl_field_07())) {
			sql += " AND c.FL_FIELD_07 = :flexField07 ";
			parametros.put("flexField07", filtroConcurso.getFl_field_07());
		}

		if (!Validacoes.ehNullOuVazio(filtroConcurso.getFl_field_08())) {
			sql += " AND c.FL_FIELD_08 = :flexField08 ";
			parametros.put("flexField08", filtroConcurso.getFl_field_08());
		}

		if (!Validacoes.ehNullOuVazio(filtroConcurso.getFl_field_09())) {
			sql += " AND c.FL_FIELD_09 = :flexField09 ";
			parametros.put("flexField09", filtroConcurso.getFl_field_09());
		}

		if (!Validacoes.ehNullOuVazio(filtroConcurso.getFl_field_10())) {
			sql += " AND c.FL_FIELD_10 = :flexField10 ";
			parametros.put("flexField10", filtroConcurso.getFl_field_10());
		}

		listaConcurso = this.getRepositorio().buscarSqlMap(sql, parametros);

		return listaConcurso;
	}

	/**
	 * Search
	 */
	@Override
	public List<Ly_concurso> listarConcursoSearch(String descrConcurso) {
		// Searches all statuses by description only.
		return listarConcursos(null, descrConcurso, null, null, false);
	}

	@Override
	public DataMap getConcursoSearch(String concurso) {
		// An empty code returns an empty DataMap without querying; only active concursos are
		// considered.
		if (Validacoes.ehNullOuVazio(concurso)) {
			return new DataMap();
		}

		List<Ly_concurso> listaMap = listarConcursos(concurso, null, null,
				null, true);
		// Both no match and several matches yield an empty DataMap rather than an error; a single
		// Ly_concurso is returned directly as the DataMap.
		if (Validacoes.ehNullOuVazio(listaMap) || listaMap.size() != 1) {
			return new DataMap();
		}
		return (listaMap.get(0));
	}

	/**
	 * Consulta
	 */
	@Override
	public List<Ly_concurso> listarConcurso(String descrConcurso, boolean ativo) {
		// Same listing, with the active filter chosen by the caller.
		return listarConcursos(null, descrConcurso, null, null, ativo);
	}

	@Override
	public DataMap getConcurso(String concurso, boolean ativo) {
		// Same single-row rule as getConcursoSearch, but the active filter is chosen by the
		// caller.
		if (Validacoes.ehNullOuVazio(concurso)) {
			return new DataMap();
		}

		List<Ly_concurso> listaMap = listarConcursos(concurso, null, null,
				null, ativo);
		if (Validacoes.ehNullOuVazio(listaMap) || listaMap.size() != 1) {
			return new DataMap();
		}
		return (listaMap.get(0));
	}

	/**
	 * Consulta para tipo de concurso informado
	 */
	@Override
	public List<DataMap> obterTipoConcurso(String concurso) {
		// Resolves the concurso's TIPO_CONCURSO against the 'TipoConcurso' items of ITEMTABELA.
		// The list is empty when the concurso has no type or no matching item.
		String consulta = " SELECT DESCR "
				+ " FROM ITEMTABELA T inner join LY_CONCURSO C on T.item = C.tipo_concurso where T.TAB = 'TipoConcurso' and C.CONCURSO = :concurso ";

		DataMap parametros = new DataMap();
		parametros.put("concurso", concurso);

		List<DataMap> retorno = this.getRepositorio().buscarSqlMap(consulta,
				parametros);

		return retorno;
	}

	/**
	 * Lista os concursos ativos, filtrando opcionalmente por concurso e
	 * unidade responsavel
	 */
	@Override
	public List<Ly_concurso> listarConcursosAtivos(String concurso,
			String unidadeResp) {
		// MODELO_IMPRESSAO is built in SQL as the text "Modelo " followed by the boleto model
		// number, using SQL Server CONVERT and + concatenation. Simulated concursos are not
		// excluded here.
		String sql = " SELECT c.*,"
				+ "                                                                             ue.NOME_COMP AS NOME_UNID_ENSINO,"
				+ "                                                  f.NOME_COMP AS NOME_UNID_FISICA,"
				+ "'Modelo '+ CONVERT(VARCHAR,c.MODELO_BOLETO) AS MODELO_IMPRESSAO"
				+ "              FROM LY_CONCURSO c"
				+ "                                                                      LEFT JOIN LY_UNIDADE_ENSINO ue ON c.UNIDADE_RESPONSAVEL = ue.UNIDADE_ENS"
				+ "           LEFT JOIN LY_UNIDADE_FISICA f ON c.FACULDADE = f.UNIDADE_FIS"
				+ "                  WHERE  STATUS = 'Ativo'                                "
				+ "                           ";

		DataMap parametros = new DataMap();

		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += " AND CONCURSO = :concurso ";
			parametros.put("concurso", concurso);
		}

		if (!Validacoes.ehNullOuVazio(unidadeResp)) {
			sql += " AND UNIDADE_RESPONSAVEL= :unidadeResp ";
			parametros.put("unidadeResp", unidadeResp);
		}

		sql += "ORDER BY CONCURSO";

		List<Ly_concurso> listarConcursos = this.getRepositorio()
				.buscarSQLDTO(sql, parametros, Ly_concurso.class);

		return listarConcursos;
	}

	/**
	 * Retorna todos os itens da tabela "Tipo Concurso"
	 */
	@Override
	public List<DataMap> listarTipoConcurso() {
		// Unparameterized lookup of every 'TipoConcurso' item, ordered by description.
		String consulta = " SELECT ITEM, DESCR"
				+ " FROM ITEMTABELA where TAB = 'TipoConcurso' ORDER BY DESCR ";

		List<DataMap> listarTipoConcurso = this.getRepositorio()
				.buscarSqlMap(consulta);

		return listarTipoConcurso;

	}

	/**
	 * Obtem o tipo de classificacao do concurso atraves do codigo do concurso
	 */
	@Override
	public DataMap tipoClassificacao(String concurso) {
		// Returns the single row that holds TIPO_CLASSIFICACAO for the concurso.
		String sql = " SELECT TIPO_CLASSIFICACAO FROM LY_CONCURSO WHERE CONCURSO = :concurso ";
		DataMap parametros = new DataMap();
		parametros.put("concurso", concurso);

		DataMap retorno = this.getRepositorio().buscaResultadoUnicoSql(sql,
				parametros);

		return retorno;
	}

	/**
	 * Obtem o campo Agendado do concurso a partir do codigo do concurso
	 * 
	 * @param concurso
	 *            - codigo do concurso.
	 * @return o campo 'Agendado'.
	 */
	@Override
	public String obterAgendado(String concurso) {
		String sql = " SELECT AGENDADO FROM LY_CONCURSO WHERE CONCURSO = :concurso ";

		DataMap params = new DataMap();
		params.put("concurso", concurso);

		DataMap retorno = this.getRepositorio().buscaResultadoUnicoSql(sql,
				params);

		// AGENDADO holds the "S"/"N" flag that validarOperacao checks.
		String agendado = retorno.getString("AGENDADO").toString();

		return agendado;
	}

	/**
	 * Atualiza o parâmetro "agendamentoMesmoDia", passado como parâmetro
	 * 
	 * @param concurso
	 *            - código do concurso.
	 * @param agendamentoMesmoDia
	 *            - novo valor a ser atribuído ao campo.
	 */
	@Override
	public void insereAlteraPermiteAgendamento(String concurso,
			String agendamentoMesmoDia) {
		// Writes the column through executaSQL rather than alterar, updating only
		// AGENDAMENTO_MESMO_DIA.
		String sql = " UPDATE LY_CONCURSO SET AGENDAMENTO_MESMO_DIA = :agendamentoMesmoDia WHERE CONCURSO = :concurso ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("agendamentoMesmoDia", agendamentoMesmoDia);
		params.put("concurso", concurso);

		this.getRepositorio().executaSQL(sql, params);
	}

	/**
	 * Clears the online enrolment settings on the given entity, resetting the pre-enrolment class
	 * and legal-guardian flags to "N" instead of null.
	 */
	@Override
	public void removerIngressoOnline(Ly_concurso novo) {

		Ly_concurso velho = novo;

		novo.setIngr_dtini(null);
		novo.setIngr_dtfim(null);
		novo.setIngr_mens(null);
		novo.setIngr_enturma_pre_matr("N");
		novo.setIngr_exige_resp_legal("N");
		novo.setIngr_escolhe_plano(null);
		novo.setIngr_max_resp_finan(null);
		novo.setN_dias_venc_bol_matr(null);
		novo.setIngr_bol_dt_venc(null);
		novo.setIngr_ver_finan(null);
		novo.setMatricula_avulsa(null);
		novo.setPlanopag(null);
		novo.setGrupo_desconto(null);
		novo.setGrupo_encargo(null);

		// Persists the cleared entity through the inherited alterar.
		alterar(velho, novo);

	}

	
	/**
	 * Consulta usada no componente de Curso para Concurso
	 */
	public List<DataMap> buscarCursoConcursoSearch(String codCurso, String nomeCurso, 
			String concurso ) {

		// Lists the distinct courses offered in one concurso, with their names. The concurso is
		// always bound, while the code and name are optional substring filters.
		String sql = " SELECT DISTINCT CV.CURSO, C.NOME"
					+ " FROM LY_CURSO_VEST CV "
					+ " JOIN LY_CURSO C ON  cv.CURSO = c.CURSO "
					+ " WHERE 1 = 1 "
					+ " AND cv.CONCURSO = :concurso ";

		DataMap params = new DataMap();
		params.put("concurso", concurso);
		
		if (!Validacoes.ehNullOuVazio(codCurso)) {
			sql += " AND cv.CURSO LIKE :codCurso ";
			params.put("codCurso", "%" + codCurso + "%");
		}

		if (!Validacoes.ehNullOuVazio(nomeCurso)) {
			sql += " AND c.NOME LIKE :nomeCurso ";
			params.put("nomeCurso", "%" + nomeCurso + "%");
		}
		
		sql += "ORDER BY CV.CURSO";

		List<DataMap> retorno = this.getRepositorio().buscarSqlMap(sql, params);

		return retorno;
	}

	@Override
	public List<DataMap> listarCursoConcursoSearch(String nomeCurso, String concurso) {
		// Filters by course name only.
		return buscarCursoConcursoSearch(null, nomeCurso, concurso);
	}

	/**
	 *  Search
	 */
	@Override
	public DataMap getCursoConcursoSearch(String codCurso, String concurso) {
		// The course code is matched as a substring, so "10" matches both "100" and "210". Any
		// result other than exactly one row yields an empty DataMap.
		if (Validacoes.ehNullOuVazio(concurso)) {
			return new DataMap();
		}

		List<DataMap> listaMap = buscarCursoConcursoSearch(codCurso, null, concurso);
		if (Validacoes.ehNullOuVazio(listaMap) || listaMap.size() != 1) {
			return new DataMap();
		}
		return listaMap.get(0);
	}
	
	/**
	 * Consulta de Concurso Para Oferta
	 */
	@Override
	public List<DataMap> listarConcursoJoinOferta(String concurso, String descricao, String unidadeFisica) {

		DataMap param = new DataMap();

		// Lists concursos that have course offerings; those of type 'Interno Instituição' are
		// excluded, while concursos with no type are kept. DISTINCT collapses several offerings of
		// one concurso into a single row.
		String sql = "SELECT DISTINCT OC.CONCURSO, C.DESCRICAO, C.ANO, C.SEMESTRE "
				+ " FROM LY_OFERTA_CURSO OC "
				+ " INNER JOIN LY_SUB_GRUPO_OFERTA S ON OC.ID_SUB_GRUPO_OFERTA = S.ID_SUB_GRUPO_OFERTA "
				+ " INNER JOIN LY_CONCURSO C ON OC.CONCURSO = C.CONCURSO "
				+ " WHERE ((C.TIPO_CONCURSO IS NOT NULL AND C.TIPO_CONCURSO <> 'Interno Instituição') OR C.TIPO_CONCURSO IS NULL) ";

		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += " AND C.FACULDADE = :unidadeFisica ";
			param.put("unidadeFisica", unidadeFisica);
		}

		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += " AND OC.CONCURSO = :concurso ";
			param.put("concurso", concurso);
		}

		if (!Validacoes.ehNullOuVazio(descricao)) {
			sql += " AND C.DESCRICAO like :descricao ";
			param.put("descricao", "%" + descricao + "%");
		}

		// Appended after the optional filters: offerings whose group or subgroup is 'PSeletivo'
		// are excluded, and results are ordered by year, semester and description.
		sql += " AND S.GRUPO_OFERTA <> 'PSeletivo' AND S.SUB_GRUPO <> 'PSeletivo' ORDER BY C.ANO, C.SEMESTRE, C.DESCRICAO";

		return this.getRepositorio().buscarSqlMap(sql, param);
	}

	@Override
	public DataMap obterDescricaoConcurso(String concurso) {
		
		// Returns the single row that holds the concurso's DESCRICAO.
		String sql = " SELECT DESCRICAO FROM LY_CONCURSO WHERE CONCURSO = :concurso ";
		
		DataMap param = new DataMap();
		param.put("concurso", concurso);
		
		DataMap retorno = this.getRepositorio().buscaResultadoUnicoSql(sql, param);
		
		return retorno;
		
	}


	/**
	 * Retorna todos os concurso com status "Inativo"
	 */
	public List<DataMap> listarConcursosInativos(String concurso, String descrConcurso) {

		// Lists inactive, non-simulated concursos. Unlike listarConcursos, the code here is
		// matched with LIKE as a substring.
		String sql = " SELECT CONCURSO,DESCRICAO FROM LY_CONCURSO WHERE STATUS = 'Inativo' "
				+ " AND SIMULADO = 'N' ";
		DataMap params = new DataMap();


		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += " AND CONCURSO LIKE :concurso ";
			params.put("concurso", "%" + concurso + "%");
		}
		if (!Validacoes.ehNullOuVazio(descrConcurso)) {
			sql += "  AND DESCRICAO like :descrConcurso ";
			params.put("descrConcurso", "%" + descrConcurso + "%");
		}

		sql += "ORDER BY CONCURSO";

		List<DataMap> retorno = this.getRepositorio().buscarSqlMap(sql, params);

		return retorno;

	}

	@Override
	public List<DataMap> listarConcursoInativoSearch(String descrConcurso) {
		return listarConcursosInativos(null, descrConcurso);
	}

	@Override
	public DataMap getConcursoInativoSearch(String concurso) {
		if (Validacoes.ehNullOuVazio(concurso)) {
			return new DataMap();
		}

		// Because the code is matched with LIKE, "C1" matches both "C1" and "C10"; two matches
		// give an empty DataMap.
		List<DataMap> listaMap = listarConcursosInativos(concurso, null);
		if (Validacoes.ehNullOuVazio(listaMap) || listaMap.size() != 1) {
			return new DataMap();
		}
		return listaMap.get(0);

	}

	
	
	/**
	 * Consulta que lista a tabela LY_CURSO_VEST pelo Concurso informado
	 */
	public List<DataMap> listarCursoConcurso(String concurso)
	{
		// Lists every LY_CURSO_VEST row of the concurso. preencherVagas reads SERIE, CONCURSO,
		// CURSO, TURNO and CURRICULO from these rows.
		String sql = "SELECT * FROM LY_CURSO_VEST WHERE CONCURSO =:concurso ORDER BY CURSO_VEST "
				;
		DataMap param = new DataMap();
		param.put("concurso", concurso);
		
		List<DataMap> retrono = this.getRepositorio().buscarSqlMap(sql, param);
		
		return retrono;
	}
	
	/**
	 * Consulta de auxilio a rotina "Preencher Vagas", utilizada no "Concurso", que retorna
	 * a somatoria da quantidade de vagas pelo curso, turno, currículo e serie
	 * dentro do concurso informado.
	 */
	public Integer obterVagasCursosAnteriores(String concurso, String curso,
			String turno, String curriculo, Short serie) {
		
		 // Sums the VAGAS of course rows in concursos tied to the given concurso through
		 // LY_CONCURSO_VAGAS, for the same course, shift, curriculum and series. Grouping on the
		 // already-filtered keys yields at most one row.
		 String sql = 
				"  SELECT SUM(s.VAGAS) TOTVAGASCURSO "
				+ "                                   FROM LY_CONCURSO_VAGAS v "
				+ "                                         INNER JOIN LY_CURSO_VEST s on v.CONCURSO_VAGAS = s.CONCURSO "
				+ "        WHERE v.CONCURSO = :concurso "
				+ "                                        AND s.CURSO = :curso "
				+ "                                              AND s.TURNO = :turno "
				+ "                                              AND s.CURRICULO = :curriculo "
				+ "                                      AND s.SERIE = :serie "
				+ "                                            GROUP BY s.CURSO, s.TURNO, s.CURRICULO, s.SERIE               "
				;
		
		DataMap params = new DataMap();
		
		params.put("concurso", concurso);
		params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);
		params.put("serie", serie);
		
		
		// SUM arrives as a BigDecimal; with no row the value is null and becomes zero. Example:
		// linked course rows with 30 and 20 vacancies give 50.
		BigDecimal valor = (BigDecimal) this.getRepositorio().buscaPrimeiroCampoSql(sql,  params);
		
		if (Validacoes.ehNullOuVazio(valor)) {
			valor = BigDecimal.ZERO;
		}
		
		Integer retorno = valor.intValue();
				
		return retorno;
		
	}
	
	/**
	 * Consulta de auxilio a rotina "Preencher Vagas", utilizada no "Concurso", que retorna
	 * a quantidade de alunos Ativos pelo curso, turno, currículo e serie
	 * dentro do Concurso Informado
	 */
	public Integer obetrVagasAlunoIngresso(String concurso, String curso,
			String turno, String curriculo, Short serie) {
		
		// Counts active students admitted through the concursos tied to the given one, matched on
		// the same course, shift, curriculum and series.
		String sql = 
				" SELECT COUNT(a.ALUNO) TOTVAGASALU "
				+ "               FROM LY_CONCURSO_VAGAS v "
				+ "                    INNER JOIN LY_ALUNO a on v.CONCURSO_VAGAS = a.CONCURSO "
				+ "      WHERE v.CONCURSO = :concurso"
				+ "                AND a.CURSO = :curso "
				+ "                        AND a.TURNO = :turno "
				+ "                        AND a.CURRICULO = :curriculo "
				+ "                AND a.SERIE = :serie "
				+ "                        AND a.SIT_ALUNO = :sitAlunoAtivo "
				+ "                        GROUP BY a.CURSO, a.TURNO, a.CURRICULO, a.SERIE             "
				;
	
		DataMap params = new DataMap();

		params.put("concurso", concurso);
		params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);
		params.put("serie", serie);
		// The situation is bound as the string form of SituacaoAluno.Ativo.
		params.put("sitAlunoAtivo", SituacaoAluno.Ativo.toString());
		
		Integer retorno = (Integer) this.getRepositorio().buscaPrimeiroCampoSql(sql,  params);

		// No matching student means no group row, so the count becomes 0.
		if (Validacoes.ehNullOuVazio(retorno)) {
			retorno = 0;
		}
		
			return retorno;
		
	}
	
	/**
	 * For each course row of the concurso, subtracts the active students from the vacancies of the
	 * linked concursos and records any positive remainder. Rows are handled in order, and a row
	 * without SERIE throws; rows before it have already been recorded.
	 */
	@Override
	public void preencherVagas(String concurso) {
		
		if (!Validacoes.ehNullOuVazio(concurso)) {
			
			List<DataMap> cursosConcurso = listarCursoConcurso(concurso);
			
			for (DataMap dataMap : cursosConcurso) {
				
				Short serie = dataMap.getShort("SERIE");
				if (Validacoes.ehNullOuVazio(serie)) {
					throw new LyceumException("A série do curso vestibular desse concurso não foi informada "
							+ "e o cálculo de Vagas Resmanescentes será cancelado.");
				}
				
				Integer totalVagasCurso = obterVagasCursosAnteriores(dataMap.getString("CONCURSO"), dataMap.getString("CURSO"), dataMap.getString("TURNO"), dataMap.getString("CURRICULO"), dataMap.getShort("SERIE"));
				
				Integer totalVagasAluno = obetrVagasAlunoIngresso(dataMap.getString("CONCURSO"), dataMap.getString("CURSO"), dataMap.getString("TURNO"), dataMap.getString("CURRICULO"), dataMap.getShort("SERIE"));
				
				// Example: 50 vacancies and 42 active students leave 8, which is passed as both
				// Long and Short. A zero or negative result writes nothing for that row.
				Integer vagasRestantes = totalVagasCurso - totalVagasAluno;
				
				if (vagasRestantes > 0) {
					
					// shortValue wraps any remainder above 32767.
					Short vagasRemanesc = vagasRestantes.shortValue();
					Long vagas = vagasRestantes.longValue();
					
					servicoCursoVestDAO.inserirVagasRemanecentes(vagas,
							vagasRemanesc,
							dataMap.getString("CONCURSO"),
							dataMap.getString("CURSO"),
							dataMap.getString("TURNO"),
							dataMap.getString("CURRICULO"),
							dataMap.getShort("SERIE"));
				}
			}
		}else {
			// An empty concurso code is refused before any query runs.
			throw new LyceumException(MensagemLyceum.get("ServicoConcursoDAO.preencheVagas.concurso.obrigatorio"));
		}
	}
	
	/**
	 * Each of the ten flex fields that is filled is replaced by the value servicoFlexFields
	 * returns for its LY_CONCURSO column. Empty fields and a null entity are left alone.
	 */
	private void validarFlexFields(Ly_concurso entidade) {
		if(entidade == null) { return; }
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_CONCURSO", "FL_FIELD_01", entidade.getFl_field_01()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_CONCURSO", "FL_FIELD_02", entidade.getFl_field_02()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_CONCURSO", "FL_FIELD_03", entidade.getFl_field_03()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_CONCURSO", "FL_FIELD_04", entidade.getFl_field_04()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_CONCURSO", "FL_FIELD_05", entidade.getFl_field_05()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_CONCURSO", "FL_FIELD_06", entidade.getFl_field_06()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_CONCURSO", "FL_FIELD_07", entidade.getFl_field_07()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_CONCURSO", "FL_FIELD_08", entidade.getFl_field_08()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_CONCURSO", "FL_FIELD_09", entidade.getFl_field_09()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_CONCURSO", "FL_FIELD_10", entidade.getFl_field_10()));
		}
	}

	/**
	 * The code is required; GERA_COD_LOCALINSC of the single row is converted by
	 * DataMap.getBoolean.
	 */
	@Override
	public boolean obterGerarLocalInscricao (String concurso) {
		
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");
		
		StringBuilder sb = new StringBuilder();
		
		sb.append("SELECT\r\n" + 
				"  GERA_COD_LOCALINSC\r\n" + 
				"FROM \r\n" + 
				"  LY_CONCURSO \r\n" + 
				"where \r\n" + 
				"  CONCURSO = :concurso");
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		
		parameters.put("concurso", concurso);
		
		DataMap retur = this.getRepositorio().buscaResultadoUnicoSql(sb.toString(), parameters);
		
		return retur.getBoolean("GERA_COD_LOCALINSC");
	}
	
	/**
	 * The code is required; the full row is mapped to Ly_concurso.
	 */
	@Override
	public Ly_concurso obterConcurso(String concurso){
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");
		
		String sql = "select * from LY_CONCURSO where CONCURSO = :concurso";
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		
		parameters.put("concurso", concurso);
		
		return this.getRepositorio().buscarResultadoUnicoSQLDTO(sql, parameters, Ly_concurso.class);
	}
	
	
	/**
	 * For each concurso, correlated subqueries count candidates by situation, paid candidates
	 * (payment type set and not 'Estorno'), convoked candidates, and candidates whose student has
	 * a pre-enrolment or an enrolment that is not Cancelado or Trancado. Simulated concursos are
	 * included, and the counts ride along as extra columns.
	 */
	@Override
	public List<Ly_concurso> listarGestaoConcursos(Short ano, Byte periodo, boolean ativo, Date inicio, Date fim) {

		String sql = " select CONCURSO, DESCRICAO, STATUS, DT_INICIO, DT_FIM, ANO, SEMESTRE, DT_VEST, "
				+ " (SELECT COUNT(1) FROM LY_CANDIDATO CA "
				+ " WHERE CA.CONCURSO = C.CONCURSO AND CA.SIT_CANDIDATO_VEST = 'Inscrito') AS INSCRITOS, "
				+ " (SELECT COUNT(1) FROM LY_CANDIDATO CA "
				+ " WHERE CA.CONCURSO = C.CONCURSO AND CA.SIT_CANDIDATO_VEST = 'Confirmado') AS CONFIRMADOS, "
				+ " (SELECT COUNT(1) FROM LY_CANDIDATO CA "
				+ " WHERE CA.CONCURSO = C.CONCURSO AND CA.SIT_CANDIDATO_VEST = 'Cancelado') AS CANCELADOS, "
				+ " (SELECT COUNT(1) FROM LY_CANDIDATO CA "
				+ " WHERE CA.CONCURSO = C.CONCURSO AND CA.SIT_CANDIDATO_VEST = 'Prospecto') AS PROSPECTO, "
				+ " (SELECT COUNT(1) FROM LY_CANDIDATO CA "
				+ " WHERE CA.CONCURSO = C.CONCURSO AND CA.SIT_CANDIDATO_VEST = 'Prospecto_2') AS PROSPECTO2, "
				+ " (SELECT COUNT(1) FROM LY_CANDIDATO CA "
				+ " WHERE CA.CONCURSO = C.CONCURSO AND CA.BOLETO_TIPO_PAGAMENTO is not null AND CA.SIT_CANDIDATO_VEST <> 'Estorno') AS PAGOS, "
				+ " (SELECT COUNT(1) FROM LY_CANDIDATO CA inner join LY_CONVOCADOS_VEST cv on cv.CANDIDATO = CA.CANDIDATO and cv.CONCURSO = CA.CONCURSO "
				+ " WHERE CA.CONCURSO = C.CONCURSO) AS CONVOCADOS, "
				+ " (SELECT COUNT(1) FROM LY_CANDIDATO CA "
				+ " INNER JOIN LY_ALUNO A ON A.CONCURSO = CA.CONCURSO AND A.CANDIDATO = CA.CANDIDATO "
				+ " WHERE CA.CONCURSO = C.CONCURSO AND EXISTS (SELECT TOP 1 1 FROM LY_PRE_MATRICULA M WHERE M.ALUNO = A.ALUNO)) AS PREMATRICULADOS, "
				+ " (SELECT COUNT(1) FROM LY_CANDIDATO CA "
				+ " INNER JOIN LY_ALUNO A ON A.CONCURSO = CA.CONCURSO AND A.CANDIDATO = CA.CANDIDATO "
				+ " WHERE CA.CONCURSO = C.CONCURSO AND EXISTS (SELECT TOP 1 1 FROM LY_MATRICULA M WHERE M.ALUNO = A.ALUNO and sit_matricula not in ('Cancelado','Trancado'))) AS MATRICULADOS "
				+ " from ly_concurso C "
				
				+ " where 1 = 1					 ";
		DataMap params = new DataMap();
		if (ativo)
			sql += " AND c.STATUS = 'Ativo' ";
		
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND ANO = :ano  ";
			params.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql += " AND SEMESTRE = :periodo  ";
			params.put("periodo", periodo);
		}
		// convert(date, …) drops the time part, so a concurso starting at 14:00 on the filter's
		// start day is still included.
		if (!Validacoes.ehNullOuVazio(inicio)) {
			sql += " AND convert(date,DT_INICIO) >= :inicio  ";
			params.put("inicio", inicio);
		}
		if (!Validacoes.ehNullOuVazio(fim)) {
			sql += " AND convert(date,DT_FIM) <= :fim  ";
			params.put("fim", fim);
		}
		
		// Newest year and semester first, then by code.
		sql += " ORDER BY ANO DESC, SEMESTRE DESC, CONCURSO";
		List<Ly_concurso> listarConcursos = this.getRepositorio()
				.buscarSQLDTO(sql, params, Ly_concurso.class);
		
		return listarConcursos;
	}
}
