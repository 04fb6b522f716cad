package techne.lyceum.nucleo.rn;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.Dependencia;
import techne.lyceum.nucleo.modelo.DependenciaId;
import techne.lyceum.nucleo.modelo.Disciplina;
import techne.lyceum.nucleo.modelo.DisciplinaMultipla;
import techne.lyceum.nucleo.modelo.DisciplinaMultiplaId;
import techne.lyceum.nucleo.modelo.Docente;
import techne.lyceum.nucleo.modelo.PeriodoLetivo;
import techne.lyceum.nucleo.modelo.PeriodoLetivoId;
import techne.lyceum.nucleo.modelo.Turno;
import techne.lyceum.nucleo.modelo.UnidadeEnsino;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.Validacoes;

@Service ( "servicoTurma" )
public class ServicoTurmaImpl implements ServicoTurma{
	private Repositorio repositorio;

	// Applies the relationship fields in turmaMap to t. A key that is absent is skipped. A key
	// that is present with null clears the field. A key with a value must name an existing record,
	// or a message is added and the field keeps its old value. All messages are gathered and
	// thrown together at the end, so the caller sees every problem at once.
	private void armazenarRelacionamentosTurma(DataMap turmaMap, Ly_turma t, TipoValidacao tipoValidacao){
		LyceumException lyceumException = new LyceumException();
		// Ano and semestre form one composite key, so a change to either one means the pair is
		// checked again.
		if(turmaMap.containsKey("ano") || turmaMap.containsKey("semestre")){
			// On update, a missing half of the pair is taken from the current turma, so the lookup
			// still uses a full key. On insert, the missing half stays absent.
			if(tipoValidacao == TipoValidacao.atualizacao && !turmaMap.containsKey("ano")){
				turmaMap.put("ano", t.getAno());
			}
			if(tipoValidacao == TipoValidacao.atualizacao && !turmaMap.containsKey("semestre")){
				turmaMap.put("semestre", t.getSemestre());
			}
			// Only semestre is cleared here, and only when both halves are null. Ano is never
			// written by this method.
			if(turmaMap.get("ano") == null && turmaMap.get("semestre") == null){
				t.setSemestre(null);
			}else{
				if(!Validacoes.ehNumerico(turmaMap.getString("semestre"))){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.semestre.invalido"));
				}
				// The pair must exist as a PeriodoLetivo. Only semestre is copied to t, and only
				// when the period is found.
				PeriodoLetivo periodoLetivo = repositorio.buscarPorId(new PeriodoLetivoId(turmaMap.getShort("ano"), turmaMap.getByte("semestre")), PeriodoLetivo.class);
				if(periodoLetivo == null){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.periodo.letivo.nao.existe"));
				}else{
					t.setSemestre(turmaMap.getByte("semestre"));
				}
			}
		}
		// Disciplina is handled before disciplina_multipla, whose lookup below reads "disciplina"
		// from the same map.
		if(turmaMap.containsKey("disciplina")){
			if(turmaMap.get("disciplina") != null){
				Disciplina disciplina = repositorio.buscarPorId((String) turmaMap.get("disciplina"), Disciplina.class);
				if(disciplina == null){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.disciplina.nao.existe"));
				}else{
					t.setDisciplina(disciplina.getDisciplina());
				}
			}else{
				t.setDisciplina(null);
			}
		}
		// Dependencia is keyed by the pair (faculdade, dependencia). On update, a missing half is
		// filled from the current turma. If either half is null after that, the field is cleared.
		if(turmaMap.containsKey("dependencia") || turmaMap.containsKey("faculdade")){
			if(tipoValidacao == TipoValidacao.atualizacao && !turmaMap.containsKey("dependencia")){
				turmaMap.put("dependencia", t.getDependencia());
			}
			if(tipoValidacao == TipoValidacao.atualizacao && !turmaMap.containsKey("faculdade")){
				turmaMap.put("faculdade", t.getDependencia());
			}
			if(turmaMap.get("dependencia") != null && turmaMap.get("faculdade") != null){
				Dependencia dependencia = repositorio.buscarPorId(new DependenciaId((String) turmaMap.get("faculdade"), (String) turmaMap.get("dependencia")), Dependencia.class);
				if(dependencia == null){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.dependencia.nao.existe"));
				}else{
					// Only the dependencia part of the composite id is stored on the turma.
					t.setDependencia(dependencia.getId().getDependencia());
				}
			}else{
				t.setDependencia(null);
			}
		}
		if(turmaMap.containsKey("num_func")){
			if(turmaMap.get("num_func") != null){
				// num_func is read as a long to look up the Docente.
				Docente docente = repositorio.buscarPorId(turmaMap.getLong("num_func"), Docente.class);
				if(docente == null){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.docente.nao.existe"));
				}else{
					t.setNum_func(docente.getNumFunc());
				}
			}else{
				t.setNum_func(null);
			}
		}
		if(turmaMap.containsKey("turno")){
			if(turmaMap.get("turno") != null){
				Turno turno = repositorio.buscarPorId((String) turmaMap.get("turno"), Turno.class);
				if(turno == null){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.turno.nao.existe"));
				}else{
					t.setTurno(turno.getCodTurno());
				}
			}else{
				t.setTurno(null);
			}
		}
		if(turmaMap.containsKey("unidade_responsavel")){
			if(turmaMap.get("unidade_responsavel") != null){
				UnidadeEnsino unidadeEnsino = repositorio.buscarPorId((String) turmaMap.get("unidade_responsavel"), UnidadeEnsino.class);
				if(unidadeEnsino == null){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.unidade.ensino.nao.existe"));
				}else{
					t.setUnidade_responsavel(unidadeEnsino.getUnidadeEns());
				}
			}else{
				t.setUnidade_responsavel(null);
			}
		}
		// The DisciplinaMultipla key pairs this value with the "disciplina" entry of the same map,
		// not with the turma's stored disciplina.
		if(turmaMap.containsKey("disciplina_multipla")){
			if(turmaMap.get("disciplina_multipla") != null){
				DisciplinaMultipla disciplinaMultipla = repositorio.buscarPorId(new DisciplinaMultiplaId((String) turmaMap.get("disciplina"), (String) turmaMap.get("disciplina_multipla")), DisciplinaMultipla.class);
				if(disciplinaMultipla == null){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.disciplina.multipla.nao.existe"));
				}else{
					t.setDisciplina_multipla(disciplinaMultipla.getId().getDisciplinaMultipla());
				}
			}else{
				t.setDisciplina_multipla(null);
			}
		}
		// Throws only when at least one message was added, so valid input returns without an
		// exception.
		if(!lyceumException.getMessage().isEmpty()){
			throw lyceumException;
		}
	}

	// Refuses removal of a turma while any dependent record exists. Every table is checked and
	// each finding adds a message. Where a code is shown, it is the first one found, not the full
	// list.
	private void validaRemocaoTurma(Ly_turma turmaId){
		// Only the four key fields are copied into a fresh turma, so validaTurmaId sees the key
		// and nothing else.
		Ly_turma t = new Ly_turma();
		t.setDisciplina(turmaId.getDisciplina());
		t.setTurma(turmaId.getTurma());
		t.setAno(turmaId.getAno());
		t.setSemestre(turmaId.getSemestre());
		validaTurmaId(t);
		LyceumException lyceumException = new LyceumException();
		// The same four-part key (ano, semestre, disciplina, turma) is bound as named parameters
		// in every query below.
		Map<String, Object> parsChaveUnicaTurma = new HashMap<String, Object>();
		parsChaveUnicaTurma.put("ano", turmaId.getAno());
		parsChaveUnicaTurma.put("semestre", turmaId.getSemestre());
		parsChaveUnicaTurma.put("disciplina", turmaId.getDisciplina());
		parsChaveUnicaTurma.put("turma", turmaId.getTurma());
		// Verifica se existe associacao da turma com horario de aula
		Boolean existeHorarioAssociado = repositorio
				.existeRegistro("SELECT 1 FROM HorarioAula ha WHERE ha.id.ano = :ano AND ha.id.semestre = :semestre "
						+ "AND ha.id.disciplina = :disciplina AND ha.id.turma = :turma ", parsChaveUnicaTurma);
		if(existeHorarioAssociado){
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.associada.horario.aula"));
		}
		// Verifica se existe associacao da turma com lista de frequencia
		Long codListaFrequenciaAssociada = repositorio
				.buscarPrimeiroCampo("SELECT lf.lista FROM ListaFrequencia lf WHERE lf.ano = :ano AND "
						+ "lf.semestre = :semestre AND lf.disciplina = :disciplina AND lf.turmaCod = :turma ",
						parsChaveUnicaTurma);
		if(codListaFrequenciaAssociada != null){
			lyceumException.addMessage(MensagemLyceum.getReplace(
					"aonline.infoPessoais.turma.associada.lista.frequencia", codListaFrequenciaAssociada));
		}
		// Verifica se existe associacao da turma com imagem
		Long codImagemAssociada = repositorio.buscarPrimeiroCampo(
				"SELECT i.id.imagem FROM Imagem i WHERE i.id.ano = :ano AND i.id.semestre = :semestre AND "
						+ "i.id.disciplina = :disciplina AND i.id.turma = :turma ", parsChaveUnicaTurma);
		if(codImagemAssociada != null){
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.imagem",
					codImagemAssociada));
		}
		// Verifica se existe associacao da turma com pre matricula
		String codAlunoPreMatriculaAssociada = repositorio
				.buscarPrimeiroCampo(
						"SELECT pm.aluno FROM PreMatricula pm WHERE pm.ano = :ano AND pm.semestre = :semestre AND "
								+ "pm.disciplina = :disciplina AND pm.turma = :turma ", parsChaveUnicaTurma);
		// A null or empty aluno code counts as no association.
		if(!Validacoes.ehNullOuVazio(codAlunoPreMatriculaAssociada)){
			lyceumException.addMessage(MensagemLyceum.getReplace(
					"aonline.infoPessoais.turma.associada.aluno.pre.matricula", codAlunoPreMatriculaAssociada));
		}
		// Verifica se existe associacao da turma com matricula
		String codAlunoMatriculaAssociada = repositorio.buscarPrimeiroCampo(
				"SELECT m.id.aluno FROM Matricula m WHERE m.id.ano = :ano AND m.id.semestre = :semestre AND "
						+ "m.id.disciplina = :disciplina AND m.id.turma = :turma ", parsChaveUnicaTurma);
		if(!Validacoes.ehNullOuVazio(codAlunoMatriculaAssociada)){
			lyceumException.addMessage(MensagemLyceum.getReplace(
					"aonline.infoPessoais.turma.associada.aluno.matricula", codAlunoMatriculaAssociada));
		}
		// Verifica se existe associacao da turma com prova
		String codProvaAssociada = repositorio.buscarPrimeiroCampo(
				"SELECT p.id.prova FROM Prova p WHERE p.id.ano = :ano AND p.id.semestre = :semestre AND "
						+ "p.id.disciplina = :disciplina AND p.id.turma = :turma ", parsChaveUnicaTurma);
		if(!Validacoes.ehNullOuVazio(codProvaAssociada)){
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.prova",
					codProvaAssociada));
		}
		// Verifica se existe associacao da turma com frequencia
		String codFrequenciaAssociada = repositorio.buscarPrimeiroCampo(
				"SELECT f.id.freq FROM Frequencia f WHERE f.id.ano = :ano AND f.id.periodo = :semestre AND "
						+ "f.id.disciplina = :disciplina AND f.id.turma = :turma ", parsChaveUnicaTurma);
		// Frequencia keys the term as periodo, so :semestre is bound to that column.
		if(!Validacoes.ehNullOuVazio(codFrequenciaAssociada)){
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.frequencia",
					codFrequenciaAssociada));
		}
		// Verifica se existe associacao da turma com agenda
		DataMap agendaMapAssociada = repositorio.buscarResultadoUnicoMap(
				"SELECT a.agenda as agenda, a.data as data FROM Agenda a WHERE a.turma.id.ano = :ano AND "
						+ "a.turma.id.semestre = :semestre AND a.turma.id.disciplina = :disciplina AND "
						+ "a.turma.id.turma = :turma ", parsChaveUnicaTurma);
		// A null or empty map both mean no agenda is linked. The message shows the agenda and its
		// date.
		if((agendaMapAssociada != null) && !agendaMapAssociada.isEmpty()){
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.agenda",
					agendaMapAssociada.get("agenda"), agendaMapAssociada.get("data")));
		}
		// Verifica se existe associacao da turma com grade de horario
		DataMap gradeHorariaAssociada = repositorio
				.buscarResultadoUnicoMap(
						"SELECT gt.id.ano as ano, gt.id.semestre as semestre, gs.serie.id.codCurso as codCurso, "
								+ "gs.serie.id.codTurno as codTurno, gs.serie.id.codCurriculo as codCurriculo, "
								+ "gs.grade as grade FROM GradeSerie gs, GradeTurma gt WHERE "
								+ "gs.gradeId = gt.id.gradeId AND gt.id.ano = :ano AND gt.id.semestre = :semestre AND "
								+ "gt.id.disciplina = :disciplina AND gt.id.turma = :turma ", parsChaveUnicaTurma);
		// The message names the grade with its year, term, course, shift and curriculum, all taken
		// from the first match.
		if((gradeHorariaAssociada != null) && !gradeHorariaAssociada.isEmpty()){
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.grade.horaria",
					gradeHorariaAssociada.get("ano"), gradeHorariaAssociada.get("semestre"),
					gradeHorariaAssociada.get("codCurso"), gradeHorariaAssociada.get("codTurno"),
					gradeHorariaAssociada.get("codCurriculo"), gradeHorariaAssociada.get("grade")));
		}
		// Verifica se existe associacao da turma com aluno de lista de falta diaria
		String codAlunoListaFaltaDiariaAssociada = repositorio
				.buscarPrimeiroCampo(
						"SELECT pfd.id.aluno FROM PalmFaltadiaria pfd WHERE pfd.id.ano = :ano AND pfd.id.semestre = :semestre AND "
								+ "pfd.id.disciplina = :disciplina AND pfd.id.turma = :turma ", parsChaveUnicaTurma);
		if(!Validacoes.ehNullOuVazio(codAlunoListaFaltaDiariaAssociada)){
			lyceumException
					.addMessage(MensagemLyceum.getReplace(
							"aonline.infoPessoais.turma.associada.aluno.lista.falta.diaria",
							codAlunoListaFaltaDiariaAssociada));
		}
		// Verifica se existe associacao da turma com plano pedagogico resumo da turma
		Boolean existePlanoPedagogicoResumoTurmaAssociado = repositorio
				.existeRegistro("SELECT 1 FROM PlanoDidaticoPedagogicoResumoTurma pdprt WHERE "
						+ "pdprt.id.ano = :ano AND pdprt.id.semestre = :semestre AND pdprt.id.disciplina = :disciplina AND "
						+ "pdprt.id.turma = :turma ", parsChaveUnicaTurma);
		if(existePlanoPedagogicoResumoTurmaAssociado){
			lyceumException.addMessage(MensagemLyceum
					.get("aonline.infoPessoais.turma.associada.plano.pedagogico.resumo.turma"));
		}
		// Verifica se existe associacao da turma com Unidade fisica de Assistente de Ensino
		Boolean existeUnidadeFisicaAssistenteEnsinoAssociada = repositorio.existeRegistro(
				"SELECT 1 FROM AuxturmaUnidade au WHERE au.id.ano = :ano AND au.id.semestre = :semestre AND "
						+ "au.id.disciplina = :disciplina AND au.id.turma = :turma ", parsChaveUnicaTurma);
		if(existeUnidadeFisicaAssistenteEnsinoAssociada){
			lyceumException
					.addMessage(MensagemLyceum
							.get("aonline.infoPessoais.turma.associada.unidade.fisica.de.assistente.ensino"));
		}
		// Verifica se existe associacao da turma com Assistente de Ensino
		Boolean existeAssistenteEnsinoAssociado = repositorio
				.existeRegistro("SELECT 1 FROM AuxiliarTurma a WHERE a.id.ano = :ano AND a.id.semestre = :semestre AND "
						+ "a.id.disciplina = :disciplina AND a.id.turma = :turma ", parsChaveUnicaTurma);
		if(existeAssistenteEnsinoAssociado){
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.associada.assistente.ensino"));
		}
		// Verifica se existem dados da turma no historico de Alteracao de matricula
		Boolean existemDadosTurmaHistoricoAlteracaoMatricula = repositorio
				.existeRegistro("SELECT 1 FROM AltMatricula am WHERE am.id.ano = :ano AND am.id.semestre = :semestre AND "
						+ "am.id.disciplina = :disciplina AND am.id.turma = :turma ", parsChaveUnicaTurma);
		if(existemDadosTurmaHistoricoAlteracaoMatricula){
			lyceumException.addMessage(MensagemLyceum
					.get("aonline.infoPessoais.turma.existem.dados.da.turma.no.historico.de.alteracao.de.matricula"));
		}
		// Verifica se existe associacao da turma com TurmaDocenteCred
		Boolean existeAssociacaoCredito = repositorio
				.existeRegistro("SELECT 1 FROM TurmaDocenteCred tdc WHERE tdc.id.ano = :ano AND tdc.id.periodo = :semestre AND "
						+ "tdc.id.disciplina = :disciplina AND tdc.id.turma = :turma ", parsChaveUnicaTurma);
		// TurmaDocenteCred also keys the term as periodo, bound to :semestre.
		if(existeAssociacaoCredito){
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.associacao.credito"));
		}
		if(!lyceumException.getMessage().isEmpty()){
			throw lyceumException;
		}
	}

	// Deletes records that hang off the turma, keyed by the same four fields, after validaTurmaId
	// checks the key. Order matters. AgendaMonitoria rows are matched through their monitoria, so
	// they are removed before Monitoria. Answers are removed before their Avaliado.
	private void removeDependenciasTurma(Ly_turma turmaId){
		Ly_turma t = new Ly_turma();
		t.setDisciplina(turmaId.getDisciplina());
		t.setTurma(turmaId.getTurma());
		t.setAno(turmaId.getAno());
		t.setSemestre(turmaId.getSemestre());
		validaTurmaId(t);
		Map<String, Object> parsChaveUnicaTurma = new HashMap<String, Object>();
		parsChaveUnicaTurma.put("ano", turmaId.getAno());
		parsChaveUnicaTurma.put("semestre", turmaId.getSemestre());
		parsChaveUnicaTurma.put("disciplina", turmaId.getDisciplina());
		parsChaveUnicaTurma.put("turma", turmaId.getTurma());
		// Remove associacao da turma com PalmFreqdiaria
		repositorio
				.executeJPQL("DELETE PalmFreqdiaria p WHERE p.id.ano = :ano AND p.id.semestre = :semestre "
						+ "AND p.id.disciplina = :disciplina AND p.id.turma = :turma ", parsChaveUnicaTurma);
		// Remove associacao da turma com DiarioEletronico
		repositorio
				.executeJPQL(
						"DELETE DiarioEletronico d WHERE d.id.ano = :ano AND d.id.semestre = :semestre "
								+ "AND d.id.disciplina = :disciplina AND d.id.turma = :turma ", parsChaveUnicaTurma);
		// Remove associacao da turma com PlanoDidaticoPedagogicoTurma
		repositorio
				.executeJPQL(
						"DELETE PlanoDidaticoPedagogicoTurma pdpt WHERE pdpt.id.ano = :ano AND "
								+ "pdpt.id.semestre = :semestre AND pdpt.id.disciplina = :disciplina AND pdpt.id.turma = :turma ",
						parsChaveUnicaTurma);
		// Remove associacao da turma com PlanoDidaticoPedagogicoResumoTurma
		repositorio
				.executeJPQL(
						"DELETE PlanoDidaticoPedagogicoResumoTurma pdprt WHERE pdprt.id.ano = :ano AND "
								+ "pdprt.id.semestre = :semestre AND pdprt.id.disciplina = :disciplina AND pdprt.id.turma = :turma ",
						parsChaveUnicaTurma);
		// Remove associacao da turma com AltDocenteTurma
		repositorio
				.executeJPQL(
						"DELETE AltDocenteTurma adt WHERE adt.id.ano = :ano AND adt.id.semestre = :semestre AND "
								+ "adt.id.disciplina = :disciplina AND adt.id.turma = :turma ",
						parsChaveUnicaTurma);
		// Remove associacao da turma com AgendaMonitoria
		repositorio
				.executeJPQL(
						"DELETE AgendaMonitoria am WHERE am.monitoria.id.ano = :ano AND "
								+ "am.monitoria.id.semestre = :semestre AND am.monitoria.id.disciplina = :disciplina AND am.monitoria.id.turma = :turma ",
						parsChaveUnicaTurma);
		// Remove associacao da turma com Monitoria
		repositorio
				.executeJPQL(
						"DELETE Monitoria m WHERE m.id.ano = :ano AND "
								+ "m.id.semestre = :semestre AND m.id.disciplina = :disciplina AND m.id.turma = :turma ",
						parsChaveUnicaTurma);
		// Pega dados dos avaliados
		List<DataMap> listaAvaliadosMap = repositorio
				.buscarJPQLMap(
						"SELECT a.id.codigo as codigo, a.id.tipoObjeto as tipoObjeto FROM Avaliado a WHERE "
								+ "a.ano = :ano AND a.periodo = :semestre AND a.disciplina.disciplina = :disciplina AND "
								+ "a.turma = :turma ", parsChaveUnicaTurma);
		// Avaliado rows are read first because their (codigo, tipoObjeto) pairs are the only link
		// to Resposta and QuestaoAplicada. The Avaliado rows themselves are deleted last, and only
		// when at least one was found.
		if((listaAvaliadosMap != null) && !listaAvaliadosMap.isEmpty()){
			// Remove associacoes com Avaliado

			for(DataMap avaliadoMap : listaAvaliadosMap){
				// Resposta, ConceitoResposta and QuestaoAplicada are keyed by the avaliado's
				// codigo and tipoObjeto, not by the turma.
				Map<String, Object> parsChaveUnicaAvaliado = new HashMap<String, Object>();
				parsChaveUnicaAvaliado.put("codigo", (String) avaliadoMap.get("codigo"));
				parsChaveUnicaAvaliado.put("tipoObjeto", (String) avaliadoMap.get("tipoObjeto"));
				// Pega dados de resposta
				List<DataMap> respostasMap = repositorio
						.buscarJPQLMap(
								"SELECT r.resposta as resposta, r.aplicQuestionario.id.aplicacao as aplicacao, "
										+ "r.resposta as resposta, r.questao.id.questao as questao, "
										+ "r.questao.id.questionario as questionario, "
										+ "r.questao.id.tipoQuestionario as tipoQuestionario FROM Resposta r WHERE "
										+ "r.codigo = :codigo AND r.tipoObjeto = :tipoObjeto ", parsChaveUnicaAvaliado);
				// Resposta and QuestaoAplicada are deleted only for an avaliado that has at least
				// one resposta. When there is none, nothing is deleted for it here.
				if((respostasMap != null) && !respostasMap.isEmpty()){
					// Remove conceito_resposta
					for(DataMap respostaMap : respostasMap){
						// Builds the full key of one answer, so only the ConceitoResposta rows for
						// that exact question, questionnaire, application and answer are deleted.
						Map<String, Object> params = new HashMap<String, Object>();
						params.put("codigo", (String) avaliadoMap.get("codigo"));
						params.put("tipoObjeto", (String) avaliadoMap.get("tipoObjeto"));
						params.put("questao", (String) respostaMap.get("questao"));
						params.put("tipoQuestionario", (String) respostaMap.get("tipoQuestionario"));
						params.put("questionario", (String) respostaMap.get("questionario"));
						params.put("aplicacao", (String) respostaMap.get("aplicacao"));
						params.put("resposta", (String) respostaMap.get("resposta"));
						// ConceitoResposta rows are deleted before the Resposta rows they match,
						// which are deleted right after the loop.
						repositorio
								.executeJPQL(
										"DELETE FROM ConceitoResposta c WHERE c.questao = :questao AND "
												+ "c.tipoObjeto = :tipoObjeto AND c.codigo = :codigo AND "
												+ "c.tipoQuestionario = :tipoQuestionario AND c.questionario = :questionario AND "
												+ "c.aplicacao = :aplicacao AND c.resposta_1 = :resposta ", params);
					}
					// Remove resposta
					repositorio.executeJPQL(
							"DELETE FROM Resposta r WHERE r.tipoObjeto = :tipoObjeto AND r.codigo = :codigo ",
							parsChaveUnicaAvaliado);
					// Remove questao aplicada
					repositorio.executeJPQL(
							"DELETE FROM QuestaoAplicada q WHERE q.tipoObjeto = :tipoObjeto AND q.codigo = :codigo ",
							parsChaveUnicaAvaliado);
				}
			}
			// Remove avaliado
			repositorio
					.executeJPQL(
							"DELETE Avaliado a WHERE a.ano = :ano AND a.periodo = :semestre AND "
									+ "a.disciplina.disciplina = :disciplina AND a.turma = :turma ", parsChaveUnicaTurma);
		}
	}

}
