package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.SortCriteria;
import techne.lyceum.util.Validacoes;

/**
 * Spring service registered as "servicoTurma". It answers queries about classes, their students,
 * grades and exams, and the teachers linked to them.
 */
@Service( "servicoTurma" )
public class ServicoTurmaImpl implements ServicoTurma {

	private Repositorio repositorio;

	private ServicoDisciplina servicoDisciplina;

	private ServicoOpcoes servicoOpcoes;

	private ServicoData servicoData;

	private ServicoAgenda servicoAgenda;

	private ServicoHorarios servicoHorarios;

	private ServicoOpcoesOnline servicoOpcoesOnline;

	private ServicoDocente servicoDocente;

	private ServicoPreMatricula servicoPreMatricula;

	private ServicoPreMatriculaDAO servicoPreMatriculaDAO;

	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;

	private ServicoFreqDAO servicoFreqDAO;

	/**
	 * Dependencies are injected through setters, so every field is set by the container before any
	 * query method runs.
	 */
	@Autowired
	public void setRepositorio( Repositorio repositorio ){

		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoDisciplina( ServicoDisciplina servicoDisciplina ){

		this.servicoDisciplina = servicoDisciplina;
	}

	@Autowired
	public void setServicoOpcoes( ServicoOpcoes servicoOpcoes ){

		this.servicoOpcoes = servicoOpcoes;
	}

	@Autowired
	public void setServicoData( ServicoData servicoData ){

		this.servicoData = servicoData;
	}

	@Autowired
	public void setServicoAgenda( ServicoAgenda servicoAgenda ){

		this.servicoAgenda = servicoAgenda;
	}

	@Autowired
	public void setServicoHorarios( ServicoHorarios servicoHorarios ){

		this.servicoHorarios = servicoHorarios;
	}

	@Autowired
	public void setServicoOpcoesOnline( ServicoOpcoesOnline servicoOpcoesOnline ){

		this.servicoOpcoesOnline = servicoOpcoesOnline;
	}

	@Autowired
	public void setServicoDocente( ServicoDocente servicoDocente ){

		this.servicoDocente = servicoDocente;
	}

	@Autowired
	public void setServicoPreMatricula( ServicoPreMatricula servicoPreMatricula ){

		this.servicoPreMatricula = servicoPreMatricula;
	}

	@Autowired
	public void setServicoPreMatriculaDAO( ServicoPreMatriculaDAO servicoPreMatriculaDAO ){

		this.servicoPreMatriculaDAO = servicoPreMatriculaDAO;
	}

	@Autowired
	public void setServicoOpcoesOnlineDAO( ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO ){

		this.servicoOpcoesOnlineDAO = servicoOpcoesOnlineDAO;
	}

	@Autowired
	public void setServicoFreqDAO( ServicoFreqDAO servicoFreqDAO ){

		this.servicoFreqDAO = servicoFreqDAO;
	}

	@Override
	public List<DataMap> listarAlunosDaTurma( Short ano, Byte periodo, String codDisciplina, String codTurma ){

		// A student is included when codTurma matches the main class or either subclass of the
		// enrollment. The social name takes precedence over the full name both for display and for
		// ordering. NomeESituacao has the form "name [situation]", built from LY_ALUNO.SIT_ALUNO.
		final String consulta = "SELECT DISTINCT A.ALUNO AS codAluno, \n" + //
				" P.PESSOA AS codPessoa, \n" + //
				" A.TURMA_PREF AS turmaPreferencial, \n" + //
				" S.CURSO AS codCurso, \n" + //
				" S.TURNO AS codTurno, \n" + //
				" S.CURRICULO AS codCurriculo, \n" + //
				" S.SERIE AS codSerie, \n" + //
				" A.ANO_INGRESSO AS anoIngresso, \n" + //
				" A.SEM_INGRESSO AS semestreIngresso, \n" + //
				" TI.TIPO_INGRESSO AS codTipoIngresso, \n" + //
				" A.ANOCONCL_2G AS anoConclusao2Grau, \n" + //
				" A.TIPO_ALUNO AS tipoAluno, \n" + //
				" A.E_MAIL_INTERNO AS EMailInterno, \n" + //
				" P.E_MAIL AS EMailExterno, \n" + //
				" A.DT_INGRESSO AS dataIngresso, \n" + //
				" ISNULL(A.NOME_SOCIAL, A.NOME_COMPL) AS nomeCompleto, \n" + //
				" M.SIT_MATRICULA AS situacaoMatricula, \n" + //
				" M.PERC_PRESFIM AS percentualPresenca, \n" + //
				" M.NUM_CHAMADA AS numeroChamada, \n" + //
				" (ISNULL(A.NOME_SOCIAL, A.NOME_COMPL) + ' [' + ( SELECT A1.SIT_ALUNO \n" + //
				"         FROM LY_ALUNO A1  \n" + //
				"         WHERE A1.ALUNO = A.ALUNO) + ']') AS NomeESituacao \n" + //
				" FROM LY_MATRICULA M \n" + //
				" JOIN LY_ALUNO A ON M.ALUNO = A.ALUNO \n" + //
				" JOIN LY_SERIE S ON A.SERIE = S.SERIE AND A.TURNO = S.TURNO AND A.CURRICULO = S.CURRICULO AND A.CURSO = S.CURSO \n" + //
				" JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA \n" + //
				" JOIN LY_TIPO_INGRESSO TI ON A.TIPO_INGRESSO = TI.TIPO_INGRESSO \n" + //
				" JOIN LY_TURMA T ON M.DISCIPLINA = T.DISCIPLINA AND M.TURMA = T.TURMA AND M.ANO = T.ANO AND M.SEMESTRE = T.SEMESTRE \n" + //
				" WHERE T.ANO = :ano \n" + //
				" AND T.SEMESTRE = :periodo \n" + //
				" AND T.DISCIPLINA = :codDisciplina \n" + //
				" AND (M.TURMA = :codTurma \n" + //
				" OR M.SUBTURMA1 = :codTurma \n" + //
				" OR M.SUBTURMA2 = :codTurma) \n" + //
				" ORDER BY nomeCompleto ";

		Map<String, Object> pars = new HashMap<>();

		List<DataMap> dadosAlunos = null;

		// All four keys are required. When any is missing, one message is collected per missing
		// field and a single exception is thrown, so the caller sees every missing field at once.
		if( ano != null && periodo != null && codDisciplina != null && codTurma != null ){

			pars.put( "ano", ano );
			pars.put( "periodo", periodo );
			pars.put( "codDisciplina", codDisciplina );
			pars.put( "codTurma", codTurma );

			dadosAlunos = repositorio.buscarSqlMap( consulta.toString(), pars );

			if( dadosAlunos == null || dadosAlunos.isEmpty() ){

				// An empty or null result is turned into null rather than an empty list, so
				// callers must test for null before iterating. The other listing methods in this
				// class return the repository result unchanged.
				return null;
			}
		} else {

			LyceumException lyceumException = new LyceumException();

			if( ano == null ){

				lyceumException.addMessage( MensagemLyceum.getParametroObrigatorio( "Ano" ), "ano" );
			}

			if( periodo == null ){

				lyceumException.addMessage( MensagemLyceum.getParametroObrigatorio( "Período" ), "período" );
			}
			if( codDisciplina == null ){

				lyceumException.addMessage( MensagemLyceum.getParametroObrigatorio( "Código da Disciplina" ), "codigoDisciplina" );
			}

			if( codTurma == null ){

				lyceumException.addMessage( MensagemLyceum.getParametroObrigatorio( "Código da Turma" ), "codigoTurma" );
			}

			throw lyceumException;
		}

		return dadosAlunos;
	}

	@Override
	public List<DataMap> listarNotasDoAlunoNaTurma( String codAluno, Short ano, Byte periodo, String codDisciplina, String codTurma ){

		// The UNION returns each exam of the class once for this student. The first half gives the
		// exams that have a grade. The second half gives the remaining exams with a null conceito,
		// so exams without a grade still appear. Only the main TURMA column is matched here, not
		// the subturmas used in listarAlunosDaTurma.
		final String consulta = " select n.CONCEITO as conceito, p.NOME as provaNome from LY_NOTA n" + //
				" inner join ly_prova p " + //
				" on p.PROVA = n.PROVA " + //
				" and p.ANO = n.ANO " + //
				" and p.SEMESTRE = n.SEMESTRE " + //
				" and p.DISCIPLINA = n.DISCIPLINA " + //
				" and p.TURMA = n.TURMA " + //
				" where n.ALUNO = :codAluno " + //
				" and n.ANO = :ano " + //
				" and n.SEMESTRE = :periodo " + //
				" and n.DISCIPLINA = :codDisciplina " + //
				" and n.TURMA = :codTurma " + //
				" union " + //
				" select null as conceito, p.NOME as provaNome " + //
				" from  ly_prova p " + //
				" where p.ANO = :ano " + //
				" and p.SEMESTRE = :periodo " + //
				" and p.DISCIPLINA = :codDisciplina " + //
				" and p.TURMA = :codTurma " + //
				" and not exists (select 1 from LY_NOTA n2 where n2.ALUNO = :codAluno " + //
				" and n2.PROVA = p.PROVA " + //
				" and n2.ANO = p.ano " + //
				" and n2.SEMESTRE = p.SEMESTRE " + //
				" and n2.DISCIPLINA = p.DISCIPLINA " + //
				" and n2.TURMA = p.turma)";

		Map<String, Object> pars = new HashMap<>();

		List<DataMap> dadosNotas = null;

		// The student code is required in addition to the four class keys, and every missing field
		// is reported together.
		if( codAluno != null && ano != null && periodo != null && codDisciplina != null && codTurma != null ){

			pars.put( "codAluno", codAluno );
			pars.put( "ano", ano );
			pars.put( "periodo", periodo );
			pars.put( "codDisciplina", codDisciplina );
			pars.put( "codTurma", codTurma );

			dadosNotas = repositorio.buscarSqlMap( consulta.toString(), pars );
		} else {

			LyceumException lyceumException = new LyceumException();

			if( codAluno == null ){

				lyceumException.addMessage( MensagemLyceum.getParametroObrigatorio( "Código do Aluno" ), "codigoAluno" );
			}

			if( ano == null ){

				lyceumException.addMessage( MensagemLyceum.getParametroObrigatorio( "Ano" ), "ano" );
			}

			if( periodo == null ){

				lyceumException.addMessage( MensagemLyceum.getParametroObrigatorio( "Período" ), "período" );
			}
			if( codDisciplina == null ){

				lyceumException.addMessage( MensagemLyceum.getParametroObrigatorio( "Código da Disciplina" ), "codigoDisciplina" );
			}

			if( codTurma == null ){

				lyceumException.addMessage( MensagemLyceum.getParametroObrigatorio( "Código da Turma" ), "codigoTurma" );
			}

			throw lyceumException;
		}

		return dadosNotas;
	}

	@Override
	public List<DataMap> listarProvasDaTurma( Short ano, Byte periodo, String codDisciplina, String codTurma ){

		// Lists only the exam names of the class, ordered by name. An empty result is returned as
		// it comes from the repository.
		final String consulta = "select p.NOME as provaNome " + //
				" from  ly_prova p " + //
				" where p.ANO = :ano " + //
				" and p.SEMESTRE = :periodo " + //
				" and p.DISCIPLINA = :codDisciplina " + //
				" and p.TURMA = :codTurma " + //
				"order by p.nome ";

		Map<String, Object> pars = new HashMap<>();

		List<DataMap> dadosNotas = null;

		// Same required-parameter rule as listarAlunosDaTurma: all missing fields are reported in
		// a single exception.
		if( ano != null && periodo != null && codDisciplina != null && codTurma != null ){

			pars.put( "ano", ano );
			pars.put( "periodo", periodo );
			pars.put( "codDisciplina", codDisciplina );
			pars.put( "codTurma", codTurma );

			dadosNotas = repositorio.buscarSqlMap( consulta.toString(), pars );
		} else {

			LyceumException lyceumException = new LyceumException();

			if( ano == null ){

				lyceumException.addMessage( MensagemLyceum.getParametroObrigatorio( "Ano" ), "ano" );
			}

			if( periodo == null ){

				lyceumException.addMessage( MensagemLyceum.getParametroObrigatorio( "Período" ), "período" );
			}
			if( codDisciplina == null ){

				lyceumException.addMessage( MensagemLyceum.getParametroObrigatorio( "Código da Disciplina" ), "codigoDisciplina" );
			}

			if( codTurma == null ){

				lyceumException.addMessage( MensagemLyceum.getParametroObrigatorio( "Código da Turma" ), "codigoTurma" );
			}

			throw lyceumException;
		}

		return dadosNotas;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<DataMap> listarTurmasAuxiliarTPO( Long idDocente, String idUnidadeEnsino, Short ano, Byte periodo, String idDisciplina, String origemTurma ){

		// Unlike the listing methods above, this throws on the first missing required value rather
		// than collecting all of them.
		if( idDocente == null ){

			throw new LyceumException( MensagemLyceum.getCampoObrigatorio( "Código do Docente." ) );
		}

		if( idUnidadeEnsino == null ){

			throw new LyceumException( MensagemLyceum.getCampoObrigatorio( "Unidade de Ensino" ) );
		}

		StringBuilder queryHQL = new StringBuilder( " SELECT  t.id.turma as codTurma, " );
		queryHQL.append( "        disc.disciplina as codDisciplina, " );
		queryHQL.append( "        disc.nomeCompleto as nomeDisciplina, " );
		queryHQL.append( "        t.id.ano as ano, " );
		queryHQL.append( "        t.id.semestre as semestre, " );
		queryHQL.append( "        t.dataInicio as dataInicio, " );
		queryHQL.append( "        t.dataFim as dataFim, " );
		queryHQL.append( "        t.numeroAulasPrevistas as aulasPrevistas, " );
		queryHQL.append( "        t.aulasDadas as aulasDadas, " );
		queryHQL.append( "        ( SELECT  COUNT(matr.situacaoMatricula) " );
		queryHQL.append( "           FROM    Turma t " );
		queryHQL.append( "           JOIN    t.matriculasForFkLyMatriTurmaMatLyTurma matr " );
		queryHQL.append( "           WHERE    disc.disciplina = t.disciplina.disciplina " );
		queryHQL.append( "           GROUP BY matr.situacaoMatricula, t.docente.numFunc, t.situacaoTurma " );
		queryHQL.append( "           HAVING  matr.situacaoMatricula = 'Matriculado' " );
		queryHQL.append( "           AND     t.docente.numFunc =:idDocente" );
		// The fragment returned here has to close the subquery opened above, because " as
		// qtdAlunosMatriculados" follows it directly with no closing parenthesis. The same holds
		// for the second count below.
		queryHQL.append( verificaSituacaoTurmaParaContagem( origemTurma ) );
		queryHQL.append( " as qtdAlunosMatriculados, " );
		queryHQL.append( "        ( SELECT  COUNT(matr.situacaoMatricula) " );
		queryHQL.append( "           FROM    Turma t  " );
		queryHQL.append( "           JOIN    t.matriculasForFkLyMatriTurmaMatLyTurma matr " );
		queryHQL.append( "           WHERE    disc.disciplina = t.disciplina.disciplina " );
		queryHQL.append( "           GROUP BY matr.situacaoMatricula, t.docente.numFunc, t.situacaoTurma  " );
		queryHQL.append( "           HAVING  (matr.situacaoMatricula = 'Cancelado' OR matr.situacaoMatricula = 'Trancado' ) " );
		queryHQL.append( "           AND     t.docente.numFunc =:idDocente  " );
		queryHQL.append( verificaSituacaoTurmaParaContagem( origemTurma ) );
		queryHQL.append( " as qtdAlunosCanceladosTrancados " );
		queryHQL.append( " FROM    Turma t " );
		queryHQL.append( " JOIN    t.periodoLetivo p " );
		queryHQL.append( " JOIN    t.disciplina disc " );
		queryHQL.append( " JOIN    t.auxiliarTurmas aux " );
		// Classes are selected where the teacher is an auxiliary (aux.id.auxiliar). The two counts
		// above filter on the class's own teacher (t.docente.numFunc), so both conditions reuse
		// the same idDocente value.
		queryHQL.append( " WHERE   aux.id.auxiliar =:idDocente " );
		queryHQL.append( " AND     t.unidadeResponsavel =:unidadeEnsino " );
		queryHQL.append( " AND     aux.id.semestre = t.id.semestre " );
		queryHQL.append( " AND     aux.id.ano = t.id.ano " );
		queryHQL.append( " AND     aux.id.disciplina = disc.disciplina " );
		queryHQL.append( " AND     aux.id.turma = t.id.turma " );

		Map<String, Object> params = new HashMap<>();

		params.put( "idDocente", idDocente );
		params.put( "unidadeEnsino", idUnidadeEnsino );

		// Each optional filter adds its clause and its parameter together, which keeps the
		// parameter map in step with the named parameters in the query text. A null value means no
		// filter on that field.
		if( ano != null ){

			queryHQL.append( " AND t.id.ano =:ano " );
			params.put( "ano", ano );
		}

		if( periodo != null ){

			queryHQL.append( " AND t.id.semestre =:periodo " );
			params.put( "periodo", periodo );
		}

		if( idDisciplina != null ){

			queryHQL.append( " AND disc.disciplina =:disciplina " );
			params.put( "disciplina", idDisciplina );
		}

		// This must come after the WHERE clauses and before GROUP BY. The fragment refers to alias
		// p, which exists only because of the join on t.periodoLetivo.
		queryHQL.append( checaSeHistorico( origemTurma ) );

		// Every non-aggregated selected column is listed here. A new column added to the SELECT
		// must also be added to this list.
		queryHQL.append( " GROUP BY  t.id.turma, " );
		queryHQL.append( "        disc.disciplina, " );
		queryHQL.append( "        disc.nomeCompleto, " );
		queryHQL.append( "        t.id.ano, " );
		queryHQL.append( "        t.id.semestre, " );
		queryHQL.append( "        t.dataInicio,  " );
		queryHQL.append( "        t.dataFim, " );
		queryHQL.append( "        t.numeroAulasPrevistas, " );
		queryHQL.append( "        t.aulasDadas " );

		return repositorio.buscarJPQLMap( queryHQL.toString(), params );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<DataMap> listarTurmasOrientadas( Long idDocente ){

		// This first query covers associated classes with no physical unit, so unidadeFisica comes
		// back null.
		StringBuilder queryHQL = new StringBuilder( " SELECT  DISTINCT " );
		queryHQL.append( "       cr.id.curso as curso, " );
		queryHQL.append( "       cr.id.turno as turno, " );
		queryHQL.append( "       cr.id.curriculo as curriculo, " );
		queryHQL.append( "       ta.turmaAssociada as turmaAssociada, " );
		queryHQL.append( "       to.id.anoIngresso as anoIngresso, " );
		queryHQL.append( "       to.id.periodoIngresso as semestreIngresso, " );
		queryHQL.append( "       to.tipo as tipo, " );
		queryHQL.append( "       cs.nome as nomeCurso, " );
		queryHQL.append( "       tu.descricao as turnoDescricao, " );
		queryHQL.append( "       ta.unidadeFisica as unidadeFisica " );
		queryHQL.append( " FROM        TurmaAssociada ta " );
		queryHQL.append( " JOIN        ta.curriculo cr " );
		queryHQL.append( " JOIN        cr.curso cs " );
		queryHQL.append( " JOIN        cr.turno tu " );
		queryHQL.append( " JOIN        ta.turmaOrientadors to " );
		queryHQL.append( " JOIN        to.docente do " );
		queryHQL.append( " WHERE       to.dtFim is NULL " );
		queryHQL.append( " AND     ta.unidadeFisica is NULL " );
		queryHQL.append( " AND         do.numFunc =:idDocente " );

		// This second query covers classes whose unidadeFisica matches a UnidadeFisica by
		// nomeComp, and returns that name. Together the two queries split the rows by whether a
		// unit is set.
		StringBuilder queryHQL2 = new StringBuilder( " SELECT  DISTINCT " );
		queryHQL2.append( "       cr.id.curso as curso, " );
		queryHQL2.append( "       cr.id.turno as turno, " );
		queryHQL2.append( "       cr.id.curriculo as curriculo, " );
		queryHQL2.append( "       ta.turmaAssociada as turmaAssociada, " );
		queryHQL2.append( "       to.id.anoIngresso as anoIngresso, " );
		queryHQL2.append( "       to.id.periodoIngresso as semestreIngresso, " );
		queryHQL2.append( "       to.tipo as tipo, " );
		queryHQL2.append( "       cs.nome as nomeCurso, " );
		queryHQL2.append( "       tu.descricao as turnoDescricao, " );
		queryHQL2.append( "       un.nomeComp as unidadeFisica " );
		queryHQL2.append( " FROM        UnidadeFisica un, TurmaAssociada ta " );
		queryHQL2.append( " JOIN        ta.curriculo cr " );
		queryHQL2.append( " JOIN        cr.curso cs " );
		queryHQL2.append( " JOIN        cr.turno tu " );
		queryHQL2.append( " JOIN        ta.turmaOrientadors to " );
		queryHQL2.append( " JOIN        to.docente do " );
		queryHQL2.append( " WHERE       to.dtFim is NULL " );
		queryHQL2.append( " AND     ta.unidadeFisica = un.nomeComp " );
		queryHQL2.append( " AND         do.numFunc =:idDocente " );

		// The check runs before any query is executed. The query strings built above do not depend
		// on idDocente.
		Validacoes.validarCampoObrigatorio( idDocente, "Código do Docente" );

		Map<String, Object> params = new HashMap<>();

		params.put( "idDocente", idDocente );

		List<DataMap> resultados = repositorio.buscarJPQLMap( queryHQL.toString(), params );
		List<DataMap> resultados2 = repositorio.buscarJPQLMap( queryHQL2.toString(), params );

		SortCriteria criterios = new SortCriteria();
		criterios.add( "turmaAssociada", "ASC" );

		// The two result lists are merged and ordered by turmaAssociada ascending. This replaces
		// an SQL UNION, because the two queries are run separately.
		List<DataMap> listaResultadoFinal = Formatador.SQLUnionWithOrderBy( resultados, resultados2, criterios );

		return listaResultadoFinal;
	}

	@Override
	public List<DataMap> listarTurmasDocenteGrupoAvaliacao( Long idDocente, String idUnidadeEnsino ){

		Validacoes.validarCampoObrigatorio( idDocente, "código do docente." );

		Map<String, Object> params = new HashMap<>();

		params.put( "idDocente", idDocente );

		StringBuilder queryHQL = new StringBuilder( " SELECT DISTINCT d.disciplina as codDisciplina, " );

		queryHQL.append( "                 d.nome as nomeDisciplina, " );
		queryHQL.append( "                 d.nomeCompleto as nomeCompleto, " );
		queryHQL.append( "                 t.id.turma as codTurma, " );
		queryHQL.append( "                 t.situacaoTurma as situacaoTurma, " );
		queryHQL.append( "                 t.dataInicio as dataInicio, " );
		queryHQL.append( "                 t.dataFim as dataFim, " );
		queryHQL.append( "                 t.numeroAulasPrevistas as aulasPrevistas, " );
		queryHQL.append( "                 t.aulasDadas as aulasDadas, " );
		queryHQL.append( "                 t.id.ano as ano, " );
		queryHQL.append( "                 t.id.semestre as semestre " );
		queryHQL.append( " FROM            Disciplina d " );
		queryHQL.append( " JOIN            d.turmas t " );
		queryHQL.append( " JOIN            d.provaDiscips pd " );
		queryHQL.append( " JOIN            pd.grupoProvases gp " );
		queryHQL.append( " JOIN            t.periodoLetivo p " );
		// Deactivated classes are always excluded, and no date filter is applied.
		queryHQL.append( " WHERE           t.situacaoTurma <> 'Desativada' " );
		queryHQL.append( " AND             t.docente.numFunc =:idDocente " );

		// The teaching unit is optional here, unlike in listarTurmasAuxiliarTPO. When it is null,
		// classes from every unit are returned.
		if( idUnidadeEnsino != null ){

			queryHQL.append( " AND             t.unidadeResponsavel = :idUnidadeResponsavel " );

			params.put( "idUnidadeResponsavel", idUnidadeEnsino );
		}

		List<DataMap> turmasRetornadas = repositorio.buscarJPQLMap( queryHQL.toString(), params );

		// Each returned row adds two count queries, so the number of database calls grows with the
		// number of classes.
		for( DataMap turma : turmasRetornadas ){

			turma.put( "numeroAlunos", obterNumeroAlunosTurmaGrupoAvaliacao( turma.getString( "codDisciplina" ), turma.getString( "codTurma" ), turma.getShort( "ano" ),
					turma.getByte( "semestre" ) ) );

			turma.put( "numeroAlunosCancelados", obterNumeroAlunosCanceladosTrancadosGrupoAval( turma.getString( "codDisciplina" ), turma.getString( "codTurma" ), turma.getShort(
					"ano" ), turma.getByte( "semestre" ) ) );

		}

		return turmasRetornadas;

	}

	/**
	 * Counts only 'Matriculado' enrollments whose main class matches. Enrollments through a
	 * subclass are not counted.
	 */
	private Long obterNumeroAlunosTurmaGrupoAvaliacao( String codDisciplina, String codTurma, Short ano, Byte semestre ){

		Map<String, Object> params = new HashMap<>();

		params.put( "codDisciplina", codDisciplina );
		params.put( "codTurma", codTurma );
		params.put( "ano", ano );
		params.put( "semestre", semestre );

		StringBuilder queryHQL = new StringBuilder( " select count(aluno) as numeroAlunosTurma " );
		queryHQL.append( " from ly_matricula " );
		queryHQL.append( " where disciplina = :codDisciplina " );
		queryHQL.append( " and ano = :ano and semestre = :semestre " );
		queryHQL.append( " and sit_matricula = 'Matriculado' " );
		queryHQL.append( " and turma = :codTurma " );

		DataMap resultadoMap = repositorio.buscaResultadoUnicoSql( queryHQL.toString(), params );

		BigDecimal numeroAlunosBig = resultadoMap.getBigDecimal( "numeroAlunosTurma" );

		// A null count is reported as 0, so the value put into the row is never null.
		if( numeroAlunosBig != null ){

			return numeroAlunosBig.longValue();

		} else {

			return 0L;
		}

	}

	/**
	 * Counts 'Cancelado' and 'Trancado' enrollments whose main class or either subclass matches.
	 * This is a wider membership rule than the enrolled count above.
	 */
	private Long obterNumeroAlunosCanceladosTrancadosGrupoAval( String codDisciplina, String codTurma, Short ano, Byte semestre ){

		Map<String, Object> params = new HashMap<>();

		params.put( "codDisciplina", codDisciplina );
		params.put( "codTurma", codTurma );
		params.put( "ano", ano );
		params.put( "semestre", semestre );

		StringBuilder queryHQL = new StringBuilder( " Select count(m.aluno) canceladosTrancados " );
		queryHQL.append( " From ly_matricula m " );
		queryHQL.append( " Where  m.disciplina = :codDisciplina and " );
		queryHQL.append( "    (m.turma = :codTurma or m.SubTurma1 = :codTurma or m.subturma2 = :codTurma) and " );
		queryHQL.append( "     m.ano =  :ano  and " );
		queryHQL.append( "     m.semestre = :semestre " );
		queryHQL.append( " and        m.sit_matricula in ('Cancelado','Trancado') " );

		DataMap resultadoMap = repositorio.buscarResultadoUnicoMap( queryHQL.toString(), params );

		BigDecimal canceladosTrancadosBig = resultadoMap.getBigDecimal( "canceladosTrancados" );

		// As above, a null count is reported as 0.
		if( canceladosTrancadosBig != null ){

			return canceladosTrancadosBig.longValue();

		} else {

			return 0L;
		}

	}

	/**
	 * Verifica se será listado turmas de histórico ou turmas atuais. Adiciona o filtro necessário a opção selecionada para a consulta JPQL.
	 * 
	 * @param origemTurma origem das turmas.
	 * @return filtro a ser inserido na consulta JPQL.
	 */
	private StringBuilder checaSeHistorico( String origemTurma ){

		StringBuilder retorno = new StringBuilder();

		// The constant is compared first, so a null origemTurma falls to the else branch and
		// current classes are listed.
		if( "HISTORICO".equals( origemTurma ) ){

			retorno.append( " AND     t.situacaoTurma = 'Desativada'" );
			retorno.append( " AND     t.lancamentoHistorico = 'S' " );
		} else {

			retorno.append( " AND     t.situacaoTurma <> 'Desativada' " );

			// This runs a query on every call that is not for historic classes. When the option is
			// on, only classes whose academic period contains the current date are kept.
			if( verificaSeExibiraApenasTurmasAtuais() ){

				retorno.append( " AND     p.dtInicio <= current_date() " );
				retorno.append( " AND     p.dtFim >= current_date() " );
			}
		}

		return retorno;
	}

	/**
	 * Verifica se a configuração de opções online está configurada para trazer somente turmas atuais.
	 * 
	 * @return true se a opção estiver marcada e false c.c..
	 */
	private boolean verificaSeExibiraApenasTurmasAtuais(){

		StringBuilder queryHQL = new StringBuilder( " SELECT " );
		queryHQL.append( "  (CASE " );
		queryHQL.append( "           WHEN oo.dolRestrPerTurma is 'S' " );
		queryHQL.append( "           THEN true " );
		queryHQL.append( "           ELSE false END) " );
		queryHQL.append( "   FROM    OpcoesOnline oo " );

		// The value comes from the first OpcoesOnline row that the repository returns, cast to
		// Boolean and unboxed on return.
		return (Boolean) repositorio.buscarPrimeiroCampo( queryHQL.toString() );
	}

}
