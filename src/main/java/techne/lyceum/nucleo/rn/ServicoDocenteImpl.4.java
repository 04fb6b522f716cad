package techne.lyceum.nucleo.rn;
import java.util.HashMap;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.modelo.Numeracao;
import techne.hades.nucleo.modelo.NumeracaoId;
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.Docente;
import techne.lyceum.nucleo.modelo.FotoDocente;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoDocente")
public class ServicoDocenteImpl implements ServicoDocente {

	private Repositorio repositorio;

	private ServicoOpcoes servicoOpcoes;

	private ServicoNumeracao servicoNumeracao;

	/**
	 * Validates a Docente for the given operation. Insertion may assign or register its NUM_FUNC
	 * as a side effect, and every path throws LyceumException on failure.
	 */
	private void validaDocente(Docente d, DataMap docenteMap,
			TipoValidacao tipoValidacao) {

		// Collects messages for the removal checks only. Insertion and update problems throw at
		// once, while removal reports every blocking association together in one exception at the
		// end.
		LyceumException lyceumException = new LyceumException();

		// Options are read with empty keys. Without them, no mode can decide whether Ergon rules
		// apply, so validation stops here.
		Opcoes opcoes = this.servicoOpcoes.obtemOpcoes("", "");

		if (opcoes == null) {
			throw new LyceumException(
					MensagemLyceum
							.get("aonline.aplicacao.evento.sem.opcoes"));
		}

		if (tipoValidacao == TipoValidacao.insercao) {

			// When Ergon is in use, insertion and removal are refused outright. Update is allowed
			// but restricted to fields Ergon does not own.
			if (opcoes.getUsaErgon()) {
				throw new LyceumException(
						MensagemLyceum
								.get("aonline.infoPessoais.docente.cadastro.deve.ser.feito.pelo.ergon"));
			}

			// Checked after the Ergon rule, so with Ergon enabled a missing Docente still gets the
			// Ergon message.
			if (d == null) {
				throw new LyceumException(
						MensagemLyceum
								.get("aonline.infoPessoais.docente.cadastro.dados.nao.informados"));
			}
			if (Validacoes.ehNullOuVazio(d.getNumFunc())) {

				Long numFunc = null;

				try {
					// Any failure while obtaining or parsing the next NUM_FUNC value, including a
					// non-numeric value, is reported as the same single generation error.
					numFunc = Long.valueOf(this.servicoNumeracao.getNumero(
							"NUM_FUNC", "0"));
				} catch (Exception e) {

					throw new LyceumException(
							MensagemLyceum
									.get("aonline.infoPessoais.docente.geracao.numero.funcional.erro"));
				}

				d.setNumFunc(numFunc);

			} else {

				// A supplied number of zero is refused rather than treated as absent. Only a null
				// or empty number triggers generation above.
				if (d.getNumFunc() == 0L) {
					throw new LyceumException(
							MensagemLyceum
									.get("aonline.infoPessoais.docente.numero.funcional.igual.a.zero"));
				}

				// The limit counts the decimal characters of the number, so 12345678901234 (14
				// digits) passes and 123456789012345 (15 digits) is rejected. A minus sign counts
				// as one character.
				if (d.getNumFunc().toString().length() > MAX_T_NUMERO_GRANDE) {
					throw new LyceumException(
							MensagemLyceum
									.get("aonline.infoPessoais.docente.numero.funcional.muito.grande"));
				}

				Numeracao numeracao = (Numeracao) repositorio.buscarPorId(new NumeracaoId(
						"NUM_FUNC", "0"), Numeracao.class);

				if (numeracao == null) {
					throw new LyceumException(
							MensagemLyceum
									.get("aonline.infoPessoais.docente.numero.funcional.erro"));
				}

				// Raises the stored counter for NUM_FUNC when a caller supplies a number above it,
				// so the stored last number is never below a number already handed out by hand. A
				// lower or equal number leaves the counter unchanged. The flush writes the change
				// at once, before the duplicate check below.
				if (numeracao.getLastnum() < d.getNumFunc()) {
					numeracao.setLastnum(d.getNumFunc());
					repositorio.flush();
				}

			}

			// Runs after the number is settled, so both supplied and generated numbers are checked
			// for an existing Docente.
			Boolean existeDocente = repositorio.existeId(d.getNumFunc(),
					Docente.class);

			if (existeDocente) {
				throw new LyceumException(
						MensagemLyceum
								.get("aonline.infoPessoais.docente.ja.cadastrado"));
			}

			validaCamposDocente(d, tipoValidacao);
			validaRelacionamentosDocente(d, docenteMap, tipoValidacao);
		}

		if (tipoValidacao == TipoValidacao.atualizacao) {

			// For update and removal, a null Docente means the record was not found. The message
			// quotes the numFunc taken from the submitted map.
			if (d == null) {
				throw new LyceumException(
						MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.alteracao.docente.nao.existe",
										docenteMap.getLong("numFunc")));
			}

			if (opcoes.getUsaErgon()) {
				verificaCamposImutaveisErgon(docenteMap, d.getNumFunc());
			}

			validaCamposDocente(d, tipoValidacao);
			validaRelacionamentosDocente(d, docenteMap, tipoValidacao);
		}

		if (tipoValidacao == TipoValidacao.remocao) {

			if (d == null) {
				throw new LyceumException(
						MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.remocao.docente.nao.existe",
										docenteMap.getLong("numFunc")));
			}

			if (opcoes.getUsaErgon()) {
				throw new LyceumException(
						MensagemLyceum
								.get("aonline.infoPessoais.docente.remocao.deve.ser.feita.pelo.ergon"));
			}

			// Two parameter maps are kept because ParticipacaoQuest stores the code as text. That
			// query gets the number as a String, and all other queries get the Long.
			Map<String, Object> paramNumFunc = new HashMap<String, Object>();
			paramNumFunc.put("numFunc", d.getNumFunc());

			Map<String, Object> paramNumFuncString = new HashMap<String, Object>();
			paramNumFuncString.put("numFunc", d.getNumFunc().toString());

			// Each association lookup fetches only the first match. The message names one example,
			// not every dependent record.
			String habilitacaoAssociada = (String) repositorio
					.buscarPrimeiroCampo(
							"SELECT h.id.disciplina FROM HabilitacaoDisciplina h WHERE h.id.numFunc = :numFunc ",
							paramNumFunc);

			if (!Validacoes.ehNullOuVazio(habilitacaoAssociada)) {
				lyceumException
						.addMessage(MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.associado.habilitacao",
										habilitacaoAssociada));
			}

			DataMap turmaAssociada = repositorio
					.buscarResultadoUnicoMap(
							"SELECT t.id.ano as ano, t.id.semestre as semestre, t.id.disciplina as disciplina, t.id.turma as turma FROM Turma t WHERE t.docente.numFunc = :numFunc ",
							paramNumFunc);

			if (turmaAssociada != null && !turmaAssociada.isEmpty()) {
				lyceumException
						.addMessage(MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.associado.turma",
										turmaAssociada.get("turma"),
										turmaAssociada.get("ano"),
										turmaAssociada.get("semestre"),
										turmaAssociada.get("disciplina")));
			}

			DataMap turmaDocenteAssociada = repositorio
					.buscarResultadoUnicoMap(
							"SELECT t.turma.id.ano as ano, t.turma.id.semestre as semestre, t.turma.id.disciplina as disciplina, t.turma.id.turma as turma FROM TurmaDocente t WHERE t.docente.numFunc = :numFunc ",
							paramNumFunc);

			if (turmaDocenteAssociada != null
					&& !turmaDocenteAssociada.isEmpty()) {
				lyceumException.addMessage(MensagemLyceum.getReplace(
						"aonline.infoPessoais.docente.associado.turma",
						turmaDocenteAssociada.get("turma"),
						turmaDocenteAssociada.get("ano"),
						turmaDocenteAssociada.get("semestre"),
						turmaDocenteAssociada.get("disciplina")));
			}

			DataMap turmaSerieAssociada = repositorio
					.buscarResultadoUnicoMap(
							"SELECT g.grade as grade, g.periodoLetivo.id.ano as ano, g.periodoLetivo.id.periodo as periodo FROM GradeSerie g WHERE g.docente.numFunc = :numFunc ",
							paramNumFunc);

			if (turmaSerieAssociada != null && !turmaSerieAssociada.isEmpty()) {
				lyceumException
						.addMessage(MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.associado.turma.serie",
										turmaSerieAssociada.get("ano"),
										turmaSerieAssociada.get("periodo"),
										turmaSerieAssociada.get("grade")));
			}

			DataMap creditoTurmaAssociada = repositorio
					.buscarResultadoUnicoMap(
							"SELECT t.id.ano as ano, t.id.periodo as periodo, t.id.disciplina as disciplina, t.id.turma as turma FROM TurmaDocenteCred t WHERE t.docente.numFunc = :numFunc ",
							paramNumFunc);

			if (creditoTurmaAssociada != null
					&& !creditoTurmaAssociada.isEmpty()) {
				lyceumException
						.addMessage(MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.associado.credito.turma",
										creditoTurmaAssociada.get("turma"),
										creditoTurmaAssociada.get("ano"),
										creditoTurmaAssociada.get("periodo"),
										creditoTurmaAssociada
												.get("disciplina")));
			}

			Boolean existeFoto = repositorio.existeId(d.getNumFunc(),
					FotoDocente.class);

			if (existeFoto) {
				lyceumException
						.addMessage(MensagemLyceum
								.get("aonline.infoPessoais.docente.associado.foto"));
			}

			Boolean existeQuestionario = repositorio
					.existeRegistro(
							"SELECT 1 FROM ParticipacaoQuest p WHERE p.id.codigo = :numFunc AND p.id.tipoObjeto = 'DOCENTE' ",
							paramNumFuncString);

			if (existeQuestionario) {
				lyceumException
						.addMessage(MensagemLyceum
								.get("aonline.infoPessoais.docente.associado.questionario"));
			}

			String cursoAssociado = (String) repositorio.buscarPrimeiroCampo(
					"SELECT c.curso FROM Curso c WHERE c.docente.numFunc = :numFunc ",
					paramNumFunc);

			if (!Validacoes.ehNullOuVazio(cursoAssociado)) {
				lyceumException.addMessage(MensagemLyceum.getReplace(
						"aonline.infoPessoais.docente.associado.curso",
						cursoAssociado));
			}

			// An internship blocks removal when the docente appears in either of its two docente
			// references.
			DataMap estagioAssociado = repositorio
					.buscarResultadoUnicoMap(
							"SELECT e.id.ano as ano, e.id.semestre as semestre, e.id.aluno as aluno, e.id.disciplina as disciplina, e.id.turma as turma FROM Estagio e WHERE e.docenteByNumFunc.numFunc = :numFunc OR e.docenteByNumFunc2.numFunc = :numFunc ",
							paramNumFunc);

			if (estagioAssociado != null && !estagioAssociado.isEmpty()) {
				lyceumException
						.addMessage(MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.associado.estagio",
										estagioAssociado.get("ano"),
										estagioAssociado.get("semestre"),
										estagioAssociado.get("aluno"),
										estagioAssociado.get("disciplina"),
										estagioAssociado.get("turma")));
			}

			DataMap historicoAssociado = repositorio
					.buscarResultadoUnicoMap(
							"SELECT h.id.ano as ano, h.id.periodo as periodo, h.id.aluno as aluno, h.id.disciplina as disciplina FROM HistoricoDocente h WHERE h.docente.numFunc = :numFunc ",
							paramNumFunc);

			if (historicoAssociado != null && !historicoAssociado.isEmpty()) {
				lyceumException
						.addMessage(MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.associado.historico",
										historicoAssociado.get("ano"),
										historicoAssociado.get("periodo"),
										historicoAssociado.get("aluno"),
										historicoAssociado.get("disciplina")));
			}

			DataMap aulaAssociada = repositorio
					.buscarResultadoUnicoMap(
							"SELECT a.id.ano as ano, a.id.semestre as semestre, a.id.disciplina as disciplina, a.id.turma as turma, a.id.numFunc  FROM AulaDocente a WHERE a.id.numFunc = :numFunc ",
							paramNumFunc);

			if (aulaAssociada != null && !aulaAssociada.isEmpty()) {
				lyceumException
						.addMessage(MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.associado.aula",
										aulaAssociada.get("ano"),
										aulaAssociada.get("semestre"),
										aulaAssociada.get("disciplina"),
										aulaAssociada.get("turma")));
			}

			// The agenda date is shown in full day/month/year form in the message.
			DataMap agendaAssociada = repositorio
					.buscarResultadoUnicoMap(
							"SELECT a.agenda as agenda, a.data as data FROM Agenda a WHERE a.docenteByNumFunc.numFunc = :numFunc ",
							paramNumFunc);

			if (agendaAssociada != null && !agendaAssociada.isEmpty()) {
				lyceumException
						.addMessage(MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.associado.agenda",
										agendaAssociada.get("agenda"),
										Formatador
												.obterDataFormatada(
														agendaAssociada
																.getDate("data"),
														Formatador.FormatDateEnum.DiaMesAnoCompleto)));
			}

			String documentoAssociado = (String) repositorio
					.buscarPrimeiroCampo(
							"SELECT d.id.docDocente FROM DocenteDocs d WHERE d.id.numFunc = :numFunc ",
							paramNumFunc);

			if (!Validacoes.ehNullOuVazio(documentoAssociado)) {
				lyceumException.addMessage(MensagemLyceum.getReplace(
						"aonline.infoPessoais.docente.associado.documento",
						documentoAssociado));
			}

			Boolean existeAviso = repositorio
					.existeRegistro(
							"SELECT 1 FROM AvisoDocente a WHERE a.docente.numFunc = :numFunc ",
							paramNumFunc);

			if (existeAviso) {
				lyceumException
						.addMessage(MensagemLyceum
								.get("aonline.infoPessoais.docente.associado.aviso"));
			}

			DataMap provaPadraoAssociada = repositorio
					.buscarResultadoUnicoMap(
							"SELECT g.grade as grade, p.id.prova as prova, g.periodoLetivo.id.ano as ano, g.periodoLetivo.id.periodo as periodo FROM GradeProva p, GradeSerie g WHERE p.id.gradeId = g.gradeId AND g.docente.numFunc = :numFunc ",
							paramNumFunc);

			if (provaPadraoAssociada != null && !provaPadraoAssociada.isEmpty()) {
				lyceumException
						.addMessage(MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.associado.prova.padrao",
										provaPadraoAssociada.get("prova"),
										provaPadraoAssociada.get("ano"),
										provaPadraoAssociada.get("periodo"),
										provaPadraoAssociada.get("grade")));
			}

			Boolean existeCurriculo = repositorio
					.existeRegistro(
							"SELECT 1 FROM CurriculoDocente c WHERE c.id.numFunc = :numFunc ",
							paramNumFunc);

			if (existeCurriculo) {
				lyceumException
						.addMessage(MensagemLyceum
								.get("aonline.infoPessoais.docente.associado.curriculo"));
			}

			Boolean existeEquipeModuloJuridico = repositorio
					.existeRegistro(
							"SELECT 1 FROM JurEquipe j WHERE j.docente.numFunc = :numFunc ",
							paramNumFunc);

			if (existeEquipeModuloJuridico) {
				lyceumException
						.addMessage(MensagemLyceum
								.get("aonline.infoPessoais.docente.associado.equipe.modulo.juridico"));
			}

			Boolean existeAreaConcentracao = repositorio.existeRegistro(
					"SELECT 1 FROM AreaDocente a WHERE a.id.docente = :numFunc ",
					paramNumFunc);

			if (existeAreaConcentracao) {
				lyceumException
						.addMessage(MensagemLyceum
								.get("aonline.infoPessoais.docente.associado.area.concentracao.modulo.academico"));
			}

		}

		// Throws only if at least one association message was added during removal. Otherwise
		// validation ends normally.
		if (!lyceumException.getMessage().isEmpty()) {
			throw lyceumException;
		}

	}

	/**
	 * The maximum number of characters allowed in a supplied NUM_FUNC. It is compared against the
	 * length of the number's decimal text.
	 */
	private static final Byte MAX_T_NUMERO_GRANDE = 14;
}
