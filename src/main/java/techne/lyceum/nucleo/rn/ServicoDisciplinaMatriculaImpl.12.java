package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;

import techne.EP;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Vb_opcoes_ingresso;
import techne.lyceum.util.Validacoes;

@Service("servicoDisciplinaMatricula")
public class ServicoDisciplinaMatriculaImpl implements ServicoDisciplinaMatricula{
	private Repositorio repositorio;
	private DatabaseUtil databaseUtil;

	@Override
	public Short serieCalculo(String codAluno, String disciplina) {
		Map<String,Object> pars = new HashMap<String,Object>();
		Short serie = null;
		
		/*Cálculo da série:
		 - Cursos com apropriação de créditos por série associada 
		 (curso.cobran_disc=’S’ e curso.valor_disc=’N’):
		 1. Se curso.usa_serie_ideal=’N’: busca a série do aluno 
		 na estrutura curricular.
		 2. Se curso.usa_serie_ideal=’S’: tenta achar a série na grade curricular. 
		 Se não achar, tenta achar nas grades eletivas.
		 (ignora-se ly_grade_equivalentes!)
		 - Demais cursos: ignora a série cadastrada.*/
		
		//verifica se curso.cobran_disc e curso.valor_disc
		StringBuilder jpql = new StringBuilder("select c.cobranDisc as cobran_disc, "
				+ "c.valorCredAssocDisc as valor_disc, "
				+ " c.usaSerieIdeal as usa_serie "
				+ "from Curso c, Aluno a "
				+ "where "
				+ " a.codAluno = :codAluno "
				+ "and a.serie.id.codCurso = c.curso ");
		pars.put("codAluno", codAluno);
		
		DataMap curso = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
		
		if(curso != null){
			// A null flag counts as false, so a course without these settings falls into "other
			// courses" and the method returns null.
			Boolean cobranDisc = curso.get("cobran_disc") == null ? false : curso.getBoolean("cobran_disc");
			Boolean valorDisc = curso.get("valor_disc") == null ? false : curso.getBoolean("valor_disc");
			Boolean usaSerie = curso.get("usa_serie") == null ? false: curso.getBoolean("usa_serie");
			
			// não usa serie ideal: serie do aluno
			if(cobranDisc && !valorDisc && !usaSerie){
				jpql =  new StringBuilder("select a.serie.id.codSerie as serie "
						+ "from  Aluno a "
						+ "where a.codAluno = :codAluno ");

				DataMap serieAluno = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);

				if(!Validacoes.ehNullOuVazio(serieAluno)){
					serie = serieAluno.getShort("serie");
				}

			// usa serie ideal
			}else if(cobranDisc && !valorDisc && usaSerie){
				jpql = new StringBuilder("select g.serieIdeal.id.codSerie as serie "
						+ " from Aluno a, Grade g "
						+ "where "
						+ " a.codAluno = :codAluno "
						+ " and a.serie.id.codCurriculo = g.id.curriculo "
						+ " and a.serie.id.codCurso = g.id.curso "
						+ " and a.serie.id.codTurno = g.id.turno "
						+ " and g.id.disciplina = :disciplina ");

				// The discipline is added only in this branch, and the elective fallback below
				// reuses the same map.
				pars.put("disciplina", disciplina);
				DataMap grade = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);

				if(!Validacoes.ehNullOuVazio(grade)){
					serie = grade.getShort("serie");
				}else{
					// Runs only when the grade has no row for the discipline. GradeEletivas
					// reaches the series through a different association.
					jpql =  new StringBuilder("select g.serieByFkLyGradeSerieIdeLySerie.id.codSerie as serie "
							+ "from Aluno a, GradeEletivas g "
							+ "where "
							+ " a.codAluno = :codAluno "
							+ " and a.serie.id.codCurriculo = g.id.curriculo "
							+ " and a.serie.id.codCurso = g.id.curso "
							+ " and a.serie.id.codTurno = g.id.turno "
							+ " and g.id.disciplina = :disciplina ");
					
					DataMap gradeElet = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
					if(!Validacoes.ehNullOuVazio(gradeElet)){
						serie = gradeElet.getShort("serie");
					}
				}
			}
		}
		
		return serie;
	}
	
	private double buscarCreditosPreMatriculados(String codAluno){
		Map<String,Object> pars = new HashMap<String,Object>();
		
		// isnull turns an empty sum into 0, so a student with no pre-enrollments yields 0.0.
		StringBuilder jpql =  new StringBuilder("select isnull(sum(d.creditos),0) as soma "
				+ " from PreMatricula p join p.disciplinaMatriculada d "
				+ " where p.aluno = :codAluno");
		pars.put("codAluno", codAluno);
		
		DataMap creditos = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
		
		double retorno = creditos.getDouble("soma");
		
		return retorno;
	}
	
	private DataMap buscarLimitesCreditosCurriculo(String codAluno, Short anoMatricula, Byte PeriodoMatricula){
		DataMap retorno = new DataMap();
		Map<String,Object> pars = new HashMap<String,Object>();
		
		// The plan check runs before the curriculum lookup, so the options key is resolved even
		// when the curriculum turns out to be missing.
		DataMap verifica = verificaPlanoEstudo(codAluno,anoMatricula,PeriodoMatricula);
		//resgata limite de creditos do curso
		StringBuilder jpql = new StringBuilder("select c.credminMatr as minimo, c.credmaxMatr as maximo "
				+ " from Curriculo c, Aluno a "
				+ " where a.codAluno = :codAluno "
				+ " and a.serie.id.codCurso = c.id.curso "
				+ " and a.serie.id.codTurno = c.id.turno "
				+ " and a.serie.id.codCurriculo = c.id.curriculo");
		pars.put("codAluno", codAluno);
		
		List<DataMap> limites =  repositorio.buscarJPQLMap(jpql.toString(), pars);
		
		BigDecimal iLimiteMinimoCreditos;
		// A student with no matching curriculum is rejected. When several rows match, only the
		// first one is used.
		if(limites.size() == 0){
			throw new LyceumException(MensagemLyceum.get("aonline.matricula.curriculo.nao.encontrado"));
		}else{
			// An active study plan replaces the curriculum minimum with the plan's credits. The
			// maximum always comes from the curriculum.
			if(verifica.getBoolean("pVerifica_plano_estudo")){
				iLimiteMinimoCreditos = verifica.getBigDecimal("pTotCredPlano");
			}else{
				iLimiteMinimoCreditos = limites.get(0).getBigDecimal("minimo");	
			}
			
			BigDecimal iLimiteMaximoCreditos = limites.get(0).getBigDecimal("maximo");
			
			retorno.put("iLimiteMinimoCreditos", iLimiteMinimoCreditos);
			retorno.put("iLimiteMaximoCreditos", iLimiteMaximoCreditos);
		}
		
		return retorno;
	}

	/**Busca série e tipo da disciplina**/
	private DataMap discGrade(String codAluno,String disciplina,Boolean progressaoJaRealizada){
		DataMap retorno = new DataMap();
		Map<String,Object> pars = new HashMap<String,Object>();
		
		String tipo = null;
		Boolean bPertenceGrade = true;
		Short serie = null;
		
		String curriculo = null;
		String curso = null;
		String turno = null;
		Short serieAluno = null;
		
		//busca dados do aluno
		StringBuilder jpql = new StringBuilder("select a.serie.id.codCurriculo as curriculo, "
				+ " a.serie.id.codCurso as curso, "
				+ " a.serie.id.codTurno as turno, "
				+ " a.serie.id.codSerie as serie "
				+ " from Aluno a where a.codAluno = :codAluno");
		
		pars.put("codAluno", codAluno);
		
		DataMap aluno = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
		
		if(aluno != null){
			curriculo = aluno.getString("curriculo");
			curso = aluno.getString("curso");
			turno = aluno.getString("turno");
			serieAluno = aluno.getShort("serie");
		}
		
		// When progression has not happened yet, the discipline is evaluated against the next
		// series, not the student's current one.
		if(!progressaoJaRealizada){
			serieAluno++;
		}
		
		// The Boolean is passed to the procedure as "S" or "N". The procedure may hand back a
		// different progression flag, and the check below reads that returned value.
		DataMap opcoesIngresso = chamaVb_opcoes_ingresso(codAluno, progressaoJaRealizada ? "S" : "N");
		
		// This increment is independent of the one above, so when both conditions hold the series
		// rises by two; for example, series 3 becomes 5.
		if(!"".equals(opcoesIngresso.getString("vMsg")) && "N".equals(opcoesIngresso.getString("vProgressaoJaRealizada"))){
			serieAluno++;
		}

		//busca o tipo de disciplina
		jpql = new StringBuilder("select d.tipoDisciplina.tipo as tipo "
				+ "from Disciplina d "
				+ " where d.disciplina = :disciplina");
		
		// Cleared so the type query receives only :disciplina. The student code is put back below
		// for the grade function.
		pars.clear();
		pars.put("disciplina", disciplina);
		
		DataMap tipoDisciplina = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
		
		if(tipoDisciplina != null){
			if(tipoDisciplina.getString("tipo") != null){
				tipo = tipoDisciplina.getString("tipo");
			}
		}
		
		//busca se a disciplina pertence a grade
		jpql = new StringBuilder("select 'S' as retorno "
				+ " from Aluno a where codAluno = :codAluno and dbo.FN_DISCIPLINA_GRADE(:curso,:turno,:curriculo,:disciplina,:codAluno) = 'S'");
		pars.put("curso", curso);
		pars.put("turno", turno);
		pars.put("curriculo", curriculo);
		pars.put("codAluno", codAluno);
		
		DataMap disciplinaGrade =  repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
		
		if(disciplinaGrade == null){
			//verifica se é equivalente
			jpql = new StringBuilder("select 'S' as retorno "
					+ " from Aluno a where codAluno = :codAluno "
					+ " and dbo.FN_DISCIPLINA_GRADE_EQUIVAL(:spid,:curso,:turno,:curriculo,:disciplina,:codAluno) = 'S'");
			// The equivalence function alone takes the current database session id.
			pars.put("spid", databaseUtil.getCurrentSPID());
			DataMap disciplinaEquival = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
			
			if(disciplinaEquival == null){
				jpql = new StringBuilder("select 'S' as retorno "
						+ " from Aluno a where codAluno = :codAluno "
						+ " and dbo.FN_DISCIPLINA_GRADE_ELETIVA(:curso,:turno,:curriculo,:disciplina) = 'S'");
				
				// The elective query declares no :spid, so the key is dropped before that query
				// runs; the other keys still match its parameters.
				pars.remove("spid");//não precisa mais desse
				DataMap disciplinaEletiva = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
				
				if(disciplinaEletiva == null){
					// A discipline outside the grade, its equivalents and the electives is flagged
					// as not belonging and takes the student's series.
					bPertenceGrade = false;
					serie = serieAluno;
				}else{
					String sql = "select g.serie_ideal as serie from ly_grade_eletivas g "
							+ "where "
							+ " g.curriculo = :curriculo "
							+ " and g.curso = :curso "
							+ " and g.turno = :turno "
							+ " and g.disciplina = :disciplina ";
					
					pars.clear();
					pars.put("disciplina", disciplina);
					pars.put("curso", curso);
					pars.put("turno", turno);
					pars.put("curriculo", curriculo);
					
					DataMap serieEletiva = repositorio.buscaResultadoUnicoSql(sql, pars);
					
					if(serieEletiva == null){
						serie = serieAluno;
					}else{
						serie = serieEletiva.getShort("serie");
					}
				}
			}else{
				// For an equivalent discipline, the ideal series comes from the grade discipline
				// it stands in for, not from the one that was asked about.
				String sqlOriginal = "select dbo.FN_DISC_COM_EQUIV_GRADE(:aluno,:curso,:turno,:curriculo,:disciplina) as disciplinaOriginal ";
				
				pars.clear();
				pars.put("disciplina", disciplina);
				pars.put("curso", curso);
				pars.put("turno", turno);
				pars.put("curriculo", curriculo);
				pars.put("aluno", codAluno);
				
				String disciplinaGradeOriginal = (String) repositorio.buscaPrimeiroCampoSql(sqlOriginal, pars);
				
				String sql = "select g.serie_ideal as serie from ly_grade g "
						+ "where "
						+ " g.curriculo = :curriculo "
						+ " and g.curso = :curso "
						+ " and g.turno = :turno "
						+ " and g.disciplina = :disciplina ";
				
				pars.clear();
				pars.put("curso", curso);
				pars.put("turno", turno);
				pars.put("curriculo", curriculo);
				pars.put("disciplina", disciplinaGradeOriginal);
				
				DataMap serieEquival = repositorio.buscaResultadoUnicoSql(sql, pars);
				
				if(serieEquival == null){
					serie = serieAluno;
				}else{
					serie = serieEquival.getShort("serie");
				}
			}
			
		}else{
			String sql = "select g.serie_ideal as serie from ly_grade g "
					+ "where "
					+ " g.curriculo = :curriculo "
					+ " and g.curso = :curso "
					+ " and g.turno = :turno "
					+ " and g.disciplina = :disciplina ";
			
			pars.clear();
			pars.put("curso", curso);
			pars.put("turno", turno);
			pars.put("curriculo", curriculo);
			pars.put("disciplina", disciplina);
			
			DataMap serieGrade = repositorio.buscaResultadoUnicoSql(sql, pars);
			
			if(serieGrade == null){
				serie = serieAluno;
			}else{
				serie = serieGrade.getShort("serie");
			}
		}
		
		// "serie" may be null when the student has no series and nothing else supplied one.
		retorno.put("tipo", tipo);
		retorno.put("bPertenceGrade", bPertenceGrade);
		retorno.put("serie", serie);
		
		return retorno;
	}

	@EP
	public DataMap chamaVb_opcoes_ingresso(String codAluno, String progressaoJaRealizada){ 
		DataMap retorno = new DataMap();

		Vb_opcoes_ingresso.Params procpars = new Vb_opcoes_ingresso.Params();
		procpars.setP_aluno(codAluno);
		procpars.setP_progressaojarealizada(progressaoJaRealizada);
		procpars.setP_ano(null);
		procpars.setP_boleto_sem_aceite(null);
		procpars.setP_contrato_sem_boleto(null);
		procpars.setP_imprime_contrato(null);
		procpars.setP_msg(null);
		procpars.setP_semestre(null);
		procpars.setP_ver_curriculo(null);
		procpars.setP_ver_curso(null);
		procpars.setP_ver_turno(null);
		procpars.setP_ver_unidade_fisica(null);
		
		Vb_opcoes_ingresso.execute(repositorio, procpars);
		
		retorno.put("vMsg", procpars.getP_msg());
		retorno.put("vProgressaoJaRealizada", procpars.getP_progressaojarealizada());

		return retorno;
	}
	
	private DataMap verificaPlanoEstudo(String codAluno,Short ano, Byte semestre){
		DataMap retorno = new DataMap();
		Map<String,Object> pars = new HashMap<String,Object>();

		Integer chave = obtemOpcao(codAluno);
		StringBuilder jpql = new StringBuilder("select f.verificaPlanoEstudo as verifica"
				+ " from Opcoes f where f.chave = :chave");
		pars.put("chave", chave);
		
		DataMap verifica = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
		
		Boolean pVerifica_plano_estudo = false;
		
		pVerifica_plano_estudo = verifica.getBoolean("verifica");
		
		jpql = new StringBuilder("select p.creditos as credito "
				+ "from PlanoEstudo p "
				+ " where p.id.aluno = :codAluno ");
		
		pars.clear();
		pars.put("codAluno", codAluno);
		
		// A null year or term leaves that filter out, which widens the search across the student's
		// plans. Only the credits of the first row are used.
		if(ano != null){
			jpql.append(" and p.id.ano = :ano ");
			pars.put("ano", ano);
		}
		
		if(semestre != null){
			jpql.append(" and p.id.periodo = :periodo ");
			pars.put("periodo", semestre);
		}
		
		List<DataMap> plano = repositorio.buscarJPQLMap(jpql.toString(), pars);
		
		Double pTotCredPlano = 0.0;
		if(plano.size() > 0){
			pTotCredPlano = plano.get(0).getDouble("credito");
		}else{
			// With no plan rows, the plan check is switched off, so the caller falls back to the
			// curriculum minimum.
			pVerifica_plano_estudo = false;
		}
		
		retorno.put("pVerifica_plano_estudo", pVerifica_plano_estudo);
		retorno.put("pTotCredPlano", pTotCredPlano);

		return retorno;
	}

	/**Resgata chave de opções do curso**/
	private Integer obtemOpcao(String codAluno){
		Map<String,Object> pars = new HashMap<String,Object>();
		
		Integer chave = null;
		
		StringBuilder jpql = new StringBuilder("select max(f.chave) as chv "
				+ " from Opcoes f, OpcoesCurso fc, Aluno a, Curso c "
				+ " where a.codAluno = :codAluno "
				+ " and a.serie.id.codCurso = c.curso "
				+ " and c.curso = fc.id.curso "
				+ " and c.depto.id.faculdade = fc.id.faculdade "
				+ " and fc.id.chave = f.chave");
		pars.put("codAluno", codAluno);
		
		DataMap mapChave = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
		
		// An aggregate query returns one row even when nothing matches, so this map is present and
		// "chv" is null when there is no key.
		chave = mapChave.getInteger("chv");
		
		if(chave == null){
			jpql =  new StringBuilder("select max(f.chave) as chv "
					+ " from Opcoes f, OpcoesUnid fu, Aluno a, Curso c "
					+ " where a.codAluno = :codAluno "
					+ " and a.serie.id.codCurso = c.curso "
					+ " and c.depto.id.faculdade = fu.id.faculdade "
					+ " and fu.id.chave = f.chave "
					+ " and not exists(select 1 from OpcoesCurso fc "
					+ " where c.curso = fc.id.curso "
					+ " and c.depto.id.faculdade = fc.id.faculdade)");
			
			DataMap mapChave2 = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
			
			chave = mapChave2.getInteger("chv");
			
			if(chave == null){
				jpql = new StringBuilder("select max(f.chave) as chv "
						+ "from Opcoes f "
						+ "where "
						+ " not exists(select 1 from OpcoesUnid fu where "
						+ " f.chave = fu.id.chave) ");
				// The last two lookups take no parameters, so the student code is cleared from the
				// map.
				pars.clear();
				
				DataMap mapChave3 = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
				
				chave = mapChave3.getInteger("chv");
				
				if(chave == null){
					jpql = new StringBuilder("select max(f.chave) as chv from Opcoes f ");
					DataMap mapChave4 = repositorio.buscarResultadoUnicoMap(jpql.toString(), pars);
					
					chave = mapChave4.getInteger("chv");
				}
			}
		}

		return chave;
	}
	
	@Override
	public Boolean verificaSeCategoriaEnturmacaoEhED(String codDisciplina) {
		Validacoes.validarCampoObrigatorio(codDisciplina,"Código da Disciplina");
		StringBuilder sql = new StringBuilder("select CATEGORIA_ENTURMACAO as categoriaEnturmacao "
				+ " from LY_DISCIPLINA "
				+ " where DISCIPLINA = :codDisciplina");
		
		DataMap params = new DataMap();
		params.put("codDisciplina", codDisciplina);
		
		DataMap m = repositorio.buscaResultadoUnicoSql(sql.toString(), params);
		if(!Validacoes.ehNullOuVazio(m.getString("categoriaEnturmacao"))) {
			if("ED".equalsIgnoreCase(m.getString("categoriaEnturmacao"))) {
				return true;
			}else {
				return false;
			}
		}else {
			return false;
		}
		
	}
	
	@SuppressWarnings("unused")
	private void adicionaTipo(List<DataMap> lista, String tipo){
		if(!"pendente".equals(tipo) && 
				!"equivalente".equals(tipo) && 
				!"aprovada".equals(tipo)){
			throw new LyceumException("Uso incorreto de tipo de disciplina. Deve ser pendente, equivalente, aprovada.");
		}
		
		for(DataMap item : lista){
			item.put("tipo", tipo);
		}
	}
	
}
