package techne.lyceum.nucleo.rn;

import static techne.lyceum.util.Validacoes.ehNullOuVazio;
import static techne.lyceum.util.Validacoes.validarCampoObrigatorio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;

/**
 * Spring service for enrolment-time checks on a discipline's class selection, and for listing a
 * student's enrolled and pre-enrolled disciplines.
 */
@Service("servicoDisciplinaMatricula")
public class ServicoDisciplinaMatriculaImpl implements
		ServicoDisciplinaMatricula {

	private Repositorio repositorio;

	private ServicoTurma servicoTurma;

	@Override
	@Transactional
	public void validaSubturmasTurmasTroca(String codAluno, Short ano, Byte semestre, String codDisciplina,
			String[] codTurmas) {
		validarCampoObrigatorio(codAluno, "Código do Aluno");
		validarCampoObrigatorio(ano, "Ano");
		validarCampoObrigatorio(semestre, "Semestre");
		validarCampoObrigatorio(codDisciplina, "Código da disciplina");
		validarCampoObrigatorio(codTurmas, "Lista de turmas a serem inseridas para a disciplina");

		// An empty selection is rejected with a message naming the discipline.
		if (codTurmas == null || codTurmas.length == 0) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.inclusao.disciplina.sem.turma.selecionada", codDisciplina));
		}

		DataMap mapNiveis = obterNiveisDisciplina(codDisciplina);

		// A discipline with no levels row is not checked at all.
		if (ehNullOuVazio(mapNiveis)) {
			return;
		}

		boolean encontrouTurmaPrincipal = false;
		for (String t : codTurmas) {
			String sql = " SELECT 1 from ly_turma WHERE  disciplina = :disciplina and turma = :turma and ano = :ano and semestre = :periodo and nivel = :nivel";
			DataMap params = new DataMap();
			params.put("disciplina", codDisciplina);
			params.put("turma", t);
			params.put("ano", ano);
			params.put("periodo", semestre);
			params.put("nivel", mapNiveis.getString("NIVEL0") );
			boolean temTurmaNivel0 = repositorio.existeRegistroSql(sql, params);
			if (temTurmaNivel0) {
				// The flag is tested before it is set, so the first level-0 match passes and any
				// later one throws.
				if (encontrouTurmaPrincipal) {
					throw new LyceumException(
							"Apenas uma turma principal pode ser selecionada para a disciplina "
									+ codDisciplina + ".");
				}
				encontrouTurmaPrincipal = true;
			}
		}
		if (!encontrouTurmaPrincipal) {
			throw new LyceumException(
					"Necessário selecionar uma turma de nível "
							+ mapNiveis.getString("NIVEL0") + " para a disicplina " + codDisciplina + ".");
		}
		if (! ehNullOuVazio(mapNiveis.get("NIVEL1"))) {
			boolean encontrou = false;
			boolean encontrouMaisDeUma = false;
			for (String t : codTurmas) {
				String sql = " SELECT 1 from ly_turma WHERE  disciplina = :disciplina and turma = :turma and ano = :ano and semestre = :periodo and nivel = :nivel";
				DataMap params = new DataMap();
				params.put("disciplina", codDisciplina);
				params.put("turma", t);
				params.put("ano", ano);
				params.put("periodo", semestre);
				params.put("nivel", mapNiveis.getString("NIVEL1") );
				boolean temTurmaNivel1 = repositorio.existeRegistroSql(sql, params);
				if (temTurmaNivel1) {
					encontrou = true;
					// Despite its name, this flag turns true on the first match, so it is the
					// second match at this level that throws.
					if (encontrouMaisDeUma) {
						throw new LyceumException(
								"Necessário selecionar APENAS uma turma de nível "
										+ mapNiveis.getString("NIVEL1") + " para a disicplina " + codDisciplina + ".");
					}
					encontrouMaisDeUma = true;
				}
			}
			if (!encontrou) {
				throw new LyceumException(
						"Necessário selecionar uma turma de nível "
								+ mapNiveis.getString("NIVEL1") + " para a disicplina " + codDisciplina + ".");
			}
		}
		if (! ehNullOuVazio(mapNiveis.get("NIVEL2"))) {
			boolean encontrou = false;
			boolean encontrouMaisDeUma = false;
			for (String t : codTurmas) {
				String sql = " SELECT 1 from ly_turma WHERE  disciplina = :disciplina and turma = :turma and ano = :ano and semestre = :periodo and nivel = :nivel";
				DataMap params = new DataMap();
				params.put("disciplina", codDisciplina);
				params.put("turma", t);
				params.put("ano", ano);
				params.put("periodo", semestre);
				params.put("nivel", mapNiveis.getString("NIVEL2") );
				boolean temTurmaNivel2 = repositorio.existeRegistroSql(sql, params);
				if (temTurmaNivel2) {
					encontrou = true;
					if (encontrouMaisDeUma) {
						throw new LyceumException(
								"Necessário selecionar APENAS uma turma de nível "
										+ mapNiveis.getString("NIVEL2") + " para a disicplina " + codDisciplina + ".");
					}
					encontrouMaisDeUma = true;
				}
			}
			if (!encontrou) {
				throw new LyceumException(
						"Necessário selecionar uma turma de nível "
								+ mapNiveis.getString("NIVEL2") + " para a disicplina " + codDisciplina + ".");
			}
		}
		// The list is ordered by level number. If several classes share a level, the loop below
		// keeps the last one of each.
		List<DataMap> listaTurmaNiveis = preparaListaTurmasParaValidacao(codAluno, codDisciplina, codTurmas, ano, semestre);
		String turmaNivel0 = null;
		String turmaNivel1 = null;
		String turmaNivel2 = null;
		
		for (DataMap mTurma : listaTurmaNiveis) {
			if (mTurma.getInteger("nivelNum") == 0) {
				turmaNivel0 = mTurma.getString("codTurma");
			} else if (mTurma.getInteger("nivelNum") == 1) {
				turmaNivel1 = mTurma.getString("codTurma");
			} else if (mTurma.getInteger("nivelNum") == 2) {
				turmaNivel2 = mTurma.getString("codTurma");
			}
		}
		// The subclass check runs only when association rows exist for the chosen main class.
		// Without rows, any subclass combination is accepted.
		if (existeAssociacaoSubturma(codDisciplina, turmaNivel0, ano, semestre)) {
			List<DataMap> subturmas = buscarAssociacaoSubturma(codDisciplina, turmaNivel0, ano, semestre);
			if (turmaNivel1 != null) {
				boolean estaNaLista = false;
				String turmasMsgErro = null;
				// Matching ignores case. The loop stops on the first match, so the collected list
				// is only shown when every row was scanned, and it then holds all SUBTURMA1
				// values.
				for (DataMap subturmaAssociada : subturmas) {
					if (subturmaAssociada.get("SUBTURMA1") != null && subturmaAssociada.getString("SUBTURMA1").equalsIgnoreCase(turmaNivel1)) {
						estaNaLista = true;
						break;
					}
					else {
						if (turmasMsgErro == null) {
							turmasMsgErro = subturmaAssociada.getString("SUBTURMA1");
						}
						else {
							turmasMsgErro += ", " + subturmaAssociada.getString("SUBTURMA1");
						}
					}					
				}
				
				if (!estaNaLista) {
					throw new LyceumException("A subturma " + turmaNivel1+ " da disciplina " + codDisciplina + " não está associada à turma principal selecionada " + turmaNivel0 + ". Selecione uma das seguintes subturmas: " + turmasMsgErro);
				}
				
			}
			if (turmaNivel2 != null) {
				boolean estaNaLista = false;
				String turmasMsgErro = null;
				// Unlike the level-1 loop this one does not stop on a match, so every SUBTURMA2
				// value is collected.
				for (DataMap subturmaAssociada : subturmas) {
					if (subturmaAssociada.get("SUBTURMA2") != null && subturmaAssociada.getString("SUBTURMA2").equalsIgnoreCase(turmaNivel2)) {
						estaNaLista = true;
					}
					if (turmasMsgErro == null) {
						turmasMsgErro = subturmaAssociada.getString("SUBTURMA2");
					}
					else {
						turmasMsgErro += ", " + subturmaAssociada.getString("SUBTURMA2");
					}									
				}
				
				if (!estaNaLista) {
					throw new LyceumException("A subturma " + turmaNivel2 + " da disciplina " + codDisciplina + " não está associada à turma principal selecionada " + turmaNivel0 + ". Selecione uma das seguintes subturmas: " + turmasMsgErro);
				}				
			}
		}
		
	}

	private boolean existeAssociacaoSubturma(String disciplina, String turma, Short ano, Byte periodo) {
		validarCampoObrigatorio(disciplina, "Disciplina");
		validarCampoObrigatorio(turma, "Turma");
		validarCampoObrigatorio(ano, "Ano");
		validarCampoObrigatorio(periodo, "Período");
		
		String sql = " SELECT 1  FROM LY_ASSOC_TURMA_SUBTURMA " +
				" WHERE  disciplina = :disciplina and turma = :turma and ano = :ano and periodo = :periodo" ;
		DataMap params = new DataMap();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("periodo", periodo);
		return repositorio.existeRegistroSql(sql, params );		
	}
	
	private List<DataMap> buscarAssociacaoSubturma(String disciplina, String turma, Short ano, Byte periodo) {
		validarCampoObrigatorio(disciplina, "Disciplina");
		validarCampoObrigatorio(turma, "Turma");
		validarCampoObrigatorio(ano, "Ano");
		validarCampoObrigatorio(periodo, "Período");
		
		String sql = " SELECT SUBTURMA1, SUBTURMA2  FROM LY_ASSOC_TURMA_SUBTURMA " +
				" WHERE  disciplina = :disciplina and turma = :turma and ano = :ano and periodo = :periodo" ;
		DataMap params = new DataMap();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("periodo", periodo);
		return repositorio.buscarSqlMap(sql, params );		
	}
	

	
	

	/**
	 * Builds one map per chosen class with its code, level code and level number, ordered by level
	 * number. A null class code becomes an entry with a null code and level 0. A class without a
	 * level code gets a null level number.
	 */
	private List<DataMap> preparaListaTurmasParaValidacao(String codAluno,
			String codDisciplina, String[] codTurmas, Short ano, Byte semestre) {
		List<DataMap> listaTurmas = new ArrayList<>();
		for (String codTurma : codTurmas) {
			if (codTurma != null) {
				DataMap mapTurma = buscaDisciplina(codAluno, codDisciplina, codTurma, ano, semestre);
				
				DataMap m = new DataMap();
				m.put("codTurma", codTurma);
				m.put("nivel", mapTurma.getString("nivel_turma"));
				
				if (! ehNullOuVazio(mapTurma.getString("nivel_turma"))) {
					DataMap mapNivel = servicoTurma.obterNivelTurma(mapTurma.getString("nivel_turma"), mapTurma.getString("tipo_disciplina"));
					m.put("nivelNum", mapNivel.getInteger("nivelNum"));
					
				}
				else {
					m.put("nivelNum", null);
				}
				listaTurmas.add(m);
			}
			else {
				DataMap m = new DataMap();
				m.put("codTurma", null);
				m.put("nivelNum", 0);
				listaTurmas.add(m);
				
			}
		}
		DataMap.orderBy(listaTurmas, "nivelNum");
		return listaTurmas;
	}

	/**
	 * Returns the level codes NIVEL0..NIVEL2 of the discipline's type, found through the join on
	 * TIPO.
	 */
	private DataMap obterNiveisDisciplina(String codDisciplina) {
		validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		
		StringBuilder sql = new StringBuilder( 
				"select NIVEL0, NIVEL1, NIVEL2 " + 
						"  from LY_DISCIPLINA d, LY_TIPO_DISCIPLINA td "+
						"  where d.TIPO = td.TIPO " + 
						"  and d.DISCIPLINA = :codDisciplina ");
		DataMap params = new DataMap();
		params.put("codDisciplina", codDisciplina);
		return repositorio.buscaResultadoUnicoSql(sql.toString(), params );
	}
	
	/**
	 * Merges each discipline's rows into one row. After ordering by level number, the second row's
	 * class becomes subturma1 and the third row's class becomes subturma2 of the first row. Rows
	 * past the third are dropped from the result.
	 */
	private List<DisciplinaMatriculaTD> agrupaSubTurmas(List<DisciplinaMatriculaTD> disciplinas) {
		List<DisciplinaMatriculaTD> disciplinasAgrupadas = new ArrayList<>();
		List<List<DisciplinaMatriculaTD>> listaAgrupada = DataMap.groupBy(disciplinas, "disciplina");
		
		for (List<DisciplinaMatriculaTD> grupoDisciplina : listaAgrupada) {
			DisciplinaMatriculaTD turma0 = grupoDisciplina.get(0);
			// The flags start from the group's first row as grouped, before the sort. They are
			// then OR-ed with the rows that end up second and third.
			boolean isTrocouTurma = turma0.getTrocouDeTurma();
			boolean isRemovida = (turma0.getRemovida() != null && turma0.getRemovida());
			if (!ehNullOuVazio(turma0.getNivelDisciplina()) && !ehNullOuVazio(turma0.getTipoDisciplina())) {
				DataMap nivelNumTurma0 = servicoTurma.obterNivelTurma(turma0.getNivelDisciplina(), turma0.getTipoDisciplina());
				// The level number arrives as text and is parsed to Short. Rows without a level or
				// type keep their current numeroNivel.
				turma0.setNumeroNivel(Short.valueOf(nivelNumTurma0.getString("nivelNum")));
			}

			if (grupoDisciplina.size() >= 2) {
				DisciplinaMatriculaTD turma1 = grupoDisciplina.get(1);				
				
				if (!ehNullOuVazio(turma1.getNivelDisciplina()) && !ehNullOuVazio(turma1.getTipoDisciplina())) {
					DataMap nivelNumTurma1 = servicoTurma.obterNivelTurma(turma1.getNivelDisciplina(), turma1.getTipoDisciplina());
					turma1.setNumeroNivel(Short.valueOf(nivelNumTurma1.getString("nivelNum")));
				}
			}
			if (grupoDisciplina.size() >= 3) {
				DisciplinaMatriculaTD turma2 = grupoDisciplina.get(2);
				if (!ehNullOuVazio(turma2.getNivelDisciplina()) && !ehNullOuVazio(turma2.getTipoDisciplina())) {
					DataMap nivelNumTurma2 = servicoTurma.obterNivelTurma(turma2.getNivelDisciplina(), turma2.getTipoDisciplina());
					turma2.setNumeroNivel(Short.valueOf(nivelNumTurma2.getString("nivelNum")));
				}
			}

			// The sort must follow the level assignment above, or the positions used next would
			// not follow level order.
			DataMap.orderBy(grupoDisciplina, "numeroNivel");
			
		
			DisciplinaMatriculaTD nivel0 = grupoDisciplina.get(0);
			if (grupoDisciplina.size() >= 2) {
				DisciplinaMatriculaTD nivel1 = grupoDisciplina.get(1);
				nivel0.setSubturma1(nivel1.getTurma());
				isTrocouTurma = (nivel1.getTrocouDeTurma()) ? true : isTrocouTurma;
				nivel0.setTrocouDeTurma(isTrocouTurma);
				isRemovida = (nivel1.getRemovida() != null && nivel1.getRemovida()) ? true : isRemovida;
				nivel0.setRemovida(isRemovida);
			}
			if (grupoDisciplina.size() >= 3) {
				DisciplinaMatriculaTD nivel2 = grupoDisciplina.get(2);
				nivel0.setSubturma2(nivel2.getTurma());
				isTrocouTurma = (nivel2.getTrocouDeTurma()) ? true : isTrocouTurma;
				nivel0.setTrocouDeTurma(isTrocouTurma);
				isRemovida = (nivel2.getRemovida() != null && nivel2.getRemovida()) ? true : isRemovida;
				nivel0.setRemovida(isRemovida);
			}
			disciplinasAgrupadas.add(nivel0);
		}
		
		return disciplinasAgrupadas;
	}
	
	
	/**
	 * Removes every row of one session id.
	 */
	private void limpaLyProcessaMatriculaGrupo(String spId) {
		StringBuilder deleteSql = new StringBuilder(
				"delete from LY_PROCESSA_MATRICULA_GRUPO where sessao_id = :spId");
		DataMap deleteParams = new DataMap();
		deleteParams.put("spId", spId);
		repositorio.executaSQL(deleteSql.toString() , deleteParams);
	}
	private void limpaLyRemoveMatriculaGrupo(String spId) {
		StringBuilder deleteSql = new StringBuilder(
				"delete from LY_REMOVE_MATRICULA_GRUPO where sessao_id = :spId");
		DataMap deleteParams = new DataMap();
		deleteParams.put("spId", spId);
		repositorio.executaSQL(deleteSql.toString() , deleteParams);
	}
	/**
	 * Returns null when the student has no row.
	 */
	private String obterTurmaPreferencialAluno(String codAluno) {
		StringBuilder sql = new StringBuilder(
				"select turma_pref from ly_aluno where ALUNO = :codAluno ");
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		
		DataMap m = repositorio.buscaResultadoUnicoSql(sql.toString(), params);
		
		if (m == null || m.isEmpty()) {
			return null;
		}
 		
		return m.getString("turma_pref");
	}
	
	/**
	 * Returns the series of the group offer, narrowed from BigDecimal to short. Returns null when
	 * there is no offer or no series.
	 */
	private Short obterSerieOfertaGrupo(String codDisciplina, String codCurriculo, String codCurso, String turno, Short ano, Byte periodo) {
		StringBuilder sql = new StringBuilder(
				"select serie from LY_OFERTA_DISC_GRUPO where ANO = :ano and " +
						"PERIODO = :periodo and CURSO = :codCurso and " +
						"TURNO = :turno and CURRICULO = :codCurriculo and " +
						"DISCIPLINA = :codDisciplina ");
		DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codCurso", codCurso);
		params.put("turno", turno);
		params.put("codCurriculo", codCurriculo);
		params.put("codDisciplina", codDisciplina);
		
		DataMap m = repositorio.buscaResultadoUnicoSql(sql.toString(), params);
		
		if (m == null || m.isEmpty()) {
			return null;
		}
 		
		return m.getBigDecimal("serie") != null ? m.getBigDecimal("serie").shortValue() : null;
	}

	/**
	 * Only the discipline is required. Student and group are passed as given.
	 */
	@Override
	public Boolean verificaExisteEquivalenciaGrupoEletivas(String aluno,
			String grupoEletivas, String disciplina) {
		Boolean existeEquivalencia = false;
		validarCampoObrigatorio(disciplina, "Código da Disciplina");
		
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("aluno", aluno);
		parametros.put("grupoEletivas", grupoEletivas);
		parametros.put("disciplina", disciplina);
		
		StringBuilder conultaSQL = new StringBuilder();
		conultaSQL.append(" SELECT 1 AS existe ");
		conultaSQL.append(" FROM LY_GRADE_ELETIVAS ge ");
		conultaSQL.append(" INNER JOIN LY_ALUNO a ON ge.CURSO = a.CURSO ");
		conultaSQL.append("    AND ge.TURNO = a.TURNO ");
		conultaSQL.append("    AND ge.CURRICULO = a.CURRICULO ");
		conultaSQL.append(" WHERE a.ALUNO = :aluno ");
		conultaSQL.append("    AND ge.GRUPO_DISC = :grupoEletivas ");
		// This is a substring match built with '+' string concatenation. A code contained in a
		// longer code also matches, so "MAT1" matches a formula holding "MAT10".
		conultaSQL.append("    AND ge.FORMULA_EQUIV LIKE '%' + :disciplina + '%' ");
		
		existeEquivalencia = repositorio.existeRegistroSql(conultaSQL.toString(), parametros);

		return existeEquivalencia;
	}

	@Override
	public List<DataMap> listarDisciplinasMatriculadas(String codAluno) {
		validarCampoObrigatorio(codAluno, "Código do Aluno");
		StringBuilder querySQL = 
				new StringBuilder(" select distinct 'Mat' status, m.disciplina, disc.nome, m.turma, m.subturma1, m.subturma2,  m.ano, m.semestre,per.id_reduzida,  disc.creditos,(disc.horas_aula + disc.horas_lab + disc.horas_ativ + disc.horas_estagio) as horas_aula  " + 
						" from ly_matricula m, ly_disciplina disc, ly_periodo_letivo per " +
						" where m.disciplina = disc.disciplina and m.ano = per.ano and m.semestre = per.periodo and  m.aluno = :codAluno and m.sit_matricula= :sitMatricula");		
		
		// UNION also drops rows duplicated across the two parts. Because the status tag differs,
		// an enrolment and a pre-enrolment of the same class both remain.
		querySQL.append(" union ");
		querySQL.append(" select distinct 'Pre' status, m.disciplina, disc.nome, m.turma, m.subturma1, m.subturma2,  m.ano, m.semestre, per.id_reduzida, disc.creditos, " +
		" (disc.horas_aula + disc.horas_lab + disc.horas_ativ + disc.horas_estagio) as horas_aula " +
		" from ly_pre_matricula m , ly_disciplina disc, ly_periodo_letivo per where m.disciplina = disc.disciplina and m.ano = per.ano  and m.semestre = per.periodo" +
				" and m.aluno = :codAluno order by 2");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);		
		params.put("sitMatricula", "Matriculado");

		List<DataMap> retorno = this.repositorio.buscarSqlMap(querySQL.toString(), params);		

		return retorno;
	}
	
}
