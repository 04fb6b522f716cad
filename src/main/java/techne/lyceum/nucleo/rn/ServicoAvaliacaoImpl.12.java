package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.OpcoesOnline;
import techne.lyceum.nucleo.modelo.Turma;
import techne.lyceum.nucleo.modelo.TurmaId;
import techne.lyceum.nucleo.td.AlunosProvasNotasTD;
import techne.lyceum.nucleo.td.CriterioAvaliacaoHistoricoTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.nucleo.td.SubperiodoTD;
import techne.lyceum.util.Validacoes;

/**
 * Builds the student-and-notes listing and the grid column header for a turma's enrollment
 * history, plus its approval and average formulas.
 */
@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

	//--------------------------------------------------------------------------------
	// Atributos privados
	//--------------------------------------------------------------------------------	
	private Repositorio repositorio;
	private ServicoTurma servicoTurma;
	private ServicoOpcoes servicoOpcoes;
	private ServicoOpcoesOnline servicoOpcoesOnline;
	
	//--------------------------------------------------------------------------------
	// Métodos públicos
	//--------------------------------------------------------------------------------
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoAvaliacao#listarAlunosENotasHistorico(java.lang.Long, java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte, techne.lyceum.nucleo.td.PapelUsuario, java.lang.String, java.lang.String)
	 */
	@Override
	public List<AlunosProvasNotasTD> listarAlunosENotasHistorico(Long codDocente, 
			                                                     String codTurma, 
			                                                     String codDisciplina, 
			                                                     Short ano, 
			                                                     Byte periodo, 
			                                                     PapelUsuario papelUsuario, 
			                                                     String subPeriodo, 
			                                                     String subDisciplina){
		//------------------
		// Validacoes
		//------------------
		Validacoes.validarCampoObrigatorio(codDocente, "Código do docente");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do usuário");
		
		//------------------
		// Inicializacoes
		//------------------
		List<AlunosProvasNotasTD> retorno = new ArrayList<AlunosProvasNotasTD>();
		Boolean usaNumChamada = servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, periodo);
		OpcoesOnline opcoesOnline = servicoOpcoesOnline.obterOpcoesOnline();
		
		//------------------
		// Obtem lista de provas
		//------------------
		List<DataMap> provas = consultarProvasTurma(codDisciplina, codTurma, ano, periodo, subDisciplina, subPeriodo, true, null);
		DataMap provasComFormulas = new DataMap();
		
		//------------------
		// Se o subperíodo não foi informado, a turma possui subperíodos e a opção que exige
		// subperíodo (de docente ou de coordenação, conforme o papel) estiver marcada,
		// então retorna uma lista vazia.
		//------------------
		List<SubperiodoTD> subperiodos = listarSubPeriodosProva(codTurma, codDisciplina, ano, periodo, null);
		// Only the DOCENTE role uses the docente option. Every other role falls back to the
		// coordination option.
		Boolean exigeSubPeriodo = papelUsuario.equals(PapelUsuario.DOCENTE) ? opcoesOnline.getDolExigeSubperiodo() : opcoesOnline.getColExigeSubperiodo();
		// An empty list comes back only when all three hold: the role's option demands a
		// subperiod, the turma has subperiods, and no subperiod was given. If the turma has no
		// subperiods, a missing subperiod does not block the listing.
		if((exigeSubPeriodo && !subperiodos.isEmpty() && Validacoes.ehNullOuVazio(subPeriodo)))
			return new ArrayList<AlunosProvasNotasTD>();
		for (DataMap prova : provas) {
			if (!Validacoes.ehNullOuVazio(prova.get("formula"))) {
				provasComFormulas.put(prova.getString("prova"), prova.get("formula"));
			}
		}
		
		//------------------
		// Obtem as notas e os alunos
		//------------------
		List<DataMap> notas = consultarNotasAlunoHistorico(codDisciplina, codTurma, ano, periodo, null);
		// The order of the result follows this query: by call number when the turma uses it,
		// otherwise by name.
		List<DataMap> alunos = consultarAlunosTurmaHistorico(codDisciplina, codTurma, ano, periodo, usaNumChamada);
		
		//------------------
		// Lista as provas e notas a cada aluno de uma turma
		//------------------
		for (DataMap aluno : alunos) {
			AlunosProvasNotasTD dadosAluno = new AlunosProvasNotasTD();
			dadosAluno.setCodAluno(aluno.getString("aluno"));
			dadosAluno.setCodCurso(aluno.getString("curso"));
			dadosAluno.setNomeCompleto(aluno.getString("nomeCompleto"));
			dadosAluno.setMediaFinal(aluno.getString("notaFinal"));
			// The call number may be null when the history has none.
			dadosAluno.setNumChamada(aluno.getLong("numChamada"));
			dadosAluno.setSituacaoMatricula(aluno.getString("situacaoHist"));
			
			// Notes are matched to students by the "aluno" key. The cost is students times notes.
			// A student with no notes keeps an empty list but is still returned.
			for (DataMap nota : notas) {
				if (nota.getString("aluno").equals(dadosAluno.getCodAluno())) {
					dadosAluno.getListaProvasENotas().add(nota);
				}
			}
			
			retorno.add(dadosAluno);
		}

		return retorno;
	}
	
	/**
	 * @param codDisciplina
	 * @param codTurma
	 * @param ano
	 * @param semestre
	 * @param ordenarPorNumChamada - TRUE se os alunos devem ser ordenados por número de chamada, FALSE se devem ser ordenados por nome.
	 * @return A lista dos alunos que possuem histórico na turma e semestre passados como parâmetro.
	 */
	private List<DataMap> consultarAlunosTurmaHistorico(String codDisciplina, String codTurma, Short ano, 
			                                            Byte semestre, Boolean ordenarPorNumChamada) {
		//------------------
		// Validacoes
		//------------------
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		//------------------
		// Consulta
		//------------------
		StringBuilder consulta = new StringBuilder();
		// A student is included when the turma matches the main turma or either subturma of the
		// enrollment history. The social name is shown in place of the full name whenever it is
		// not null.
		consulta.append("SELECT A.ALUNO AS aluno, \n")
		        .append(" ISNULL(A.NOME_SOCIAL, A.NOME_COMPL) AS nomeCompleto, \n")
		        .append(" HM.NUM_CHAMADA AS numChamada, \n")
		        .append(" HM.SITUACAO_HIST AS situacaoHist, \n")
		        .append(" HM.NOTA_FINAL AS notaFinal, \n")
		        .append(" S.CURSO AS curso \n")
		        .append(" FROM LY_ALUNO A \n")
		        .append(" JOIN LY_SERIE S ON A.SERIE = S.SERIE AND A.TURNO = S.TURNO AND A.CURRICULO = S.CURRICULO AND A.CURSO = S.CURSO \n")
		        .append(" JOIN LY_HISTMATRICULA HM ON A.ALUNO = HM.ALUNO \n")
		        .append(" WHERE HM.DISCIPLINA = :codDisciplina \n")
		        .append(" AND HM.ANO = :ano \n")
		        .append(" AND HM.SEMESTRE = :semestre \n")
		        .append(" AND (HM.TURMA = :codTurma \n")
		        .append(" OR HM.SUBTURMA1 = :codTurma \n")
		        .append(" OR HM.SUBTURMA2 = :codTurma) \n");
		
		// A null flag counts as false, so the list is ordered by name only.
		if (ordenarPorNumChamada != null && ordenarPorNumChamada) {
			// Students with the same call number, or with none, are ordered by name among
			// themselves.
			consulta.append(" ORDER BY numChamada, nomeCompleto");
		} else {
			consulta.append(" ORDER BY nomeCompleto");
		}
		
		DataMap p = new DataMap();
		p.put("codDisciplina", codDisciplina);
		p.put("codTurma", codTurma);
		p.put("ano", ano);
		p.put("semestre", semestre);
		
		return repositorio.buscarSqlMap(consulta.toString(), p);
	}
	
	/**
	 * @param codDisciplina
	 * @param codTurma
	 * @param ano
	 * @param semestre
	 * @param codAluno - Parâmetro opcional.
	 * @return As notas do histórico de matrículas da turma, filtradas pelo aluno quando ele for informado.
	 */
	private List<DataMap> consultarNotasAlunoHistorico(String codDisciplina, String codTurma, Short ano, Byte semestre, String codAluno) {
		//------------------
		// Validacoes
		//------------------
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		//------------------
		// Consulta
		//------------------
		StringBuilder consulta = new StringBuilder();
		
		// Provas are joined through the history's main turma (hm.turma), not through the turma
		// that was asked for. So a student found through a subturma gets the provas of their main
		// turma.
		consulta.append(" SELECT hm.id.aluno as aluno, ")
				.append("p.id.prova as prova, ")
				.append("p.formula as formula, ")
				.append("n.conceito as conceito, ")
				.append("n.compareceu as compareceu, ")
				.append("n.data as data ")
				.append("FROM HistoricoMatriculas hm ")
				.append("JOIN hm.notaHistoricoMatriculas n, ")
				.append("Prova p ")
				.append("WHERE p.id.prova = n.id.notaId ")
				.append("AND p.id.ano = n.id.ano ")
				.append("AND p.id.disciplina = n.id.disciplina ")
				.append("AND p.id.semestre = n.id.semestre ")
				.append("AND p.id.turma = hm.turma ")
				.append("AND hm.id.disciplina = :codDisciplina ")
				.append("AND (hm.turma = :codTurma OR hm.subturma1 = :codTurma OR hm.subturma2 = :codTurma) ")
				.append("AND hm.id.ano = :ano AND hm.id.semestre = :semestre");
		
		DataMap parametros = new DataMap();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		// An empty code is treated like null, and then no student filter is added.
		if(!Validacoes.ehNullOuVazio(codAluno)) {
			consulta.append(" AND hm.id.aluno = :codAluno");
			parametros.put("codAluno", codAluno);
		}
		
		return repositorio.buscarJPQLMap(consulta.toString(), parametros);
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoAvaliacao#listarProvasCabecalhoHistorico(java.lang.Long, java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte, java.lang.String, java.lang.String, techne.lyceum.nucleo.td.PapelUsuario)
	 */
	@Override
	@Transactional
	public List<DataMap> listarProvasCabecalhoHistorico(Long codDocente, String codTurma, String codDisciplina, Short ano, 
			                                            Byte periodo, String subPeriodo, String subDisciplina, PapelUsuario papelUsuario) {
		//------------------
		// Validacoes
		//------------------
		Validacoes.validarCampoObrigatorio(codDocente, "Código do docente");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Semestre");
		Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do usuário");
		
		//------------------
		// Inicializacoes
		//------------------
		List<DataMap> colunas = new ArrayList<DataMap>();
		OpcoesOnline opcoesOnline = servicoOpcoesOnline.obterOpcoesOnline();
		// Options are fetched per turma. Unlike the online options, they decide the presence
		// columns.
		Opcoes opcoes = servicoOpcoes.obtemOpcoes(codDisciplina, codTurma, ano, periodo);
		Boolean ehDocenteTurma = verificarSeEhDocenteDaTurmaHistorico(codDocente, codDisciplina, codTurma, ano, periodo);
		
		// Se a turma utiliza número de chamada, adiciona a coluna do número de chamada
		if(servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, periodo)) {
			DataMap colunaNumChamada = new DataMap();
			colunaNumChamada.put("nomeColuna", "numChamada");
			colunaNumChamada.put("nomeVisualizacao", "Nº Cham.");
			colunaNumChamada.put("readOnly", true);
			colunaNumChamada.put("width", 80);
			colunas.add(colunaNumChamada);
		}
		
		DataMap colunaNomeAluno = new DataMap();
		colunaNomeAluno.put("nomeColuna", "nomeAluno");
		colunaNomeAluno.put("nomeVisualizacao","Aluno");
		colunaNomeAluno.put("readOnly", true);
		colunaNomeAluno.put("width", 300);
		colunas.add(colunaNomeAluno);
		
		DataMap colunaCodAluno = new DataMap();
		colunaCodAluno.put("nomeColuna", "codAluno");
		colunaCodAluno.put("nomeVisualizacao","Código");
		colunaCodAluno.put("readOnly", true);
		colunaCodAluno.put("width", 120);
		colunas.add(colunaCodAluno);
		
		if(opcoesOnline.getDolExibeCurso()) {
			DataMap colunaCodCurso = new DataMap();
			colunaCodCurso.put("nomeColuna", "codCurso");
			colunaCodCurso.put("nomeVisualizacao", "Curso");
			colunaCodCurso.put("readOnly", true);
			colunaCodCurso.put("width", 120);
			colunas.add(colunaCodCurso);
		}
		
		if(subPeriodo == null || subPeriodo.toUpperCase().equals("TODOS") || subPeriodo.toUpperCase().equals("NENHUM")) {
			DataMap colunaMediaFinal = new DataMap();
			colunaMediaFinal.put("nomeColuna", "mediaFinal");
			colunaMediaFinal.put("nomeVisualizacao","Média Final");
			colunaMediaFinal.put("readOnly", true);
			colunaMediaFinal.put("width", 70);
			colunas.add(colunaMediaFinal);
		}
		
		// Adiciona as provas às colunas
		List<DataMap> provas = consultarProvasTurma(codDisciplina, codTurma, ano, periodo, subDisciplina, subPeriodo, true, null);
		for (DataMap prova : provas) {
			// The orientador option is passed as docenteEhOrientador. When set, it lets a docente
			// edit without being linked to the turma.
			Boolean provaReadOnly = verificarSeProvaHistoricoEhSomenteLeitura(
					ehDocenteTurma, codDocente, 
					prova.getString("formula"), 
					prova.getBoolean("onLine"),
					prova.getBoolean("ehRecuperacao"), 
					prova.getLong("numFunc"), 
					opcoesOnline.getDolOrientLancaNotafalta());
			
			DataMap colunaProva = new DataMap();
			// Each prova's column key is "prova-" plus its code. The presence and date columns of
			// the same prova use the "comparecimento-" and "dataNota-" prefixes.
			colunaProva.put("nomeColuna", "prova-" + prova.get("prova"));
			colunaProva.put("nomeVisualizacao", prova.get("prova"));
			colunaProva.put("readOnly", provaReadOnly);
			colunaProva.put("width", 40);
			
			colunas.add(colunaProva);

			// Presence is shown only for provas without a formula, and only when the turma's
			// options enable attendance per prova.
			if (opcoes.getComparecimentoProva() && Validacoes.ehNullOuVazio(prova.get("formula"))) {
				DataMap colunaComparecimento = new DataMap();
				colunaComparecimento.put("nomeColuna", "comparecimento-" + prova.get("prova"));
				colunaComparecimento.put("nomeVisualizacao", "Presença-" + prova.get("prova"));
				colunaComparecimento.put("readOnly", true);
				colunaComparecimento.put("width", 80);
				colunas.add(colunaComparecimento);
			}
			
			// The date column is added per prova, right after that prova's columns.
			if (opcoesOnline.getDolExibeDataNotas()) {
				DataMap colunaDataNota = new DataMap();
				colunaDataNota.put("nomeColuna", "dataNota-" + prova.get("prova"));
				colunaDataNota.put("nomeVisualizacao", "Data-" + prova.get("prova"));
				colunaDataNota.put("readOnly", true);
				colunaDataNota.put("width", 70);
				colunas.add(colunaDataNota);
			}
		}
		
		DataMap colunaSituacaoFinal = new DataMap();
		colunaSituacaoFinal.put("nomeColuna", "situacaoFinal");
		colunaSituacaoFinal.put("nomeVisualizacao", "Situação Final");
		colunaSituacaoFinal.put("readOnly", true);
		colunaSituacaoFinal.put("width", 85);
		colunas.add(colunaSituacaoFinal);
		
		// Adiciona as colunas escondidas
		DataMap colunaCodTurma = new DataMap();
		// These columns have width 0 and hidden true. Each row carries the turma's keys without
		// showing them.
		colunaCodTurma.put("nomeColuna", "codTurma");
		colunaCodTurma.put("nomeVisualizacao","codTurma");
		colunaCodTurma.put("readOnly", true);
		colunaCodTurma.put("width", 0);
		colunaCodTurma.put("hidden", true);
		colunas.add(colunaCodTurma);		
		
		DataMap colunaCodDisciplina = new DataMap();
		colunaCodDisciplina.put("nomeColuna", "codDisciplina");
		colunaCodDisciplina.put("nomeVisualizacao","codDisciplina");
		colunaCodDisciplina.put("readOnly", true);
		colunaCodDisciplina.put("width", 0);
		colunaCodDisciplina.put("hidden", true);
		colunas.add(colunaCodDisciplina);
		
		DataMap colunaAno = new DataMap();
		colunaAno.put("nomeColuna", "ano");
		colunaAno.put("nomeVisualizacao","ano");
		colunaAno.put("readOnly", true);
		colunaAno.put("width", 0);
		colunaAno.put("hidden", true);
		colunas.add(colunaAno);
		
		DataMap colunaPeriodo = new DataMap();
		colunaPeriodo.put("nomeColuna", "periodo");
		colunaPeriodo.put("nomeVisualizacao","periodo");
		colunaPeriodo.put("readOnly", true);
		colunaPeriodo.put("width", 0);
		colunaPeriodo.put("hidden", true);
		colunas.add(colunaPeriodo);			
		
		return colunas;
	}

	/**
	 * Verifica se o docente passado como parâmetro leciona a turma requerida.
	 * 
	 * @param codDocenteAVerificar - Docente que desejamos verificar se leciona a turma.
	 * @param codDisciplina
	 * @param codTurma
	 * @param ano
	 * @param semestre
	 * 
	 * @return TRUE - Se o docente dá aula na turma.
	 * 		   FALSE - Caso contrário.
	 */
	private Boolean verificarSeEhDocenteDaTurmaHistorico(Long codDocenteAVerificar, String codDisciplina, 
			                                             String codTurma, Short ano, Byte semestre) {
		// The official responsible docente is checked first. The class-schedule table is queried
		// only when that check fails.
		String consulta = " SELECT t.docente.numFunc as numFunc FROM Turma t "
				          + "WHERE t.id.disciplina = :codDisciplina AND t.id.turma = :codTurma "
				          + "AND t.id.ano = :ano AND t.id.semestre = :semestre";
		
		// Se o docente é oficialmente responsável pela turma.
		Long numFunc = (Long)repositorio.buscarPrimeiroCampo(consulta, new String[] {"codDisciplina", "codTurma", "ano", "semestre"}, 
				                                                        new Object[] {codDisciplina, codTurma, ano, semestre});
		// A turma with no responsible docente falls through to the class-schedule check.
		if(!Validacoes.ehNullOuVazio(numFunc) && numFunc.equals(codDocenteAVerificar)) {
			return true;
		}
		
		// Se o docente dá aulas nessa turma.
		consulta = " SELECT 1 FROM AulaDocente ad " + "WHERE ad.id.disciplina = :codDisciplina AND ad.id.turma = :codTurma " +
				"AND ad.id.ano = :ano AND ad.id.semestre = :semestre AND ad.id.numFunc = :numFunc";
		// This is true if at least one class of the turma is assigned to the docente.
		return repositorio.existeRegistro(consulta, 
				new String[] {"codDisciplina", "codTurma", "ano", "semestre", "numFunc"}, 
				new Object[] {codDisciplina, codTurma, ano, semestre, codDocenteAVerificar});
		
	}

	/**
	 * @param codDisciplina
	 * @param codTurma
	 * @param ano
	 * @param semestre
	 * @param subDisciplina - Parâmetro opcional.
	 * @param subPeriodo - Parâmetro opcional.
	 * @param onLine - Parâmetro opcional. Se for passado como NULL é ignorado.
	 * @param possuiFormula - Parâmetro opcional. Se for passado como TRUE retorna apenas as provas com fórmula da turma,
	 * 						  se for passado como FALSE, retorna as provas sem fórmula da turma e se for passado
	 * 						  como NULL o parâmetro é ignorado.
	 * @return Lista das provas cadastradas no sistema para a turma disciplina ano semestre.
	 */
	private List<DataMap> consultarProvasTurma(String codDisciplina, String codTurma, Short ano, 
											   Byte semestre, String subDisciplina, String subPeriodo, 
											   Boolean onLine, Boolean possuiFormula) {
		// Parâmetros da Prova
		StringBuilder consulta = new StringBuilder();
		// The prova code comes back in upper case, so the column names built from it are upper
		// case too. A null ehRecuperacao is read as 'N'. Rows follow p.ordem, which sets the order
		// of the prova columns.
		consulta.append(" SELECT ")
				.append("upper(p.id.prova) as prova, ")
				.append("p.dataDivulgacao as dataDivulgacao, ")
				.append("p.formula as formula, ")
				.append("p.onLine as onLine, ")
				.append("p.docente.numFunc as numFunc, ")
				.append("p.nome as nome, ")
				.append("p.notaMax as notaMax, ")
				.append("p.resultNulo as resultNulo, ")
				.append("isnull(p.ehRecuperacao, 'N') as ehRecuperacao ")
				.append("FROM Prova p ")
				.append("WHERE p.id.disciplina = :codDisciplina ")
				.append("AND p.id.turma = :codTurma ")
				.append("AND p.id.ano = :ano ")
				.append("AND p.id.semestre = :semestre");
		
		DataMap parametros = new DataMap();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		if (onLine != null) {
			consulta.append(" AND p.onLine = :onLine");
			parametros.put("onLine", onLine);
		}
		if (possuiFormula != null) {
			// TRUE keeps only provas with a formula, FALSE only those without one, and null keeps
			// both.
			consulta.append(" AND p.formula is ").append(possuiFormula ? "not " : "").append("null");
		}
		
		if(!Validacoes.ehNullOuVazio(subPeriodo) && !subPeriodo.equalsIgnoreCase("TODOS")) {
			consulta.append(" AND p.subperiodo.id.subperiodo = :subPeriodo");
			parametros.put("subPeriodo", new Byte(subPeriodo));
		}
		
		if(!Validacoes.ehNullOuVazio(subDisciplina) && !subDisciplina.equalsIgnoreCase("TODOS")) {
			consulta.append(" AND p.subdisciplina.id.subdisciplina = :subDisciplina");
			parametros.put("subDisciplina", subDisciplina);
		}
		
		consulta.append(" ORDER BY p.ordem");
		
		return repositorio.buscarJPQLMap(consulta.toString(), parametros);
	}

	/**
	 * @param grupo - Grupo de conceito.
	 * @param conceito - Conceito.
	 * @return A lista de conceitos associados ao grupo e ao conceito passados como parâmetro.
	 */
	private List<DataMap> consultarConceitos(String grupo, String conceito) {
		//------------------
		// Validacoes
		//------------------
		Validacoes.validarCampoObrigatorio(grupo, "Grupo de conceito.");
		
		//------------------
		// Consulta
		//------------------
		StringBuilder consulta = new StringBuilder();
		consulta.append(" select ")
				.append("upper(c.id.conceito) as conceito, ")
				.append("c.nota as nota, ")
				.append("c.valorMinimo as valorMinimo, ")
				.append("c.valorMaximo as valorMaximo ")
				.append("from Conceito c ")
				.append("where c.id.grupo = :grupoMedia");
		
		DataMap p = new DataMap();
		p.put("grupoMedia", grupo);
		
		// The given concept is compared as it arrives. Only the returned concept column is
		// upper-cased.
		if(!Validacoes.ehNullOuVazio(conceito)) {
			consulta.append(" AND c.id.conceito = :conceito");
			p.put("conceito", conceito);
		}
		
		return repositorio.buscarJPQLMap(consulta.toString(), p);
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoAvaliacao#consultarCriteriosAvaliacaoHistorico(java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte)
	 */
	@Override
	public CriterioAvaliacaoHistoricoTD consultarCriteriosAvaliacaoHistorico(String codDisciplina, String codTurma, 
			                                                                 Short ano, Byte semestre) {
		//------------------
		// Validacoes
		//------------------
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		//------------------
		// Inicializacoes
		//------------------
		CriterioAvaliacaoHistoricoTD criterios = new CriterioAvaliacaoHistoricoTD();
		
		//------------------
		// Consulta
		//------------------
		TurmaId turmaId = new TurmaId();
		turmaId.setAno(ano);
		turmaId.setSemestre(semestre);
		turmaId.setTurma(codTurma);
		turmaId.setDisciplina(codDisciplina);
		
		// If the turma does not exist, an empty object is returned with no formulas set, never
		// null.
		Turma turma = (Turma)repositorio.buscarPorId(turmaId, Turma.class);
		
		if(turma != null) {
			criterios.setFormulaCA1(turma.getFormulaCriterioAprovacao1());
			criterios.setFormulaCA2(turma.getFormulaCriterioAprovacao2());
			criterios.setFormulaCA3(turma.getFormulaCriterioAprovacao3());
			criterios.setFormulaMF1(turma.getFormulaMediaFinal1());
			criterios.setFormulaMF2(turma.getFormulaMediaFinal2());
			criterios.setFormulaMF3(turma.getFormulaMediaFinal3());
		}

		return criterios;
	}
	
	/**
	 * Verifica se uma prova de um docente deve ser apenas de leitura ou não.
	 * 
	 * @param ehDocenteDaTurma
	 * @param codDocente
	 * @param formula
	 * @param onLine
	 * @param ehRecuperacao
	 * @param numFuncProva
	 * @param docenteEhOrientador
	 * @return TRUE - Se a prova for apenas de leitura.
	 * 		   FALSE - Caso contrário.
	 */
	private Boolean verificarSeProvaHistoricoEhSomenteLeitura(Boolean ehDocenteDaTurma, Long codDocente, String formula, 
															  Boolean onLine, Boolean ehRecuperacao, Long numFuncProva,
															  Boolean docenteEhOrientador) {
		// The checks run in order and the first match makes the prova read-only. A prova is
		// editable only if it has no formula and is online, belongs to this docente or to none,
		// and is not a recovery prova. In addition, the docente must be linked to the turma or the
		// orientador option must be on.
		if(!Validacoes.ehNullOuVazio(formula))
			return true;
		
		if(!onLine)
			return true;
		
		// A prova with no docente assigned does not block editing.
		if(numFuncProva != null && !codDocente.equals(numFuncProva))
			return true;
		
		if(ehRecuperacao)
			return true;
		
		// With the orientador option on, being linked to the turma is not required.
		if(!docenteEhOrientador && !ehDocenteDaTurma)
			return true;
		
		return false;
	}
}
