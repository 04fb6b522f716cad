package techne.lyceum.nucleo.rn;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.lyceum.util.Validacoes;

@Service("servicoTurma")
public class ServicoTurmaImpl implements ServicoTurma {

	private Repositorio repositorio;

    /**
     * Builds the turma query from the arguments that are not null and joins them with AND. A null
     * argument adds no condition.
     */
    @Override
    @Transactional
    public List<DataMap> listarTurmas(Long			codGradeSerie,
    								  Short 		ano, 
    								  Byte 			semestre, 
    								  String 		codTurno, 
    								  String 		codCurso, 
    								  String 		codCurriculo, 
    								  String 		codTurma, 
    								  Short 		codSerie, 
    								  String 		codDisciplinaLike,
									  Date			dataInicio,
									  Date			dataFim,
									  String		codUnidadeResponsavel,
									  String		codFaculdadeLike,
									  String		situacaoTurma,
									  Boolean		temHorario,
									  Long			codDocenteGradeSerie,
									  String 		nomeCurso,
									  String 		nomeDisciplinaLike,
									  String 		nomeMunicipioUnidadeResponsavel,
									  String 		nomeUnidadeResponsavel,
									  Date			fimIntervaloDataInicio,
									  Long			codDocenteRespOuAuxiliar,
									  String		codDependenciaExato,
									  String		codFaculdadeExato,
									  PaginacaoTD 	paginacao,
									  Boolean 		porDtIni,
									  Boolean 		porDtFim,
									  Boolean 		apenasTurmasComGradeSerie,
									  String		codTurmaLike,
									  String 		inepPresencial,
									  String 		codDisciplinaExato,
									  Boolean		agendaDefinida,
									  List<DataMap>	listaGrupoCurso)  {


    	// isnull counts a missing hour component as zero. HORAS_AULA 40, HORAS_ESTAGIO null,
    	// HORAS_ATIV 20, HORAS_LAB null gives 60 instead of NULL. The INNER JOIN on LY_DISCIPLINA
    	// drops turmas whose discipline has no row there.
    	StringBuilder consulta = new StringBuilder("")
    			 .append("SELECT DISTINCT t.ANO as ano, t.SEMESTRE as semestre, t.DISCIPLINA as disciplina, t.TURMA as turma, t.SIT_TURMA as situacaoTurma, t.TURNO as codTurno, ")
				 .append("t.UNIDADE_RESPONSAVEL as unidadeEns, t.NIVEL_PRESENCA as nivelPresenca, t.AULAS_PREVISTAS as numeroAulasPrevistas, t.MIN_AULAS as minAulas, t.DT_INICIO as dataInicio, ")
				 .append("t.DT_FIM as dataFim, t.ESPECIAL as ehEspecial, t.UTILIZA_INDICE as utilizaIndice, t.DEPENDENCIA as dependencia, t.FACULDADE as faculdade, t.NUM_FUNC as numFunc, ")
				 .append("t.CURSO as curso, t.CURRICULO as curriculo, t.SERIE as serie, t.NUM_ALUNOS as numeroMaxAlunos, t.DT_ULTALT as dataUltimaAlteracao, ")
				 .append("t.FORMULA_MF1 as formulaMediaFinal1, t.FORMULA_MF2 as formulaMediaFinal2, t.FORMULA_MF3 as formulaMediaFinal3, ")
				 .append("t.FORMULA_CA1 as formulaCriterioAprovacao1, t.FORMULA_CA2 as formulaCriterioAprovacao2, t.FORMULA_CA3 as formulaCriterioAprovacao3, ")
				 .append("t.CONCEITO_MIN_1 as conceitoMin1, t.CONCEITO_MIN_2 as conceitoMin2, t.CONCEITO_MIN_3 as conceitoMin3, ")
				 .append("t.CONCEITO_MIN_EX as conceitoMinEx, t.CONCEITO_MIN_EX_2 as conceitoMinEx2, ")
				 .append("t.OBS_FORMULA_MF1 as obs_formula_mf1, t.OBS_FORMULA_MF2 as obs_formula_mf2, t.OBS_FORMULA_MF3 as obs_formula_mf3, ")
				 .append("t.NIVEL as nivelOfertado, t.AULAS_DADAS as aulasDadas, t.TEM_HORARIO as temHorario, t.ULT_NUM_CHAMADA as ultimoNumeroChamada, ")
				 .append("t.EXIBE_SOMENTE_LISTA_SEL as exibeSomenteListaSelecionada, t.LANCAMENTO_HISTORICO as lancamentoHistorico, t.TURMA_INTEGRACAO as turmaIntegracao, ")
				 .append("t.INTERF_ENS_DIST as interfaceEnsDist, t.IDIOMA as idioma, t.CLASSIFICACAO as classificacao, t.DT_LIMITE_ENTURMA as dataLimiteEncaixeTurma, ")
				 .append("t.STAMP_ATUALIZACAO as stampAtualizacao, ")
				 .append("t.DT_CONFIRMA_DOL as dataConfirmaDol, t.EM_ELABORACAO as emElaboracao, t.DISCIPLINA_MULTIPLA as disciplinaMultipla, t.DT_CRIACAO as dataCriacao, ")
			     .append("disc.NOME as nome_disciplina, disc.HORAS_AULA as horas_aula_disciplina, disc.DEPTO as depto_disciplina, ")
			     .append("isnull(disc.HORAS_AULA, 0) + isnull(disc.HORAS_ESTAGIO, 0) + isnull(disc.HORAS_ATIV, 0) + isnull(disc.HORAS_LAB, 0) as total_carga_horaria_disciplina, ")
			     .append("cur.GRUPO_CURSO as grupo_curso, cur.NOME as nome_curso, cur.INEP_PRESENCIAL as inep_presencial_curso, ")
			     .append("d.NOME_COMPL as nome_compl_docente, d.NOME_ABREV as nome_abrev_docente, d.MUNICIPIO as municipio_docente, ")
			     .append("uf.NOME_ABREV as nome_abrev_faculdade, dep.NUM_ALUNOS as num_alunos_dependencia, ")
			     .append("CONVERT(varchar, munUf.UF_SIGLA) as uf_municipio_faculdade, ")
			     .append("CONVERT(varchar, mun.UF_SIGLA) as uf_municipio_docente, ")
			     .append("munUe.NOME as nome_municipio_unidade_ensino, ue.BAIRRO as bairro_unidade_ensino, ue.ENDERECO as endereco_unidade_ensino, ue.UNIDADE_ENS as codigoUnidadeEnsino, ue.NOME_COMP as nomeUnidadeEsnino  ")  
				 .append("FROM LY_TURMA t ")
				 .append("INNER JOIN LY_DISCIPLINA disc ON disc.DISCIPLINA = t.DISCIPLINA ")
				 .append("LEFT JOIN LY_CURSO cur ON cur.CURSO = t.CURSO ")
				 .append("LEFT JOIN LY_DOCENTE d ON d.NUM_FUNC = t.NUM_FUNC ")
				 .append("LEFT JOIN LY_UNIDADE_ENSINO ue ON ue.UNIDADE_ENS = t.UNIDADE_RESPONSAVEL ")
				 .append("LEFT JOIN LY_UNIDADE_FISICA uf ON uf.UNIDADE_FIS = t.FACULDADE ")
				 .append("LEFT JOIN LY_DEPENDENCIA dep ON dep.DEPENDENCIA = t.DEPENDENCIA AND dep.FACULDADE = t.FACULDADE ")
				 .append("LEFT JOIN MUNICIPIO mun ON mun.CODIGO = d.MUNICIPIO ")
				 .append("LEFT JOIN MUNICIPIO munUe ON munUe.CODIGO = ue.MUNICIPIO ")
				.append("LEFT JOIN MUNICIPIO munUf ON munUf.CODIGO = uf.MUNICIPIO ");
		
		
    	Map<String, Object> pars = new HashMap<String, Object>();

    	//Acrescenta o join com LY_GRADE_TURMA
        if (codGradeSerie != null || (apenasTurmasComGradeSerie != null && apenasTurmasComGradeSerie)) {

			// gt.GRADE_ID below needs this join, so it must stay ahead of the WHERE clause. A
			// turma linked to several grades yields several joined rows. The DISTINCT in the
			// select collapses them, since no gt column is returned.
			consulta.append("INNER JOIN LY_GRADE_TURMA gt ON gt.DISCIPLINA = t.DISCIPLINA AND gt.TURMA = t.TURMA AND gt.ANO = t.ANO AND gt.SEMESTRE = t.SEMESTRE ");
		}

    	// Every filter parameter must appear in this test. A filter left out would be skipped when
    	// it is the only one given, because the else branch runs the bare query. porDtIni,
    	// porDtFim, apenasTurmasComGradeSerie and paginacao are not filters here. On their own
    	// they do not open the WHERE clause.
    	if (codGradeSerie != null
    		|| ano != null
		    || semestre != null
		    || codTurno != null
		    || codCurso != null 
		    || codCurriculo != null
		    || codTurma != null
		    || codSerie != null
		    || codDisciplinaLike != null
		    || dataInicio != null
		    || dataFim != null
		    || codUnidadeResponsavel != null
		    || codFaculdadeLike != null
		    || situacaoTurma != null
		    || temHorario != null
		    || codDocenteGradeSerie != null
		    || nomeCurso != null
		    || nomeDisciplinaLike != null
		    || nomeMunicipioUnidadeResponsavel != null
		    || nomeUnidadeResponsavel != null
		    || fimIntervaloDataInicio != null
		    || codDocenteRespOuAuxiliar != null
		    || codDependenciaExato != null
		    || codFaculdadeExato != null
		    || codTurmaLike != null
		    || inepPresencial != null
		    || agendaDefinida != null
		    || codDisciplinaExato != null
		    || !Validacoes.ehNullOuVazio(listaGrupoCurso)) {
	

			// "1 = 1" lets every filter below start with "AND " whatever its position.
			consulta.append("WHERE 1 =  1 ");
		
		    if (codGradeSerie != null) {
				
			    consulta.append("AND ");
				consulta.append("gt.GRADE_ID = :codGradeSerie ");
				pars.put("codGradeSerie", codGradeSerie);
		    }
    	
		    if (ano != null) {
				
			    consulta.append("AND ");
				consulta.append("t.ANO = :ano ");
				pars.put("ano", ano);
		    }
		    
		    if (semestre != null) {
				
			    consulta.append("AND ");
				consulta.append("t.SEMESTRE = :semestre ");
				pars.put("semestre", semestre);
		    }
		    
		    if (codTurno != null) {
				
			    consulta.append("AND ");
				consulta.append("t.TURNO = :codTurno ");
				pars.put("codTurno", codTurno);
		    }
		    
		    if (codCurso != null) {
				
			    consulta.append("AND ");
				consulta.append("t.CURSO = :codCurso ");
				pars.put("codCurso", codCurso);
		    }
		    
		    if (codCurriculo != null) {
				
			    consulta.append("AND ");
				consulta.append("t.CURRICULO = :codCurriculo ");
				pars.put("codCurriculo", codCurriculo);
		    }
		    
		    if (codTurma != null) {
				
			    consulta.append("AND ");
				consulta.append("t.TURMA = :codTurma ");
				pars.put("codTurma", codTurma);
		    }

		    if (codSerie != null) {

			    consulta.append("AND ");
			    consulta.append("t.SERIE = :codSerie ");
			    pars.put("codSerie", codSerie);
		    }

		    if (codDisciplinaLike != null) {
		    		
			    consulta.append("AND ");
				consulta.append("t.DISCIPLINA like :codDisciplina ");
				pars.put("codDisciplina", codDisciplinaLike == null ? null :  new StringBuilder("%").append(codDisciplinaLike).append("%").toString());
		    }

			// The range filter applies only when both dates are given and at least one flag is not
			// null. Bounds are inclusive. For example, dataInicio 01/02, dataFim 30/06 and
			// porDtIni true keep turmas whose DT_INICIO falls in that window. With both flags
			// true, DT_INICIO and DT_FIM must both fall inside it. With both flags false, no date
			// filter is applied.
			if (dataInicio != null && dataFim != null && (porDtIni != null || porDtFim != null)){

				if (porDtIni != null && porDtIni){
					consulta.append("AND ");
					consulta.append("(  t.DT_INICIO >= :dataInicio and t.DT_INICIO <= :dataFim  ) ");
					pars.put("dataInicio", dataInicio);
					pars.put("dataFim", dataFim);
				}

				if (porDtFim != null && porDtFim){
					consulta.append("AND ");
					consulta.append("(  t.DT_FIM >= :dataInicio and t.DT_FIM <= :dataFim  ) ");
					pars.put("dataInicio", dataInicio);
					pars.put("dataFim", dataFim);
				}
			} else {
				if (dataInicio != null) {

					consulta.append("AND ");
					consulta.append("t.DT_INICIO >= :dataInicio ");
					pars.put("dataInicio", dataInicio);
				}

				if (dataFim != null) {

					consulta.append("AND ");
					consulta.append("t.DT_FIM <= :dataFim ");
					pars.put("dataFim", dataFim);
				}
			}

		    if (codUnidadeResponsavel != null) {
				
			    // This is a substring match despite the name. "01" becomes "%01%" and matches any
			    // unit code containing it. The same applies to codFaculdadeLike, situacaoTurma and
			    // the other *Like and nome* filters.
			    consulta.append("AND ");
				consulta.append("t.UNIDADE_RESPONSAVEL like :codUnidadeResponsavel ");
				
				pars.put("codUnidadeResponsavel", codUnidadeResponsavel == null ? null :  new StringBuilder("%").append(codUnidadeResponsavel).append("%").toString());
		    }

		    if (codFaculdadeLike != null) {
				
			    consulta.append("AND ");
				consulta.append("t.FACULDADE like :codFaculdadeLike ");
				
				pars.put("codFaculdadeLike", codFaculdadeLike == null ? null :  new StringBuilder("%").append(codFaculdadeLike).append("%").toString());
		    }

		    if (situacaoTurma != null) {
				
			    consulta.append("AND ");
				consulta.append("t.SIT_TURMA like :situacaoTurma ");
				
				pars.put("situacaoTurma", situacaoTurma == null ? null :  new StringBuilder("%").append(situacaoTurma).append("%").toString());
		    }

			if (temHorario != null) {

				consulta.append("AND ");

				if (temHorario){
					consulta.append("t.TEM_HORARIO = 'S' ");
				} else {
					// false also accepts a NULL TEM_HORARIO, not only 'N'.
					consulta.append("(t.TEM_HORARIO is null OR t.TEM_HORARIO = 'N') ");
				}
			}

		    if (codDocenteGradeSerie != null) {
				
			    consulta.append("AND ");
			    // EXISTS keeps one row per turma however many grades match. The inner gt belongs
			    // to the subquery and does not refer to the outer join alias.
			    consulta.append("EXISTS ( ")
			    		.append("SELECT 1 FROM LY_GRADE_TURMA gt ")
			    		.append("INNER JOIN LY_GRADE_SERIE gs ON gs.GRADE_ID = gt.GRADE_ID ")
			    		.append("WHERE gt.TURMA = t.TURMA ")
			    		.append("AND gt.DISCIPLINA = t.DISCIPLINA ")
			    		.append("AND gt.ANO = t.ANO ")
			    		.append("AND gt.SEMESTRE = t.SEMESTRE ")
			    		.append("AND gs.NUM_FUNC = :codDocenteGradeSerie) ");

				pars.put("codDocenteGradeSerie", codDocenteGradeSerie);
		    }

			// Traz somente as turmas com ou sem agenda definida
			if (agendaDefinida != null) {

				consulta.append("AND ");

				// true needs at least one confirmed agenda ('S'). false needs no agenda at all,
				// confirmed or not. A turma whose agendas are all unconfirmed therefore matches
				// neither value.
				if (agendaDefinida) {

					consulta.append(  "EXISTS ( ")
							 .append("SELECT 1 FROM LY_AGENDA AG WHERE AG.TURMA = t.TURMA ")
							 .append("AND AG.DISCIPLINA = t.DISCIPLINA ")
							 .append("AND AG.ANO = t.ANO ")
							 .append("AND AG.SEMESTRE = t.SEMESTRE ")
							 .append("AND AG.CONFIRMADA = 'S') ");
				} else {
					consulta.append(  "NOT EXISTS ( ")
							.append("SELECT 1 FROM LY_AGENDA AG WHERE AG.TURMA = t.TURMA ")
							.append("AND AG.DISCIPLINA = t.DISCIPLINA ")
							.append("AND AG.ANO = t.ANO ")
							.append("AND AG.SEMESTRE = t.SEMESTRE) ");
				}
			}

			// Filtering on a column of a LEFT JOINed table (cur, disc, munUe, ue) drops turmas
			// with no matching row there, since NULL never matches LIKE or =.
			if (nomeCurso != null) {

				consulta.append("AND ");
				consulta.append("cur.NOME like :nomeCurso ");
				pars.put("nomeCurso", nomeCurso == null ? null :  new StringBuilder("%").append(nomeCurso).append("%").toString());
		    }

			if (nomeDisciplinaLike != null) {

				consulta.append("AND ");
				consulta.append("disc.NOME like :nomeDisciplina ");
				pars.put("nomeDisciplina", nomeDisciplinaLike == null ? null :  new StringBuilder("%").append(nomeDisciplinaLike).append("%").toString());
		    }

			if (nomeMunicipioUnidadeResponsavel != null) {

				consulta.append("AND ");
				consulta.append("munUe.NOME like :nomeMunicipioUnidadeResponsavel ");
				pars.put("nomeMunicipioUnidadeResponsavel", nomeMunicipioUnidadeResponsavel == null ? null :  new StringBuilder("%").append(nomeMunicipioUnidadeResponsavel).append("%").toString());
		    }

			if (nomeUnidadeResponsavel != null) {

				consulta.append("AND ");
				consulta.append("ue.NOME_COMP like :nomeUnidadeResponsavel ");
				pars.put("nomeUnidadeResponsavel", nomeUnidadeResponsavel == null ? null :  new StringBuilder("%").append(nomeUnidadeResponsavel).append("%").toString());
		    }

			// exclui as turmas cuja data de inicio eh posterior a fimIntervaloDataInicio
			if (fimIntervaloDataInicio != null) {

				consulta.append("AND ");
				consulta.append("t.DT_INICIO <= :fimIntervaloDataInicio ");
				pars.put("fimIntervaloDataInicio", fimIntervaloDataInicio);
			}

			// codigo do docente responsavel pela turma ou de um auxiliar (do tipo docente) vinculado a turma.
			if (codDocenteRespOuAuxiliar != null) {

				consulta.append("AND ");
				// The parentheses keep the OR from escaping the AND chain. The inner d is the
				// subquery's own LY_DOCENTE, not the outer join alias.
				consulta.append("(t.NUM_FUNC = :codDocenteRespOuAuxiliar OR EXISTS ( ")
						.append("SELECT 1 FROM LY_AUXTURMA at ")
						.append("INNER JOIN LY_AUXILIAR aux ON at.AUXILIAR = aux.AUXILIAR ")
						.append("INNER JOIN LY_DOCENTE d ON d.PESSOA = aux.PESSOA ")
					    .append("WHERE at.TURMA = t.TURMA ")
						.append("AND at.DISCIPLINA = t.DISCIPLINA ")
						.append("AND at.ANO = t.ANO ")
						.append("AND at.SEMESTRE = t.SEMESTRE ")
					    .append("AND d.NUM_FUNC = :codDocenteRespOuAuxiliar)) ");
				pars.put("codDocenteRespOuAuxiliar", codDocenteRespOuAuxiliar);
			}

			if (codDependenciaExato != null) {

				consulta.append("AND ");
				consulta.append("t.DEPENDENCIA = :codDependenciaExato ");
				pars.put("codDependenciaExato", codDependenciaExato);
			}

			if (codFaculdadeExato != null) {

				consulta.append("AND ");
				consulta.append("t.FACULDADE = :codFaculdadeExato ");
				pars.put("codFaculdadeExato", codFaculdadeExato);
			}

			if (codTurmaLike != null) {

				consulta.append("AND ");
				consulta.append("t.TURMA like :codTurmaLike ");
				pars.put("codTurmaLike", codTurmaLike == null ? null :  new StringBuilder("%").append(codTurmaLike).append("%").toString());
			}

			if (inepPresencial != null) {

				// These two clauses carry their own "AND ", unlike the ones above.
				consulta.append("AND cur.INEP_PRESENCIAL = :inepPresencial ");
				pars.put("inepPresencial", inepPresencial);
			}

			if (codDisciplinaExato != null) {

				consulta.append("AND t.DISCIPLINA = :codDisciplinaExato ");
				pars.put("codDisciplinaExato", codDisciplinaExato);
			}

			if (!Validacoes.ehNullOuVazio(listaGrupoCurso)){

				StringBuilder itensString = new StringBuilder();

				// os codigos entram como parametros nomeados
				int i = 0;
				// Each code gets its own named parameter. Two groups produce "AND cur.GRUPO_CURSO
				// in (:grupoCurso0, :grupoCurso1)". String.valueOf turns a missing codigo into the
				// text "null".
				for (DataMap grupoCurso : listaGrupoCurso) {

					String nomeParametro = "grupoCurso" + i;

					if (i > 0) {

						itensString.append(", ");
					}

					itensString.append(":").append(nomeParametro);
					pars.put(nomeParametro, String.valueOf(grupoCurso.getString("codigo")));
					i++;
				}

				// This clause has no trailing space. Anything appended after it must begin with
				// one.
				consulta.append(new StringBuilder("AND cur.GRUPO_CURSO in (").append(itensString).append(")").toString());
			}

		    
    	} else {

			// With no filter at all, the query runs without parameters and without paging, even
			// when paginacao is not null.
			return repositorio.buscarSqlMap(consulta.toString());
    	}
    	
		// pars is used only on this path. Every placeholder appended above has its value put in
		// pars beside it.
		if (paginacao != null) {

			return repositorio.buscarSqlMap(consulta.toString(), pars, new QueryAttributes(null, null, paginacao.getInicio(), paginacao.getTotal()));
		} else {

			return repositorio.buscarSqlMap(consulta.toString(), pars);
		}
    }

	@Override
	@Transactional
	public Date obterDataInicioAulasTurma(Short ano, Byte semestre, String codDisciplina, String codTurma) {

		// Ly_turmaId takes discipline, turma, ano, semestre, in a different order from this
		// method's parameters.
		Ly_turma turma = (Ly_turma) repositorio.buscarPorId(new Ly_turmaId(codDisciplina, codTurma, ano, semestre), Ly_turma.class);

		// turma is dereferenced right after, so this check must stay before the return.
		Validacoes.validarObjetoNuloOuVazio(turma, "validacoes.turma.nao.existe", new Object[]{codTurma, codDisciplina, ano, semestre});

		return turma.getDt_inicio();
	}

    @Override
    public List<DataMap> listarTurmasDistintas(String unidade, String unidadeFisica, String curso, String curriculo, String turno, Short serie) {
	    
        // "(:x is null or :x = col)" turns a null argument into no condition. That is why all six
        // parameters are always put, null or not. Rows are distinct grade values, returned as
        // turma and sorted.
        String	consulta = " select distinct grade as turma " +
        				   "from ly_grade_serie " +
        				   "  where (:unidade is null or :unidade = unidade_responsavel) " +
        				   "    and (:unidadeFisica is null or :unidadeFisica = faculdade) " +
        				   "    and (:curso is null or :curso = curso) " +
        				   "    and (:curriculo is null or :curriculo = curriculo) " +
        				   "    and (:turno is null or :turno = turno) " +
        				   "    and (:serie is null or :serie = serie) " +
        				   " order by turma";
        
        Map<String,Object> pars = new HashMap<String,Object>();
        
        pars.put("unidade", unidade);
        pars.put("unidadeFisica", unidadeFisica);
        pars.put("curso", curso);
        pars.put("curriculo", curriculo);
        pars.put("turno", turno);
        pars.put("serie", serie);
        
        
	    return repositorio.buscarSqlMap(consulta, pars);
    }

	@Override
	@Transactional
	public String obterUnidadeResponsavelDaTurma(String codTurma, String codDisciplina, Short ano, Byte periodo) {

		// Same key order as in obterDataInicioAulasTurma: discipline before turma, with periodo as
		// the semestre.
		Ly_turma turma = (Ly_turma) repositorio.buscarPorId(new Ly_turmaId(codDisciplina, codTurma, ano, periodo), Ly_turma.class);

		Validacoes.validarObjetoNuloOuVazio(turma, "validacoes.turma.nao.existe", new Object[]{codTurma, codDisciplina, ano, periodo});

		return turma.getUnidade_responsavel();
	}

	@Override
	@Transactional
	public Long obterCodigoDocenteDaTurmaSerie(Short ano, Byte periodo, String codDisciplina, String codTurma) {

		// All four checks share this exception object, and line 485 runs only after every one of
		// them.
		LyceumException lyceumException = new LyceumException();

		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);

		Validacoes.lancarLyceumException(lyceumException);

		String consulta = "SELECT gs.NUM_FUNC as num_func " +
						  "FROM LY_GRADE_SERIE gs " +
						  "INNER JOIN LY_GRADE_TURMA gt ON gs.GRADE_ID = gt.GRADE_ID " +
						  "WHERE gt.TURMA = :codTurma " +
						  "AND gt.DISCIPLINA = :codDisciplina " +
						  "AND gt.ANO = :ano " +
						  "AND gt.SEMESTRE = :periodo ";

		Map<String,Object> pars = new HashMap<String,Object>();

		pars.put("ano", ano);
		pars.put("periodo", periodo);
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);

		// No matching grade gives a null map, and the method then returns null rather than
		// failing.
		DataMap gradeSerieMap = repositorio.buscaResultadoUnicoSql(consulta, pars);

		return gradeSerieMap == null ? null : gradeSerieMap.getLong("num_func");
	}

}
