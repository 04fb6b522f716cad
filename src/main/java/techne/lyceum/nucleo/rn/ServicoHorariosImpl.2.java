package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.rn.dao.ServicoHorAulaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_aula_docenteId;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_hor_aulaId;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Formatador;

/**
 * Service for changing a class time slot (Ly_hor_aula) and the teacher entry tied to it
 * (Ly_aula_docente). Both public methods are transactional, so an exception thrown partway rolls
 * back every write made before it.
 */
@Service("servicoHorarios")
public class ServicoHorariosImpl extends ServicoHorAulaDAOBase implements ServicoHorarios {

	@Autowired
	private Repositorio repositorio;

	@Autowired
	private ServicoData servicoData;
	
	@Autowired
	private ServicoOpcoes servicoOpcoes;

	@Autowired
	private ServicoGradeTurma servicoGradeTurma;
	
	/**
	 * Moves or edits one slot. Both sides must pass the field checks, and haOld must exist. Turma,
	 * disciplina, ano, semestre and turno are not checked here; alterarHorariosTurma enforces that
	 * they stay the same.
	 */
	@Override
	@Transactional
	public void alterarHorarioAula(Ly_hor_aula ha, Ly_hor_aula haOld,
			Ly_aula_docente ad, Ly_aula_docente adOld, boolean alterouChaves,
			boolean atualizaAgenda, Boolean importacaoUrania, Boolean validaConflitoHorarioDocente) {
		validaCamposPreenchidosHoraAula(ha);
		validaCamposPreenchidosHoraAula(haOld);
		validaCamposPreenchidosAulaDocente(adOld);
		validaCamposPreenchidosAulaDocente(ad);
		if (!validaHorarioAula(haOld)) {
			throw new LyceumException("Horário de aula não cadastrado.");
		}
		validaCamposHorarioAula(ha, importacaoUrania);
		if (alterouChaves) {
			BigDecimal numDocentesHorario = obtemQtdeDocenteHorario(haOld
					.getTurma(), haOld.getDisciplina(), haOld.getAno(), haOld
					.getSemestre(), haOld.getDia_semana(),
					haOld.getAula(), haOld.getTurno(), haOld
					.getFaculdade());
			// A slot can move only while at most one teacher is on it. With two or more, moving it
			// would carry the other teachers along.
			if (numDocentesHorario.compareTo(BigDecimal.ONE) > 0) {
				throw new LyceumException(
						"Não é possível alterar horário de aula anterior, existe(m) docente(s)"
								+ " para este horário de aula.");
			}
			// The target slot must still be free, or the update would collide with an existing
			// row.
			if (validaHorarioAula(ha)) {
				throw new LyceumException(
						"Horário de aula para o qual está sendo alterado já está cadastrado.");
			}
		}
		// The comparison goes through vaziaSeNull on both sides, so a null dependency never throws
		// here. A blank new dependency skips validation but still updates the agenda.
		if (!Formatador.vaziaSeNull(ha.getDependencia()).equals(
				Formatador.vaziaSeNull(haOld.getDependencia()))) {
			if (ha.getDependencia() != null) {
				String msg = validaDependencia(ha);
				if (msg != null) {
					throw new LyceumException(msg);
				}
			}
			alteraDependenciaAgenda(ha, haOld, ad);
		}
		if (!Formatador.vaziaSeNull(ha.getTipo()).equals(
				Formatador.vaziaSeNull(haOld.getTipo()))) {
			alteraTipoAulaDocente(ha);
		}
		// The teacher entry is removed before updateHorarioAula and re-inserted after it, so it is
		// rebuilt against the updated slot. The same condition is repeated at both points so
		// removal and insertion always come in pairs.
		if (alterouChaves
				|| !Formatador.vaziaSeNull(ha.getFrequencia()).equals(
						Formatador.vaziaSeNull(haOld.getFrequencia()))) {
			removerAulaDocente(adOld, ad.getData_inicio(),
					ad.getData_fim(), atualizaAgenda);
		}
		ha.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
		updateHorarioAula(ha, haOld);
		if (alterouChaves
				|| !Formatador.vaziaSeNull(ha.getFrequencia()).equals(
					Formatador.vaziaSeNull(haOld.getFrequencia()))) {
			insereAulaDocente(ad, ad.getData_inicio(), ad.getData_fim(),
					atualizaAgenda, validaConflitoHorarioDocente);
		}
	}

	/**
	 * Applies an edit to a class slot and its teacher entry, given as maps. Only faculdade,
	 * dia_semana and aula may change among the keys. Dates, dependency, frequency, tipo and times
	 * may also change. The flags named altera... let conflicts through, each disabling one check.
	 */
	@Override
	@Transactional
	public void alterarHorariosTurma(DataMap horarioAula,
			DataMap aulaDocente, DataMap horarioAulaOld, DataMap aulaDocenteOld,
			boolean alteraComTurmaAssociada, Boolean atualizaAgenda,
			String usuario, Boolean alteraComDocenteOutraAtividade,
			boolean alteraComConflitoDependencia,
			boolean alteraComConflitoHorarioDocente, Boolean importacaoUrania) {
		if (atualizaAgenda == null) {
			atualizaAgenda = true;
		}
		String operacao = "Altera horário";
		boolean bInsereHoraAula = false;
		boolean bAtualizouHorAula = false;
		boolean bHorarioAlterado = false;
		boolean bDataAlterada = false;
		boolean bHoraAulaAlterado = false;
		boolean alterouChaves = false;
		validaCamposPreenchidosHoraAula(horarioAula);
		validaCamposPreenchidosAulaDocente(aulaDocente);
		String disciplina = aulaDocente.getString("disciplina");
		String turma = aulaDocente.getString("turma");
		String faculdade = aulaDocente.getString("faculdade");
		String turno = aulaDocente.getString("turno");
		Byte diaSemana = aulaDocente.getByte("dia_semana");
		Short aula = aulaDocente.getShort("aula");
		Short ano = aulaDocente.getShort("ano");
		Byte semestre = aulaDocente.getByte("semestre");
		Long numFunc = aulaDocente.getLong("num_func");
		Date dtIni = aulaDocente.getDate("data_inicio");
		Ly_aula_docente adOld = null;
		Ly_hor_aula haOld = null;
		// Without an old map, the current rows are looked up by the new map's own keys. In that
		// case every key matches and alterouChaves stays false.
		if (aulaDocenteOld == null) {
			adOld = (Ly_aula_docente) repositorio.buscarPorId(
					new Ly_aula_docenteId(numFunc, turno,
							faculdade, diaSemana, aula, disciplina, turma, ano,
							semestre, dtIni),
					Ly_aula_docente.class);
		} else {
			validaCamposPreenchidosAulaDocente(aulaDocenteOld);
			adOld = (Ly_aula_docente) repositorio.buscarPorId(
					new Ly_aula_docenteId(aulaDocenteOld
							.getLong("num_func"), aulaDocenteOld
							.getString("turno"), aulaDocenteOld
							.getString("faculdade"), aulaDocenteOld
							.getByte("dia_semana"), aulaDocenteOld
							.getShort("aula"), aulaDocenteOld
							.getString("disciplina"), aulaDocenteOld
							.getString("turma"), aulaDocenteOld
							.getShort("ano"), aulaDocenteOld
							.getByte("semestre"), aulaDocenteOld
							.getDate("data_inicio")),
					Ly_aula_docente.class);
		}
		if (adOld == null) {
			throw new LyceumException("Horário de aula do docente não cadastrado.");
		}
		// ad starts as a copy of the stored row, and the map is laid over it. Any field the map
		// does not set keeps its stored value.
		Ly_aula_docente ad = new Ly_aula_docente();
		ad.setNum_func(adOld.getNum_func());
		ad.setTurno(adOld.getTurno());
		ad.setFaculdade(adOld.getFaculdade());
		ad.setDia_semana(adOld.getDia_semana());
		ad.setAula(adOld.getAula());
		ad.setDisciplina(adOld.getDisciplina());
		ad.setTurma(adOld.getTurma());
		ad.setAno(adOld.getAno());
		ad.setSemestre(adOld.getSemestre());
		ad.setTipo(adOld.getTipo());
		ad.setData_inicio(adOld.getData_inicio());
		ad.setData_fim(adOld.getData_fim());
		ad.setTipo_docente(adOld.getTipo_docente());
		ad.setTipo_tutoria(adOld.getTipo_tutoria());
		ad.setStamp_atualizacao(adOld.getStamp_atualizacao());
		repositorio.detatch(adOld);
		repositorio.detatch(ad);
		// An entity arriving as a DataMap is first turned into a plain map, so mapParaEntidade
		// always reads from a map.
		if (aulaDocente instanceof Ly_aula_docente) {
			DataMap temp = ConversorMapEntidade.entidadeParaMap(aulaDocente);
			ConversorMapEntidade.mapParaEntidade(temp, ad);
		} else {
			ConversorMapEntidade.mapParaEntidade(aulaDocente, ad);
		}
		if (horarioAulaOld == null) {
			haOld = (Ly_hor_aula) repositorio.buscarPorId(
					new Ly_hor_aulaId(turno, faculdade, diaSemana,
							aula, disciplina, turma, ano, semestre),
					Ly_hor_aula.class);
		} else {
			validaCamposPreenchidosHoraAula(horarioAulaOld);
			haOld = (Ly_hor_aula) repositorio.buscarPorId(
					new Ly_hor_aulaId(horarioAulaOld
							.getString("turno"), horarioAulaOld
							.getString("faculdade"), horarioAulaOld
							.getByte("dia_semana"), horarioAulaOld
							.getShort("aula"), horarioAulaOld
							.getString("disciplina"), horarioAulaOld
							.getString("turma"), horarioAulaOld
							.getShort("ano"), horarioAulaOld
							.getByte("semestre")),
					Ly_hor_aula.class);
		}
		if (haOld == null) {
			throw new LyceumException("Horário de aula não cadastrado.");
		}
		Ly_hor_aula ha = new Ly_hor_aula();
		ha.setTurno(haOld.getTurno());
		ha.setFaculdade(haOld.getFaculdade());
		ha.setDia_semana(haOld.getDia_semana());
		ha.setAula(haOld.getAula());
		ha.setDisciplina(haOld.getDisciplina());
		ha.setTurma(haOld.getTurma());
		ha.setAno(haOld.getAno());
		ha.setSemestre(haOld.getSemestre());
		ha.setTipo(haOld.getTipo());
		ha.setFrequencia(haOld.getFrequencia());
		ha.setHoraini_aula(haOld.getHoraini_aula());
		ha.setHorafim_aula(haOld.getHorafim_aula());
		ha.setQtde_aula(haOld.getQtde_aula());
		ha.setStamp_atualizacao(haOld.getStamp_atualizacao());
		repositorio.detatch(haOld);
		repositorio.detatch(ha);
		if (horarioAula instanceof Ly_hor_aula) {
			DataMap temp = ConversorMapEntidade.entidadeParaMap(horarioAula);
			ConversorMapEntidade.mapParaEntidade(temp, ha);
		} else {
			ConversorMapEntidade.mapParaEntidade(horarioAula, ha);
		}
		String dependencia = ha.getDependencia();
		String frequencia = ha.getFrequencia();
		String tipo = ha.getTipo();
		Date dtFim = ad.getData_fim();
		if (!validaHorarioAula(haOld)) {
			throw new LyceumException("Horário de aula não cadastrado.");
		}
		if (!validaAulaDocente(adOld)) {
			throw new LyceumException(
					"Não existe este horário de aula para o docente informado.");
		}
		// The incoming turno, disciplina, turma, ano, semestre and num_func must equal the stored
		// row, or the edit is refused at the final else. Only faculdade, dia_semana or aula
		// differing counts as a key change.
		if (disciplina.equals(adOld.getDisciplina())
			&& turma.equals(adOld.getTurma()) 
			&& numFunc.equals(adOld.getNum_func())
			&& turno.equals(adOld.getTurno())
			&& ano.equals(adOld.getAno()) 
			&& semestre.equals(adOld.getSemestre())) {
			if (!faculdade.equals(adOld.getFaculdade())
				|| !diaSemana.equals(adOld.getDia_semana())
				|| !aula.equals(adOld.getAula())) {
				alterouChaves = true;
			}
			// An associated class cannot be edited unless the caller explicitly allows it. The
			// error names the parent class.
			if (!alteraComTurmaAssociada) {
				DataMap mapTurmaMae = verificaTurmaFilhaEAssociada(
						disciplina, turma, faculdade, ano, semestre);
				if (mapTurmaMae != null
					&& mapTurmaMae.get("turma_mae") != null) {
					throw new LyceumException(
							MensagemLyceum
									.getReplace(
											"secretaria.turma.turma.associada",
											mapTurmaMae
													.getString("turma_mae")));
				}
			}
			Date DataInicioTurma = null;
			Date DataFimTurma = null;
			String sUnidResponsavel = null;
			String curso = null;
			String curriculo = null;
			String sTurno = null;
			DataMap dadosTurma = buscaDadosTurma(turma, disciplina,
					ano, semestre);
			if (dadosTurma != null) {
				DataInicioTurma = dadosTurma.getDate("dtInicio");
				DataFimTurma = dadosTurma.getDate("dtFim");
				sUnidResponsavel = dadosTurma.getString("unidadeResp");
				sTurno = dadosTurma.getString("turno");
				curso = dadosTurma.getString("curso");
				curriculo = dadosTurma.getString("curriculo");
				DataMap horaqtd = buscaQtdAulaHoraIniFim(aula,
						diaSemana, faculdade, turno, numFunc, ano, semestre, disciplina, turma);
				// Times and quantity supplied in ha are kept as given. Missing ones come from the
				// stored lookup.
				Date horaIni = (ha.getHoraini_aula() == null) ? horaqtd
						.getDate("horaIni") : ha.getHoraini_aula();
				Date horaFim = (ha.getHorafim_aula() == null) ? horaqtd
						.getDate("horaFim") : ha.getHorafim_aula();
				BigDecimal qtd_aula = (ha.getQtde_aula() == null) ? horaqtd
						.getBigDecimal("qdteAula") : ha.getQtde_aula();
				// These options belong to the responsible unit. The start-time test further down
				// uses a different lookup, by faculdade and curso.
				Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(
						sUnidResponsavel, null);
				boolean permiteHorarioLivreTurma = Formatador
						.stringToBoolean(lyOpcoes.getHor_livre_turma());
				if (ha.getHoraini_aula() == null
					|| (ha.getHoraini_aula() != null && !permiteHorarioLivreTurma)) {
					ha.setHoraini_aula(horaIni);
				}
				if (ha.getHorafim_aula() == null
					|| (ha.getHorafim_aula() != null && !permiteHorarioLivreTurma)) {
					ha.setHorafim_aula(horaFim);
				}
				DataMap horaqtdOld = buscaQtdAulaHoraIniFim(haOld
						.getAula(), haOld.getDia_semana(), haOld
						.getFaculdade(), haOld.getTurno(), adOld
						.getNum_func(), haOld.getAno(), haOld
						.getSemestre(), haOld.getDisciplina(), haOld
						.getTurma());
				BigDecimal qtd_aulaOld = horaqtdOld
						.getBigDecimal("qdteAula");
				// The teacher period must lie inside the class period, with start not after end.
				// For example, with a class running from day 1 to day 100, a teacher period from
				// day 10 to day 5 fails only at the last check. A period from day 0 to day 50
				// fails the first check.
				if (dtIni != null) {
					if (dtIni.compareTo(DataInicioTurma) < 0) {
						throw new LyceumException(
								"A data inicial da agenda do docente não pode ser menor "
										+ "que a data inicial da agenda da turma!");
					}
					if (dtIni.compareTo(DataFimTurma) > 0) {
						throw new LyceumException(
								"A data inicial da agenda do docente não pode ser maior "
										+ "que a data final da agenda da turma!");
					}
					if (dtFim != null) {
						if (dtFim.compareTo(DataInicioTurma) < 0) {
							throw new LyceumException(
									"A data final da agenda do docente não pode ser menor "
											+ "que a data inicial da agenda da turma!");
						}
						if (dtFim.compareTo(DataFimTurma) > 0) {
							throw new LyceumException(
									"A data final da agenda do docente não pode ser maior "
											+ "que a data final da agenda da turma!");
						}
						if (dtIni.compareTo(dtFim) > 0) {
							throw new LyceumException(
									"A data inicial da agenda do docente não pode ser maior que a data final!");
						} else {
							String sFac = null;
							if (!faculdade.equals(adOld.getFaculdade())) {
								sFac = adOld.getFaculdade();
							} else {
								sFac = faculdade;
							}
							Opcoes opcao = servicoOpcoes.obtemOpcoes(
									faculdade, curso);
							if (opcao == null) {
								throw new LyceumException(
										"Opções do sistema não configuradas (Ly_opcoes). "
												+ "Não foi possível obter a opção de horário livre da turma.");
							}
							// Any change to day, lesson, dependency, faculdade, frequency or end
							// time counts as a slot change. The start time counts only when free
							// class times are enabled for this faculdade and curso.
							if (!diaSemana.equals(haOld.getDia_semana())
								|| !aula.equals(haOld.getAula())
								|| !Formatador.vaziaSeNull(
										dependencia).equals(
										Formatador.vaziaSeNull(haOld
													.getDependencia()))
								|| !faculdade.equals(haOld.getFaculdade())
								|| !Formatador.vaziaSeNull(frequencia).equals(
										Formatador.vaziaSeNull(haOld
												.getFrequencia()))
								|| ((opcao.getHorLivreTurma() && !horaIni
										.equals(haOld.getHoraini_aula())))
								|| !horaFim.equals(haOld.getHorafim_aula())) {
								bHorarioAlterado = true;
							}
							// Any change to teacher dates or tipo counts as a period change.
							if (!dtIni.equals(adOld.getData_inicio()) 
								|| !dtFim.equals(adOld.getData_fim())
								|| !Formatador.vaziaSeNull(tipo)
										.equals(Formatador.vaziaSeNull(
												adOld.getTipo())) 
								|| !sFac.equals(adOld.getFaculdade())) {
								bDataAlterada = true;
							}
							boolean bPermiteExcecoes = permiteExcecoes(
									sUnidResponsavel, null, usuario);
							// The teacher-activity conflict check is skipped only when the caller
							// asks for it and the user is also allowed exceptions.
							if (!alteraComDocenteOutraAtividade
									|| !bPermiteExcecoes) {
								String msg = validaHorarioAtivDocente(
										faculdade, disciplina, turma, turno,
										numFunc, ano, semestre, diaSemana,
										aula);
								if (msg != null) {
									throw new LyceumException(msg);
								}
							}
							BigDecimal numAulasSemanaisDisciplina = obtemAulasSemanais(
									disciplina, turma, ano,
									semestre, frequencia);
							if (numAulasSemanaisDisciplina
									.equals(BigDecimal.ZERO)) {
								throw new LyceumException(
										"Número de aulas semanais não definido para a disciplina.");
							}
							// When only the period or tipo changed, the slot is left alone. The
							// teacher entry is updated after a leave check and, unless overridden,
							// a teacher-conflict check.
							if (!bHorarioAlterado
									&& bDataAlterada) {
								String msg = verificaLicencaDoc(
										numFunc, dtIni, dtFim);
								if (msg != null) {
									throw new LyceumException(msg);
								} else {
									if (!alteraComConflitoHorarioDocente) {
										msg = validaDocente(
												turma,
												disciplina,
												ano,
												semestre,
												numFunc,
												diaSemana,
												aula,
												turno,
												faculdade,
												horaIni,
												horaFim);
										if (msg == null) {
											alterarAulaDocente(
													ad,
													adOld,
													atualizaAgenda);
											bHoraAulaAlterado = false;
										}
									} else {
										alterarAulaDocente(ad, adOld,
												atualizaAgenda);
										bHoraAulaAlterado = false;
									}
								}
							} else {
								DataMap retValidaHorario = validaHorario(
										ha,
										haOld,
										ad.getData_inicio(),
										ad.getData_fim(),
										operacao,
										numFunc,
										numAulasSemanaisDisciplina,
										DataInicioTurma,
										DataFimTurma, qtd_aula,
										qtd_aulaOld, haOld.getFrequencia());
								if (!retValidaHorario
										.getBoolean("validaHorario")) {
									throw new LyceumException(
											retValidaHorario
													.getString("msg"));
								}
								// Moving to a slot that already has more than one teacher creates
								// a new slot row rather than altering the existing one. Unassigned
								// grade rows (NUM_FUNC null) of the class are removed whenever the
								// keys change.
								if (alterouChaves) {
									BigDecimal iDocePorHorario = obtemQtdeDocenteHorario(
											turma, disciplina, ano, semestre,
											diaSemana, aula, turno, faculdade);
									if (iDocePorHorario
											.compareTo(BigDecimal.ONE) > 0) {
										bInsereHoraAula = true;
									}
									List<DataMap> gradeTurma = existeGrade(
											turma, disciplina, ano, semestre);
									if (!gradeTurma.isEmpty()) {
										for(DataMap dataMap : gradeTurma) {
											if (dataMap.get("NUM_FUNC") == null) {
												servicoGradeTurma
														.removerGradeTurma(
																dataMap.getShort("ANO"), dataMap.getByte("SEMESTRE"),
																dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"),
																dataMap.getLong("GRADE_ID"));
											}
										}
									}
								}
								// Both branches take the same insert-or-alter route. The only
								// difference is whether the dependency conflict is checked first.
								if (!alteraComConflitoDependencia) {
									String msg = validaDependencia(ha);
									if (msg != null) {
										throw new LyceumException(
												msg);
									}
									if (bInsereHoraAula) {
										cadastrarHoraAula(ha, ad, dtIni, dtFim,
												false, importacaoUrania,
												!alteraComConflitoHorarioDocente);
										removerAulaDocente(ad, dtIni,
												dtFim, false);
										bHoraAulaAlterado = false;
									} else {
										alterarHorarioAula(
												ha,
												haOld,
												ad,
												adOld,
												alterouChaves,
												atualizaAgenda,
												importacaoUrania,
												!alteraComConflitoHorarioDocente);
										bAtualizouHorAula = true;
									}
								} else if (bInsereHoraAula) {
									cadastrarHoraAula(ha, ad, dtIni, dtFim,
											false, importacaoUrania,
											!alteraComConflitoHorarioDocente);
									removerAulaDocente(ad, dtIni, dtFim,
											false);
									bHoraAulaAlterado = false;
								} else {
									alterarHorarioAula(ha, haOld, ad,
											adOld, alterouChaves,
											atualizaAgenda, importacaoUrania,
											!alteraComConflitoHorarioDocente);
									bAtualizouHorAula = true;
								}
							}
							// When both the slot and the period changed, the slot is updated
							// first. The teacher entry is then updated with ad on both sides,
							// because alterarHorarioAula has already run. A teacher conflict
							// blocks this step silently unless overridden.
							if (bHorarioAlterado
								&& bDataAlterada
								&& bAtualizouHorAula) {
								String msg = verificaLicencaDoc(numFunc,
										dtIni, dtFim);
								if (msg != null) {
									throw new LyceumException(msg);
								} else {
									msg = validaDocente(turma,
											disciplina, ano,
											semestre, numFunc,
											diaSemana, aula, turno,
											faculdade, horaIni,
											horaFim);
									if (msg == null) {
										alterarAulaDocente(
												ad,
												ad,
												atualizaAgenda);
										bHoraAulaAlterado = false;
									} else if (alteraComConflitoHorarioDocente) {
										alterarAulaDocente(ad, ad,
												atualizaAgenda);
										bHoraAulaAlterado = false;
									}
								}
							} else if (bDataAlterada
									&& !bAtualizouHorAula) {
								DataMap retValidaHorario = validaHorario(
										ha,
										haOld,
										ad.getData_inicio(),
										ad.getData_fim(),
										operacao,
										numFunc,
										numAulasSemanaisDisciplina,
										DataInicioTurma,
										DataFimTurma, qtd_aula,
										qtd_aulaOld,
										haOld.getFrequencia());
								if (!retValidaHorario
										.getBoolean("validaHorario")) {
									throw new LyceumException(
											retValidaHorario
													.getString("msg"));
								}
								alterarHorarioAula(ha, haOld, ad, adOld,
										alterouChaves, atualizaAgenda,
										importacaoUrania,
										!alteraComConflitoHorarioDocente);
								bAtualizouHorAula = true;
							}
							if (bHoraAulaAlterado) {
								alterarAulaDocente(ad, adOld,
										atualizaAgenda);
							}
							// Reached on every path that does not throw, including when nothing
							// changed. The agenda is recorded with the final teacher dates.
							insereAgendaData(disciplina, turma, ano,
									semestre, numFunc.toString(), diaSemana,
									aula, ad.getData_inicio(), ad
											.getData_fim(),
									usuario,	operacao);
						}
					} else {
						throw new LyceumException("Informe a data final da agenda do docente.");
					}
				} else {
					throw new LyceumException(
							"Informe a data inicial da agenda do docente.");
				}
			} else {
				throw new LyceumException("Turma inválida.");
			}
		} else {
			throw new LyceumException(
					"Turno, disciplina, turma, ano, semestre e/ou docente não "
							+ "podem ser alterados.");
		}
	}

}
