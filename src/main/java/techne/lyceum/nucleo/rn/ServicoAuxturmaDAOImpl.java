/*
 * Spring service for the rows that attach a teaching assistant to a class offering, identified by
 * discipline, turma, year and semester. The overridden validarOperacao hook checks inserts,
 * updates and removals. A removal, or an update that changes any key field, goes through
 * mayDelete, which blocks the change while agenda or unit rows still point at the old row. The
 * list methods bind named parameters into SQL, run it through getRepositorio().buscarSqlMap and
 * return DataMap rows. inserirAssistenteEnsinoPadrão copies a grade's default assistants onto each
 * given discipline/turma pair and stops at the first pair that already has that assistant.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoAuxturmaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_auxturma;
import techne.lyceum.util.Validacoes;

@Service("ServicoAuxturmaDAO")
public class ServicoAuxturmaDAOImpl extends ServicoAuxturmaDAOBase implements
		ServicoAuxturmaDAO {

	@Autowired
	private ServicoAuxturmaUnidadeDAO servicoAuxturmaUnidadeDAO;

	@Override
	protected void validarOperacao(Ly_auxturma entidadeVelha,
			Ly_auxturma entidadeNova, OperacaoDAO operacao) {

		// An update counts as a key change when any of the five fields differs. equals is called
		// on the old entity's values, so the old discipline, turma, ano, semestre and auxiliar
		// must be non-null.
		if (operacao.equals(OperacaoDAO.ALTERACAO)
				&& ((!entidadeVelha.getDisciplina().equals(
						entidadeNova.getDisciplina()))
						|| !(entidadeVelha.getTurma().equals(entidadeNova
								.getTurma())) || !(entidadeVelha.getAno()
							.equals(entidadeNova.getAno()))
						|| !(entidadeVelha.getSemestre().equals(entidadeNova
								.getSemestre())) || !(entidadeVelha
							.getAuxiliar().equals(entidadeNova.getAuxiliar())))) {
			// The dependency checks use the old entity's keys, because those are the rows whose
			// links would be left behind.
			mayDelete(entidadeVelha, entidadeNova);
		}

		// Every removal is checked, whether or not fields changed.
		if ((operacao.equals(OperacaoDAO.REMOCAO))) {
			mayDelete(entidadeVelha, entidadeNova);
		}

		if (operacao.equals(OperacaoDAO.INSERCAO)
				|| operacao.equals(OperacaoDAO.ALTERACAO)) {

			// Only null is defaulted to "N"; an empty string is kept as it is.
			if(entidadeNova.getMonitoria_paga() == null) {
				entidadeNova.setMonitoria_paga("N");
			}

			// A null or blank assistant stops both inserts and updates with a LyceumException, so
			// nothing is written.
			if (Validacoes.ehNullOuVazio(entidadeNova.getAuxiliar())) {
				throw new LyceumException(
						MensagemLyceum
								.getReplace("ServicoAuxturmaDAO.insereAuxiliarTurma.Assistente.obrigatorio = O campo Assist. de Ensino é obrigatório."));
			}

			if (Validacoes.ehNullOuVazio(entidadeNova.getFuncao())) {
				throw new LyceumException(
						MensagemLyceum
								.getReplace("ServicoAuxturmaDAO.insereAuxiliarTurma.Funcao.obrigatorio = O campo Função é obrigatório."));

			}
			if (Validacoes.ehNullOuVazio(entidadeNova.getFuncao())) {
				throw new LyceumException(
						MensagemLyceum
								.getReplace("ServicoAuxturmaDAO.insereAuxiliarTurma.Monitoria.Paga.obrigatorio = O campo Monit. Paga é obrigatório."));
			}

		}
	}

	@Override
	public List<DataMap> listarOutrasTurmas(String disciplina, String turma, Short ano, Byte periodo) {
		// Returns the other offerings of the same discipline, meaning any turma, year or semester
		// that differs from the one given. With turma "A", ano 1 and periodo 1, the rows A/1/2,
		// A/2/1 and B/1/1 all match and A/1/1 is excluded. DISTINCT reduces several assistants of
		// one offering to a single row.
		final String sql = " SELECT DISTINCT DISCIPLINA, TURMA, ANO, SEMESTRE FROM LY_AUXTURMA      "
				+ "		WHERE DISCIPLINA =:disciplina									       "
				+ "		AND ((TURMA <> :turma)													"
				+ "		OR (TURMA = :turma  AND ANO <> :ano)									"
				+ "		OR (TURMA = :turma  AND ANO = :ano AND SEMESTRE <>:periodo)    			"
				+ "	)                                                          ";

		// Each key must match a :placeholder in the SQL; turma and ano are bound once even though
		// they appear several times.
		DataMap param = new DataMap();
		param.put("disciplina", disciplina);
		param.put("turma", turma);
		param.put("ano", ano);
		param.put("periodo", periodo);

		List<DataMap> busca = getRepositorio().buscarSqlMap(sql, param);

		return busca;
	}


	// Impede a operação quando o assistente possui agenda ou unidade vinculada na turma.
	private void mayDelete(Ly_auxturma entidadeVelha, Ly_auxturma entidadeNova) {

		// The agenda rows are matched to the assistant's class row through PERIODO = SEMESTRE, and
		// only for the old entity's assistant and offering.
		final String sql = " SELECT aa.AUXILIAR,p.NOME_COMPL,aa.TURMA, 					"
				+ "		   aa.DISCIPLINA, aa.ANO, aa.PERIODO							"
				+ "	   FROM LY_AGENDA_AUXTURMA aa 										"
				+ "	   JOIN LY_AUXTURMA at ON aa.AUXILIAR = at.AUXILIAR 				"
				+ "		AND aa.DISCIPLINA = at.DISCIPLINA 								"
				+ "		AND aa.TURMA = at.TURMA 										"
				+ "		AND aa.ANO = at.ANO 											"
				+ "		AND aa.PERIODO = at.SEMESTRE 									"
				+ "	   JOIN LY_AUXILIAR ax ON  at.AUXILIAR = ax.AUXILIAR 				"
				+ "     JOIN LY_PESSOA p ON ax.PESSOA = p.PESSOA 						"
				+ "	WHERE 1 = 1  														"
				+ " 	AND aa.TURMA =:turma 										 	"
				+ "		AND aa.DISCIPLINA =:disciplina									"
				+ "		AND aa.ANO =:ano												"
				+ "		AND aa.PERIODO =:periodo										"
				+ "		AND ax.AUXILIAR =:auxiliar   									";

		DataMap param = new DataMap();
		param.put("turma", entidadeVelha.getTurma());
		param.put("disciplina", entidadeVelha.getDisciplina());
		param.put("ano", entidadeVelha.getAno());
		param.put("periodo", entidadeVelha.getSemestre());
		param.put("auxiliar", entidadeVelha.getAuxiliar());

		List<DataMap> busca = getRepositorio().buscarSqlMap(sql, param);

		// Any agenda row throws at once, so the unit query below never runs in that case.
		if (!Validacoes.ehNullOuVazio(busca)) {
			throw new LyceumException("Existe agenda associada ao assistente de ensino.");
		}

		// The second check looks for unit (faculdade) rows stored under the same five keys.
		final String sql1 = " 	SELECT FACULDADE					"
				+ "		FROM LY_AUXTURMA_UNIDADE			    "
				+ "	    WHERE AUXILIAR =:auxiliar 		   		"
				+ "	   	AND TURMA =:turma 						"
				+ "		AND DISCIPLINA =:disciplina 			"
				+ " 	AND ANO =:ano							"
				+ "		AND SEMESTRE =:periodo   	  			";

		DataMap param1 = new DataMap();
		param1.put("auxiliar", entidadeVelha.getAuxiliar());
		param1.put("turma", entidadeVelha.getTurma());
		param1.put("disciplina", entidadeVelha.getDisciplina());
		param1.put("ano", entidadeVelha.getAno());
		param1.put("periodo", entidadeVelha.getSemestre());

		List<DataMap> busca1 = getRepositorio().buscarSqlMap(sql1, param1);

		if (!Validacoes.ehNullOuVazio(busca1)) {
			throw new LyceumException("Existe unidade associada ao assistente de ensino.");
		}


	}

	/**
	 * Takes turma before disciplina, the reverse of listarOutrasTurmas, so callers must pass them
	 * in this order. The LEFT JOIN keeps assistants who have no bank record, with null bank
	 * columns. A person with several bank records appears once per record.
	 */
	@Override
	public List<DataMap> listarAssistenteEnsino(String turma, String disciplina, Short ano, Byte periodo) {
		final String sql = " SELECT at.AUXILIAR, p.NOME_COMPL, a.PESSOA PESSOAAUX,                                 "
				+ "  	   at.FUNCAO, at.ALUNO, at.MONITORIA_PAGA,									  "
				+ "		   at.DISCIPLINA, at.TURMA, at.ANO, at.SEMESTRE,							  "
				+ "	   c.BANCO, c.AGENCIA, c.CONTA_BANCO, c.TITULAR, c.OBS							  "
				+ "  FROM LY_AUXTURMA at																  "
				+ "		 JOIN LY_AUXILIAR a ON at.AUXILIAR = a.AUXILIAR								  "
				+ "		 JOIN LY_PESSOA p  ON a.PESSOA = p.PESSOA									  "
				+ "		 LEFT JOIN LY_CONTA_DEP_BENEFICIO c ON a.PESSOA = c.PESSOA					  "
				+ " WHERE 1 = 1																		      "
				+ "		 AND at.TURMA =:turma														  "
				+ "		 AND at.DISCIPLINA =:disciplina												  "
				+ "		 AND at.ANO =:ano															  "
				+ "		 AND at.SEMESTRE =:periodo													  "
				+ "ORDER BY at.TURMA, at.DISCIPLINA, at.ANO, at.SEMESTRE                         ";

		DataMap param = new DataMap();
		param.put("turma", turma);
		param.put("disciplina", disciplina);
		param.put("ano", ano);
		param.put("periodo", periodo);

		List<DataMap> busca = getRepositorio().buscarSqlMap(sql, param);

		return busca;
	}

	/**
	 * Runs in one transaction, so an exception part way through, such as a duplicate found on a
	 * later pair, is meant to undo the rows already included in this call.
	 */
	@Override
	@Transactional
	public void inserirAssistenteEnsinoPadrão(String[] disciplina, String[] turma, Short ano, Byte periodo, Long gradeId) {
		// The default assistants for the grade are read once and reused for every discipline/turma
		// pair below.
		final String sql = " SELECT at.AUXILIAR, NOME_COMPL, FUNCAO, ALUNO, MONITORIA_PAGA , GRADE_ID"
				+ "		      FROM LY_AUXTURMASERIE at										"
				+ " 	      JOIN LY_AUXILIAR ax ON at.AUXILIAR = ax.AUXILIAR			  	"
				+ "          JOIN LY_PESSOA p ON p.PESSOA = ax.PESSOA						"
				+ "	      WHERE GRADE_ID =:gradeId 										"
				+ "	      ORDER BY at.AUXILIAR 											";

		DataMap param = new DataMap();
		param.put("gradeId", gradeId);

		List<DataMap> busca = getRepositorio().buscarSqlMap(sql, param);

		// If the grade has no defaults, the method throws before anything is written.
		if (Validacoes.ehNullOuVazio(busca)) {
			throw new LyceumException("Não existe assistente de ensino padrão cadastrado");
		}

		// disciplina and turma are parallel arrays indexed together, so turma must be at least as
		// long as disciplina. For example, 2 pairs and 3 default assistants give 6 existence
		// checks and up to 6 new rows.
		for (int i = 0; i < disciplina.length; i++) {
			String listaDisciplina = disciplina[i];
			String listaTurma = turma[i];

			for (DataMap dataMap : busca) {

				final String sql1 = " SELECT * FROM LY_AUXTURMA        "
						+ "	   WHERE ANO =:ano			       "
						+ "	   AND SEMESTRE =:periodo	       "
						+ "	   AND AUXILIAR =:auxiliar        "
						+ "	   AND DISCIPLINA =:disciplina    "
						+ "	   AND TURMA =:turma			    ";

				DataMap param1 = new DataMap();
				param1.put("ano", ano);
				param1.put("periodo", periodo);
				param1.put("auxiliar", dataMap.getString("AUXILIAR"));
				param1.put("disciplina", listaDisciplina);
				param1.put("turma", listaTurma);

				List<DataMap> busca1 = getRepositorio().buscarSqlMap(sql1, param1);

				// An assistant already linked to this exact offering aborts the whole call, and
				// the message names the discipline.
				if (!Validacoes.ehNullOuVazio(busca1)) {
					throw new LyceumException(MensagemLyceum.getReplace("ServicoAuxturmaDAO.insereAssistentePadrao.assistente.ja.cadastrado.na.disciplina", listaDisciplina));
				}

				// Only the class keys and the assistant's role, student and paid-monitoring values
				// are copied; the template's GRADE_ID and name are not.
				Ly_auxturma novo = new Ly_auxturma();
				novo.setDisciplina(listaDisciplina);
				novo.setTurma(listaTurma);
				novo.setAno(ano);
				novo.setSemestre(periodo);
				novo.setAuxiliar(dataMap.getString("AUXILIAR"));
				novo.setFuncao(dataMap.getString("FUNCAO"));
				novo.setAluno(dataMap.getString("ALUNO"));
				novo.setMonitoria_paga(dataMap.getString("MONITORIA_PAGA"));

				// Each new row goes through the inherited incluir.
				incluir(novo);
			}
		}
	}
}
