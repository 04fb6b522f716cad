/*
 * Reads, validates, inserts and removes a student's course-enrollment history rows and the grade,
 * absence, observation and teacher rows that hang off them. Insertion copies a DataMap onto a new
 * entity, then validates it: a duplicate-key check throws at once, and the field checks gather
 * messages into one exception and also round the final grade. Only after that does it insert,
 * inside a transaction. The query methods build native SQL with named parameters and send it to
 * the shared Repositorio, getting back DataMap rows or a single value. Removal walks each
 * dependent table through its own service before deleting the history row itself.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.constantes.SituacaoMatricula;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_falta_histmatr;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdade;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdadeId;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_histmatriculaId;
import techne.lyceum.nucleo.tabela.Ly_historico_docente;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatr;
import techne.lyceum.nucleo.tabela.Ly_nota_obs_histmatr;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivoId;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

/**
 * Spring bean named "servicoHistoricoMatricula"; its only fields are the setter-injected
 * collaborators below, so calls share no mutable per-request state.
 */
@Service("servicoHistoricoMatricula")
public class ServicoHistoricoMatriculaImpl implements ServicoHistoricoMatricula {

	/**
	 * Used for existence checks, entity lookups, the insert, and every native SQL query in this
	 * class.
	 */
	private Repositorio repositorio;
	private ServicoAluno servicoAluno;
	private ServicoOpcoes servicoOpcoes;
	/**
	 * Used only by removerHistMatricula to list the absence and observation rows that must be
	 * deleted before the history row.
	 */
	private ServicoMatricula servicoMatricula;
	/**
	 * This service, the three DAO services below it and servicoHistmatriculaDAO are used only in
	 * removerHistMatricula, each deleting the rows of one table.
	 */
	private ServicoHistoricoDocenteDAO servicoHistoricoDocente;
	private ServicoNotaHistmatrDAO servicoNotaHistmatr;
	private ServicoFaltaHistmatrDAO servicoFaltaHistmatr;
	private ServicoNotaObsHistmatrDAO servicoNotaObsHistmatr;
	private ServicoHistmatriculaDAO servicoHistmatriculaDAO;

	/**
	 * Setter injection; unlike the other setters, this one is also declared by the
	 * ServicoHistoricoMatricula interface.
	 */
	@Override
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoAluno(ServicoAluno servicoAluno) {
		this.servicoAluno = servicoAluno;
	}

	@Autowired
	public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
		this.servicoOpcoes = servicoOpcoes;
	}

	@Autowired
	public void setServicoMatricula(ServicoMatricula servicoMatricula) {
		this.servicoMatricula = servicoMatricula;
	}

	@Autowired
	public void setServicoHistoricoDocenteDAO(ServicoHistoricoDocenteDAO servicoHistoricoDocente) {
		this.servicoHistoricoDocente = servicoHistoricoDocente;
	}

	@Autowired
	public void setServicoNotaHistmatrDAO(ServicoNotaHistmatrDAO servicoNotaHistmatr) {
		this.servicoNotaHistmatr = servicoNotaHistmatr;
	}

	@Autowired
	public void setServicoFaltaHistmatrDAO(ServicoFaltaHistmatrDAO servicoFaltaHistmatr) {
		this.servicoFaltaHistmatr = servicoFaltaHistmatr;
	}

	@Autowired
	public void setServicoNotaObsHistmatrDAO(ServicoNotaObsHistmatrDAO servicoNotaObsHistmatr) {
		this.servicoNotaObsHistmatr = servicoNotaObsHistmatr;
	}

	@Autowired
	public void setServicoHistmatriculaDAO(ServicoHistmatriculaDAO servicoHistmatriculaDAO) {
		this.servicoHistmatriculaDAO = servicoHistmatriculaDAO;
	}

	/**
	 * Runs in one transaction. The map is copied onto a fresh entity, which is validated and then
	 * inserted. Validation may rewrite nota_final and nota_final_num, so the stored row carries
	 * the rounded grade, not the raw input.
	 */
	@Override
	@Transactional
	public void cadastrarHistoricoMatricula(DataMap historicoMatriculaMap) {
		// A null map is rejected before conversion with the same message the validator uses for a
		// null entity.
		if (historicoMatriculaMap == null) {
			throw new LyceumException(Mensagem.get("aonline.infoPessoais.historicoMatricula.cadastro.dados.nao.informados"));
		}

		Ly_histmatricula hm = new Ly_histmatricula();
		ConversorMapEntidade.mapParaEntidade(historicoMatriculaMap, hm);

		// Must precede the insert: any failing check throws here, so repositorio.inserir is
		// reached only when every check passed.
		validaHistoricoMatricula(hm, TipoValidacao.insercao);

		repositorio.inserir(hm);
	}

	/**
	 * Only TipoValidacao.insercao triggers any checks; any other type returns without touching the
	 * entity.
	 */
	private void validaHistoricoMatricula(Ly_histmatricula hm, TipoValidacao tipoValidacao) {

		if (tipoValidacao == TipoValidacao.insercao) {

			// The caller in this class always passes a newly built entity, so this guard matters
			// only for other call paths.
			if (hm == null) {
				throw new LyceumException(Mensagem.get("aonline.infoPessoais.historicoMatricula.cadastro.dados.nao.informados"));
			}

			// The duplicate check uses a four-part key (aluno, ordem, semestre, disciplina); ano
			// is not set on the key and appears only in the error message.
			Ly_histmatriculaId id = new Ly_histmatriculaId();
			id.setAluno(hm.getAluno());
			id.setOrdem(hm.getOrdem());
			id.setSemestre(hm.getSemestre());
			id.setDisciplina(hm.getDisciplina());

			Boolean existeHistoricoMatricula = repositorio.existeId(id, Ly_histmatricula.class);

			// A duplicate throws immediately, so the caller sees only this message and none of the
			// field-level ones.
			if (existeHistoricoMatricula) {
				throw new LyceumException(Mensagem.get("aonline.infoPessoais.historicoMatricula.cadastro.ja.cadastrado",
				        // @formatter:off
							new Object[] { 
								hm.getOrdem(),
								hm.getAluno(),
								hm.getDisciplina(),
								hm.getAno(),
								hm.getSemestre()
							}				        
						// @formatter:on
				        ));
			}

			validaCamposHistoricoMatricula(hm);
		}
	}

	/**
	 * Gathers messages into one LyceumException and hands it to Validacoes.lancarLyceumException
	 * at the end, so several bad fields can be reported together. The missing-options case throws
	 * on its own and discards what was gathered. Also normalizes nota_final in place.
	 */
	private void validaCamposHistoricoMatricula(Ly_histmatricula hm) {

		LyceumException lyceumException = new LyceumException();

		// When both parts of the faculty-history key are present, the pair must exist in
		// Ly_hist_faculdade; otherwise a required-field message is added for each part that is
		// missing.
		if (hm.getAluno() != null && hm.getOrdem() != null) {
			Ly_hist_faculdadeId id = new Ly_hist_faculdadeId();
			id.setAluno(hm.getAluno());
			id.setOrdem(hm.getOrdem());

			if (!repositorio.existeId(id, Ly_hist_faculdade.class)) {
				lyceumException.addMessage(Mensagem.get("validacoes.historicoFaculdade.nao.existe", new Object[] { hm.getOrdem(), hm.getAluno() }));
			}
		} else {
			Validacoes.validarCampoObrigatorio(hm.getAluno(), "Código do Aluno", lyceumException);
			Validacoes.validarCampoObrigatorio(hm.getOrdem(), "Ordem do Histórico", lyceumException);
		}

		// Presence level is required unconditionally, regardless of the discipline's settings.
		Validacoes.validarCampoObrigatorio(hm.getNivel_presenca(), "Nível de Presença", lyceumException);

		// Same pattern as aluno/ordem: with both present the academic period must exist; otherwise
		// required-field messages are added for whichever is missing.
		if (hm.getAno() != null && hm.getSemestre() != null) {
			Ly_periodo_letivoId periodoId = new Ly_periodo_letivoId(hm.getAno(), hm.getSemestre());

			if (!repositorio.existeId(periodoId, Ly_periodo_letivo.class)) {
				lyceumException.addMessage(Mensagem.get("validacoes.periodoLetivo.nao.existe", new Object[] { hm.getAno(), hm.getSemestre() }));
			}
		} else {
			Validacoes.validarCampoObrigatorio(hm.getAno(), "Ano", lyceumException);
			Validacoes.validarCampoObrigatorio(hm.getSemestre(), "Semestre", lyceumException);
		}

		// The boolean returned by validarCampoObrigatorio gates the discipline checks. These also
		// need an aluno, because the student's faculty and course select the options used below.
		if (Validacoes.validarCampoObrigatorio(hm.getDisciplina(), "Código da Disciplina", lyceumException)) {

			if (!Validacoes.ehNullOuVazio(hm.getAluno())) {

				// An unknown discipline adds a message and skips every grade, frequency and
				// rounding check below, since they all read discipline settings.
				Ly_disciplina disciplina = (Ly_disciplina) repositorio.buscarPorId(hm.getDisciplina(), Ly_disciplina.class);

				if (disciplina == null) {
					lyceumException.addMessage(Mensagem.get("validacoes.disciplina.nao.existe", new Object[] { hm.getDisciplina() }));
				} else {

					// Grade rules apply only when the discipline's tem_nota flag is 'S'; a null
					// flag skips them.
					if (disciplina.getTem_nota() != null && disciplina.getTem_nota().equals('S')) {

						// The student's course and faculty pick the Opcoes record whose
						// geraNotaHist setting decides whether a final grade is mandatory.
						DataMap dadosFaculdadeMap = servicoAluno.obterDadosFaculdadeDoAluno(hm.getAluno());
						String codCurso = dadosFaculdadeMap.getString("curso");
						String codFaculdade = dadosFaculdadeMap.getString("faculdade");

						Opcoes opcoes = servicoOpcoes.obtemOpcoes(codFaculdade, codCurso);

						// Unlike the other checks, this throws at once; messages already gathered
						// for this entity are not reported.
						if (opcoes == null || opcoes.getGeraNotaHist() == null) {
							throw new LyceumException(
							        Mensagem.get("aonline.infoPessoais.historicoMatricula.cadastro.geraNotaHistorico.nao.definido.em.opcoes"));
						}

						// In MANUAL mode a final grade is mandatory when the situation is one of
						// the three listed values; for other situations it may be left empty.
						if (opcoes.getGeraNotaHist().equals("MANUAL") && hm.getSituacao_hist() != null
						        && (hm.getSituacao_hist().equals("Rep Nota") || hm.getSituacao_hist().equals("Rep Freq") || hm.getSituacao_hist().equals("Aprovado"))) {
							
							Validacoes.validarObjetoNuloOuVazio(hm.getNota_final(), "aonline.infoPessoais.historicoMatricula.cadastro.notaFinal.obrigatoria",
							        new Object[] { hm.getDisciplina() }, lyceumException);
						}

						// The maximum check runs only for a numeric nota_final, a discipline
						// without grupo_media, and a defined nota_max_media. Example: max 10 with
						// nota_final "10.5" adds the first message. The numeric field is checked
						// only when the string value passes.
						if (!Validacoes.ehNullOuVazio(hm.getNota_final()) && disciplina.getGrupo_media() == null && Validacoes.ehNumerico(hm.getNota_final())
						        && disciplina.getNota_max_media() != null) {

							if (new BigDecimal(hm.getNota_final()).compareTo(new BigDecimal(disciplina.getNota_max_media())) > 0) {
								lyceumException.addMessage(Mensagem.get("aonline.infoPessoais.historicoMatricula.cadastro.notaFinal.maior.que.notaMaxima.disciplina",
								        new Object[] { hm.getDisciplina() }));
							} else if (hm.getNota_final_num() != null && hm.getNota_final_num().compareTo(new BigDecimal(disciplina.getNota_max_media())) > 0) {
								lyceumException.addMessage(Mensagem.get("aonline.infoPessoais.historicoMatricula.cadastro.notaFinalNumerica.maior.que.notaMaxima.disciplina",
								        new Object[] { hm.getDisciplina() }));
							}
						}

					}
					// Frequency is required when the discipline's tem_freq is 'S', and it is
					// stored as a fraction. Example: 0.75 passes, while 75 or -0.1 adds the
					// invalid-percentage message. Bounds 0 and 1 are inclusive.
					if (disciplina.getTem_freq() != null && disciplina.getTem_freq().equals('S')) {
						if (Validacoes.validarObjetoNuloOuVazio(hm.getPerc_presenca(), "aonline.infoPessoais.historicoMatricula.cadastro.percentualPresenca.obrigatoria",
						        new Object[] { hm.getDisciplina() }, lyceumException)) {
							// Reached only when validarObjetoNuloOuVazio returned true, so
							// perc_presenca is not null here.
							if ((hm.getPerc_presenca().compareTo(BigDecimal.ONE) > 0) || (hm.getPerc_presenca().compareTo(BigDecimal.ZERO) < 0)) {
								lyceumException.addMessage(Mensagem.get("aonline.infoPessoais.historicoMatricula.cadastro.percentualPresenca.invalida",
								        new Object[] { hm.getDisciplina() }));
							}
						}
					}

					// Normalization sits outside the tem_nota block, so any numeric final grade is
					// rounded whatever the flag. It runs after the maximum check, which therefore
					// compared the unrounded value.
					if (!Validacoes.ehNullOuVazio(hm.getNota_final())) {

						String notaFinal = hm.getNota_final();

						if (disciplina.getGrupo_media() == null && Validacoes.ehNumerico(notaFinal)) {
							// With no decimal setting the grade is scaled to 0 places. With no
							// trunca_media flag it truncates, and only an explicit non-'S' flag
							// selects half-up rounding.
							Short qtdeCasasDecimaisMedia = disciplina.getN_casas_dec_media() == null ? new Short("0") : disciplina.getN_casas_dec_media().byteValue();
							boolean truncaMedia = disciplina.getTrunca_media() == null ? true : disciplina.getTrunca_media().equals(Character.valueOf('S'));

							BigDecimal notaFinalFormatada = null;

							// Example with 1 decimal place: "7.46" becomes 7.4 when truncating
							// (ROUND_DOWN) and 7.5 with ROUND_HALF_UP. With 0 places and
							// truncation, "7.9" becomes 7.
							if (truncaMedia) {
								notaFinalFormatada = new BigDecimal(notaFinal).setScale(qtdeCasasDecimaisMedia, BigDecimal.ROUND_DOWN);
							} else {
								notaFinalFormatada = new BigDecimal(notaFinal).setScale(qtdeCasasDecimaisMedia, BigDecimal.ROUND_HALF_UP);
							}

							// Both the text and numeric columns are set from the same scaled
							// value, so after validation they always agree for numeric grades.
							hm.setNota_final(notaFinalFormatada.toString());
							hm.setNota_final_num(notaFinalFormatada);
						}
					}
				}
			}
		}

		// The situation is required and must also be accepted by SituacaoMatricula.ehValido; the
		// second check runs only when the first reports the value present.
		if (Validacoes.validarCampoObrigatorio(hm.getSituacao_hist(), "Situação do Histórico da Matrícula", lyceumException)) {
			if (!SituacaoMatricula.ehValido(hm.getSituacao_hist())) {
				lyceumException.addMessage(Mensagem.get("aonline.infoPessoais.historicoMatricula.cadastro.situacaoMatricula.invalida",
				        new Object[] { hm.getDisciplina() }));
			}
		}

		// Class hours are required for every discipline, with no range check.
		Validacoes.validarObjetoNuloOuVazio(hm.getHoras_aula(), "aonline.infoPessoais.historicoMatricula.cadastro.horasAula.obrigatoria",
		        new Object[] { hm.getDisciplina() }, lyceumException);

		// Credits are required and may not be negative; zero is accepted.
		if (Validacoes.validarObjetoNuloOuVazio(hm.getCreditos(), "aonline.infoPessoais.historicoMatricula.cadastro.creditos.obrigatorio", new Object[] { hm
		        .getDisciplina() }, lyceumException)) {
			if (hm.getCreditos().compareTo(BigDecimal.ZERO) < 0) {
				lyceumException
				        .addMessage(Mensagem.get("aonline.infoPessoais.historicoMatricula.cadastro.creditos.invalido", new Object[] { hm.getDisciplina() }));
			}
		}

		// The single exit for the gathered messages; nothing is inserted if this throws.
		Validacoes.lancarLyceumException(lyceumException);

	}

	/**
	 * Lists the students of a class. turma matches the main class or either subclass column.
	 * ensinoBasico and ult_num_chamada affect only which roll-call column is used and the sort
	 * order, not which rows are returned.
	 */
	@Override
	public List<DataMap> listarAlunosDaTurmaHistoricoMatricula(String disciplina, String turma, Short ano, Byte semestre, Boolean ensinoBasico, Long ult_num_chamada) {

		List<DataMap> alunosDaTurmaHistoricoMatricula = new ArrayList<DataMap>();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		// Only an explicit false takes the roll-call number from the history row; null or true
		// takes it from the student row. The fragment comes from two fixed literals and is spliced
		// into both SELECT and ORDER BY.
		String numeroChamada = (ensinoBasico != null && !ensinoBasico) ? " m.NUM_CHAMADA" : " a.NUM_CHAMADA";
		// Example: ult_num_chamada = 5 gives " ORDER BY  a.NUM_CHAMADA, nome_compl "; with null it
		// sorts by name alone. The value itself is never bound as a parameter.
		String orderBy = (ult_num_chamada != null) ? new StringBuilder(" ORDER BY ").append(numeroChamada).append(", nome_compl ").toString() : " ORDER BY nome_compl ";

		// @formatter:off
		String consultaSQL = 
				  new StringBuilder("")
				.append(" SELECT m.ALUNO AS aluno, ")
				.append("  ISNULL(a.NOME_SOCIAL, a.NOME_COMPL) AS nome_compl, ").append(numeroChamada).append(" AS num_chamada, ")
				.append("  ISNULL(fp.PESSOA, 0) AS fotopessoa, ")
				.append("  m.SITUACAO_HIST AS situacao_hist, ")
				.append("  a.CURSO AS curso ")
				.append(" FROM LY_HISTMATRICULA m ")
				.append(" INNER JOIN LY_ALUNO a ON m.ALUNO = a.ALUNO ")
				.append(" LEFT OUTER JOIN LY_FOTO_PESSOA fp ON fp.PESSOA = a.PESSOA ")
				.append(" WHERE m.DISCIPLINA = :disciplina ")
				.append("  AND (m.TURMA = :turma OR m.SUBTURMA1 = :turma OR m.SUBTURMA2 = :turma) ")
				.append("  AND m.ANO = :ano ")
				.append("  AND m.SEMESTRE = :semestre ")
				.append(orderBy)
				.toString();
		// @formatter:on

		alunosDaTurmaHistoricoMatricula = repositorio.buscarSqlMap(consultaSQL, parametros);

		// The list created at the start is replaced by the repository result.
		return alunosDaTurmaHistoricoMatricula;
	}

	/**
	 * Returns absence rows for a discipline and period; aluno and grupoFrequencia narrow the
	 * result only when non-null and non-empty.
	 */
	@Override
	public List<DataMap> listarFaltasDoHistoricoMatricula(String disciplina, Short ano, Byte semestre, String aluno, String grupoFrequencia) {

		List<DataMap> faltas = new ArrayList<DataMap>();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina", disciplina);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		StringBuilder consultaSQL = new StringBuilder(" ")
				.append(" SELECT fh.ALUNO AS aluno, ")
				.append("    fh.ORDEM AS ordem, ")
				.append("    fh.ANO AS ano, ")
				.append("    fh.SEMESTRE AS semestre, ")
				.append("    fh.DISCIPLINA AS disciplina, ")
				.append("    fh.FREQ_ID AS freq, ")
				.append("    fh.FALTAS AS faltas")
				.append("  FROM LY_FALTA_HISTMATR fh ")
				.append("  WHERE fh.DISCIPLINA = :disciplina ")
				.append("   AND fh.ANO = :ano ")
				.append("   AND fh.SEMESTRE = :semestre ");

		// The parameter and its clause are added together, so every placeholder in the SQL always
		// has a bound value.
		if (aluno != null && !aluno.isEmpty()) {
			parametros.put("aluno", aluno);
			consultaSQL.append(" AND fh.ALUNO = :aluno ");
		}

		if (grupoFrequencia != null && !grupoFrequencia.isEmpty()) {
			parametros.put("grupoFrequencia", grupoFrequencia);
			consultaSQL.append(" AND fh.FREQ_ID = :grupoFrequencia ");
		}

		faltas = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);

		return faltas;
	}

	/**
	 * Looks up the history order for one student in a given class and period. Returns null when no
	 * row matches.
	 */
	@Override
	public Short obterOrdemHistoricoMatriculaAluno(String aluno, String disciplina, String turma, Short ano, Byte semestre) {

		Short ordem = null;

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("aluno", aluno);
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		// @formatter:off
		String consultaSQL = 
				" SELECT m.ORDEM AS ordem " +
						" FROM LY_HISTMATRICULA m " +
						" WHERE m.ALUNO = :aluno " +
						"   AND m.DISCIPLINA = :disciplina " +
						"   AND m.ANO = :ano " +
						"   AND m.SEMESTRE = :semestre " +
						"   AND m.TURMA = :turma ";
		// @formatter:on

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL, parametros);

		// The value goes through toString so any numeric type the driver returns becomes a Short.
		ordem = (retorno != null) ? new Short(retorno.toString()) : ordem;

		return ordem;
	}

	/**
	 * Checks existence by the five-part key, including ano. insercao fails if the row exists;
	 * consulta, atualizacao and remocao fail if it does not. Any other type passes either way.
	 */
	@Override
	public void validarHistoricoMatricula(TipoValidacao tipoValidacao, String aluno, Short ordem, Byte semestre, Short ano, String disciplina) {

		// tipoValidacao is checked here because it is dereferenced by the equals calls below.
		Validacoes.validarCampoObrigatorio(tipoValidacao, "Tipo da Validação");

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("aluno", aluno);
		parametros.put("ordem", ordem);
		parametros.put("semestre", semestre);
		parametros.put("ano", ano);
		parametros.put("disciplina", disciplina);

		// @formatter:off
		String consultaSQL = 
				" SELECT DISTINCT 1 AS existe " +
						" FROM LY_HISTMATRICULA m " +
						" WHERE m.ALUNO = :aluno " +
						"   AND m.ORDEM = :ordem " +
						"   AND m.SEMESTRE = :semestre " +
						"   AND m.ANO = :ano " +
						"   AND m.DISCIPLINA = :disciplina ";
		// @formatter:on

		Integer existe = (Integer) repositorio.buscaPrimeiroCampoSql(consultaSQL, parametros);

		// DISTINCT 1 yields a single value when any row matches, so a non-null result means the
		// record exists.
		if (existe != null && tipoValidacao.equals(TipoValidacao.insercao)) {
			throw new LyceumException(Mensagem.get("donline.validar.existe.historico.matricula"));
		}

		if (existe == null && (tipoValidacao.equals(TipoValidacao.consulta) || tipoValidacao.equals(TipoValidacao.atualizacao) || tipoValidacao.equals(TipoValidacao.remocao))) {
			throw new LyceumException(Mensagem.get("donline.validar.nao.existe.historico.matricula"));
		}
	}

	/**
	 * Groups by every selected column, so quantidade counts identical absence rows per frequency
	 * group. Example: two rows with the same FREQ_ID and FALTAS = 2 return one row with quantidade
	 * 2.
	 */
	@Override
	public List<DataMap> listarFaltasHistoricoETotalDisciplinasCursadas(String disciplina, Short ano, Byte semestre, String aluno) {
		List<DataMap> faltasHistoricoTotalDisciplinasCursadas = new ArrayList<DataMap>();

		Map<String, Object> parametros = new HashMap<String, Object>();

		parametros.put("disciplina", disciplina);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("aluno", aluno);

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append("  SELECT fh.ALUNO AS aluno, ");
		consultaSQL.append("    fh.ANO AS ano, ");
		consultaSQL.append("    fh.SEMESTRE AS semestre, ");
		consultaSQL.append("    fh.DISCIPLINA AS disciplina, ");
		consultaSQL.append("    fh.FREQ_ID AS freq, ");
		consultaSQL.append("    fh.FALTAS AS faltas, ");
		consultaSQL.append("    COUNT(*) AS quantidade ");
		consultaSQL.append("  FROM LY_FALTA_HISTMATR fh ");
		consultaSQL.append("  WHERE fh.DISCIPLINA = :disciplina ");
		consultaSQL.append("    AND fh.ANO = :ano ");
		consultaSQL.append("    AND fh.SEMESTRE = :semestre ");
		consultaSQL.append("    AND fh.ALUNO = :aluno ");
		consultaSQL.append("  GROUP BY fh.FREQ_ID, fh.ALUNO, fh.ANO, fh.SEMESTRE, fh.DISCIPLINA, fh.FALTAS ");

		faltasHistoricoTotalDisciplinasCursadas = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);

		return faltasHistoricoTotalDisciplinasCursadas;
	}

	/**
	 * Returns the absence value for one frequency group of one discipline and period, or null when
	 * no row matches. The cast assumes the driver maps FALTAS to BigDecimal.
	 */
	@Override
	public BigDecimal obterFaltasDoHistoricoMatriculaAluno(String aluno, String freq, String disciplina, Short ano, Byte semestre) {

		BigDecimal faltas = null;

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("aluno", aluno);
		parametros.put("freq", freq);
		parametros.put("disciplina", disciplina);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		// @formatter:off
		String consultaSQL = 
				" SELECT fh.FALTAS AS faltas " +
						" FROM LY_FALTA_HISTMATR fh " +
						" WHERE fh.ALUNO = :aluno " +
						"  AND fh.FREQ_ID = :freq " +
						"  AND fh.DISCIPLINA = :disciplina " +
						"  AND fh.ANO = :ano " +
						"  AND fh.SEMESTRE = :semestre ";
		// @formatter:on

		faltas = (BigDecimal) repositorio.buscaPrimeiroCampoSql(consultaSQL, parametros);

		return faltas;
	}

	/**
	 * All five key fields go through Validacoes.validarCampoObrigatorio before the query.
	 */
	@Override
	public BigDecimal obterTotalFaltasAlunoHistoricoMatricula(String aluno, Short ordem, Short ano, Byte semestre, String disciplina) {

		BigDecimal totalFaltas = null;

		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ordem, "Ordem");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("aluno", aluno);
		parametros.put("ordem", ordem);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("disciplina", disciplina);

		// ISNULL(SUM(...), 0) makes the result 0 instead of null when no rows exist. Example: rows
		// with 2 and 3 absences give 5.
		String consultaSQL =
		// @formatter:off
				" SELECT ISNULL(SUM(FALTAS), 0) AS faltas " +
							" FROM LY_FALTA_HISTMATR " +
							" WHERE ALUNO = :aluno " +
							"   AND ORDEM = :ordem " +
							"   AND ANO = :ano " +
							"   AND SEMESTRE = :semestre " +
							"   AND DISCIPLINA = :disciplina ";
		// @formatter:on

		totalFaltas = (BigDecimal) repositorio.buscaPrimeiroCampoSql(consultaSQL, parametros);

		return totalFaltas;
	}

	/**
	 * Reads the grade rows for one history record through native SQL and converts each row into an
	 * entity.
	 */
	@Override
	@Transactional
	public List<Ly_nota_histmatr> listarNotasHistoricoMatriculaAlunoDisciplina(String aluno, Short ordem, Short ano, Byte semestre, String disciplina) {

		List<Ly_nota_histmatr> listaNotaHistoricoLy = new ArrayList<Ly_nota_histmatr>();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("aluno", aluno);
		parametros.put("ordem", ordem);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("disciplina", disciplina);

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT ALUNO AS aluno, ");
		consultaSQL.append("   ORDEM AS ordem, ");
		consultaSQL.append("   ANO AS ano, ");
		consultaSQL.append("   SEMESTRE AS semestre, ");
		consultaSQL.append("   DISCIPLINA AS disciplina, ");
		consultaSQL.append("   NOTA_ID AS nota_id, ");
		consultaSQL.append("   CONCEITO AS conceito, ");
		consultaSQL.append("   DATA AS data, ");
		consultaSQL.append("   OBSERVACAO AS observacao, ");
		consultaSQL.append("   COMPARECEU AS compareceu ");
		consultaSQL.append(" FROM LY_NOTA_HISTMATR ");
		consultaSQL.append(" WHERE ALUNO = :aluno ");
		consultaSQL.append("   AND ORDEM = :ordem ");
		consultaSQL.append("   AND ANO = :ano ");
		consultaSQL.append("   AND SEMESTRE = :semestre ");
		consultaSQL.append("   AND DISCIPLINA = :disciplina ");

		List<DataMap> listMap = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);

		listaNotaHistoricoLy = preencherListaLyNotaHistMatr(listMap);

		return listaNotaHistoricoLy;
	}

	/**
	 * Builds one entity per row in query order; an empty list gives an empty list. Each column is
	 * null-checked before its typed getter, so missing values become null fields.
	 */
	private List<Ly_nota_histmatr> preencherListaLyNotaHistMatr(List<DataMap> listMap) {
		List<Ly_nota_histmatr> listaNotaHistoricoLy = new ArrayList<Ly_nota_histmatr>();

		for (DataMap map : listMap) {
			Ly_nota_histmatr notaHistMatrLy = new Ly_nota_histmatr();

			notaHistMatrLy.setAluno(map.get("aluno") != null ? map.getString("aluno") : null);
			notaHistMatrLy.setOrdem(map.get("ordem") != null ? map.getShort("ordem") : null);
			notaHistMatrLy.setAno(map.get("ano") != null ? map.getShort("ano") : null);
			notaHistMatrLy.setSemestre(map.get("semestre") != null ? map.getByte("semestre") : null);
			notaHistMatrLy.setDisciplina(map.get("disciplina") != null ? map.getString("disciplina") : null);
			notaHistMatrLy.setNota_id(map.get("nota_id") != null ? map.getString("nota_id") : null);
			notaHistMatrLy.setConceito(map.get("conceito") != null ? map.getString("conceito") : null);
			notaHistMatrLy.setData(map.get("data") != null ? map.getDate("data") : null);
			notaHistMatrLy.setCompareceu(map.get("compareceu") != null ? map.getString("compareceu") : null);

			listaNotaHistoricoLy.add(notaHistMatrLy);
		}

		return listaNotaHistoricoLy;
	}

	/**
	 * Every filter is optional and the given ones are joined with AND. Disciplina matches a
	 * substring. The two lists each expand into a parenthesized OR group with numbered parameters.
	 */
	@Override
	public List<DataMap> listarMatriculasDoHistorico(Short ano, Byte semestre, String codDisciplina, String codTurma, List<String> listaCodigosAlunos,
	        List<String> listaSituacoesMatricula) {

		StringBuilder consulta = new StringBuilder(""
		        // @formatter:off
				+ "SELECT DISTINCT hm.ORDEM as ordem, "
				+ "       hm.ANO as ano, "
				+ "       hm.SEMESTRE as semestre, "
				+ "       hm.DISCIPLINA as disciplina, "
				+ "       hm.TURMA as turma, "
				+ "       hm.ALUNO as aluno, "
				+ "       hm.SITUACAO_HIST as situacao_hist, "
				+ "       hm.NOTA_FINAL as nota_final, "
				+ "       hm.HORAS_AULA as horas_aula, "
				+ "       hm.PERC_PRESENCA as perc_presenca, "
				+ "       a.NOME_COMPL as nome_compl_aluno, "
				+ "       a.SIT_ALUNO as sit_aluno, "
				+ "       hm.FL_FIELD_01 as flfield01, "
				+ "       hm.FL_FIELD_02 as flfield02, "
				+ "       hm.FL_FIELD_03 as flfield03, "
				+ "       hm.FL_FIELD_04 as flfield04, "
				+ "       hm.FL_FIELD_05 as flfield05, "
				+ "       hm.FL_FIELD_06 as flfield06, "
				+ "       hm.FL_FIELD_07 as flfield07, "
				+ "       hm.FL_FIELD_08 as flfield08, "
				+ "       hm.FL_FIELD_09 as flfield09, "
				+ "       hm.FL_FIELD_10 as flfield10 "
				+ "FROM LY_HISTMATRICULA hm INNER JOIN LY_ALUNO a ON a.ALUNO = hm.ALUNO ");
				// @formatter:on

		Map<String, Object> pars = new HashMap<String, Object>();

		// With no filter at all, the query runs without a WHERE clause through the parameterless
		// buscarSqlMap.
		if ((ano == null) && (semestre == null) && (codDisciplina == null) && (codTurma == null) && ((listaCodigosAlunos == null) || listaCodigosAlunos.isEmpty())
		        && ((listaSituacoesMatricula == null) || listaSituacoesMatricula.isEmpty())) {
			return repositorio.buscarSqlMap(consulta.toString());
		}

		consulta.append("WHERE ");
		// Tracks whether a clause has already been written, so "AND " is put only between clauses,
		// never after WHERE.
		boolean maisDeUmParametro = false;

		if (ano != null) {
			if (maisDeUmParametro) {
				consulta.append("AND ");
			}
			consulta.append("hm.ANO = :ano ");
			pars.put("ano", ano);
			maisDeUmParametro = true;
		}
		if (semestre != null) {
			if (maisDeUmParametro) {
				consulta.append("AND ");
			}
			consulta.append("hm.SEMESTRE = :semestre ");
			pars.put("semestre", semestre);
			maisDeUmParametro = true;
		}
		if (codDisciplina != null) {
			if (maisDeUmParametro) {
				consulta.append("AND ");
			}

			// Matches a substring: "MAT" becomes "%MAT%" and finds "MAT101" as well as "XMAT2".
			consulta.append("hm.DISCIPLINA like :codDisciplina ");
			pars.put("codDisciplina", (codDisciplina == null) ? null : new StringBuilder("%").append(codDisciplina).append("%").toString());
			maisDeUmParametro = true;
		}
		if (codTurma != null) {
			if (maisDeUmParametro) {
				consulta.append("AND ");
			}
			consulta.append("hm.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
			maisDeUmParametro = true;
		}
		if ((listaCodigosAlunos != null) && !listaCodigosAlunos.isEmpty()) {
			if (maisDeUmParametro) {
				consulta.append("AND ");
			}

			boolean primeiroItem = true;
			int indice = 0;
			// Example: ["A1","A2"] produces "(hm.ALUNO = :codAluno0 OR hm.ALUNO = :codAluno1 ) ",
			// with each code bound under its own indexed name.
			for (String item : listaCodigosAlunos) {
				String nomeParametro = "codAluno" + indice++;
				if (primeiroItem) {
					consulta.append(new StringBuilder("(hm.ALUNO = :").append(nomeParametro).append(" ").toString());
				} else {
					consulta.append(new StringBuilder("OR hm.ALUNO = :").append(nomeParametro).append(" ").toString());
				}
				pars.put(nomeParametro, item);
				primeiroItem = false;
			}
			// The closing parenthesis keeps the OR group from escaping the surrounding AND chain.
			consulta.append(") ");
			maisDeUmParametro = true;
		}
		if ((listaSituacoesMatricula != null) && !listaSituacoesMatricula.isEmpty()) {
			if (maisDeUmParametro) {
				consulta.append("AND ");
			}

			boolean primeiroItem = true;
			int indice = 0;
			// Same expansion as the student list, with parameters situacaoHist0, situacaoHist1,
			// and so on.
			for (String item : listaSituacoesMatricula) {
				String nomeParametro = "situacaoHist" + indice++;
				if (primeiroItem) {
					consulta.append(new StringBuilder("(hm.SITUACAO_HIST = :").append(nomeParametro).append(" ").toString());
				} else {
					consulta.append(new StringBuilder("OR hm.SITUACAO_HIST = :").append(nomeParametro).append(" ").toString());
				}
				pars.put(nomeParametro, item);
				primeiroItem = false;
			}
			consulta.append(") ");
			maisDeUmParametro = true;
		}

		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	/**
	 * Runs in one transaction, so a failure in any step rolls back the deletions already made.
	 * Dependent rows go first and the history row last.
	 */
	@Override
	@Transactional
	public void removerHistMatricula(Ly_histmatricula matriculaDoAlunoMap) {

		
			// ordem must be non-null: it is passed as a String, an int or a Short depending on
			// what each listing method takes.
			String aluno = matriculaDoAlunoMap.getAluno();
			String disciplina = matriculaDoAlunoMap.getDisciplina();
			Short ordem = matriculaDoAlunoMap.getOrdem();
			Short ano = matriculaDoAlunoMap.getAno();
			Byte periodo = matriculaDoAlunoMap.getSemestre();

			// Remover o histórico docente, caso exista
			List<Ly_historico_docente> listaHistoricoDocente = servicoHistoricoDocente.listarHistoricoDocente(aluno, disciplina, ordem.toString(), ano, periodo);
			for (Ly_historico_docente hd : listaHistoricoDocente) {
				servicoHistoricoDocente.remover(hd);
			}

			// Remover notas de LY_HISTMATRICULA, caso existam
			List<Ly_nota_histmatr> listaNotaHistmatr = servicoNotaHistmatr.listarNotasHistoricoDoAluno(aluno, ordem.intValue(), ano, periodo, disciplina);
			for (Ly_nota_histmatr nh : listaNotaHistmatr) {
				servicoNotaHistmatr.remover(nh);
			}

			// Remover faltas de LY_FALTA_HISTMATR
			List<Ly_falta_histmatr> listaFaltaHistmatr = servicoMatricula.listarTodasFaltasHistmatr(aluno, ordem, ano, periodo, disciplina);
			for (Ly_falta_histmatr fh : listaFaltaHistmatr) {
				servicoFaltaHistmatr.remover(fh);
			}

			// Remover observações de LY_NOTA_OBS_HISTMATR, caso tenham ocorrido
			List<Ly_nota_obs_histmatr> listaNotaObsHistmatr = servicoMatricula.listarTodasNotasObsHistoricoDoAluno(aluno, ordem, ano, periodo, disciplina);
			for (Ly_nota_obs_histmatr noh : listaNotaObsHistmatr) {
				servicoNotaObsHistmatr.remover(noh);
			}

			// Remover a matrícula propriamente dita da LY_HISTMATRICULA
			servicoHistmatriculaDAO.remover(matriculaDoAlunoMap);		
	}

	/**
	 * Same filter rules as listarMatriculasDoHistorico. The discipline join is an inner join, so
	 * history rows with no matching discipline are left out. Class and grade are left joins and
	 * give null columns when absent.
	 */
	@Override
	public List<DataMap> listarMatriculasDoHistoricoFGV(Short ano, Byte semestre, String codDisciplina, String codTurma, List<String> listaCodigosAlunos,
	        List<String> listaSituacoesMatricula) {

		StringBuilder consulta = new StringBuilder(""
		        // @formatter:off
				+ "SELECT DISTINCT hm.ORDEM as ordem, "
				+ "       hm.ANO as ano, "
				+ "       hm.SEMESTRE as semestre, "
				+ "       hm.DISCIPLINA as disciplina, "
				+ "       hm.TURMA as turma, "
				+ "       hm.ALUNO as aluno, "
				+ "       hm.SITUACAO_HIST as situacao_hist, "
				+ "       hm.NOTA_FINAL as nota_final, "
				+ "       hm.HORAS_AULA as horas_aula, "
				+ "       hm.PERC_PRESENCA as perc_presenca, "
				+ "       a.NOME_COMPL as nome_compl_aluno, "
				+ "       a.SIT_ALUNO as sit_aluno, "
				+ "       t.DT_INICIO as dt_inicio_turma, "
				+ "       t.DT_FIM as dt_fim_turma, "
				+ "       d.NOME as nome_disciplina, "
				+ "       hm.SIT_DETALHE as sit_detalhe, "
				+ "       d.tipo as tipo_disciplina, "
				+ "       g.FL_FIELD_02 as tipo_disciplina_obrigatoria "
				+ "FROM LY_HISTMATRICULA hm "
				+ "      INNER JOIN LY_ALUNO a ON a.ALUNO = hm.ALUNO "
				+ "      INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = hm.DISCIPLINA "
				+ "      LEFT JOIN LY_TURMA t ON t.ANO = hm.ANO AND t.SEMESTRE = hm.SEMESTRE AND t.DISCIPLINA = hm.DISCIPLINA AND t.TURMA = hm.TURMA "
				+ "      LEFT JOIN LY_GRADE G ON G.CURSO = A.CURSO AND G.TURNO = A.TURNO AND G.CURRICULO = A.CURRICULO AND G.DISCIPLINA = HM.DISCIPLINA ");
				// @formatter:on
		Map<String, Object> pars = new HashMap<String, Object>();

		// With no filter at all, the full joined query runs without a WHERE clause.
		if ((ano == null) && (semestre == null) && (codDisciplina == null) && (codTurma == null) && ((listaCodigosAlunos == null) || listaCodigosAlunos.isEmpty())
		        && ((listaSituacoesMatricula == null) || listaSituacoesMatricula.isEmpty())) {
			return repositorio.buscarSqlMap(consulta.toString());
		}

		consulta.append("WHERE ");
		boolean maisDeUmParametro = false;

		if (ano != null) {
			if (maisDeUmParametro) {
				consulta.append("AND ");
			}
			consulta.append("hm.ANO = :ano ");
			pars.put("ano", ano);
			maisDeUmParametro = true;
		}
		if (semestre != null) {
			if (maisDeUmParametro) {
				consulta.append("AND ");
			}
			consulta.append("hm.SEMESTRE = :semestre ");
			pars.put("semestre", semestre);
			maisDeUmParametro = true;
		}
		if (codDisciplina != null) {
			if (maisDeUmParametro) {
				consulta.append("AND ");
			}
			// Substring match, as in the other listing method: "ADM" is bound as "%ADM%".
			consulta.append("hm.DISCIPLINA like :codDisciplina ");
			pars.put("codDisciplina", (codDisciplina == null) ? null : new StringBuilder("%").append(codDisciplina).append("%").toString());
			maisDeUmParametro = true;
		}
		if (codTurma != null) {
			if (maisDeUmParametro) {
				consulta.append("AND ");
			}
			consulta.append("hm.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
			maisDeUmParametro = true;
		}
		if ((listaCodigosAlunos != null) && !listaCodigosAlunos.isEmpty()) {
			if (maisDeUmParametro) {
				consulta.append("AND ");
			}

			boolean primeiroItem = true;
			int indice = 0;
			// Builds "(hm.ALUNO = :codAluno0 OR ...)" with one indexed parameter per code, closed
			// after the loop.
			for (String item : listaCodigosAlunos) {
				String nomeParametro = "codAluno" + indice++;
				if (primeiroItem) {
					consulta.append(new StringBuilder("(hm.ALUNO = :").append(nomeParametro).append(" ").toString());
				} else {
					consulta.append(new StringBuilder("OR hm.ALUNO = :").append(nomeParametro).append(" ").toString());
				}
				pars.put(nomeParametro, item);
				primeiroItem = false;
			}
			consulta.append(") ");
			maisDeUmParametro = true;
		}
		if ((listaSituacoesMatricula != null) && !listaSituacoesMatricula.isEmpty()) {
			if (maisDeUmParametro) {
				consulta.append("AND ");
			}

			boolean primeiroItem = true;
			int indice = 0;
			// Situation codes expand the same way, into situacaoHist0, situacaoHist1, and so on,
			// inside their own parentheses.
			for (String item : listaSituacoesMatricula) {
				String nomeParametro = "situacaoHist" + indice++;
				if (primeiroItem) {
					consulta.append(new StringBuilder("(hm.SITUACAO_HIST = :").append(nomeParametro).append(" ").toString());
				} else {
					consulta.append(new StringBuilder("OR hm.SITUACAO_HIST = :").append(nomeParametro).append(" ").toString());
				}
				pars.put(nomeParametro, item);
				primeiroItem = false;
			}
			consulta.append(") ");
			maisDeUmParametro = true;
		}

		// Runs with only the parameters actually appended, so each named placeholder in the SQL
		// has exactly one binding.
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}
}
