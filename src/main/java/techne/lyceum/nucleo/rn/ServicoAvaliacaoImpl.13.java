package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.EP;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_arredonda_media_matr;
import techne.lyceum.data.storedprocedures.A_arredonda_nota_agreg;
import techne.lyceum.data.storedprocedures.A_conceito_final;
import techne.lyceum.data.storedprocedures.S_valida_formulas;
import techne.lyceum.nucleo.ep.td.ArredondaMediaTD;
import techne.lyceum.nucleo.ep.td.ArredondaNotaAgregadaTD;
import techne.lyceum.nucleo.ep.td.ConceitoFinalTD;
import techne.lyceum.nucleo.ep.td.ValidaFormulasTD;
import techne.lyceum.nucleo.modelo.HistoricoMatriculas;
import techne.lyceum.nucleo.modelo.HistoricoMatriculasId;
import techne.lyceum.nucleo.modelo.NotaHistoricoMatricula;
import techne.lyceum.nucleo.modelo.NotaHistoricoMatriculaId;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_provaId;
import techne.lyceum.nucleo.td.AlunosProvasNotasTD;
import techne.lyceum.util.Validacoes;

/**
 * Service for student grades kept in the enrollment history, and for the stored procedures that
 * round averages and validate formulas.
 */
@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao{

	private Repositorio repositorio;
	private ServicoData servicoData;

	/**
	 * Every entry is validated before any write: an unknown prova or any "erro" returned by the
	 * calculation aborts the call with nothing saved by this method. Grades without a formula are
	 * written first, then grades with a formula, then the final average.
	 */
	@Override
	@Transactional
	public void alterarNotasDeAlunoHistorico(String codTurma, String codDisciplina, Short ano, Byte periodo, AlunosProvasNotasTD notas){

		Validacoes.validarCampoObrigatorio(codTurma, "Código da turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Semestre");
		Validacoes.validarCampoObrigatorio(notas, "Notas do aluno");

		String codAluno = notas.getCodAluno();
		DataMap dadosAluno = buscarHistoricoAluno(codAluno, codDisciplina, codTurma, ano, periodo);
		// This ordem identifies the student's history row and is reused as the key for the formula
		// grades and the final average.
		Short ordem = dadosAluno.getShort("ordem");

		DataMap notasProvas = new DataMap();
		for (DataMap notaProva : notas.getListaProvasENotas()){
			if (notaProva.containsKey("prova")){
				// Each prova must exist for this exact turma, disciplina, ano and periodo. Entries
				// that have no "prova" key are ignored.
				if (!repositorio.existeId(new Ly_provaId(codDisciplina, codTurma, ano, periodo, notaProva.getString("prova")), Ly_prova.class)){
					throw new LyceumException(MensagemLyceum.getReplace("validacoes.prova.nao.existe", notaProva.getString("prova"), codTurma, codDisciplina, ano, periodo));
				}
				notasProvas.put(notaProva.getString("prova"), notaProva.getString("conceito"));
			}
		}

		// Only prova and conceito are passed on here; any compareceu sent by the caller is not
		// included in this map.
		List<DataMap> notasValidadas = this.calcularValidarNotasDasProvasHistorico(notasProvas, codAluno, codTurma, codDisciplina, ano, periodo);
		for (DataMap notaMapeada : notasValidadas){
			if (notaMapeada.containsKey("erro")){
				throw new LyceumException(notaMapeada.getString("erro"));
			}
		}
		this.atualizarNotasSemFormulaHistorico(codDisciplina, codTurma, ano, periodo, codAluno, notasValidadas);
		this.atualizarNotasComFormulaHistorico(codDisciplina, codTurma, ano, periodo, codAluno, ordem, notasValidadas);

		// Only entries marked with "mediaFinal" update the history row, and they do so after all
		// per-prova grades have been saved.
		for (DataMap notaValidada : notasValidadas){
			if (notaValidada.containsKey("mediaFinal")){
				this.atualizarNotaMediaFinal(codAluno, codDisciplina, codTurma, ano, periodo, ordem, notaValidada);
			}
		}
	}

	@Transactional
	private void atualizarNotasSemFormulaHistorico(String codDisciplina, String codTurma, Short ano, Byte semestre, String codAluno, List<DataMap> notas){

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "ano");
		Validacoes.validarCampoObrigatorio(semestre, "semestre");
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(notas, "Notas do Aluno.");

		for (DataMap nota : notas){
			if (nota.containsKey("erro")){
				throw new LyceumException(nota.getString("erro"));
			}
		}

		// Buscando o tipo de nota da disciplina
		String tipoNota =
				(String) repositorio.buscarPrimeiroCampo("SELECT d.grupoConceitoByGrupoNota.grupo as grupo FROM Disciplina d WHERE d.disciplina = :codDisciplina", new String[] {"codDisciplina"}, new Object[] {codDisciplina});

		// Lista de provas que nao possuem formula
		List<DataMap> provas = this.consultarProvasTurma(codDisciplina, codTurma, ano, semestre, null, null, true, false);
		List<String> codProvasSemFormula = new ArrayList<String>();
		for (DataMap prova : provas){
			codProvasSemFormula.add(prova.getString("prova"));
		}

		// Consulta a ordem do historico do aluno
		Short ordem = (Short) repositorio.buscarPrimeiroCampo("SELECT hm.id.ordem as ordem FROM HistoricoMatriculas hm WHERE hm.id.aluno = :codAluno AND hm.id.disciplina = :codDisciplina AND hm.id.ano = :ano AND hm.id.semestre = :semestre AND hm.turma = :codTurma", new String[] {"codDisciplina", "codTurma",
						"codAluno", "ano", "semestre"}, new Object[] {codDisciplina, codTurma, codAluno, ano, semestre});

		for (DataMap nota : notas){
			String conceito = nota.getString("conceito");
			String prova = nota.getString("prova");
			String compareceu = nota.getString("compareceu");

			// A blank compareceu is inferred from the grade: "N" when conceito is empty, "S"
			// otherwise. For example, conceito "8" with no compareceu is saved with 'S'.
			if (Validacoes.ehNullOuVazio(compareceu)){
				compareceu = Validacoes.ehNullOuVazio(conceito) ? "N" : "S";
			}

			// This set holds only provas without a formula. Every other prova is left to
			// atualizarNotasComFormulaHistorico.
			if (!codProvasSemFormula.contains(prova)){ // If the test has a
																									// formula inside, the grade is not saved in
																									// this method
				continue;
			}

			// Grade replacing ',' for '.' 
			if (Validacoes.ehNullOuVazio(tipoNota) && !Validacoes.ehNullOuVazio(conceito)){
				// Only disciplines without a concept group store numeric grades, so a decimal
				// comma becomes a point: "7,5" is stored as "7.5". Grades from a concept group
				// keep their text unchanged.
				conceito = conceito.replace(',', '.');
			}

			NotaHistoricoMatriculaId idNh = new NotaHistoricoMatriculaId();
			idNh.setAluno(codAluno);
			idNh.setAno(ano);
			idNh.setDisciplina(codDisciplina);
			idNh.setNotaId(prova);
			// This ordem comes from this method's own history query, not from the caller's value.
			// The grade key is aluno, ano, disciplina, prova, ordem and semestre.
			idNh.setOrdem(ordem);
			idNh.setSemestre(semestre);
			
			// The date has no time part, so rewriting a grade on the same day keeps the same date.
			// The formula path stores the full current timestamp instead.
			Date dataAtual = servicoData.getDataCorrenteSemHoraDate();

			// A non-empty conceito inserts or updates the grade. An empty conceito deletes any
			// stored grade for this prova, so clearing a field removes the row rather than saving
			// a blank.
			if (!Validacoes.ehNullOuVazio(conceito)){
				if (!repositorio.existeId(idNh, NotaHistoricoMatricula.class)){ // Inserindo
					NotaHistoricoMatricula nh = new NotaHistoricoMatricula();
					nh.setCompareceu(compareceu.charAt(0));
					nh.setConceito(conceito);
					nh.setData(dataAtual);
					nh.setId(idNh);
					repositorio.inserir(nh);
				} else{ // Update
					NotaHistoricoMatricula nh = (NotaHistoricoMatricula) repositorio.buscarPorId(idNh, NotaHistoricoMatricula.class);
					if (!Validacoes.ehNullOuVazio(compareceu)){
						nh.setCompareceu(compareceu.charAt(0));
					}
					nh.setData(dataAtual);
					nh.setConceito(conceito);
					repositorio.alterar(nh);
				}
			} else{ // Deleting the object because the conceito is null or "".
				if (repositorio.existeId(idNh, NotaHistoricoMatricula.class)){
					repositorio.remover(repositorio.buscarPorId(idNh, NotaHistoricoMatricula.class));
				}
			}
		}
	}

	/**
	 * Writes only provas that have a formula, with compareceu always set to 'S'. Unlike the path
	 * without formula, an empty conceito leaves an existing row untouched instead of deleting it.
	 */
	@Transactional
	private void atualizarNotasComFormulaHistorico(String codDisciplina, String codTurma, Short ano, Byte semestre, String codAluno, Short ordem, List<DataMap> notas){

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "ano");
		Validacoes.validarCampoObrigatorio(semestre, "semestre");
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ordem, "Ordem do histórico.");
		Validacoes.validarCampoObrigatorio(notas, "Notas do aluno.");

		for (DataMap nota : notas){
			if (nota.containsKey("erro")){
				throw new LyceumException(nota.getString("erro"));
			}
		}

		// Buscando todas as provas de uma disciplina que tem formula
		List<DataMap> provasComFormula = this.consultarProvasTurma(codDisciplina, codTurma, ano, semestre, null, null, true, true);
		for (DataMap prova : provasComFormula){
			String codProva = prova.getString("prova");

			// Provas with a formula that are missing from the list keep "" and are skipped below.
			String conceito = "";
			for (DataMap notaAluno : notas){
				// There is no break, so when several entries name the same prova, the last one
				// wins.
				if (notaAluno.containsKey("prova") && notaAluno.getString("prova").equals(codProva)){
					conceito = notaAluno.getString("conceito");
				}
			}

			if (!Validacoes.ehNullOuVazio(conceito)){
				NotaHistoricoMatriculaId nId = new NotaHistoricoMatriculaId();
				nId.setAluno(codAluno);
				nId.setAno(ano);
				nId.setSemestre(semestre);
				nId.setDisciplina(codDisciplina);
				nId.setNotaId(codProva);
				nId.setOrdem(ordem);

				if (repositorio.existeId(nId, NotaHistoricoMatricula.class)){
					NotaHistoricoMatricula n = (NotaHistoricoMatricula) repositorio.buscarPorId(nId, NotaHistoricoMatricula.class);
					n.setCompareceu('S');
					n.setConceito(conceito);
					n.setData(new java.util.Date());
					repositorio.alterar(n);
				} else{
					NotaHistoricoMatricula n = new NotaHistoricoMatricula();
					n.setId(nId);
					n.setCompareceu('S');
					n.setConceito(conceito);
					n.setData(new java.util.Date());
					repositorio.inserir(n);
				}
			}
		}
	}

	/**
	 * The numeric final grade must be a string that BigDecimal can parse, such as "7.5"; a comma
	 * form such as "7,5" throws NumberFormatException and aborts the whole update.
	 */
	@Transactional
	private void atualizarNotaMediaFinal(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, Short ordem, DataMap nota){

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "ano");
		Validacoes.validarCampoObrigatorio(semestre, "semestre");
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ordem, "Ordem do histórico.");
		Validacoes.validarCampoObrigatorio(nota, "Média final do aluno.");
		Validacoes.validarCampoObrigatorio(nota.get("mediaFinal"), "Media final do aluno.");

		if (nota.containsKey("erro")){
			throw new LyceumException(nota.getString("erro"));
		}

		String notaFinal = nota.getString("conceito");
		BigDecimal notaFinalNumerica = new BigDecimal(nota.getString("conceitoNumerico"));
		String situacaoFinal = nota.getString("situacao");

		HistoricoMatriculasId histMatrId = new HistoricoMatriculasId();
		histMatrId.setAluno(codAluno);
		histMatrId.setAno(ano);
		histMatrId.setDisciplina(codDisciplina);
		histMatrId.setOrdem(ordem);
		histMatrId.setSemestre(semestre);

		// The key uses the caller's ordem and no turma. When no history row matches, nothing is
		// updated and no error is raised.
		HistoricoMatriculas histMatr = (HistoricoMatriculas) repositorio.buscarPorId(histMatrId, HistoricoMatriculas.class);
		if (histMatr != null){
			histMatr.setNotaFinal(notaFinal);
			histMatr.setNotaFinalNum(notaFinalNumerica);
			histMatr.setSituacaoHist(situacaoFinal);
			repositorio.alterar(histMatr);
		}
	}

	/**
	 * Expects a single history row for this aluno, disciplina, turma, ano and semestre. The join
	 * with Aluno means a history row without a matching student row is not found.
	 */
	private DataMap buscarHistoricoAluno(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre){

		String consulta = " SELECT hm.id.ordem as ordem," + "  hm.situacaoHist as situacaoHist," + "  hm.aulasDadas as aulasDadas," + "  hm.aulasPrevistas as aulasPrevistas " + " FROM HistoricoMatriculas hm, Aluno a " + " WHERE hm.id.aluno = a.codAluno AND " + " hm.id.aluno = :codAluno AND " + " hm.id.disciplina = :codDisciplina AND " + " hm.turma = :codTurma AND " + " hm.id.ano = :ano AND " + " hm.id.semestre = :semestre ";

		DataMap parametros = new DataMap();
		parametros.put("codAluno", codAluno);
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		return repositorio.buscarResultadoUnicoMap(consulta, parametros);
	}

	/**
	 * Copies the TD into the stored-procedure parameters, runs the procedure, and copies every
	 * field back, so values the procedure changes replace the caller's values in the returned TD.
	 * A null TD is replaced by an empty one.
	 */
	@EP(substitui = true)
	private ArredondaNotaAgregadaTD EP_arredondarNotaAgreg(ArredondaNotaAgregadaTD td){

		if (td == null){
			td = new ArredondaNotaAgregadaTD();
		}
		A_arredonda_nota_agreg.Params params = new A_arredonda_nota_agreg.Params();
		params.setAluno(td.getAluno());
		params.setAno(td.getAno());
		params.setConceito_fim(td.getConceito_fim());
		params.setDisciplina(td.getDisciplina());
		params.setProva(td.getProva());
		params.setSemestre(td.getSemestre());
		params.setTurma(td.getTurma());

		// This call may change params; the copy back below depends on it having run first.
		A_arredonda_nota_agreg.execute(repositorio, params);

		td.setAluno(params.getAluno());
		td.setAno(params.getAno());
		td.setConceito_fim(params.getConceito_fim());
		td.setDisciplina(params.getDisciplina());
		td.setProva(params.getProva());
		td.setSemestre(params.getSemestre());
		td.setTurma(params.getTurma());

		return td;
	}

	/**
	 * Same round trip as EP_arredondarNotaAgreg, but with no prova field.
	 */
	@EP(substitui = true)
	private ArredondaMediaTD EP_arredondarMediaMatr(ArredondaMediaTD td){

		if (td == null){
			td = new ArredondaMediaTD();
		}
		A_arredonda_media_matr.Params params = new A_arredonda_media_matr.Params();
		params.setAluno(td.getAluno());
		params.setAno(td.getAno());
		params.setConceito_fim(td.getConceito_fim());
		params.setDisciplina(td.getDisciplina());
		params.setSemestre(td.getSemestre());
		params.setTurma(td.getTurma());

		A_arredonda_media_matr.execute(repositorio, params);

		td.setAluno(params.getAluno());
		td.setAno(params.getAno());
		td.setConceito_fim(params.getConceito_fim());
		td.setDisciplina(params.getDisciplina());
		td.setSemestre(params.getSemestre());
		td.setTurma(params.getTurma());

		return td;
	}

	/**
	 * Round trip through S_valida_formulas. All six valida_formula fields are copied back, so
	 * outputs of the procedure reach the caller.
	 */
	@EP(substitui = true)
	private ValidaFormulasTD EP_validarFormulas(ValidaFormulasTD validaFormulasTD){

		if (validaFormulasTD == null){
			validaFormulasTD = new ValidaFormulasTD();
		}
		S_valida_formulas.Params params = new S_valida_formulas.Params();
		params.setP_aluno(validaFormulasTD.getAluno());
		params.setP_ano(validaFormulasTD.getAno());
		params.setP_disciplina(validaFormulasTD.getDisciplina());
		params.setP_semestre(validaFormulasTD.getSemestre());
		params.setP_turma(validaFormulasTD.getTurma());
		params.setP_valida_formula1(validaFormulasTD.getValida_formula1());
		params.setP_valida_formula2(validaFormulasTD.getValida_formula2());
		params.setP_valida_formula3(validaFormulasTD.getValida_formula3());
		params.setP_valida_formulaca1(validaFormulasTD.getValida_formulaca1());
		params.setP_valida_formulaca2(validaFormulasTD.getValida_formulaca2());
		params.setP_valida_formulaca3(validaFormulasTD.getValida_formulaca3());

		S_valida_formulas.execute(repositorio, params);

		validaFormulasTD.setAluno(params.getP_aluno());
		validaFormulasTD.setAno(params.getP_ano());
		validaFormulasTD.setDisciplina(params.getP_disciplina());
		validaFormulasTD.setSemestre(params.getP_semestre());
		validaFormulasTD.setTurma(params.getP_turma());
		validaFormulasTD.setValida_formula1(params.getP_valida_formula1());
		validaFormulasTD.setValida_formula2(params.getP_valida_formula2());
		validaFormulasTD.setValida_formula3(params.getP_valida_formula3());
		validaFormulasTD.setValida_formulaca1(params.getP_valida_formulaca1());
		validaFormulasTD.setValida_formulaca2(params.getP_valida_formulaca2());
		validaFormulasTD.setValida_formulaca3(params.getP_valida_formulaca3());

		return validaFormulasTD;
	}

	/**
	 * Round trip through A_conceito_final, carrying grupo and situacao_fim in addition to the
	 * student and class keys.
	 */
	@EP(substitui = true)
	public ConceitoFinalTD EP_alterarConceitoFinal(ConceitoFinalTD conceitoFinal){

		if (conceitoFinal == null){
			conceitoFinal = new ConceitoFinalTD();
		}
		A_conceito_final.Params params = new A_conceito_final.Params();

		params.setAluno(conceitoFinal.getAluno());
		params.setAno(conceitoFinal.getAno());
		params.setConceito_fim(conceitoFinal.getConceito_fim());
		params.setDisciplina(conceitoFinal.getDisciplina());
		params.setGrupo(conceitoFinal.getGrupo());
		params.setSemestre(conceitoFinal.getSemestre());
		params.setSituacao_fim(conceitoFinal.getSituacao_fim());
		params.setTurma(conceitoFinal.getTurma());

		A_conceito_final.execute(repositorio, params);

		conceitoFinal.setAluno(params.getAluno());
		conceitoFinal.setAno(params.getAno());
		conceitoFinal.setConceito_fim(params.getConceito_fim());
		conceitoFinal.setDisciplina(params.getDisciplina());
		conceitoFinal.setGrupo(params.getGrupo());
		conceitoFinal.setSemestre(params.getSemestre());
		conceitoFinal.setSituacao_fim(params.getSituacao_fim());
		conceitoFinal.setTurma(params.getTurma());

		return conceitoFinal;
	}

	/**
	 * Verifica se a disciplina possui um grupo de média.
	 * 
	 * @param disciplina
	 */
	private void verificarExisteGrupoMedia(Ly_disciplina disciplina){

		if (disciplina.getGrupo_media() == null || disciplina.getGrupo_media().isEmpty()){
			throw new LyceumException(MensagemLyceum.get(""));
		}
	}

	/**
	 * Rejects a discipline whose grupo_nota is null or empty.
	 */
	private void verificarExisteGrupoNota(Ly_disciplina disciplina){

		if (disciplina.getGrupo_nota() == null || disciplina.getGrupo_nota().isEmpty()){
			throw new LyceumException(MensagemLyceum.get(""));
		}
	}

	/**
	 * Native SQL over LY_MATRICULA and LY_ALUNO. ISNULL shows the social name when there is one
	 * and falls back to the full name otherwise.
	 */
	@Override
	public List<DataMap> listarAlunosCalculoMedia(String codDisciplina, String codTurma, Short ano, Byte semestre, Boolean finalizaAlunosCancelados, Boolean ordenaNumeroChamada){
		
		List <DataMap> alunosCalculoMedia = new ArrayList<>();
		Map<String, Object>  parametros= new HashMap <>();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		StringBuilder consultaSQL = new StringBuilder (" SELECT m.ALUNO AS codAluno, "
				+ "   ISNULL(a.NOME_SOCIAL, a.NOME_COMPL) AS nomeCompleto, "
				+ "   m.NUM_CHAMADA AS numChamada, "
				+ "   a.CURSO AS codCurso, "
				+ "   m.DISCIPLINA AS codDisciplina, "
				+ "   m.TURMA AS codTurma, "
				+ "   m.SUBTURMA1 AS subTurma1, "
				+ "   m.SUBTURMA2 AS subTurma2, "
				+ "   m.SIT_MATRICULA AS situacaoMatricula, "
				+ "   m.ANO AS ano, "
				+ "   m.SEMESTRE AS semestre, "
				+ "   m.CONCEITO_FIM AS conceitoFim, "
				+ "   m.CONCEITO_FIM_NUM AS conceitoFimNum, "
				+ "   m.PERC_PRESFIM AS percentualPresencaFim "
				+ "  FROM LY_MATRICULA m "
				+ " INNER JOIN LY_ALUNO a ON m.ALUNO = a.ALUNO "
				+ " WHERE m.DISCIPLINA = :codDisciplina "
				+ "   AND m.TURMA = :codTurma "
				+ "   AND m.ANO = :ano "
				+ "   AND m.SEMESTRE = :semestre ");
		
        String whereSituacaoMatricula =  whereSituacaoMatriculaCalculoMedia(finalizaAlunosCancelados);
        consultaSQL.append(whereSituacaoMatricula);
        
        String orderByAlunos = orderByAlunos(ordenaNumeroChamada);
        consultaSQL.append(orderByAlunos);

		alunosCalculoMedia = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
		return alunosCalculoMedia;
	}
	

    private String whereSituacaoMatriculaCalculoMedia(Boolean finalizaAlunosCancelados) {
    	
        // Cancelled enrollments are included only when this is true. Unboxing a null Boolean here
        // throws NullPointerException.
        if(finalizaAlunosCancelados){
            return " AND m.SIT_MATRICULA IN ('Matriculado','Aprovado','Rep Freq','Rep Nota','Cancelado') ";
        }
        return " AND m.SIT_MATRICULA IN ('Matriculado','Aprovado','Rep Freq','Rep Nota') ";
    }

}
