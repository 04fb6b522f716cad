package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.OpcoesOnline;
import techne.lyceum.nucleo.td.AlunosProvasNotasTD;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.nucleo.td.CriterioAvaliacaoTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.nucleo.td.TipoOperacao;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@SuppressWarnings("all")

@Service("servicoAvaliacao")

public class ServicoAvaliacaoImpl implements ServicoAvaliacao{

	
	//=============================================================================
	//Atributos
	private Repositorio repositorio;

	private ServicoTurma servicoTurma;     
	
	private ServicoOpcoes servicoOpcoes;
	
	private ServicoOpcoesOnline servicoOpcoesOnline;
	
	private ServicoData servicoData;
	
	//=============================================================================
    //Metodos publicos
	
	@Override
	public List<AlunosProvasNotasTD> listarAlunosENotas(Long codDocente,String codTurma,String codDisciplina,Short ano,Byte periodo,PapelUsuario papelUsuario,String subPeriodo,String subDisciplina,TipoOperacao tipoOperacao,boolean calculaMediaCa,boolean calculaMediaMf,boolean secretaria){
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		List<AlunosProvasNotasTD> resultado = new ArrayList<AlunosProvasNotasTD>();
		
		//verifica se a turma utiliza numero de chamada
		Boolean usaNumChamada = servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, periodo);
		//recupera informação se usa curso ou não
		OpcoesOnline opcoesOnline = servicoOpcoesOnline.obterOpcoesOnline();
		Boolean exibeCurso = opcoesOnline.getDolExibeCurso();
		//recupera as configuracoes da Turma
		DataMap infoTurma = obterConfiguracaoTurmaManterNotas(codTurma, codDisciplina, ano, periodo);
		//recupera as configuracoe do Criterio de Avaliacao
		CriterioAvaliacaoTD criterioAvaliacaoTD = obterCriterioDeAvaliacaoManterNotas(codTurma, codDisciplina, ano, periodo, infoTurma.getString("situacaoTurma"));
		Opcoes opcoes = servicoOpcoes.obtemOpcoes(infoTurma.getString("unidadeResponsavel"), null);
		Boolean mostraComparecimento =true;
		List<DataMap> dadosProvasENotas = null;
		List<DataMap> listaDadosAlunos = null;
		//recupera as informacoes da operação
		if(tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS) || tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS_E_CALCULAR_NOTAS_AGREGADAS)){
			Boolean exigeSubPeriodo = false;
			if(!secretaria) {
				if(papelUsuario.equals(PapelUsuario.DOCENTE)) {
					exigeSubPeriodo = opcoesOnline.getDolExigeSubperiodo();
				} else if (papelUsuario.equals(PapelUsuario.COORDENADOR)) {
					exigeSubPeriodo = opcoesOnline.getColExigeSubperiodo();
				}
			}
			
			// Both grade-entry variants load the same rows and differ only in the last argument:
			// false when aggregate grades are also calculated, true for plain grade entry.
			if (tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS_E_CALCULAR_NOTAS_AGREGADAS)) {
				dadosProvasENotas = listarProvasENotasTurma(codTurma, codDisciplina, ano, periodo, subPeriodo, subDisciplina,opcoesOnline.getDolExibeDataNotas(), mostraComparecimento, false);
			}else if(tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS)){
				dadosProvasENotas = listarProvasENotasTurma(codTurma, codDisciplina, ano, periodo, subPeriodo, subDisciplina,opcoesOnline.getDolExibeDataNotas(), mostraComparecimento, true);
			}
			listaDadosAlunos =  listarDadosAlunosEAlunosMatGrade(codTurma, codDisciplina, ano, periodo, exibeCurso, usaNumChamada);
		}
		//caso de Calcular medias
		if(tipoOperacao.equals(TipoOperacao.CALCULAR_MEDIAS) || tipoOperacao.equals(TipoOperacao.MANTER_MEDIAS)){
			// Average calculation loads the grades of all subperiods and subdisciplines, so it
			// passes null for both.
			dadosProvasENotas = listarProvasENotasTurma(codTurma, codDisciplina, ano, periodo, null, null, opcoesOnline.getDolExibeDataNotas(), mostraComparecimento, false);
			Boolean finalizaAlunosCancelados = verificaFinalizaCancelado(opcoes.getChave());
			// Students are ordered by roll-call number only when the class has a last roll-call
			// number set.
			Boolean ordenaNumeroChamada = (infoTurma.get("ultimoNumeroChamada") != null);
			listaDadosAlunos = listarAlunosCalculoMedia(codDisciplina, codTurma, ano, periodo, finalizaAlunosCancelados, ordenaNumeroChamada);
		}
		
		// This keeps the caller's original request. The loop below may overwrite calculaMediaMf,
		// but students who are not enrolled should still get their stored final concept when the
		// caller asked for it.
		boolean calculaMediaMfAux = calculaMediaMf;
		
		ConfiguracaoNotaDisciplinaTD configTruncNota = obterConfigsNotaDisciplina(codDisciplina);
		Boolean truncaMedia = configTruncNota.getTruncaMedia();
		Short casasDecNota = configTruncNota.getCasasDecimaisNota();
		Short casasDecMedia = configTruncNota.getCasasDecimaisMedia();
		
		
		//procedimento comum em todos os metodos
		//iteram os alunos
		for(DataMap aluno: listaDadosAlunos){
			String codAlunoAtual = aluno.getString("codAluno");
			//itera as notas das provas
			Iterator<DataMap> iProvasNotas =  dadosProvasENotas.iterator();
			AlunosProvasNotasTD alunosTD = new AlunosProvasNotasTD();
			//Atrelo os dados do aluno
			alunosTD.setCodPessoa(aluno.getLong("codPessoa"));
			alunosTD.setCodAluno(aluno.getString("codAluno"));
			alunosTD.setNomeCompleto(aluno.getString("nomeCompleto"));
			alunosTD.setSituacaoMatricula(aluno.getString("situacaoMatricula"));
			
			if(tipoOperacao.equals(TipoOperacao.CALCULAR_MEDIAS) || tipoOperacao.equals(TipoOperacao.MANTER_MEDIAS)){
				if(usaNumChamada){
					// The roll-call number is read through toString and parsed, so any numeric
					// type stored in the map is accepted.
					alunosTD.setNumChamada(aluno.get("numChamada")!=null?Long.valueOf(Long.parseLong(aluno.get("numChamada").toString())):null);
				}
				if(exibeCurso){
					alunosTD.setCodCurso(aluno.getString("codCurso"));
				}
			 
				BigDecimal percentualPresenca = new BigDecimal(0);
				if(aluno.getString("situacaoMatricula") != null){
					// Attendance is recalculated live only for enrolled students, and never in
					// MANTER_MEDIAS. Everyone else uses the stored final attendance, and a null
					// situation leaves it at 0.
					if(aluno.getString("situacaoMatricula").equals("Matriculado") && !tipoOperacao.equals(TipoOperacao.MANTER_MEDIAS)){
						DataMap presencaCalculada =  calcularPresenca(codAlunoAtual, codDisciplina, codTurma, ano, periodo,null,aluno.getString("subTurma1"),aluno.getString("subTurma2"));
						if(presencaCalculada != null && !presencaCalculada.isEmpty()){
							// If the calculation returns no percentage, the student keeps the
							// default of 0.
							percentualPresenca = presencaCalculada.get("percentualPresenca") != null? presencaCalculada.getBigDecimal("percentualPresenca"):percentualPresenca; 
						}
					}else{
						BigDecimal percentualPresencaFim = aluno.getBigDecimal("percentualPresencaFim");
						 if(percentualPresencaFim != null){
							 // The stored final attendance is a fraction and is scaled to a
							 // percentage, e.g. 0.85 becomes 85.00.
							 percentualPresenca = percentualPresencaFim.multiply(new BigDecimal(100));
						 }
					}
				}
				alunosTD.setPercentualPresenca(percentualPresenca);
				
				if(aluno.getString("situacaoMatricula").equals("Matriculado") && !tipoOperacao.equals(TipoOperacao.MANTER_MEDIAS)){
					// An empty grupoMedia means numeric averages. Otherwise the same formulas are
					// evaluated as concepts, which is the true argument.
					if(Validacoes.ehNullOuVazio(infoTurma.get("grupoMedia"))){
						String mediaCA = calculaMediaCa(criterioAvaliacaoTD.getFormulaCritAvaliacao(), codAlunoAtual, codDisciplina, codTurma, ano, periodo, null, false, truncaMedia, casasDecMedia);
						alunosTD.setMediaCA(mediaCA);
						
						String mediaFinal = calculaMediaMf(criterioAvaliacaoTD.getFormulaMediaFinal(), codAlunoAtual, codDisciplina, codTurma, ano, periodo, null, false, truncaMedia, casasDecMedia);
						alunosTD.setMediaFinal(mediaFinal);
					}else{
						String conceitoCA =  calculaMediaCa(criterioAvaliacaoTD.getFormulaCritAvaliacao(), codAlunoAtual, codDisciplina, codTurma, ano, periodo, null, true,truncaMedia, casasDecMedia);
						alunosTD.setConceitoCA(conceitoCA);
						
						String conceitoFinal =  calculaMediaMf(criterioAvaliacaoTD.getFormulaMediaFinal(), codAlunoAtual, codDisciplina, codTurma, ano, periodo, null, true,truncaMedia, casasDecMedia);
						alunosTD.setConceitoFinal(conceitoFinal);
					}
				}else{
					// For students who are not enrolled, and for all students in MANTER_MEDIAS,
					// the stored final result is shown instead of being recalculated. This check
					// uses the discipline's grupoMedia rather than the class's.
					if(Validacoes.ehNullOuVazio(configTruncNota.getGrupoMedia())){
						BigDecimal media = aluno.get("conceitoFimNum") == null ?  new BigDecimal(0):aluno.getBigDecimal("conceitoFimNum");
						if(truncaMedia){
							// Truncating keeps the digits up to the configured scale, e.g. 7.456
							// with 2 places gives 7.45. HALF_UP below gives 7.46.
							String mediaFinal = media.setScale(casasDecMedia, BigDecimal.ROUND_DOWN).toString();
							alunosTD.setMediaFinal(mediaFinal);
						}else{
							String mediaFinal = media.setScale(casasDecMedia, BigDecimal.ROUND_HALF_UP).toString();
							alunosTD.setMediaFinal(mediaFinal);
						}
					}else{
						alunosTD.setConceitoFinal(aluno.getString("conceitoFim"));
					}
				}
				
			}
			
			if(tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS) || tipoOperacao.equals(TipoOperacao.LANCAR_NOTAS_E_CALCULAR_NOTAS_AGREGADAS)){
				alunosTD.setNumChamada(aluno.getLong("numChamada"));
				alunosTD.setCodCurso(aluno.getString("codCurso"));
				alunosTD.setConceitoFinal(aluno.getString("conceitoFinal"));
				String formulaMediaFinal = criterioAvaliacaoTD.getFormulaMediaFinal();
				String formulaCritAvaliacao = criterioAvaliacaoTD.getFormulaCritAvaliacao();
				
				// These reassign the method parameters, so once a flag turns false it stays false
				// for every later student. The formulas do not change inside the loop, so the
				// result is fixed after the first student.
				calculaMediaMf  = vericaSeCalculaMediaMf(calculaMediaMf, formulaMediaFinal);
				calculaMediaCa  = verificaSeCalculaCa(calculaMediaCa, formulaCritAvaliacao);
			
				//verificar se a exibiçao é de media ou conceito final
				if(Validacoes.ehNullOuVazio(infoTurma.get("grupoMedia"))){
					//Verificar se deve exibir Media final
					if( calculaMediaMf ){
						// Students who are neither Matriculado nor Inconcluido show their stored
						// final concept instead of a computed average.
						if( !aluno.getString("situacaoMatricula").equals("Matriculado") && !aluno.getString("situacaoMatricula").equals("Inconcluido") ){
							alunosTD.setMediaFinal(alunosTD.getConceitoFinal());
						}else{
							String mediaFinal = calculaMediaMf(formulaMediaFinal, codAlunoAtual, codDisciplina, codTurma, ano, periodo, null, false, truncaMedia, casasDecMedia);
							alunosTD.setMediaFinal(mediaFinal.toString());
						}
					}else{
						// This branch is reached when the final-average formula is empty. A
						// non-enrolled student's stored concept is shown only if the caller
						// originally asked for the final average.
						if( calculaMediaMfAux && !aluno.getString("situacaoMatricula").equals("Matriculado") && !aluno.getString("situacaoMatricula").equals("Inconcluido")){
							alunosTD.setMediaFinal(alunosTD.getConceitoFinal());
						}else{
							alunosTD.setMediaFinal("");
						}
					}
					
					//Verificar se deve exibir Media CA
					if( calculaMediaCa ){
						// Students outside Matriculado and Inconcluido never get a CA value here.
						if(!aluno.getString("situacaoMatricula").equals("Matriculado") && !aluno.getString("situacaoMatricula").equals("Inconcluido") ){
							alunosTD.setMediaCA("");
						}else{
							String mediaCA = calculaMediaCa(formulaCritAvaliacao, codAlunoAtual, codDisciplina, codTurma, ano, periodo, null, false, truncaMedia, casasDecMedia);
							alunosTD.setMediaCA(mediaCA.toString());
						}
					}else{
						alunosTD.setMediaCA("");
					}
				}else{
					//Verificar se deve exibir Conceito Final
					if( calculaMediaMf ){
						if( !aluno.getString("situacaoMatricula").equals("Matriculado") && !aluno.getString("situacaoMatricula").equals("Inconcluido") ){
							alunosTD.setMediaFinal(alunosTD.getConceitoFinal());
						}else{
							String mediaFinal = calculaMediaMf(formulaMediaFinal, codAlunoAtual, codDisciplina, codTurma, ano, periodo, null, true, truncaMedia, casasDecMedia);
							alunosTD.setMediaFinal(mediaFinal);
						}
					}else{
						if( calculaMediaMfAux && !aluno.getString("situacaoMatricula").equals("Matriculado") && !aluno.getString("situacaoMatricula").equals("Inconcluido") ){
							alunosTD.setMediaFinal(alunosTD.getConceitoFinal());
						}else{
							alunosTD.setMediaFinal("");
						}
					}
					
					//Verificar se deve exibir Conceito CA
					if( calculaMediaCa ){
						if(!aluno.getString("situacaoMatricula").equals("Matriculado") && !aluno.getString("situacaoMatricula").equals("Inconcluido")){
							alunosTD.setMediaCA("");
						}else{
							String mediaCA = calculaMediaCa(formulaCritAvaliacao, codAlunoAtual, codDisciplina, codTurma, ano, periodo, null, true, truncaMedia, casasDecMedia);
							alunosTD.setMediaCA(mediaCA);
						}
					}else{
						alunosTD.setMediaCA("");
					}
				}
			}
			// Each grade row is moved to at most one student and removed from the shared list, so
			// later students scan fewer rows. Rows whose student is not in the list are never
			// attached. Matching on codAluno ignores case.
			while (iProvasNotas.hasNext()) {
				DataMap  provaAtual = iProvasNotas.next();
				String codAlunoProvaAtual = provaAtual.getString("codAluno");
				if(codAlunoAtual != null &&  codAlunoAtual.equalsIgnoreCase(codAlunoProvaAtual)){
					String conceito = provaAtual.getString("conceito");
					
					// Grades are rescaled only when the class has no grade group and the grade is
					// non-empty. The row is updated in place with casasDecNota, which is separate
					// from casasDecMedia used for averages.
					if(truncaMedia != null && truncaMedia){
						if(Validacoes.ehNullOuVazio(infoTurma.get("grupoNota")) && !Validacoes.ehNullOuVazio(conceito)){
							BigDecimal numConceito = new BigDecimal(conceito);
							numConceito = numConceito.setScale(casasDecNota, BigDecimal.ROUND_DOWN);
							provaAtual.put("conceito", numConceito.toString());
						}
					}else{
						if(Validacoes.ehNullOuVazio(infoTurma.get("grupoNota")) && !Validacoes.ehNullOuVazio(conceito)){
							// The comma decimal separator is turned into a dot before the string
							// is parsed as a BigDecimal.
							conceito = conceito.replaceAll(",", ".");
							BigDecimal numConceito = new BigDecimal(conceito);
							numConceito = numConceito.setScale(casasDecNota, BigDecimal.ROUND_HALF_UP);
							provaAtual.put("conceito", numConceito.toString());
						}
					}
					alunosTD.getListaProvasENotas().add(provaAtual);
					iProvasNotas.remove();
				}
			}
			
			resultado.add(alunosTD);
			
		}
		
		return resultado;
	}

	/**
	 * CA is calculated only when the caller requests it and a CA formula exists.
	 */
	private boolean verificaSeCalculaCa(boolean calculaMediaCa, String formulaCritAvaliacao){
		if( calculaMediaCa && !Validacoes.ehNullOuVazio(formulaCritAvaliacao) ){
			return true;
		}
		return false;
	}

	/**
	 * The final average is calculated only when the caller requests it and a final-average formula
	 * exists.
	 */
	private boolean vericaSeCalculaMediaMf(boolean calculaMediaMf, String formulaMediaFinal) {
		if( calculaMediaMf && !Validacoes.ehNullOuVazio(formulaMediaFinal) ){
			return true;
		}
		return false;
	}

	@Override
	public List<DataMap> listarProvasDoAluno(String codAluno, Byte subperiodo, boolean isAlunoOnline){
		// This lists the student's assessments across disciplines, skipping deactivated classes
		// and locked or cancelled enrolments.
		Map<String, Object> pars = new HashMap<>();
		pars.put("codAluno", codAluno);
		
		StringBuilder consulta = new StringBuilder("SELECT  p.nome as nomeProva, ")
				.append("        p.id.prova as codProva, ")
				.append("        min(p.ordem) as ordem, ")
				.append("        min(p.dataProva) as dataPrimeiraProva, ")
				.append("        m.id.disciplina as disciplina ")
				.append(" FROM   Aluno a ")
				.append(" join   a.matriculas m ")
				.append(" join   m.turma t ")
				.append(" join   t.provas p ")
				.append(" WHERE  a.codAluno = :codAluno ")
				.append(" AND    t.situacaoTurma <> 'Desativada' ")
				.append(" AND    m.situacaoMatricula <> 'Trancada' ")
				.append(" AND    m.situacaoMatricula <> 'Cancelada' ");
				// A null subperiod lists assessments of every subperiod.
				if(subperiodo != null) {
					consulta.append(" AND p.codSubPeriodo = :codSubperiodo ");
					pars.put("codSubperiodo", subperiodo);
				}
				// Grouping by name, assessment and discipline merges repeats of the same
				// assessment. The minimum order and date are used for sorting.
				consulta.append(" group by  p.nome,  p.id.prova,  m.id.disciplina  order by  m.id.disciplina, min(p.ordem), min(p.dataProva)");
		return repositorio.buscarJPQLMap(consulta.toString(), pars);
	}
	
	@Override
	public List<DataMap> listarTrabalhosENotasDoAluno(Short ano, Byte periodo, String codDisciplina, String codTurma, String codAluno, boolean apenasTrabalhosSubmissaoDisponivel) {
		// Only the student code is mandatory. Each other null filter is simply left out of the
		// query.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Map<String, Object> pars = new HashMap<>();
		pars.put("codAluno", codAluno);

		StringBuilder consulta = new StringBuilder("SELECT DISTINCT m.ALUNO as aluno, p.PROVA as prova, p.NOME as nome_prova, p.DT_PROVA as dt_prova, p.ANO as ano, p.SEMESTRE as semestre, p.DISCIPLINA as disciplina, p.TURMA as turma, pl.DESCRICAO as descricao_periodo_letivo ")
				.append("FROM LY_PROVA p ")
				.append("INNER JOIN LY_PERIODO_LETIVO pl ON p.ANO = pl.ANO AND p.SEMESTRE = pl.PERIODO ")
				.append("INNER JOIN LY_MATRICULA m ON p.ANO = m.ANO AND p.SEMESTRE = m.SEMESTRE AND p.DISCIPLINA = m.DISCIPLINA AND p.TURMA = m.TURMA ")
				.append("INNER JOIN LY_TURMA t ON p.ANO = t.ANO AND p.SEMESTRE = t.SEMESTRE AND p.DISCIPLINA = t.DISCIPLINA AND p.TURMA = t.TURMA ")
				.append("WHERE p.ON_LINE = 'S' ")
				.append("AND m.ALUNO = :codAluno ")
				.append("AND p.TRABALHO = 'S' ")
				.append("AND t.SIT_TURMA <> 'Desativada' ")
				.append("AND m.SIT_MATRICULA <> 'Trancada' ")
				.append("AND m.SIT_MATRICULA <> 'Cancelada' ");
		if (ano != null) {
			consulta.append("AND p.ANO = :ano ");
			pars.put("ano", ano);
		}
		if (periodo != null) {
			consulta.append("AND p.SEMESTRE = :periodo ");
			pars.put("periodo", periodo);
		}
		if (codDisciplina != null) {
			consulta.append("AND p.DISCIPLINA = :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
		}
		if (codTurma != null) {
			consulta.append("AND p.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
		}
		if (apenasTrabalhosSubmissaoDisponivel) {
			// The current date has its time removed, so an assignment dated today is still listed
			// as open for submission.
			consulta.append("AND (p.DT_PROVA is null OR p.DT_PROVA >= :dataCorrente) ");
			pars.put("dataCorrente", DataUtil.removeHorario(servicoData.getDataHoraCorrenteDate()));
		}

		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	@Override
	public boolean existePeloMenosUmTrabalhoNaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		// All four keys are mandatory because the query filters on every one of them.
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");

		// Only the existence of a row matters here. The selected columns do not affect the answer.
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT p.PROVA as prova, p.NOME as nome_prova, p.DT_PROVA as dt_prova, p.ANO as ano, p.SEMESTRE as semestre, p.DISCIPLINA as disciplina, p.TURMA as turma, pl.DESCRICAO as descricao_periodo_letivo ")
				.append("FROM LY_PROVA p ")
				.append("INNER JOIN LY_PERIODO_LETIVO pl ON p.ANO = pl.ANO AND p.SEMESTRE = pl.PERIODO ")
				.append("INNER JOIN LY_MATRICULA m ON p.ANO = m.ANO AND p.SEMESTRE = m.SEMESTRE AND p.DISCIPLINA = m.DISCIPLINA AND p.TURMA = m.TURMA ")
				.append("INNER JOIN LY_TURMA t ON p.ANO = t.ANO AND p.SEMESTRE = t.SEMESTRE AND p.DISCIPLINA = t.DISCIPLINA AND p.TURMA = t.TURMA ")
				.append("WHERE p.ON_LINE = 'S' ")
				.append("AND p.TRABALHO = 'S' ")
				.append("AND t.SIT_TURMA <> 'Desativada' ")
				.append("AND m.SIT_MATRICULA <> 'Trancada' ")
				.append("AND m.SIT_MATRICULA <> 'Cancelada' ")
				.append("AND p.ANO = :ano ")
				.append("AND p.SEMESTRE = :periodo ")
				.append("AND p.DISCIPLINA = :codDisciplina ")
				.append("AND p.TURMA = :codTurma ");

		Map<String, Object> pars = new HashMap<>();
		pars.put("ano", ano);
		pars.put("periodo", periodo);
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);

		return repositorio.existeRegistroSql(consulta.toString(), pars);
	}
	
}
