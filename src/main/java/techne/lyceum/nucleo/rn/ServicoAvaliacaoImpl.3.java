package techne.lyceum.nucleo.rn;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_provaId;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

	/* ----------------------
	 * Constantes
	 * ---------------------- */

	private static final Byte MENOS_UM_B = new Byte("-1");

	private static final Short MENOS_UM_S = new Short("-1");

	/* ------------------
	 * Serviços
	 * ------------------ */
	private Repositorio repositorio;

	/**
	 * Lists only provas marked as trabalho (TRABALHO = 'S') for the student. The turma comes from
	 * the student's LY_HISTMATRICULA row, so only provas of the class actually taken are joined.
	 * Results are ordered by ano, semestre and prova.
	 */
	@Override
	public List<DataMap> listarHistoricoTrabalhosENotasDoAluno(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);
		StringBuilder consulta = new StringBuilder(
		"SELECT p.PROVA as prova, "
			 + "p.NOME as nome_prova, "
			 + "p.DT_PROVA as dt_prova, "
			 + "p.ANO as ano, "
			 + "p.SEMESTRE as semestre, "
			 + "p.DISCIPLINA as disciplina, "
			 + "p.TURMA as turma, "
			 + "pl.DESCRICAO as descricao_periodo_letivo, "
			 + "n.CONCEITO as conceito "
		+ "FROM LY_NOTA_HISTMATR n "
		+ "INNER JOIN LY_PERIODO_LETIVO pl "
		+ "ON n.ANO = pl.ANO AND n.SEMESTRE = pl.PERIODO "
		+ "INNER JOIN LY_HISTMATRICULA m "
		+ "ON n.ANO = m.ANO AND n.SEMESTRE = m.SEMESTRE AND n.DISCIPLINA = m.DISCIPLINA AND n.ALUNO = m.ALUNO "
		+ "INNER JOIN LY_PROVA p "
		+ "ON n.NOTA_ID = p.PROVA AND p.ANO = n.ANO AND p.SEMESTRE = n.SEMESTRE AND p.DISCIPLINA = n.DISCIPLINA AND p.TURMA = m.TURMA "
		+ "WHERE n.aluno = :codAluno "
		+ "AND p.TRABALHO = 'S' "
		+ "ORDER BY n.ANO, n.SEMESTRE, p.PROVA ");

		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}
	
	/**
	 * Lists the avaliacoes of one turma, merged from three sources and sorted for display. Null
	 * Boolean flags are treated as false.
	 */
	@Override
	public List<DataMap> listarAvaliacoesDaTurma(String turma, String disciplina, Short ano, Byte semestre,
							String papelUsuario,	Long codDocente, Boolean ehRecuperacao,
							Boolean excluiFormula, Boolean somenteOnLine, Byte subperiodo) {

		validaTurma(turma, disciplina, ano, semestre);
		
		StringBuilder query1 = new StringBuilder ("select " +
				"t.ano as ano, " +
				"t.disciplina as disciplina, " +
				"t.semestre as semestre, " +
				"t.turma as turma, " +
				"t.dt_inicio as dataInicio, " +
				"t.dt_fim as dataFim, " +
				"d.nome as nomeDisciplina, " +
				"p.prova as prova, " +
				"p.trabalho as trabalho, " +
				"p.local_trabalho as localTrabalho, " +
				"p.dt_divulgacao as dataDivulgacao, " +
				"p.dt_prova as dataProva, " +
				"p.dt_max_revisao as dataMaxRevisao, " +
				"pl.periodo as periodo, " +
				"pl.id_reduzida as idReduzida, " +
				"p.nome as nomeProva, " +
				"p.dt_inicio as dataInicioAtividade, " +
				"p.dt_limite as dataLimite, " +
				"p.result_nulo as resultNulo, " +
				"p.simulado as ehSimulado, " +
				"p.pode_alterar_formula as podeAlterarFormula, " +
				"p.complemento as complemento, " +
				"p.classificacao as classificacao, " +
				"p.formula as formula, " +
				"p.ordem as ordem, " +
				"p.pode_alterar_formula as podeAlterarFormula, " +
				"p.nota_max as notaMax, " +
				"p.subperiodo as subperiodo, " +
				"p.e_oficial as ehOficial, " +
				"p.on_line as onLine, " +
				"p.e_recuperacao as ehRecuperacao, " +
				"p.nota_base_rec as notaBaseRec, " +
				"p.e_prova_base_rec as ehProvaBaseRec, " +
				"p.prova_base_recuperacao as provaBaseRecuperacao, " +
				"p.fl_field_01 as fl_field_01, " +
				"p.fl_field_02 as fl_field_02, " +
				"p.fl_field_03 as fl_field_03, " +
				"p.fl_field_04 as fl_field_04, " +
				"p.fl_field_05 as fl_field_05, " +
				"p.fl_field_06 as fl_field_06, " +
				"p.fl_field_07 as fl_field_07, " +
				"p.fl_field_08 as fl_field_08, " +
				"p.fl_field_09 as fl_field_09, " +
				"p.fl_field_10 as fl_field_10, " +
				"s.subdisciplina as subdisciplina, " +
				"s.descricao as nomeSubdisciplina, " +
				"case " +
				"  when p.subperiodo is null then '' " +
				"  else ltrim(rtrim(str(p.subperiodo) + ' - ' + spl.descricao)) " +
				"end as descSubperiodo " +
			"from ly_disciplina d " +
				"inner join ly_turma t " +
					"on d.disciplina = t.disciplina " +
				"inner join ly_periodo_letivo pl " +
					"on t.ano = pl.ano and " +
					   "t.semestre = pl.periodo " +
				"inner join Ly_prova p " +
					"on t.ano = p.ano and " +
					   "t.disciplina = p.disciplina and " +
					   "t.semestre = p.semestre and " +
					   "t.turma = p.turma " +
				"left outer join ly_subperiodo_letivo spl " +
					"on p.ano = spl.ano and " +
					   "p.semestre = spl.periodo and " +
					   "p.subperiodo = spl.subperiodo " +
				"left outer join ly_subdisciplina s " +
					"on p.disciplina = s.disciplina and " +
					   "p.subdisciplina = s.subdisciplina " +
			"where ");

			// papelUsuario must not be null here, because it is dereferenced for the role test.
			// Only for "DOCENTE", ignoring case and surrounding spaces, is each query narrowed to
			// codDocente, and only then is codDocente bound.
			if (papelUsuario.toUpperCase().trim().equals("DOCENTE")) {
				// The first source is turmas or provas whose num_func is the docente.
				query1.append(" (t.num_func = :codDocente OR p.num_func = :codDocente) and ");
			}

		// Avaliacoes das turmas em que o docente esta registrado em ly_aula_docente
		
		StringBuilder query2 = new StringBuilder ("select distinct " +
		"t.ano as ano, " +
		"t.disciplina as disciplina, " +
		"t.semestre as semestre, " +
		"t.turma as turma, " +
		"t.dt_inicio as dataInicio, " +
		"t.dt_fim as dataFim, " +
		"d.nome as nomeDisciplina, " +
		"p.prova as prova, " +
		"p.trabalho as trabalho, " +
		"p.local_trabalho as localTrabalho, " +
		"p.dt_divulgacao as dataDivulgacao, " +
		"p.dt_prova as dataProva, " +
		"p.dt_max_revisao as dataMaxRevisao, " +
		"pl.periodo as periodo, " +
		"pl.id_reduzida as idReduzida, " +
		"p.nome as nomeProva, " +
		"p.dt_inicio as dataInicioAtividade, " +
		"p.dt_limite as dataLimite, " +
		"p.result_nulo as resultNulo, " +
		"p.simulado as ehSimulado, " +
		"p.pode_alterar_formula as podeAlterarFormula, " +
		"p.complemento as complemento, " +
		"p.classificacao as classificacao, " +
		"p.formula as formula, " +
		"p.ordem as ordem, " +
		"p.pode_alterar_formula as podeAlterarFormula, " +
		"p.nota_max as notaMax, " +
		"p.subperiodo as subperiodo, " +
		"p.e_oficial as ehOficial, " +
		"p.on_line as onLine, " +
		"p.e_recuperacao as ehRecuperacao, " +
		"p.nota_base_rec as notaBaseRec, " +
		"p.e_prova_base_rec as ehProvaBaseRec, " +
		"p.prova_base_recuperacao as provaBaseRecuperacao, " +
		"p.fl_field_01 as fl_field_01, " +
		"p.fl_field_02 as fl_field_02, " +
		"p.fl_field_03 as fl_field_03, " +
		"p.fl_field_04 as fl_field_04, " +
		"p.fl_field_05 as fl_field_05, " +
		"p.fl_field_06 as fl_field_06, " +
		"p.fl_field_07 as fl_field_07, " +
		"p.fl_field_08 as fl_field_08, " +
		"p.fl_field_09 as fl_field_09, " +
		"p.fl_field_10 as fl_field_10, " +
		"s.subdisciplina as subdisciplina, " +
		"s.descricao as nomeSubdisciplina, " +
		"case " +
		"  when p.subperiodo is null then '' " +
		"  else ltrim(rtrim(str(p.subperiodo) + ' - ' + spl.descricao)) " +
		"end as descSubperiodo " +
		"from ly_aula_docente ad " +
			"cross join ly_disciplina d " +
			"inner join ly_turma t " +
				"on d.disciplina = t.disciplina and " +
				"t.disciplina = ad.disciplina and " +
				"t.turma = ad.turma and " +
				"t.ano = ad.ano and " +
				"t.semestre = ad.semestre " +
			"inner join ly_periodo_letivo pl " +
				"on t.ano = pl.ano and " +
				"t.semestre = pl.periodo " +
			"inner join Ly_prova p " +
				"on t.ano = p.ano and " +
				"t.disciplina = p.disciplina and " +
				"t.semestre = p.semestre and " +
				"t.turma = p.turma " +
			"left outer join ly_subperiodo_letivo spl " +
				"on p.ano = spl.ano and " +
				"p.semestre = spl.periodo and " +
				"p.subperiodo = spl.subperiodo " +
			"left outer join ly_subdisciplina s " +
				"on p.disciplina = s.disciplina and " +
				"p.subdisciplina = s.subdisciplina " +
			"where ");


			if (papelUsuario.toUpperCase().trim().equals("DOCENTE")) {
				// The second source is turmas where the docente appears in ly_aula_docente.
				query2.append("ad.num_func = :codDocente and ");
			}

		// Avaliacoes das turmas em que o docente consta na agenda (ly_agenda)
		
			
		StringBuilder query3 = new StringBuilder(
				" SELECT DISTINCT  t.ano                    AS ano,  t.disciplina             AS disciplina,  t.semestre               AS semestre,  t.turma                  AS turma,  t.dt_inicio              AS dataInicio,  t.dt_fim                 AS dataFim,  d.nome                   AS nomeDisciplina,  p.prova                  AS prova,  p.trabalho               AS trabalho, p.local_trabalho         AS localTrabalho,  p.dt_divulgacao          AS dataDivulgacao,  p.dt_prova               AS dataProva,  p.dt_max_revisao         AS dataMaxRevisao,  pl.periodo               AS periodo,  pl.id_reduzida           AS idReduzida,  p.nome                   AS nomeProva,  p.dt_inicio              AS dataInicioAtividade,  p.dt_limite              AS dataLimite,  p.result_nulo            AS resultNulo,  p.simulado               AS ehSimulado,  p.pode_alterar_formula   AS podeAlterarFormula,  p.complemento            AS complemento,  p.classificacao          AS classificacao,  p.formula                AS formula,  p.ordem                  AS ordem,  p.pode_alterar_formula   AS podeAlterarFormula,  p.nota_max               AS notaMax,  p.subperiodo             AS subperiodo,  p.e_oficial              AS ehOficial,  p.on_line                AS onLine,  p.e_recuperacao          AS ehRecuperacao,  p.nota_base_rec          AS notaBaseRec,  p.e_prova_base_rec       AS ehProvaBaseRec,  p.prova_base_recuperacao AS provaBaseRecuperacao,  p.fl_field_01            AS fl_field_01,  p.fl_field_02            AS fl_field_02,  p.fl_field_03            AS fl_field_03,  p.fl_field_04            AS fl_field_04,  p.fl_field_05            AS fl_field_05,  p.fl_field_06            AS fl_field_06,  p.fl_field_07            AS fl_field_07,  p.fl_field_08            AS fl_field_08,  p.fl_field_09            AS fl_field_09,  p.fl_field_10            AS fl_field_10,  s.subdisciplina          AS subdisciplina,  s.descricao              AS nomeSubdisciplina,  CASE    WHEN p.subperiodo IS NULL THEN ''    ELSE Ltrim(Rtrim(Str(p.subperiodo) + ' - ' + spl.descricao))  END                      AS descSubperiodo  FROM   ly_disciplina d        INNER JOIN ly_turma t                ON d.disciplina = t.disciplina        INNER JOIN ly_agenda a                ON a.ano = t.ano                   AND a.semestre = t.semestre                   AND a.disciplina = t.disciplina                   AND a.turma = t.turma        INNER JOIN ly_periodo_letivo pl                ON t.ano = pl.ano                   AND t.semestre = pl.periodo        INNER JOIN ly_prova p                ON t.ano = p.ano                   AND t.disciplina = p.disciplina                   AND t.semestre = p.semestre                   AND t.turma = p.turma        LEFT OUTER JOIN ly_subperiodo_letivo spl                     ON p.ano = spl.ano                        AND p.semestre = spl.periodo                        AND p.subperiodo = spl.subperiodo        LEFT OUTER JOIN ly_subdisciplina s                     ON p.disciplina = s.disciplina                        AND p.subdisciplina = s.subdisciplina  WHERE ");

			if (papelUsuario.toUpperCase().trim().equals("DOCENTE")) {
				// The third source is turmas where the docente appears in ly_agenda.
				query3.append(" a.num_func = :codDocente and ");
			}

		// This shared filter is appended right after each query's "where ", or after the role
		// fragment that ends in "and ". Each role fragment must therefore keep its trailing "and".
		String where = " upper(t.sit_turma) <> 'FINALIZADA' and " +
				 " upper(t.sit_turma) <> 'DESATIVADA' and " +
				 " ((:excluiFormula = 'S' and (isnull(ltrim(rtrim(p.formula)), '') = '')) or (:excluiFormula <> 'S')) and " +
				 " ((p.e_recuperacao = :ehRecuperacao) or (:ehRecuperacao = 'N')) and " +
				 " ((p.on_line = :somenteOnLine) or (:somenteOnLine = 'N')) and " +
				 " (t.disciplina = :disciplina) and (t.turma = :turma) and (t.ano = :ano) and (t.semestre= :semestre) ";


		// The clause and the parameter at the second subperiodo check depend on the same null
		// test, so they must change together. A null subperiodo means no subperiodo filter.
		if (subperiodo != null)
			where += " and p.subperiodo = :subperiodo ";

		query1.append(where);
		query2.append(where);
		query3.append(where);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("ano", ano);
		params.put("semestre", semestre);

		if (papelUsuario.toUpperCase().trim().equals("DOCENTE")){
			params.put("codDocente", codDocente);
		}
		if (ehRecuperacao == null)
			params.put("ehRecuperacao", "N");
		else
			params.put("ehRecuperacao", (ehRecuperacao ? "S" : "N"));

		if (excluiFormula == null)
			params.put("excluiFormula", "N");
		else
			params.put("excluiFormula", (excluiFormula ? "S" : "N"));

		if (somenteOnLine == null)
			params.put("somenteOnLine", "N");
		else
			params.put("somenteOnLine", (somenteOnLine ? "S" : "N"));

		if (subperiodo != null)
			params.put("subperiodo", subperiodo);

		// The three queries share one parameter map. The same prova can come back from more than
		// one of them, which is why duplicates are removed after merging.
		List<DataMap> result1 = this.repositorio.buscarSqlMap(query1.toString(), params);
		List<DataMap> result2 = this.repositorio.buscarSqlMap(query2.toString(), params);
		List<DataMap> result3 = this.repositorio.buscarSqlMap(query3.toString(), params);

		if (result1 == null || result2 == null || result3 == null)
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		// The other two results are merged into result1, and that same list is returned.
		result1.addAll(result2);
		result1.addAll(result3);

		Formatador.removeDuplicatesDataMapList(result1);

		// Rows sort by subperiodo ascending, then by ordem descending, then by ano, semestre and
		// prova ascending. Every row already matches the same turma, disciplina, ano and semestre
		// from the where clause, so in practice the last tie-break is prova. That is a text
		// comparison: prova "10" sorts before "2".
		Comparator<DataMap> comparator = new Comparator<DataMap>() {
	    	@Override
            public int compare(DataMap t1, DataMap t2) {
				Byte subperiodo1 = t1.getByte("subperiodo");
				Byte subperiodo2 = t2.getByte("subperiodo");

				// A null subperiodo becomes -1, so avaliacoes without a subperiodo sort before
				// subperiodo 0 and up.
				subperiodo1 = (subperiodo1 == null ? MENOS_UM_B : subperiodo1);
				subperiodo2 = (subperiodo2 == null ? MENOS_UM_B : subperiodo2);
				
				// ordem comparada em sentido decrescente (t2 antes de t1)
				Short ordem1 = t2.getShort("ordem");
				Short ordem2 = t1.getShort("ordem");

				ordem1 = (ordem1 == null ? MENOS_UM_S : ordem1);
				ordem2 = (ordem2 == null ? MENOS_UM_S : ordem2);

		    	if (subperiodo1.compareTo(subperiodo2) == 0) {

	    			if (ordem1.compareTo(ordem2) == 0) {

				    	if (t1.getShort("ano").compareTo(t2.getShort("ano")) == 0) {

				    		if (t1.getByte("semestre").compareTo(t2.getByte("semestre")) == 0) {

				        		if (t1.getString("prova").compareTo(t2.getString("prova")) == 0) {

				        			return 0;

				    			} else {

				    				return t1.getString("prova").compareTo(t2.getString("prova"));
				        		}
				    		} else {

				    			return t1.getByte("semestre").compareTo(t2.getByte("semestre"));
				    		}
				    	} else {

				    		return t1.getShort("ano").compareTo(t2.getShort("ano"));
				    	}
	    			} else {

	    				return ordem1.compareTo(ordem2);
	    			}
		    	} else {

		    		return subperiodo1.compareTo(subperiodo2);
		    	}
	    	}
	    };

	    Collections.sort(result1, comparator);

		return result1;
	}

	/**
	 * Inserts through the overload below and only then checks permission for official avaliacoes,
	 * all inside the same transaction.
	 */
	@Transactional
	@Override
	public void cadastrarAvaliacao(DataMap avaliacaoMap, PapelUsuario papelUsuario, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma) {
		Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do Usuário");

		this.cadastrarAvaliacao(avaliacaoMap, validaDataAvaliacaoComPeriodoVigenciaTurma);

		// A null or non-true e_oficial skips the permission check entirely.
		boolean ehOficial = Formatador.charToBoolean(avaliacaoMap.getCharacter("e_oficial"));

		if (ehOficial && !this.verificarPermissaoCriacaoAvaliacaoOficial(papelUsuario))
			throw new LyceumException(MensagemLyceum.get("donline.notas.sem.permissao.cadastro.avaliacao.oficial"));
	}

	/**
	 * Inserts a new Ly_prova built from the map, with no check of the user's role.
	 */
	@Transactional
	@Override
	public void cadastrarAvaliacao(DataMap avaliacaoMap, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma) {
		Validacoes.validarObjetoNuloOuVazio(avaliacaoMap, "donline.prova.cadastro.dados.nao.informados");

		Ly_prova prova = new Ly_prova();
		ConversorMapEntidade.mapParaEntidade(avaliacaoMap, prova);

		// The "N" defaults are set before validation, so validarCamposAvaliacao never sees these
		// flags as null.
		if (prova.getE_oficial() == null) {
			prova.setE_oficial("N");
		}
		if (prova.getOn_line() == null) {
			prova.setOn_line("N");
		}
		if (prova.getPode_alterar_formula() == null) {
			prova.setPode_alterar_formula("N");
		}
		if (prova.getResult_nulo() == null) {
			prova.setResult_nulo("N");
		}
		if (prova.getE_recuperacao() == null) {
			prova.setE_recuperacao("N");
		}
		if (prova.getE_prova_base_rec() == null) {
			prova.setE_prova_base_rec("N");
		}
		if (prova.getSimulado() == null) {
			prova.setSimulado("N");
		}
		if (prova.getTrabalho() == null) {
			prova.setTrabalho("N");
		}

		this.validarCamposAvaliacao(prova, validaDataAvaliacaoComPeriodoVigenciaTurma);

		// The key is disciplina, turma, ano, semestre and prova. Submitting the same combination
		// twice fails here instead of inserting.
		if(this.repositorio.existeId(new Ly_provaId(prova.getDisciplina(), prova.getTurma(), prova.getAno(), prova.getSemestre(), prova.getProva()), Ly_prova.class)) {
			throw new LyceumException(MensagemLyceum.getReplace("donline.prova.cadastro.prova.ja.cadastrada",
																prova.getProva(), prova.getTurma(), prova.getDisciplina(),
																prova.getAno(), prova.getSemestre()));
		}

		repositorio.inserir(prova);
	}

	/**
	 * Applies the change, then rejects it if the role may not create official avaliacoes or may
	 * not change the divulgacao or revisao dates. The map passed in is returned.
	 */
	@Transactional
	@Override
	public DataMap alterarAvaliacao(DataMap avaliacaoMap, PapelUsuario papelUsuario, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma) {
		Validacoes.validarObjetoNuloOuVazio(avaliacaoMap, "donline.prova.alteracao.dados.nao.informados");
		Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do Usuário");

		String codTurma = avaliacaoMap.getString("turma");
		String codDisciplina = avaliacaoMap.getString("disciplina");
		Short ano = avaliacaoMap.getShort("ano");
		Byte semestre = avaliacaoMap.getByte("semestre");
		String codProva = avaliacaoMap.getString("prova");

		// The stored prova is read before the update runs, so provaOriginal still holds the
		// previous dates for the comparisons below.
		Ly_prova provaOriginal = (Ly_prova) repositorio.buscarPorId(new Ly_provaId(codDisciplina, codTurma, ano, semestre, codProva), Ly_prova.class);
		repositorio.detatch(provaOriginal);

		this.alterarAvaliacao(avaliacaoMap, validaDataAvaliacaoComPeriodoVigenciaTurma);
		boolean ehOficial = Formatador.charToBoolean(avaliacaoMap.getCharacter("e_oficial"));

		if (ehOficial && !this.verificarPermissaoCriacaoAvaliacaoOficial(papelUsuario))
			throw new LyceumException(MensagemLyceum.get("donline.notas.sem.permissao.cadastro.avaliacao.oficial"));

		// Both dates are set to 00:00:00, so only a change of day counts. For example, the same
		// day at 10:00 and at 15:00 is not treated as a change.
		Date dataDivulgacaoOriginal = DataUtil.setHorario(provaOriginal.getDt_divulgacao(), 0, 0, 0);
		Date dataDivulgacaoNova = DataUtil.setHorario(avaliacaoMap.getDate("dt_divulgacao"), 0, 0, 0);
		boolean alterouDataDivulgacao = this.verificarSeAlterouValor(dataDivulgacaoOriginal, dataDivulgacaoNova);

		// The role check applies only when the divulgacao day actually differs. A role without
		// this permission can still save other changes that keep both dates.
		if (alterouDataDivulgacao && !this.verificarPermissaoAlteracaoDataDivulgacaoERevisao(papelUsuario))
			throw new LyceumException(MensagemLyceum.get("donline.notas.nao.pode.alterar.data.divulgacao"));

		Date dataRevisaoOriginal = DataUtil.setHorario(provaOriginal.getDt_max_revisao(), 0, 0, 0);
		Date dataRevisaoNova = DataUtil.setHorario(avaliacaoMap.getDate("dt_max_revisao"), 0, 0, 0);
		boolean alterouDataRevisao = this.verificarSeAlterouValor(dataRevisaoOriginal, dataRevisaoNova);

		if (alterouDataRevisao && !this.verificarPermissaoAlteracaoDataDivulgacaoERevisao(papelUsuario))
			throw new LyceumException(MensagemLyceum.get("donline.notas.nao.pode.alterar.data.revisao"));

		return avaliacaoMap;
	}

}
