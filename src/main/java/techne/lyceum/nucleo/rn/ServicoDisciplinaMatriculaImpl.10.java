package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.A_matricula_obrigatoria_proximo_periodo;
import techne.lyceum.data.storedprocedures.Confirma_exclusao;
import techne.lyceum.nucleo.modelo.ProcessaMatriculaGrupo;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_remove_matricula_grupo;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoDisciplinaMatricula")
public class ServicoDisciplinaMatriculaImpl implements ServicoDisciplinaMatricula {
	private Repositorio repositorio;
	private DatabaseUtil databaseUtil;
	@Autowired
	private ServicoContratoAlunoDAO servicoContratoAlunoDAO;
	@Autowired
	private ServicoPeriodoLetivoDAO servicoPeriodoLetivoDAO;

	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public void confirmarMatricula(String codAluno, List<DisciplinaMatriculaTD> disciplinas, ConfigMatricula configMatricula, Boolean proxPeriodo, boolean rollBack) {
		try {
			Short ano;
			Byte periodo;
			// A null proxPeriodo counts as false.
			if (!Validacoes.ehNullOuVazio(proxPeriodo) && proxPeriodo) {
				// The period is looked up from the configured year and period. If the lookup
				// yields nothing or a partial record, the configured values are used.
				Ly_periodo_letivo obterPeriodoLetivo = servicoPeriodoLetivoDAO.obter(configMatricula.getAnoShort(), configMatricula.getPeriodoByte());
				if(!Validacoes.ehNullOuVazio(obterPeriodoLetivo) && !Validacoes.ehNullOuVazio(obterPeriodoLetivo.getPer_ano()) && !Validacoes.ehNullOuVazio(obterPeriodoLetivo.getPer_periodo())) {
					ano = obterPeriodoLetivo.getPer_ano();
					periodo = obterPeriodoLetivo.getPer_periodo();
				}else {
					ano = configMatricula.getAnoShort();
					periodo = configMatricula.getPeriodoByte();
				}
			}else {
				ano = configMatricula.getAnoShort();
				periodo = configMatricula.getPeriodoByte();
			}
			Short iSerie = null;
			Short sSerie = buscaSerieAluno(codAluno, configMatricula.getProgressaojarealizada());
			boolean temDisciplinaNova = false;

			if (disciplinas != null && !disciplinas.isEmpty()) {
				boolean ver_LimiteCredito = true;
				// Pre-matrícula configured without a credit limit skips the credit-limit check for
				// every row.
				if (configMatricula.getTipomatricula().equals("Pr\u00e9-Matr\u00edcula") && configMatricula.getPre_matr_sem_lim_cred()) {
					ver_LimiteCredito = false;
				}

				// Marks every pre-matrícula row of the student as accepted online, not only the
				// disciplines in this list.
				if(configMatricula.getAceite_disciplinas()) {
					String sql = "update ly_pre_matricula set aceite_online = 'S' where aluno = :codAluno";
					DataMap params = new DataMap();
					params.put("codAluno", codAluno);
					repositorio.executaSQL(sql, params);
				}

				// Na pré-matrícula com turma obrigatória, toda disciplina não removida precisa de turma
				if (configMatricula.getTipomatricula().equals("Pr\u00e9-Matr\u00edcula") && configMatricula.getTurma_obrigatoria()) {
					for (DisciplinaMatriculaTD disciplinaMatriculaTD : disciplinas) {
						// Disciplines marked as removed are exempt from the turma requirement.
						if (Validacoes.ehNullOuVazio(disciplinaMatriculaTD.getTurma()) && !(disciplinaMatriculaTD.getRemovida() != null && disciplinaMatriculaTD.getRemovida())) {
							throw new LyceumException("Necess\u00e1rio selecionar turmas para as disciplinas pr\u00e9-matriculadas.");
						}
					}
				}

				List<ProcessaMatriculaGrupo> matriculas = new ArrayList<ProcessaMatriculaGrupo>();
				Date data = new Date();

				// Subturmas are grouped before the options are flattened, so each option below is
				// added as a separate entry.
				List<DisciplinaMatriculaTD> disciplinasAgrupadas = agrupaSubTurmas(disciplinas);

				List<DisciplinaMatriculaTD> listaTotalOpcoes = new ArrayList<DisciplinaMatriculaTD>();
				// Each option becomes its own entry, and removed options are forced to removida =
				// true. The nested lists are nulled after copying so the parent entry does not
				// carry them into the loop below. The options are collected apart and appended
				// afterwards because adding to disciplinasAgrupadas while iterating it would fail.
				for (DisciplinaMatriculaTD disciplina : disciplinasAgrupadas) {
					if (disciplina.getListaOpcoes() != null && !disciplina.getListaOpcoes().isEmpty()){
						for (DisciplinaMatriculaTD opcao : disciplina.getListaOpcoes()) {
							listaTotalOpcoes.add(opcao);
						}						
					}
					if (disciplina.getListaOpcoesRemovidas() != null && !disciplina.getListaOpcoesRemovidas().isEmpty()){ 
						for (DisciplinaMatriculaTD opcaoRemovida : disciplina.getListaOpcoesRemovidas()) {
							opcaoRemovida.setRemovida(true);
							listaTotalOpcoes.add(opcaoRemovida);
						}
					}					
					disciplina.setListaOpcoesRemovidas(null);
					disciplina.setListaOpcoes(null);
				}

				disciplinasAgrupadas.addAll(listaTotalOpcoes);
				Boolean temRemovidas = false;
				Boolean exclusaoPriorizacao = false;

				// The session id keys the staging rows in both grouping tables. Rows an earlier
				// call left under the same session are cleared first so they are not picked up
				// again.
				String spId = databaseUtil.getCurrentSPID();

				limpaLyProcessaMatriculaGrupo(spId);

				limpaLyRemoveMatriculaGrupo(spId);

				for (DisciplinaMatriculaTD disciplina : disciplinasAgrupadas) {
					DataMap grade = discGrade(codAluno, disciplina.getDisciplina(), configMatricula.getProgressaojarealizada());
					// Removed entries are written at once to the removal staging table. All other
					// entries are only collected in matriculas and inserted later.
					if (disciplina.getRemovida() != null && disciplina.getRemovida()) {
						temRemovidas = true;
						// A removal with no opcao sets exclusaoPriorizacao. That flag is only
						// passed on for pre-matrícula.
						if (Validacoes.ehNullOuVazio(disciplina.getOpcao())) {
							exclusaoPriorizacao = true;
						}
						Ly_remove_matricula_grupo removeMatGrupo = new Ly_remove_matricula_grupo();
						removeMatGrupo.setSessao_id(spId);
						removeMatGrupo.setDisciplina(disciplina.getDisciplina());
						removeMatGrupo.setTipo(grade.getString("tipo"));
						removeMatGrupo.setTurma(disciplina.getTurma());
						removeMatGrupo.setAno(ano);
						removeMatGrupo.setSemestre(periodo);
						removeMatGrupo.setSubturma1(Validacoes.ehNullOuVazio(disciplina.getSubturma1()) ? null : disciplina.getSubturma1());
						removeMatGrupo.setSubturma2(Validacoes.ehNullOuVazio(disciplina.getSubturma2()) ? null : disciplina.getSubturma2());
						removeMatGrupo.setSit_matricula("Matriculado");
						removeMatGrupo.setSit_detalhe(Validacoes.ehNullOuVazio(disciplina.getSituacaoDetalhe()) ? null : disciplina.getSituacaoDetalhe());
						removeMatGrupo.setObs("Matr\u00edcula NG");
						removeMatGrupo.setMatriculanova("S");
						// The discipline's série from the grade is used when present, otherwise
						// the student's série.
						iSerie = grade.getShort("serie");
						if (iSerie == null) {
							removeMatGrupo.setSerie_ideal(sSerie);
						} else {
							removeMatGrupo.setSerie_ideal(iSerie);
						}
						removeMatGrupo.setSerie_calculo(serieCalculo(codAluno, disciplina.getDisciplina()));
						if (grade.getBoolean("bPertenceGrade")) {
							if (sSerie == iSerie) {
								removeMatGrupo.setCobranca_sep("N");
							} else {
								removeMatGrupo.setCobranca_sep("S");
							}
						} else {
							removeMatGrupo.setCobranca_sep("S");
						}
						removeMatGrupo.setDt_confirmacao(data);
						removeMatGrupo.setDt_insercao(data);
						removeMatGrupo.setDt_matricula(data);
						removeMatGrupo.setGrupo_eletiva("".equals(disciplina.getGrupoEletiva()) ? null : disciplina.getGrupoEletiva());
						removeMatGrupo.setConfirmacao_lider("N");
						// Under priorização the row is not yet allocated and gets opcao "1" when
						// none was chosen. Without it the row is allocated and has no opcao.
						if (configMatricula.getPriorizacao()) {
							removeMatGrupo.setAlocado("N");
						} else {
							removeMatGrupo.setAlocado("S");
						}
						if (configMatricula.getPriorizacao()) {
							if (disciplina.getOpcao() == null) {
								removeMatGrupo.setOpcao("1");
							} else {
								removeMatGrupo.setOpcao(disciplina.getOpcao().toString());
							}
						} else {
							removeMatGrupo.setOpcao(null);
						}
						removeMatGrupo.setDisciplina_subst("".equals(disciplina.getDisciplinaSubst()) ? null : disciplina.getDisciplinaSubst());
						removeMatGrupo.setTurma_subst("".equals(disciplina.getTurmaSubst()) ? null : disciplina.getTurmaSubst());
						removeMatGrupo.setContexto("Matricula pela Internet");
						// Removal rows take the vaga, horário and pré-requisito checks from each
						// discipline. Insertion rows take them from configMatricula.
						removeMatGrupo.setVervaga(disciplina.getVerificaVaga() ? "S" : "N");						
						removeMatGrupo.setVerhorario(disciplina.getVerificaHorario() ? "S" : "N");						
						removeMatGrupo.setVerprereq(disciplina.getVerificaPreRequisitos() ? "S" : "N");						
						removeMatGrupo.setVerlimitescreditos(ver_LimiteCredito ? "S" : "N");						
						removeMatGrupo.setVergrade("S");											
						removeMatGrupo.setVermaxreprovacao("N");						
						removeMatGrupo.setVerdiscipadap("N");						
						removeMatGrupo.setVerplanoestudo("N");						
						removeMatGrupo.setVercargahoraria("N");
						removeMatGrupo.setAceite_online("S");
						if (configMatricula.getTipomatricula().equals("Pr\u00e9-Matr\u00edcula")){
							// The pre-matrícula key is only recorded for pre-matrícula.
							removeMatGrupo.setChave_prematr(disciplina.getChavePreMatricula() != null ? Long.valueOf(disciplina.getChavePreMatricula().longValue()) : null);
						}												
						removeMatGrupo.setLanc_deb(Validacoes.ehNullOuVazio(disciplina.getLancDebito()) ? null : new Long(disciplina.getLancDebito()));
						repositorio.inserir(removeMatGrupo);
					} else {
						ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();
						if(configMatricula.getAceite_disciplinas()) {
							matriculaGrupo.setAceiteOnline(true);
						}						
						matriculaGrupo.setDisciplina(disciplina.getDisciplina());
						matriculaGrupo.setTipo(grade.getString("tipo"));
						matriculaGrupo.setTurma(disciplina.getTurma());
						matriculaGrupo.setAno(ano);
						matriculaGrupo.setSemestre(periodo);
						matriculaGrupo.setSubturma1(Validacoes.ehNullOuVazio(disciplina.getSubturma1()) ? null : disciplina.getSubturma1());
						matriculaGrupo.setSubturma2(Validacoes.ehNullOuVazio(disciplina.getSubturma2()) ? null : disciplina.getSubturma2());
						matriculaGrupo.setSituacaoMatricula(Validacoes.ehNullOuVazio(configMatricula.getSituacaomatricula()) ? "Matriculado" : configMatricula.getSituacaomatricula());
						if (disciplina.getTrocaPorEquivalencia() && !Validacoes.ehNullOuVazio(disciplina.getDisciplinaOriginal())){
							matriculaGrupo.setSituacaoDetalhe(buscarSitDetalhe(codAluno, disciplina.getDisciplinaOriginal(), sSerie));
						} else {
							matriculaGrupo.setSituacaoDetalhe(buscarSitDetalhe(codAluno, disciplina.getDisciplina(), sSerie));
						}
						matriculaGrupo.setObservacao("Matr\u00edcula NG");
						if(Boolean.TRUE.equals(disciplina.isNova()) || Boolean.TRUE.equals(disciplina.getTrocouDeTurma())){
							matriculaGrupo.setMatriculaNova(true);
						} else {
							matriculaGrupo.setMatriculaNova(false);
						}
						if(Boolean.TRUE.equals(disciplina.isNova() && !temDisciplinaNova)){
							temDisciplinaNova = true;
						}
						iSerie = grade.getShort("serie");
						if (iSerie == null) {
							matriculaGrupo.setSerieIdeal(sSerie);
						} else {
							matriculaGrupo.setSerieIdeal(iSerie);
						}
						// Only insertion rows fall back to the série ideal when no calculation
						// série is found. Removal rows keep whatever serieCalculo returns.
						Short serieCalculo = serieCalculo(codAluno, disciplina.getDisciplina());
						if(serieCalculo == null){
							serieCalculo = matriculaGrupo.getSerieIdeal();
						}
						matriculaGrupo.setSerieCalculo(serieCalculo);
						if (grade.getBoolean("bPertenceGrade")) {
							if (sSerie == iSerie) {
								matriculaGrupo.setCobrancaSep("N");
							} else {
								matriculaGrupo.setCobrancaSep("S");
							}
						} else {
							matriculaGrupo.setCobrancaSep("S");
						}
						matriculaGrupo.setDataInsercao(data);
						matriculaGrupo.setDataMatricula(data);
						matriculaGrupo.setGrupoEletiva("".equals(disciplina.getGrupoEletiva()) ? null : disciplina.getGrupoEletiva());
						matriculaGrupo.setConfirmacaoLider(null);
						if (configMatricula.getPriorizacao()) {
							matriculaGrupo.setAlocado("N");
						} else {
							matriculaGrupo.setAlocado("S");
						}
						if (configMatricula.getPriorizacao()) {
							if (disciplina.getOpcao() == null) {
								matriculaGrupo.setOpcao("1");
							} else {
								matriculaGrupo.setOpcao(disciplina.getOpcao().toString());
							}
						} else {
							matriculaGrupo.setOpcao(null);
						}
						matriculaGrupo.setDisciplinaSubst("".equals(disciplina.getDisciplinaSubst()) ? null : disciplina.getDisciplinaSubst());
						matriculaGrupo.setTurmaSubst("".equals(disciplina.getTurmaSubst()) ? null : disciplina.getTurmaSubst());
						matriculaGrupo.setContexto("Matricula pela Internet");
						matriculaGrupo.setVerificaVaga(configMatricula.getVervaga());
						matriculaGrupo.setVerificaHorario(configMatricula.getVerhorario());
						matriculaGrupo.setVerificaPreRequisitos(configMatricula.getVerprereq());					
						matriculaGrupo.setVerificaLimitesCreditos(ver_LimiteCredito);
						matriculaGrupo.setVerificaGrade(true);
						matriculaGrupo.setVerificaMaxReprovacoes(false);
						matriculaGrupo.setVerificaDisciplinaAdapt(false);
						matriculaGrupo.setVerificaPlanoEstudo(false);
						matriculaGrupo.setVerificaCargaHoraria(false);
						if (configMatricula.getTipomatricula().equals("Pr\u00e9-Matr\u00edcula")){
							String sqlConfirmada = "Select confirmada from ly_pre_matricula where aluno = :aluno and disciplina = :disciplina and ano = :ano and semestre = :semestre and chave = :chave ";							
							DataMap params = new DataMap();
							params.put("disciplina", disciplina.getDisciplina());
							params.put("ano", disciplina.getAno());
							params.put("semestre", disciplina.getSemestre());
							params.put("chave", disciplina.getChavePreMatricula());
							params.put("aluno", codAluno);							
							// A pre-matrícula row that is missing from ly_pre_matricula, or has a
							// null confirmada, is treated as not confirmed.
							Character campo = (Character) repositorio.buscaPrimeiroCampoSql(sqlConfirmada, params);
							matriculaGrupo.setConfirmada(campo != null ? Formatador.charToBoolean(campo).booleanValue() : false);
							matriculaGrupo.setManual(true);
							matriculaGrupo.setDispensada(false);
						}

						matriculaGrupo.setLanc_deb(Validacoes.ehNullOuVazio(disciplina.getLancDebito()) ? null : new Long(disciplina.getLancDebito()));

						matriculas.add(matriculaGrupo);
					}
				}

				// Any removal or any new discipline drops every contract the student has for the
				// target year and period, before the new enrollment rows are inserted.
				boolean removeContrato = false;

				if(temRemovidas){
					removeContrato = true;
				}
				if(temDisciplinaNova){
					removeContrato = true;
				}

				if(removeContrato){
					List<Ly_contrato_aluno> listarContratosAluno = servicoContratoAlunoDAO.listarContratosAluno(codAluno, ano, periodo);
					for (Ly_contrato_aluno ly_contrato_aluno : listarContratosAluno) {
						servicoContratoAlunoDAO.removerContratoAlunoEInserirContratoRemovido(ly_contrato_aluno.getId_contrato_aluno());
					}
				}

				// The rows are staged first. Confirma_exclusao then processes the removals staged
				// under spId, and only afterwards is processaMatriculaGrupo called with the
				// inserts.
				insereMatriculaGrupo(matriculas);

				if (temRemovidas) {
					Confirma_exclusao.Params params = new Confirma_exclusao.Params();
					params.setP_sessao_id(spId);
					params.setP_aluno(codAluno);
					// A null year or period is sent to the procedure as 0.
					params.setP_ano(ano != null ? new BigDecimal(ano.shortValue()) : new BigDecimal("0"));
					params.setP_semestre(periodo != null ? new BigDecimal(periodo.byteValue()) : new BigDecimal("0"));
					params.setP_contexto("Tela de Matricula");					
					if (configMatricula.getTipomatricula().equals("Matr\u00edcula")){
						params.setP_pre_matricula("N");
					} else {
						params.setP_pre_matricula("S");
						if(exclusaoPriorizacao){
							params.setP_vem_priorizacao_graduacao("S");
						} else {
							params.setP_vem_priorizacao_graduacao("N");
						}
						params.setP_troca_turma("N");
						params.setP_plano_estudo("S");
					}
					Confirma_exclusao.execute(repositorio, params);
				}
				// Any enrollment type other than exactly "Matrícula" is handled as pre-matrícula,
				// here and in the exclusion parameters above.
				Boolean ehPreMatricula = true;
				if (configMatricula.getTipomatricula().equals("Matr\u00edcula")){
					ehPreMatricula = false;
				}

				Boolean ehTrocaTurma = false;
				Boolean validaPlanoEstudo = true;
				Boolean validaDuplicidadePriorizacao = true;
				String disciplinaOrigem = null;
				processaMatriculaGrupo(codAluno, ano, periodo, matriculas, ehPreMatricula, ehTrocaTurma, validaPlanoEstudo, validaDuplicidadePriorizacao, disciplinaOrigem);
			} else {
				// An empty or null list is rejected. The finally block still runs.
				throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.sem.disciplinas.incluidas"));
			}
		} finally {
			// Runs whether the body finished or threw. With rollBack true, repositorio.rollBack()
			// is called even after a successful run.
			if(rollBack){
				repositorio.rollBack();
			}	
		}
	}

	@Override
	public void confirmarMatriculaProxPeriodo(String codAluno, List<DisciplinaMatriculaTD> disciplinas, ConfigMatricula configMatricula, Boolean proxPeriodo) {

		A_matricula_obrigatoria_proximo_periodo.Params params = new A_matricula_obrigatoria_proximo_periodo.Params();
		params.setP_aluno(codAluno);
		params.setP_ano(configMatricula.getAno() == null ? null : new BigDecimal(configMatricula.getAno()));
		params.setP_semestre(configMatricula.getPeriodo() == null ? null : new BigDecimal(configMatricula.getPeriodo()));

		try {
			A_matricula_obrigatoria_proximo_periodo.execute(repositorio, params);
			// When the procedure returns "S", enrollment in the next period is required, so an
			// empty list is an error. Otherwise an empty list returns without doing anything.
			if ("S".equalsIgnoreCase(params.getP_return()) && Validacoes.ehNullOuVazio(disciplinas)) {
				throw new LyceumException(MensagemLyceum.get("\u00c9 necess\u00e1rio incluir pelo menos uma disciplina."));
			} 

			if(!Validacoes.ehNullOuVazio(disciplinas)){
				// Always targets the next period and never asks for a rollback.
				confirmarMatricula(codAluno,disciplinas, configMatricula, true, false);
			}

		}catch(Exception e) {
			throw new LyceumException(e.getMessage());
		}
	}

}
