package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.modelo.Turma;
import techne.lyceum.nucleo.modelo.TurmaId;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

	private Repositorio repositorio; 
	
	/**
	 * True when the teacher has an LY_AULA_DOCENTE entry for this exact discipline, class, year
	 * and semester. All five keys are required.
	 */
	private Boolean verificaSeDocenteTemAulaNaTurma(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre){
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		StringBuilder consulta = new StringBuilder();
		consulta.append("select 1")
				.append("  from AulaDocente ad")
				.append("  where ad.id.disciplina = :codDisciplina")
				.append("    and ad.id.turma = :codTurma")
				.append("    and ad.id.ano = :ano")
				.append("    and ad.id.semestre = :semestre")
				.append("    and ad.id.numFunc = :codDocente ");
		
		DataMap params = new DataMap();
		
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("codDocente", codDocente);
		
		return repositorio.existeRegistro(consulta.toString(), params);
	}
	
	/**
	 * True when any agenda of the given list names this teacher as substitute.
	 */
	private Boolean verificaSeDocenteEhSubstituto(Long codDocente, Long lista){
		StringBuilder consulta = new StringBuilder();
		consulta.append("select a.docenteByNumFuncSubst.numFunc")
				.append("  from ListaFrequencia lf")
				.append("  join lf.agendas a")
				.append("  where lf.lista = :lista")
				.append("    and a.docenteByNumFuncSubst.numFunc = :codDocente ");
		
		DataMap params = new DataMap();		
		
		params.put("lista", lista);
		params.put("codDocente", codDocente);
		
		return repositorio.existeRegistro(consulta.toString(), params);
	}
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoFrequencia#verificaSeExibeSomenteListaSelecionada(java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte)
	 */
	@Override
	public Boolean verificaSeExibeSomenteListaSelecionada(String codDisciplina, String codTurma, Short ano, Byte semestre) {
		// All four parts of the class key are required. A missing part is rejected before the
		// query runs.
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		StringBuilder consulta = new StringBuilder();
		consulta.append("select t.exibeSomenteListaSelecionada as exibeSomenteListaSelecionada")
				.append("  from Turma t")
				.append("  where t.id.disciplina = :codDisciplina")
				.append("    and t.id.turma = :codTurma")
				.append("    and t.id.ano = :ano")
				.append("    and t.id.semestre = :semestre ");
				
		DataMap params = new DataMap();
		
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		
		DataMap resultado = repositorio.buscarResultadoUnicoMap(consulta.toString(), params);
		
		// A class with no row, or an empty result, is treated as not restricted to the selected
		// list.
		if (resultado != null && !resultado.isEmpty())
			return resultado.getBoolean("exibeSomenteListaSelecionada");
		else
			return false;
	}
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoFrequencia#obterListasAlunos(java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte, java.lang.Long)
	 */
	@Override
	public List<DataMap> obterListasAlunos(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codLista, "Código da Lista");

		TurmaId turmaId = new TurmaId();
		turmaId.setAno(ano);
		turmaId.setDisciplina(codDisciplina);
		turmaId.setSemestre(semestre);
		turmaId.setTurma(codTurma);

		Turma turma = (Turma) repositorio.buscarPorId(turmaId, Turma.class);

		StringBuilder sql = new StringBuilder();
		// isnull(...,0) gives fotopessoa = 0 when the person has no photo row, so the caller gets
		// a number either way.
		sql.append(" select ly_matricula.num_chamada num_chamada, ly_comp_imagem.aluno aluno, ly_aluno.nome_compl nome_compl, ")
		.append(" ly_comp_lista.ocorrencia ocorrencia, ly_comp_lista.observacao observacao, ly_matricula.sit_matricula sit_matricula, ")
		.append(" ly_aluno.curso curso, ly_aluno.pessoa pessoa, isnull(ly_foto_pessoa.pessoa,0)" +
				" fotopessoa from " )
		.append(" ly_lista_freq, ly_matricula, LY_COMP_IMAGEM ")
		.append(" LEFT OUTER JOIN LY_COMP_LISTA ON LY_COMP_IMAGEM.DISCIPLINA = LY_COMP_LISTA.DISCIPLINA ")
		.append(" AND LY_COMP_IMAGEM.TURMA = LY_COMP_LISTA.TURMA ")
		.append(" AND LY_COMP_IMAGEM.ANO = LY_COMP_LISTA.ANO ")
		.append(" AND LY_COMP_IMAGEM.SEMESTRE = LY_COMP_LISTA.SEMESTRE ")
		.append(" AND LY_COMP_IMAGEM.ALUNO = LY_COMP_LISTA.ALUNO ")
		.append(" AND LY_COMP_LISTA.LISTA= :codLista, LY_ALUNO  ")
		.append(" LEFT OUTER JOIN LY_FOTO_PESSOA ON LY_ALUNO.PESSOA = LY_FOTO_PESSOA.PESSOA ")
		.append(" WHERE ly_comp_imagem.aluno = ly_aluno.aluno ")
		.append(" AND ly_matricula.aluno = ly_comp_imagem.aluno ")
		.append(" AND ly_lista_freq.disciplina = ly_comp_imagem.disciplina ")
		.append(" AND ly_lista_freq.turma = ly_comp_imagem.turma ")
		.append(" AND ly_lista_freq.ano = ly_comp_imagem.ano ")
		.append(" AND ly_lista_freq.semestre = ly_comp_imagem.semestre ")
		.append(" AND ly_lista_freq.imagem = ly_comp_imagem.imagem ")
		.append(" AND ly_matricula.disciplina = ly_lista_freq.disciplina ")
		.append(" AND ly_matricula.ano = ly_lista_freq.ano ")
		.append(" AND ly_matricula.semestre = ly_lista_freq.semestre ")
		.append(" AND ly_lista_freq.disciplina = :codDisciplina ")
		.append(" AND ly_lista_freq.turma = :codTurma ")
		.append(" AND ly_lista_freq.ano = :ano ")
		.append(" AND ly_lista_freq.semestre = :semestre ")
		.append(" AND ly_lista_freq.lista = :codLista ")
		.append(" AND NOT EXISTS ( ")
		.append(" SELECT 1 FROM LY_AGENDA AG INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) ")
		.append(" AND AG.LISTA = LY_LISTA_FREQ.LISTA) ") //verificação de aula não dada
		.append(" and (ly_matricula.turma = ly_lista_freq.turma " +
				"or ly_matricula.subturma1 = ly_lista_freq.turma or ly_matricula.subturma2 = ly_lista_freq.turma)");

		// Roll-call order is used only when the class exists and has an ultimoNumeroChamada. A
		// missing class or an empty value falls back to ordering by name.
		if (turma != null && !Validacoes.ehNullOuVazio(turma.getUltimoNumeroChamada()))			
			sql.append(" Order by ly_matricula.num_chamada, ly_aluno.nome_compl");
		else
			sql.append(" Order by ly_aluno.nome_compl");
		
		DataMap parametros = new DataMap();
		
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("codLista", codLista);	
		
		return repositorio.buscarSqlMap(sql.toString(), parametros);
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoFrequencia#obterListasOutrasDisciplinas(java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte, java.lang.Long, java.lang.Long, java.lang.Long, java.lang.String, java.lang.Boolean, java.lang.Boolean)
	 */
	@Transactional
	@Override
	public List<DataMap> obterListasOutrasDisciplinas(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Long imagem, Long codDocente,
	String codAluno, Boolean historico, Boolean verificaReposicao) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codLista, "Código da Lista");

		StringBuilder sql = new StringBuilder();
		// DISTINCT collapses the duplicates the comma joins produce when a student matches through
		// more than one image or teacher row.
		sql.append(" SELECT DISTINCT  LY_COMP_IMAGEM.DISCIPLINA, LY_DISCIPLINA.NOME,  LY_COMP_IMAGEM.TURMA, LY_LISTA_FREQ.LISTA, ")
			.append(" LY_LISTA_FREQ.IMAGEM, LY_LISTA_FREQ.DIA_SEMANA,  LY_LISTA_FREQ.AULA, LY_COMP_IMAGEM.ANO, LY_COMP_IMAGEM.SEMESTRE, ")
			.append(" LY_COMP_IMAGEM.ALUNO, LY_LISTA_FREQ.DT_AULA, LY_LISTA_FREQ.AULA, LY_TURMA.NUM_FUNC ")
			.append(" FROM LY_ALUNO, LY_IMAGEM, LY_LISTA_FREQ, LY_COMP_IMAGEM, LY_DISCIPLINA, LY_TURMA ")
			.append(" WHERE LY_COMP_IMAGEM.ALUNO = LY_ALUNO.ALUNO AND ")
			.append(" LY_DISCIPLINA.DISCIPLINA = LY_IMAGEM.DISCIPLINA AND ") 
			.append(" LY_IMAGEM.DISCIPLINA = LY_COMP_IMAGEM.DISCIPLINA AND ")
			.append(" LY_IMAGEM.TURMA = LY_COMP_IMAGEM.TURMA AND ")
			.append(" LY_IMAGEM.ANO = LY_COMP_IMAGEM.ANO AND ")
			.append(" LY_IMAGEM.SEMESTRE = LY_COMP_IMAGEM.SEMESTRE AND ")
			.append(" LY_IMAGEM.IMAGEM = LY_COMP_IMAGEM.IMAGEM AND ")
			.append(" LY_IMAGEM.DISCIPLINA = LY_LISTA_FREQ.DISCIPLINA AND ")
			.append(" LY_IMAGEM.TURMA = LY_LISTA_FREQ.TURMA AND ")
			.append(" LY_IMAGEM.ANO = LY_LISTA_FREQ.ANO AND ")
			.append(" LY_IMAGEM.SEMESTRE = LY_LISTA_FREQ.SEMESTRE AND ")
			.append(" LY_IMAGEM.IMAGEM = LY_LISTA_FREQ.IMAGEM AND ")
			.append(" LY_IMAGEM.DISCIPLINA = LY_TURMA.DISCIPLINA AND ")
			.append(" LY_IMAGEM.TURMA = LY_TURMA.TURMA AND ")
			.append(" LY_IMAGEM.ANO = LY_TURMA.ANO AND ")
			.append(" LY_IMAGEM.SEMESTRE = LY_TURMA.SEMESTRE AND ")					
			.append(" LY_LISTA_FREQ.LISTA <>  :codLista ")				
			/*filtro por aluno*/
			.append(" AND (((:codAluno is not null) AND (LY_ALUNO.ALUNO = :codAluno)) OR (:codAluno is null)) AND ")
			/*verifica se possui lista de freq. na data*/
			.append(" LY_LISTA_FREQ.DT_AULA =  ")
			.append(" (SELECT F1.DT_AULA ")
			.append(" FROM LY_LISTA_FREQ F1 WHERE F1.DISCIPLINA = :codDisciplina")
			.append(" AND F1.TURMA = :codTurma AND F1.ANO =  :ano AND ")
			.append(" F1.SEMESTRE = :semestre AND F1.LISTA = :codLista")
			.append(" AND (((:imagem is not null) and (F1.IMAGEM = :imagem)) OR (:imagem is null)))")
	
			/*filtro por prof. e disciplina*/
			.append(" AND ( ")	
			.append(" ((:codDocente IS NOT NULL) AND (:codAluno IS NULL) AND ")
			.append(" ( LY_TURMA.NUM_FUNC =  :codDocente  OR  EXISTS ")
			.append("(SELECT 1 ")
			.append(" FROM LY_AULA_DOCENTE   WHERE LY_AULA_DOCENTE.DISCIPLINA = LY_TURMA.DISCIPLINA AND ") 
			.append(" LY_AULA_DOCENTE.TURMA = LY_TURMA.TURMA AND ")
			.append(" LY_AULA_DOCENTE.ANO = LY_TURMA.ANO AND ")
			.append(" LY_AULA_DOCENTE.SEMESTRE = LY_TURMA.SEMESTRE AND ")
			.append(" LY_AULA_DOCENTE.NUM_FUNC =  :codDocente ")	 
			.append("))) ") 
			/*filtro por aluno*/
			.append(" OR ( ")
			.append(" (:codDocente IS NULL) AND (:codAluno IS NOT NULL) AND ")
			.append(" ( LY_TURMA.NUM_FUNC = (SELECT NUM_FUNC FROM LY_TURMA " +
					"WHERE DISCIPLINA = :codDisciplina AND TURMA = :codTurma AND ANO = :ano ")
			.append(" AND SEMESTRE = :semestre ) ")
			.append(" OR EXISTS ")
			.append("(SELECT 1 ") 
			.append(" FROM LY_AULA_DOCENTE WHERE LY_AULA_DOCENTE.DISCIPLINA = LY_TURMA.DISCIPLINA AND ") 
			.append(" LY_AULA_DOCENTE.TURMA = LY_TURMA.TURMA AND ")
			.append(" LY_AULA_DOCENTE.ANO = LY_TURMA.ANO AND ")
			.append(" LY_AULA_DOCENTE.SEMESTRE = LY_TURMA.SEMESTRE AND ")
			.append(" LY_AULA_DOCENTE.NUM_FUNC = LY_TURMA.NUM_FUNC ) ) ) ) "); 
		
		// A null historico adds no enrollment filter. True requires a matching LY_HISTMATRICULA
		// row and false a matching LY_MATRICULA row for the same discipline, class, year and
		// semester.
		if(historico != null){
			if(historico)
				sql.append(" AND EXISTS (SELECT 1 FROM LY_HISTMATRICULA WHERE LY_HISTMATRICULA.ALUNO = LY_COMP_IMAGEM.ALUNO " +
						"AND DISCIPLINA = :codDisciplina AND TURMA = :codTurma AND ANO = :ano AND SEMESTRE = :semestre ) ");
			else
				sql.append(" AND EXISTS (SELECT 1 FROM LY_MATRICULA WHERE LY_MATRICULA.ALUNO = LY_COMP_IMAGEM.ALUNO AND DISCIPLINA = :codDisciplina AND TURMA = :codTurma AND ANO = :ano AND SEMESTRE = :semestre) ");
		}
		// The reposição exclusion is optional here and applies only when verificaReposicao is
		// exactly true. Null counts as false.
		if(verificaReposicao !=null && verificaReposicao){
			sql.append(" AND NOT EXISTS ( SELECT 1 FROM LY_AGENDA AG INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO)");
			sql.append(" AND AG.LISTA = LY_LISTA_FREQ.LISTA) ");
		}
		DataMap parametros = new DataMap();
		
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("codLista", codLista);
		parametros.put("codDocente", codDocente);
		parametros.put("codAluno", codAluno);
		parametros.put("imagem", imagem);

		
		return repositorio.buscarSqlMap(sql.toString(), parametros);
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoFrequencia#obterListasAlunosHistorico(java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte, java.lang.Long)
	 */
	@Override
	public List<DataMap> obterListasAlunosHistorico(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codLista, "Código da Lista");

		TurmaId turmaId = new TurmaId();
		turmaId.setAno(ano);
		turmaId.setDisciplina(codDisciplina);
		turmaId.setSemestre(semestre);
		turmaId.setTurma(codTurma);

		Turma turma = (Turma) repositorio.buscarPorId(turmaId, Turma.class);

		StringBuilder sql = new StringBuilder("SELECT hist.num_chamada AS num_chamada, ")
			.append(" ci.aluno AS aluno, ")
			.append(" al.nome_compl AS nome_compl, ")
			.append(" cl.ocorrencia AS ocorrencia, ")
			.append(" cl.observacao AS observacao, ")
			.append(" hist.situacao_hist AS situacao_hist, ")
			.append(" al.curso AS curso, ")
			.append(" al.pessoa AS pessoa, ")
			.append(" ISNULL(fp.pessoa,0) AS fotopessoa ")
			.append("FROM LY_LISTA_FREQ lf ")
			.append("INNER JOIN LY_COMP_IMAGEM ci ON lf.disciplina = ci.disciplina \n" + 
				                  "                     AND lf.turma = ci.turma \n" + 
				                  "                     AND lf.ano = ci.ano \n" + 
				                  "                     AND lf.semestre = ci.semestre \n" + 
				                  "                     AND lf.imagem = ci.imagem ")
			.append("INNER JOIN LY_HISTMATRICULA hist ON lf.disciplina = hist.disciplina \n" + 
			                      "                         AND lf.ano = hist.ano \n" + 
			                      "                         AND lf.semestre = hist.semestre \n" + 
			                      "                         AND ci.aluno = hist.aluno ")
			.append("INNER JOIN LY_ALUNO al ON ci.aluno = al.aluno ")
			.append("LEFT OUTER JOIN LY_COMP_LISTA cl ON ci.disciplina = cl.disciplina \n" + 
			               "                     AND ci.turma = cl.turma \n" + 
			               "                     AND ci.ano = cl.ano \n" + 
			               "                     AND ci.semestre = cl.semestre \n" + 
			               "                     AND ci.aluno = cl.aluno \n" + 
			               "                     AND cl.lista = :codLista ")
			.append("LEFT OUTER JOIN LY_FOTO_PESSOA fp ON al.pessoa = fp.pessoa ")
			.append("WHERE lf.disciplina = :codDisciplina ")
			.append("  AND lf.turma = :codTurma ")
			.append("  AND lf.ano = :ano ")
			.append("  AND lf.semestre = :semestre ")
			.append("  AND lf.lista = :codLista ")
			.append("  AND (hist.turma = lf.turma or hist.subturma1 = lf.turma or hist.subturma2 = lf.turma) ");

		
		// Same ordering rule as obterListasAlunos, using the history roll-call number instead of
		// the current one.
		if (turma != null && !Validacoes.ehNullOuVazio(turma.getUltimoNumeroChamada())) {

			sql.append("ORDER BY hist.num_chamada, al.nome_compl");

		} else {

			sql.append("ORDER BY al.nome_compl");
		}

		DataMap parametros = new DataMap();
		
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("codLista", codLista);

		return repositorio.buscarSqlMap(sql.toString(), parametros);
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoFrequencia#obterAgendas(java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte, java.lang.Long)
	 */
	@Override
	public List<DataMap> obterAgendas(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codLista, "Código da Lista");

		// An agenda belongs to the list only when the list number, class key, lesson number and
		// date all agree. An agenda whose date differs from the list's DT_AULA is not returned.
		String consulta = " select a.AGENDA,  a.DATA,  a.CANCELADA " +
				" from ly_agenda a, ly_lista_freq l " +
				" WHERE l.disciplina = a.disciplina AND " +
				"    l.turma = a.turma AND " +
				"    l.ano = a.ano AND " +
				"    l.semestre = a.semestre AND " +
				"    l.aula = a.aula AND " +
				"    l.dt_aula = a.data AND " +
				"    a.lista = l.lista AND " +
				"    l.disciplina = :codDisciplina AND " +
				"    l.turma = :codTurma AND " +
				"    l.ano = :ano AND " +
				"    l.semestre = :semestre AND " +
				"    l.lista = :codLista";

		DataMap parametros = new DataMap();

		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma",codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("codLista", codLista);

		return repositorio.buscarSqlMap(consulta, parametros);				
	}
	
	@Override
	public List<Long> listarCodigosListasFrequenciaDeAgendas(String codDisciplina, String codTurma, 
			Short ano, Byte semestre, String codDependencia, Short aula, Byte diaSemana, 
			String codTurno, Date dataInicio){
		// Every required-field check records into this one shared exception, which is raised at
		// line 386. Missing fields are therefore reported together rather than one at a time.
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano",lyceumException);
		Validacoes.validarCampoObrigatorio(semestre, "Semestre",lyceumException);
		Validacoes.validarCampoObrigatorio(aula, "Aula",lyceumException);		
		Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana",lyceumException);
		Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno",lyceumException);
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início",lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		DataMap parametros = new DataMap();
		
		// DISTINCT on list and date returns each list once even when several agendas point to it.
		// Rows come newest date first, and that order is kept in the returned codes.
		String consulta = " SELECT DISTINCT a.LISTA as lista, lf.DT_AULA as dt_aula " +
				" FROM LY_AGENDA a " +
				" INNER JOIN LY_LISTA_FREQ lf ON lf.LISTA = a.LISTA " +
					"    AND lf.DISCIPLINA = a.DISCIPLINA " +
					"    AND lf.TURMA = a.TURMA " +
					"    AND lf.ANO = a.ANO " +
					"    AND lf.SEMESTRE = a.SEMESTRE " +
					"    AND lf.DT_AULA >= :dataInicio " +
				" WHERE a.disciplina = :codDisciplina " + 
				"    AND a.turma = :codTurma " +
				"    AND a.ano = :ano " +
				"    AND a.semestre = :semestre ";
		
		// The filter and its parameter are added together. The named parameter :codDependencia
		// exists only when the query text uses it. Null or empty codDependencia means any
		// dependency.
		if(!Validacoes.ehNullOuVazio(codDependencia)){
			consulta += " AND a.DEPENDENCIA = :codDependencia ";
			parametros.put("codDependencia", codDependencia);
		}
				
		consulta +=	"    AND a.AULA = :aula " +
					"    AND a.DIA_SEMANA = :diaSemana " +
					"    AND a.TURNO = :codTurno " + 
				" ORDER BY lf.DT_AULA DESC ";
		
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma",codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("aula", aula);
		parametros.put("diaSemana", diaSemana);
		parametros.put("codTurno", codTurno);
		// The time part is removed so the start day itself is included. For example, a dataInicio
		// at 14:30 becomes 00:00 of that day, which still matches a list dated that day at 00:00
		// under >=.
		parametros.put("dataInicio", DataUtil.removeHorario(dataInicio));
		
		List<DataMap> listaAgendasComListaFrequenciaMap = repositorio.buscarSqlMap(consulta, parametros);
		
		List<Long> listaCodigosListasFrequencia = new ArrayList<Long>();
		
		// The result is never null. With no matching agendas an empty list is returned.
		if(listaAgendasComListaFrequenciaMap != null && !listaAgendasComListaFrequenciaMap.isEmpty()){
			for(DataMap agendaComListaFrequenciaMap : listaAgendasComListaFrequenciaMap)
				listaCodigosListasFrequencia.add(agendaComListaFrequenciaMap.getLong("lista"));
		
			return listaCodigosListasFrequencia;
		}
		
		return listaCodigosListasFrequencia;
	}	
	
}
