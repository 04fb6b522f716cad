package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.SituacaoMatriculaEnum;
import techne.lyceum.nucleo.ep.td.DiplomaTD;
import techne.lyceum.nucleo.modelo.Matricula;
import techne.lyceum.nucleo.modelo.MatriculaId;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {
    private Repositorio repositorio;
    private ServicoTurma servicoTurma;
    private ServicoHistoricoMatricula servicoHistoricoMatricula;
    private ServicoHistoricoDocente servicoHistoricoDocente;

    /**
     * Sets the "matriculado" flag of a candidate on both ConvocadosVest and ConvocadosExtraOpcao,
     * using the same parameters for both. concurso, candidato and matriculado are all required,
     * and every missing one is reported together in a single LyceumException. Any failure in
     * either update is replaced by one generic convocation error message, and the original
     * exception is not kept.
     */
    private void atualizaCandidato(String concurso, String candidato, String matriculado, String cursoVest, Long chamada) {
	if (Validacoes.ehNullOuVazio(concurso) || Validacoes.ehNullOuVazio(candidato) || Validacoes.ehNullOuVazio(matriculado)) {
	    final LyceumException lyceumException = new LyceumException();
	    if (Validacoes.ehNullOuVazio(concurso)) {
		lyceumException.addMessage(MensagemLyceum.getParametroObrigatorio("Código do Concurso"), "concurso");
	    }
	    if (Validacoes.ehNullOuVazio(candidato)) {
		lyceumException.addMessage(MensagemLyceum.getParametroObrigatorio("Código do Candidato"), "candidato");
	    }
	    if (Validacoes.ehNullOuVazio(matriculado)) {
		lyceumException.addMessage(MensagemLyceum.getParametroObrigatorio("Matriculado"), "matriculado");
	    }
	    throw lyceumException;
	}

	final Map<String, Object> pars = new HashMap<>();
	pars.put("concurso", concurso);
	pars.put("candidato", candidato);
	// Only the first character is stored, so "Sim" and "S" write the same value. charAt(0) cannot
	// fail here because the empty case was rejected above.
	pars.put("matriculado", matriculado.charAt(0));

	// The scope narrows with the arguments given. With no cursoVest, every row of the candidate in
	// the concurso is updated. With cursoVest only, the rows of that course are updated. With
	// cursoVest and a non-zero chamada, only that call's rows are updated.
	if (Validacoes.ehNullOuVazio(cursoVest)) {
	    try {
		this.repositorio.executeJPQL("UPDATE ConvocadosVest cv SET cv.matriculado = :matriculado "
			+ "WHERE cv.id.concurso = :concurso AND cv.id.candidato = :candidato ", pars);
		this.repositorio.executeJPQL("UPDATE ConvocadosExtraOpcao ceo SET ceo.matriculado = :matriculado "
			+ "WHERE ceo.id.concurso = :concurso AND ceo.id.candidato = :candidato ", pars);
	    } catch (final Exception e) {
		throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.convocacao.erro"));
	    }
	} else {
	    // A chamada of 0 is treated the same as null, so it widens the update to every call of the
	    // course.
	    if (chamada == null || chamada == 0) {
		pars.put("cursoVest", cursoVest);
		try {
		    this.repositorio.executeJPQL("UPDATE ConvocadosVest cv SET cv.matriculado = :matriculado "
			    + "WHERE cv.id.concurso = :concurso AND cv.id.candidato = :candidato "
			    + "AND cv.id.cursoVest = :cursoVest ", pars);
		    this.repositorio.executeJPQL("UPDATE ConvocadosExtraOpcao ceo SET ceo.matriculado = :matriculado "
			    + "WHERE ceo.id.concurso = :concurso AND ceo.id.candidato = :candidato "
			    + "AND ceo.id.cursoVest = :cursoVest ", pars);
		} catch (final Exception e) {
		    throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.convocacao.erro"));
		}
	    } else {
		pars.put("cursoVest", cursoVest);
		pars.put("chamada", chamada);
		try {
		    this.repositorio.executeJPQL("UPDATE ConvocadosVest cv SET cv.matriculado = :matriculado "
			    + "WHERE cv.id.concurso = :concurso AND cv.id.candidato = :candidato "
			    + "AND cv.id.cursoVest = :cursoVest AND cv.id.chamada = :chamada ", pars);
		    this.repositorio.executeJPQL("UPDATE ConvocadosExtraOpcao ceo SET ceo.matriculado = :matriculado "
			    + "WHERE ceo.id.concurso = :concurso AND ceo.id.candidato = :candidato "
			    + "AND ceo.id.cursoVest = :cursoVest AND ceo.id.chamada = :chamada ", pars);
		} catch (final Exception e) {
		    throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.convocacao.erro"));
		}
	    }
	}

    }

    /**
     * Falls back in steps: first the fixed user named in the first query, then any user with
     * privilegiado = 'S', then any user at all. The result is null if the Usuario table returns
     * nothing.
     */
    private String obtemUsuarioQualquer() {
	String codUsuario = (String) this.repositorio.buscarPrimeiroCampo(
		"SELECT u.usuario FROM Usuario u WHERE u.usuario = LOWER('zeus') ");
	if (Validacoes.ehNullOuVazio(codUsuario)) {
	    codUsuario = (String) this.repositorio.buscarPrimeiroCampo(
		    "SELECT u.usuario FROM Usuario u WHERE u.privilegiado = 'S' ");
	    if (Validacoes.ehNullOuVazio(codUsuario)) {
		codUsuario =  (String) this.repositorio.buscarPrimeiroCampo("SELECT u.usuario FROM Usuario u ");
	    }
	}
	return codUsuario;
    }

    /**
     * Returns null when the candidate has no OpcoesVest row for a CursoVest of codCurso. Otherwise
     * it returns the candidate's classification fields plus "ordem". If no Aluno/candidate row
     * matches, the map holds only "ordem".
     */
    private DataMap carregaPreencher(String candidato, String codAluno, String codCurso) {
	Map<String, Object> pars = new HashMap<String, Object>();
	pars.put("candidato", candidato);
	pars.put("codCurso", codCurso);
	DataMap ordemVest = this.repositorio.buscarResultadoUnicoMap("SELECT ov.id.ordem as ordem "
		+ "FROM OpcoesVest ov, CursoVest cv "
		+ "WHERE ov.id.concurso = cv.id.concurso AND ov.id.cursoVest = cv.id.cursoVest "
		+ "AND ov.id.candidato = :candidato AND cv.id.curso = :codCurso ", pars);
	if (ordemVest != null && !ordemVest.isEmpty()) {
	    pars.put("codAluno", codAluno);
	    // The second query does not name codCurso, so it is dropped from the shared map before the
	    // map is reused.
	    pars.remove("codCurso");
	    DataMap dadosVest = this.repositorio.buscarResultadoUnicoMap("SELECT cand.classificacao as classificacao, "
		    + "cand.totalPontos as totalPontos, cand.classifCurso as classifCurso, cand.classifConcurso as classifConcurso "
		    + "FROM Aluno a JOIN a.candidato cand "
		    + "WHERE cand.id.candidato = :candidato AND a.codAluno = :codAluno ", pars);
	    if (dadosVest == null || dadosVest.isEmpty()) {
		dadosVest = new DataMap();
	    }
	    dadosVest.put("ordem", ordemVest.get("ordem"));
	    return dadosVest;
	}
	return null;
    }

    /**
     * Same contract as carregaPreencher, but for candidates called through ConvocadosExtraOpcao.
     * There, "ordem" is always the constant '0' instead of an option order.
     */
    private DataMap carregaPreencherConvManual(String candidato, String codAluno, String codCurso) {
	Map<String, Object> pars = new HashMap<String, Object>();
	pars.put("candidato", candidato);
	pars.put("codCurso", codCurso);
	DataMap ordemVest = this.repositorio.buscarResultadoUnicoMap("SELECT '0' as ordem "
		+ "FROM ConvocadosExtraOpcao ceo, CursoVest cv "
		+ "WHERE ceo.id.concurso = cv.id.concurso AND ceo.id.cursoVest = cv.id.cursoVest "
		+ "AND ceo.id.candidato = :candidato AND cv.id.curso = :codCurso ", pars);
	if (ordemVest != null && !ordemVest.isEmpty()) {
	    pars.put("codAluno", codAluno);
	    pars.remove("codCurso");
	    DataMap dadosVest = this.repositorio.buscarResultadoUnicoMap("SELECT cand.classificacao as classificacao, "
		    + "cand.totalPontos as totalPontos, cand.classifCurso as classifCurso, cand.classifConcurso as classifConcurso "
		    + "FROM Aluno a JOIN a.candidato cand "
		    + "WHERE cand.id.candidato = :candidato AND a.codAluno = :codAluno ", pars);
	    if (dadosVest == null || dadosVest.isEmpty()) {
		dadosVest = new DataMap();
	    }
	    dadosVest.put("ordem", ordemVest.get("ordem"));
	    return dadosVest;
	}
	return null;
    }

    /**
     * Returns null, never an empty list, when the student has no exam grades. Rows are ordered by
     * exam code.
     */
    private List<DataMap> carregaNotas(String codAluno) {
	List<DataMap> listaNotas = null;

	Map<String, Object> pars = new HashMap<>();
	pars.put("codAluno", codAluno);
	listaNotas = this.repositorio.buscarJPQLMap("SELECT a.codAluno as codAluno, nv.id.codProvaVestibular as codProvaVestibular, "
		+ "nv.notaPadronizada as notaPadronizada, nv.notaBruta as notaBruta "
		+ "FROM NotasVest nv, Aluno a "
		+ "WHERE a.candidato.id.candidato = nv.id.codCandidato AND a.candidato.id.concurso = nv.id.codConcurso AND a.codAluno = :codAluno "
		+ "ORDER BY nv.id.codProvaVestibular ", pars);
	if(listaNotas != null && !listaNotas.isEmpty()) {
	    return listaNotas;
	}
	return null;
    }

    @Override
    public DiplomaTD executaEpDadosDiploma(final DiplomaTD diplomaTD) {
	// A null num_oficio is sent to epDadosDiploma as -1 and turned back into null at the end. This
	// also changes the caller's diplomaTD.
	if (diplomaTD.getNum_oficio() == null) {
	    diplomaTD.setNum_oficio(new BigDecimal("-1"));
	}
	final DiplomaTD diplomaTDRetorno = this.epDadosDiploma(diplomaTD);
	// epDadosDiploma results are normalised: dates equal to 30/12/1889 and empty strings become
	// null. compareTo == 0 requires an exact instant, so a date on that day with a time part is
	// kept.
	if (diplomaTDRetorno.getDt_diploma() != null && diplomaTDRetorno.getDt_diploma().compareTo(Formatador.obterDataFormatada("30/12/1889", Formatador.FormatDateEnum.DiaMesAnoCompleto)) == 0) {
	    diplomaTDRetorno.setDt_diploma(null);
	}

	if(diplomaTDRetorno.getDiploma_faculdade()!=null && diplomaTDRetorno.getDiploma_faculdade().isEmpty()) {
	    diplomaTDRetorno.setDiploma_faculdade(null);
	}

	if(diplomaTDRetorno.getRegistro()!=null && diplomaTDRetorno.getRegistro().isEmpty()) {
	    diplomaTDRetorno.setRegistro(null);
	}

	if (diplomaTDRetorno.getDt_registro() != null && diplomaTDRetorno.getDt_registro().compareTo(Formatador.obterDataFormatada("30/12/1889", Formatador.FormatDateEnum.DiaMesAnoCompleto)) == 0) {
	    diplomaTDRetorno.setDt_registro(null);
	}

	if(diplomaTDRetorno.getNome_diploma()!=null && diplomaTDRetorno.getNome_diploma().isEmpty()) {
	    diplomaTDRetorno.setNome_diploma(null);
	}

	if(diplomaTDRetorno.getProcesso()!=null && diplomaTDRetorno.getProcesso().isEmpty()) {
	    diplomaTDRetorno.setProcesso(null);
	}

	if(diplomaTDRetorno.getLivro()!=null && diplomaTDRetorno.getLivro().isEmpty()) {
	    diplomaTDRetorno.setLivro(null);
	}

	if(diplomaTDRetorno.getFolhas()!=null && diplomaTDRetorno.getFolhas().isEmpty()) {
	    diplomaTDRetorno.setFolhas(null);
	}

	if(diplomaTDRetorno.getNome_reitor()!=null && diplomaTDRetorno.getNome_reitor().isEmpty()) {
	    diplomaTDRetorno.setNome_reitor(null);
	}

	if (diplomaTDRetorno.getNum_oficio() != null && diplomaTDRetorno.getNum_oficio().compareTo(new BigDecimal("-1")) == 0) {
	    diplomaTDRetorno.setNum_oficio(null);
	}

	if (diplomaTDRetorno.getDt_oficio() != null && diplomaTDRetorno.getDt_oficio().compareTo(Formatador.obterDataFormatada("30/12/1889", Formatador.FormatDateEnum.DiaMesAnoCompleto)) == 0) {
	    diplomaTDRetorno.setDt_oficio(null);
	}

	return diplomaTDRetorno;
    }

    @Override
    public DiplomaTD mapearEncerramentoAlunoMapParaDiplomaTD(final DataMap encerramentoAlunoMap) {
	final DiplomaTD diplomaTD = new DiplomaTD();
	diplomaTD.setAluno(encerramentoAlunoMap.getString("codAluno"));
	diplomaTD.setDiploma_faculdade(encerramentoAlunoMap.getString("diplomaFaculdade"));
	diplomaTD.setDt_diploma(encerramentoAlunoMap.getDate("dataRetiradaDiploma"));
	diplomaTD.setDt_oficio(encerramentoAlunoMap.getDate("dataOficio"));
	diplomaTD.setDt_registro(encerramentoAlunoMap.getDate("dataRegistro"));
	diplomaTD.setFolhas(encerramentoAlunoMap.getString("folhas"));
	diplomaTD.setLivro(encerramentoAlunoMap.getString("livro"));
	diplomaTD.setNome_diploma(encerramentoAlunoMap.getString("nomeDiploma"));
	diplomaTD.setNome_reitor(encerramentoAlunoMap.getString("nomeReitor"));
	// numOficio is read as a Long and widened to BigDecimal, for example 42 becomes 42. A missing
	// value stays null.
	diplomaTD.setNum_oficio(encerramentoAlunoMap.getLong("numOficio")==null?null:new BigDecimal(encerramentoAlunoMap.getLong("numOficio").longValue()));
	diplomaTD.setProcesso(encerramentoAlunoMap.getString("processo"));
	diplomaTD.setRegistro(encerramentoAlunoMap.getString("registro"));
	return diplomaTD;
    }


    /**
     * Acts only when the student has exactly one TD discipline, that discipline is flagged "S", it
     * belongs to the given ano and semestre, and its situation is "Matriculado". Any other case
     * does nothing.
     */
    private void trasferirParaHistoricoDisciplinaTeseDissertacao(String codAluno, Short ano, Byte semestre) {
	// verificar se o aluno está matriculado em TD
		List<DataMap> listaDisciplinasTeseDissertacaoMap = this.listarDisciplinasTeseDissertacaoAluno(codAluno);
		final boolean existeUnicaDisciplinaMatriculadaTeseDissertacao = listaDisciplinasTeseDissertacaoMap!=null && listaDisciplinasTeseDissertacaoMap.size()==1 && listaDisciplinasTeseDissertacaoMap.get(0).getString("tese_dissertacao").equals("S");
		// se sim, já pegar a disciplina, turma, ano e semestre para posteriormente excluir a matrícula
	if (existeUnicaDisciplinaMatriculadaTeseDissertacao) {
	    DataMap dadosDisciplinaTeseDissertacaoMap = listaDisciplinasTeseDissertacaoMap.get(0);

	    Short anoMatricula = dadosDisciplinaTeseDissertacaoMap.getShort("ano");
	    Byte semestreMatricula = dadosDisciplinaTeseDissertacaoMap.getByte("semestre");
	    String situacaoMatricula = dadosDisciplinaTeseDissertacaoMap.getString("sit_matricula");

	    if (anoMatricula.equals(ano) && semestreMatricula.equals(semestre)
		    && situacaoMatricula.equals("Matriculado")) {
		String codTurma = dadosDisciplinaTeseDissertacaoMap.getString("turma");
		String codDisciplina = dadosDisciplinaTeseDissertacaoMap.getString("disciplina");

		// alterar situação da matrícula para Aprovado
		this.alteraSituacaoMatriculaAlunoParaAprovado(codAluno, codDisciplina, codTurma, ano, semestre);

		// transferir as matrículas da turma para o histórico das matrículas
		this.transfereMatriculas(codAluno, null, codDisciplina, codTurma, ano, semestre);

		// limpar os dados das matrículas da turma
		this.limparDadosMatriculasDaTurma(codDisciplina, codTurma, anoMatricula,
			semestreMatricula, codAluno);
	    }
	}
    }

    /**
     * Throws if the enrollment does not exist.
     */
    @Transactional
    private void alteraSituacaoMatriculaAlunoParaAprovado(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre) {
	final MatriculaId mId = new MatriculaId(codAluno, codDisciplina, codTurma, ano.shortValue(), semestre.byteValue());
	final Matricula m = (Matricula) this.repositorio.buscarPorId(mId, Matricula.class);
	if(m != null) {
	    m.setSituacaoMatricula(SituacaoMatriculaEnum.Aprovado.toString());
	    // The flush makes the new situation visible to the queries that transfereMatriculas runs
	    // next in the same persistence context.
	    this.repositorio.flush();
	} else {
	    throw new LyceumException("Não foi possível alterar a situação da matrícula do aluno: a matrícula não existe.");
	}
    }

    @Override
    public void transfereMatriculas(final String codAluno, String opcaoFaculdade, final String codDisciplina,
	    final String codTurma, final Short ano, final Byte semestre) {
	// A null opcaoFaculdade defaults to "Unidade" when obtemOrdem computes each history order.
	if (opcaoFaculdade == null) {
	    opcaoFaculdade = "Unidade";
	}

	final List<DataMap> listaMatriculas = this.listarMatriculasTurmasSubturmas(codAluno, codDisciplina, codTurma, ano, semestre);
	BigDecimal aulasDadasSubturma1;
	BigDecimal aulasDadasSubturma2;
	String codAlunoMatricula;
	Short anoMatricula;
	Byte semestreMatricula;
	String codDisciplinaMatricula;
	String turmaMatricula;
	String subturma1;
	String subturma2;
	String codGrupoEletivas;
	BigDecimal aulasPrevistasSubturma;

	// One history row, plus one docente history row per teacher, is written for each enrollment of
	// the turma and its subturmas.
	for (final DataMap matriculaMap : listaMatriculas) {
	    aulasDadasSubturma1 = null;
	    aulasDadasSubturma2 = null;
	    codAlunoMatricula = null;
	    anoMatricula = null;
	    semestreMatricula = null;
	    codDisciplinaMatricula = null;
	    turmaMatricula = null;
	    subturma1 = null;
	    subturma2 = null;
	    codGrupoEletivas = null;
	    aulasPrevistasSubturma = null;

	    codAlunoMatricula = matriculaMap.getString("aluno");
	    anoMatricula = matriculaMap.getShort("ano");
	    semestreMatricula = matriculaMap.getByte("semestre");
	    codDisciplinaMatricula = matriculaMap.getString("disciplina");
	    turmaMatricula = matriculaMap.getString("turma");
	    subturma1 = matriculaMap.getString("subturma1");
	    subturma2 = matriculaMap.getString("subturma2");
	    codGrupoEletivas = matriculaMap.getString("grupo_eletiva");
	    aulasPrevistasSubturma = matriculaMap.getBigDecimal("aulas_previstas_subturma");

	    // serie, ordem and dadosDisciplina use the codDisciplina argument, not the row's own
	    // disciplina.
	    final Short serie = this.obterSerieDoAluno(codAlunoMatricula);
	    final Short ordem = this.obtemOrdem(codAlunoMatricula, opcaoFaculdade, codDisciplina, ano, semestre);
	    final DataMap dadosDisciplina = this.obterDadosDisciplina(codDisciplina);

	    // pegar aulas dadas de cada subturma da turma e somar as aulas dadas
	    final DataMap dadosAulasDadasSubturma1Map = this.servicoTurma.calcularAulasDadas(codDisciplina, subturma1,
		    anoMatricula, semestreMatricula);
	    // A subturma with no aulas-dadas result counts as zero. For example, 12 in subturma1 and
	    // none in subturma2 store aulas_dadas = 12.
	    aulasDadasSubturma1 = dadosAulasDadasSubturma1Map == null ? BigDecimal.ZERO
		    : dadosAulasDadasSubturma1Map.getBigDecimal("aulasDadas");
	    final DataMap dadosAulasDadasSubturma2Map = this.servicoTurma.calcularAulasDadas(codDisciplina, subturma2,
		    anoMatricula, semestreMatricula);
	    aulasDadasSubturma2 = dadosAulasDadasSubturma2Map == null ? BigDecimal.ZERO
		    : dadosAulasDadasSubturma2Map.getBigDecimal("aulasDadas");

	    // preencher os dados do histórico de matrículas com os dados da matrícula
	    final DataMap historicoMatriculaMap = new DataMap();
	    historicoMatriculaMap.put("aluno", codAlunoMatricula);
	    historicoMatriculaMap.put("ordem", ordem);
	    historicoMatriculaMap.put("ano", anoMatricula);
	    historicoMatriculaMap.put("semestre", semestreMatricula);
	    historicoMatriculaMap.put("disciplina", codDisciplinaMatricula);
	    historicoMatriculaMap.put("turma", turmaMatricula);
	    historicoMatriculaMap.put("subturma1", subturma1);
	    historicoMatriculaMap.put("subturma2", subturma2);
	    historicoMatriculaMap.put("dt_inicio", matriculaMap.getDate("dt_inicio"));
	    historicoMatriculaMap.put("dt_fim", matriculaMap.getDate("dt_fim"));
	    // A decimal comma is stored as a point, for example "7,5" becomes "7.5".
	    historicoMatriculaMap.put("nota_final",
		    matriculaMap.getString("conceito_fim") == null ? null
			    : matriculaMap.getString("conceito_fim").replace(',', '.'));
	    historicoMatriculaMap.put("nota_final_num",
		    matriculaMap.getBigDecimal("conceito_fim_num") == null ? null
			    : matriculaMap.getBigDecimal("conceito_fim_num").toString().replace(',', '.'));
	    historicoMatriculaMap.put("situacao_hist", matriculaMap.getString("sit_matricula"));
	    historicoMatriculaMap.put("sit_detalhe", matriculaMap.getString("sit_detalhe"));
	    historicoMatriculaMap.put("perc_presenca", matriculaMap.getBigDecimal("perc_presfim"));
	    historicoMatriculaMap.put("aulas_dadas", aulasDadasSubturma1.add(aulasDadasSubturma2));
	    historicoMatriculaMap.put("aulas_previstas", aulasPrevistasSubturma);
	    historicoMatriculaMap.put("observacao", Formatador.nullSeVazia(matriculaMap.getString("obs")));
	    historicoMatriculaMap.put("lanc_deb", matriculaMap.getLong("lanc_deb"));
	    historicoMatriculaMap.put("num_chamada", matriculaMap.getLong("num_chamada"));
	    historicoMatriculaMap.put("nivel_presenca", matriculaMap.getString("nivel_presenca"));
	    historicoMatriculaMap.put("cobranca_sep", Formatador.nullSeVazia(matriculaMap.getString("cobranca_sep")));
	    historicoMatriculaMap.put("dt_ultalt", matriculaMap.getDate("dt_ultalt"));
	    historicoMatriculaMap.put("dt_matricula", matriculaMap.getDate("dt_matricula"));
	    historicoMatriculaMap.put("creditos", dadosDisciplina.getBigDecimal("creditos"));
	    historicoMatriculaMap.put("horas_aula", dadosDisciplina.getBigDecimal("cargaHoraria"));
	    historicoMatriculaMap.put("nome_disc_orig", null);
	    historicoMatriculaMap.put("serie", serie);
	    // grupo_eletiva is kept only when the discipline is confirmed to belong to that elective
	    // group for the student. Otherwise it is stored as null.
	    if (!Validacoes.ehNullOuVazio(codGrupoEletivas)) {
		if (this.verificarDisciplinaDoAlunoNoGrupoEletivas(codAlunoMatricula, codGrupoEletivas, codDisciplina)) {
		    historicoMatriculaMap.put("grupo_eletiva", codGrupoEletivas);
		} else {
		    historicoMatriculaMap.put("grupo_eletiva", null);
		}
	    } else {
		historicoMatriculaMap.put("grupo_eletiva", null);
	    }

	    this.servicoHistoricoMatricula.cadastrarHistoricoMatricula(historicoMatriculaMap);

	    // preencher os docentes da turma no histórico de docentes
	    final List<Long> listaCodigosDocentes = this.listarCodigosDocentesDaTurma(codDisciplinaMatricula, codTurma,
		    anoMatricula, semestreMatricula);
	    if ((listaCodigosDocentes != null) && !listaCodigosDocentes.isEmpty()) {
		for (final Long codDocente : listaCodigosDocentes) {
		    final DataMap historicoDocenteMap = new DataMap();
		    historicoDocenteMap.put("aluno", codAlunoMatricula);
		    historicoDocenteMap.put("ordem", ordem);
		    historicoDocenteMap.put("ano", anoMatricula);
		    historicoDocenteMap.put("semestre", semestreMatricula);
		    historicoDocenteMap.put("disciplina", codDisciplinaMatricula);
		    historicoDocenteMap.put("docente", codDocente);

		    this.servicoHistoricoDocente.cadastrarHistoricoDocente(historicoDocenteMap);
		}
	    }
	    // excluir as notas das turmas
	    if (!Validacoes.ehNullOuVazio(codAluno)) {
		this.limparDadosNotasDaTurma(codDisciplinaMatricula, subturma1, anoMatricula, semestreMatricula,
			codAlunoMatricula);
		this.limparDadosNotasDaTurma(codDisciplinaMatricula, subturma2, anoMatricula, semestreMatricula,
			codAlunoMatricula);
	    }
	}
    }

}
