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
import java.util.ArrayList;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.nucleo.td.FiltroTurmasCoordenadorTD;
import techne.lyceum.nucleo.td.TipoTurma;
import java.util.Date;
import techne.lyceum.nucleo.tabela.Ly_alt_docente_turma;
import techne.lyceum.nucleo.tabela.Ly_alt_docente_turmaId;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_habilit_disciplina;
import techne.lyceum.nucleo.tabela.Ly_habilit_disciplinaId;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.nucleo.tabela.Ly_turma_docente;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.DataUtil;
import org.springframework.transaction.annotation.Transactional;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_aula_docenteId;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_hor_aulaId;
import techne.control.description.QueryAttributes;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.modelo.TabelaitemId;
import techne.lyceum.nucleo.constantes.NivelPresenca;
import techne.lyceum.nucleo.modelo.Curriculo;
import techne.lyceum.nucleo.modelo.CurriculoId;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.Serie;
import techne.lyceum.nucleo.modelo.SerieId;
import techne.lyceum.nucleo.modelo.Dependencia;
import techne.lyceum.nucleo.modelo.DependenciaId;
import techne.lyceum.nucleo.modelo.Disciplina;
import techne.lyceum.nucleo.modelo.DisciplinaMultipla;
import techne.lyceum.nucleo.modelo.DisciplinaMultiplaId;
import techne.lyceum.nucleo.modelo.Docente;
import techne.lyceum.nucleo.modelo.PeriodoLetivo;
import techne.lyceum.nucleo.modelo.PeriodoLetivoId;
import techne.lyceum.nucleo.modelo.Turno;
import techne.lyceum.nucleo.modelo.UnidadeEnsino;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.data.storedprocedures.A_obtem_turmas_dol;
import techne.lyceum.nucleo.modelo.OpcoesOnline;
import techne.lyceum.nucleo.modelo.Turma;
import techne.lyceum.nucleo.modelo.TurmaId;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import java.util.Iterator;

/**
 * Spring service registered as "servicoTurma". It answers queries about classes, their students,
 * grades and exams, and the teachers linked to them.
 *
 * Turma services: listing a course's turmas, editing and checking turma-docente links, recording
 * docente changes, and listing teaching units.
 *
 * Spring service for class (turma) queries behind the coordinator filters and the class detail
 * block. Every lookup returns rows as DataMap keyed by the column aliases in its query.
 *
 * Spring service that creates, changes and removes turmas and carries docente, dependência and
 * date changes over to provas, agendas and horários.
 *
 * Service that moves a class's lesson schedules to another dependency and shifts its teachers'
 * assignment dates when the class period changes.
 *
 * Class service: lists workload per attendance level, counts classes given, and validates a class
 * record before insertion or removal.
 *
 * The bean is registered under the name "servicoTurma". Lookups by name depend on this string.
 *
 * Implementação do serviço de aplicações da entidade Turma.
 *
 * Turma queries run as native SQL through the repositório, except the two methods that load or
 * merge Ly_turma by its composite id.
 *
 * The bean is registered as "servicoTurma", the name other components use to look it up.
 *
 * Registered under the bean name servicoTurma, which other beans use to look it up.
 */
@Service( "servicoTurma" )
public class ServicoTurmaImpl implements ServicoTurma {

	/** O repositório. */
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
		queryHQL.append( " AND     t.unidadeResponsavel.id =:unidadeEnsino " );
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

			queryHQL.append( " AND             t.unidadeResponsavel.id = :idUnidadeResponsavel " );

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
		queryHQL.append( "           WHEN oo.dolRestrPerTurma = 'S' " );
		queryHQL.append( "           THEN true " );
		queryHQL.append( "           ELSE false END) " );
		queryHQL.append( "   FROM    OpcoesOnline oo " );

		// The value comes from the first OpcoesOnline row that the repository returns, cast to
		// Boolean and unboxed on return.
		return (Boolean) repositorio.buscarPrimeiroCampo( queryHQL.toString() );
	}
	
	/**
	 * The fragment closes a parenthesis, so the surrounding query must already have one open. As
	 * in checaSeHistorico, only the exact value "HISTORICO" selects deactivated classes; any
	 * other value, null included, selects the rest.
	 */
	private StringBuilder verificaSituacaoTurmaParaContagem(String origemTurma) {
		StringBuilder retorno = new StringBuilder();

		if ("HISTORICO".equals(origemTurma)) {
			retorno.append(" AND     t.situacaoTurma = 'Desativada' ) ");
		} else {
			retorno.append(" AND     t.situacaoTurma <> 'Desativada' ) ");
		}
		
		return retorno;
	}

	/**
	 * Disciplines come from the coordinator's MATRICULADA classes. The result then lists every
	 * non-deactivated class of those disciplines reached from GrupoProvas, not only the
	 * coordinator's own classes. Only the discipline list is narrowed by the filter.
	 */
	@Override
	public List<DataMap> listarTurmasComGruposDeAvaliacaoDoCoordenador(Long codCoordenador,
			FiltroTurmasCoordenadorTD filtroTurmas) {
		
		//verificacoes
		if (codCoordenador == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		}
		
		if (filtroTurmas == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Filtro de Turmas"));
		}
		
		List<DataMap> resultado = new ArrayList<DataMap>();
		List<String> disciplinasDasTurmasCoordenadas = new ArrayList<String>();
		
		List<DataMap> turmasDoCoordenador = this.listarTurmasDoCoordenador(codCoordenador, filtroTurmas, TipoTurma.MATRICULADA);
		
		// Returning early keeps the IN clause below from receiving an empty list.
		if (turmasDoCoordenador.isEmpty()) {
			return resultado;
		}
		
		else {
			for (DataMap turma : turmasDoCoordenador) {
				String codDisciplina = (String) turma.get("codDisciplina");	
				
				// Keeps the first occurrence order and drops repeated discipline codes. The
				// contains check is linear, which is fine for the short lists expected here.
				if (!disciplinasDasTurmasCoordenadas.contains(codDisciplina)) {
					disciplinasDasTurmasCoordenadas.add(codDisciplina);
				}
			}
		}
		
		StringBuilder queryTurmasComGruposDeAvaliacao = new StringBuilder(
				"SELECT distinct " +
				"tur.curso as codCurso, " +
				"tur.id.turma as codTurma, " +
				"plv.id.ano as ano, " +
				"plv.id.periodo as periodo, " +
				"plv.idReduzida as nomePeriodo, " +
				"tur.dataInicio as dataInicio, " +
				"tur.dataFim as dataFim, " +
				"tur.temHorario as temHorario, " +
				"dsc.disciplina as codDisciplina, " +
				"dsc.nomeCompleto as nomeDisciplina, " +
				"doc.numFunc as codDocente, " +
				"doc.nomeCompleto as nomeDocente " +
				"FROM GrupoProvas as grp " +
				"join grp.provaDiscip.disciplina as dsc " +
				"join dsc.turmas as tur " +
				"join tur.periodoLetivo as plv " +
				"join tur.docente as doc " +
				"WHERE tur.situacaoTurma <> :situacaoTurma " +
				"and dsc.disciplina in (:disciplinasDasTurmasCoordenadas) "
				);
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplinasDasTurmasCoordenadas", disciplinasDasTurmasCoordenadas);
		params.put("situacaoTurma", "Desativada");
		// A null from the repository signals a failed query; an empty list just means no matches.
		resultado = repositorio.buscarJPQLMap(queryTurmasComGruposDeAvaliacao.toString(), params);

		// Teste para verificar se houve erro de banco no SQL
		if (resultado == null) {
			throw new LyceumInternalException("lyceum.bd.erro.na.consulta");
		}

		return resultado;
	}
	
	/**
	 * First come the coordinator's classes without a course, then those reached through each
	 * coordinated course. The whole list is sorted and duplicates are removed at the end.
	 */
	@Override
	public List<DataMap> listarTurmasDoCoordenador(Long codCoordenador, FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma) {
		
		Validacoes.validarCampoObrigatorio(codCoordenador, "Código do Coordenador");
		Validacoes.validarCampoObrigatorio(filtroTurmas, "Filtro de Turmas");

		List<DataMap> resultado = new ArrayList<DataMap>();		

		resultado.addAll(this.listarTurmasCoordenadasSemCursoDefinido(codCoordenador, filtroTurmas, tipoTurma));

		// Each course row carries codCurso, codUnidadeFisica, turno and curriculo, which are
		// passed on to narrow the class queries.
		List<DataMap> cursosCoordenados = this.listarCursosCoordenados(codCoordenador, filtroTurmas);
		if (cursosCoordenados.size() > 0) {
			for (DataMap curso : cursosCoordenados) { 
				
				List<DataMap> gradesDoCursoCorrente = this.listarGradesCoordenadasDoCurso(codCoordenador, (String) curso.get("codCurso"));
				List<DataMap> turmasDoCursoCorrente = this.listarTurmasCoordenadasDoCurso(codCoordenador, (String) curso.get("codCurso"), (String) curso.get("codUnidadeFisica"), (String) curso.get("turno"), (String) curso.get("curriculo"), filtroTurmas, tipoTurma);
			
				// When the coordinator has neither a grade nor a directly assigned class in this
				// course, every class of the course is listed instead. The online option is read
				// again for each such course.
				if (gradesDoCursoCorrente.size() <= 0 && turmasDoCursoCorrente.size() <= 0 ) {
					List<DataMap> turmasDoCurso = this.listarTurmasDoCurso((String) curso.get("codCurso"), filtroTurmas, this.verificarSeExibeTurmasSemCurso(), (String) curso.get("codUnidadeFisica"), (String) curso.get("turno"), (String) curso.get("curriculo"), tipoTurma);
					resultado.addAll(turmasDoCurso);
				} else {
					List<DataMap> turmasDaGrade = this.listarTurmasCoordenadasDasGrades(codCoordenador, gradesDoCursoCorrente, filtroTurmas, tipoTurma);
					resultado.addAll(turmasDaGrade);
					resultado.addAll(turmasDoCursoCorrente);
				}
	
			}
		}

		// The sort is applied before duplicates are removed, so the resulting order follows these
		// keys.
		SortCriteria criterios = new SortCriteria();
		criterios.add("turmaAssociada","ASC");
		criterios.add("ano","ASC");
		criterios.add("nomePeriodo","ASC");
		criterios.add("codDisciplina","ASC");
		criterios.add("codTurma","ASC");
	
		Formatador.sortDataMapList(resultado, criterios);
		// Duplicates are expected here. The same course code can come back once per unit, shift
		// and curriculum, and the grade query is repeated for each of those rows. A class can also
		// appear both through a grade and as a directly coordinated class.
		resultado = Formatador.removeDuplicatesDataMapList(resultado);
		return resultado;


	}
	
	@Override
	public DataMap obterTurmaDaAgenda(Long codAgenda) {
		Validacoes.validarCampoObrigatorio(codAgenda, "Código da Agenda");
		
		// This is native SQL on ly_agenda and ly_turma. It joins on the four-part key of
		// discipline, class, year and semester, and expects at most one row per agenda.
		String sql = 
				"SELECT " +
				"a.disciplina, a.turma, a.ano, a.semestre, t.sit_turma " +
				"FROM ly_agenda a " +
				"INNER JOIN ly_turma t " +
				"ON a.disciplina = t.disciplina AND a.turma = t.turma AND a.ano = t.ano AND a.semestre = t.semestre " +
				"WHERE a.agenda = :codAgenda";
		
		DataMap parametros = new DataMap();
		parametros.put("codAgenda", codAgenda);
		return repositorio.buscaResultadoUnicoSql(sql, parametros);
	}
	
	private boolean verificarSeExibeTurmasSemCurso() {
		
		StringBuilder queryOpcoesOnline = new StringBuilder(
				"SELECT opc.turmaCurso as exibeTurmaSemCurso " +
				"FROM OpcoesOnline as opc "
				);
		
		// Reads a single row from OpcoesOnline. A null result is treated as a database failure,
		// not as "option off".
		DataMap resultado = repositorio.buscarResultadoUnicoMap(queryOpcoesOnline.toString());
		
		if (resultado == null) {
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		else {
			if (resultado.getBoolean("exibeTurmaSemCurso")) { 
				return true;
			}
			else {
				return false;
			}
		}
		
	}
	
	/**
	 * A null type is treated as MATRICULADA. Any type other than MATRICULADA or HISTORICO yields
	 * an empty string. The text is padded with spaces so it can sit between other clauses.
	 * HISTORICO also requires lancamentoHistorico = 'S'.
	 */
	private String restringirTurmaPorTipo(TipoTurma tipoTurma) {
		String restricao = "";
		
		if (tipoTurma == null) {
			tipoTurma = TipoTurma.MATRICULADA;
		}
		
		if (tipoTurma.equals(TipoTurma.MATRICULADA)) {
			restricao = " tur.situacaoTurma <> 'Desativada' ";
		} else if (tipoTurma.equals(TipoTurma.HISTORICO)) {
			restricao = " tur.situacaoTurma = 'Desativada'  and tur.lancamentoHistorico = 'S' ";
		}
		
		return restricao;
	}
	
	@Override
	public List<DataMap> listarTurmasCoordenadasSemCursoDefinido(Long codCoordenador,
			FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma) {
		
		Validacoes.validarCampoObrigatorio(codCoordenador, "Código do Coordenador");
		Validacoes.validarCampoObrigatorio(filtroTurmas, "Filtro de Turmas");
		

		
		StringBuilder queryTurmasSemCursoDoCoordenador = new StringBuilder(
				new StringBuilder("SELECT tur.curso as codCurso, "
				+ "tur.id.turma as codTurma, "
				+ "plv.id.ano as ano, "
				+ "plv.id.periodo as periodo, "
				+ "plv.idReduzida as nomePeriodo, "
				+ "tur.dataInicio as dataInicio, "
				+ "tur.dataFim as dataFim, "
				+ "tur.temHorario as temHorario, "
				+ "dsc.disciplina as codDisciplina, "
				+ "dsc.nomeCompleto as nomeDisciplina, "
				+ "doc.numFunc as codDocente, "
				+ "doc.nomeCompleto as nomeDocente "
				+ "FROM CoordTurmaGraduacao as coo "
				+ "join coo.turma as tur "
				+ "join tur.periodoLetivo as plv "
				+ "join tur.docente as doc "
				+ "join tur.disciplina as dsc "
				+ "WHERE coo.docente.numFunc = :codCoordenador "
				+ "and tur.curso is null and ")
				.append(this.restringirTurmaPorTipo(tipoTurma))
				.append("and current_timestamp between isNull(coo.dtIni, current_timestamp) "
				+ "and isNull(coo.dtFim, current_timestamp) ")
				.toString());
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);

		
		// This query already requires tur.curso to be null, so any non-null course in the filter
		// leaves this list empty.
		if (filtroTurmas.getCodCurso() != null) {
			queryTurmasSemCursoDoCoordenador.append("AND tur.curso = :codCurso ");
			params.put("codCurso", filtroTurmas.getCodCurso());
		}
		if (filtroTurmas.getAno() != null) {
			queryTurmasSemCursoDoCoordenador.append("AND plv.id.ano = :ano ");
			params.put("ano", filtroTurmas.getAno());
		}
		if (filtroTurmas.getPeriodo() != null) {
			queryTurmasSemCursoDoCoordenador.append("AND plv.id.periodo = :periodo ");
			params.put("periodo", filtroTurmas.getPeriodo());
		}
		if (filtroTurmas.getCodDisciplina() != null) {
			queryTurmasSemCursoDoCoordenador.append("AND tur.id.disciplina = :codDisciplina ");
			params.put("codDisciplina", filtroTurmas.getCodDisciplina());
		}
		if (filtroTurmas.getCodTurma() != null) {
			queryTurmasSemCursoDoCoordenador.append("AND tur.id.turma = :codTurma ");
			params.put("codTurma", filtroTurmas.getCodTurma());
		}
		if (filtroTurmas.getCodDocente() != null) {
			queryTurmasSemCursoDoCoordenador.append("AND doc.numFunc = :codDocente ");
			params.put("codDocente", filtroTurmas.getCodDocente());
		}
		
		List<DataMap> listaDeCursosSemTurmaDoCoordenador = repositorio.buscarJPQLMap(queryTurmasSemCursoDoCoordenador.toString(), params);
		
		if (listaDeCursosSemTurmaDoCoordenador == null) {
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		else {
			return listaDeCursosSemTurmaDoCoordenador;
		}
	}

	@Override
	public List<DataMap> listarCursosCoordenados(Long codCoordenador, FiltroTurmasCoordenadorTD filtroTurmas) {
		
		if (codCoordenador == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		}
		
		if (filtroTurmas == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Filtro de Turmas"));
		}
		
		
		// distinct covers course, unit, shift and curriculum together. One course code can
		// therefore produce several rows, one per combination.
		StringBuilder queryCursosDoCoordenador = new StringBuilder("SELECT distinct " + 
				"coo.curso.curso as codCurso, " + 
				"coo.unidadeFisica.codUnidadeFisica as codUnidadeFisica, " + 
				"coo.turno as turno, " + 
				"coo.curriculo as curriculo " + 
				"FROM CoordenadorCurso coo " + 
				"WHERE coo.docente.numFunc = :codCoordenador " + 
				"and current_timestamp between isNull(coo.dtIni, current_timestamp) " + 
				"and isNull(coo.dtFim, current_timestamp) "); 
				
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);

		
		if (filtroTurmas.getCodCurso() != null) {
			queryCursosDoCoordenador.append("AND coo.curso.curso = :codCurso ");
			params.put("codCurso", filtroTurmas.getCodCurso());
		}
		
		List<DataMap> cursosDoCoordenador = repositorio.buscarJPQLMap(queryCursosDoCoordenador.toString(), params);
		
		if (cursosDoCoordenador == null) {
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		
		return cursosDoCoordenador;
	}

	@Override
	public List<DataMap> listarGradesCoordenadasDoCurso(Long codCoordenador, String codCurso) {
		
		if (codCoordenador == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		}
		
		if (codCurso == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Curso"));
		}
		
		// Unlike the other coordinator queries, this one applies no start/end date window.
		StringBuilder queryGradesCoordenadas = new StringBuilder ("SELECT coo.id.gradeId as gradeId "
				+ "FROM CoordTurma coo "
				+ "WHERE coo.id.numFunc = :codCoordenador "
				+ "and coo.id.curso = :codCurso");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);
		params.put("codCurso", codCurso);
		
		List<DataMap> listaDeGradesCoordenadas = repositorio.buscarJPQLMap(queryGradesCoordenadas.toString(), params);
		
		if (listaDeGradesCoordenadas == null) {
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		
		return listaDeGradesCoordenadas;
	}

	@Override
	public List<DataMap> listarTurmasCoordenadasDasGrades(Long codCoordenador,
			List<DataMap> listaDeGradesCoordenadas, FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma) {
		
		if (codCoordenador == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		}

		if (listaDeGradesCoordenadas == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Grades do Coordenador"));
		}
		
		if (filtroTurmas == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Filtro de Turmas"));
		}
		
		// An empty grade list returns an empty result without querying, so the IN clause never
		// gets an empty list.
		if (listaDeGradesCoordenadas.isEmpty()) {
			return new ArrayList<DataMap>();
		}
		
		List<Long> listaDeGradesCoordenadasStr = new ArrayList<Long>();
		
		// The grade ids are bound as Long values, matching grt.id.gradeId.
		for (DataMap dm : listaDeGradesCoordenadas) {
			Long aux = dm.getLong("gradeId");
			listaDeGradesCoordenadasStr.add(aux);
		}
		
		StringBuilder queryTurmasCoordenadas = new StringBuilder(
				new StringBuilder("SELECT tur.curso as codCurso, "
				+ "tur.id.turma as codTurma, "
				+ "plv.id.ano as ano, "
				+ "plv.id.periodo as periodo, "
				+ "plv.idReduzida as nomePeriodo, "
				+ "tur.dataInicio as dataInicio, "
				+ "tur.dataFim as dataFim, "
				+ "tur.temHorario as temHorario, "
				+ "dsc.disciplina as codDisciplina, "
				+ "dsc.nomeCompleto as nomeDisciplina, "
				+ "doc.numFunc as codDocente, "
				+ "doc.nomeCompleto as nomeDocente "
				
				+ "FROM GradeTurma as grt "
				+ "join grt.turma as tur "
				+ "join tur.periodoLetivo as plv "
				+ "join tur.disciplina as dsc "
				+ "join tur.docente as doc "
				+ "WHERE ")
				.append(this.restringirTurmaPorTipo(tipoTurma))
				.append(" and ")
				.append("grt.id.gradeId in (:listaDeGradesCoordenadas) and "
				+ "exists( "
					+ "select 1 "
					+ "from " 
						+ "HorarioAula as hor join "
						+ "hor.turma as htur "
					+ "where "
					+ "htur.id.disciplina = dsc.disciplina and "
					+ "htur.id.turma = tur.id.turma and "
					+ "htur.id.ano = tur.id.ano and "
					+ "htur.id.semestre = tur.id.semestre "
					+ ") "
				).toString());
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("listaDeGradesCoordenadas", listaDeGradesCoordenadasStr);

		
		if (filtroTurmas.getCodCurso() != null) {
			queryTurmasCoordenadas.append("AND tur.curso = :codCurso ");
			params.put("codCurso", filtroTurmas.getCodCurso());
		}
		if (filtroTurmas.getAno() != null) {
			queryTurmasCoordenadas.append("AND plv.id.ano = :ano ");
			params.put("ano", filtroTurmas.getAno());
		}
		if (filtroTurmas.getPeriodo() != null) {
			queryTurmasCoordenadas.append("AND plv.id.periodo = :periodo ");
			params.put("periodo", filtroTurmas.getPeriodo());
		}
		if (filtroTurmas.getCodDisciplina() != null) {
			queryTurmasCoordenadas.append("AND tur.id.disciplina = :codDisciplina ");
			params.put("codDisciplina", filtroTurmas.getCodDisciplina());
		}
		if (filtroTurmas.getCodTurma() != null) {
			queryTurmasCoordenadas.append("AND tur.id.turma = :codTurma ");
			params.put("codTurma", filtroTurmas.getCodTurma());
		}
		if (filtroTurmas.getCodDocente() != null) {
			queryTurmasCoordenadas.append("AND doc.numFunc = :codDocente ");
			params.put("codDocente", filtroTurmas.getCodDocente());
		}
		
		List<DataMap> listaDeTurmasCoordenadasDasGrades = repositorio.buscarJPQLMap(queryTurmasCoordenadas.toString(), params);
		
		if (listaDeTurmasCoordenadasDasGrades == null) {
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		else {
			return listaDeTurmasCoordenadasDasGrades;
		}
	}

	@Override
	public List<DataMap> listarTurmasCoordenadasDoCurso(Long codCoordenador, String codCurso, String unidadeFisica, String codTurno, String curriculo,
			FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma) {

		if (codCoordenador == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		}

		if (codCurso == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Curso"));
		}
		
		if (filtroTurmas == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Filtro de Turmas"));
		}
		
		StringBuilder queryTurmasCoordenadas = new StringBuilder(new StringBuilder("SELECT tur.curso as codCurso, "
				+ "tur.id.turma as codTurma, "
				+ "plv.id.ano as ano, "
				+ "plv.id.periodo as periodo, "
				+ "plv.idReduzida as nomePeriodo, "
				+ "tur.dataInicio as dataInicio, "
				+ "tur.dataFim as dataFim, "
				+ "tur.temHorario as temHorario, "
				+ "dsc.disciplina as codDisciplina, "
				+ "dsc.nomeCompleto as nomeDisciplina, "
				+ "doc.numFunc as codDocente, "
				+ "doc.nomeCompleto as nomeDocente "
				
				+ "FROM CoordTurmaGraduacao as coo "
				+ "join coo.turma as tur "
				+ "join tur.periodoLetivo as plv "
				+ "join tur.disciplina as dsc "  
				+ "join tur.docente as doc "
				+ "WHERE coo.docente.numFunc = :codCoordenador "
				+ "and current_timestamp between isNull(coo.dtIni, current_timestamp) "
				+ "and isNull(coo.dtFim, current_timestamp) "
				+ "and tur.curso = :codCurso and ")
				.append(this.restringirTurmaPorTipo(tipoTurma))
				.append(" and ")
				.append("exists( "
					+ "select 1 "
					+ "from " 
						+ "HorarioAula as hor join "
						+ "hor.turma as htur "
					+ "where "
					+ "htur.id.disciplina = dsc.disciplina and "
					+ "htur.id.turma = tur.id.turma and "
					+ "htur.id.ano = tur.id.ano and "
					+ "htur.id.semestre = tur.id.semestre "
					+ ") "
				).toString());
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);
		params.put("codCurso", codCurso);
		
		// A null or empty unit, shift or curriculum leaves that dimension unrestricted.
		if (unidadeFisica != null && !unidadeFisica.isEmpty()) {
			queryTurmasCoordenadas.append("and tur.dependencia.id.faculdade = :unidadeFisica ");
			params.put("unidadeFisica", unidadeFisica);
		}
		if (codTurno != null && !codTurno.isEmpty()) {
			queryTurmasCoordenadas.append("and tur.turno.codTurno = :codTurno ");
			params.put("codTurno", codTurno);
		}
		if (curriculo != null && !curriculo.isEmpty()) {
			queryTurmasCoordenadas.append("and tur.curriculo = :curriculo ");
			params.put("curriculo", curriculo);
		}

		// The filter course reuses the :codCurso parameter name, so it replaces the method
		// argument in both clauses. For example, with codCurso "A" and filter course "B", both
		// comparisons bind "B".
		if (filtroTurmas.getCodCurso() != null) {
			queryTurmasCoordenadas.append("AND tur.curso = :codCurso ");
			params.put("codCurso", filtroTurmas.getCodCurso());
		}
		if (filtroTurmas.getAno() != null) {
			queryTurmasCoordenadas.append("AND plv.id.ano = :ano ");
			params.put("ano", filtroTurmas.getAno());
		}
		if (filtroTurmas.getPeriodo() != null) {
			queryTurmasCoordenadas.append("AND plv.id.periodo = :periodo ");
			params.put("periodo", filtroTurmas.getPeriodo());
		}
		if (filtroTurmas.getCodDisciplina() != null) {
			queryTurmasCoordenadas.append("AND tur.id.disciplina = :codDisciplina ");
			params.put("codDisciplina", filtroTurmas.getCodDisciplina());
		}
		if (filtroTurmas.getCodTurma() != null) {
			queryTurmasCoordenadas.append("AND tur.id.turma = :codTurma ");
			params.put("codTurma", filtroTurmas.getCodTurma());
		}
		if (filtroTurmas.getCodDocente() != null) {
			queryTurmasCoordenadas.append("AND doc.numFunc = :codDocente ");
			params.put("codDocente", filtroTurmas.getCodDocente());
		}
		
		List<DataMap> listaDeTurmasCoordenadas = repositorio.buscarJPQLMap(queryTurmasCoordenadas.toString(), params);
				
		if (listaDeTurmasCoordenadas == null) {
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		
		return listaDeTurmasCoordenadas;

	}

	/**
	 * Returns the course's own turmas followed by the turmas of its grade disciplines that have no
	 * course yet. The second set is added only when listarTurmasSemCurso is true. Blank
	 * unidadeFisica, codTurno and curriculo are ignored.
	 */
	@SuppressWarnings("unchecked")
	public List<DataMap> listarTurmasDoCurso(String codCurso, FiltroTurmasCoordenadorTD filtroTurmas, Boolean listarTurmasSemCurso,
			String unidadeFisica, String codTurno, String curriculo, TipoTurma tipoTurma) {
		// These three arguments are required. unidadeFisica, codTurno and curriculo are optional
		// filters.
		if (codCurso == null) throw new LyceumException(MensagemLyceum .getParametroObrigatorio("Código do Curso"));
		if (listarTurmasSemCurso == null) throw new LyceumException(MensagemLyceum .getParametroObrigatorio("Opção de Listar Turmas Sem Curso"));
		if (filtroTurmas == null) throw new LyceumException(MensagemLyceum .getParametroObrigatorio("Filtro de Turmas"));

		List<DataMap> listaDeTurmasSemCursoDaGrade = new ArrayList<DataMap>();
		
		// Consulta as turmas das disciplinas que estão na grade deste curso, 
		// porém essas turmas ainda não estão relacionadas com um curso.
		if (listarTurmasSemCurso) {
			// Query das Turmas Sem Curso.
			StringBuilder queryTurmasSemCursoDaGrade = new StringBuilder(new StringBuilder()
					.append("SELECT tur.curso as codCurso, tur.id.turma as codTurma, plv.id.ano as ano, ")
					.append("plv.id.periodo as periodo, plv.idReduzida as nomePeriodo, tur.dataInicio as dataInicio, ")
					.append("tur.dataFim as dataFim, tur.temHorario as temHorario, ")
					.append("dsc.disciplina as codDisciplina, dsc.nomeCompleto as nomeDisciplina, ")
					.append("doc.numFunc as codDocente, doc.nomeCompleto as nomeDocente ")
					.append("FROM Grade as gra join gra.disciplinaByDisciplina as dsc join dsc.turmas as tur ")
					.append("join tur.periodoLetivo as plv ")
					.append("join tur.docente as doc ")
					.append("WHERE gra.curriculo.curso.curso = :codCurso and ")
					.append(restringirTurmaPorTipo(tipoTurma)).append(" and ")
					.append("tur.curso is null ")
					.toString());
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codCurso", codCurso);
			
			// Null and empty strings both mean no restriction.
			if (unidadeFisica != null && !unidadeFisica.isEmpty()) {
				queryTurmasSemCursoDaGrade.append("and tur.dependencia.id.faculdade = :unidadeFisica ");
				params.put("unidadeFisica", unidadeFisica);
			}
			
			if (codTurno != null && !codTurno.isEmpty()) {
				queryTurmasSemCursoDaGrade.append("and tur.turno.codTurno = :codTurno ");
				params.put("codTurno", codTurno);
			}
			
			if (curriculo != null && !curriculo.isEmpty()) {
				queryTurmasSemCursoDaGrade.append("and tur.curriculo = :curriculo ");
				params.put("curriculo", curriculo);
			}
			
			/*
			 * Montar dinamicamente a query.
			 */
			if (filtroTurmas.getCodCurso() != null) {
				// The filter's course reuses the :codCurso name, so its value replaces the
				// codCurso argument in both course conditions of this query.
				queryTurmasSemCursoDaGrade.append("AND gra.curriculo.curso.curso = :codCurso ");
				params.put("codCurso", filtroTurmas.getCodCurso());
			}
			if (filtroTurmas.getAno() != null) {
				queryTurmasSemCursoDaGrade.append("AND plv.id.ano = :ano ");
				params.put("ano", filtroTurmas.getAno());
			}
			if (filtroTurmas.getPeriodo() != null) {
				queryTurmasSemCursoDaGrade.append("AND plv.id.periodo = :periodo ");
				params.put("periodo", filtroTurmas.getPeriodo());
			}
			if (filtroTurmas.getCodDisciplina() != null) {
				queryTurmasSemCursoDaGrade.append("AND dsc.disciplina = :codDisciplina ");
				params.put("codDisciplina", filtroTurmas.getCodDisciplina());
			}
			if (filtroTurmas.getCodTurma() != null) {
				queryTurmasSemCursoDaGrade.append("AND tur.id.turma = :codTurma ");
				params.put("codTurma", filtroTurmas.getCodTurma());
			}
			if (filtroTurmas.getCodDocente() != null) {
				queryTurmasSemCursoDaGrade.append("AND doc.numFunc = :codDocente ");
				params.put("codDocente", filtroTurmas.getCodDocente());
			}
			
			listaDeTurmasSemCursoDaGrade = (List<DataMap>)repositorio.buscarJPQLMap(queryTurmasSemCursoDaGrade.toString(), params);
			// An empty list is a valid answer. Only a null result is treated as a query failure.
			if (listaDeTurmasSemCursoDaGrade == null) {
				throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
			}
		}
		
		// Query das Turmas do Curso.
		StringBuilder queryTurmasDoCurso = new StringBuilder(new StringBuilder()
			.append("SELECT tur.curso as codCurso, tur.id.turma as codTurma, plv.id.ano as ano, ")
			.append("plv.id.periodo as periodo, plv.idReduzida as nomePeriodo, tur.dataInicio as dataInicio, ")
			.append("tur.dataFim as dataFim, tur.temHorario as temHorario, ")
			.append("dsc.disciplina as codDisciplina, dsc.nomeCompleto as nomeDisciplina, ")
			.append("doc.numFunc as codDocente, doc.nomeCompleto as nomeDocente ")
			.append("FROM Turma as tur join tur.disciplina as dsc ")
			.append("join tur.periodoLetivo as plv ")
			.append("join tur.docente as doc ")
			.append("WHERE tur.curso = :codCurso and ")
			.append(restringirTurmaPorTipo(tipoTurma)).append(" ")
			.toString());
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCurso", codCurso);
		
		if (unidadeFisica != null && !unidadeFisica.isEmpty()) {
			queryTurmasDoCurso.append("and tur.dependencia.id.faculdade = :unidadeFisica ");
			params.put("unidadeFisica", unidadeFisica);
		}
		
		if (codTurno != null && !codTurno.isEmpty()) {
			queryTurmasDoCurso.append("and tur.turno.codTurno = :codTurno ");
			params.put("codTurno", codTurno);
		}
		
		if (curriculo != null && !curriculo.isEmpty()) {
			queryTurmasDoCurso.append("and tur.curriculo = :curriculo ");
			params.put("curriculo", curriculo);
		}
		
		/*
		 * Montar dinamicamente a query.
		 */
		if (filtroTurmas.getCodCurso() != null) {
			// The same :codCurso name is reused here, so a course in the filter replaces the
			// codCurso argument.
			queryTurmasDoCurso.append("AND tur.curso = :codCurso ");
			params.put("codCurso", filtroTurmas.getCodCurso());
		}
		if (filtroTurmas.getAno() != null) {
			queryTurmasDoCurso.append("AND plv.id.ano = :ano ");
			params.put("ano", filtroTurmas.getAno());
		}
		if (filtroTurmas.getPeriodo() != null) {
			queryTurmasDoCurso.append("AND plv.id.periodo = :periodo ");
			params.put("periodo", filtroTurmas.getPeriodo());
		}
		if (filtroTurmas.getCodDisciplina() != null) {
			queryTurmasDoCurso.append("AND dsc.disciplina = :codDisciplina ");
			params.put("codDisciplina", filtroTurmas.getCodDisciplina());
		}
		if (filtroTurmas.getCodTurma() != null) {
			queryTurmasDoCurso.append("AND tur.id.turma = :codTurma ");
			params.put("codTurma", filtroTurmas.getCodTurma());
		}
		if (filtroTurmas.getCodDocente() != null) {
			queryTurmasDoCurso.append("AND doc.numFunc = :codDocente ");
			params.put("codDocente", filtroTurmas.getCodDocente());
		}
			
		List<DataMap> listaDeTurmasDoCurso = (List<DataMap>)repositorio.buscarJPQLMap(queryTurmasDoCurso.toString(), params);
			
		if (listaDeTurmasDoCurso == null) {
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		
		// The course's own turmas come first. When listarTurmasSemCurso is false, an empty list is
		// appended.
		listaDeTurmasDoCurso.addAll(listaDeTurmasSemCursoDaGrade);
		
		return listaDeTurmasDoCurso;
	}
	
	/**
	 * Loads the turma-docente by "chave", overlays the map's fields, validates and merges. A null
	 * validaHabilitacoes means the docente's qualification in the discipline is checked.
	 */
	public void alterarTurmaDocente(DataMap turmaDocenteMap, Boolean validaHabilitacoes) {
		Validacoes.validarObjetoNuloOuVazio(turmaDocenteMap, "aonline.infoPessoais.turmaDocente.alteracao.dados.nao.informados");
		
		Long chave = turmaDocenteMap.getLong("chave");		
		Validacoes.validarCampoObrigatorio(chave, "Chave da Turma-Docente");
		
		Ly_turma_docente turmaDocente = (Ly_turma_docente) repositorio.buscarPorId(chave, Ly_turma_docente.class);
		Validacoes.validarObjetoNuloOuVazio(turmaDocente, "validacoes.turmaDocente.nao.existe", new Object[]{chave});
		// The entity is detached before the map is copied onto it, so the edits are written only
		// by the merge below, after validation passes.
		repositorio.detatch(turmaDocente);
		
		ConversorMapEntidade.mapParaEntidade(turmaDocenteMap, turmaDocente);
		
		// A null flag means qualifications are validated.
		if (validaHabilitacoes == null) validaHabilitacoes = true;
		validarCamposTurmaDocente(turmaDocente, validaHabilitacoes);
		
		repositorio.merge(turmaDocente);
		
		//Necessário para atualizar o BD com as informações
		repositorio.flush();
	}
	
	/**
	 * Gathers every failure into one LyceumException and raises them together at the end, so the
	 * caller sees all problems at once.
	 */
	private void validarCamposTurmaDocente(Ly_turma_docente turmaDocente, Boolean validaHabilitacoes) {
		LyceumException lyceumException = new LyceumException();
		
		if (validaHabilitacoes == null) validaHabilitacoes = true;
		
		// Num_func
		boolean numFuncIsValid = Validacoes.validarCampoObrigatorio(turmaDocente.getNum_func(), "Código do Docente", lyceumException);
		if (numFuncIsValid) {
			// The docente must exist before their habilitação can be looked up.
			numFuncIsValid = Validacoes.validarObjetoNuloOuVazio(repositorio.buscarPorId(turmaDocente.getNum_func(), Ly_docente.class), "validacoes.docente.nao.existe", new Object[]{turmaDocente.getNum_func()}, lyceumException);
			
			// A habilitação do docente na disciplina só é validada quando solicitado
			if (numFuncIsValid && validaHabilitacoes) {
				// Ly_habilit_disciplina
				boolean disciplinaIsValid = Validacoes.validarCampoObrigatorio(turmaDocente.getDisciplina(), "Código da Disciplina", lyceumException);
				if (disciplinaIsValid) {
					Validacoes.validarObjetoNuloOuVazio(repositorio.buscarPorId(new Ly_habilit_disciplinaId(turmaDocente.getNum_func(), turmaDocente.getDisciplina()), Ly_habilit_disciplina.class), "validacoes.habilitDisciplina.nao.existe", new Object[]{turmaDocente.getNum_func(), turmaDocente.getDisciplina()}, lyceumException);
				}
			}
		}
		
		// Ly_turma
		if (Validacoes.validarCampoObrigatorio(turmaDocente.getTurma(), "Código da Turma", lyceumException)
				& Validacoes.validarCampoObrigatorio(turmaDocente.getDisciplina(), "Código da Disciplina", lyceumException)
				& Validacoes.validarCampoObrigatorio(turmaDocente.getAno(), "Ano", lyceumException)
				& Validacoes.validarCampoObrigatorio(turmaDocente.getPeriodo(), "Período", lyceumException)) {
			
			Validacoes.validarObjetoNuloOuVazio(repositorio.buscarPorId(
					new Ly_turmaId(turmaDocente.getDisciplina(), turmaDocente.getTurma(), turmaDocente.getAno(), turmaDocente.getPeriodo()), Ly_turma.class), 
					"validacoes.turma.nao.existe", new Object[]{turmaDocente.getTurma(),	turmaDocente.getDisciplina(), turmaDocente.getAno(), turmaDocente.getPeriodo()}, lyceumException);
		}
		
		if (turmaDocente.getDt_inicio() != null) {
			// Another turma-docente of the same turma ending on or after this start date is a
			// conflict. The record's own chave is excluded so it does not clash with itself.
			Date dataFimDoPeriodoAnterior = obterDataFimDaTurmaDocenteDoPeriodoAnterior(
					turmaDocente.getTurma(), turmaDocente.getDisciplina(), turmaDocente.getAno(), turmaDocente.getPeriodo(), 
					turmaDocente.getDt_inicio(), turmaDocente.getChave());
			if (dataFimDoPeriodoAnterior != null) {
				lyceumException.addMessage(
						MensagemLyceum.getReplace("aonline.infoPessoais.turmaDocente.dataInicio.anterior.dataFim.periodoAnterior", 
						DataUtil.dataFormatada(dataFimDoPeriodoAnterior)));
			}
		}
		
		Validacoes.lancarLyceumException(lyceumException);
	}
	
	/**
	 * Returns the end date of another turma-docente of the same turma that ends on or after
	 * dataInicioPeriodoAtual, or null if there is none. A null date disables the date condition,
	 * and a null chave disables the self-exclusion. Rows come back only when the options row with
	 * CHAVE 1 has CARGA_HOR_LIVRE = 'S'. Otherwise the result is null and no conflict is reported.
	 */
	public Date obterDataFimDaTurmaDocenteDoPeriodoAnterior(String codTurma, String codDisciplina,
			Short ano, Byte periodo, Date dataInicioPeriodoAtual, Long chave) {
		// The turma key fields are required. The start date and chave may be null.
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		// DT_FIM is returned as text cut to 10 characters and read back with getDate.
		final String consulta = "SELECT substring(convert(varchar,DT_FIM,5),1,10) as dt_fim " +
				"FROM LY_TURMA_DOCENTE, LY_OPCOES_FOLHA f WHERE f.CHAVE = 1 AND f.CARGA_HOR_LIVRE = 'S' " +
				"AND DISCIPLINA = :codDisciplina AND TURMA = :codTurma AND ANO = :ano AND PERIODO = :periodo " +
				"AND (:dataInicio is null OR (:dataInicio is not null AND DT_FIM >= :dataInicio)) " +
				"AND (:chave is null OR (:chave is not null AND LY_TURMA_DOCENTE.CHAVE <> :chave)) ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codTurma", codTurma);
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("dataInicio", dataInicioPeriodoAtual);
		params.put("chave", chave);
	
		DataMap turmaDocenteMap = repositorio.buscaResultadoUnicoSql(consulta, params);
	
		return (turmaDocenteMap == null ? null : turmaDocenteMap.getDate("dt_fim"));
	}
	
	/**
	 * Each null argument turns off its own condition, so passing all nulls lists the chave of
	 * every turma-docente.
	 */
	public List<DataMap> listarTurmasDocentes(String codTurma, String codDisciplina, Short ano, Byte periodo, Long codDocente) {
		final String consulta = "SELECT CHAVE as chave " +
				"FROM LY_TURMA_DOCENTE " +
				"WHERE (:codTurma is null OR (:codTurma is not null AND TURMA = :codTurma)) " +
				"AND (:codDisciplina is null OR (:codDisciplina is not null AND DISCIPLINA = :codDisciplina)) " +
				"AND (:ano is null OR (:ano is not null AND ANO = :ano)) " +
				"AND (:periodo is null OR (:periodo is not null AND PERIODO = :periodo)) " +
				"AND (:codDocente is null OR (:codDocente is not null AND NUM_FUNC = :codDocente)) ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codTurma", codTurma);
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDocente", codDocente);
		
		return repositorio.buscarSqlMap(consulta, params);
	}
	
	/**
	 * Validates the change, assigns the next ordem for its turma, and inserts it. It is rejected
	 * if that key already exists.
	 */
	public void cadastrarAltDocenteTurma(Ly_alt_docente_turma altDocenteTurma) {
		Validacoes.validarObjetoNuloOuVazio(altDocenteTurma, "aonline.infoPessoais.altDocenteTurma.cadastro.dados.nao.informados");
		
		validarCamposAltDocenteTurma(altDocenteTurma);
		
		// The ordem must be set before the key check, because it is part of
		// Ly_alt_docente_turmaId.
		altDocenteTurma.setOrdem(obterProximaOrdemDaAltDocenteTurma(altDocenteTurma.getTurma(), 
				altDocenteTurma.getDisciplina(), altDocenteTurma.getAno(), altDocenteTurma.getSemestre()));
		
		if (repositorio.existeId(new Ly_alt_docente_turmaId(altDocenteTurma.getDisciplina(), altDocenteTurma.getTurma(), 
				altDocenteTurma.getAno(), altDocenteTurma.getSemestre(), altDocenteTurma.getOrdem()), Ly_alt_docente_turma.class))
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.altDocenteTurma.ja.cadastrada"));

		repositorio.inserir(altDocenteTurma);
	}
	
	/**
	 * The date, the turma key fields and the previous docente are all required. The turma and the
	 * docente must exist.
	 */
	private void validarCamposAltDocenteTurma(Ly_alt_docente_turma altDocenteTurma) {
		LyceumException lyceumException = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(altDocenteTurma.getDt_alteracao(), "Data da Alteração", lyceumException);
		
		// The non-short-circuit & reports every missing key field, not just the first one.
		if (Validacoes.validarCampoObrigatorio(altDocenteTurma.getTurma(), "Código da Turma", lyceumException)
				& Validacoes.validarCampoObrigatorio(altDocenteTurma.getDisciplina(), "Código da Disciplina", lyceumException)
				& Validacoes.validarCampoObrigatorio(altDocenteTurma.getAno(), "Ano", lyceumException)
				& Validacoes.validarCampoObrigatorio(altDocenteTurma.getSemestre(), "Período", lyceumException)) {
			
			Validacoes.validarObjetoNuloOuVazio(repositorio.buscarPorId(
					new Ly_turmaId(altDocenteTurma.getDisciplina(), altDocenteTurma.getTurma(), altDocenteTurma.getAno(), altDocenteTurma.getSemestre()), Ly_turma.class), 
					"validacoes.turma.nao.existe", new Object[]{altDocenteTurma.getTurma(), altDocenteTurma.getDisciplina(), altDocenteTurma.getAno(), altDocenteTurma.getSemestre()}, lyceumException);
		}
		
		if (Validacoes.validarCampoObrigatorio(altDocenteTurma.getNum_func_ant(), "Código do Docente Anterior", lyceumException)) {
			if (!Validacoes.validarObjetoNuloOuVazio(repositorio.buscarPorId(altDocenteTurma.getNum_func_ant(), Ly_docente.class), "validacoes.docente.nao.existe", new Object[]{altDocenteTurma.getNum_func_ant()}, lyceumException)) {
			}
		}
		
		Validacoes.lancarLyceumException(lyceumException);
	}
	
	/**
	 * The next ordem is the current maximum plus one within the turma, discipline, year and
	 * semester. For example, existing 1, 2, 3 gives 4, and no rows gives 1.
	 */
	private Short obterProximaOrdemDaAltDocenteTurma(String codTurma, String codDisciplina, Short ano, Byte periodo) {
		final String consulta = "SELECT (ISNULL(MAX(ORDEM), 0) + 1) as ordem " +
				"FROM LY_ALT_DOCENTE_TURMA " +
				"WHERE TURMA = :codTurma " +
				"AND DISCIPLINA = :codDisciplina " +
				"AND ANO = :ano " +
				"AND SEMESTRE = :periodo ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codTurma", codTurma);
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
	
		DataMap resultadoMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		
		// A missing row also yields 1, matching the ISNULL default.
		return (resultadoMap == null ? 1 : resultadoMap.getShort("ordem"));
	}
	
	/**
	 * Lists the teaching units of the departments whose courses the given docente coordinates,
	 * ordered by unit code. Distinct removes repeats from several courses in the same unit.
	 */
	@SuppressWarnings("unchecked")
	public List<DataMap> listarUnidadesDeEnsinoFiltro(Long codCoordenador) {		
		if (codCoordenador == null) throw new LyceumException(MensagemLyceum .getParametroObrigatorio("Código do Coordenador"));
		
		StringBuilder queryUnidadesDeEnsinoFiltro = new StringBuilder(new StringBuilder()
				.append("SELECT distinct dpt.id.faculdade as codUnidadeDeEnsino, fac.id.nomeComp as nomeUnidadeDeEnsino ")
				.append("FROM CoordenadorCurso as coo join coo.curso.depto as dpt, Faculdade as fac ")
				.append("WHERE fac.id.faculdade = dpt.id.faculdade and coo.docente.numFunc = :codCoordenador ")
				.append("ORDER BY dpt.id.faculdade ")
				.toString());
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);
		
		List<DataMap> unidadesDeEnsinoFiltro = (List<DataMap>)repositorio.buscarJPQLMap(queryUnidadesDeEnsinoFiltro.toString(), params);
		
		if (unidadesDeEnsinoFiltro == null) {
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		
		return unidadesDeEnsinoFiltro;
	}
	
	/**
	 * Lists every unit with at least one coordinated course. Units without a CoordenadorCurso row
	 * never appear.
	 */
	@SuppressWarnings("unchecked")
	public List<DataMap> listarUnidadesDeEnsino() {
		StringBuilder queryUnidadesDeEnsinoFiltro = new StringBuilder(new StringBuilder()
				.append("SELECT distinct dpt.id.faculdade as codUnidadeDeEnsino, fac.id.nomeComp as nomeUnidadeDeEnsino ")
				.append("FROM CoordenadorCurso as coo join coo.curso.depto as dpt, Faculdade as fac ")
				.append("WHERE fac.id.faculdade = dpt.id.faculdade ")
				.append("ORDER BY dpt.id.faculdade ")
				.toString());
		
		// The query has no parameters, so an empty map is passed.
		Map<String, Object> params = new HashMap<String, Object>();
		
		List<DataMap> unidadesDeEnsinoFiltro = (List<DataMap>)repositorio.buscarJPQLMap(queryUnidadesDeEnsinoFiltro.toString(), params);
		
		if (unidadesDeEnsinoFiltro == null) {
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}
		
		return unidadesDeEnsinoFiltro;
	}

	@Override
	public List<DataMap> listarCursosFiltro(Long codCoordenador, String codUnidadeEnsino, Boolean somenteCursosAtivos) {

		if(codCoordenador == null) throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		List<DataMap> cursosFiltro;

		StringBuilder queryCursosFiltro = new StringBuilder(
		    "SELECT cur.curso as codCurso, cur.nome as nomeCurso, coo.unid_fisica as codUnidadeFisica, coo.curriculo as codCurriculo, coo.turno as codTurno "
		  + "FROM Ly_coordenacao as coo "
		  + "join Ly_curso as cur on coo.curso = cur.curso "
		  + "left join Ly_depto as dpt on cur.depto = dpt.depto and cur.faculdade = dpt.faculdade "
		  + "WHERE coo.num_func = :codCoordenador ");

		Map<String,Object> params = new HashMap<String,Object>();
		params.put("codCoordenador", codCoordenador);

		// A null flag is treated as false, so inactive courses are included.
		if(somenteCursosAtivos != null && somenteCursosAtivos) queryCursosFiltro.append("and cur.ativo = 'S' ");

		// Null or empty unit codes add no filter, which leaves all units of the coordinator's
		// courses.
		if(!Validacoes.ehNullOuVazio(codUnidadeEnsino)) {
			queryCursosFiltro.append("and cur.faculdade = :codUnidadeEnsino ");
			params.put("codUnidadeEnsino", codUnidadeEnsino);
		}

		queryCursosFiltro.append("ORDER BY cur.curso ");

		cursosFiltro = this.repositorio.buscarSqlMap(queryCursosFiltro.toString(), params);

		// A null from the repository is reported as a query error. An empty list is returned as
		// is.
		if (cursosFiltro == null) throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		return cursosFiltro;
	}

	@Override
	public List<DataMap> listarDisciplinasFiltro(Long codCoordenador, String codCurso, Short ano, Byte periodo, String codDocente) {

		if (codCoordenador == null) throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);
		// Deactivated classes are excluded. The status text is bound as a parameter rather than
		// written into the SQL.
		params.put("situacaoTurma", "Desativada");
		List<DataMap> disciplinasFiltro;
		StringBuilder queryDisciplinasFiltro = new StringBuilder();
		queryDisciplinasFiltro.append("\tSELECT DISTINCT");
		queryDisciplinasFiltro.append(" dsc.NOME_COMPL as nomeDisciplina, dsc.disciplina as codDisciplina ");
		queryDisciplinasFiltro.append("FROM LY_TURMA as tur ");
		// Year and period are filtered on the period table, which is joined on the class's own
		// year and semester.
		queryDisciplinasFiltro.append("inner join LY_PERIODO_LETIVO plv ON tur.ANO = plv.ANO AND tur.semestre = plv.PERIODO ");
		queryDisciplinasFiltro.append("inner join LY_DISCIPLINA dsc ON tur.DISCIPLINA = dsc.DISCIPLINA ");
		queryDisciplinasFiltro.append("inner join LY_GRADE gra ON dsc.DISCIPLINA = gra.DISCIPLINA ");
		queryDisciplinasFiltro.append("inner join LY_CURRICULO crr ON gra.CURSO = crr.CURSO AND gra.TURNO = crr.TURNO AND gra.CURRICULO = crr.CURRICULO ");
		queryDisciplinasFiltro.append("inner join LY_CURSO cur ON crr.CURSO = cur.CURSO ");
		queryDisciplinasFiltro.append("inner join LY_DOCENTE d on tur.NUM_FUNC = d.NUM_FUNC ");
		// The coordinator restriction is applied through the join, so only disciplines of courses
		// this coordinator coordinates are listed.
		queryDisciplinasFiltro.append("inner join LY_COORDENACAO coo on coo.CURSO = cur.CURSO and coo.NUM_FUNC = :codCoordenador ");
		queryDisciplinasFiltro.append("WHERE tur.SIT_TURMA <> :situacaoTurma ");
		if(!Validacoes.ehNullOuVazio(codDocente)) {
			queryDisciplinasFiltro.append("and d.NUM_FUNC = :codDocente ");
			params.put("codDocente", codDocente);
		}

		if (!Validacoes.ehNullOuVazio(codCurso)) {
			queryDisciplinasFiltro.append("and cur.curso = :codCurso ");
			params.put("codCurso", codCurso);
		}

		if (!Validacoes.ehNullOuVazio(ano)) {
			queryDisciplinasFiltro.append("and plv.ANO = :ano ");
			params.put("ano", ano);
		}

		if (!Validacoes.ehNullOuVazio(periodo)) {
			queryDisciplinasFiltro.append("and plv.periodo = :periodo ");
			params.put("periodo", periodo);
		}

		queryDisciplinasFiltro.append(" ORDER BY dsc.NOME_COMPL asc ");

		disciplinasFiltro = this.repositorio.buscarSqlMap(queryDisciplinasFiltro.toString(), params);

		if (disciplinasFiltro == null) throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		return disciplinasFiltro;
	}

	@Override
	public List<DataMap> listarBlocoTurma(String codDisciplina, String codTurma, Short ano, Byte semestre) {

		List<DataMap> blocoTurma = new ArrayList<DataMap>();

		// All four keys are required. Together they identify a single class, so the result
		// normally has at most one row.
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		StringBuilder consultaHQL = new StringBuilder();

		consultaHQL.append(" SELECT T.DISCIPLINA AS disciplina, ");
		consultaHQL.append("\n DI.NOME_COMPL AS nomeDisciplina, ");
		consultaHQL.append("\n T.TURMA AS turma, ");
		consultaHQL.append("\n T.ANO AS ano, ");
		consultaHQL.append("\n T.SEMESTRE AS semestre, ");
		consultaHQL.append("\n T.CURSO AS curso, ");
		consultaHQL.append("\n DP.DEPENDENCIA AS sala, ");
		consultaHQL.append("\n DP.DESCRICAO AS descricaoSala, ");
		consultaHQL.append("\n D.NUM_FUNC AS codDocente, ");
		// Prefers the teacher's social name and falls back to the full name.
		consultaHQL.append("\n ISNULL(D.NOME_SOCIAL, D.NOME_COMPL) AS nomeDocente, ");
		consultaHQL.append("\n D.MAILBOX AS emailDocente, ");
		consultaHQL.append("\n TU.TURNO AS turno, ");
		consultaHQL.append("\n TU.DESCRICAO AS descricaoTurno, ");
		consultaHQL.append("\n DP.FACULDADE AS unidadeFisica, ");
		consultaHQL.append("\n UE.UNIDADE_ENS AS unidadeResponsavel, ");
		consultaHQL.append("\n UE.NOME_COMP AS nomeUnidadeResponsavel, ");
		consultaHQL.append("\n T.SIT_TURMA AS situacaoTurma, ");
		consultaHQL.append("\n T.CURRICULO AS curriculo ");
		consultaHQL.append("\n FROM LY_TURMA T ");
		consultaHQL.append("\n JOIN LY_DISCIPLINA DI ON T.DISCIPLINA = DI.DISCIPLINA ");
		consultaHQL.append("\n JOIN LY_UNIDADE_ENSINO UE ON T.UNIDADE_RESPONSAVEL = UE.UNIDADE_ENS ");
		// LEFT JOINs keep classes with no teacher or no room. Their docente and sala columns, and
		// unidadeFisica, come back null. The physical-unit lookup is then skipped.
		consultaHQL.append("\n LEFT JOIN LY_DOCENTE D ON T.NUM_FUNC = D.NUM_FUNC ");
		consultaHQL.append("\n LEFT JOIN LY_DEPENDENCIA DP ON T.DEPENDENCIA = DP.DEPENDENCIA AND T.FACULDADE = DP.FACULDADE ");
		consultaHQL.append("\n JOIN LY_TURNO TU ON T.TURNO = TU.TURNO ");
		consultaHQL.append("\n WHERE T.DISCIPLINA = :codDisciplina ");
		consultaHQL.append("\n AND T.TURMA = :codTurma ");
		consultaHQL.append("\n AND T.ANO = :ano ");
		consultaHQL.append("\n AND T.SEMESTRE = :semestre ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);
		pars.put("ano", ano);
		pars.put("semestre", semestre);

		blocoTurma = this.repositorio.buscarSqlMap(consultaHQL.toString(), pars);

		for (DataMap bloco : blocoTurma) {

			DataMap nomeCurso = new DataMap();

			if (bloco.getString("curso") != null) nomeCurso = this.obterNomeCursoTurma(bloco.getString("curso"));

			DataMap nomeUnidadeFisica = new DataMap();

			if (bloco.get("unidadeFisica") != null) nomeUnidadeFisica = this.obterNomeUnidadeFisicaTurma(bloco.getString("unidadeFisica"));

			// The count uses the method arguments rather than the row. Every row already matches
			// those same four values, so the count is the same for each row. It is still queried
			// once per row.
			DataMap totalAlunosMatriculados = this.obterTotalAlunosMatriculadosTurma(codDisciplina, codTurma, ano, semestre);

			// Obtem as subdisciplinas e concatena suas descricoes
			List<DataMap> subdisciplinas = this.servicoDisciplina.listarSubDisciplinas(codDisciplina);

			// Stays null when the discipline has no subdisciplines, and "subdisciplinas" is then
			// stored as null. Descriptions "A", "B", "C" become "A; B; C".
			String subdisciplinasConcatenadas = null;

			for (DataMap subdisciplina : subdisciplinas) {

				if (subdisciplinasConcatenadas == null) subdisciplinasConcatenadas = subdisciplina.get("descricao").toString();

				else subdisciplinasConcatenadas += "; " + subdisciplina.get("descricao").toString();
			}

			// Inclui novos campos
			bloco.put("codDisciplina", codDisciplina);
			bloco.put("codTurma", codTurma);
			// "turma" is overwritten with the requested code. It equals T.TURMA anyway because the
			// query filters on it.
			bloco.put("turma", codTurma);
			bloco.put("ano", ano);
			bloco.put("semestre", semestre);
			// Produces "<ano> / <semestre>". Both were just set from the required arguments, so
			// the empty-string branch is not reached here.
			bloco.put("anoPeriodo", (bloco.get("ano") != null && bloco.get("semestre") != null ? bloco.get("ano").toString() + " / " + bloco.get("semestre").toString() : ""));
			bloco.put("nomeCurso", (nomeCurso.getString("nomeCurso") != null ? nomeCurso.getString("nomeCurso") : ""));
			bloco.put("nomeUnidadeFisica", (nomeUnidadeFisica.get("nomeUnidadeFisica") != null ? nomeUnidadeFisica.get("nomeUnidadeFisica").toString() : ""));
			bloco.put("totalAlunosMatriculados", totalAlunosMatriculados.get("totalAlunosMatriculados").toString());
			bloco.put("subdisciplinas", subdisciplinasConcatenadas);
			// Produces "<disciplina> - <nomeDisciplina>" from the query columns, or "" if either
			// is missing.
			bloco.put("disciplinaCustomizada", (bloco.get("disciplina") != null && bloco.get("nomeDisciplina") != null ? bloco.get("disciplina").toString() + " - " + bloco.get("nomeDisciplina").toString() : ""));
		}

		return blocoTurma;
	}

	@Override
	public List<DataMap> listarCodTurmasFiltro(Long codCoordenador, String codCurso, Short ano, Byte periodo, String codDisciplina, Long codDocente) {

		if(codCoordenador == null) throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		List<DataMap> codTurmasFiltro;

		StringBuilder queryCodTurmasFiltro = new StringBuilder(
		  "SELECT distinct tur.turma as codTurma "
		+ "FROM LY_TURMA tur "
		+ "JOIN LY_COORDENACAO coo ON coo.curso = tur.curso AND (coo.unid_fisica is null OR (coo.unid_fisica is not null AND coo.unid_fisica = tur.faculdade)) "
		+ "WHERE  coo.num_func = :codCoordenador "
		+ "and  tur.sit_turma != :situacaoTurma ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);
		params.put("situacaoTurma", "Desativada");

		// Only null skips this filter, so an empty string is applied as a literal course code.
		// listarDisciplinasFiltro instead skips empty values.
		if(codCurso != null) {
			queryCodTurmasFiltro.append("and tur.curso = :codCurso ");
			params.put("codCurso", codCurso);
		}

		if(ano != null) {
			queryCodTurmasFiltro.append("and tur.ano = :ano ");
			params.put("ano", ano);
		}

		if(periodo != null) {
			queryCodTurmasFiltro.append("and tur.semestre = :periodo ");
			params.put("periodo", periodo);
		}

		if(codDisciplina != null) {
			queryCodTurmasFiltro.append("and tur.disciplina = :codDisciplina ");
			params.put("codDisciplina", codDisciplina);
		}

		// The teacher filter is skipped when the code is null or empty according to Validacoes.
		if(!Validacoes.ehNullOuVazio(codDocente)) {
			queryCodTurmasFiltro.append("and tur.NUM_FUNC = :codDocente ");
			params.put("codDocente", codDocente);
		}

		queryCodTurmasFiltro.append("ORDER BY tur.turma asc ");

		codTurmasFiltro = this.repositorio.buscarSqlMap(queryCodTurmasFiltro.toString(), params);

		if (codTurmasFiltro == null) throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		return codTurmasFiltro;
	}

	private DataMap obterNomeCursoTurma(String codCurso) {

		DataMap nomeCurso = new DataMap();

		if (codCurso == null) throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Curso"));

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT c.nome AS nomeCurso " +
		                   " FROM Curso c " +
		                   " WHERE c.curso = :codCurso ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codCurso", codCurso);

		List<DataMap> nome = this.repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
		// The course code must exist in Curso. An empty result makes get(0) throw, unlike the
		// physical-unit lookup, which falls back to an empty map.
		nomeCurso = nome.get(0);
		return nomeCurso;
	}

	private DataMap obterNomeUnidadeFisicaTurma(String unidadeFisica) {

		DataMap nomeUnidadeFisica = new DataMap();

		if (unidadeFisica == null) throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Unidade Física"));

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT ue.nomeComp AS nomeUnidadeFisica " +
		                   " FROM UnidadeFisica ue " +
		                   " WHERE ue.codUnidadeFisica = :unidadeFisica ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("unidadeFisica", unidadeFisica);

		List<DataMap> unidade = this.repositorio.buscarJPQLMap(consultaHQL.toString(), pars);

		// With no matching unit, the empty map is returned and the caller writes "" as the unit
		// name.
		if(!Validacoes.ehNullOuVazio(unidade)) nomeUnidadeFisica = unidade.get(0);

		return nomeUnidadeFisica;
	}

	@Override
	public List<DataMap> listarDocentesFiltro(Long codCoordenador, String codCurso, Short ano, Byte periodo, String codDisciplina, String codTurma){

		if(codCoordenador == null) throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		List<DataMap> docentesFiltro;

		StringBuilder queryDocentesFiltro = new StringBuilder(
		  "SELECT distinct tur.num_func as codDocente, doc.nome_compl as nomeDocente "
		+ "FROM LY_TURMA tur "
		+ "JOIN LY_DOCENTE doc ON doc.num_func = tur.num_func "
		+ "JOIN LY_COORDENACAO coo ON coo.curso = tur.curso AND (coo.unid_fisica is null OR (coo.unid_fisica is not null AND coo.unid_fisica = tur.faculdade)) "
		+ "WHERE  coo.num_func = :codCoordenador "
		+ "and  tur.sit_turma != :situacaoTurma ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);
		params.put("situacaoTurma", "Desativada");

		if(codCurso != null) {
			queryDocentesFiltro.append("and tur.curso = :codCurso ");
			params.put("codCurso", codCurso);
		}

		if(ano != null) {
			queryDocentesFiltro.append("and tur.ano = :ano ");
			params.put("ano", ano);
		}

		if(periodo != null) {
			queryDocentesFiltro.append("and tur.semestre = :periodo ");
			params.put("periodo", periodo);
		}

		if(codDisciplina != null) {
			queryDocentesFiltro.append("and tur.disciplina = :codDisciplina ");
			params.put("codDisciplina", codDisciplina);
		}

		if (codTurma != null){
			queryDocentesFiltro.append("and tur.turma = :codTurma ");
			params.put("codTurma", codTurma);
		}

		queryDocentesFiltro.append(" ORDER BY doc.nome_compl asc ");

		docentesFiltro = this.repositorio.buscarSqlMap(queryDocentesFiltro.toString(), params);

		if (docentesFiltro == null) throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		return docentesFiltro;
	}

	@Override
	public BigDecimal obterTotalAlunosTurmaHistorico(String codDisciplina, String codTurma, Short ano, Byte semestre) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");


		// Unlike the enrolment count, this history count applies no status filter. It matches the
		// class as main class, subturma1 or subturma2.
		String sql = " select count(*) TotAlun from ly_histmatricula  where disciplina = :codDisciplina  and      (   turma = :codTurma       or subturma1 = :codTurma       or subturma2 = :codTurma)  and ano = :ano and semestre = :semestre";

		DataMap pars = new DataMap();
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);
		pars.put("ano", ano);
		pars.put("semestre", semestre);

		DataMap retorno = this.repositorio.buscaResultadoUnicoSql(sql, pars);

		// A null or empty result is reported as zero.
		if(retorno != null && !retorno.isEmpty()) return retorno.getBigDecimal("TotAlun");
		else return new BigDecimal("0");

	}

	private DataMap obterTotalAlunosMatriculadosTurma(String codDisciplina, String codTurma, Short ano, Byte semestre) {

		DataMap totalAlunosMatriculados = new DataMap();

		if (codDisciplina == null) throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Disciplina"));

		if (codTurma == null) throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Turma"));

		if (ano == null) throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Ano"));

		if (semestre == null) throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Semestre"));

		StringBuilder consultaHQL = new StringBuilder();
		// Counts enrolments where the class is the main class or either subclass. Enrolments that
		// are 'Cancelado' or 'Trancado' are left out. COUNT always yields exactly one row, which
		// is why get(0) below has a row to read.
		consultaHQL.append(" SELECT COUNT(m.aluno.codAluno) AS totalAlunosMatriculados " +
		                   " FROM Matricula m " +
		                   " WHERE m.id.semestre = :semestre " +
		                   " AND m.situacaoMatricula <> 'Cancelado' AND m.situacaoMatricula <> 'Trancado' AND m.id.disciplina = :codDisciplina " +
		                   "   AND m.id.ano = :ano " +
		                   "  AND ((m.id.turma = :codTurma) OR (m.subturma1.id.turma = :codTurma) OR (m.subturma2.id.turma = :codTurma))");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);
		pars.put("ano", ano);
		pars.put("semestre", semestre);

		List<DataMap> total = this.repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
		totalAlunosMatriculados = total.get(0);

		return totalAlunosMatriculados;
	}

	@Override
	public List<DataMap> listarBlocoTurmaOrientada(String codDisciplina, String codTurma, Short ano, Byte semestre) {

		List<DataMap> blocoTurmaOrientada = new ArrayList<DataMap>();
		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT ta.curriculo.id.curso AS curso, " +
		                   "   ta.curriculo.id.turno AS turno, " +
		                   "   ta.curriculo.id.curriculo AS curriculo " +
		                   " FROM TurmaAssociada ta " +
		                   " WHERE ta.curriculo.id.curso = :codCurso " +
		                   "   AND ta.curriculo.id.turno = :codTurno " +
		                   "   AND ta.curriculo.id.curriculo = :codCurriculo ");

		Map<String, Object> pars = new HashMap<String, Object>();
		// The query below runs with whatever these keys hold after the loop. Each row
		// overwrites the same three keys, so the last row's course, shift and curriculum are the
		// ones used. With no rows, or with no course, the query is skipped.
		List<DataMap> blocoTurma = this.listarBlocoTurma(codDisciplina, codTurma, ano, semestre);

		for (DataMap bloco : blocoTurma) {
			pars.put("codCurso", bloco.getString("curso"));
			pars.put("codTurno", bloco.getString("turno"));
			pars.put("codCurriculo", bloco.getString("curriculo"));
		}

		if (pars.get("codCurso") == null) return blocoTurmaOrientada;

		List<DataMap> listaTurmasAssociadas = this.repositorio.buscarJPQLMap(consultaHQL.toString(), pars);

		// The full class block is returned only when at least one associated class matches that
		// curriculum. Otherwise the result is an empty list, not null.
		if (listaTurmasAssociadas != null && !listaTurmasAssociadas.isEmpty())
			blocoTurmaOrientada = blocoTurma;

		return blocoTurmaOrientada;

	}

	@Override
	public DataMap obterPeriodoDeVigenciaDaTurma(String codTurma, String codDisciplina, Short ano, Byte periodo) {

		// Blank or whitespace-only codes are rejected as well as null.
		if (codTurma == null || codTurma.trim().equals("")) throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código da Turma"));
		if (codDisciplina == null || codDisciplina.trim().equals("")) throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código da Disciplina"));
		if (ano == null) throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Ano"));
		if (periodo == null) throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Período"));

		StringBuilder queryPeriodoVigencia = new StringBuilder(
		  "SELECT tur.dataInicio as dataInicio, tur.dataFim as dataFim "
		+	"FROM Turma as tur "
		+ "WHERE tur.id.turma = :codTurma "
		+	"and tur.id.disciplina = :codDisciplina "
		+	"and tur.id.ano = :ano "
		+	"and tur.id.semestre = :periodo ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codTurma", codTurma);
		pars.put("codDisciplina", codDisciplina);
		pars.put("ano", ano);
		pars.put("periodo", periodo);

		// Expects exactly one class for the four key values. A null result is reported as a query
		// error rather than as "not found".
		DataMap resultado = this.repositorio.buscarResultadoUnicoMap(queryPeriodoVigencia.toString(), pars);

		if (resultado == null) throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		return resultado;
	}

	@Override
	@Transactional
	public void cadastrarTurma(DataMap turmaMap, Boolean conceitoTurmaDisciplina) {

		Validacoes.validarObjetoNuloOuVazio(turmaMap, "aonline.infoPessoais.turma.cadastro.dados.nao.informados");

		Ly_turma t = new Ly_turma();

		ConversorMapEntidade.mapParaEntidade(turmaMap, t);
		// The key is checked right after mapping, before relationships are stored and before
		// validaTurma runs.
		validaTurmaId(t);

		armazenarRelacionamentosTurma(turmaMap, t, TipoValidacao.insercao);

		// Flags left out of the map default to "N" both here and in alterarTurma.
		if (t.getLancamento_historico() == null)
			t.setLancamento_historico("N");
		if (t.getExibe_somente_lista_sel() == null)
			t.setExibe_somente_lista_sel("N");

		t.setDt_ultalt(servicoData.getDataHoraCorrenteDate());
		validaTurma(t, TipoValidacao.insercao, conceitoTurmaDisciplina);

		repositorio.inserir(t);

		// Runs after the insert, so the turma row exists when frequências are copied from the
		// disciplina.
		servicoFreqDAO.cadastrarFrequenciasDaTurmaApartirDasFrequenciasDisciplina(t.getAno(), t.getSemestre(),
				t.getDisciplina(), t.getTurma());
	}

	@Override
	@Transactional
	public void alterarTurma(DataMap turmaMap, Date dataInicio, Boolean altDependencia, Date dataFim,
			Boolean trocaDocente, Boolean atualizaDatasAulasAutomaticamente, Boolean atualizarTodasAgendas,
			Boolean desconsideraAgendasSemDocente, Boolean verificaConflitoAlocacaoDocente,
			Boolean ignoraValidacaoHorarioTurma) {

		Validacoes.validarObjetoNuloOuVazio(turmaMap, "aonline.infoPessoais.turma.alteracao.dados.nao.informados");

		boolean geraAgenda;

		geraAgenda = false;
		/**
		 * valor default para boolean que indica que uma mudança na dependência da turma deve
		 * automaticamente propagada na agenda
		 */
		if (altDependencia == null) {
			altDependencia = true;
		}
		/**
		 * valor default para boolean que indica a troca do docente
		 */
		if (trocaDocente == null) {
			trocaDocente = false;
		}
		/**
		 * valor default para boolean que indica que uma mudança nas datas de início/fim da turma
		 * deve ser propagada nas datas das aulas do docente
		 */
		if (atualizaDatasAulasAutomaticamente == null) {
			atualizaDatasAulasAutomaticamente = true;
		}
		/**
		 * valor default para boolean que indica que devem ser atualizadas todas as agendas da turma,
		 * mesmo as que não estejam na dependência original
		 */
		if (atualizarTodasAgendas == null) {
			atualizarTodasAgendas = false;
		}
		/**
		 * valor default para boolean que indica que deve ser ignorado a validação do conflito do
		 * horário da turma ao alterar a dependência da turma em alterarTurma
		 */
		if (ignoraValidacaoHorarioTurma == null) {
			ignoraValidacaoHorarioTurma = false;
		}

		String codTurma = turmaMap.getString("turma");
		String codDisciplina = turmaMap.getString("disciplina");
		Short ano = turmaMap.getShort("ano");
		Byte periodo = turmaMap.getByte("semestre");

		// Missing fields are collected into one exception and thrown together, so the caller sees
		// all of them at once.
		LyceumException lyceumException = new LyceumException();

		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		// Procura a turma passada para a alteração
		Ly_turma turma = (Ly_turma) repositorio.buscarPorId(new Ly_turmaId(codDisciplina, codTurma, ano, periodo),
				Ly_turma.class);

		// Fails with the key fields in the message when the turma does not exist.
		Validacoes.validarObjetoNuloOuVazio(turma, "validacoes.turma.nao.existe",
				new Object[] { codTurma, codDisciplina, ano, periodo });

		// Original values are read before mapParaEntidade overwrites the entity; every later
		// change check compares against these snapshots.
		Long codOriginalDocente = turma.getNum_func() == null ? null : turma.getNum_func();
		String codOriginalDependencia = turma.getDependencia() == null ? null : turma.getDependencia();
		String codOriginalFaculdade = turma.getFaculdade() == null ? null : turma.getFaculdade();
		Date dataInicioOriginal = turma.getDt_inicio();
		Date dataFimOriginal = turma.getDt_fim();

		// Detached before the map is applied, so the field changes reach the database only through
		// the merge below, after validaTurma has passed.
		repositorio.detatch(turma);

		ConversorMapEntidade.mapParaEntidade(turmaMap, turma);

		armazenarRelacionamentosTurma(turmaMap, turma, TipoValidacao.atualizacao);

		if (turma.getLancamento_historico() == null)
			turma.setLancamento_historico("N");

		if (turma.getExibe_somente_lista_sel() == null)
			turma.setExibe_somente_lista_sel("N");

		turma.setDt_ultalt(servicoData.getDataHoraCorrenteDate());
		// Alteration always passes a null conceito flag, unlike cadastrarTurma.
		validaTurma(turma, TipoValidacao.atualizacao, null);

		// A key missing from the map falls back to the entity's current value, so an absent field
		// counts as unchanged rather than cleared.
		Long codNovoDocente = turmaMap.getLong("num_func") != null ? turmaMap.getLong("num_func") : turma.getNum_func();
		String codNovaDependencia = turmaMap.getString("dependencia") != null ? turmaMap.getString("dependencia")
				: turma.getDependencia();
		String codNovaFaculdade = turmaMap.getString("faculdade") != null ? turmaMap.getString("faculdade")
				: turma.getFaculdade();
		Date dataInicioNova = turmaMap.getDate("dt_inicio") != null ? turmaMap.getDate("dt_inicio")
				: turma.getDt_inicio();
		Date dataFimNova = turmaMap.getDate("dt_fim") != null ? turmaMap.getDate("dt_fim") : turma.getDt_fim();

		// Altera o docente das provas caso seja alterado o docente da turma ---------------------

		if (codNovoDocente != null && !codNovoDocente.equals(codOriginalDocente)) {
			atualizarNovoDocenteProvasDaTurma(codNovoDocente, codTurma, codDisciplina, ano, periodo,
					codOriginalDocente);
			if (trocaDocente) {
			}
		}

		// Altera a dependência das Agendas ------------------------------------------------------

		if (altDependencia) {
			// A change in either dependência or faculdade triggers the move; both are sent on
			// together.
			if ((codNovaDependencia != null && !codNovaDependencia.equals(codOriginalDependencia))
					|| (codNovaFaculdade != null && !codNovaFaculdade.equals(codOriginalFaculdade))) {

				/**
				 * Verifica se a nova dependência já está alocada, nos horários da turma, para outra turma
				 */
				if (!ignoraValidacaoHorarioTurma) {
					// This call requires a non-null dependência; if only the faculdade changed and
					// no dependência is set, it throws before any agenda is touched.
					String msgErroCoincidencias = verificarCoincidenciasDaDependenciaNosHorariosTurma(
							codNovaDependencia, codTurma, codDisciplina, ano, periodo);

					if (msgErroCoincidencias != null) {
						throw new LyceumException(msgErroCoincidencias);
					}
				}

				// se atualizarTodasAgendas is true informa que as agendas da turma serão atualizadas
				if (atualizarTodasAgendas) {
					// With the original dependência null, the SQL filters in the three calls below
					// stop matching on dependência, so all of the turma's agendas and horários are
					// moved, within the date bounds.
					codOriginalDependencia = null;
					// significa que o codigo original da dependencia será desconsiderada
				}
				// dataInicio and dataFim are the method arguments, not the turma's dates; a null
				// bound leaves that side of the agenda date range open.
				atualizarNovaDependenciaAgendasDaTurma(codNovaDependencia, codNovaFaculdade, codTurma, codDisciplina,
						ano, periodo, codOriginalDependencia, codOriginalFaculdade, dataInicio, dataFim,
						desconsideraAgendasSemDocente, verificaConflitoAlocacaoDocente);
				// Horários without and with agenda get the same original dependência filter as the
				// agendas above.
				atualizarNovaDependenciaHorariosAulaDaTurmaSemAgenda(codNovaDependencia, codTurma, codDisciplina, ano,
						periodo, codOriginalDependencia);
				atualizarNovaDependenciaHorariosAulaDaTurmaComAgenda(codNovaDependencia, codTurma, codDisciplina, ano,
						periodo, codOriginalDependencia, dataInicio, dataFim);
			}
		}

		// Flushed here so the queries that follow in the same transaction read the updated turma.
		repositorio.merge(turma);
		repositorio.flush();

		// Altera as datas das aulas docentes da turma conforme a mudança no período ------------

		if ((dataInicioNova != null && dataInicioNova.compareTo(dataInicioOriginal) != 0)
				|| (dataFimNova != null && dataFimNova.compareTo(dataFimOriginal) != 0)) {

			if (atualizaDatasAulasAutomaticamente) {
				atualizarDatasAulasDocentesDaTurma(dataInicioNova, dataFimNova, dataInicioOriginal, dataFimOriginal,
						codTurma, codDisciplina, ano, periodo);
			}

			// Both new dates are dereferenced here, so reaching this point with either one null
			// throws.
			if (dataInicioNova.compareTo(dataInicioOriginal) > 0 || dataFimNova.compareTo(dataFimOriginal) < 0) {

				/**
				 * caso a data inicio da turma seja maior que a data original ou a data fim da turma
				 * seja menor que a data fim original deve verificar se as datas das aulas do docente
				 * estão no período da turma
				 */
				List<DataMap> listaAulasDocentesDaTurmaMap = servicoHorarios.listarAulasDocente(codDisciplina,
						codTurma, ano, periodo, null);

				if (listaAulasDocentesDaTurmaMap != null && !listaAulasDocentesDaTurmaMap.isEmpty()) {

					for (DataMap aulaDocenteMap : listaAulasDocentesDaTurmaMap) {
						Long codDocente = aulaDocenteMap.getLong("num_func");
						Date dataInicioAulaDocente = aulaDocenteMap.getDate("data_inicio");
						Date dataFimAulaDocente = aulaDocenteMap.getDate("data_fim");

						// Only the first violating aula is reported; the exception rolls back the
						// merge, the prova update and the agenda changes made earlier in this
						// transaction.
						if (dataInicioAulaDocente.compareTo(dataInicioNova) < 0) {
							throw new LyceumException(MensagemLyceum.getReplace(
									"aonline.infoPessoais.turma.alteracao.dataInicioAula.menor.dataInicioTurma",
									codDocente));
						} else if (dataFimAulaDocente.compareTo(dataFimNova) > 0) {
							throw new LyceumException(MensagemLyceum.getReplace(
									"aonline.infoPessoais.turma.alteracao.dataFimAula.maior.dataFimTurma",
									codDocente));
						}
					}
				}
			}

			if (geraAgenda) {
				if (trocaDocente) {
				}
			}
		}
	}

	@Override
	@Transactional
	public void removerTurma(Short ano, Byte semestre, String codDisciplina, String codTurma) {

		// A transient entity is filled only so validaTurmaId can check the key fields before the
		// lookup.
		Ly_turma t = new Ly_turma();
		Ly_turmaId turmaId = new Ly_turmaId(codDisciplina, codTurma, ano, semestre);
		t.setDisciplina(turmaId.getDisciplina());
		t.setTurma(turmaId.getTurma());
		t.setAno(turmaId.getAno());
		t.setSemestre(turmaId.getSemestre());
		validaTurmaId(t);

		t = (Ly_turma) repositorio.buscarPorId(turmaId, Ly_turma.class);

		if (t == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.turma.remocao.turma.nao.existe"));
		}

		validaTurma(t, TipoValidacao.remocao, null);

		// Dependents are removed before the turma row itself.
		removeDependenciasTurma(t);

		repositorio.remover(t);

	}

	/**
	 * Returns null when no conflict exists, or a message for the first conflicting horário found;
	 * the loop stops at that first hit.
	 */
	@Override
	public String verificarCoincidenciasDaDependenciaNosHorariosTurma(String codDependencia, String codTurma,
			String codDisciplina, Short ano, Byte periodo) {

		LyceumException lyceumException = new LyceumException();

		Validacoes.validarCampoObrigatorio(codDependencia, "Código da Dependência", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		String msg = null;

		String consultaHorariosDaTurma = "SELECT ha.TURNO as turno, ha.FACULDADE as faculdade, ha.DIA_SEMANA as dia_semana, ha.AULA as aula, t.DT_INICIO as dt_inicio, t.DT_FIM as dt_fim ";
		consultaHorariosDaTurma += "FROM LY_HOR_AULA ha INNER JOIN LY_TURMA t ON t.TURMA = ha.TURMA AND t.DISCIPLINA = ha.DISCIPLINA AND t.ANO = ha.ANO AND t.SEMESTRE = ha.SEMESTRE ";
		consultaHorariosDaTurma += "WHERE ha.TURMA = :codTurma AND ha.DISCIPLINA = :codDisciplina AND ha.ANO = :ano AND ha.SEMESTRE = :periodo ";

		Map<String, Object> paramsTurma = new HashMap<String, Object>();
		paramsTurma.put("codTurma", codTurma);
		paramsTurma.put("codDisciplina", codDisciplina);
		paramsTurma.put("ano", ano);
		paramsTurma.put("periodo", periodo);

		List<DataMap> listaHorariosDaTurmaMap = repositorio.buscarSqlMap(consultaHorariosDaTurma, paramsTurma);
		if (listaHorariosDaTurmaMap != null && !listaHorariosDaTurmaMap.isEmpty()) {
			for (DataMap horarioMap : listaHorariosDaTurmaMap) {
				String codTurno = horarioMap.getString("turno");
				String codFaculdade = horarioMap.getString("faculdade");
				Short aula = horarioMap.getShort("aula");
				Byte diaSemana = horarioMap.getByte("dia_semana");
				Date dataInicioTurma = horarioMap.getDate("dt_inicio");
				Date dataFimTurma = horarioMap.getDate("dt_fim");

				String consultaCoincidencia = "SELECT LY_HOR_AULA.DISCIPLINA as disciplina, LY_DISCIPLINA.NOME as nome, LY_HOR_AULA.TURMA as turma, LY_HOR_AULA.ANO as ano, LY_HOR_AULA.SEMESTRE as semestre, LY_HOR_AULA.DIA_SEMANA as dia_semana, LY_HOR_AULA.AULA as aula, LY_TURMA.DT_INICIO as dt_inicio, LY_TURMA.DT_FIM as dt_fim ";
				consultaCoincidencia += "FROM LY_DISCIPLINA, LY_HOR_AULA, LY_TURMA ";
				consultaCoincidencia += "WHERE LY_HOR_AULA.DISCIPLINA = LY_DISCIPLINA.DISCIPLINA ";
				consultaCoincidencia += "AND LY_TURMA.DISCIPLINA = LY_HOR_AULA.DISCIPLINA ";
				consultaCoincidencia += "AND LY_TURMA.TURMA = LY_HOR_AULA.TURMA ";
				consultaCoincidencia += "AND LY_TURMA.ANO = LY_HOR_AULA.ANO ";
				consultaCoincidencia += "AND LY_TURMA.SEMESTRE = LY_HOR_AULA.SEMESTRE ";
				consultaCoincidencia += "AND LY_HOR_AULA.DEPENDENCIA = :dependencia ";

				consultaCoincidencia += "AND LY_HOR_AULA.TURNO = :turno ";
				consultaCoincidencia += "AND LY_HOR_AULA.FACULDADE = :faculdade ";
				consultaCoincidencia += "AND LY_HOR_AULA.DIA_SEMANA = :diaSemana ";
				consultaCoincidencia += "AND LY_HOR_AULA.AULA = :aula ";

				// Strict comparisons: a turma ending on the same day another starts does not count
				// as overlapping.
				consultaCoincidencia += "AND LY_TURMA.DT_INICIO < :dtFim AND LY_TURMA.DT_FIM > :dtIni ";

				// Desativada turmas never block a dependência, and the turma itself is excluded so
				// its own horários are not reported as conflicts.
				consultaCoincidencia += "AND LY_TURMA.SIT_TURMA <> :desativada ";
				consultaCoincidencia += "AND NOT (LY_HOR_AULA.DISCIPLINA = :disciplina ";
				consultaCoincidencia += "AND LY_HOR_AULA.TURMA = :turma ";
				consultaCoincidencia += "AND LY_HOR_AULA.ANO = :ano ";
				consultaCoincidencia += "AND LY_HOR_AULA.SEMESTRE = :periodo) ";

				Map<String, Object> paramsCoincidencia = new HashMap<String, Object>();
				paramsCoincidencia.put("ano", ano);
				paramsCoincidencia.put("periodo", periodo);
				paramsCoincidencia.put("disciplina", codDisciplina);
				paramsCoincidencia.put("turma", codTurma);
				paramsCoincidencia.put("dependencia", codDependencia);
				paramsCoincidencia.put("turno", codTurno);
				paramsCoincidencia.put("faculdade", codFaculdade);
				paramsCoincidencia.put("diaSemana", diaSemana);
				paramsCoincidencia.put("aula", aula);
				paramsCoincidencia.put("desativada", "Desativada");
				paramsCoincidencia.put("dtIni", dataInicioTurma);
				paramsCoincidencia.put("dtFim", dataFimTurma);

				DataMap resultado = repositorio.buscaResultadoUnicoSql(consultaCoincidencia, paramsCoincidencia);

				if (resultado != null) {
					msg = "Está previamente alocada neste horário a dependência " + codDependencia + " para" + " "
							+ "DISCIPLINA: " + resultado.getString("disciplina") + " - " + resultado.getString("nome")
							+ " | TURMA: " + resultado.getString("turma") + " | " + "ANO: " + resultado.getShort("ano")
							+ " | " + "PERÍODO: " + resultado.getByte("semestre") + " | " + "DIA DA SEMANA: "
							+ resultado.getByte("dia_semana") + " | " + "AULA: " + resultado.getShort("aula") + " | "
							+ "INÍCIO: " + DataUtil.dataFormatada(resultado.getDate("dt_inicio")) + " | "
							+ "TÉRMINO: " + DataUtil.dataFormatada(resultado.getDate("dt_fim"));

					break;
				}
			}
		}

		return msg;
	}

	@Override
	@Transactional
	public void atualizarNovoDocenteProvasDaTurma(Long codNovoDocente, String codTurma, String codDisciplina,
			Short ano, Byte periodo, Long codOriginalDocente) {

		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(codNovoDocente, "Código do Novo Docente", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		// With a null original docente every prova of the turma is reassigned; otherwise only
		// provas still held by that docente.
		String atualizacao = "UPDATE LY_PROVA SET NUM_FUNC = :codNovoDocente WHERE TURMA = :codTurma AND DISCIPLINA = :codDisciplina AND ANO = :ano AND SEMESTRE = :periodo AND (:codOriginalDocente is null OR (:codOriginalDocente is not null AND NUM_FUNC = :codOriginalDocente)) ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codTurma", codTurma);
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codNovoDocente", codNovoDocente);
		params.put("codOriginalDocente", codOriginalDocente);

		repositorio.executaSQL(atualizacao, params);

	}

	@Override
	@Transactional
	public void atualizarNovaDependenciaAgendasDaTurma(String codNovaDependencia, String codNovaFaculdade,
			String codTurma, String codDisciplina, Short ano, Byte periodo, String codOriginalDependencia,
			String codOriginalFaculdade, Date dataInicioAgenda, Date dataFimAgenda,
			Boolean desconsideraAgendasSemDocente, Boolean verificaConflitoAlocacaoDocente) {

		LyceumException lyceumException = new LyceumException();

		Validacoes.validarCampoObrigatorio(codNovaDependencia, "Código da Nova Dependência", lyceumException);
		Validacoes.validarCampoObrigatorio(codNovaFaculdade, "Código da Nova Faculdade", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		// agendas da turma, filtradas pela dependência/faculdade originais e pelo período informado
		String consulta = "SELECT AGENDA as agenda FROM LY_AGENDA WHERE TURMA = :codTurma AND DISCIPLINA = :codDisciplina AND ANO = :ano AND SEMESTRE = :periodo AND (:codOriginalDependencia is null OR (:codOriginalDependencia is not null AND DEPENDENCIA = :codOriginalDependencia)) AND (:codOriginalFaculdade is null OR (:codOriginalFaculdade is not null AND FACULDADE = :codOriginalFaculdade)) AND (:dataInicioAgenda is null OR (:dataInicioAgenda is not null AND DATA >= :dataInicioAgenda)) AND (:dataFimAgenda is null OR (:dataFimAgenda is not null AND DATA <= :dataFimAgenda)) ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codTurma", codTurma);
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codOriginalDependencia", codOriginalDependencia);
		params.put("codOriginalFaculdade", codOriginalFaculdade);
		params.put("dataInicioAgenda", dataInicioAgenda);
		params.put("dataFimAgenda", dataFimAgenda);

		List<DataMap> listaAgendasMap = repositorio.buscarSqlMap(consulta, params);
		if (listaAgendasMap != null && !listaAgendasMap.isEmpty()) {
			for (DataMap agendaMap : listaAgendasMap) {

				Long codAgenda = agendaMap.getLong("agenda");

				Ly_agenda ly_agenda_alterada = (Ly_agenda) repositorio.buscarPorId(codAgenda, Ly_agenda.class);
				ly_agenda_alterada.setDependencia(codNovaDependencia);
				ly_agenda_alterada.setFaculdade(codNovaFaculdade);

				// The second argument is true only when the flag is Boolean.TRUE; null and
				// Boolean.FALSE pass false.
				servicoAgenda.alterarAgenda(ly_agenda_alterada, Boolean.TRUE.equals(verificaConflitoAlocacaoDocente));

			}
		}
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	@Transactional
	@SuppressWarnings({ "unchecked" })
	public void atualizarNovaDependenciaHorariosAulaDaTurmaSemAgenda(String codNovaDependencia, String codTurma, String codDisciplina, Short ano, Byte periodo, String codOriginalDependencia) {
		LyceumException lyceumException = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(codNovaDependencia, "Código da Nova Dependência", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		
		Validacoes.lancarLyceumException(lyceumException);
		
		// Busca somente as aulas que não possuem agenda associada
		String consulta = 
		"SELECT DISTINCT " +
		  "ad.TURNO as turno, " +
		  "ad.FACULDADE as faculdade, " +
		  "ad.DIA_SEMANA as dia_semana, " +
		  "ad.AULA as aula, " +
		  "ad.NUM_FUNC as num_func, " +
		  "ad.DATA_INICIO as data_inicio " +
		"FROM LY_HOR_AULA ha " +
		"INNER JOIN LY_AULA_DOCENTE ad ON ad.ano = ha.ano AND ad.semestre = ha.semestre AND ad.turma = ha.turma AND ad.disciplina = ha.disciplina AND ad.aula = ha.aula AND ad.dia_semana = ha.dia_semana AND ad.faculdade = ha.faculdade AND ad.turno = ha.turno " +
		"WHERE ha.TURMA = :codTurma " +
		  "AND ha.DISCIPLINA = :codDisciplina " +
		  "AND ha.ANO = :ano " +
		  "AND ha.SEMESTRE = :periodo " +
		  "AND (:codOriginalDependencia is null OR (:codOriginalDependencia is not null AND ha.DEPENDENCIA = :codOriginalDependencia)) " +
		  "AND NOT EXISTS ( " +
		    "SELECT 1 " +
		    "FROM LY_AGENDA a " +
		    "WHERE a.ANO = ha.ANO " +
		      "AND a.SEMESTRE = ha.SEMESTRE " +
		      "AND a.DISCIPLINA = ha.DISCIPLINA " +
		      "AND a.TURMA = ha.TURMA " +
		      "AND a.AULA = ha.AULA " +
		      "AND a.DIA_SEMANA = ha.DIA_SEMANA " +
		      "AND a.FACULDADE = ha.FACULDADE " +
		      "AND a.TURNO = ha.TURNO" +
		  ") ";
		
		// codOriginalDependencia must always be put, even when null, because the query references
		// it; when it is null, slots of every dependency of the class match.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codTurma", codTurma);
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codOriginalDependencia", codOriginalDependencia);
		
		List<DataMap> listaHorariosMap = repositorio.buscarSqlMap(consulta, params);
		
		if(listaHorariosMap != null && !listaHorariosMap.isEmpty()) {
			for(DataMap horarioMap : listaHorariosMap) {
				String faculdade = horarioMap.getString("faculdade");
				String turno = horarioMap.getString("turno");
				Byte diaSemana = horarioMap.getByte("dia_semana");
				Short aula = horarioMap.getShort("aula");
				Long numFunc = horarioMap.getLong("num_func");
				Date dtIni = horarioMap.getDate("data_inicio");
				
				// The slot is reloaded so its tipo and frequencia go into the map unchanged; only
				// dependencia takes a new value.
				Ly_hor_aula ha_alterada = repositorio.buscarPorId(new Ly_hor_aulaId(turno, faculdade, diaSemana, aula, codDisciplina, codTurma, ano, periodo), Ly_hor_aula.class);
				
				DataMap horarioAulaMap = new DataMap();
				horarioAulaMap.put("turno", ha_alterada.getTurno());
				horarioAulaMap.put("faculdade", ha_alterada.getFaculdade());
				horarioAulaMap.put("disciplina", ha_alterada.getDisciplina());
				horarioAulaMap.put("turma", ha_alterada.getTurma());
				horarioAulaMap.put("ano", ha_alterada.getAno());
				horarioAulaMap.put("semestre", ha_alterada.getSemestre());
				horarioAulaMap.put("dia_semana", ha_alterada.getDia_semana());
				horarioAulaMap.put("aula", ha_alterada.getAula());
				horarioAulaMap.put("tipo", ha_alterada.getTipo());
				horarioAulaMap.put("frequencia", ha_alterada.getFrequencia());
				horarioAulaMap.put("dependencia", codNovaDependencia);
				
				// The query is DISTINCT per teacher assignment, so a slot with two teachers yields
				// two rows and alterarHorariosTurma runs once for each of them.
				Ly_aula_docente ad = repositorio.buscarPorId(new Ly_aula_docenteId(numFunc, turno, faculdade, diaSemana, aula, codDisciplina, codTurma, ano, periodo, dtIni), Ly_aula_docente.class);
				
				DataMap aulaDocenteMap = new DataMap();
				aulaDocenteMap.put("num_func", ad.getNum_func());
				aulaDocenteMap.put("turno", ad.getTurno());
				aulaDocenteMap.put("faculdade", ad.getFaculdade());
				aulaDocenteMap.put("disciplina", ad.getDisciplina());
				aulaDocenteMap.put("turma", ad.getTurma());
				aulaDocenteMap.put("ano", ad.getAno());
				aulaDocenteMap.put("semestre", ad.getSemestre());
				aulaDocenteMap.put("dia_semana", ad.getDia_semana());
				aulaDocenteMap.put("aula", ad.getAula());
				aulaDocenteMap.put("data_inicio", ad.getData_inicio());
				aulaDocenteMap.put("data_fim", ad.getData_fim());
				
				// The same maps are passed as both the original and the new schedule, so the only
				// difference from the stored slot is the dependency.
				servicoHorarios.alterarHorariosTurma(horarioAulaMap, aulaDocenteMap, horarioAulaMap, aulaDocenteMap, false, true, null, false, true, false, null);
			}
		}
	}
	

	/** 
	 * {@inheritDoc}
	 */
	@Override
	@Transactional
	public void atualizarNovaDependenciaHorariosAulaDaTurmaComAgenda(String codNovaDependencia, String codTurma, String codDisciplina, Short ano, Byte periodo, String codOriginalDependencia, Date dataInicioAgenda, Date dataFimAgenda) {
		
		LyceumException lyceumException = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(codNovaDependencia, "Código da Nova Dependência", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		
		Validacoes.lancarLyceumException(lyceumException);
		
		// Busca somente as aulas que já possuem agenda associada
		String consulta = 
		"SELECT DISTINCT " +
		  "ad.TURNO as turno, " +
		  "ad.FACULDADE as faculdade, " +
		  "ad.DIA_SEMANA as dia_semana, " +
		  "ad.AULA as aula, " +
		  "ad.NUM_FUNC as num_func, " +
		  "ad.DATA_INICIO as data_inicio " +
		"FROM LY_HOR_AULA ha " +
		"INNER JOIN LY_AULA_DOCENTE ad ON ad.ano = ha.ano AND ad.semestre = ha.semestre AND ad.turma = ha.turma AND ad.disciplina = ha.disciplina AND ad.aula = ha.aula AND ad.dia_semana = ha.dia_semana AND ad.faculdade = ha.faculdade AND ad.turno = ha.turno " +
		"JOIN LY_AGENDA a ON a.ANO = ha.ANO AND a.SEMESTRE = ha.SEMESTRE AND a.DISCIPLINA = ha.DISCIPLINA AND a.TURMA = ha.TURMA AND a.AULA = ha.AULA AND a.DIA_SEMANA = ha.DIA_SEMANA AND a.FACULDADE = ha.FACULDADE AND a.TURNO = ha.TURNO AND a.NUM_FUNC = ad.NUM_FUNC AND a.DATA >= ad.DATA_INICIO AND (ad.DATA_FIM is null OR a.DATA <= ad.DATA_FIM) " +
		"WHERE ha.TURMA = :codTurma " +
		  "AND ha.DISCIPLINA = :codDisciplina " +
		  "AND ha.ANO = :ano " +
		  "AND ha.SEMESTRE = :periodo " +
		  "AND (:codOriginalDependencia is null OR (:codOriginalDependencia is not null AND ha.DEPENDENCIA = :codOriginalDependencia)) " +
		  "AND (:dataInicioAgenda is null OR (:dataInicioAgenda is not null AND a.DATA >= :dataInicioAgenda)) " +
		  "AND (:dataFimAgenda is null OR (:dataFimAgenda is not null AND a.DATA <= :dataFimAgenda)) ";
		
		// Each date limit is optional. A null dataInicioAgenda or dataFimAgenda leaves that side
		// of the agenda range open. The agenda join counts only dates inside the teacher's own
		// assignment period.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codTurma", codTurma);
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codOriginalDependencia", codOriginalDependencia);
		params.put("dataInicioAgenda", dataInicioAgenda);
		params.put("dataFimAgenda", dataFimAgenda);
		
		List<DataMap> listaHorariosMap = repositorio.buscarSqlMap(consulta, params);
		
		if(listaHorariosMap != null && !listaHorariosMap.isEmpty()) {
			for(DataMap horarioMap : listaHorariosMap) {
				String faculdade = horarioMap.getString("faculdade");
				String turno = horarioMap.getString("turno");
				Byte diaSemana = horarioMap.getByte("dia_semana");
				Short aula = horarioMap.getShort("aula");
				Long numFunc = horarioMap.getLong("num_func");
				Date dtIni = horarioMap.getDate("data_inicio");
				
				// Unlike the method without agenda, these maps are built from the query row alone.
				// tipo, frequencia and data_fim are therefore not included.
				DataMap horarioAulaMap = new DataMap();
				horarioAulaMap.put("turno", turno);
				horarioAulaMap.put("faculdade", faculdade);
				horarioAulaMap.put("disciplina", codDisciplina);
				horarioAulaMap.put("turma", codTurma);
				horarioAulaMap.put("ano", ano);
				horarioAulaMap.put("semestre", periodo);
				horarioAulaMap.put("dia_semana", diaSemana);
				horarioAulaMap.put("aula", aula);
				
				horarioAulaMap.put("dependencia", codNovaDependencia);
				
				DataMap aulaDocenteMap = new DataMap();
				aulaDocenteMap.put("num_func", numFunc);
				aulaDocenteMap.put("turno", turno);
				aulaDocenteMap.put("faculdade", faculdade);
				aulaDocenteMap.put("disciplina", codDisciplina);
				aulaDocenteMap.put("turma", codTurma);
				aulaDocenteMap.put("ano", ano);
				aulaDocenteMap.put("semestre", periodo);
				aulaDocenteMap.put("dia_semana", diaSemana);
				aulaDocenteMap.put("aula", aula);
				aulaDocenteMap.put("data_inicio", dtIni);
				
				servicoHorarios.alterarHorariosTurma(horarioAulaMap, aulaDocenteMap, horarioAulaMap, aulaDocenteMap, false, true, null, false, true, false, null);
			}
		}
	}


	/**
	 * Altera a data de início e data de fim das aulas do docente da turma. Caso a data de início do aulas docentes
	 * seja menor que a nova data de início da turma, o usuário será informado do erro e a turma não será alterada.
	 * Caso a data de fim do aulas docentes seja maior que a nova data de fim da turma, o usuário será informado do erro
	 * e a turma não será alterada.
	 */
	@Override
	@Transactional
	public void atualizarDatasAulasDocentesDaTurma(Date dataInicioNova, Date dataFimNova, Date dataInicioOriginal, Date dataFimOriginal, String codTurma, String codDisciplina, Short ano, Byte periodo) {
		LyceumException lyceumException = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(dataInicioNova, "Nova Data de Início da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(dataFimNova, "Nova Data de Fim da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		
		Validacoes.lancarLyceumException(lyceumException);
		
		List<DataMap> listaAulasDocentesDaTurmaMap = servicoHorarios.listarAulasDocente(codDisciplina, codTurma, ano, periodo, null);
		if (listaAulasDocentesDaTurmaMap != null && !listaAulasDocentesDaTurmaMap.isEmpty()) {
			for (DataMap aulaDocenteMap : listaAulasDocentesDaTurmaMap) {
				Long codDocente = aulaDocenteMap.getLong("num_func");
				Date dataInicioAulaDocente = aulaDocenteMap.getDate("data_inicio");
				Date dataFimAulaDocente = aulaDocenteMap.getDate("data_fim");

				// The teacher dates are checked only when the class's new start date differs from
				// its original one. dataInicioOriginal, dataFimOriginal and each assignment's
				// dates must be non-null for compareTo.
				if ( dataInicioNova.compareTo(dataInicioOriginal) != 0 ) {
					// For example, if the class start moves from day 1 to day 10, an assignment
					// starting on day 5 aborts the whole update.
					if (dataInicioAulaDocente.compareTo(dataInicioNova) < 0) {
						// O docente possui aulas com data de início menor que a data de início da turma.
						throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.turma.alteracao.dataInicioAula.menor.dataInicioTurma",codDocente));
					}
				}
				
				// This is the end-date counterpart. If the class end moves from day 30 to day 20,
				// an assignment ending on day 25 aborts the update.
				if ( dataFimNova.compareTo(dataFimOriginal) != 0 ) {
					if (dataFimAulaDocente.compareTo(dataFimNova) > 0) {
						// O docente possui aulas com data de fim maior que a data de fim da turma.
						throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.turma.alteracao.dataFimAula.maior.dataFimTurma",codDocente));				
					}
				}

				// Only assignments aligned with the old class boundaries follow the new ones. One
				// starting on day 1 of a class that began on day 1 moves to the new start. One
				// starting on day 8 keeps its own date.
				if (dataInicioAulaDocente.compareTo(dataInicioOriginal) == 0 || dataFimAulaDocente.compareTo(dataFimOriginal) == 0) {
					String codTurno = aulaDocenteMap.getString("turno");
					String codFaculdade = aulaDocenteMap.getString("faculdade");
					Short aula = aulaDocenteMap.getShort("aula");
					Byte diaSemana = aulaDocenteMap.getByte("dia_semana");
					
					// The original is built from key fields only, with the old data_inicio.
					// data_inicio is part of Ly_aula_docenteId, so this identifies the row being
					// replaced.
					Ly_aula_docente aulaDocenteOriginal = new Ly_aula_docente();
					aulaDocenteOriginal.setNum_func(codDocente);
					aulaDocenteOriginal.setTurno(codTurno);
					aulaDocenteOriginal.setFaculdade(codFaculdade);
					aulaDocenteOriginal.setDia_semana(diaSemana);
					aulaDocenteOriginal.setAula(aula);
					aulaDocenteOriginal.setDisciplina(codDisciplina);
					aulaDocenteOriginal.setTurma(codTurma);
					aulaDocenteOriginal.setAno(ano);
					aulaDocenteOriginal.setSemestre(periodo);
					aulaDocenteOriginal.setData_inicio(dataInicioAulaDocente);

					Ly_aula_docente aulaDocenteNova = repositorio.buscarPorId(new Ly_aula_docenteId(codDocente, codTurno, codFaculdade, diaSemana, aula, codDisciplina, codTurma, ano, periodo, dataInicioAulaDocente), Ly_aula_docente.class);
					// The entity is detached before the setters below, so the new dates are
					// applied through alterarAulaDocente. That call also receives the original
					// key.
					repositorio.detatch(aulaDocenteNova);

					// Start and end are matched independently. An assignment aligned only on its
					// end keeps its own start date.
					if (dataInicioAulaDocente.compareTo(dataInicioOriginal) == 0) {
						aulaDocenteNova.setData_inicio(dataInicioNova);
					}
					if (dataFimAulaDocente.compareTo(dataFimOriginal) == 0){
						aulaDocenteNova.setData_fim(dataFimNova);
					}
					
					servicoHorarios.alterarAulaDocente(aulaDocenteNova, aulaDocenteOriginal, false);

				}
			}
		}
	}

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
    
    @Override
    @Transactional
    public List<DataMap> listarCargasHorariasPorNivelPresencaDaTurma(String codTurma, NivelPresenca nivelPresenca) {
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        
        // The query returns one row per curriculum and attendance level of the class. The LEFT
        // JOIN keeps classes with no matching curriculum, whose curriculum total then reads 0.
        String consulta = "SELECT DISTINCT"
                + " t.TURMA as turma,"
                + " t.CURRICULO as curriculo,"
                + " ISNULL(curr.AULAS_PREVISTAS, 0) as carga_horaria_total_curriculo,"
                + " t.NIVEL_PRESENCA as nivelPresenca,"
                + " SUM(ISNULL(d.HORAS_AULA, 0) + ISNULL(d.HORAS_ATIV, 0) + ISNULL(d.HORAS_ESTAGIO, 0) + ISNULL(d.HORAS_LAB, 0)) as carga_horaria_total_do_nivel_presenca"
                + " FROM LY_TURMA t"
                + " INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA"
                + " LEFT JOIN LY_CURRICULO curr ON curr.CURRICULO = t.CURRICULO and  curr.TURNO = t.TURNO and curr.CURSO = t.CURSO"
                + " WHERE t.TURMA = :codTurma"
                
                //nivelPresenca nulo traz todos os niveis de presenca da turma
                + " AND (((:nivelPresenca is not null) and (t.NIVEL_PRESENCA = :nivelPresenca)) or (:nivelPresenca is null))"
                + " GROUP BY t.TURMA, t.CURRICULO, curr.AULAS_PREVISTAS, t.NIVEL_PRESENCA ";
        
        Map<String, Object> pars = new HashMap<>();
        pars.put("codTurma", codTurma);
        // The level is bound as text; a null level leaves the parameter null, so the query's null
        // branch returns every level of the class instead of filtering.
        pars.put("nivelPresenca", nivelPresenca == null ? null : nivelPresenca.toString());
        
        return repositorio.buscarSqlMap(consulta, pars);
    }
    
    @Override
    @Transactional
    public DataMap calcularAulasDadas(String codDisciplina, String codTurma, Short ano, Byte semestre) {
        // Aulas dadas eh a soma de todas as aulas_dadas registradas na listagem de frequencias
        // (frequencia normal) para a turma
        // Cada frequencia tem um valor de aulas_dadas
        String consultaFrequencia = "SELECT SUM(ISNULL(f.AULAS_DADAS,0)) as aulas_dadas"
                + " FROM LY_FREQ f"
                + " WHERE (((:codDisciplina is not null) and (f.DISCIPLINA = :codDisciplina)) or (:codDisciplina is null))"
                + " AND (((:codTurma is not null) and (f.TURMA = :codTurma)) or (:codTurma is null))"
                + " AND (((:ano is not null) and (f.ANO = :ano)) or (:ano is null))"
                + " AND (((:semestre is not null) and (f.PERIODO = :semestre)) or (:semestre is null)) ";
        
        Map<String, Object> pars = new HashMap<>();
        pars.put("codDisciplina", codDisciplina);
        pars.put("codTurma", codTurma);
        pars.put("ano", ano);
        pars.put("semestre", semestre);
        
        DataMap dadosFrequenciaMap = repositorio.buscaResultadoUnicoSql(consultaFrequencia, pars);
        
        BigDecimal aulasDadas = BigDecimal.ZERO;
        if (dadosFrequenciaMap != null && !dadosFrequenciaMap.isEmpty()) {
            // SUM over no matching rows yields NULL, so the starting zero is kept in that case.
            aulasDadas = dadosFrequenciaMap.get("aulas_dadas") != null ? dadosFrequenciaMap.getBigDecimal("aulas_dadas") : aulasDadas;
        }
        
        // Unlike the first query, a null parameter here is compared with "=", which in SQL matches
        // no row. The count is then 0 and both maxima are null.
        String consultaListaFrequencia = " SELECT COUNT(LISTA) AS numero_listas,"
                + "    MAX(LISTA) AS maior_numero_lista,"
                + "    MAX(DT_BAIXA) AS dt_baixa_maxima "
                + " FROM LY_LISTA_FREQ "
                + " WHERE DT_BAIXA IS NOT NULL "
                + "   AND DISCIPLINA = :codDisciplina "
                + "   AND TURMA = :codTurma "
                + "   AND ANO = :ano "
                + "   AND SEMESTRE = :semestre ";
        
        DataMap dadosListaFrequenciaMap = repositorio.buscaResultadoUnicoSql(consultaListaFrequencia, pars);
        
        BigDecimal numeroListas = BigDecimal.ZERO;
        if (dadosListaFrequenciaMap != null && !dadosListaFrequenciaMap.isEmpty()) {
            numeroListas = dadosListaFrequenciaMap.get("numero_listas") != null ? dadosListaFrequenciaMap.getBigDecimal("numero_listas") : numeroListas;
        }
        
        // Classes given are the summed AULAS_DADAS plus one per attendance list with DT_BAIXA set.
        // For example, a frequency sum of 10 and 3 such lists give 13.
        aulasDadas = aulasDadas.add(numeroListas);
        
        DataMap dadosAulasDadasMap = new DataMap();
        dadosAulasDadasMap.put("aulas_dadas", aulasDadas);
        // MAX over no rows yields NULL, so both of these values can be null even when the map is
        // returned.
        dadosAulasDadasMap.put("maior_numero_lista", dadosListaFrequenciaMap.get("maior_numero_lista"));
        dadosAulasDadasMap.put("dt_baixa_maxima", dadosListaFrequenciaMap.getDate("dt_baixa_maxima"));
        
        return dadosAulasDadasMap;
    }
    
    /**
     * A null key counts as missing all four key fields. Every missing field is reported in one
     * exception instead of stopping at the first.
     */
    private void validaTurmaId(Ly_turma t) {
        LyceumException lyceumException = new LyceumException();
        
        if (t.getPK() == null || t.getAno() == null || t.getSemestre() == null || t.getDisciplina() == null || t.getTurma() == null) {
            if (t.getPK() == null || t.getAno() == null) {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Ano"), "ano");
            }
            if (t.getPK() == null || t.getSemestre() == null) {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Semestre"), "semestre");
            }
            if (t.getPK() == null || t.getDisciplina() == null) {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Disciplina"), "codigoDisciplina");
            }
            if (t.getPK() == null || t.getTurma() == null) {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Turma"), "codigoTurma");
            }
        }
        if (!lyceumException.getMessage().isEmpty()) {
            throw lyceumException;
        }
    }
    
    /**
     * Only insertion and removal run checks here. Insertion rejects a null class and an existing
     * key before any field is checked.
     */
    private void validaTurma(Ly_turma t, TipoValidacao tipoValidacao, Boolean conceitoTurmaDisciplina) {
        LyceumException lyceumException = new LyceumException();
        
        if (tipoValidacao == TipoValidacao.insercao) {
            if (t == null) {
                throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.turma.cadastro.dados.nao.informados"));
            }
            // The duplicate lookup runs only when a key is present. The field checks below do not
            // require the key.
            if (t.getPK() != null) {
                Boolean existeTurma = repositorio.existeId(
                        new Ly_turmaId(
                                t.getDisciplina(),
                                t.getTurma(),
                                t.getAno(),
                                t.getSemestre()),
                        Ly_turma.class);
                if (existeTurma) {
                    throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.turma.ja.cadastrada"));
                }
            }
            validaCamposTurma(t, tipoValidacao, conceitoTurmaDisciplina);
        }
        
        TipoValidacao atualizacao = TipoValidacao.atualizacao;
        
        if (tipoValidacao == TipoValidacao.remocao) {
            validaRemocaoTurma(t);
        }
        
        if (!lyceumException.getMessage().isEmpty()) {
            throw lyceumException;
        }
    }
    
    /**
     * Collects every field error and throws them together at the end, so the caller sees all
     * problems at once.
     */
    private void validaCamposTurma(Ly_turma t, TipoValidacao tipoValidacao, Boolean conceitoTurmaDisciplina) {
        LyceumException lyceumException = new LyceumException();
        if (t.getSit_turma() == null) {
            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Situação da Turma"), "situacaoTurma");
        }
        
        // The course, curriculum and series chain is checked only when a shift is given, because
        // each lookup key includes the shift.
        if (t.getTurno() == null) {
            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Turno"), "codigoTurno");
        } else if (t.getCurso() != null) {
            if (t.getCurriculo() != null) {
                if (t.getSerie() != null) {
                    // With all three set, only the series lookup runs.
                    Boolean existeSerie = repositorio.existeId(
                            new SerieId(
                                    t.getCurso(),
                                    t.getTurno(),
                                    t.getCurriculo(),
                                    t.getSerie()),
                            Serie.class);
                    if (!existeSerie) {
                        lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.serie.nao.existe"));
                    }
                } else {
                    lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Série"), "codigoSerie");
                    // A missing series is reported, but the curriculum is still looked up so an
                    // unknown curriculum is also reported.
                    Boolean existeCurriculo = repositorio.existeId(
                            new CurriculoId(
                                    t.getCurso(),
                                    t.getTurno(),
                                    t.getCurriculo()),
                            Curriculo.class);
                    if (!existeCurriculo) {
                        lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.curriculo.nao.existe"));
                    }
                }
            } else {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Currículo"), "codigoCurriculo");
                if (t.getSerie() == null) {
                    lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Série"), "codigoSerie");
                }
            }
        } else if (t.getCurriculo() != null || t.getSerie() != null) {
            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Curso"), "codigoCurso");
            if (t.getCurriculo() != null) {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Série"), "codigoSerie");
            }
            if (t.getSerie() != null) {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Currículo"), "codigoCurriculo");
            }
        }
        
        if (t.getUnidade_responsavel() == null) {
            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Unidade Responsável pela Turma"), "unidadeResponsavel");
        }
        
        if (t.getNivel_presenca() == null) {
            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Nível de Presença"), "nivelPresenca");
        }
        
        Boolean disciplinaAtiva = repositorio.existeRegistro(
                "SELECT 1 FROM Disciplina d WHERE d.disciplina = :codDisciplina AND d.ativa = 'S' ",
                new String[]{"codDisciplina"},
                new Object[]{t.getDisciplina()});
        if (!disciplinaAtiva) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.disciplina.inativa", t.getDisciplina()));
        }
        
        // With a teacher set, the unit's options must define whether qualifications are checked.
        // If they do, the teacher must be qualified for the discipline.
        if (t.getNum_func() != null) {
            Opcoes opcoes = servicoOpcoes.obtemOpcoes(t.getUnidade_responsavel() == null ? "" : t.getUnidade_responsavel(), "");
            
            if (opcoes == null || opcoes.getCriticaHabilitacoes() == null) {
                lyceumException.addMessage(MensagemLyceum.get("aonline.aplicacao.evento.sem.opcoes"));
            } else if (opcoes.getCriticaHabilitacoes()) {
                Boolean existeHabilitacaoDisciplina = repositorio.existeRegistro(
                        "SELECT 1 FROM HabilitacaoDisciplina hd WHERE hd.id.numFunc = :codDocente AND hd.id.disciplina = :codDisciplina ",
                        new String[]{"codDocente", "codDisciplina"},
                        new Object[]{t.getNum_func(), t.getDisciplina()});
                if (!existeHabilitacaoDisciplina) {
                    lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.docente.nao.habilitado.a.ministrar.disciplina", t.getNum_func(), t.getDisciplina()));
                }
            }
        } else {
            Boolean disciplinaEstagio = repositorio.existeRegistro(
                    "SELECT 1 FROM Disciplina d WHERE d.estagio = 'S' AND d.disciplina = :codDisciplina ",
                    new String[]{"codDisciplina"},
                    new Object[]{t.getDisciplina()});
            if (!disciplinaEstagio) {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Docente"), "codigoDocente");
            }
        }
        
        if (t.getAulas_previstas() == null) {
            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Número de Aulas Previstas"), "numeroAulasPrevistas");
        } else {
            // Zero or negative planned classes are allowed only for NaoPresencial. The check is
            // skipped when the level is null, since that is already reported.
            if (t.getNivel_presenca() != null && t.getAulas_previstas().compareTo(new BigDecimal(0)) <= 0 && !t.getNivel_presenca().equals(NivelPresenca.NaoPresencial)) {
                lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.numero.aulas.previstas.deve.ser.maior.que.zero"));
            }
        }
        
        if (t.getMin_aulas() == null) {
            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Número Mínimo de Aulas"), "numeroMinimoAulas");
        } else {
            if (t.getNivel_presenca() != null && t.getMin_aulas().compareTo(new BigDecimal(0)) <= 0 && !t.getNivel_presenca().equals(NivelPresenca.NaoPresencial)) {
                lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.numero.minimo.aulas.deve.ser.maior.que.zero"));
            }
        }
        
        // Equal values pass. For example, planned 30 with minimum 30 is accepted, but planned 20
        // with minimum 30 is rejected.
        if (t.getMin_aulas() != null && t.getAulas_previstas() != null && t.getAulas_previstas().compareTo(t.getMin_aulas()) < 0) {
            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.numero.aulas.previstas.deve.ser.maior.que.numero.minimo.aulas"));
        }
        
        if (t.getDt_inicio() == null) {
            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Data de Início das Aulas"), "dataInicio");
        }
        if (t.getDt_fim() == null) {
            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Data de Término das Aulas"), "dataFim");
        }
        
        // after is strict, so a class that starts and ends on the same date passes.
        if (t.getDt_inicio() != null && t.getDt_fim() != null && t.getDt_inicio().after(t.getDt_fim())) {
            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.data.inicio.das.aulas.deve.ser.menor.que.data.termino"));
        }
        
        if (!Validacoes.ehNullOuVazio(t.getIdioma())) {
            Boolean existeIdioma = repositorio.existeId(new TabelaitemId("Idioma", t.getIdioma()), Tabelaitem.class);
            if (!existeIdioma) {
                lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.idioma.invalido", t.getIdioma()));
            }
        }
        
        // When the class is marked without "S" in its schedule flag, it must not already have
        // schedule rows under its key.
        if (t.getTem_horario() != null && t.getPK() != null && !t.getTem_horario().contains("S")) {
            Boolean existeHorario = repositorio.existeRegistro(
                    "SELECT 1 FROM HorarioAula ha WHERE ha.id.ano = :ano AND ha.id.semestre = :semestre AND ha.id.disciplina = :disciplina AND ha.id.turma = :turma ",
                    new String[]{"ano", "semestre", "disciplina", "turma"},
                    new Object[]{t.getAno(), t.getSemestre(), t.getDisciplina(), t.getTurma()});
            
            if (existeHorario) {
                lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.existe.horario.definido.para.a.turma"));
            }
        }
        
        if (t.getDependencia() != null) {
            // The query returns the code only for an active dependency, so an empty result means
            // it is unknown or inactive.
            String dependencia = (String) repositorio.buscarPrimeiroCampo(
                    "SELECT d.id.dependencia FROM Dependencia d WHERE d.ativa = 'S' AND d.id.dependencia = :dependencia ",
                    new String[]{"dependencia"},
                    new Object[]{t.getDependencia()});
            
            if (Validacoes.ehNullOuVazio(dependencia)) {
                lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.dependencia.inativa", t.getDependencia()));
            }
        }
        
        if (!lyceumException.getMessage().isEmpty()) {
            throw lyceumException;
        }
    }

	// Applies the relationship fields in turmaMap to t. A key that is absent is skipped. A key
	// that is present with null clears the field. A key with a value must name an existing record,
	// or a message is added and the field keeps its old value. All messages are gathered and
	// thrown together at the end, so the caller sees every problem at once.
	private void armazenarRelacionamentosTurma(DataMap turmaMap, Ly_turma t, TipoValidacao tipoValidacao){
		LyceumException lyceumException = new LyceumException();
		// Ano and semestre form one composite key, so a change to either one means the pair is
		// checked again.
		if(turmaMap.containsKey("ano") || turmaMap.containsKey("semestre")){
			// On update, a missing half of the pair is taken from the current turma, so the lookup
			// still uses a full key. On insert, the missing half stays absent.
			if(tipoValidacao == TipoValidacao.atualizacao && !turmaMap.containsKey("ano")){
				turmaMap.put("ano", t.getAno());
			}
			if(tipoValidacao == TipoValidacao.atualizacao && !turmaMap.containsKey("semestre")){
				turmaMap.put("semestre", t.getSemestre());
			}
			// Only semestre is cleared here, and only when both halves are null. Ano is never
			// written by this method.
			if(turmaMap.get("ano") == null && turmaMap.get("semestre") == null){
				t.setSemestre(null);
			}else{
				if(!Validacoes.ehNumerico(turmaMap.getString("semestre"))){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.semestre.invalido"));
				}
				// The pair must exist as a PeriodoLetivo. Only semestre is copied to t, and only
				// when the period is found.
				PeriodoLetivo periodoLetivo = repositorio.buscarPorId(new PeriodoLetivoId(turmaMap.getShort("ano"), turmaMap.getByte("semestre")), PeriodoLetivo.class);
				if(periodoLetivo == null){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.periodo.letivo.nao.existe"));
				}else{
					t.setSemestre(turmaMap.getByte("semestre"));
				}
			}
		}
		// Disciplina is handled before disciplina_multipla, whose lookup below reads "disciplina"
		// from the same map.
		if(turmaMap.containsKey("disciplina")){
			if(turmaMap.get("disciplina") != null){
				Disciplina disciplina = repositorio.buscarPorId((String) turmaMap.get("disciplina"), Disciplina.class);
				if(disciplina == null){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.disciplina.nao.existe"));
				}else{
					t.setDisciplina(disciplina.getDisciplina());
				}
			}else{
				t.setDisciplina(null);
			}
		}
		// Dependencia is keyed by the pair (faculdade, dependencia). On update, a missing half is
		// filled from the current turma. If either half is null after that, the field is cleared.
		if(turmaMap.containsKey("dependencia") || turmaMap.containsKey("faculdade")){
			if(tipoValidacao == TipoValidacao.atualizacao && !turmaMap.containsKey("dependencia")){
				turmaMap.put("dependencia", t.getDependencia());
			}
			if(tipoValidacao == TipoValidacao.atualizacao && !turmaMap.containsKey("faculdade")){
				turmaMap.put("faculdade", t.getFaculdade());
			}
			if(turmaMap.get("dependencia") != null && turmaMap.get("faculdade") != null){
				Dependencia dependencia = repositorio.buscarPorId(new DependenciaId((String) turmaMap.get("faculdade"), (String) turmaMap.get("dependencia")), Dependencia.class);
				if(dependencia == null){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.dependencia.nao.existe"));
				}else{
					// Only the dependencia part of the composite id is stored on the turma.
					t.setDependencia(dependencia.getId().getDependencia());
				}
			}else{
				t.setDependencia(null);
			}
		}
		if(turmaMap.containsKey("num_func")){
			if(turmaMap.get("num_func") != null){
				// num_func is read as a long to look up the Docente.
				Docente docente = repositorio.buscarPorId(turmaMap.getLong("num_func"), Docente.class);
				if(docente == null){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.docente.nao.existe"));
				}else{
					t.setNum_func(docente.getNumFunc());
				}
			}else{
				t.setNum_func(null);
			}
		}
		if(turmaMap.containsKey("turno")){
			if(turmaMap.get("turno") != null){
				Turno turno = repositorio.buscarPorId((String) turmaMap.get("turno"), Turno.class);
				if(turno == null){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.turno.nao.existe"));
				}else{
					t.setTurno(turno.getCodTurno());
				}
			}else{
				t.setTurno(null);
			}
		}
		if(turmaMap.containsKey("unidade_responsavel")){
			if(turmaMap.get("unidade_responsavel") != null){
				UnidadeEnsino unidadeEnsino = repositorio.buscarPorId((String) turmaMap.get("unidade_responsavel"), UnidadeEnsino.class);
				if(unidadeEnsino == null){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.unidade.ensino.nao.existe"));
				}else{
					t.setUnidade_responsavel(unidadeEnsino.getUnidadeEns());
				}
			}else{
				t.setUnidade_responsavel(null);
			}
		}
		// The DisciplinaMultipla key pairs this value with the "disciplina" entry of the same map,
		// not with the turma's stored disciplina.
		if(turmaMap.containsKey("disciplina_multipla")){
			if(turmaMap.get("disciplina_multipla") != null){
				DisciplinaMultipla disciplinaMultipla = repositorio.buscarPorId(new DisciplinaMultiplaId((String) turmaMap.get("disciplina"), (String) turmaMap.get("disciplina_multipla")), DisciplinaMultipla.class);
				if(disciplinaMultipla == null){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.disciplina.multipla.nao.existe"));
				}else{
					t.setDisciplina_multipla(disciplinaMultipla.getId().getDisciplinaMultipla());
				}
			}else{
				t.setDisciplina_multipla(null);
			}
		}
		// Throws only when at least one message was added, so valid input returns without an
		// exception.
		if(!lyceumException.getMessage().isEmpty()){
			throw lyceumException;
		}
	}

	// Refuses removal of a turma while any dependent record exists. Every table is checked and
	// each finding adds a message. Where a code is shown, it is the first one found, not the full
	// list.
	private void validaRemocaoTurma(Ly_turma turmaId){
		// Only the four key fields are copied into a fresh turma, so validaTurmaId sees the key
		// and nothing else.
		Ly_turma t = new Ly_turma();
		t.setDisciplina(turmaId.getDisciplina());
		t.setTurma(turmaId.getTurma());
		t.setAno(turmaId.getAno());
		t.setSemestre(turmaId.getSemestre());
		validaTurmaId(t);
		LyceumException lyceumException = new LyceumException();
		// The same four-part key (ano, semestre, disciplina, turma) is bound as named parameters
		// in every query below.
		Map<String, Object> parsChaveUnicaTurma = new HashMap<String, Object>();
		parsChaveUnicaTurma.put("ano", turmaId.getAno());
		parsChaveUnicaTurma.put("semestre", turmaId.getSemestre());
		parsChaveUnicaTurma.put("disciplina", turmaId.getDisciplina());
		parsChaveUnicaTurma.put("turma", turmaId.getTurma());
		// Verifica se existe associacao da turma com horario de aula
		Boolean existeHorarioAssociado = repositorio
				.existeRegistro("SELECT 1 FROM HorarioAula ha WHERE ha.id.ano = :ano AND ha.id.semestre = :semestre "
						+ "AND ha.id.disciplina = :disciplina AND ha.id.turma = :turma ", parsChaveUnicaTurma);
		if(existeHorarioAssociado){
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.associada.horario.aula"));
		}
		// Verifica se existe associacao da turma com lista de frequencia
		Long codListaFrequenciaAssociada = repositorio
				.buscarPrimeiroCampo("SELECT lf.lista FROM ListaFrequencia lf WHERE lf.ano = :ano AND "
						+ "lf.semestre = :semestre AND lf.disciplina = :disciplina AND lf.turmaCod = :turma ",
						parsChaveUnicaTurma);
		if(codListaFrequenciaAssociada != null){
			lyceumException.addMessage(MensagemLyceum.getReplace(
					"aonline.infoPessoais.turma.associada.lista.frequencia", codListaFrequenciaAssociada));
		}
		// Verifica se existe associacao da turma com imagem
		Long codImagemAssociada = repositorio.buscarPrimeiroCampo(
				"SELECT i.id.imagem FROM Imagem i WHERE i.id.ano = :ano AND i.id.semestre = :semestre AND "
						+ "i.id.disciplina = :disciplina AND i.id.turma = :turma ", parsChaveUnicaTurma);
		if(codImagemAssociada != null){
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.imagem",
					codImagemAssociada));
		}
		// Verifica se existe associacao da turma com pre matricula
		String codAlunoPreMatriculaAssociada = repositorio
				.buscarPrimeiroCampo(
						"SELECT pm.aluno FROM PreMatricula pm WHERE pm.ano = :ano AND pm.semestre = :semestre AND "
								+ "pm.disciplina = :disciplina AND pm.turma = :turma ", parsChaveUnicaTurma);
		// A null or empty aluno code counts as no association.
		if(!Validacoes.ehNullOuVazio(codAlunoPreMatriculaAssociada)){
			lyceumException.addMessage(MensagemLyceum.getReplace(
					"aonline.infoPessoais.turma.associada.aluno.pre.matricula", codAlunoPreMatriculaAssociada));
		}
		// Verifica se existe associacao da turma com matricula
		String codAlunoMatriculaAssociada = repositorio.buscarPrimeiroCampo(
				"SELECT m.id.aluno FROM Matricula m WHERE m.id.ano = :ano AND m.id.semestre = :semestre AND "
						+ "m.id.disciplina = :disciplina AND m.id.turma = :turma ", parsChaveUnicaTurma);
		if(!Validacoes.ehNullOuVazio(codAlunoMatriculaAssociada)){
			lyceumException.addMessage(MensagemLyceum.getReplace(
					"aonline.infoPessoais.turma.associada.aluno.matricula", codAlunoMatriculaAssociada));
		}
		// Verifica se existe associacao da turma com prova
		String codProvaAssociada = repositorio.buscarPrimeiroCampo(
				"SELECT p.id.prova FROM Prova p WHERE p.id.ano = :ano AND p.id.semestre = :semestre AND "
						+ "p.id.disciplina = :disciplina AND p.id.turma = :turma ", parsChaveUnicaTurma);
		if(!Validacoes.ehNullOuVazio(codProvaAssociada)){
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.prova",
					codProvaAssociada));
		}
		// Verifica se existe associacao da turma com frequencia
		String codFrequenciaAssociada = repositorio.buscarPrimeiroCampo(
				"SELECT f.id.freq FROM Frequencia f WHERE f.id.ano = :ano AND f.id.periodo = :semestre AND "
						+ "f.id.disciplina = :disciplina AND f.id.turma = :turma ", parsChaveUnicaTurma);
		// Frequencia keys the term as periodo, so :semestre is bound to that column.
		if(!Validacoes.ehNullOuVazio(codFrequenciaAssociada)){
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.frequencia",
					codFrequenciaAssociada));
		}
		// Verifica se existe associacao da turma com agenda
		DataMap agendaMapAssociada = repositorio.buscarResultadoUnicoMap(
				"SELECT a.agenda as agenda, a.data as data FROM Agenda a WHERE a.turma.id.ano = :ano AND "
						+ "a.turma.id.semestre = :semestre AND a.turma.id.disciplina = :disciplina AND "
						+ "a.turma.id.turma = :turma ", parsChaveUnicaTurma);
		// A null or empty map both mean no agenda is linked. The message shows the agenda and its
		// date.
		if((agendaMapAssociada != null) && !agendaMapAssociada.isEmpty()){
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.agenda",
					agendaMapAssociada.get("agenda"), agendaMapAssociada.get("data")));
		}
		// Verifica se existe associacao da turma com grade de horario
		DataMap gradeHorariaAssociada = repositorio
				.buscarResultadoUnicoMap(
						"SELECT gt.id.ano as ano, gt.id.semestre as semestre, gs.serie.id.codCurso as codCurso, "
								+ "gs.serie.id.codTurno as codTurno, gs.serie.id.codCurriculo as codCurriculo, "
								+ "gs.grade as grade FROM GradeSerie gs, GradeTurma gt WHERE "
								+ "gs.gradeId = gt.id.gradeId AND gt.id.ano = :ano AND gt.id.semestre = :semestre AND "
								+ "gt.id.disciplina = :disciplina AND gt.id.turma = :turma ", parsChaveUnicaTurma);
		// The message names the grade with its year, term, course, shift and curriculum, all taken
		// from the first match.
		if((gradeHorariaAssociada != null) && !gradeHorariaAssociada.isEmpty()){
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.associada.grade.horaria",
					gradeHorariaAssociada.get("ano"), gradeHorariaAssociada.get("semestre"),
					gradeHorariaAssociada.get("codCurso"), gradeHorariaAssociada.get("codTurno"),
					gradeHorariaAssociada.get("codCurriculo"), gradeHorariaAssociada.get("grade")));
		}
		// Verifica se existe associacao da turma com aluno de lista de falta diaria
		String codAlunoListaFaltaDiariaAssociada = repositorio
				.buscarPrimeiroCampo(
						"SELECT pfd.id.aluno FROM PalmFaltadiaria pfd WHERE pfd.id.ano = :ano AND pfd.id.semestre = :semestre AND "
								+ "pfd.id.disciplina = :disciplina AND pfd.id.turma = :turma ", parsChaveUnicaTurma);
		if(!Validacoes.ehNullOuVazio(codAlunoListaFaltaDiariaAssociada)){
			lyceumException
					.addMessage(MensagemLyceum.getReplace(
							"aonline.infoPessoais.turma.associada.aluno.lista.falta.diaria",
							codAlunoListaFaltaDiariaAssociada));
		}
		// Verifica se existe associacao da turma com plano pedagogico resumo da turma
		Boolean existePlanoPedagogicoResumoTurmaAssociado = repositorio
				.existeRegistro("SELECT 1 FROM PlanoDidaticoPedagogicoResumoTurma pdprt WHERE "
						+ "pdprt.id.ano = :ano AND pdprt.id.semestre = :semestre AND pdprt.id.disciplina = :disciplina AND "
						+ "pdprt.id.turma = :turma ", parsChaveUnicaTurma);
		if(existePlanoPedagogicoResumoTurmaAssociado){
			lyceumException.addMessage(MensagemLyceum
					.get("aonline.infoPessoais.turma.associada.plano.pedagogico.resumo.turma"));
		}
		// Verifica se existe associacao da turma com Unidade fisica de Assistente de Ensino
		Boolean existeUnidadeFisicaAssistenteEnsinoAssociada = repositorio.existeRegistro(
				"SELECT 1 FROM AuxturmaUnidade au WHERE au.id.ano = :ano AND au.id.semestre = :semestre AND "
						+ "au.id.disciplina = :disciplina AND au.id.turma = :turma ", parsChaveUnicaTurma);
		if(existeUnidadeFisicaAssistenteEnsinoAssociada){
			lyceumException
					.addMessage(MensagemLyceum
							.get("aonline.infoPessoais.turma.associada.unidade.fisica.de.assistente.ensino"));
		}
		// Verifica se existe associacao da turma com Assistente de Ensino
		Boolean existeAssistenteEnsinoAssociado = repositorio
				.existeRegistro("SELECT 1 FROM AuxiliarTurma a WHERE a.id.ano = :ano AND a.id.semestre = :semestre AND "
						+ "a.id.disciplina = :disciplina AND a.id.turma = :turma ", parsChaveUnicaTurma);
		if(existeAssistenteEnsinoAssociado){
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.associada.assistente.ensino"));
		}
		// Verifica se existem dados da turma no historico de Alteracao de matricula
		Boolean existemDadosTurmaHistoricoAlteracaoMatricula = repositorio
				.existeRegistro("SELECT 1 FROM AltMatricula am WHERE am.id.ano = :ano AND am.id.semestre = :semestre AND "
						+ "am.id.disciplina = :disciplina AND am.id.turma = :turma ", parsChaveUnicaTurma);
		if(existemDadosTurmaHistoricoAlteracaoMatricula){
			lyceumException.addMessage(MensagemLyceum
					.get("aonline.infoPessoais.turma.existem.dados.da.turma.no.historico.de.alteracao.de.matricula"));
		}
		// Verifica se existe associacao da turma com TurmaDocenteCred
		Boolean existeAssociacaoCredito = repositorio
				.existeRegistro("SELECT 1 FROM TurmaDocenteCred tdc WHERE tdc.id.ano = :ano AND tdc.id.periodo = :semestre AND "
						+ "tdc.id.disciplina = :disciplina AND tdc.id.turma = :turma ", parsChaveUnicaTurma);
		// TurmaDocenteCred also keys the term as periodo, bound to :semestre.
		if(existeAssociacaoCredito){
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.associacao.credito"));
		}
		if(!lyceumException.getMessage().isEmpty()){
			throw lyceumException;
		}
	}

	// Deletes records that hang off the turma, keyed by the same four fields, after validaTurmaId
	// checks the key. Order matters. AgendaMonitoria rows are matched through their monitoria, so
	// they are removed before Monitoria. Answers are removed before their Avaliado.
	private void removeDependenciasTurma(Ly_turma turmaId){
		Ly_turma t = new Ly_turma();
		t.setDisciplina(turmaId.getDisciplina());
		t.setTurma(turmaId.getTurma());
		t.setAno(turmaId.getAno());
		t.setSemestre(turmaId.getSemestre());
		validaTurmaId(t);
		Map<String, Object> parsChaveUnicaTurma = new HashMap<String, Object>();
		parsChaveUnicaTurma.put("ano", turmaId.getAno());
		parsChaveUnicaTurma.put("semestre", turmaId.getSemestre());
		parsChaveUnicaTurma.put("disciplina", turmaId.getDisciplina());
		parsChaveUnicaTurma.put("turma", turmaId.getTurma());
		// Remove associacao da turma com PalmFreqdiaria
		repositorio
				.executeJPQL("DELETE PalmFreqdiaria p WHERE p.id.ano = :ano AND p.id.semestre = :semestre "
						+ "AND p.id.disciplina = :disciplina AND p.id.turma = :turma ", parsChaveUnicaTurma);
		// Remove associacao da turma com DiarioEletronico
		repositorio
				.executeJPQL(
						"DELETE DiarioEletronico d WHERE d.id.ano = :ano AND d.id.semestre = :semestre "
								+ "AND d.id.disciplina = :disciplina AND d.id.turma = :turma ", parsChaveUnicaTurma);
		// Remove associacao da turma com PlanoDidaticoPedagogicoTurma
		repositorio
				.executeJPQL(
						"DELETE PlanoDidaticoPedagogicoTurma pdpt WHERE pdpt.id.ano = :ano AND "
								+ "pdpt.id.semestre = :semestre AND pdpt.id.disciplina = :disciplina AND pdpt.id.turma = :turma ",
						parsChaveUnicaTurma);
		// Remove associacao da turma com PlanoDidaticoPedagogicoResumoTurma
		repositorio
				.executeJPQL(
						"DELETE PlanoDidaticoPedagogicoResumoTurma pdprt WHERE pdprt.id.ano = :ano AND "
								+ "pdprt.id.semestre = :semestre AND pdprt.id.disciplina = :disciplina AND pdprt.id.turma = :turma ",
						parsChaveUnicaTurma);
		// Remove associacao da turma com AltDocenteTurma
		repositorio
				.executeJPQL(
						"DELETE AltDocenteTurma adt WHERE adt.id.ano = :ano AND adt.id.semestre = :semestre AND "
								+ "adt.id.disciplina = :disciplina AND adt.id.turma = :turma ",
						parsChaveUnicaTurma);
		// Remove associacao da turma com AgendaMonitoria
		repositorio
				.executeJPQL(
						"DELETE AgendaMonitoria am WHERE am.monitoria.id.ano = :ano AND "
								+ "am.monitoria.id.semestre = :semestre AND am.monitoria.id.disciplina = :disciplina AND am.monitoria.id.turma = :turma ",
						parsChaveUnicaTurma);
		// Remove associacao da turma com Monitoria
		repositorio
				.executeJPQL(
						"DELETE Monitoria m WHERE m.id.ano = :ano AND "
								+ "m.id.semestre = :semestre AND m.id.disciplina = :disciplina AND m.id.turma = :turma ",
						parsChaveUnicaTurma);
		// Pega dados dos avaliados
		List<DataMap> listaAvaliadosMap = repositorio
				.buscarJPQLMap(
						"SELECT a.id.codigo as codigo, a.id.tipoObjeto as tipoObjeto FROM Avaliado a WHERE "
								+ "a.ano = :ano AND a.periodo = :semestre AND a.disciplina.disciplina = :disciplina AND "
								+ "a.turma = :turma ", parsChaveUnicaTurma);
		// Avaliado rows are read first because their (codigo, tipoObjeto) pairs are the only link
		// to Resposta and QuestaoAplicada. The Avaliado rows themselves are deleted last, and only
		// when at least one was found.
		if((listaAvaliadosMap != null) && !listaAvaliadosMap.isEmpty()){
			// Remove associacoes com Avaliado

			for(DataMap avaliadoMap : listaAvaliadosMap){
				// Resposta, ConceitoResposta and QuestaoAplicada are keyed by the avaliado's
				// codigo and tipoObjeto, not by the turma.
				Map<String, Object> parsChaveUnicaAvaliado = new HashMap<String, Object>();
				parsChaveUnicaAvaliado.put("codigo", (String) avaliadoMap.get("codigo"));
				parsChaveUnicaAvaliado.put("tipoObjeto", (String) avaliadoMap.get("tipoObjeto"));
				// Pega dados de resposta
				List<DataMap> respostasMap = repositorio
						.buscarJPQLMap(
								"SELECT r.resposta as resposta, r.aplicQuestionario.id.aplicacao as aplicacao, "
										+ "r.resposta as resposta, r.questao.id.questao as questao, "
										+ "r.questao.id.questionario as questionario, "
										+ "r.questao.id.tipoQuestionario as tipoQuestionario FROM Resposta r WHERE "
										+ "r.codigo = :codigo AND r.tipoObjeto = :tipoObjeto ", parsChaveUnicaAvaliado);
				// Resposta and QuestaoAplicada are deleted only for an avaliado that has at least
				// one resposta. When there is none, nothing is deleted for it here.
				if((respostasMap != null) && !respostasMap.isEmpty()){
					// Remove conceito_resposta
					for(DataMap respostaMap : respostasMap){
						// Builds the full key of one answer, so only the ConceitoResposta rows for
						// that exact question, questionnaire, application and answer are deleted.
						Map<String, Object> params = new HashMap<String, Object>();
						params.put("codigo", (String) avaliadoMap.get("codigo"));
						params.put("tipoObjeto", (String) avaliadoMap.get("tipoObjeto"));
						params.put("questao", (String) respostaMap.get("questao"));
						params.put("tipoQuestionario", (String) respostaMap.get("tipoQuestionario"));
						params.put("questionario", (String) respostaMap.get("questionario"));
						params.put("aplicacao", (String) respostaMap.get("aplicacao"));
						params.put("resposta", (String) respostaMap.get("resposta"));
						// ConceitoResposta rows are deleted before the Resposta rows they match,
						// which are deleted right after the loop.
						repositorio
								.executeJPQL(
										"DELETE FROM ConceitoResposta c WHERE c.questao = :questao AND "
												+ "c.tipoObjeto = :tipoObjeto AND c.codigo = :codigo AND "
												+ "c.tipoQuestionario = :tipoQuestionario AND c.questionario = :questionario AND "
												+ "c.aplicacao = :aplicacao AND c.resposta_1 = :resposta ", params);
					}
					// Remove resposta
					repositorio.executeJPQL(
							"DELETE FROM Resposta r WHERE r.tipoObjeto = :tipoObjeto AND r.codigo = :codigo ",
							parsChaveUnicaAvaliado);
					// Remove questao aplicada
					repositorio.executeJPQL(
							"DELETE FROM QuestaoAplicada q WHERE q.tipoObjeto = :tipoObjeto AND q.codigo = :codigo ",
							parsChaveUnicaAvaliado);
				}
			}
			// Remove avaliado
			repositorio
					.executeJPQL(
							"DELETE Avaliado a WHERE a.ano = :ano AND a.periodo = :semestre AND "
									+ "a.disciplina.disciplina = :disciplina AND a.turma = :turma ", parsChaveUnicaTurma);
		}
	}

	
	/**
	 * Este método basicamente une os outros três listar.....
	 */
	@Override
	public List<DataMap> listarTurmasComFrequenciaPorGrupoDocente(
			Long codDocente) {

		// A null code is rejected before any query runs, so the three listings below receive the
		// same non-null value.
		if (codDocente == null) {
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Código do Docente"));
		}

		// The list keeps the order direct, horário, orientadas, and nothing is deduplicated. A
		// turma returned by more than one of the three queries appears once for each query that
		// returns it, and once for each matching row within a query.
		List<DataMap> turmasComFrequenciaPorGrupo = new ArrayList<DataMap>();

		// retira as turmas em que o docente passado é o docente principal (como docente).
		turmasComFrequenciaPorGrupo
				.addAll(listarTurmasDiretasComFrequenciaDocente(codDocente));

		// Apenas as turmas que este docente ministra da tabela de horários de aula.		
		turmasComFrequenciaPorGrupo
				.addAll(listarTurmasDoHorarioComFrequenciaDocente(codDocente));

		// Todas as turmas orientadas por este docente.
		turmasComFrequenciaPorGrupo
				.addAll(listarTurmasOrientadasComFrequenciaDocente(codDocente));	

		return turmasComFrequenciaPorGrupo;

	}

	
	/**
	 * Este método deve retirar as turmas em que o docente passado é o docente titular.
	 * A turma principal. Aqui é a turma em si que aparece no [horário docente].
	 * 
	 */
	@Override
	public List<DataMap> listarTurmasDiretasComFrequenciaDocente(Long codDocente) {

		if (codDocente == null) {
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Código do Docente"));
		}

		// Each row comes from Frequencia, so a turma appears once for each of its frequencia
		// records. Turmas whose situacaoTurma is the literal "Desativada" are excluded.
		StringBuilder queryTurmasDiretasComFrequencia = new StringBuilder(
				"SELECT " 
				+ "  tur.curso as codCurso, " 
				+ "  tur.id.turma as codTurma, " 
				+ "  plv.id.ano as ano, " 
				+ "  plv.id.periodo as periodo, " 
				+ "  plv.idReduzida as nomePeriodo, " 
				+ "  tur.dataInicio as dataInicio, " 
				+ "  tur.dataFim as dataFim, " 
				+ "  tur.temHorario as temHorario, " 
				+ "  dsc.disciplina as codDisciplina, " 
				+ "  dsc.nomeCompleto as nomeDisciplina, " 
				+ "  doc.numFunc as codDocente, " 
				+ "  doc.nomeCompleto as nomeDocente " 
				+ "FROM " 
				+ "  Frequencia as frq join " 
				+ "  frq.turma as tur join " 
				+ "  tur.periodoLetivo as plv join "
				+ "  tur.disciplina as dsc join " 
				+ "  tur.docente as doc " 
				+ "WHERE " 
				+ "  tur.situacaoTurma != :situacaoTurma and "  
				+ "  tur.docente.numFunc = :codDocente " );

		Map<String, Object> params = new HashMap<String, Object>();
		// The situation is compared as a String, so it must match the stored text exactly.
		params.put("situacaoTurma", "Desativada");
		params.put("codDocente", codDocente);

		List<DataMap> turmasDiretasComFrequencia = repositorio
				.buscarJPQLMap(queryTurmasDiretasComFrequencia.toString(),
						params);

		// A null result from the repository is treated as a query failure. An empty list is a
		// valid answer and is returned as is.
		if (turmasDiretasComFrequencia == null) {
			throw new LyceumInternalException(
					MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}

		return turmasDiretasComFrequencia;
	}
	

	/**
	 * Este método deve retornar apenas as turmas que este docente ministra da
	 * tabela de horários de aula.
	 */
	@Override
	public List<DataMap> listarTurmasDoHorarioComFrequenciaDocente(
			Long codDocente) {

		// This validates through Validacoes instead of the explicit null check used by the other
		// listings.
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");

		// The inner join on horarioAulas keeps only turmas with at least one horário row. It
		// repeats the turma once for each horário and each frequencia row.
		StringBuilder queryTurmasComHorario = new StringBuilder(
				"SELECT " 
				+ "  tur.curso as codCurso, "  
				+ "  tur.id.turma as codTurma, " 
				+ "  plv.id.ano as ano, "
				+ "  plv.id.periodo as periodo, "  
				+ "  plv.idReduzida as nomePeriodo, "  
				+ "  tur.dataInicio as dataInicio, " 
				+ "  tur.dataFim as dataFim, " 
				+ "  tur.temHorario as temHorario, " 
				+ "  dsc.disciplina as codDisciplina, " 
				+ "  dsc.nomeCompleto as nomeDisciplina, " 
				+ "  doc.numFunc as codDocente, "  
				+ "  doc.nomeCompleto as nomeDocente "  
				+ "FROM "  
				+ "  Frequencia as frq join "  
				+ "  frq.turma as tur join " 
				+ "  tur.periodoLetivo as plv join "  
				+ "  tur.disciplina as dsc join "  
				+ "  tur.docente as doc join " 
				+ "  tur.horarioAulas as hor " 
				+ "WHERE "  
				+ "  tur.situacaoTurma != :situacaoTurma and "  
				+ "  tur.docente.numFunc = :codDocente " );

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("situacaoTurma", "Desativada");
		params.put("codDocente", codDocente);

		List<DataMap> turmasComHorario = repositorio.buscarJPQLMap(
				queryTurmasComHorario.toString(), params);

		if (turmasComHorario == null) {
			throw new LyceumInternalException(
					MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}

		return turmasComHorario;
	}

	
	/**
	 * Este método deve mostrar todas as turmas orientadas por este 
	 * docente.
	 */
	@Override
	public List<DataMap> listarTurmasOrientadasComFrequenciaDocente(
			Long codDocente) {

		if (codDocente == null) {
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Código do Docente"));
		}

		// The orientador is filtered through tor.docente, not tur.docente, so codDocente and
		// nomeDocente in each row are the turma's own docente and may differ from the codDocente
		// passed in. The two FROM groups are linked only in the WHERE clause, by the turma code
		// and by curso, turno and curriculo.
		StringBuilder queryTurmasOrientadas = new StringBuilder(
				"SELECT " 
				+ "  tur.curso as codCurso, " 
				+ "  tur.id.turma as codTurma, "  
				+ "  plv.id.ano as ano, "  
				+ "  plv.id.periodo as periodo, " 
				+ "  plv.idReduzida as nomePeriodo, "  
				+ "  tur.dataInicio as dataInicio, "  
				+ "  tur.dataFim as dataFim, " 
				+ "  tur.temHorario as temHorario, "  
				+ "  dsc.disciplina as codDisciplina, " 
				+ "  dsc.nomeCompleto as nomeDisciplina, "  
				+ "  doc.numFunc as codDocente, " 
				+ "  doc.nomeCompleto as nomeDocente " 
				+ "FROM " 
				+ "  TurmaOrientador as tor join " 
				+ "  tor.turmaAssociada as tas join "
				+ "  tas.curriculo as cur, " 
				+ "  Frequencia as frq join " 
				+ "  frq.turma as tur join "  
				+ "  tur.periodoLetivo as plv join "  
				+ "  tur.disciplina as dsc join "  
				+ "  tur.docente as doc " 
				+ "WHERE " 
				+ "  tor.id.chave = tas.chave and "
				+ "  tas.turmaAssociada = tur.id.turma and "  
				+ "  cur.id.curso = tur.curso and "  
				+ "  cur.id.turno = tur.turno.codTurno and "  
				+ "  cur.id.curriculo = tur.curriculo and "  
				+ "  tor.docente.numFunc = :codDocente and "  
				+ "  tur.situacaoTurma != :situacaoTurma " );

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("situacaoTurma", "Desativada");
		params.put("codDocente", codDocente);

		List<DataMap> turmasOrientadas = repositorio.buscarJPQLMap(
				queryTurmasOrientadas.toString(), params);

		if (turmasOrientadas == null) {
			throw new LyceumInternalException(
					MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}

		return turmasOrientadas;
	}


	/**
	 * Unlike verificarSeUtilizaNumeroDeChamada, this takes disciplina before turma. periodo is
	 * compared with tur.id.semestre.
	 */
	@Override
	public boolean verificarSeTurmaEhDoEnsinoBasico(String disciplina, 
													String turma, 
													Short ano, 
													Byte periodo) {
		
		StringBuilder queryTipoDeTurma = new StringBuilder(
				"SELECT "
				+ "  gra.id.gradeId as gradeId "
				+ "FROM "
				+ "  GradeTurma as gra join "
				+ "  gra.turma as tur "
				+ "WHERE "
				+ "  tur.id.disciplina = :disciplina and "
				+ "  tur.id.turma = :turma and "
				+ "  tur.id.ano = :ano and "
				+ "  tur.id.semestre = :periodo "
				);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("periodo", periodo);

		DataMap resultado = repositorio.buscarResultadoUnicoMap(queryTipoDeTurma.toString(), params);

		// A turma counts as ensino básico when it has any GradeTurma row. A turma without a grade
		// gives false.
		if (resultado == null) {
			return false;
		}

		return true;
	}	
	
	
	/**
	 * Unlike verificarSeTurmaEhDoEnsinoBasico, this takes turma before disciplina, so callers must
	 * not swap the two strings.
	 */
	@Override
	public boolean verificarSeUtilizaNumeroDeChamada(String turma, 
													 String disciplina,
													 Short ano, 
													 Byte periodo) {

		StringBuilder queryNumeroChamada = new StringBuilder(
				"SELECT "
				+ " tur.ultimoNumeroChamada as ultimoNumeroChamada "
				+ "FROM "
				+ " Turma as tur "
				+ "WHERE "
				+ " tur.id.turma = :turma AND "
				+ " tur.id.disciplina = :disciplina AND "
				+ " tur.id.ano = :ano AND "
				+ " tur.id.semestre = :periodo "
				);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		Object ultimoNumero = repositorio.buscarPrimeiroCampo(queryNumeroChamada.toString(),params);
		
		return isNumeroDeChamadaUsado(ultimoNumero);
	}
	

	/**
	 * Any non-null ultimoNumeroChamada counts as used, including zero. Only null gives false.
	 */
	private boolean isNumeroDeChamadaUsado(Object ultimoNumero) {
		if(ultimoNumero != null) {
			return true;
		}
		return false;
	}


	/**
	 * Verifica se a turma informada está entre as turmas associadas
	 * orientadas pelo docente.
	 */
	@Override
	public boolean verificarSeDocenteEhOrientadorDaTurma(Long codDocente,
			String turmaVerificar) {

		List<DataMap> listaDeTodasAsTurmasOrientadas = this
				.listarTurmasOrientadas(codDocente);

		for (DataMap turmaOrientadaDesseDocente : listaDeTodasAsTurmasOrientadas) {
			// Entries without "turmaAssociada" are skipped. The comparison is exact String
			// equality, so case and surrounding spaces matter.
			if (turmaOrientadaDesseDocente.get("turmaAssociada") != null
					&& turmaOrientadaDesseDocente.get("turmaAssociada").equals(
							turmaVerificar)) {
				return true;
			}
		}

		return false;
	}

	@SuppressWarnings({ "unchecked", "unused" })
	@Override
	public Boolean verificarTurmaDocente(Long codDocente,
										 String codTurma,
										 String codDisciplina,
										 Short ano,
										 Byte periodo,
										 PapelUsuario papelUsuario) {

		// The parameters are checked in order, and only the first missing one is reported.
		if (Validacoes.ehNullOuVazio(codDocente)) {
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Código do Docente"));
		}
		if (Validacoes.ehNullOuVazio(codTurma)) {
			throw new LyceumException(
					MensagemLyceum.getParametroObrigatorio("Código da Turma"));
		}
		if (Validacoes.ehNullOuVazio(codDisciplina)) {
			throw new LyceumException(MensagemLyceum
					.getParametroObrigatorio("Código da Disciplina"));
		}
		if (Validacoes.ehNullOuVazio(ano)) {
			throw new LyceumException(MensagemLyceum
					.getParametroObrigatorio("Ano"));
		}
		if (Validacoes.ehNullOuVazio(periodo)) {
			throw new LyceumException(MensagemLyceum
					.getParametroObrigatorio("Período"));
		}
		if (Validacoes.ehNullOuVazio(papelUsuario)) {
			throw new LyceumException(MensagemLyceum
					.getParametroObrigatorio("Papel do Usuário"));
		}

		// The checks run in order and return at the first hit: titular docente, agenda,
		// orientador, then AulaDocente. When none match, execution falls past the coordinator
		// block, which needs a different role, and ends at false.
		if (papelUsuario.equals(PapelUsuario.DOCENTE)) {

			/* o docente ministra a turma diretamente */
			StringBuilder consultaPorTurma = new StringBuilder(
					"select 1 "
					+ "from Turma t "
					+ "join t.docente d "
					+ "where d.numFunc = :codDocente "
					+ " and t.id.turma = :codTurma "
					+ " and t.id.disciplina = :codDisciplina "
					+ " and t.id.ano = :ano "
					+ " and t.id.semestre = :periodo ");

			DataMap paramsPorTurma = new DataMap();
			paramsPorTurma.put("codDocente", codDocente);
			paramsPorTurma.put("codTurma", codTurma);
			paramsPorTurma.put("codDisciplina", codDisciplina);
			paramsPorTurma.put("ano", ano);
			paramsPorTurma.put("periodo", periodo);

			List<DataMap> dadosPorTurma = repositorio.buscarJPQL(
					consultaPorTurma.toString(), paramsPorTurma);

			if (dadosPorTurma != null && !dadosPorTurma.isEmpty()) {
				return true;
			}

			/* o docente vai ministrar aulas */
			StringBuilder consultaPorAgenda = new StringBuilder(
					"select 1 "
							+ "from Turma t "
							+ "join t.agendas a "
							+ " where a.docenteByNumFunc.numFunc = :codDocente "
							+ " and t.id.turma = :codTurma "
							+ " and t.id.disciplina = :codDisciplina "
							+ " and t.id.ano = :ano "
							+ " and t.id.semestre = :periodo ");

			DataMap paramsPorAgenda = new DataMap();
			paramsPorAgenda.put("codDocente", codDocente);
			paramsPorAgenda.put("codTurma", codTurma);
			paramsPorAgenda.put("codDisciplina", codDisciplina);
			paramsPorAgenda.put("ano", ano);
			paramsPorAgenda.put("periodo", periodo);

			List<DataMap> dadosPorAgenda = repositorio.buscarJPQL(
					consultaPorAgenda.toString(), paramsPorAgenda);
			if (dadosPorAgenda != null && !dadosPorAgenda.isEmpty()) {
				return true;
			}

			/* o docente é orientador */
			StringBuilder consultaPorTurmasAssociadas = new StringBuilder(
					"select 1 "
							+ " from Turma t, TurmaAssociada ta "
							+ " join ta.turmaOrientadors to "
							+ " where to.docente.numFunc = :codDocente "
							+ " and t.id.turma = :codTurma "
							+ " and t.id.disciplina = :codDisciplina "
							+ " and t.id.ano = :ano "
							+ " and t.id.semestre = :periodo "
							+ " and t.curso = ta.curriculo.id.curso ");

			DataMap paramsPorTurmasAssociadas = new DataMap();
			paramsPorTurmasAssociadas.put("codDocente", codDocente);
			paramsPorTurmasAssociadas.put("codTurma", codTurma);
			paramsPorTurmasAssociadas.put("codDisciplina", codDisciplina);
			paramsPorTurmasAssociadas.put("ano", ano);
			paramsPorTurmasAssociadas.put("periodo", periodo);

			List<DataMap> dadosPorTurmasAssociadas = repositorio.buscarJPQL(
					consultaPorTurmasAssociadas.toString(),
					paramsPorTurmasAssociadas);
			if (dadosPorTurmasAssociadas != null
					&& !dadosPorTurmasAssociadas.isEmpty()) {
				return true;
			}

			/* o docente vai ministrar aulas */
			StringBuilder consultaPorAulas = new StringBuilder(
					"select 1 "
							+ " from AulaDocente ad "
							+ " where ad.id.numFunc = :codDocente "
							+ " and ad.id.turma = :codTurma "
							+ " and ad.id.disciplina = :codDisciplina "
							+ " and ad.id.ano = :ano "
							+ " and ad.id.semestre = :periodo ");

			DataMap paramsPorAulas = new DataMap();
			paramsPorAulas.put("codDocente", codDocente);
			paramsPorAulas.put("codTurma", codTurma);
			paramsPorAulas.put("codDisciplina", codDisciplina);
			paramsPorAulas.put("ano", ano);
			paramsPorAulas.put("periodo", periodo);

			List<DataMap> dadosPorAulas = repositorio.buscarJPQL(
					consultaPorAulas.toString(), paramsPorAulas);
			if (dadosPorAulas != null && !dadosPorAulas.isEmpty()) {
				return true;
			}

		}

		// This check does not depend on any curso, so it runs once, before the loop over the
		// coordinator's cursos.
		if (papelUsuario.equals(PapelUsuario.COORDENADOR)) {
			
			/* é coordenador de graduação de uma turma sem curso definido */
			StringBuilder consultaSemCursoDef = new StringBuilder(
					"SELECT 1 "
							+ "FROM CoordTurmaGraduacao as coo "
							+ "  join coo.turma as tur "
							+ "WHERE coo.docente.numFunc = :codCoordenador "
							+ "  and tur.curso is null "
							+ "  and current_timestamp "
							+ "   between isNull(coo.dtIni, current_timestamp) "
							+ "  and isNull(coo.dtFim, current_timestamp) "
							+ "  and tur.id.turma = :codTurma "
							+ "  and tur.id.disciplina = :codDisciplina "
							+ "  and tur.id.ano = :ano "
							+ "  and tur.id.semestre = :semestre ");

			DataMap paramsSemCursoDef = new DataMap();
			paramsSemCursoDef.put("codCoordenador", codDocente);
			paramsSemCursoDef.put("codTurma", codTurma);
			paramsSemCursoDef.put("codDisciplina", codDisciplina);
			paramsSemCursoDef.put("ano", ano);
			// From here on, periodo is bound under the name "semestre" and compared with
			// tur.id.semestre.
			paramsSemCursoDef.put("semestre", periodo);

			List<DataMap> dadosSemCursoDef = repositorio.buscarJPQL(
					consultaSemCursoDef.toString(), paramsSemCursoDef);

			if (dadosSemCursoDef != null && !dadosSemCursoDef.isEmpty()) {
				return true;
			}

			/* Cursos do coordenador */
			StringBuilder consultaCursosDoCoordenador = new StringBuilder(
					"SELECT " 
					+ "  distinct coo.curso.curso as codCurso, "  
					+ "   coo.unidadeFisica.codUnidadeFisica as codUnidadeFisica, "  
					+ "   coo.turno as turno, "  
					+ "   coo.curriculo as curriculo " 
					+ "FROM CoordenadorCurso coo " 
					+ "WHERE coo.docente.numFunc = :codCoordenador and current_timestamp " 
					+ " between isNull(coo.dtIni, current_timestamp) and isNull(coo.dtFim, current_timestamp) " );

			DataMap paramsCursosDoCoordenador = new DataMap();
			paramsCursosDoCoordenador.put("codCoordenador", codDocente);

			List<DataMap> dadosCursosDoCoordenador = repositorio.buscarJPQLMap(
					consultaCursosDoCoordenador.toString(),
					paramsCursosDoCoordenador);

			// For each active curso of the coordinator, four checks run in order and return at the
			// first hit. The grade and horário check comes first, then coordination of the turma,
			// then a turma without a curso in the curso's grade, then a turma belonging to the
			// curso.
			for (DataMap cursoCoordenador : dadosCursosDoCoordenador) {

				// The cast requires codCurso to come back as a String. Any other type throws
				// ClassCastException.
				String codCurso = (String) cursoCoordenador.get("codCurso");

				StringBuilder consultaGradesCoordenadas = new StringBuilder(
						"SELECT coo.id.gradeId as gradeId FROM CoordTurma coo "
								+ "WHERE coo.id.numFunc = :codCoordenador and coo.id.curso = :codCurso");

				DataMap paramsGradesCoordenadas = new DataMap();
				paramsGradesCoordenadas.put("codCoordenador", codDocente);
				paramsGradesCoordenadas.put("codCurso", codCurso);

				List<DataMap> dadosGradesCoordenadas = repositorio
						.buscarJPQLMap(consultaGradesCoordenadas.toString(),
								paramsGradesCoordenadas);

				List<Long> listaGrades = new ArrayList<Long>();

				// getLong reads each gradeId as a Long so that the list matches the type bound to
				// :listaGrades.
				for (DataMap mapGrade : dadosGradesCoordenadas) {
					listaGrades.add(mapGrade.getLong("gradeId"));
				}

				/* o coordenador gerencia uma turma pela grade */
				/* a turma está em uma grade dele e tem horário de aula */
				if (!listaGrades.isEmpty()) {
					StringBuilder consultaTurmasGrades = new StringBuilder(
							"SELECT 1 FROM GradeTurma as grt "
									+ " join grt.turma as tur "
									+ " join tur.disciplina as dsc "
									+ "WHERE grt.id.gradeId in (:listaGrades) "
									+ " and exists("
									+ "select 1 "
									+ "         from HorarioAula as hor "
									+ "             join hor.turma as htur "
									+ "             where htur.id.disciplina = dsc.disciplina "
									+ "               and htur.id.turma = tur.id.turma "
									+ "               and htur.id.ano = tur.id.ano "
									+ "               and htur.id.semestre = tur.id.semestre) "
									+ " and tur.id.turma  = :codTurma "
									+ " and tur.id.disciplina = :codDisciplina "
									+ " and tur.id.ano = :ano "
									+ " and tur.id.semestre = :semestre");

					DataMap paramsTurmasGrades = new DataMap();
					paramsTurmasGrades.put("listaGrades", listaGrades);
					paramsTurmasGrades.put("codTurma", codTurma);
					paramsTurmasGrades.put("codDisciplina", codDisciplina);
					paramsTurmasGrades.put("ano", ano);
					paramsTurmasGrades.put("semestre", periodo);

					List<DataMap> dadosTurmasGrades = repositorio
							.buscarJPQLMap(consultaTurmasGrades.toString(),
									paramsTurmasGrades);

					if (dadosTurmasGrades != null
							&& !dadosTurmasGrades.isEmpty()) {
						return true;
					}
				}

				/* o coordenador é coordenador da turma do curso e a turma tem horário de aula */
				StringBuilder consultaTurmasCoordenadas = new StringBuilder(
						"SELECT 1 FROM CoordTurmaGraduacao as coo "
								+ "   join coo.turma as tur "
								+ "   join tur.disciplina as dsc "
								+ "WHERE coo.docente.numFunc = :codCoordenador "
								+ "  and current_timestamp "
								+ "   between isNull(coo.dtIni, current_timestamp) "
								+ "  and isNull(coo.dtFim, current_timestamp) "
								+ "  and tur.curso = :codCurso "
								+ "  and exists("
								+ "select 1 "
								+ "         from HorarioAula as hor "
								+ "           join hor.turma as htur "
								+ "           where htur.id.disciplina = dsc.disciplina "
								+ "           and htur.id.turma = tur.id.turma "
								+ "           and htur.id.ano = tur.id.ano "
								+ "           and htur.id.semestre = tur.id.semestre) "
								+ "  and tur.id.turma = :codTurma "
								+ "  and tur.id.disciplina = :codDisciplina "
								+ "  and tur.id.ano = :ano "
								+ "  and tur.id.semestre = :semestre ");

				DataMap paramsTurmasCoordenadas = new DataMap();
				paramsTurmasCoordenadas.put("codCoordenador", codDocente);
				paramsTurmasCoordenadas.put("codCurso", codCurso);
				paramsTurmasCoordenadas.put("codTurma", codTurma);
				paramsTurmasCoordenadas.put("codDisciplina", codDisciplina);
				paramsTurmasCoordenadas.put("ano", ano);
				paramsTurmasCoordenadas.put("semestre", periodo);

				List<DataMap> dadosTurmasCoordenadas = repositorio
						.buscarJPQL(consultaTurmasCoordenadas.toString(),
								paramsTurmasCoordenadas);
				if (dadosTurmasCoordenadas != null
						&& !dadosTurmasCoordenadas.isEmpty()) {
					return true;
				}

				/* a turma não tem curso definido, mas a disciplina está em uma grade do curso coordenado */
				StringBuilder consultaTurmasCursoCoordSemCurso = new StringBuilder(
						"SELECT 1 FROM Grade as gra "
								+ " join gra.disciplinaByDisciplina as dsc "
								+ " join dsc.turmas as tur "
								+ "WHERE gra.curriculo.curso.curso = :codCurso "
								+ " and tur.curso is null "
								+ " and tur.id.turma = :codTurma "
								+ " and tur.id.disciplina = :codDisciplina "
								+ " and tur.id.ano = :ano "
								+ " and tur.id.semestre = :semestre ");

				DataMap paramsTurmasCursoCoordSemCurso = new DataMap();
				paramsTurmasCursoCoordSemCurso.put("codCurso", codCurso);
				paramsTurmasCursoCoordSemCurso.put("codTurma", codTurma);
				paramsTurmasCursoCoordSemCurso.put("codDisciplina",
						codDisciplina);
				paramsTurmasCursoCoordSemCurso.put("ano", ano);
				paramsTurmasCursoCoordSemCurso.put("semestre", periodo);

				List<DataMap> dadosTurmasCursoCoordSemCurso = repositorio
						.buscarJPQL(consultaTurmasCursoCoordSemCurso
								.toString(), paramsTurmasCursoCoordSemCurso);
				if (dadosTurmasCursoCoordSemCurso != null
						&& !dadosTurmasCursoCoordSemCurso.isEmpty()) {
					return true;
				}
				
				/* a turma pertence ao curso coordenado */
				StringBuilder consultaTurmaCursoCoordenado = new StringBuilder(
						"SELECT 1 FROM Turma as tur "
								+ "WHERE tur.curso = :codCurso "
								+ "  and tur.id.turma = :codTurma "
								+ "  and tur.id.disciplina = :codDisciplina "
								+ "  and tur.id.ano = :ano "
								+ "  and tur.id.semestre = :semestre ");

				DataMap paramsTurmaCursoCoordenado = new DataMap();
				paramsTurmaCursoCoordenado.put("codCurso", codCurso);
				paramsTurmaCursoCoordenado.put("codTurma", codTurma);
				paramsTurmaCursoCoordenado.put("codDisciplina",
						codDisciplina);
				paramsTurmaCursoCoordenado.put("ano", ano);
				paramsTurmaCursoCoordenado.put("semestre", periodo);

				List<DataMap> dadosTurmaCursoCoordenado = repositorio
						.buscarJPQL(consultaTurmaCursoCoordenado
								.toString(), paramsTurmaCursoCoordenado);
				if (dadosTurmaCursoCoordenado != null
						&& !dadosTurmaCursoCoordenado.isEmpty()) {
					return true;
				}				

			}
		}

		// Reached when the role is neither DOCENTE nor COORDENADOR, or when no check for the role
		// found a match.
		return false;
		
	}	
	
	/**
	 * Retorna a situacao da turma de acordo com a disciplina, turma, ano e periodo.
	 * 
	 * @param disciplina
	 *            codigo da disciplina.
	 * @param turma
	 *            codigo da turma.
	 * @param ano
	 *            ano.
	 * @param periodo
	 *            periodo.
	 * @return String
	 */
	@Override
	public String obterSituacaoDaTurma(final String disciplina, final String turma, final Short ano,
			final Byte periodo) {

		// HQL over the Turma entity and its composite id. The period argument is matched against
		// id.semestre.
		String querySituacaoTurma = "SELECT "
				+ "  tur.situacaoTurma as situacaoTurma " + "FROM "
				+ "  Turma as tur " + "WHERE " + "  tur.id.disciplina = :disciplina " + "and "
				+ "  tur.id.turma = :turma " + "and " + "  tur.id.ano = :ano " + "and "
				+ "  tur.id.semestre = :periodo ";

		DataMap params = new DataMap();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("periodo", periodo);

		DataMap situacaoTurma = repositorio.buscarResultadoUnicoMap(querySituacaoTurma, params);

		// No matching class yields null rather than an exception.
		if (situacaoTurma == null) {
			return null;
		} else {
			return (String) situacaoTurma.get("situacaoTurma");
		}
	}

	/**
	 * Retorna a quantidade de aulas previstas para uma determinada turma.
	 * 
	 * @param disciplina
	 *            Código da disciplina.
	 * @param turma
	 *            Código da turma.
	 * @param ano
	 *            Ano.
	 * @param periodo
	 *            Período.
	 * @return quantidade de aulas previstas, ou null se a turma não for encontrada.
	 */
	@Override
	public BigDecimal obterQuantidadeDeAulasPrevistasDaTurma(final String disciplina, final String turma,
			final Short ano, final Byte periodo) {

		/*
		 * As informações referentes às aulas previstas de uma turma estão na tabela
		 * Turma.
		 */
		String querySituacaoTurma = "SELECT "
				+ "  tur.numeroAulasPrevistas as numeroAulasPrevistas " + "FROM "
				+ "  Turma as tur " + "WHERE " + "  tur.id.disciplina = :disciplina " + "and "
				+ "  tur.id.turma = :turma " + "and " + "  tur.id.ano = :ano " + "and "
				+ "  tur.id.semestre = :periodo ";

		DataMap params = new DataMap();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("periodo", periodo);

		DataMap aulasPrevistas = repositorio.buscarResultadoUnicoMap(querySituacaoTurma, params);

		// Null means the class was not found. A found class can still return a null count if the
		// column is empty.
		if (aulasPrevistas == null) {
			return null;
		} else {
			return aulasPrevistas.getBigDecimal("numeroAulasPrevistas");
		}
	}
	

	/**
	 * Retorna a quantidade de aulas dadas para uma determinada turma, somando os
	 * campos AULAS_DADAS da tabela LY_FREQ (de lançamento por média) com as listas
	 * de presença baixadas.
	 * 
	 * @param codDisciplina
	 *            Código da disciplina.
	 * @param codTurma
	 *            Código da turma.
	 * @param ano
	 *            Ano.
	 * @param periodo
	 *            Período.
	 * @return quantidade de aulas dadas.
	 */
	@Override
	public BigDecimal obterQuantidadeAulasDadasNaTurma(String codDisciplina, String codTurma, Short ano,
			Byte periodo) {
		// Total = sum of LY_FREQ.AULAS_DADAS + number of downloaded lists. For example, 12 in
		// LY_FREQ and 3 lists with dt_baixa gives 15.
		int aulasDadas = 0;

		/*
		 * A quantidade de aulas registrada no lançamento por média é aquela registrada
		 * no campo AULAS_DADAS da tabela LY_FREQ.
		 */
		String sqlFreq = " select sum({fn IFNULL(AULAS_DADAS,0)}) aulas_dadas " + "from LY_FREQ "
				+ "where ano = :ano AND periodo = :periodo AND disciplina = :codDisciplina and turma = :codTurma";

		DataMap pFreq = new DataMap();
		pFreq.put("ano", ano);
		pFreq.put("periodo", periodo);
		pFreq.put("codDisciplina", codDisciplina);
		pFreq.put("codTurma", codTurma);

		List<DataMap> freq = repositorio.buscarSqlMap(sqlFreq, pFreq);

		if (freq != null && !freq.isEmpty() && !Validacoes.ehNullOuVazio(freq.get(0).get("aulas_dadas"))){
				// intValue drops any fraction, so a sum of 12.5 adds 12.
				aulasDadas += freq.get(0).getBigDecimal("aulas_dadas").intValue();
		}

		// Para diários lançados por listas de presença, deve considerar como aula
		// dada apenas aquelas relacionadas às listas que foram baixadas.
		// Outras aulas não são consideradas como dadas.
		StringBuilder sqlListas = new StringBuilder();
		// Only lists with dt_baixa set count as classes given.
		sqlListas.append(" select count(Lista) contagem " 
				+ "from ly_lista_freq  WHERE dt_baixa is not null");

		DataMap pListas = new DataMap();

		// Each filter is added only when its argument is filled. With every argument empty, the
		// count covers all downloaded lists in ly_lista_freq, while the LY_FREQ query above always
		// binds all four values.
		if (!Validacoes.ehNullOuVazio(codDisciplina)) {
			sqlListas.append(" AND disciplina = :codDisciplina");
			pListas.put("codDisciplina", codDisciplina);
		}
		if (!Validacoes.ehNullOuVazio(codTurma)) {
			sqlListas.append(" AND turma = :codTurma");
			pListas.put("codTurma", codTurma);
		}
		if (!Validacoes.ehNullOuVazio(ano)) {
			sqlListas.append(" AND ano = :ano");
			pListas.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(periodo)) {
			// The list table stores the period in the semestre column.
			sqlListas.append(" AND semestre = :periodo");
			pListas.put("periodo", periodo);
		}

		List<DataMap> listas = repositorio.buscarSqlMap(sqlListas.toString(), pListas);

		if (listas != null && !listas.isEmpty() && !Validacoes.ehNullOuVazio(listas.get(0).get("contagem"))){
				aulasDadas += listas.get(0).getInteger("contagem").intValue();
		}

		// Always integer-valued, and zero when neither source has data.
		return new BigDecimal(aulasDadas);
	}

	/**
	 * 
	 * Obtém o coordenador do curso e disciplina.
	 * 
	 * @param codCurso
	 *            Código do curso.
	 * @param codDisciplina
	 *            Código da disciplina.
	 * @param codTurma
	 *            Código da turma.
	 * @param ano
	 *            Ano.
	 * @param semestre
	 *            Período Letivo.
	 * @return número funcional do coordenador, ou null se nenhum for encontrado.
	 */
	@Override
	public BigDecimal obterCoordenador(final String codCurso,
			final String codDisciplina, final String codTurma,
			final Short ano, final Byte semestre) {

		// Every key must pass validarCampoObrigatorio before any query runs.
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		// Coordinator lookup cascade, from most specific to most general: grade of the class,
		// coordination with turma_associada, graduation class coordinator, course coordination
		// tied to the class's faculdade, course coordination matching the class's curriculo and
		// turno, and finally course-wide coordination with curriculo, turno and unid_fisica all
		// null.
		BigDecimal numFunc = null;

		// As consultas são tentadas em ordem, parando na primeira que encontra um coordenador.
		if (!Validacoes.ehNullOuVazio(codCurso)) {

			String sSql = "select ct.num_func from ly_grade_turma gt join ly_coord_turma ct "
					+ "                       on gt.grade_id = ct.grade_id "
					+ "where ct.utiliza_diario = 'S' "
					+ "  and gt.disciplina = :codDisciplina "
					+ "  and gt.turma = :codTurma "
					+ "  and gt.ano = :ano "
					+ "  and gt.semestre = :semestre ";

			DataMap parametros = new DataMap();
			parametros.put("codDisciplina", codDisciplina);
			parametros.put("codTurma", codTurma);
			parametros.put("ano", ano);
			parametros.put("semestre", semestre);

			DataMap retCoord = repositorio.buscaResultadoUnicoSql(sSql, parametros);

			// The first step accepts its row only when num_func is filled. Otherwise it falls
			// through to the next source.
			if (retCoord != null && !Validacoes.ehNullOuVazio(retCoord.get("num_func"))) {
				numFunc = retCoord.getBigDecimal("num_func");
			} else {

				sSql = "SELECT c.num_func, " + "       c.curso, " + "       c.unid_fisica, "
						+ "       c.tipo_coord, " + "       c.curriculo, " + "       c.turno "
						+ "FROM   ly_coordenacao c, " + "       ly_curriculo_unidade_fisica u "
						+ "WHERE  u.curso = c.curso " + "       AND u.turno = c.turno "
						+ "       AND u.curriculo = c.curriculo " + "       AND c.curso = :codCurso "
						+ "       AND turma_associada = :codTurma ";

				// The map is reused across steps, so it is cleared to bind only the names the next
				// query uses.
				parametros.clear();
				parametros.put("codCurso", codCurso);
				parametros.put("codTurma", codTurma);
				retCoord = repositorio.buscaResultadoUnicoSql(sSql, parametros);
				if (retCoord != null && !Validacoes.ehNullOuVazio(retCoord.get("num_func"))) {
					numFunc = retCoord.getBigDecimal("num_func");
				} else {
					sSql = "select num_func from ly_coord_turma_graduacao "
							+ "where periodo = :semestre "
							+ "  and disciplina = :codDisciplina "
							+ "  and turma = :codTurma "
							+ "  and ano = :ano "
							+ "  and utiliza_diario = 'S' "
							+ " AND " + " isnull(DT_INI, GETDATE()) <= GETDATE() "
							+ " AND " + " isnull(DT_FIM, GETDATE()) >= GETDATE() ";

					parametros.clear();
					parametros.put("codDisciplina", codDisciplina);
					parametros.put("codTurma", codTurma);
					parametros.put("ano", ano);
					parametros.put("semestre", semestre);

					retCoord = repositorio.buscaResultadoUnicoSql(sSql, parametros);

					// From this step on a row counts as found when it is non-empty, not when
					// num_func is filled, so a matching row with a null NUM_FUNC ends the search
					// and the method returns null.
					if (retCoord != null && !retCoord.isEmpty()) {
						numFunc = retCoord.getBigDecimal("num_func");
					} else {
						sSql = "select NUM_FUNC, CURSO, UNID_FISICA, TIPO_COORD, "
								+ "CURRICULO, TURNO from ly_coordenacao "
								+ "where curso = :codCurso "
								+ "  and curriculo is null "
								+ "  and turno is null "
								+ "  and ( unid_fisica in (select faculdade from ly_turma "
								+ "  where disciplina = :codDisciplina " + "  and turma = :codTurma "
								+ "  and ano = :ano " + "  and semestre = :semestre "
								+ " ) ) " + " AND "
								+ " isnull(DT_INI, GETDATE()) <= GETDATE() "
								+ " AND " + " isnull(DT_FIM, GETDATE()) >= GETDATE() ";

						// parametros still holds codDisciplina, codTurma, ano and semestre from
						// the previous step and only gains codCurso, because this query filters
						// the class in ly_turma by all five.
						parametros.put("codCurso", codCurso);
						retCoord = repositorio.buscaResultadoUnicoSql(sSql, parametros);
						if (retCoord != null && !retCoord.isEmpty()) {
							numFunc = retCoord.getBigDecimal("NUM_FUNC");
						} else {
							sSql = "select c.NUM_FUNC, c.CURSO, c.UNID_FISICA, c.TIPO_COORD, "
									+ "c.CURRICULO, c.TURNO  "
									+ "FROM   ly_coordenacao c, ly_turma t  "
									+ "WHERE c.curso = t.curso  "
									+ "and t.disciplina = :codDisciplina  "
									+ "and t.turma = :codTurma  "
									+ "and t.ano = :ano  "
									+ "and t.semestre = :semestre  "
									+ "and c.unid_fisica IS NULL   "
									+ "and c.curriculo = t.curriculo  "
									+ "and c.turno = t.turno  "
									+ "AND "
									+ " isnull(c.DT_INI, GETDATE()) <= GETDATE() "
									+ " AND " + " isnull(c.DT_FIM, GETDATE()) >= GETDATE()";

							// codCurso is removed because this query takes the course from
							// ly_turma and binds only the four class keys.
							parametros.remove("codCurso");
							retCoord = repositorio.buscaResultadoUnicoSql(sSql, parametros);
							if (retCoord != null && !retCoord.isEmpty()) {
								numFunc = retCoord.getBigDecimal("NUM_FUNC");
							} else {
								sSql = "select NUM_FUNC, CURSO, UNID_FISICA, TIPO_COORD, "
										+ "CURRICULO, TURNO from ly_coordenacao "
										+ "where curso = :codCurso "
										+ "  and curriculo is null "
										+ "  and turno is null "
										+ "  and unid_fisica is null " + " AND "
										+ " isnull(DT_INI, GETDATE()) <= GETDATE() "
										+ " AND "
										+ " isnull(DT_FIM, GETDATE()) >= GETDATE()";

								// Only codCurso is bound for the last, course-wide query.
								parametros.clear();
								parametros.put("codCurso", codCurso);
								retCoord = repositorio.buscaResultadoUnicoSql(sSql, parametros);
								if (retCoord != null && !retCoord.isEmpty()) {
									numFunc = retCoord.getBigDecimal("NUM_FUNC");
								} else {
									numFunc = null;
								}
							}
						}
					}
				}
			}
		}
		return numFunc;

	}

	/**
	 * True when LY_TURMA has a row for the four keys, also matching NIVEL when nivel is non-empty.
	 * Never returns null.
	 */
	@Override
	public Boolean verificarSeExisteTurma(final String disciplina, final String turma, 
			final Short ano, final Byte semestre, final String nivel) {
		
		Boolean existeTurma = false;
			
		DataMap parametros = new DataMap();
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		StringBuilder consultaSQL = new StringBuilder (" SELECT 1 AS existe ") ;
		consultaSQL.append(" FROM LY_TURMA ");
		consultaSQL.append(" WHERE DISCIPLINA = :disciplina " ) ;
		consultaSQL.append("   AND TURMA = :turma ");
		consultaSQL.append("  AND ANO = :ano ");
		consultaSQL.append("   AND SEMESTRE = :semestre ");
		
		if (nivel != null && !nivel.isEmpty()) {
			parametros.put("nivel",nivel);
			consultaSQL.append(" AND NIVEL = :nivel ");
		}
		
		
		DataMap dadosTurma = repositorio.buscaResultadoUnicoSql(consultaSQL.toString(), parametros);
		
		// An absent or empty result keeps the default false.
		if (!Validacoes.ehNullOuVazio(dadosTurma)) {
			existeTurma = true;
		}
		
		return existeTurma;
	}

	/**
	 * Returns true when at least one class of the discipline, year and semester has SIT_TURMA
	 * other than 'Finalizada'. Returns false when all are 'Finalizada' or no class matches. The
	 * nivel filter applies only when nivel is filled.
	 */
	@Override
	public Boolean verificaTurmasFinalizadas(String codDisciplina, Short ano, Byte semestre, String nivel) {
		
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		StringBuilder consulta = new StringBuilder("SELECT TURMA ");
		consulta.append(" FROM LY_TURMA ");
		consulta.append(" WHERE DISCIPLINA = :codDisciplina " );
		consulta.append(" AND ANO = :ano ");
		consulta.append(" AND SEMESTRE = :semestre ") ;
		
		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(nivel)) {
			consulta.append(" AND NIVEL = :nivel0");
			params.put("nivel0",nivel);
		}
		// In SQL a null SIT_TURMA fails the <> test, so such classes are not counted.
		consulta.append(" AND SIT_TURMA <> 'Finalizada' ");
		
		
		params.put("codDisciplina",codDisciplina);
		params.put("ano",ano);
		params.put("semestre", semestre);
		
		// A returned first field means a non-finalized class exists.
		if (repositorio.buscaPrimeiroCampoSql(consulta.toString(), params) != null) {
			return true;
		} else {
			return false;
		}
				
	}
	
	/**
	 * Official exams used by some group of the discipline that the class does not yet have as an
	 * official row in ly_prova. DISTINCT keeps one row per exam when it belongs to several groups.
	 */
	@Override
	public List<DataMap> listarAvaliacoesDosGrupos(String codDisciplina, String codTurma, Short ano, Byte periodo) {
		
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codTurma, "Turma");
		
		StringBuilder query = new StringBuilder(" Select distinct pd.prova provaOficial, " + 
												 "                 pd.descricao descricao " + 
												 " From           ly_grupo_provas gp, " +
												 "                 ly_prova_discip pd " +
												 " Where          gp.disciplina = pd.disciplina and " +
												 "                 gp.prova_oficial = pd.prova and " + 
												 "                 gp.disciplina = :codDisciplina and " + 
												 "                 Not exists ( " + 
												 "                     Select 1" + 
												 "                     From ly_prova p " + 
												 "                     Where p.disciplina = :codDisciplina and" + 
												 "                       p.turma = :codTurma and" + 
												 "                       p.ano =  :ano  and" + 
												 "                       p.semestre = :semestre  and " + 
												 "                       p.disciplina =  gp.disciplina and" +  
												 "                       p.prova = gp.prova_oficial and" +  
												 "                       p.e_oficial = 'S'" + 
												 "            )  ");

		Map<String, Object> params = new HashMap<>();
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		// The :semestre placeholder is bound from periodo.
		params.put("semestre", periodo);
		
		return repositorio.buscarSqlMap(query.toString(), params);		
	}

	/**
	 * Groups whose official exam is prova in the given discipline.
	 */
	@Override
	public List<DataMap> listarGruposDeAvaliacoes(String prova, String codDisciplina) {
		
		StringBuilder query = new StringBuilder("  select grupo grupo " + 
												"    from ly_grupo_provas  " +
												" where  prova_oficial = :prova " + 
												"       and disciplina = :codDisciplina" + 
												" ");
		Map<String, Object> params = new HashMap<>();
		params.put("codDisciplina", codDisciplina);
		params.put("prova", prova);
		
		return repositorio.buscarSqlMap(query.toString(), params);		
	}

	/**
	 * The prova argument is bound under the name codProva.
	 */
	@Override
	public List<DataMap> listarProvasNaoOficiaisDoGrupoAvaliacao(String codDisciplina, String prova, String grupoAvaliacao){
		
		StringBuilder query = new StringBuilder(" Select  pd.prova prova, " + 
												"         pd.descricao descricao " + 
												" From    LY_PROVAS_POR_GRUPO ppg, ly_prova_discip pd " + 
												" Where   ppg.disciplina = pd.disciplina and " + 
												"         ppg.prova_nao_oficial = pd.prova and " + 
												"         ppg.disciplina = :codDisciplina and " + 
												"         ppg.prova_oficial = :codProva and " + 
												"         ppg.grupo = :grupoAvaliacao ");
		
		Map<String, Object> params = new HashMap<>();
		params.put("codDisciplina", codDisciplina);
		params.put("codProva", prova);
		params.put("grupoAvaliacao", grupoAvaliacao);
		
		return repositorio.buscarSqlMap(query.toString(), params);
	}
	
	/**
	 * True when ly_nota has any row for this class under the official exam or any non-official
	 * exam linked to it in the group.
	 */
	private boolean isNotaCadastradaParaProva(String codDisciplina, String codTurma, Short ano,
			 Byte periodo, String grupo, String codProva) {
		
		StringBuilder query = new StringBuilder ("Select conceito " + 
												 "    From ly_nota " + 
												 "    Where disciplina = :codDisciplina " + 
												 "       and turma = :codTurma " + 
												 "       and ano =  :ano " +  
												 "       and semestre =  :semestre " + 
												 "       and ( prova = :codProva " + 
												 "       or prova in ( Select prova_nao_oficial " + 
												 "                               From ly_provas_por_grupo " + 
												 "                               Where prova_oficial = :codProva " + 
												 "                                   and disciplina = :codDisciplina" +
												 "                                   and grupo = :grupo ) )" +
												 " ");
		
		Map<String,Object> params = new HashMap<>();
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", periodo);
		params.put("grupo", grupo);
		params.put("codProva", codProva);
		
		if (repositorio.buscaPrimeiroCampoSql(query.toString(), params) != null) {
			return true;
		} else {
			return false;
		}
	
	}
	
	/**
	 * Only rows with e_oficial = 'S' count as present.
	 */
	private boolean isProvaPresenteTabela(String codProva, String codDisciplina, String codTurma, 
			Short ano, Byte periodo) {
		
		Map<String, Object> params = new HashMap<>();
		params.put("codProva", codProva);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", periodo);
		
		StringBuilder query = new StringBuilder ("Select prova " + 
												 "        From ly_prova " + 
												 "        Where prova = :codProva " + 
												 "           and disciplina = :codDisciplina " +
												 "          and turma = :codTurma " +
												 "          and ano =  :ano " + 
												 "          and semestre = :semestre "+
												 "          and e_oficial = 'S' ");
		
		if (repositorio.buscaPrimeiroCampoSql(query.toString(), params) != null) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Deletes, for this class, the official exam and every non-official exam of its group,
	 * whatever their e_oficial flag. The scope is the same as isNotaCadastradaParaProva, so a
	 * false result there means no ly_nota row refers to the rows removed here.
	 */
	private void excluiProvaSemNota(String codDisciplina, String codTurma, Short ano, 
			Byte periodo, String grupo, String codProva) {

		StringBuilder query = new StringBuilder ("Delete from ly_prova " +  
				 "   Where disciplina = :codDisciplina " + 
				 "       and turma = :codTurma " + 
				 "       and ano =  :ano " +  
				 "       and semestre =  :semestre " + 
				 "       and ( prova = :codProva " + 
				 "       or prova in ( select  prova_nao_oficial " + 
				 "                               From    ly_provas_por_grupo " + 
				 "                               Where   prova_oficial = :codProva " + 
				 "                               and     disciplina = :codDisciplina" +
				 "                               and     grupo = :grupo ) )");
		
		Map<String,Object> params = new HashMap<>();
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", periodo);
		params.put("grupo", grupo);
		params.put("codProva", codProva);
		
		repositorio.alteraDeletaSQL(query.toString(), params);
		
		
	}
	
	/**
	 * Returns the discipline's definition of codProva only if it is the official exam of the group
	 * and the class has no ly_prova row for it yet. The aliases are the keys read by
	 * inserirProvasParaAssociacaoGrupos.
	 */
	private List<DataMap> listarProvasOficiaisParaAssociacaoGrupos(String codDisciplina, String codTurma, Short ano,
			Byte periodo, String grupo,  String codProva){
		
		StringBuilder query = new StringBuilder(" Select disciplina as codDisciplina, " + 
												"        prova as codProva, " + 
												"        on_line as ehOnline, " + 
												"        e_oficial as ehOficial, " + 
												"        ordem as ordem, " + 
												"        pode_alterar_formula as podeAlterarFormula, " + 
												"        e_recuperacao as ehRecuperacao, " + 
												"        e_prova_base_rec as ehBaseRecuperacao, " + 
												"        descricao as descricao, " + 
												"                       (Select formula " + 
												"                        From ly_grupo_provas " + 
												"                        Where  disciplina = :codDisciplina " + 
												"                           and prova_oficial = :codProva " + 
												"                           and grupo = :grupo ) formula " + 
												" From ly_prova_discip " + 
												" Where disciplina = :codDisciplina " + 
												" and prova in (  Select prova_oficial as prova " + 
												"                             From ly_grupo_provas " + 
												"                             Where disciplina = :codDisciplina " + 
												"                                 and prova_oficial = :codProva " +  
												"                                 and grupo = :grupo) and " + 
												"                            not exists ( Select 1 " + 
												"                              From ly_prova p " + 
												"                              Where  p.disciplina = :codDisciplina and " + 
												"                               p.turma = :codTurma and" + 
												"                              p.ano =  :ano  and" + 
												"                              p.semestre =  :semestre  and " + 
												"                              p.prova = ly_prova_discip.prova " + 
												" )");
		
		Map<String, Object> params = new HashMap<>();
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", periodo);
		params.put("grupo",  grupo);
		params.put("codProva", codProva);
		
		return repositorio.buscarSqlMap(query.toString(), params);
	}
	
	/**
	 * Same as the official version, for the group's non-official exams. There is no formula column
	 * here.
	 */
	private List<DataMap> listarProvasNaoOficiaisParaAssociacaoGrupos(String codDisciplina, String codTurma,
			Short ano, Byte periodo, String grupo, String codProva){
		
		StringBuilder query = new StringBuilder(" Select  disciplina as codDisciplina, " + 
												 "         prova as codProva, " + 
												 "         on_line as ehOnline, " + 
												 "         e_oficial as ehOficial, " + 
												 "         ordem as ordem, " + 
												 "         pode_alterar_formula as podeAlterarFormula, " + 
												 "         e_recuperacao as ehRecuperacao, " + 
												 "         e_prova_base_rec as ehBaseRecuperacao, " + 
												 "         descricao as descricao" + 
												 " From     ly_prova_discip" + 
												 " Where    disciplina = :codDisciplina and " + 
												 "     prova in (Select  prova_nao_oficial as prova " + 
												 "                   From    ly_provas_por_grupo " + 
												 "                   Where prova_oficial =  :codProva" + 
												 "                   and grupo = :grupo " + 
												 "                   and disciplina = :codDisciplina " + 
												 "                   ) and not exists (  Select  1 " + 
												 "              From    ly_prova p " + 
												 "              Where   p.disciplina = :codDisciplina " + 
												 "              and     p.turma = :codTurma " + 
												 "              and     p.ano =  :ano " + 
												 "              and     p.semestre =  :semestre " + 
												 "              and     p.prova = ly_prova_discip.prova ) ");
		
		Map<String, Object> params = new HashMap<>();
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", periodo);
		params.put("grupo",  grupo);
		params.put("codProva", codProva);
		
		return repositorio.buscarSqlMap(query.toString(), params);
		
	}
	
	private void inserirProvasParaAssociacaoGrupos(List<DataMap> provasInserir, String codTurma, Short ano,
			Byte periodo, Boolean isProvaOficial) {

		// One Ly_prova is inserted per row, and an empty list inserts nothing.
		for (DataMap prova : provasInserir) {
			Ly_prova provaInserir = new Ly_prova();

			provaInserir.setDisciplina(prova.getString("codDisciplina"));
			provaInserir.setTurma(codTurma);
			provaInserir.setAno(ano);
			provaInserir.setSemestre(periodo);
			provaInserir.setProva(prova.getString("codProva"));
			provaInserir.setNome(prova.getString("descricao"));

			provaInserir.setE_oficial(prova.getString("ehOficial"));
			provaInserir.setOrdem(prova.getShort("ordem"));
			provaInserir.setOn_line(prova.getString("ehOnline"));
			provaInserir.setPode_alterar_formula(prova.getString("podeAlterarFormula"));
			provaInserir.setE_recuperacao(prova.getString("ehRecuperacao"));
			provaInserir.setE_prova_base_rec(prova.getString("ehBaseRecuperacao"));
			// Only official rows carry the formula column. A null isProvaOficial throws
			// NullPointerException on unboxing.
			if (isProvaOficial) {
				provaInserir.setFormula(prova.getString("formula"));
			}

			repositorio.inserir(provaInserir);
		}

		
	}
	
    @Override
    public void associarGrupoAAvaliacao(String codDisciplina, String codTurma, Short ano, Byte periodo, String grupo,
            String codProva) {
        Validacoes.validarCampoObrigatorio(codProva, "Avaliação que deseja associar ao grupo");
        Validacoes.validarCampoObrigatorio(codProva, "Grupo de avaliações");

        // An exam already stored for the class may be regrouped only when it has no grades. It is
        // then deleted so that it can be inserted again below.
        if (isProvaPresenteTabela(codProva, codDisciplina, codTurma, ano, periodo)) {
            if (isNotaCadastradaParaProva(codDisciplina, codTurma, ano, periodo, grupo, codProva)) {
                throw new LyceumException(MensagemLyceum.get("donline.notas.prova.grupo.possuem.nota.cadastrada"));
            }
            excluiProvaSemNota(codDisciplina, codTurma, ano, periodo, grupo, codProva);
        }
        // Official exams are inserted first and non-official ones second. The final flag tells the
        // insert which kind it is handling.
        List<DataMap> provasOficiais = listarProvasOficiaisParaAssociacaoGrupos(codDisciplina, codTurma, ano, periodo,
                grupo, codProva);
        inserirProvasParaAssociacaoGrupos(provasOficiais, codTurma, ano, periodo, true);

        List<DataMap> provasNaoOficiais = listarProvasNaoOficiaisParaAssociacaoGrupos(codDisciplina, codTurma, ano,
                periodo, grupo, codProva);
        inserirProvasParaAssociacaoGrupos(provasNaoOficiais, codTurma, ano, periodo, false);

    }

    @Override
    public List<DataMap> listarProvasJaEscolhidasParaTurma(final String codDisciplina, final String codTurma, final Short ano,
            final Byte periodo) {
        // Atributos obrigatórios
        Validacoes.validarCampoObrigatorio(codDisciplina,"Código da Disciplina");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");
        Validacoes.validarCampoObrigatorio(codTurma,"Turma");
       
        // Exams come back in their configured order, p.ordem.
        StringBuilder query = new StringBuilder("Select  p.prova as codProva,         p.nome as nomeProva,         p.subperiodo as subPeriodo         From ly_prova p         Where p.disciplina = :codDisciplina and               p.turma = :codTurma and               p.ano =  :ano  and               p.semestre =  :semestre         Order by p.ordem ");

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        // The period is bound under the name semestre because that is the column in ly_prova.
        params.put("semestre", periodo);

        return repositorio.buscarSqlMap(query.toString(), params);
    }

    private Boolean permiteAssociarTurmaPreferencialAUnidFisica() {
    	// Null for both arguments asks for the options not tied to any specific unit.
    	Opcoes opcoesDaUnidade = servicoOpcoes.obtemOpcoes(null,null);
        return opcoesDaUnidade.getTurmaPreferencial();
    }
    
    /**
     * (non-Javadoc)
     * @see techne.lyceum.nucleo.rn.ServicoTurma#listarTurmasPreferenciaisDoCurriculoEUnidadeFisica(String codCurso, String turno, String codCurriculo, String codUnidadeFisica, String serie)
     */
    @Override
    public List<DataMap> listarTurmasPreferenciaisDoCurriculoEUnidadeFisica(final String codCurso,
            final String turno, final String codCurriculo, final String codUnidadeFisica,
            final String serie) {
        Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso");
        Validacoes.validarCampoObrigatorio(turno, "Turno");
        Validacoes.validarCampoObrigatorio(codCurriculo, "Código do Currículo");

        StringBuilder consulta = new StringBuilder(
                "SELECT     TURMA_ASSOCIADA turma " + "FROM    LY_TURMAS_ASSOCIADAS " + "WHERE    CURSO = :codCurso "
                        + "AND    TURNO = :turno " + "AND    CURRICULO = :codCurriculo ");

        DataMap params = new DataMap();
        params.put("codCurso", codCurso);
        params.put("turno", turno);
        params.put("codCurriculo", codCurriculo);

        // Classes tied to a physical unit are added only when the general options allow it. The
        // unit and grade filters apply only to this second select.
        if (permiteAssociarTurmaPreferencialAUnidFisica()) {
            consulta.append("UNION SELECT    TURMA turma " + "FROM    LY_TURMA_UNID_FISICA "
                    + "WHERE     CURSO = :codCurso " + "AND     TURNO = :turno ");

            if (!Validacoes.ehNullOuVazio(codUnidadeFisica)) {
                consulta.append(" AND UNID_FISICA = :codUnidadeFisica ");
                params.put("codUnidadeFisica", codUnidadeFisica);
            }
            if (!Validacoes.ehNullOuVazio(serie)) {
                consulta.append(" AND SERIE = :serie ");
                params.put("serie", serie);
            }
        }
        // ORDER BY applies to the combined result of both selects.
        consulta.append(" ORDER BY turma ");

        return repositorio.buscarSqlMap(consulta.toString(), params);
    }

    @Override
	public Ly_turma obterTurma(String disciplina, String codTurma, Short ano, Byte semestre) {
    	Ly_turma turma = new Ly_turma();
    	
    	//Verifica se os atributos obrigatórios foram informandos
    	Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
    	Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
    	Validacoes.validarCampoObrigatorio(ano, "Ano");
    	Validacoes.validarCampoObrigatorio(semestre, "Semestre");
    	
    	Ly_turmaId turmaId = new Ly_turmaId(disciplina, codTurma, ano, semestre);
    	turma = (Ly_turma) repositorio.buscarPorId(turmaId, Ly_turma.class);
    	return turma;
	}

    @Override
    @Transactional
    public DataMap obterNivelTurma(String nivel, String tipoDisciplina) {
        Validacoes.validarCampoObrigatorio(nivel, "Descrição do nível da turma");
        DataMap retorno = new DataMap();
        // Without a subject type there is nothing to look up, so level 0 is returned and nivel0 is
        // null.
        if (Validacoes.ehNullOuVazio(tipoDisciplina)) {
            retorno.put("nivelNum", 0);
            retorno.put("nivel0", null);
        } else {
            StringBuilder consulta = new StringBuilder("SELECT nivel0, nivel1, nivel2 " + "\tFROM LY_TIPO_DISCIPLINA "
                    + "\tWHERE TIPO = :tipo ");

            DataMap parameters = new DataMap();
            parameters.put("tipo", tipoDisciplina);

            List<DataMap> listaTipos = repositorio.buscarSqlMap(consulta.toString(), parameters);
            if (listaTipos == null || listaTipos.isEmpty()) {
                throw new LyceumException(MensagemLyceum.get("donline.media.erro.buscar.tipo.disciplina"));
            }
            // Only the first row for the type is used.
            DataMap mapNivel = listaTipos.get(0);
            if (nivel == null) {
                throw new LyceumException(MensagemLyceum.get("donline.media.nivel.turma.invalido.tipo"));
            } else {
                // Matching ignores case and is tried in the order 0, 1, 2, so if two levels share
                // a name the lower number wins.
                if (nivel.equalsIgnoreCase(mapNivel.getString("nivel0"))) {
                    retorno.put("nivelNum", 0);
                } else if (nivel.equalsIgnoreCase(mapNivel.getString("nivel1"))) {
                    retorno.put("nivelNum", 1);
                } else if (nivel.equalsIgnoreCase(mapNivel.getString("nivel2"))) {
                    retorno.put("nivelNum", 2);
                } else {
                    throw new LyceumException(MensagemLyceum.get("donline.media.nivel.turma.invalido.tipo"));
                }
            }
            // The name of level 0 is returned along with the number so callers can show it.
            retorno.put("nivel0", mapNivel.getString("nivel0"));
        }
        return retorno;
    }
    
    @Override
    public boolean isTurmaDesativada(TurmaId turmaId) {
        Turma turma = (Turma) repositorio.buscarPorId(turmaId, Turma.class);
        // The class counts as deactivated when its status is FINALIZADA or DESATIVADA, in any
        // case.
        if (!"FINALIZADA".equalsIgnoreCase(turma.getSituacaoTurma())
                && !"DESATIVADA".equalsIgnoreCase(turma.getSituacaoTurma())) {
            return false;
        }
        return true;
    }
    
    private String chamarEPObtemTurmasDOL(Long numFunc,String origemTurma, String unidadePadaces) {
        Validacoes.validarCampoObrigatorio(numFunc, "Código Docente");

        String restringePeriodoTurma = "N";
        OpcoesOnline obterOpcoesOnline = servicoOpcoesOnline.obterOpcoesOnline();
        // A null option counts as no restriction, so "S" is sent only when the option is
        // explicitly true.
        if (obterOpcoesOnline.getDolRestrPerTurma() != null && obterOpcoesOnline.getDolRestrPerTurma()) {
            restringePeriodoTurma = "S";
        }
        
        String sqlRetorno = null;

        A_obtem_turmas_dol.Params pars = new A_obtem_turmas_dol.Params();
        // The teacher number is passed as a BigDecimal because that is the type the procedure
        // parameter takes.
        pars.setP_num_func(new BigDecimal(numFunc));
        pars.setP_origem_turma(origemTurma);
        pars.setP_retringe_per_turma(restringePeriodoTurma);
        // sqlRetorno is still null here, so p_sql goes in empty. The generated SQL is read back
        // from the same field after execute.
        pars.setP_sql(sqlRetorno);
        pars.setP_unidade_padaces(unidadePadaces);

        try {
            A_obtem_turmas_dol.execute(repositorio, pars);
            sqlRetorno = pars.getP_sql();
        } catch (Exception e) {
            throw new LyceumException(
                    new StringBuilder().append("Erro ao executar entry-point A_obtem_turmas_dol. ").append(e.getCause())
                            .toString());
        }
        return sqlRetorno;
    }
    
    @Override
    public List<DataMap> listarTurmasDocente(final Long idDocente, final Short ano, final Byte periodo,
			final String idDisciplina, final String origemTurma) {
    	Validacoes.validarCampoObrigatorio(idDocente, "Código Docente");
    	String idUnidadeEnsino = servicoDocente.obterPadraoAcessoDocente(idDocente);
    	// An empty access unit is turned into null so that both the unit filter and its parameter
    	// are left out.
    	if (idUnidadeEnsino != null && idUnidadeEnsino.isEmpty()) {
    		idUnidadeEnsino = null;
    	}
    	try {
    		// SQL alternativo devolvido pelo entry-point, quando houver
    		String sqlSubstituir = chamarEPObtemTurmasDOL(idDocente, origemTurma, idUnidadeEnsino);
    		// When the procedure returns non-empty SQL, that SQL replaces the whole query built
    		// below and runs with no bound parameters, so the year, period and subject filters do
    		// not apply to it.
    		if (!Validacoes.ehNullOuVazio(sqlSubstituir)) {
    			return repositorio.buscarSqlMap(sqlSubstituir);
    		}
    	} catch (Exception e) {
    		// This catches failures from the procedure call and from running its SQL, so a
    		// LyceumException thrown inside chamarEPObtemTurmasDOL is wrapped again.
    		throw new LyceumException(new StringBuilder()
    				.append("Erro ao executar SQL do entry-point A_obtem_turmas_dol. ")
    				.append(e.getCause())
    				.toString());
    	}
		//Query composta por 5 selects unidos por union
		StringBuilder queryTodasTurmasDocente = new StringBuilder();
		// Five selects joined by UNION and wrapped in the derived table aux, so the final ORDER BY
		// can use the column aliases. UNION also drops duplicate rows when the teacher reaches the
		// same class through more than one source.
		queryTodasTurmasDocente.append("select * from (      ");
		
		//inicio subquery 1
		queryTodasTurmasDocente.append(getTrechoQueryColunasDoSelectListagemTurmasDocente());
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosMatriculadosTurmaOuTurmaHistorico(origemTurma));
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosCanceladosTurmaOuTurmaHistorico(origemTurma));
		// Classes where the teacher is the one recorded on ly_turma itself.
		queryTodasTurmasDocente.append("      From      ly_disciplina d,                 ly_periodo_letivo p,                 ly_turma t        left join LY_UNIDADE_ENSINO ue       on        t.UNIDADE_RESPONSAVEL = ue.UNIDADE_ENS ");
		queryTodasTurmasDocente.append(getTrechoQueryContagemAulasDadasListagemTurmasDocente());
		// The WHERE fragment ends in "and", so the join conditions appended next must follow it
		// directly.
		queryTodasTurmasDocente.append(getTrechoQueryObterWhereDeAcordoComTurmaListagemTurmasDocente(origemTurma));
		queryTodasTurmasDocente.append("                t.ano = p.ano and                 t.semestre = p.periodo and                 t.disciplina = d.disciplina and                 t.num_func = :codDocente ");
		// This fragment is either blank or starts with AND, so it can be appended after the last
		// join condition.
		queryTodasTurmasDocente.append(getTrechoQuerySeRestringeTurmaPorData(origemTurma));
		queryTodasTurmasDocente.append(getTrechoQueryParametrosOpcionaisListagemTurmaDocente(idUnidadeEnsino, ano, periodo, idDisciplina));
		queryTodasTurmasDocente.append(getTrechoQueryGroupByListagemTurmasDocente() + "  union ");
		//fim subquery 1
		
		//inicio subquery 2
		queryTodasTurmasDocente.append(getTrechoQueryColunasDoSelectListagemTurmasDocente());
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosMatriculadosTurmaOuTurmaHistorico(origemTurma));  
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosCanceladosTurmaOuTurmaHistorico(origemTurma));  
		// Classes where the teacher appears in ly_aula_docente.
		queryTodasTurmasDocente.append("      From      ly_disciplina d,                 ly_periodo_letivo p,                 ly_aula_docente a,                 ly_turma t       left join LY_UNIDADE_ENSINO ue       on        t.UNIDADE_RESPONSAVEL = ue.UNIDADE_ENS ");
		queryTodasTurmasDocente.append(getTrechoQueryContagemAulasDadasListagemTurmasDocente());
		queryTodasTurmasDocente.append(getTrechoQueryObterWhereDeAcordoComTurmaListagemTurmasDocente(origemTurma));  
		queryTodasTurmasDocente.append("                t.ano = p.ano and                 t.semestre = p.periodo and                 a.ano = t.ano and                 a.semestre = t.semestre and                 a.disciplina = t.disciplina and                 a.turma = t.turma and                 t.disciplina = d.disciplina and                 a.num_func = :codDocente ");
		queryTodasTurmasDocente.append(getTrechoQuerySeRestringeTurmaPorData(origemTurma));       
		queryTodasTurmasDocente.append(getTrechoQueryParametrosOpcionaisListagemTurmaDocente(idUnidadeEnsino, ano, periodo, idDisciplina));
		queryTodasTurmasDocente.append(getTrechoQueryGroupByListagemTurmasDocente() + "  union ");
		//fim subquery 2
		
		//inicio subquery 3
		queryTodasTurmasDocente.append(getTrechoQueryColunasDoSelectListagemTurmasDocente()); 
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosMatriculadosTurmaOuTurmaHistorico(origemTurma));
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosCanceladosTurmaOuTurmaHistorico(origemTurma));
		// Classes where the teacher appears in ly_agenda.
		queryTodasTurmasDocente.append("      From      ly_disciplina d,                 ly_periodo_letivo p,                 ly_agenda a,                 ly_turma t       left join LY_UNIDADE_ENSINO ue       on        t.UNIDADE_RESPONSAVEL = ue.UNIDADE_ENS ");
		queryTodasTurmasDocente.append(getTrechoQueryContagemAulasDadasListagemTurmasDocente());
		queryTodasTurmasDocente.append(getTrechoQueryObterWhereDeAcordoComTurmaListagemTurmasDocente(origemTurma));
		queryTodasTurmasDocente.append("                t.ano = p.ano and                 t.semestre = p.periodo and                 a.ano = t.ano and                 a.semestre = t.semestre and                 a.disciplina = t.disciplina and                 a.turma = t.turma and                 t.disciplina = d.disciplina and                 a.num_func = :codDocente ");
		queryTodasTurmasDocente.append(getTrechoQuerySeRestringeTurmaPorData(origemTurma));
		queryTodasTurmasDocente.append(getTrechoQueryParametrosOpcionaisListagemTurmaDocente(idUnidadeEnsino, ano, periodo, idDisciplina));
		queryTodasTurmasDocente.append(getTrechoQueryGroupByListagemTurmasDocente() + "  union ");
		//fim subquery 3
		
		//inicio subquery 4
		queryTodasTurmasDocente.append(getTrechoQueryColunasDoSelectListagemTurmasDocente()); 
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosMatriculadosTurmaOuTurmaHistorico(origemTurma));
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosCanceladosTurmaOuTurmaHistorico(origemTurma));	
		// Classes where the teacher appears in ly_turma_docente. This table names its period
		// column periodo, unlike the others.
		queryTodasTurmasDocente.append("      From      ly_disciplina d,                 ly_periodo_letivo p,                   ly_turma_docente a,                 ly_turma t       left join LY_UNIDADE_ENSINO ue       on        t.UNIDADE_RESPONSAVEL = ue.UNIDADE_ENS ");
		queryTodasTurmasDocente.append(getTrechoQueryContagemAulasDadasListagemTurmasDocente());
		queryTodasTurmasDocente.append(getTrechoQueryObterWhereDeAcordoComTurmaListagemTurmasDocente(origemTurma));
		queryTodasTurmasDocente.append("                t.ano = p.ano and                 t.semestre = p.periodo and                 a.ano = t.ano and                 a.periodo = t.semestre and                 a.disciplina = t.disciplina and                   a.turma = t.turma and                 t.disciplina = d.disciplina and                 a.num_func = :codDocente ");
		queryTodasTurmasDocente.append(getTrechoQuerySeRestringeTurmaPorData(origemTurma));
		queryTodasTurmasDocente.append(getTrechoQueryParametrosOpcionaisListagemTurmaDocente(idUnidadeEnsino, ano, periodo, idDisciplina));
		queryTodasTurmasDocente.append(getTrechoQueryGroupByListagemTurmasDocente() + "  union ");
		//fim subquery 4
		
		//inicio subquery 5
		queryTodasTurmasDocente.append(getTrechoQueryColunasDoSelectListagemTurmasDocente()); 
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosMatriculadosTurmaOuTurmaHistorico(origemTurma));
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosCanceladosTurmaOuTurmaHistorico(origemTurma)); 
		// Classes linked through ly_turmas_associadas to an advisor entry for the teacher, matched
		// on course, shift, curriculum and class.
		queryTodasTurmasDocente.append("      From      ly_turmas_associadas tAss, ly_turmas_orientadores tOrient, ly_disciplina d, ly_periodo_letivo p,                 ly_turma t       left join LY_UNIDADE_ENSINO ue       on        t.UNIDADE_RESPONSAVEL = ue.UNIDADE_ENS ");
		queryTodasTurmasDocente.append(getTrechoQueryContagemAulasDadasListagemTurmasDocente());
		queryTodasTurmasDocente.append(getTrechoQueryObterWhereDeAcordoComTurmaListagemTurmasDocente(origemTurma));
		queryTodasTurmasDocente.append("                t.ano = p.ano and                  t.semestre = p.periodo and                  t.disciplina = d.disciplina and                  tOrient.num_func = :codDocente  and                  tAss.chave =  tOrient.chave and                  t.turma = tAss.turma_associada and                  t.curso = tAss.curso and                  t.turno = tAss.turno and                  t.curriculo = tAss.curriculo ");
		queryTodasTurmasDocente.append(getTrechoQuerySeRestringeTurmaPorData(origemTurma));
		queryTodasTurmasDocente.append(getTrechoQueryParametrosOpcionaisListagemTurmaDocente(idUnidadeEnsino, ano, periodo, idDisciplina));
		// Coloca o groupBy e fecha o select anterior
		queryTodasTurmasDocente.append(getTrechoQueryGroupByListagemTurmasDocente() + "  ) aux       ");
		// FIM subquery 5   

		queryTodasTurmasDocente.append(" order by aux.ano, aux.idReduzida, aux.codDisciplina, aux.codTurma ");
		 
		 // Each optional key is added only when its value is non-null, the same test used when the
		 // optional filters are built.
		 Map<String, Object> parametrosConsulta = new HashMap<>();
		 parametrosConsulta.put("codDocente"  , idDocente);
		 if (ano != null) { 
			 parametrosConsulta.put("ano"      , ano);
		 }
		 if (periodo != null) {
			 parametrosConsulta.put("semestre" , periodo);
		 }
		 if (idDisciplina != null) {
			 parametrosConsulta.put("disciplina"  , idDisciplina);

		 }
		 
		 if (idUnidadeEnsino != null) {
			 parametrosConsulta.put("idUnidadeEnsino"  , idUnidadeEnsino);
		 }
		 
		 return repositorio.buscarSqlMap(queryTodasTurmasDocente.toString(), parametrosConsulta);
	}
    
    /**
     * Obtem o trecho do "where" para ser utilizado na construção da query da listagem de turmas do docente
     */
	private String getTrechoQueryObterWhereDeAcordoComTurmaListagemTurmasDocente(String origemTurma) {
		// Historical origin lists only deactivated classes flagged for history entry. Any other
		// origin lists every class that is not deactivated.
		if (isTurmaDeHistorico(origemTurma)) {      
			return " WHERE t.sit_turma = 'Desativada' and        t.lancamento_historico = 'S' and ";
		  }
		else {
			return " WHERE t.sit_turma <> 'Desativada' and ";
		  }
	}

	/**
	* Verifica se a origem da turma é histórico
	*/
	private boolean isTurmaDeHistorico(String origemTurma) {
		// Accepts the value with or without the accent, in any case.
		if ("HISTORICO".equalsIgnoreCase(origemTurma) || 
			"HISTÓRICO".equalsIgnoreCase(origemTurma)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Obtem o trecho alternativo para ser inserido no select da query de listagem de turmas do docente, de acordo com o parâmetro da regra de negócio
	 */
	private String getTrechoQuerySeRestringeTurmaPorData(String origemTurma) {
		Boolean dolRestrPerTurma = false;
		List<Ly_opcoes_online> opcoesOnline =  servicoOpcoesOnlineDAO.listar();
		for (Ly_opcoes_online opcoes : opcoesOnline) {
	        // Every row overwrites the flag, so the last row listed decides it. An empty list
	        // leaves it false.
	        dolRestrPerTurma = ((opcoes.getDol_restr_per_turma()).equals("S")) ? true : false;  
		}
		// The period date window never applies to historical classes.
		if (!isTurmaDeHistorico(origemTurma) && dolRestrPerTurma) { 
			// getdate() is the SQL Server current date. It keeps only classes whose academic
			// period contains today.
			return " AND p.dt_inicio <= getdate() and p.dt_fim >= getdate() ";
		} else {    
			return " " ;
		}
	}
	
	/**
	 * Obtem o trecho referente às colunas para a query da listagem de turmas do docente
	 */
	private String getTrechoQueryColunasDoSelectListagemTurmasDocente() {
		// The column list ends with a comma because the student count fragments are appended as
		// further columns. Missing lesson counts from fr and lf are treated as 0 before they are
		// added together.
		return new StringBuilder("  select distinct                t.ano as ano,                 t.semestre as semestre,                 t.disciplina as codDisciplina,                 d.nome_compl as nomeDisciplina,                 t.turma as codTurma,                 t.dt_inicio as dataInicio,                 t.dt_fim as dataFim,                 t.aulas_previstas as aulasPrevistas,                 ue.UNIDADE_ENS as unidadeEnsino,                 isnull(fr.AULAS_DADAS,0) + isnull(lf.count_lista,0) as aulasDadas,                 p.id_reduzida as idReduzida,                 t.sit_turma as situacaoTurma,                 tem_horario as temHorario,                 t.curso as codCurso,                 p.dt_inicio as dataInicioPL,                 p.dt_fim as dataFimPL, ").toString();
	}

	/**
	 * Returns a select-list item ending in a comma, so another select item must follow it. The
	 * history branch counts every LY_histmatricula row that matches disciplina, ano, semestre and
	 * the turma in any of turma, subturma1 or subturma2. The current branch leaves out Cancelado
	 * and Trancado.
	 */
	private String getTrechoQueryContagemAlunosMatriculadosTurmaOuTurmaHistorico(String origemTurma) {
		String trechoQueryRetornar = "";

		if (isTurmaDeHistorico(origemTurma)) {
			trechoQueryRetornar = " ( SELECT  COUNT(m.aluno)  "
					+ "             FROM    LY_histmatricula m "
					+ " "
					+ "   WHERE   m.disciplina = t.disciplina  "
					+ "     AND     (m.turma = t.turma or m.subturma1 = t.turma or m.subturma2 = t.turma) "
					+ "   AND     m.disciplina = t.disciplina "
					+ "   AND     m.ano = t.ano "
					+ "   AND     m.semestre = t.semestre ) "
					+ " as qtdAlunosMatriculados, ";
		} else {
			trechoQueryRetornar = " ( SELECT  COUNT(m.sit_Matricula)  "
					+ "               FROM    LY_Matricula m  "
					+ "   WHERE   m.disciplina = t.disciplina  "
					+ "    AND     (m.turma = t.turma or m.subturma1 = t.turma or m.subturma2 = t.turma) "
					+ "   AND     m.disciplina = t.disciplina "
					+ "   AND     m.ano = t.ano "
					+ "   AND     m.semestre = t.semestre "
					+ "   AND     m.sit_Matricula <> 'Cancelado' "
					+ "   AND     m.sit_Matricula <> 'Trancado' ) "
					+ " as qtdAlunosMatriculados, ";
		}

		return trechoQueryRetornar;
	}

	/**
	 * Unlike the matriculated-count fragment, this one ends without a comma, so it has to be the
	 * last item before FROM. The current branch counts only Cancelado or Trancado rows, so adding
	 * it to the matriculated count gives every LY_Matricula row of the turma.
	 */
	private String getTrechoQueryContagemAlunosCanceladosTurmaOuTurmaHistorico(String origemTurma) {
		String trechoQueryRetornar = "";

		if (isTurmaDeHistorico(origemTurma)) {
			trechoQueryRetornar = " ( SELECT  COUNT(m.aluno)  "
					+ "             FROM    LY_histmatricula m "
					+ " "
					+ "   WHERE   m.disciplina = t.disciplina  "
					+ "     AND     (m.turma = t.turma or m.subturma1 = t.turma or m.subturma2 = t.turma) "
					+ "   AND     m.disciplina = t.disciplina "
					+ "   AND     m.ano = t.ano "
					+ "   AND     m.semestre = t.semestre ) "
					+ " as qtdAlunosCanceladosTrancados ";
		} else {
			trechoQueryRetornar = " ( SELECT  COUNT(m.sit_Matricula)  "
					+ "               FROM    LY_Matricula m  "
					+ "  WHERE   m.disciplina = t.disciplina  "
					+ "   AND     (m.turma = t.turma or m.subturma1 = t.turma or m.subturma2 = t.turma) "
					+ "  AND     m.disciplina = t.disciplina "
					+ "  AND     m.ano = t.ano "
					+ "  AND     m.semestre = t.semestre "
					+ "   AND     (m.sit_Matricula = 'Cancelado' "
					+ "   OR     m.sit_Matricula = 'Trancado') )  "
					+ " as qtdAlunosCanceladosTrancados ";
		}

		return trechoQueryRetornar;
	}

	/**
	 * Every clause starts with AND, so this fragment must follow an existing WHERE that uses the
	 * aliases t, d and ue. A null argument drops its filter. The caller must bind a named
	 * parameter only for the arguments that are not null.
	 */
	private String getTrechoQueryParametrosOpcionaisListagemTurmaDocente(String idUnidadeEnsino, Short ano, Byte periodo, String idDisciplina) {
		String queryRetornar = "";

		if (ano != null) {
			queryRetornar = queryRetornar + " AND    t.ano = :ano ";
		}

		if (periodo != null) {
			queryRetornar = queryRetornar + " AND    t.semestre = :semestre ";
		}

		if (idDisciplina != null) {
			queryRetornar = queryRetornar + " AND    d.disciplina = :disciplina ";
		}

		if (idUnidadeEnsino != null) {
			queryRetornar = queryRetornar + " AND    ue.UNIDADE_ENS = :idUnidadeEnsino ";
		}

		return queryRetornar;
	}

	/**
	 * Both are LEFT JOINs, so turmas with no lists or no frequency rows are still returned, with
	 * count_lista and aulas_dadas as null. lf counts only lists that have dt_baixa set. fr matches
	 * its PERIODO against t.SEMESTRE.
	 */
	private String getTrechoQueryContagemAulasDadasListagemTurmasDocente() {
		return " "
				+ " left join"
				+ " (      select    y.DISCIPLINA, "
				+ "                y.TURMA, "
				+ "                y.ANO, "
				+ "                y.SEMESTRE, "
				+ "                count(y.Lista) as count_lista "
				+ "      from      ly_lista_freq y "
				+ "      where     y.dt_baixa is not null "
				+ "      group by  y.DISCIPLINA, y.TURMA,y.ANO,y.SEMESTRE "
				+ "      ) lf "
				+ "    on   lf.DISCIPLINA = t.DISCIPLINA "
				+ "    AND  lf.TURMA = t.TURMA "
				+ "    AND lf.ANO = t.ANO "
				+ "    AND lf.SEMESTRE = t.SEMESTRE"
				+ " "
				+ "    left join "
				+ "      (select    x.DISCIPLINA,"
				+ "                 x.TURMA, "
				+ "                 x.ANO,"
				+ "                 x.PERIODO, "
				+ "                 sum(isnull(x.AULAS_DADAS,0)) as aulas_dadas"
				+ "       from      ly_freq x"
				+ "       group by  x.DISCIPLINA,"
				+ "                 x.TURMA,"
				+ "                 x.ANO," + "                 x.PERIODO ) fr"
				+ "    on   fr.DISCIPLINA = t.DISCIPLINA"
				+ "    AND  fr.TURMA = t.TURMA"
				+ "    AND  fr.ANO = t.ANO"
				+ "    AND  fr.PERIODO = t.SEMESTRE"
				+ " ";
	}

	/**
	 * Every non-aggregated column of the listing's select must appear here, including
	 * fr.AULAS_DADAS and lf.count_lista from the joined subqueries. A StringBuilder is returned so
	 * the caller can append ORDER BY.
	 */
	private StringBuilder getTrechoQueryGroupByListagemTurmasDocente() {
		StringBuilder queryRetornar = new StringBuilder();

		queryRetornar.append(""
				+ "   GROUP BY     t.ano, "
				+ "                t.semestre, "
				+ "                t.disciplina, "
				+ "                d.nome_compl, "
				+ "                t.turma, "
				+ "                t.dt_inicio, "
				+ "                t.dt_fim, "
				+ "                t.aulas_previstas, "
				+ "                p.id_reduzida, "
				+ "                t.sit_turma, "
				+ "                tem_horario, "
				+ "                t.curso, "
				+ "                p.dt_inicio,  "
				+ "                p.dt_fim, "
				+ "                fr.AULAS_DADAS, "
				+ "                lf.count_lista,  "
				+ "                ue.UNIDADE_ENS ");

		return queryRetornar;
	}

	@Override
	public List<DataMap> listarTurmasCursoAtivo(String unidade_ensino, String curso, String disciplina, String ativo) {
		List<DataMap> listaTurma = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		StringBuilder sql = new StringBuilder();

		// DISTINCT is needed because the same turma code repeats across disciplinas, anos and
		// semestres.
		sql.append(" SELECT DISTINCT t.TURMA AS turma ");
		sql.append(" FROM LY_TURMA t ");
		sql.append(" LEFT JOIN LY_CURSO c ON t.CURSO = c.CURSO ");
		// The always-true condition lets every optional filter below start with AND.
		sql.append(" WHERE 1 = 1");

		if (unidade_ensino != null) {
			parametros.put("unidade_ensino", unidade_ensino);
			sql.append(" AND t.UNIDADE_RESPONSAVEL = :unidade_ensino ");
		}

		if (curso != null) {
			parametros.put("curso", curso);
			sql.append(" AND t.CURSO = :curso ");
		}

		if (disciplina != null) {
			parametros.put("disciplina", disciplina);
			sql.append(" AND t.DISCIPLINA = :disciplina ");
		}

		// Only "S" filters by active curso. Because of the LEFT JOIN, this filter also drops
		// turmas with no matching curso, since a null ATIVO is not 'S'.
		if (ativo != null && ativo.equals("S")) {
			sql.append(" AND c.ATIVO = 'S' ");
		}

		sql.append(" ORDER BY t.TURMA ");

		listaTurma = repositorio.buscarSqlMap(sql.toString(), parametros);

		return listaTurma;
	}

	@Override
	public Long obterNumeroAlunosMatriculadosNaoCanceladosDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");

		// These situations are written into the SQL as literals rather than bound, so changing the
		// list changes the query text.
		String situacoesMatricula = "'Cancelado', 'Trancado', 'Dispensado', 'Espera'"; // Situações a serem desconsideradas ao contar número de alunos matriculados

		String consulta = new StringBuilder("SELECT ").append("COUNT(1) as numero_alunos_matriculados ")
				.append("FROM LY_MATRICULA ").append("WHERE ").append("ANO = :ano ")
				.append("AND SEMESTRE = :periodo ").append("AND DISCIPLINA = :codDisciplina ")
				.append("AND TURMA = :codTurma ").append("AND SIT_MATRICULA NOT IN (")
				.append(situacoesMatricula).append(") ")
				.toString();

		Map<String, Object> pars = new HashMap<>();
		pars.put("ano", ano);
		pars.put("periodo", periodo);
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);

		DataMap retornoMap = repositorio.buscaResultadoUnicoSql(consulta, pars);

		// No row is reported as zero students.
		return retornoMap == null ? 0L : retornoMap.getLong("numero_alunos_matriculados");
	}

	@Override
	public List<DataMap> buscaTurmaVaga(String disciplina, String turmaPref, String turno, String ano, String semestre) {
		Validacoes.validarCampoObrigatorio("disciplina", "Código da Disciplina");
		Validacoes.validarCampoObrigatorio("ano", "Ano");

		StringBuilder sqlTurma = new StringBuilder(" select t.turma ")
				.append(" from ly_turma t ")
				.append("left join ly_matricula m on m.disciplina = t.disciplina ")
				.append(" and m.turma = t.turma ")
				.append(" and m.ano = t.ano ")
				.append(" and m.semestre = t.semestre ")
				.append(" and m.sit_matricula = :sitMatricula ")
				.append(" where t.sit_turma <> :sitTurma ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sitMatricula", "Matriculado");
		params.put("sitTurma", "Desativada");

		if (turno != null) {
			sqlTurma.append(" and t.turno = :turno ");
			params.put("turno", turno);
		}
		if (turmaPref != null) {
			sqlTurma.append(" and t.turma = :turma ");
			params.put("turma", turmaPref);
		}
		if (semestre != null) {
			// Disciplina, ano and semestre are filtered in HAVING, on grouped columns. A turma
			// qualifies while its count is below num_alunos. For example, with num_alunos 30 it
			// qualifies with 29 students but not with 30. A null num_alunos becomes 9999 through
			// the JDBC ifnull escape.
			sqlTurma.append(" group by t.turma, t.num_alunos, t.disciplina, t.ano, t.semestre ")
					.append(" having t.disciplina = :disciplina and t.ano = :ano ")
					.append(" and t.semestre = :periodo and count(m.aluno) < {fn ifnull(t.num_alunos, 9999)} ");

			params.put("disciplina", disciplina);
			params.put("ano", ano);
			params.put("periodo", semestre);
		} else {
			sqlTurma.append(" group by t.turma, t.num_alunos, t.disciplina, t.ano, t.semestre ")
					.append(" having t.disciplina = :disciplina and t.ano = :ano ")
					.append(" and count(m.aluno) < {fn ifnull(t.num_alunos, 9999)} ");
			params.put("disciplina", disciplina);
			params.put("ano", ano);
		}
		return repositorio.buscarSqlMap(sqlTurma.toString(), params);
	}

	@Override
	public String turmaTemHorario(String disciplina, String turma, Short ano, Byte semestre) {
		StringBuilder sql = new StringBuilder(" select tem_horario ")
				.append(" from ly_turma ")
				.append(" where disciplina = :disciplina ")
				.append(" and turma = :turma ")
				.append(" and ano = :ano ")
				.append(" and semestre = :semestre ");

		Map<String, Object> parametros = new HashMap<String, Object>();

		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		DataMap resultado = repositorio.buscaResultadoUnicoSql(sql.toString(), parametros);
		// A null or blank tem_horario is reported as "S".
		if (Validacoes.ehNullOuVazio(resultado.getString("tem_horario")))
			return "S";
		return resultado.getString("tem_horario");

	}

	@Override
	@Transactional
	public Date obterDataFimAulasTurma(Short ano, Byte semestre, String codDisciplina, String codTurma) {
		// Ly_turmaId takes disciplina, turma, ano, semestre, which is not the order of this
		// method's parameters.
		Ly_turma turma = (Ly_turma) repositorio.buscarPorId(new Ly_turmaId(codDisciplina, codTurma, ano, semestre), Ly_turma.class);

		// Throws with the turma key values when no turma exists, so getDt_fim is reached only for
		// a loaded turma.
		Validacoes.validarObjetoNuloOuVazio(turma, "validacoes.turma.nao.existe", new Object[]{codTurma, codDisciplina, ano, semestre});

		return turma.getDt_fim();
	}

	@Override
	public String obtemNivelPresenca(String disciplina, String turma, Short ano, Byte semestre) {
		StringBuilder sql = new StringBuilder(" SELECT NIVEL_PRESENCA ")
				.append(" FROM LY_TURMA ")
				.append(" WHERE DISCIPLINA = :disciplina ")
				.append(" AND TURMA = :turma ")
				.append(" AND ANO = :ano ")
				.append(" AND SEMESTRE = :semestre ");
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		DataMap resultado = repositorio.buscaResultadoUnicoSql(sql.toString(), parametros);

		return resultado.getString("NIVEL_PRESENCA");
	}

	@Override
	@Transactional
	public void alterarSituacaoTurma(String turma, String disciplina, Short ano, Byte semestre, String situacao) {
		// All missing fields are collected into one exception and raised together, so the caller
		// sees every missing field at once.
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(disciplina, "disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(turma, "turma", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "ano", lyceumException);
		Validacoes.validarCampoObrigatorio(semestre, "semestre", lyceumException);
		Validacoes.validarCampoObrigatorio(situacao, "situação da turma", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		Ly_turma t = (Ly_turma) repositorio.buscarPorId(new Ly_turmaId(disciplina, turma, ano, semestre), Ly_turma.class);
		if (t == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.turma.remocao.turma.nao.existe"));
		}
		// The entity is detached before the change, so the new situação reaches the database only
		// through merge. The flush writes it before the method returns.
		repositorio.detatch(t);
		t.setSit_turma(situacao);
		repositorio.merge(t);
		repositorio.flush();
	}

	@Override
	public List<DataMap> listarAlunosEnturmacao(String turno, Short ano, Byte periodo, String curriculo, Short serie, String curso, String unidadeFis, String turma, String confirmadas) {
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(curso, "Curso");
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(curriculo, "Currículo");
		Validacoes.validarCampoObrigatorio(serie, "Série");

		// A null unidadeFis disables the faculdade filter. A null turma selects only
		// pré-matrículas without a turma; otherwise the turma must match exactly. AND binds before
		// OR in the turma condition. With confirmadas 'N' every pré-matrícula counts; any other
		// value keeps only confirmed ones. DISTINCT covers the CONFIRMADA column too, so a student
		// with both confirmed and unconfirmed rows appears twice.
		String sql = " select distinct a.*, case when (m.confirmada = 'S') then 'Confirmada' else 'Não confirmada' end as CONFIRMADA "
				+ " from ly_prematgrade g "
				+ "          inner join ly_aluno a on a.aluno = g.aluno "
				+ "          inner join ly_pre_matricula m on m.aluno = g.aluno"
				+ " where g.turno = :turno "
				+ "   and g.ano = :ano "
				+ "   and g.periodo = :periodo "
				+ "   and g.curriculo = :curriculo "
				+ "   and g.serie = :serie "
				+ "   and g.curso = :curso "
				+ "   and (:unidadeFis is null or :unidadeFis = g.faculdade) "
				+ "   and (:turma is null and m.turma is null or :turma = m.turma) "
				+ "   and (:confirmadas = 'N' or m.confirmada = 'S') "
				+ " order by a.nome_compl ";

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("turno", turno);
		parametros.put("ano", ano);
		parametros.put("periodo", periodo);
		parametros.put("curriculo", curriculo);
		parametros.put("serie", serie);
		parametros.put("curso", curso);
		parametros.put("unidadeFis", unidadeFis);
		parametros.put("turma", turma);
		parametros.put("confirmadas", confirmadas);

		List<DataMap> resultado = repositorio.buscarSqlMap(sql, parametros);

		return resultado;
	}

	@Override
	public List<DataMap> listarTurmasPrematgrade(Short ano, Byte periodo, String curso, String turno, String curriculo, Short serie) {
		// The list can contain a null turma for pré-matrículas not yet placed in one.
		String sql = " select distinct m.turma "
				+ " from ly_prematgrade g"
				+ "        inner join ly_pre_matricula m on m.aluno = g.aluno "
				+ " where g.ano = :ano "
				+ " and g.periodo = :periodo "
				+ " and g.curso = :curso "
				+ " and g.turno = :turno "
				+ " and g.curriculo = :curriculo"
				+ " and g.serie = :serie "
				+ " order by m.turma ";

		java.util.Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);
		params.put("serie", serie);
		List<DataMap> resultado = repositorio.buscarSqlMap(sql, params);

		return resultado;

	}

	/**
	 * A LyceumException leaving this method does not roll back the moves already made.
	 */
	@Override
	@Transactional(noRollbackFor = LyceumException.class)
	public List<DataMap> enturmarAlunoPreMatr(String aluno, String turmaDestino, String turmaOrigem) {
		Validacoes.validarCampoObrigatorio(aluno, "ALUNO");

		List<DataMap> erros = new ArrayList<DataMap>();
		List<Ly_pre_matricula> lista = servicoPreMatriculaDAO.listar(aluno);

		for (Ly_pre_matricula antigo : lista) {
			// A null turmaOrigem selects pré-matrículas without a turma. Otherwise the turma must
			// equal turmaOrigem exactly.
			if ((antigo.getTurma() == null && turmaOrigem == null)
					|| (antigo.getTurma() != null && antigo.getTurma().equals(turmaOrigem))) {

				Ly_pre_matricula novo = new Ly_pre_matricula();
				// novo is a copy of antigo with only the turma changed. Both versions go to the
				// update, and antigo itself is not modified.
				novo.putAll(antigo);
				novo.setTurma(turmaDestino);

				try {
					servicoPreMatricula.preMatriculaUpdateEnturmacao(antigo, novo);
				} catch (LyceumException e) {
					// Falhas por pré-matrícula são acumuladas e devolvidas sem interromper as demais
					DataMap erro = new DataMap();
					erro.put("aluno", antigo.getAluno());
					erro.put("disciplina", antigo.getDisciplina());
					erro.put("mensagem", e.getMessage());
					erros.add(erro);
				}
			}
		}
		return erros;
	}

	@Override
	public BigDecimal obterQuantidadeAulasDisciplinaDaTurmaPorNivel(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");

		// Each branch matches one level of the turma. NIVEL0, or a disciplina without TIPO, uses
		// AULAS_SEM_AULA; NIVEL1 uses AULAS_SEM_LAB; NIVEL2 uses AULAS_SEM_ATIV. A TIPO with no
		// LY_TIPO_DISCIPLINA row leaves td null and matches no branch. A single row is expected
		// from the three branches.
		String consulta = "SELECT " +
				"CASE WHEN(d.TIPO IS NULL OR (d.TIPO IS NOT NULL AND t.NIVEL = td.NIVEL0)) THEN d.AULAS_SEM_AULA END qtde_aulas_disc, " +
				"t.ANO as ano, t.SEMESTRE as semestre, t.DISCIPLINA as disciplina, t.TURMA as turma " +
				"FROM LY_TURMA t " +
				"INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA " +
				"LEFT JOIN LY_TIPO_DISCIPLINA td ON td.TIPO = d.TIPO " +
				"WHERE (d.TIPO IS NULL OR (d.TIPO IS NOT NULL AND t.NIVEL = td.NIVEL0)) " +
				"AND t.ANO = :ano AND t.SEMESTRE = :periodo " +
				"AND t.DISCIPLINA = :codDisciplina " +
				"AND t.TURMA = :codTurma " +

				"UNION " +

				"SELECT " +
				"CASE WHEN(d.TIPO IS NOT NULL AND t.NIVEL = td.NIVEL1) THEN d.AULAS_SEM_LAB END qtde_aulas_disc, " +
				"t.ANO as ano, t.SEMESTRE as semestre, t.DISCIPLINA as disciplina, t.TURMA as turma " +
				"FROM LY_TURMA t " +
				"INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA " +
				"LEFT JOIN LY_TIPO_DISCIPLINA td ON td.TIPO = d.TIPO " +
				"WHERE (d.TIPO IS NOT NULL AND t.NIVEL = td.NIVEL1) " +
				"AND t.ANO = :ano AND t.SEMESTRE = :periodo " +
				"AND t.DISCIPLINA = :codDisciplina " +
				"AND t.TURMA = :codTurma " +

				"UNION " +

				"SELECT " +
				"CASE WHEN(d.TIPO IS NOT NULL AND t.NIVEL = td.NIVEL2) THEN d.AULAS_SEM_ATIV END qtde_aulas_disc, " +
				"t.ANO as ano, t.SEMESTRE as semestre, t.DISCIPLINA as disciplina, t.TURMA as turma " +
				"FROM LY_TURMA t " +
				"INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA " +
				"LEFT JOIN LY_TIPO_DISCIPLINA td ON td.TIPO = d.TIPO " +
				"WHERE (d.TIPO IS NOT NULL AND t.NIVEL = td.NIVEL2) " +
				"AND t.ANO = :ano AND t.SEMESTRE = :periodo " +
				"AND t.DISCIPLINA = :codDisciplina " +
				"AND t.TURMA = :codTurma ";

		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);

		DataMap turmaMap = repositorio.buscaResultadoUnicoSql(consulta, params);

		// No row means the turma's nivel matched none of the tipo's levels, or the turma does not
		// exist.
		if (turmaMap == null)
			throw new LyceumException(MensagemLyceum.getReplace("ServicoTurma.nivel.turma.invalido", ano, periodo, codDisciplina, codTurma));

		// A level whose aulas column is null counts as zero classes.
		return turmaMap.get("qtde_aulas_disc") == null ? BigDecimal.ZERO : turmaMap.getBigDecimal("qtde_aulas_disc");
	}

	/**
	 * Método que lista todas as turmas sem repetição (distinct)
	 * @param ano
	 * @param semestre
	 * @param codTurno
	 * @param codCurso
	 * @param codUnidadeResponsavel
	 * @param codFaculdade
	 * @param apenasTurmasComGradeSerie
	 * @return Lista com o cód da turma e o turno correspondente
	 */
	@Override
	public List<DataMap> listarTurmasSemRepeticao(Short ano, Byte semestre, String codTurno, String codCurso, String codUnidadeResponsavel, String codFaculdade, Boolean apenasTurmasComGradeSerie) {
		StringBuilder consulta = new StringBuilder(
				"SELECT DISTINCT "+
						"   t.TURMA as turma, "+ //coluna 0
						"   t.TURNO as turno "+ //coluna 1
						"FROM LY_TURMA t ");
		
		// A null Boolean counts as false, so no grade join is added.
		if(apenasTurmasComGradeSerie != null && apenasTurmasComGradeSerie) {
			consulta.append("INNER JOIN LY_GRADE_TURMA gt ON gt.DISCIPLINA = t.DISCIPLINA AND gt.TURMA = t.TURMA AND gt.ANO = t.ANO AND gt.SEMESTRE = t.SEMESTRE ");
		}
		
		// With every filter null the query runs with no WHERE clause and lists all turmas.
		// apenasTurmasComGradeSerie is not checked here because its join was already appended
		// above.
		if(ano==null && semestre==null && codTurno==null && codCurso==null && codUnidadeResponsavel==null && codFaculdade==null){
			return this.repositorio.buscarSqlMap(consulta.toString());

		}
		Map<String, Object> pars = new HashMap<String, Object>();
		// WHERE 1 = 1 lets every optional filter below start with AND, whichever ones are present.
		consulta.append("WHERE 1 = 1 ");
		
		
		if (ano != null){
			consulta.append("AND "); 
			consulta.append("t.ANO = :ano ");
			pars.put("ano", ano);
		}

		if (semestre != null) {
			consulta.append("AND ");
			consulta.append("t.SEMESTRE = :semestre ");
			pars.put("semestre", semestre);
		}

		if (codTurno != null){
			consulta.append("AND "); 
			consulta.append("t.TURNO = :codTurno ");
			pars.put("codTurno", codTurno);
		}

		if (codCurso != null){
			consulta.append("AND ");
			consulta.append("t.CURSO = :codCurso ");
			pars.put("codCurso", codCurso);
		}

		if (codUnidadeResponsavel != null){
			consulta.append("AND "); 
			consulta.append("t.UNIDADE_RESPONSAVEL = :codUnidadeResponsavel ");
			pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
		}
		if (codFaculdade != null){
			consulta.append("AND ");
			consulta.append("t.FACULDADE = :codFaculdade ");
			pars.put("codFaculdade", codFaculdade);
		}

		return this.repositorio.buscarSqlMap(consulta.toString(), pars);

	}
	
	/**
	 * Método que lista o maior total de aulas semanais
	 * @param ano
	 * @param periodo
	 * @param codTurma
	 * @return total de aulas semanais
	 */
	@Override
	public BigDecimal obterTotalAulasSemanaisDaTurma(Short ano, Byte periodo, String codTurma){
		
		Validacoes.validarCampoObrigatorio(ano,"Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		
		// The inner query sums AULAS_SEM_AULA per CURSO/TURNO/CURRICULO grade holding the turma's
		// disciplina, and the outer query keeps the largest sum. For example, grades summing 20
		// and 25 give 25. With no matching rows, MAX returns one row with NULL.
		String consulta = "SELECT MAX(x.total_aulas_semanais) as max_aulas_semanais "+
							"FROM "+
							"  ("+
							"    SELECT SUM(g.AULAS_SEM_AULA) as total_aulas_semanais"+
							"    FROM LY_GRADE g"+
							"     INNER JOIN LY_TURMA t ON t.DISCIPLINA = g.DISCIPLINA"+
							"     WHERE t.ANO = :ano AND t.SEMESTRE = :periodo AND t.TURMA = :codTurma"+
							"    GROUP BY g.CURSO, g.TURNO, g.CURRICULO "+
							"  ) x ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codTurma", codTurma);
		
		DataMap resultadoMap = this.repositorio.buscaResultadoUnicoSql(consulta,params);
		
		// A missing row and a NULL maximum both reach the caller as null.
		return resultadoMap==null?null:resultadoMap.getBigDecimal("max_aulas_semanais");
	
	}


	@Override
	public List<DataMap> listarTurmasGradesSeries(Short ano, Byte semestre, String codTurno, String codCurso, String codUnidadeResponsavel, String codFaculdade, 
			final String codTurma, final String nomeTurma, Short codSerie) {
		StringBuilder consulta = new StringBuilder(
				"SELECT DISTINCT TURMA FROM LY_GRADE g " + 
						" INNER JOIN LY_TURMA T ON T.DISCIPLINA = G.DISCIPLINA INNER JOIN VW_CURSO c on c.CURSO = g.CURSO ");
		
		
		// With every filter null the query is returned unfiltered. Any single non-null filter
		// switches to the parameterised path below.
		if(ano==null && semestre==null && codTurno==null && codCurso==null && codUnidadeResponsavel==null && codFaculdade==null &&
				codTurma == null && nomeTurma == null && codSerie == null){
			return this.repositorio.buscarSqlMap(consulta.toString());

		}
		Map<String, Object> pars = new HashMap<String, Object>();
		consulta.append("WHERE 1 = 1 ");
		
		
		if (ano != null){
			consulta.append("AND t.ANO = :ano ");
			pars.put("ano", ano);
		}

		if (semestre != null) {
			consulta.append("AND t.SEMESTRE = :semestre ");
			pars.put("semestre", semestre);
		}

		if (codTurno != null){
			consulta.append("AND g.TURNO = :codTurno ");
			pars.put("codTurno", codTurno);
		}

		if (codCurso != null){
			consulta.append("AND g.CURSO = :codCurso ");
			pars.put("codCurso", codCurso);
		}

		if (codUnidadeResponsavel != null){
			consulta.append("AND t.UNIDADE_RESPONSAVEL = :codUnidadeResponsavel ");
			pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
		}
		if (codFaculdade != null){
			consulta.append("AND t.FACULDADE = :codFaculdade ");
			pars.put("codFaculdade", codFaculdade);
		}
		
		if (codTurma != null){
			consulta.append("AND t.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
		}
		if (nomeTurma != null){
			consulta.append("AND t.TURMA like :nomeTurma ");
			// The name is wrapped for a substring match, so "3A" becomes "%3A%". Any % or _ typed
			// by the caller also acts as a LIKE wildcard.
			pars.put("nomeTurma", nomeTurma == null ? null : "%"+ nomeTurma +"%");
		}
		
		if(codSerie != null){
			consulta.append("AND g.SERIE_IDEAL = :codSerie ");
			pars.put("codSerie", codSerie);
		}

		return this.repositorio.buscarSqlMap(consulta.toString(), pars);
	}
	

	@Override
	public List<DataMap> listarDisciplinasGradesSeries(Short ano, Byte semestre, String codTurno, String codCurso, String codUnidadeResponsavel, String codFaculdade, 
			final String codDisciplina, final String nomeDisciplina,final String codTurma, final Short serie) {
		StringBuilder consulta = new StringBuilder(
				"select distinct g.DISCIPLINA, d.NOME from LY_GRADE g" + 
						" inner join LY_TURMA t " + 
						" on  g.DISCIPLINA = t.DISCIPLINA" + 
						" inner join LY_DISCIPLINA d" + 
						" on t.DISCIPLINA = d.DISCIPLINA inner join VW_CURSO c on c.CURSO = g.CURSO ");
		
		
		if(ano==null && semestre==null && codTurno==null && codCurso==null && codUnidadeResponsavel==null && codFaculdade==null &&
				codDisciplina == null && nomeDisciplina == null && codTurma == null && serie == null){
			return this.repositorio.buscarSqlMap(consulta.toString());

		}
		Map<String, Object> pars = new HashMap<String, Object>();
		consulta.append("WHERE 1 = 1 ");

		
		// The filters are all ANDed together, so the order they are appended in does not change
		// the result.
		if(serie != null){
			consulta.append("AND g.SERIE_IDEAL = :serie ");
			pars.put("serie", serie);
		}
		
		if (ano != null){
			consulta.append("AND t.ANO = :ano ");
			pars.put("ano", ano);
		}

		if (semestre != null) {
			consulta.append("AND t.SEMESTRE = :semestre ");
			pars.put("semestre", semestre);
		}

		if (codTurno != null){
			consulta.append("AND g.TURNO = :codTurno ");
			pars.put("codTurno", codTurno);
		}

		if (codCurso != null){
			consulta.append("AND g.CURSO = :codCurso ");
			pars.put("codCurso", codCurso);
		}

		if (codUnidadeResponsavel != null){
			consulta.append("AND t.UNIDADE_RESPONSAVEL = :codUnidadeResponsavel ");
			pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
		}
		if (codFaculdade != null){
			consulta.append("AND t.FACULDADE = :codFaculdade ");
			pars.put("codFaculdade", codFaculdade);
		}
		
	
		
		if (codDisciplina != null) {
			consulta.append("AND g.DISCIPLINA= :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
		}
		if (nomeDisciplina != null) {
			consulta.append("AND d.NOME like :nomeDisciplina ");
			// Same substring wrapping as the turma name: "Mat" matches any NOME containing it.
			pars.put("nomeDisciplina", nomeDisciplina == null ? null : "%"+ nomeDisciplina +"%");
		}
		if (codTurma != null) {
			consulta.append("AND t.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
		}
	
		return this.repositorio.buscarSqlMap(consulta.toString(), pars);
		
	}
	
	/**
	 * Método que lista as turmas da lotação para um determinado Docente, verificando ainda em Aula_Docente, Agenda, Turma Docente e turmas associadas aos orientadores
	 * @param unidade_ensino
	 * @param disciplina
	 * @param ano
	 * @param semestre
	 * @param docente
	 * @return List<DataMap>
	 */
	@Override
	public List<DataMap> listarTurmasDocente(String unidade_ensino, String disciplina, Short ano, Byte semestre, Long docente){


		// This empty list is replaced by the query result below.
		List<DataMap> listaTurma = new ArrayList<DataMap>();
		
		Validacoes.validarCampoObrigatorio(disciplina,"Disciplina");
		Validacoes.validarCampoObrigatorio(docente, "Código Docente");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Período");
	
	    //PARAMETROS
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina", disciplina);
	    parametros.put("ano", ano);
	    parametros.put("semestre", semestre);
	    parametros.put("docente", docente);
		
		
	    //CONSULTA
		StringBuilder sql = new StringBuilder(" SELECT DISTINCT t.TURMA AS turma from ly_turma t ");
		sql.append(" where t.num_func = :docente ");
		sql.append(" AND t.SEMESTRE = :semestre ");						
		sql.append(" AND t.DISCIPLINA = :disciplina ");					
		sql.append(" AND t.ANO = :ano ");
		
		if (unidade_ensino != null){
			// Every branch binds the same named parameter, so the later puts just overwrite it
			// with the same value. Each branch must append the filter, or that branch would ignore
			// the unit.
			parametros.put("unidade_ensino", unidade_ensino);
			sql.append(" AND t.UNIDADE_RESPONSAVEL = :unidade_ensino ");
		} 
		
		sql.append(" UNION  ");
		
		sql.append(" SELECT DISTINCT t.TURMA AS turma from ly_turma t ");

		sql.append(" INNER JOIN LY_AULA_DOCENTE a");
		sql.append("  ON a.ano = t.ano ");
		sql.append("   and a.semestre = t.semestre ");
		sql.append("   and a.disciplina = t.disciplina ");
		sql.append("   and a.turma = t.turma ");

		sql.append("   where a.num_func = :docente ");
		sql.append(" AND t.SEMESTRE = :semestre ");
		sql.append(" AND t.DISCIPLINA = :disciplina ");
		sql.append(" AND t.ANO = :ano ");
		
		if (unidade_ensino != null){
			parametros.put("unidade_ensino", unidade_ensino);
			sql.append(" AND t.UNIDADE_RESPONSAVEL = :unidade_ensino ");
		} 
		
		sql.append(" UNION  ");
		
		sql.append(" SELECT DISTINCT t.TURMA AS turma from ly_turma t ");
		
		sql.append(" INNER JOIN LY_AGENDA a");
		sql.append("  ON a.ano = t.ano ");
		sql.append("   and a.semestre = t.semestre ");
		sql.append("   and a.disciplina = t.disciplina ");
		sql.append("   and a.turma = t.turma ");
		sql.append("   where a.num_func = :docente ");
		sql.append(" AND t.SEMESTRE = :semestre ");
		sql.append(" AND t.DISCIPLINA = :disciplina ");
		sql.append(" AND t.ANO = :ano ");
		
		if (unidade_ensino != null){
			parametros.put("unidade_ensino", unidade_ensino);
			sql.append(" AND t.UNIDADE_RESPONSAVEL = :unidade_ensino ");
		} 
		
		sql.append(" UNION  ");
		
		sql.append(" SELECT DISTINCT t.TURMA AS turma from ly_turma t ");
		

		sql.append(" INNER JOIN LY_TURMA_DOCENTE a");
		sql.append("  ON a.ano = t.ano ");
		// LY_TURMA_DOCENTE stores the period in PERIODO, which is matched here against t.SEMESTRE.
		sql.append("   and a.periodo = t.semestre ");
		sql.append("   and a.disciplina = t.disciplina ");
		sql.append("   and a.turma = t.turma ");

		sql.append("   where a.num_func = :docente ");
		sql.append(" AND t.SEMESTRE = :semestre ");
		sql.append(" AND t.DISCIPLINA = :disciplina ");
        sql.append(" AND t.ANO = :ano ");
        
		if (unidade_ensino != null){
			parametros.put("unidade_ensino", unidade_ensino);
			sql.append(" AND t.UNIDADE_RESPONSAVEL = :unidade_ensino ");
		} 
		
		sql.append(" UNION  ");
		
		sql.append(" SELECT DISTINCT t.TURMA AS turma from ly_turma t ");
		
		// This branch reaches the turma through its association by CURSO, TURNO and CURRICULO, not
		// through a disciplina join. The disciplina filter therefore applies only to t.
		sql.append(" INNER JOIN ly_turmas_associadas tAss ");
		sql.append(" on t.turma = tAss.turma_associada and");
		sql.append("    t.curso = tAss.curso and");
		sql.append("    t.turno = tAss.turno and");
		sql.append("    t.curriculo = tAss.curriculo  ");

		sql.append(" inner join ly_turmas_orientadores tOrient ");
		sql.append(" on tAss.chave =  tOrient.chave ");
		
		sql.append("   where tOrient.num_func = :docente  ");
		sql.append(" AND t.SEMESTRE = :semestre ");
		sql.append(" AND t.DISCIPLINA = :disciplina ");
		sql.append(" AND t.ANO = :ano ");
		
		if (unidade_ensino != null){
			parametros.put("unidade_ensino", unidade_ensino);
			sql.append(" AND t.UNIDADE_RESPONSAVEL = :unidade_ensino ");
		} 
		// The ORDER BY follows the last UNION branch and sorts the combined result. It refers to
		// t.TURMA, the column every branch returns as turma.
		sql.append(" ORDER BY t.TURMA ");
		
		listaTurma = this.repositorio.buscarSqlMap(sql.toString(), parametros);
	
		return listaTurma;
		
	}


	@Override
	public List<DataMap> listarTurmasSecretaria(Short ano, Byte periodo, String codCurso, String codTurno, String codCurriculo, Short codSerie, String codDisciplina, 
			String codUnidadeEnsino) {
		

		// There is no early return here. WHERE 1 = 1 is always present, so with no filters every
		// row of VW_TURMA is returned.
		String consulta = "SELECT DISTINCT t.TURMA as TURMA, SIT_TURMA as situcao FROM VW_TURMA t ";
		consulta +=	" WHERE 1 = 1 ";
		
		Map<String, Object> pars = new HashMap<String, Object>();
		if (ano != null) {
			consulta += "AND t.ANO = :ano ";
			pars.put("ano", ano);
		}
		if (periodo != null) {
			consulta += "AND t.SEMESTRE = :periodo ";
			pars.put("periodo", periodo);
		}

		if (codCurso != null) {
			// A turma matches a curso either through its own CURSO or when any LY_GRADE row for
			// its disciplina belongs to that curso. The same :codCurso value is bound to both
			// places.
			consulta += "AND (t.CURSO = :codCurso OR EXISTS (SELECT 1 FROM LY_GRADE g WHERE g.DISCIPLINA = t.DISCIPLINA AND g.CURSO = :codCurso)) ";
			pars.put("codCurso", codCurso);
		}

		if (codTurno != null) {
			consulta += "AND t.TURNO = :codTurno ";
			pars.put("codTurno", codTurno);
		}
		if (codCurriculo != null) {
			// The curriculo filter has the same either/or rule as the curso filter, checked
			// against LY_GRADE.CURRICULO.
			consulta += "AND (t.CURRICULO = :codCurriculo OR EXISTS (SELECT 1 FROM LY_GRADE g WHERE g.DISCIPLINA = t.DISCIPLINA AND g.CURRICULO = :codCurriculo)) ";
			pars.put("codCurriculo", codCurriculo);
		}
		
		if (codSerie != null) {
			// A turma matches a serie either through its own SERIE or through the SERIE_IDEAL of a
			// grade row for its disciplina.
			consulta += "AND (t.SERIE = :codSerie OR EXISTS (SELECT 1 FROM LY_GRADE g WHERE g.DISCIPLINA = t.DISCIPLINA AND g.SERIE_IDEAL = :codSerie)) ";
			pars.put("codSerie", codSerie);
		}
		if (codDisciplina != null) {
			consulta += "AND t.DISCIPLINA= :codDisciplina ";
			pars.put("codDisciplina", codDisciplina);
		}
		if (codUnidadeEnsino != null) {
			consulta += "AND t.UNIDADE_RESPONSAVEL= :codUnidadeEnsino ";
			pars.put("codUnidadeEnsino", codUnidadeEnsino);
		}
		
		return this.repositorio.buscarSqlMap(consulta,pars);


	}


	@Override
	public List<DataMap> listarTurmasCadastroAlunosLote(Short ano, Byte periodo, 
			String codCurso, String codTurno, String codCurriculo, Short codSerie, 
			String codDisciplina, String codUnidadeEnsino) {
		
		
		String consulta = "SELECT DISTINCT t.TURMA as TURMA FROM VW_TURMA t ";
		// Only turmas whose SIT_TURMA is 'Aberta' are listed. Unlike listarTurmasSecretaria,
		// curso, curriculo and serie are matched only against the turma's own columns.
		consulta +=	" WHERE 1 = 1 AND T.SIT_TURMA = 'Aberta' ";
		
		Map<String, Object> pars = new HashMap<String, Object>();
		if (ano != null) {
			consulta += "AND t.ANO = :ano ";
			pars.put("ano", ano);
		}
		if (periodo != null) {
			consulta += "AND t.SEMESTRE = :periodo ";
			pars.put("periodo", periodo);
		}

		if (codCurso != null) {
			consulta += "AND t.CURSO = :codCurso ";
			pars.put("codCurso", codCurso);
		}

		if (codTurno != null) {
			consulta += "AND t.TURNO = :codTurno ";
			pars.put("codTurno", codTurno);
		}
		if (codCurriculo != null) {
			consulta += "AND t.CURRICULO = :codCurriculo ";
			pars.put("codCurriculo", codCurriculo);
		}
		if (codSerie != null) {
			consulta += "AND t.SERIE = :codSerie ";
			pars.put("codSerie", codSerie);
		}
		if (codDisciplina != null) {
			consulta += "AND t.DISCIPLINA= :codDisciplina ";
			pars.put("codDisciplina", codDisciplina);
		}
		if (codUnidadeEnsino != null) {
			consulta += "AND t.UNIDADE_RESPONSAVEL= :codUnidadeEnsino ";
			pars.put("codUnidadeEnsino", codUnidadeEnsino);
		}
		
		return this.repositorio.buscarSqlMap(consulta,pars);
	}


	
	
	/**
	 * SIT_MATRICULA and DT_ULTALT are always set by this update. It is limited to the row matching
	 * aluno, disciplina, turma, ano and semestre, and it runs inside one transaction.
	 */
	@Transactional
	@Override
	public void atualizarSituacaoALunoReprovadoParaTrancadoMatricula(String codAluno, Short ano, Byte periodo,
			String codDisciplina, String codTurma, String Sit_Matricula, Short Serie_Calculo, String Sit_Detalhe,
			String CobrancaSeparada) {

		// All required-field errors are collected into one exception and raised together. The
		// UPDATE is built only after every required field is present.
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(codAluno,"Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina,"Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(ano,"Ano",lyceumException);
		Validacoes.validarCampoObrigatorio(periodo,"Período",lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		String atualizacao = "";
		atualizacao = " update LY_MATRICULA set SIT_MATRICULA = :sitMatricula ";
		
		// Optional columns are set only when a value is given; otherwise they keep their stored
		// value. SERIE_CALCULO is written into the SQL text as a number via shortValue, not bound
		// as a parameter.
		if(!Validacoes.ehNullOuVazio(Serie_Calculo))
			atualizacao += "\t\t\t\t\t\t   , SERIE_CALCULO = "+ Serie_Calculo.shortValue() ;

		if(!Validacoes.ehNullOuVazio(Sit_Detalhe))
			atualizacao +="\t\t\t\t\t\t   , SIT_DETALHE = :sitDetalhe ";
		
		if(!Validacoes.ehNullOuVazio(CobrancaSeparada))
			atualizacao +="\t\t\t\t\t\t   , COBRANCA_SEP = :cobrancaSeparada ";
		
								
		// DT_ULTALT is always set to the database's current time through getdate(). The tabs only
		// add whitespace to the SQL text.
		atualizacao +="\t   , dt_ultalt = getdate() "+
						" where \tALUNO = :codAluno "+
								" \t\t\tand DISCIPLINA = :codDisciplina "+
								"\t\t\tand TURMA = :codTurma "+
								" \t\t\tand ANO = :ano "+
								" \t\t\tand SEMESTRE = :periodo  ";

		Map<String,Object> params = new HashMap<String,Object>();
		params.put("codAluno", codAluno);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("periodo", periodo);
		// valores textuais vão como parâmetros, não concatenados no SQL
		params.put("sitMatricula", Sit_Matricula.toString());
		// These parameters are added under the same conditions that added :sitDetalhe and
		// :cobrancaSeparada to the UPDATE. Both places must change together, or a placeholder
		// would be left without a value.
		if(!Validacoes.ehNullOuVazio(Sit_Detalhe))
			params.put("sitDetalhe", Sit_Detalhe);
		if(!Validacoes.ehNullOuVazio(CobrancaSeparada))
			params.put("cobrancaSeparada", CobrancaSeparada);

		this.repositorio.executaSQL(atualizacao, params);
	}

	@Override
	public Boolean ExisteNotaDoAlunoNaTurma(String codAluno, Short ano,
			Byte periodo, String codDisciplina, String codTurma) {
		// The inner join means a grade only counts if its exam exists in ly_prova for the same
		// year, semester, discipline and class.
		String consulta = " select n.CONCEITO as conceito,"
	            + " p.NOME as provaNome "
	            + " from LY_NOTA n"
	            + " inner join ly_prova p "
	            + " on p.PROVA = n.PROVA "
	            + " and p.ANO = n.ANO "
	            + " and p.SEMESTRE = n.SEMESTRE "
	            + " and p.DISCIPLINA = n.DISCIPLINA "
	            + " and p.TURMA = n.TURMA "
	            + " where n.ALUNO = :codAluno "
	            + " and n.ANO = :ano "
	            + " and n.SEMESTRE = :periodo "
	            + " and n.DISCIPLINA = :codDisciplina "
	            + " and n.TURMA = :codTurma ";

	    Map<String, Object> pars = new HashMap<String, Object>();
	    List<DataMap> dadosNotas = null;
	    Iterator iterator = null;
	    DataMap nota = null;

	    if (codAluno != null && ano != null && periodo != null
	            && codDisciplina != null && codTurma != null) {
	        pars.put("codAluno", codAluno);
	        pars.put("ano", ano);
	        pars.put("periodo", periodo);
	        pars.put("codDisciplina", codDisciplina);
	        pars.put("codTurma", codTurma);

	        dadosNotas = repositorio.buscarSqlMap(consulta.toString(), pars);

	        if (Validacoes.ehNullOuVazio(dadosNotas)) {
	            return false;
	        }

	        // The body returns on its first pass, so any row at all gives true and the loop never
	        // advances.
	        for (iterator = dadosNotas.iterator(); iterator.hasNext(); nota = (DataMap) iterator
	                .next()) {
	            return true;
	        }

	        return false;
	    }

	    // Reached only when some argument is null. One message is added per missing field, so a
	    // single exception reports all of them at once.
	    LyceumException lyceumException = new LyceumException();

	    if (codAluno == null) {
	        lyceumException.addMessage(
	                MensagemLyceum
	                        .getParametroObrigatorio("C\u00f3digo do Aluno"),
	                "codigoAluno");
	    }

	    if (ano == null) {
	        lyceumException.addMessage(
	                MensagemLyceum.getParametroObrigatorio("Ano"), "ano");
	    }

	    if (periodo == null) {
	        lyceumException
	                .addMessage(MensagemLyceum
	                        .getParametroObrigatorio("Per\u00edodo"),
	                        "per\u00edodo");
	    }

	    if (codDisciplina == null) {
	        lyceumException.addMessage(MensagemLyceum
	                .getParametroObrigatorio("C\u00f3digo da Disciplina"),
	                "codigoDisciplina");
	    }

	    if (codTurma == null) {
	        lyceumException.addMessage(
	                MensagemLyceum
	                        .getParametroObrigatorio("C\u00f3digo da Turma"),
	                "codigoTurma");
	    }

	    throw lyceumException;
	}


	@Override
	public List<DataMap> listarNiveisPresenca() {
		// Code and description both carry the enum's text, and the list order is fixed as
		// Presencial, Semipresencial, NaoPresencial.
		List<DataMap> listaMap = new ArrayList<DataMap>();

		DataMap item01Map = new DataMap();
		item01Map.put("codigo", NivelPresenca.Presencial.toString());
		item01Map.put("descricao", NivelPresenca.Presencial.toString());

		DataMap item02Map = new DataMap();
		item02Map.put("codigo", NivelPresenca.Semipresencial.toString());
		item02Map.put("descricao", NivelPresenca.Semipresencial.toString());

		DataMap item03Map = new DataMap();
		item03Map.put("codigo", NivelPresenca.NaoPresencial.toString());
		item03Map.put("descricao", NivelPresenca.NaoPresencial.toString());

		listaMap.add(item01Map);
		listaMap.add(item02Map);
		listaMap.add(item03Map);

		return listaMap;
	}

	@Override
	public List<DataMap> listarTurmasLOV(String turma,
			QueryAttributes queryAttributes) {
		StringBuilder consulta = new StringBuilder();
		// WHERE 1 = 1 lets the optional class filter start with AND. With an empty class code
		// every distinct class is listed, paged by queryAttributes.
		consulta.append(" SELECT DISTINCT TURMA FROM VW_TURMA WHERE 1 = 1 ");
		Map<String, Object> params = new HashMap<String, Object>();

		if (!Validacoes.ehNullOuVazio(turma)) {
			consulta.append(" AND TURMA = :turma");
			params.put("turma", turma);
		}

		return repositorio.buscarSqlMap(consulta.toString(), params,
				queryAttributes);
	}

	@Override
	public String obterTipoDisciplinaGrade(String disciplina, String curso,
			String turno, String curriculo) {

		String sql = "SELECT FL_FIELD_02 as tipo FROM LY_GRADE WHERE disciplina = :disciplina "
				+ "AND curso = :curso "
				+ "AND turno = :turno "
				+ "AND curriculo = :curriculo ";

		DataMap params = new DataMap();

		params.put("disciplina", disciplina);
		params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);

		// Null when no grade row matches all four keys. Otherwise the value of FL_FIELD_02 is
		// returned through the alias tipo.
		DataMap tipoDisciplinaGrade = repositorio.buscaResultadoUnicoSql(sql, params);

		if (tipoDisciplinaGrade == null) {
			return null;
		}
		return (String) tipoDisciplinaGrade.get("tipo");

	}

	@Override
	public List<DataMap> listarTurmasSerie(Short ano, Byte semestre,
			String curso, String turno, String curriculo, Short serie,
			String unidadeResp) {
		// WHERE 1=1 lets every optional filter begin with AND. Each fragment must end with a space
		// because some of the next ones start with AND and no leading space.
		String sql = " SELECT DISTINCT S.GRADE, S.GRADE_ID "
				+ " FROM LY_GRADE_SERIE S " + "  WHERE 1=1 ";

		Map<String, Object> params = new HashMap<String, Object>();

		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND S.ANO =:ano ";
			params.put("ano", ano);
		}

		if (!Validacoes.ehNullOuVazio(semestre)) {
			sql += "AND S.SEMESTRE =:semestre ";
			params.put("semestre", semestre);
		}

		if (!Validacoes.ehNullOuVazio(serie)) {
			sql += " AND S.SERIE =:serie ";
			params.put("serie", serie);
		}

		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += "AND S.CURSO =:curso ";
			params.put("curso", curso);
		}

		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += "AND S.TURNO =:turno ";
			params.put("turno", turno);
		}

		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += "AND S.CURRICULO =:curriculo ";
			params.put("curriculo", curriculo);
		}

		if (!Validacoes.ehNullOuVazio(unidadeResp)) {
			sql += "AND S.UNIDADE_RESPONSAVEL =:unidadeResp ";
			params.put("unidadeResp", unidadeResp);
		}

		// Applied after all filters so the clause stays last in the statement.
		sql += "  ORDER BY GRADE ";
		List<DataMap> busca = repositorio.buscarSqlMap(sql, params);

		return busca;
	}

	@Override
	public Short obterUltimaSerieGeradaTurmaAssociada(String codAluno,
			String turmaPref) {
		// The missing-field messages are gathered in lex and raised together by
		// lancarLyceumException before any query runs.
		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(turmaPref, "Turma Preferencial", lex);
		Validacoes.lancarLyceumException(lex);
		
		// The student is matched to associated classes through course, shift and curriculum, so
		// null comes back when no associated class shares all three.
		String sql = " SELECT ULT_SERIE_GERADA "
				+" FROM LY_ALUNO A "
				+" JOIN LY_TURMAS_ASSOCIADAS T ON A.CURSO = T.CURSO "
				+"                            AND A.TURNO = T.TURNO "
				+"                            AND A.CURRICULO = T.CURRICULO "
				+" WHERE A.ALUNO = :codAluno "
				+"   AND T.TURMA_ASSOCIADA = :turmaPref ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		params.put("turmaPref", turmaPref);
		
		DataMap busca = repositorio.buscaResultadoUnicoSql(sql, params);
		Short retorno = null;
		// Stays null when no row is found.
		if (!Validacoes.ehNullOuVazio(busca)) {
			retorno = busca.getShort("ULT_SERIE_GERADA");
		}
		return retorno;
	}

	@Override
	public DataMap buscarDadosVagaTurmaDisciplina(Short ano, Byte semestre, String turma, String disciplina) {
		
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(turma, "turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		
		DataMap param = new DataMap();
		
		param.put("ano", ano);
		param.put("semestre", semestre);
		param.put("turma", turma);
		param.put("disciplina", disciplina);
		
		// Enrolments with status Cancelado, Dispensado or Trancado are not counted. A
		// pre-enrolment with a null ALOCADO is counted as allocated.
		String sql = "Select t.NUM_ALUNOS as numVagasTurma, "
				+ " (SELECT COUNT(ALUNO) FROM LY_MATRICULA m WHERE m.DISCIPLINA = t.DISCIPLINA AND m.TURMA = t.TURMA "
				+ "and m.ANO = t.ANO and m.SEMESTRE = t.SEMESTRE and m.sit_matricula not in ('Cancelado', 'Dispensado', 'Trancado'))  as numAlunosMatriculados, "
				+ " (SELECT COUNT(ALUNO) FROM LY_PRE_MATRICULA pm WHERE pm.DISCIPLINA = t.DISCIPLINA AND pm.TURMA = t.TURMA "
				+ "and pm.ANO = t.ANO and pm.SEMESTRE = t.SEMESTRE AND ISNULL ( ALOCADO, 'S') = 'S' ) "
				+ " as numAlunosPreMatriculados " + " from ly_turma t " + "WHERE t.ANO = :ano "
				+ " and t.SEMESTRE = :semestre " + " and t.TURMA = :turma " + " and t.DISCIPLINA = :disciplina ";
		
		return repositorio.buscaResultadoUnicoSql(sql, param);
	}
	

	@Override
	public Boolean verificaSeTurmaFoiFinalizada(String codDisciplina, String codTurma, Short ano, Byte semestre) {
		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(semestre, "Semestre", lex);
		Validacoes.lancarLyceumException(lex);
		
		// A finalised or deactivated class counts as finished, and only existence is checked.
		String sql = " SELECT 1 "
				+" FROM LY_TURMA "
				+" WHERE SIT_TURMA IN (:sitFinalizada, :sitDesativada) "
				+"   AND DISCIPLINA = :codDisciplina "
				+"   AND ANO = :ano "
				+"   AND SEMESTRE = :semestre";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sitFinalizada", "Finalizada");
		params.put("sitDesativada", "Desativada");
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);
		params.put("semestre", semestre);
		// Without a class code, true means at least one class of the discipline in that year and
		// semester is finalised or deactivated.
		if (!Validacoes.ehNullOuVazio(codTurma)) {
			sql += " AND TURMA = :codTurma ";
			params.put("codTurma", codTurma);
		}
		return repositorio.existeRegistroSql(sql, params);
	}	

	@Override
	public List<DataMap> listarFormulaProvaDaTurma(Short ano, Byte periodo,
			String codDisciplina, String codTurma, String pProva) {
		String consulta = " Select p.formula as formula "
				+ " From  ly_prova p "
				+ " Where  "
				+ " p.ANO = :ano "
				+ "     and p.SEMESTRE = :periodo "
				+ "     and p.DISCIPLINA = :codDisciplina "
				+ "     and p.TURMA = :codTurma "
				+ "    and p.PROVA = :pProva"
				+" Order by p.nome ";

	    Map<String, Object> pars = new HashMap<String, Object>();
	    List<DataMap> dadosNotas = null;

	    // All five keys are required. On success the list may be empty, and it is ordered by exam
	    // name.
	    if (ano != null && periodo != null
	            && codDisciplina != null && codTurma != null && pProva != null) {
	        pars.put("ano", ano);
	        pars.put("periodo", periodo);
	        pars.put("codDisciplina", codDisciplina);
	        pars.put("codTurma", codTurma);
	        pars.put("pProva", pProva);

	        dadosNotas = repositorio.buscarSqlMap(consulta.toString(), pars);
	        return dadosNotas;
	    }

	    // Same reporting as above: every null argument adds its own message before the single
	    // throw.
	    LyceumException lyceumException = new LyceumException();

	    if (ano == null) {
	        lyceumException.addMessage(
	                MensagemLyceum.getParametroObrigatorio("Ano"), "ano");
	    }

	    if (periodo == null) {
	        lyceumException
	                .addMessage(MensagemLyceum
	                        .getParametroObrigatorio("Per\u00edodo"),
	                        "per\u00edodo");
	    }

	    if (codDisciplina == null) {
	        lyceumException.addMessage(MensagemLyceum
	                .getParametroObrigatorio("C\u00f3digo da Disciplina"),
	                "codigoDisciplina");
	    }

	    if (codTurma == null) {
	        lyceumException.addMessage(
	                MensagemLyceum
	                        .getParametroObrigatorio("C\u00f3digo da Turma"),
	                "codigoTurma");
	    }
	    if (pProva == null) {
	        lyceumException.addMessage(
	                MensagemLyceum
	                        .getParametroObrigatorio("C\u00f3digo da Prova"),
	                "codigoProva");
	    }

	    throw lyceumException;
	}

	@Override
	public List<DataMap> listarTurmasEnsinoBasico(Short ano, Byte periodo,
			String curso, String turno, String curriculo, Short serie) {
		// GRADE is exposed under the alias TURMA. Every filter is optional, so with all arguments
		// empty every grade is returned.
		StringBuilder sb = new StringBuilder();

	    sb.append("SELECT DISTINCT ");
	    sb.append(" t.GRADE_ID "); 
	    sb.append(" ,t.GRADE as TURMA ");
	    sb.append("FROM ");
	    sb.append(" LY_GRADE_SERIE t ");
	    sb.append("WHERE 1 = 1 ");

	    Map<String, Object> parameters = new HashMap<String, Object>();
	    
	    if (!Validacoes.ehNullOuVazio(ano)) {
	        sb.append("AND t.ANO = :ano ");
	        parameters.put("ano", ano);
	    }

	    if (!Validacoes.ehNullOuVazio(periodo)) {
	        sb.append("AND t.SEMESTRE = :periodo ");
	        parameters.put("periodo", periodo);
	    }
	    
	    if (!Validacoes.ehNullOuVazio(curso)) {
	        sb.append("AND t.CURSO = :curso ");
	        parameters.put("curso", curso);
	    }
	    
	    if (!Validacoes.ehNullOuVazio(turno)) {
	        sb.append("AND t.TURNO = :turno ");
	        parameters.put("turno", turno);
	    }

	    if (!Validacoes.ehNullOuVazio(curriculo)) {
	        sb.append("AND t.CURRICULO = :curriculo ");
	        parameters.put("curriculo", curriculo);
	    }
	    if (!Validacoes.ehNullOuVazio(serie)) {
	        sb.append("AND t.SERIE = :serie ");
	        parameters.put("serie", serie);
	    }
		
	    return repositorio.buscarSqlMap(sb.toString(), parameters);
	}

	@Override
	public List<DataMap> listarTurmasDoCoordenadorChr(Long codCoordenador,
			FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma,
			String[] disciplinas, String unidadeFisica,
			String[] cursosUsadasFiltroTurma) {
		Validacoes.validarCampoObrigatorio(codCoordenador,
				"Código do Coordenador");
		Validacoes.validarCampoObrigatorio(filtroTurmas, "Filtro de Turmas");

		List<DataMap> resultado = listarTurmasCoordenadasSemCursoDefinidoChr(codCoordenador, filtroTurmas,
				tipoTurma, disciplinas, unidadeFisica);

		String sDiscAux = null;
		boolean bDiscVazia = false;
		// If any discipline entry is null or empty, the whole per-course pass is skipped, and only
		// the classes with no course defined are returned.
		for (int auxI = 0; auxI < disciplinas.length; auxI++) {
			sDiscAux = disciplinas[auxI];
			if (Validacoes.ehNullOuVazio(sDiscAux)) {
				bDiscVazia = true;
				break;
			}
		}

		if (!bDiscVazia) {

			String pDisciplinas = null;
			// The caller's filter is changed in place: each course and discipline pair is written
			// into it before listarCursosCoordenados and the lookups that take the filter. Results
			// are appended without removing duplicates.
			for (int i = 0; i < cursosUsadasFiltroTurma.length; i++) {
				String codCurso = cursosUsadasFiltroTurma[i];
				for (int auxD = 0; auxD < disciplinas.length; auxD++) {
					filtroTurmas.setCodDisciplina(disciplinas[auxD]);
					filtroTurmas.setCodCurso(codCurso);

					if (!Validacoes.ehNullOuVazio(codCurso)) {

						List<DataMap> cursosCoordenados = listarCursosCoordenados(
								codCoordenador, filtroTurmas);

						if (cursosCoordenados.size() > 0) {
							for (DataMap curso : cursosCoordenados) {
								List<DataMap> gradesDoCursoCorrente = listarGradesCoordenadasDoCurso(
										codCoordenador,
										(String) curso.get("codCurso"));

								List<DataMap> turmasDoCursoCorrente = listarTurmasCoordenadasDoCurso(
										codCoordenador,
										(String) curso.get("codCurso"),
										(String) curso.get("codUnidadeFisica"),
										(String) curso.get("turno"),
										(String) curso.get("curriculo"),
										filtroTurmas, tipoTurma);

								// When the coordinator has neither grades nor classes for this
								// course, it falls back to every class of the course. Otherwise it
								// returns the classes of the coordinated grades plus those
								// coordinated directly.
								if (gradesDoCursoCorrente.size() <= 0
										&& turmasDoCursoCorrente.size() <= 0) {
									List<DataMap> turmasDoCurso = listarTurmasDoCurso(
											(String) curso.get("codCurso"),
											filtroTurmas,
											verificarSeExibeTurmasSemCurso(),
											(String) curso
													.get("codUnidadeFisica"),
											(String) curso.get("turno"),
											(String) curso.get("curriculo"),
											tipoTurma);
									resultado.addAll(turmasDoCurso);
								} else {
									List<DataMap> turmasDaGrade = listarTurmasCoordenadasDasGrades(
											codCoordenador,
											gradesDoCursoCorrente,
											filtroTurmas, tipoTurma);
									resultado.addAll(turmasDaGrade);
									resultado.addAll(turmasDoCursoCorrente);
								}
							}
						}
					}
				}
				// limpando disciplina para a próxima execução
				filtroTurmas.setCodDisciplina(null);
				filtroTurmas.setCodCurso(null);
			}
		}

		return resultado;
	}
	
	/**
	 * Procura as turmas do coordenador que não têm curso definido.
	 */
	public List<DataMap> listarTurmasCoordenadasSemCursoDefinidoChr(
			Long codCoordenador, FiltroTurmasCoordenadorTD filtroTurmas,
			TipoTurma tipoTurma, String[] disciplinas, String unidadeFisica) {

		Validacoes.validarCampoObrigatorio(codCoordenador,
				"Código do Coordenador");
		Validacoes.validarCampoObrigatorio(filtroTurmas, "Filtro de Turmas");

		// Returns before any query is built, since an empty IN list cannot be sent.
		if (disciplinas == null || disciplinas.length == 0)
			return new ArrayList<DataMap>();

		StringBuilder queryTurmasSemCursoDoCoordenador = new StringBuilder(
				" SELECT distinct turma1_.turma as codTurma, turma1_.disciplina as codDisciplina, turma1_.ANO as ano, turma1_.SEMESTRE as periodo  from LY_COORD_TURMA_GRADUACAO coordturma0_ "
						+ " inner join  LY_TURMA turma1_ "
						+ " 	on coordturma0_.ANO=turma1_.ANO "
						+ " 		and coordturma0_.DISCIPLINA=turma1_.DISCIPLINA "
						+ " 		and coordturma0_.PERIODO=turma1_.SEMESTRE "
						+ " 		and coordturma0_.TURMA=turma1_.TURMA "
						+ " 	inner join "
						+ " 			LY_PERIODO_LETIVO periodolet2_"
						+ " 	on turma1_.ANO=periodolet2_.ANO "
						+ " 	and turma1_.SEMESTRE=periodolet2_.PERIODO "
						+ " 	inner join "
						+ " 	LY_DOCENTE docente3_ "
						+ " 	on turma1_.NUM_FUNC=docente3_.NUM_FUNC "
						+ " 	inner join "
						+ " 	LY_DISCIPLINA disciplina4_ "
						+ " 	on turma1_.DISCIPLINA=disciplina4_.DISCIPLINA "
						+ " WHERE "
						+ " 	coordturma0_.num_func = :codCoordenador "
						+ " 	and turma1_.sit_turma != :situacaoTurma "
						+ "	and turma1_.CURSO is null "
						+ " 	and (current_timestamp between isnull(coordturma0_.DT_INI, current_timestamp) "
						+ "	and isnull(coordturma0_.DT_FIM, current_timestamp) ) ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);
		params.put("situacaoTurma", "Desativada");

		// cada disciplina vai como parâmetro nomeado próprio da cláusula IN
		String pDisciplinas = null;
		// For three disciplines this builds ":disciplina0, :disciplina1, :disciplina2". The
		// empty-array return above guarantees the IN list is never empty.
		for (int i = 0; i < disciplinas.length; i++) {
			params.put("disciplina" + i, disciplinas[i]);
			if (!Validacoes.ehNullOuVazio(pDisciplinas))
				pDisciplinas += ", :disciplina" + i;
			else
				pDisciplinas = ":disciplina" + i;
		}

		queryTurmasSemCursoDoCoordenador.append(" and turma1_.disciplina in ("
				+ pDisciplinas + ") ");

		// Year and period filter the academic period table joined on the class's year and
		// semester, so the effect is the same as filtering the class.
		if (filtroTurmas.getAno() != null) {
			queryTurmasSemCursoDoCoordenador.append("and periodolet2_.ano = :ano ");
			params.put("ano", filtroTurmas.getAno());
		}
		if (filtroTurmas.getPeriodo() != null) {
			queryTurmasSemCursoDoCoordenador
					.append("and periodolet2_.PERIODO = :periodo ");
			params.put("periodo", filtroTurmas.getPeriodo());
		}

		// An empty physical unit means classes from every unit are included.
		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			queryTurmasSemCursoDoCoordenador
					.append(" AND turma1_.faculdade = :UnidadeFisica ");
			params.put("UnidadeFisica", unidadeFisica);
		}

		queryTurmasSemCursoDoCoordenador.append(" ORDER BY turma1_.turma asc ");
		List<DataMap> lista = new ArrayList<DataMap>();
		lista = repositorio.buscarSqlMap(
				queryTurmasSemCursoDoCoordenador.toString(), params);

		return lista;
	}
	/*
	 * ***********************************************************************
	 *                              Query Turmas
	 * ***********************************************************************
	 */
	/**
	 * Método que retorna uma lista de turmas coordenadas pelo docente coordenador em questão. */
	public List<DataMap> listarTurmasCoordenadasDoCursoChr(Long codCoordenador, String codCurso, String unidadeFisica, String codTurno, String curriculo,
			FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma, String [] disciplinas){
		// Coordinator, course and filter are required and throw LyceumException when null.
		// unidadeFisica, codTurno and curriculo are optional and skipped when null or empty.
		if(codCoordenador == null)
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		if(codCurso == null)
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Curso"));
		if(filtroTurmas == null)
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Filtro de Turmas"));
		
		// Only coordination links active now are matched: isNull swaps a missing dtIni or dtFim
		// for current_timestamp, so an open bound always passes. The exists subquery keeps only
		// turmas with at least one HorarioAula row for the same disciplina, turma, ano and
		// semestre.
		StringBuilder queryTurmasCoordenadas = new StringBuilder(new StringBuilder(
				"SELECT tur.curso as codCurso, tur.id.turma as codTurma, plv.id.ano as ano, plv.id.periodo as periodo, plv.idReduzida as nomePeriodo, " +
						"tur.dataInicio as dataInicio, tur.dataFim as dataFim, tur.temHorario as temHorario, dsc.disciplina as codDisciplina, " +
						"dsc.nomeCompleto as nomeDisciplina, doc.numFunc as codDocente, doc.nomeCompleto as nomeDocente ").append(
				"FROM CoordTurmaGraduacao as coo join coo.turma as tur join tur.periodoLetivo as plv " +
						"join tur.disciplina as dsc join tur.docente as doc ").append(
				"WHERE coo.docente.numFunc = :codCoordenador and " +
						"current_timestamp between isNull(coo.dtIni, current_timestamp) and isNull(coo.dtFim, current_timestamp) and tur.curso = :codCurso and ").append(
				restringirTurmaPorTipo(tipoTurma)).append(" and ").append("exists( ").append(
				"select 1 ").append(
				"from ").append("HorarioAula as hor join ").append(
				"hor.turma as htur ").append("where ").append(
				"htur.id.disciplina = dsc.disciplina and ").append(
				"htur.id.turma = tur.id.turma and ").append("htur.id.ano = tur.id.ano and ").append(
				"htur.id.semestre = tur.id.semestre ").append(") ").toString());

		// Each optional fragment starts with "and"/"AND" and ends with a space, so fragments can
		// be appended in any order after the exists clause, which ends with ") ".
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);
		params.put("codCurso", codCurso);
		//Query para filtro da unidade física.
		if (unidadeFisica != null && !unidadeFisica.isEmpty()){
			queryTurmasCoordenadas.append("and tur.dependencia.id.faculdade = :unidadeFisica ");
			params.put("unidadeFisica", unidadeFisica);
		}
		//Query para filtro do turno.
		if (codTurno != null && !codTurno.isEmpty()){
			queryTurmasCoordenadas.append("and tur.turno.codTurno = :codTurno ");
			params.put("codTurno", codTurno);
		}
		//Query para filtro do curriculo.
		if (curriculo != null && !curriculo.isEmpty()){
			queryTurmasCoordenadas.append("and tur.curriculo = :curriculo ");
			params.put("curriculo", curriculo);
		}
		//Query para filtro opcional de curso.
		if(filtroTurmas.getCodCurso() != null){
			// This reuses the :codCurso name, so the filter's course replaces the codCurso
			// argument in params. The earlier "tur.curso = :codCurso" condition then binds to the
			// filter value as well.
			queryTurmasCoordenadas.append("AND tur.curso = :codCurso ");
			params.put("codCurso", filtroTurmas.getCodCurso());
		}
		//Query para filtro opcional de ano.
		if(filtroTurmas.getAno() != null){
			queryTurmasCoordenadas.append("AND plv.id.ano = :ano ");
			params.put("ano", filtroTurmas.getAno());
		}
		//Query para filtro opcional de periodo letivo.
		if(filtroTurmas.getPeriodo() != null){
			queryTurmasCoordenadas.append("AND plv.id.periodo = :periodo ");
			params.put("periodo", filtroTurmas.getPeriodo());
		}
		//Filtro pelas disciplinas informadas (aspas simples duplicadas no literal)
		String pDisciplinas = null;
		// disciplinas is not null-checked, so a null array throws NullPointerException here. Each
		// code is quoted with single quotes doubled, e.g. {"MAT1", "O'X"} gives 'MAT1', 'O''X'. An
		// empty array leaves pDisciplinas null, and the clause reads "in (null)".
		for(int i = 0; i < disciplinas.length; i++)
			if(!Validacoes.ehNullOuVazio(pDisciplinas))
				pDisciplinas = new StringBuilder(pDisciplinas).append(", '").append(String.valueOf(disciplinas[i]).replace("'", "''")).append("'").toString();
			else
				pDisciplinas = new StringBuilder("'").append(String.valueOf(disciplinas[i]).replace("'", "''")).append("'").toString();

		// The leading space keeps this clause apart from the previous fragment. The codes are
		// inlined in the text, not bound as parameters.
		queryTurmasCoordenadas.append(new StringBuilder(" and tur.id.disciplina in (").append(pDisciplinas).append(") ").toString());
		//Query para filtro opcional de código da turma.
		if(filtroTurmas.getCodTurma() != null){
			queryTurmasCoordenadas.append("AND tur.id.turma = :codTurma ");
			params.put("codTurma", filtroTurmas.getCodTurma());
		}
		//Query para filtro opcional de docente.
		if(filtroTurmas.getCodDocente() != null){
			queryTurmasCoordenadas.append("AND doc.numFunc = :codDocente ");
			params.put("codDocente", filtroTurmas.getCodDocente());
		}

		//Execução da Consulta
		List<DataMap> listaDeTurmasCoordenadas = repositorio.buscarJPQLMap(queryTurmasCoordenadas.toString(), params);

		// A null result is treated as a failed query and raised as an internal error. An empty
		// list is returned as is.
		if(listaDeTurmasCoordenadas == null)
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		return listaDeTurmasCoordenadas;
	}

	/**
	 * Método que retorna uma lista das turmas das grades coordenadas pelo docente coordenador em questão. */
	public List<DataMap> listarTurmasCoordenadasDasGradesChr(Long codCoordenador, List<DataMap> listaDeGradesCoordenadas,
			FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma, String [] disciplinas){
		if(codCoordenador == null)
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		if(listaDeGradesCoordenadas == null)
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Grades do Coordenador"));
		if(filtroTurmas == null)
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Filtro de Turmas"));
		// An empty grade list returns an empty list without running the query, so an empty
		// collection is never bound to "in (:listaDeGradesCoordenadas)".
		if(listaDeGradesCoordenadas.isEmpty())
			return new ArrayList<DataMap>();

		List<Long> listaDeGradesCoordenadasStr = new ArrayList<Long>();

		for(DataMap dm : listaDeGradesCoordenadas){
			// Each grade contributes its "gradeId", read as Long, in list order. Duplicates are
			// kept, and the in-list tolerates them.
			Long aux = dm.getLong("gradeId");
			listaDeGradesCoordenadasStr.add(aux);
		}

		//Query para obter as turmas das grades coordenadas
		StringBuilder queryTurmasCoordenadas = new StringBuilder(new StringBuilder(
				"SELECT tur.curso as codCurso, tur.id.turma as codTurma, plv.id.ano as ano, plv.id.periodo as periodo, plv.idReduzida as nomePeriodo, " +
						"tur.dataInicio as dataInicio, tur.dataFim as dataFim, tur.temHorario as temHorario, dsc.disciplina as codDisciplina, " +
						"dsc.nomeCompleto as nomeDisciplina, doc.numFunc as codDocente, doc.nomeCompleto as nomeDocente ").append(
				"FROM GradeTurma as grt join grt.turma as tur join tur.periodoLetivo as plv join tur.disciplina as dsc join tur.docente as doc ").append(
				"WHERE ").append(
				restringirTurmaPorTipo(tipoTurma)).append(" and ").append(
				"grt.id.gradeId in (:listaDeGradesCoordenadas) and ").append("exists( ").append(
				"select 1 ").append(
				"from ").append("HorarioAula as hor join ").append(
				"hor.turma as htur ").append("where ").append(
				"htur.id.disciplina = dsc.disciplina and ").append(
				"htur.id.turma = tur.id.turma and ").append("htur.id.ano = tur.id.ano and ").append(
				"htur.id.semestre = tur.id.semestre ").append(") ").toString());

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("listaDeGradesCoordenadas", listaDeGradesCoordenadasStr);
		//Query para filtro opcional de curso.
		if(filtroTurmas.getCodCurso() != null){
			queryTurmasCoordenadas.append("AND tur.curso = :codCurso ");
			params.put("codCurso", filtroTurmas.getCodCurso());
		}
		//Query para filtro opcional de ano.
		if(filtroTurmas.getAno() != null){
			queryTurmasCoordenadas.append("AND plv.id.ano = :ano ");
			params.put("ano", filtroTurmas.getAno());
		}
		//Query para filtro opcional de periodo letivo.
		if(filtroTurmas.getPeriodo() != null){
			queryTurmasCoordenadas.append("AND plv.id.periodo = :periodo ");
			params.put("periodo", filtroTurmas.getPeriodo());
		}
		//Filtro pelas disciplinas informadas (aspas simples duplicadas no literal)
		String pDisciplinas = null;
		for(int i = 0; i < disciplinas.length; i++)
			if(!Validacoes.ehNullOuVazio(pDisciplinas))
				pDisciplinas = new StringBuilder(pDisciplinas).append(", '").append(String.valueOf(disciplinas[i]).replace("'", "''")).append("'").toString();
			else
				pDisciplinas = new StringBuilder("'").append(String.valueOf(disciplinas[i]).replace("'", "''")).append("'").toString();

		queryTurmasCoordenadas.append(new StringBuilder(" and tur.id.disciplina in (").append(pDisciplinas).append(") ").toString());
		//Query para filtro opcional de código da turma.
		if(filtroTurmas.getCodTurma() != null){
			queryTurmasCoordenadas.append("AND tur.id.turma = :codTurma ");
			params.put("codTurma", filtroTurmas.getCodTurma());
		}
		//Query para filtro opcional de docente.
		if(filtroTurmas.getCodDocente() != null){
			queryTurmasCoordenadas.append("AND doc.numFunc = :codDocente ");
			params.put("codDocente", filtroTurmas.getCodDocente());
		}

		//Execução da Consulta
		List<DataMap> listaDeTurmasCoordenadasDasGrades = repositorio.buscarJPQLMap(
				queryTurmasCoordenadas.toString(), params);

		if(listaDeTurmasCoordenadasDasGrades == null)
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		return listaDeTurmasCoordenadasDasGrades;
	}

	/**
	 * Método que retorna uma lista com todas as turmas do curso em questão.
	 * Opcionalmente inclui as turmas sem curso que têm uma disciplina da grade
	 * do curso em questão. */
	public List<DataMap> listarTurmasDoCursoChr(String codCurso,
			FiltroTurmasCoordenadorTD filtroTurmas, Boolean listarTurmasSemCurso, String unidadeFisica, String codTurno, String curriculo,
			TipoTurma tipoTurma, String [] disciplinas){
		if(codCurso == null)
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Curso"));
		// The flag is unboxed in the if below, so null must be rejected first.
		if(listarTurmasSemCurso == null)
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Opção de Listar Turmas Sem Curso"));
		if(filtroTurmas == null)
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Filtro de Turmas"));

		// This starts as an empty list, so when listarTurmasSemCurso is false, the addAll at the
		// end adds nothing.
		List<DataMap> listaDeTurmasSemCursoDaGrade = new ArrayList<DataMap>();

		//Caso em que devem ser exibidas as turmas que têm uma disciplina da grade
		//do curso em questão, mas que não estão vinculadas com o curso.
		if(listarTurmasSemCurso){
			//Query que marca turmas que não estão vinculadas ao curso e com disciplina da grade solicitado.
			StringBuilder queryTurmasSemCursoDaGrade = new StringBuilder(new StringBuilder(
					"SELECT tur.curso as codCurso, tur.id.turma as codTurma, plv.id.ano as ano, plv.id.periodo as periodo, plv.idReduzida as nomePeriodo, " +
							"tur.dataInicio as dataInicio, tur.dataFim as dataFim, tur.temHorario as temHorario, dsc.disciplina as codDisciplina, " +
							"dsc.nomeCompleto as nomeDisciplina, doc.numFunc as codDocente, doc.nomeCompleto as nomeDocente ").append(
					"FROM Grade as gra join gra.disciplinaByDisciplina as dsc join dsc.turmas as tur " +
							"join tur.periodoLetivo as plv join tur.docente as doc ").append(
					"WHERE gra.curriculo.curso.curso = :codCurso and ").append(
					restringirTurmaPorTipo(tipoTurma)).append(" and ").append(
					"tur.curso is null ").toString());

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codCurso", codCurso);
			//Query para filtro da unidade física.
			if (unidadeFisica != null && !unidadeFisica.isEmpty()){
				queryTurmasSemCursoDaGrade.append("and tur.dependencia.id.faculdade = :unidadeFisica ");
				params.put("unidadeFisica", unidadeFisica);
			}
			//Query para filtro do turno.
			if (codTurno != null && !codTurno.isEmpty()){
				queryTurmasSemCursoDaGrade.append("and tur.turno.codTurno = :codTurno ");
				params.put("codTurno", codTurno);
			}
			//Query para filtro do curriculo.
			if (curriculo != null && !curriculo.isEmpty()){
				queryTurmasSemCursoDaGrade.append("and tur.curriculo = :curriculo ");
				params.put("curriculo", curriculo);
			}
			//Query para filtro opcional de curso.
			if(filtroTurmas.getCodCurso() != null){
				// The :codCurso name is reused here, so the filter's course replaces the argument
				// in the earlier "gra.curriculo.curso.curso = :codCurso" condition too.
				queryTurmasSemCursoDaGrade.append("AND gra.curriculo.curso.curso = :codCurso ");
				params.put("codCurso", filtroTurmas.getCodCurso());
			}
			//Query para filtro opcional de ano.
			if(filtroTurmas.getAno() != null){
				queryTurmasSemCursoDaGrade.append("AND plv.id.ano = :ano ");
				params.put("ano", filtroTurmas.getAno());
			}
			//Query para filtro opcional de periodo letivo.
			if(filtroTurmas.getPeriodo() != null){
				queryTurmasSemCursoDaGrade.append("AND plv.id.periodo = :periodo ");
				params.put("periodo", filtroTurmas.getPeriodo());
			}
			//Filtro pelas disciplinas informadas (aspas simples duplicadas no literal)
			String pDisciplinas = null;
			for(int i = 0; i < disciplinas.length; i++)
				if(!Validacoes.ehNullOuVazio(pDisciplinas))
					pDisciplinas += ", '" + String.valueOf(disciplinas[i]).replace("'", "''") + "'";
				else
					pDisciplinas = "'" + String.valueOf(disciplinas[i]).replace("'", "''") + "'";

			// This query filters on the grade's discipline (dsc.disciplina), whereas the other two
			// methods filter on tur.id.disciplina.
			queryTurmasSemCursoDaGrade.append(" and dsc.disciplina in (" +  pDisciplinas + ") ");
			//Query para filtro opcional de código da turma.
			if(filtroTurmas.getCodTurma() != null){
				queryTurmasSemCursoDaGrade.append("AND tur.id.turma = :codTurma ");
				params.put("codTurma", filtroTurmas.getCodTurma());
			}
			//Query para filtro opcional de docente.
			if(filtroTurmas.getCodDocente() != null){
				queryTurmasSemCursoDaGrade.append("AND doc.numFunc = :codDocente ");
				params.put("codDocente", filtroTurmas.getCodDocente());
			}

			//Execução da Consulta
			listaDeTurmasSemCursoDaGrade = repositorio.buscarJPQLMap(queryTurmasSemCursoDaGrade.toString(), params);

			if(listaDeTurmasSemCursoDaGrade == null)
				throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}

		//Query que marca turmas vinculadas ao curso.
		StringBuilder queryTurmasDoCurso = new StringBuilder(new StringBuilder(
				"SELECT tur.curso as codCurso, tur.id.turma as codTurma, plv.id.ano as ano, plv.id.periodo as periodo, plv.idReduzida as nomePeriodo, " +
						"tur.dataInicio as dataInicio, tur.dataFim as dataFim, tur.temHorario as temHorario, dsc.disciplina as codDisciplina, " +
						"dsc.nomeCompleto as nomeDisciplina, doc.numFunc as codDocente, doc.nomeCompleto as nomeDocente ").append(
				"FROM Turma as tur join tur.disciplina as dsc join tur.periodoLetivo as plv " +
						"join tur.docente as doc ").append(
				"WHERE tur.curso = :codCurso and ").append(
				restringirTurmaPorTipo(tipoTurma)).append(" ").toString());
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCurso", codCurso);
		//Query para filtro da unidade física.
		if (unidadeFisica != null && !unidadeFisica.isEmpty()){
			queryTurmasDoCurso.append("and tur.dependencia.id.faculdade = :unidadeFisica ");
			params.put("unidadeFisica", unidadeFisica);
		}
		//Query para filtro do turno.
		if (codTurno != null && !codTurno.isEmpty()){
			queryTurmasDoCurso.append("and tur.turno.codTurno = :codTurno ");
			params.put("codTurno", codTurno);
		}
		//Query para filtro do curriculo.
		if (curriculo != null && !curriculo.isEmpty()){
			queryTurmasDoCurso.append("and tur.curriculo = :curriculo ");
			params.put("curriculo", curriculo);
		}
		//Query para filtro opcional de curso.
		if(filtroTurmas.getCodCurso() != null){
			// The :codCurso name is reused, so the filter's course replaces the codCurso argument
			// in "tur.curso = :codCurso" as well.
			queryTurmasDoCurso.append("AND tur.curso = :codCurso ");
			params.put("codCurso", filtroTurmas.getCodCurso());
		}
		//Query para filtro opcional de ano.
		if(filtroTurmas.getAno() != null){
			queryTurmasDoCurso.append("AND plv.id.ano = :ano ");
			params.put("ano", filtroTurmas.getAno());
		}
		//Query para filtro opcional de periodo letivo.
		if(filtroTurmas.getPeriodo() != null){
			queryTurmasDoCurso.append("AND plv.id.periodo = :periodo ");
			params.put("periodo", filtroTurmas.getPeriodo());
		}
		//Query para filtro opcional de disciplina.
		if(filtroTurmas.getCodDisciplina() != null){
			queryTurmasDoCurso.append("AND dsc.disciplina = :codDisciplina ");
			params.put("codDisciplina", filtroTurmas.getCodDisciplina());
		}
		//Query para filtro opcional de código da turma.
		if(filtroTurmas.getCodTurma() != null){
			queryTurmasDoCurso.append("AND tur.id.turma = :codTurma ");
			params.put("codTurma", filtroTurmas.getCodTurma());
		}
		//Query para filtro opcional de docente.
		if(filtroTurmas.getCodDocente() != null){
			queryTurmasDoCurso.append("AND doc.numFunc = :codDocente ");
			params.put("codDocente", filtroTurmas.getCodDocente());
		}

		//Execução da Consulta
		List<DataMap> listaDeTurmasDoCurso = repositorio.buscarJPQLMap(queryTurmasDoCurso.toString(), params);

		if(listaDeTurmasDoCurso == null)
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		// Turmas linked to the course come first, followed by the unlinked turmas from the grade.
		// Nothing is deduplicated between the two lists.
		listaDeTurmasDoCurso.addAll(listaDeTurmasSemCursoDaGrade);

		return listaDeTurmasDoCurso;
	}

    @Override
    public List<DataMap> listarVwTurma(Short ano, Byte periodo, String codCurso, String codDisciplina, String codUnidadeEnsino) {
        // This is native SQL run through buscarSqlMap, so it uses table and column names rather
        // than entities. Only turmas with SIT_TURMA 'Aberta' are listed. The left join keeps
        // turmas whose CURSO has no LY_CURSO row, with NOME null. The trailing space lets each
        // optional "AND" clause follow directly.
        String consulta = "SELECT DISTINCT t.TURMA, t.DT_INICIO, t.DT_FIM, " +
                " t.ANO, t.SEMESTRE, t.UNIDADE_RESPONSAVEL, t.TURNO, " +
                " tur.DESCRICAO, ue.NOME_COMP, t.CURSO, c.NOME " +
                " FROM VW_TURMA t " +
                " inner join ly_turno tur on t.TURNO = tur.TURNO " +
                " inner join VW_UNIDADE_ENSINO ue on ue.FACULDADE = t.UNIDADE_RESPONSAVEL " +
                " left join LY_CURSO c on t.CURSO = c.CURSO " +
                " where t.SIT_TURMA = 'Aberta' " +
                " ";

        Map<String, Object> pars = new HashMap<String, Object>();
        // Every filter is skipped when Validacoes.ehNullOuVazio reports it empty. With no filters,
        // all open turmas are returned.
        if (!Validacoes.ehNullOuVazio(ano)) {
            consulta += "AND t.ANO = :ano ";
            pars.put("ano", ano);
        }
        if (!Validacoes.ehNullOuVazio(periodo)) {
            consulta += "AND t.SEMESTRE = :periodo ";
            pars.put("periodo", periodo);
        }
        if (!Validacoes.ehNullOuVazio(codCurso)) {
            // A turma matches the course if it is linked to it, or if its DISCIPLINA appears in
            // any LY_GRADE row of that course.
            consulta += "AND (t.CURSO = :codCurso OR EXISTS(SELECT 1 FROM LY_GRADE g WHERE g.DISCIPLINA = t.DISCIPLINA AND g.CURSO = :codCurso)) ";
            pars.put("codCurso", codCurso);
        }
        if (!Validacoes.ehNullOuVazio(codDisciplina)) {
            consulta += "AND t.DISCIPLINA= :codDisciplina ";
            pars.put("codDisciplina", codDisciplina);
        }
        if (!Validacoes.ehNullOuVazio(codUnidadeEnsino)) {
            consulta += "AND t.UNIDADE_RESPONSAVEL= :codUnidadeEnsino ";
            pars.put("codUnidadeEnsino", codUnidadeEnsino);
        }

        // The ORDER BY has to be appended after all optional conditions.
        consulta += "ORDER BY t.TURMA ";

        return repositorio.buscarSqlMap(consulta, pars);

    }
	
    /**
     * Pesquisa na view VW_DISCIPL_TURMA as disciplinas, filtrando por código e por parte do nome.
     */
    @Override
    public List<DataMap> listarVwDisciplTurma(String codigo, String nome) {
    	
    	// "where 1=1" lets every optional condition start with "and". With both arguments empty,
    	// the whole view is returned.
    	String sql = "select distinct DISCIPLINA, NOME from VW_DISCIPL_TURMA where 1=1 ";
    	DataMap param = new DataMap();
    	
    	if(!Validacoes.ehNullOuVazio(codigo)){
    		sql += "and DISCIPLINA = :codigo ";
    		param.put("codigo", codigo);
    	}
    	
    	if(!Validacoes.ehNullOuVazio(nome)){
    		sql += "and NOME like :nome ";
    		// The name is matched as a substring, e.g. "calc" becomes "%calc%". Any % or _ inside
    		// nome also acts as a wildcard.
    		param.put("nome", "%" + nome + "%");
    	}
    	
    	return this.repositorio.buscarSqlMap(sql, param);    	
    }
    
    /**
     * Pesquisa na view VW_DISCIPL_TURMA os anos da disciplina selecionada, do mais recente ao mais antigo.
     */    
    @Override
    public List<DataMap> listarAnoVwDisciplTurma(String disciplina) {
    	
		// With no disciplina, the distinct years of the whole view are returned.
		String sql = "select distinct ANO from VW_DISCIPL_TURMA where 1=1 ";
		DataMap param = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(disciplina)){
			sql += "and disciplina = :disciplina ";
			param.put("disciplina", disciplina);
		}
		
		// Years are returned newest first, as the method comment states.
		sql += "order by ANO desc";
		
		return this.repositorio.buscarSqlMap(sql, param);
    }
    
    /**
     * Pesquisa na view VW_DISCIPL_TURMA os períodos da disciplina e do ano selecionados.
     */
    @Override
    public List<DataMap> listarPeriodoVwDisciplTurma(String disciplina, Short ano) {
    	
    	// No ORDER BY is applied, so the periods come back in whatever order the database returns
    	// them.
    	String sql = "select distinct SEMESTRE from VW_DISCIPL_TURMA where 1=1 ";
    	DataMap param = new DataMap();
    	
    	if(!Validacoes.ehNullOuVazio(ano)){
    		sql += "and ANO = :ano ";
    		param.put("ano", ano);
    	}
    	
    	if(!Validacoes.ehNullOuVazio(disciplina)){
    		sql += "and disciplina = :disciplina ";
    		param.put("disciplina", disciplina);
    	}
    	
    	return this.repositorio.buscarSqlMap(sql, param);
    }

	@Override
	public List<DataMap> listarTurmasVwDisciplTurma(final String disciplina,
			final Short ano, final Byte periodo) {
		// The base query already has a WHERE, so each optional filter is appended as an "and"
		// clause ending in a space. Each parameter is put only when its clause is appended, which
		// keeps placeholders and map keys in step. With all three arguments null or empty, every
		// open class with a non-blank TURMA is returned.
		StringBuilder sql = new StringBuilder(
				" SELECT DISTINCT TURMA FROM VW_DISCIPL_TURMA WHERE SIT_TURMA = 'Aberta' and TURMA <> '' ");
		final DataMap param = new DataMap();

		// A filter is skipped on null or empty input rather than matched against null.
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql.append("and SEMESTRE = :periodo ");
			param.put("periodo", periodo);
		}

		if (!Validacoes.ehNullOuVazio(ano)) {
			sql.append("and ANO = :ano ");
			param.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql.append("and disciplina = :disciplina ");
			param.put("disciplina", disciplina);
		}

		return repositorio.buscarSqlMap(sql.toString(), param);

	}

	/**
	 * Lists grade series, one row per grade, filtered by whichever arguments are non-null. GRADE,
	 * FACULDADE and DEPENDENCIA are each returned under two aliases, so callers may read either
	 * name.
	 */
	@Override
	public List<DataMap> listarGruposTurmaSerie(final Short ano,
			final Byte periodo, final String codUnidadeEnsino,
			final String codCurso, final String codTurno,
			final String codCurriculo, final Short codSerie,
			final String codDisciplina, final String codTurma,
			final Long codDocente, final Long codCoordenador,
			final String codUnidadeFisica, final String codDependencia,
			final QueryAttributes queryAttributes) {

		// Every filter has the form (:x is null OR column = :x), so a null argument switches that
		// filter off and all nulls return every grade series joined to vw_curso. The coordinator
		// branch keeps only coordinations active at the database's current time (GETDATE); a null
		// DT_INI or DT_FIM leaves that side open. A null TURNO, UNID_FISICA or CURRICULO on
		// LY_COORDENACAO matches any value.
		final String consulta = ""
				+ "  SELECT DISTINCT "
				+ "        gs.ANO as ano, "
				+ "        gs.SEMESTRE as semestre, "
				+ "        gs.CURSO as curso, "
				+ "        gs.TURNO as turno, "
				+ "        gs.CURRICULO as curriculo, "
				+ "        gs.SERIE as serie, "
				+ "        gs.GRADE as turma, "
				+ "        gs.FACULDADE as faculdade, "
				+ "        gs.DEPENDENCIA as dependencia, "
				+ "        gs.GRADE as codTurma, "
				+ "        gs.FACULDADE as codFaculdade, "
				+ "        gs.DEPENDENCIA as codDependencia, "
				+ "        gs.CAPACIDADE as capacidade, "
				+ "        gs.GRADE_ID as grade_id "
				+ "   FROM LY_GRADE_SERIE gs "
				+ "  inner join vw_curso vwc on vwc.curso = gs.curso "
				+ "   WHERE "
				+ "    (:ano is null OR gs.ANO = :ano) "
				+ "        AND (:periodo is null OR gs.SEMESTRE = :periodo) "
				+ "        AND (:codUnidadeEnsino is null OR gs.UNIDADE_RESPONSAVEL = :codUnidadeEnsino) "
				+ "        AND (:codCurso is null OR gs.CURSO = :codCurso) "
				+ "        AND (:codTurno is null OR gs.TURNO = :codTurno) "
				+ "        AND (:codCurriculo is null OR gs.CURRICULO = :codCurriculo) "
				+ "        AND (:codSerie is null OR gs.SERIE = :codSerie) "
				+ "        AND (:codDisciplina is null OR EXISTS (SELECT 1 FROM LY_GRADE_TURMA gt WHERE gt.GRADE_ID = gs.GRADE_ID AND gt.DISCIPLINA = :codDisciplina)) "
				+ "        AND (:codTurma is null OR gs.GRADE = :codTurma) "
				+ "        AND (:codDocente is null OR (gs.NUM_FUNC = :codDocente "
				+ "               OR EXISTS (SELECT 1 FROM LY_TURMA t "
				+ "                           INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = gs.GRADE_ID "
				+ "                          WHERE t.ANO = gs.ANO AND t.SEMESTRE = gs.SEMESTRE AND t.DISCIPLINA = gt.DISCIPLINA AND t.TURMA = gt.TURMA AND t.NUM_FUNC = :codDocente) "
				+ "               OR EXISTS (SELECT 1 FROM LY_AULA_DOCENTE ad "
				+ "                           INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = gs.GRADE_ID "
				+ "                          WHERE ad.ANO = gs.ANO AND ad.SEMESTRE = gs.SEMESTRE AND ad.DISCIPLINA = gt.DISCIPLINA AND ad.TURMA = gt.TURMA AND ad.NUM_FUNC = :codDocente) "
				+ "               OR EXISTS (SELECT 1 FROM LY_AGENDA ag "
				+ "                           INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = gs.GRADE_ID "
				+ "                          WHERE ag.ANO = gs.ANO AND ag.SEMESTRE = gs.SEMESTRE AND ag.DISCIPLINA = gt.DISCIPLINA AND ag.TURMA = gt.TURMA AND ag.NUM_FUNC = :codDocente) "
				+ "         ))"
				+ "        AND (:codCoordenador is null OR ("
				+ "             EXISTS (SELECT 1 FROM LY_COORDENACAO coo "
				+ "                   WHERE "
				+ "                     (coo.DT_INI is null OR coo.DT_INI <= GETDATE()) AND (coo.DT_FIM is null OR coo.DT_FIM >= GETDATE()) "
				+ "                         AND  coo.CURSO = gs.CURSO "
				+ "                         AND (coo.TURNO is null OR coo.TURNO = gs.TURNO) "
				+ "                         AND (coo.UNID_FISICA is null OR coo.UNID_FISICA = gs.FACULDADE) "
				+ "                         AND (coo.CURRICULO is null OR coo.CURRICULO = gs.CURRICULO) "
				+ "                         AND  coo.NUM_FUNC = :codCoordenador) "
				+ "          OR EXISTS (SELECT 1 FROM LY_COORD_TURMA ct "
				+ "                     WHERE ct.GRADE_ID = gs.GRADE_ID AND ct.CURSO = gs.CURSO AND ct.NUM_FUNC = :codCoordenador) "
				+ "          OR EXISTS (SELECT 1 FROM LY_COORD_TURMA_GRADUACAO ctg "
				+ "                     INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = gs.GRADE_ID "
				+ "                     WHERE "
				+ "                          ctg.ANO = gs.ANO AND ctg.PERIODO = gs.SEMESTRE AND ctg.DISCIPLINA = gt.DISCIPLINA AND ctg.TURMA = gt.TURMA "
				+ "                           AND (ctg.DT_INI is null OR ctg.DT_INI <= GETDATE()) AND (ctg.DT_FIM is null OR ctg.DT_FIM >= GETDATE()) "
				+ "                           AND  ctg.NUM_FUNC = :codCoordenador))"
				+ "          )"
				+ "        AND (:codUnidadeFisica is null OR gs.FACULDADE = :codUnidadeFisica) "
				+ "        AND (:codDependencia is null OR gs.DEPENDENCIA = :codDependencia) ";

		// Each placeholder in the query needs a key here, even when its value is null, because the
		// null test itself reads the parameter. Dropping a put leaves a placeholder unbound
		// instead of disabling the filter.
		final Map<String, Object> params = new HashMap<String, Object>();

		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codUnidadeEnsino", codUnidadeEnsino);
		params.put("codCurso", codCurso);
		params.put("codTurno", codTurno);
		params.put("codCurriculo", codCurriculo);
		params.put("codSerie", codSerie);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("codDocente", codDocente);
		params.put("codCoordenador", codCoordenador);
		params.put("codUnidadeFisica", codUnidadeFisica);
		params.put("codDependencia", codDependencia);

		return repositorio.buscarSqlMap(consulta, params, queryAttributes);
	}

	/**
	 * Same filtering rules as listarGruposTurmaSerie, applied to classes instead of grade series.
	 * All thirteen keys must be present in the map, nulls included.
	 */
	@Override
	public List<DataMap> listarTurmasSerie(final Short ano, final Byte periodo,
			final String codCurso, final String codTurno,
			final String codCurriculo, final Short codSerie,
			final String codTurma, final String codUnidadeFisica,
			final String codDependencia, final String codUnidadeEnsino,
			final String codDisciplina, final Long codDocente,
			final Long codCoordenador, final QueryAttributes queryAttributes) {

		String consulta = "";
		final Map<String, Object> params = new HashMap<String, Object>();

		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codCurso", codCurso);
		params.put("codTurno", codTurno);
		params.put("codCurriculo", codCurriculo);
		params.put("codSerie", codSerie);
		params.put("codTurma", codTurma);
		params.put("codUnidadeFisica", codUnidadeFisica);
		params.put("codDependencia", codDependencia);
		params.put("codUnidadeEnsino", codUnidadeEnsino);
		params.put("codDisciplina", codDisciplina);
		params.put("codDocente", codDocente);
		params.put("codCoordenador", codCoordenador);

		// Inside the LY_TURMA EXISTS below, the alias t names LY_TURMA and hides the outer
		// VW_TURMA t; columns there resolve against LY_TURMA and are tied to the row only through
		// gt. In the LY_COORD_TURMA_GRADUACAO branch, the inner LY_GRADE_TURMA gt hides the outer
		// gt, so that branch holds when the coordinator covers any class of the same grade, not
		// only this row's class.
		consulta = ""
				+ "  SELECT DISTINCT "
				+ "        t.ANO as ano, "
				+ "        t.SEMESTRE as semestre, "
				+ "        t.DISCIPLINA as disciplina, "
				+ "        t.TURMA as turma, "
				+ "        t.NUM_FUNC as num_func, "
				+ "        t.DT_INICIO as dt_inicio, "
				+ "        t.DT_FIM as dt_fim, "
				+ "        t.NUM_ALUNOS as num_alunos "
				+ "   FROM VW_TURMA t "
				+ "   INNER JOIN LY_GRADE_TURMA gt ON gt.ANO = t.ANO AND gt.SEMESTRE = t.SEMESTRE AND gt.DISCIPLINA = t.DISCIPLINA AND gt.TURMA = t.TURMA "
				+ "   INNER JOIN LY_GRADE_SERIE gs ON gs.GRADE_ID = gt.GRADE_ID "
				+ "   WHERE "
				+ "    (:ano is null OR t.ANO = :ano) "
				+ "        AND (:periodo is null OR t.SEMESTRE = :periodo) "
				+ "        AND (:codCurso is null OR gs.CURSO = :codCurso) "
				+ "        AND (:codTurno is null OR gs.TURNO = :codTurno) "
				+ "        AND (:codCurriculo is null OR gs.CURRICULO = :codCurriculo) "
				+ "        AND (:codSerie is null OR gs.SERIE = :codSerie) "
				+ "        AND (:codTurma is null OR t.TURMA = :codTurma) "
				+ "        AND (:codUnidadeFisica is null OR gs.FACULDADE = :codUnidadeFisica) "
				+ "        AND (:codDependencia is null OR gs.DEPENDENCIA = :codDependencia) "
				+ "        AND (:codUnidadeEnsino is null OR gs.UNIDADE_RESPONSAVEL = :codUnidadeEnsino) "
				+ "        AND (:codDisciplina is null OR t.DISCIPLINA = :codDisciplina) "
				+ "        AND (:codDocente is null OR (gs.NUM_FUNC = :codDocente or t.NUM_FUNC = :codDocente "
				+ "               OR EXISTS (SELECT 1 FROM LY_TURMA t "
				+ "                           WHERE t.ANO = gt.ANO AND t.SEMESTRE = gt.SEMESTRE AND t.DISCIPLINA = gt.DISCIPLINA AND t.TURMA = gt.TURMA AND t.NUM_FUNC = :codDocente) "
				+ "               OR EXISTS (SELECT 1 FROM LY_AULA_DOCENTE ad "
				+ "                           WHERE ad.ANO = gt.ANO AND ad.SEMESTRE = gt.SEMESTRE AND ad.DISCIPLINA = gt.DISCIPLINA AND ad.TURMA = gt.TURMA AND ad.NUM_FUNC = :codDocente) "
				+ "               OR EXISTS (SELECT 1 FROM LY_AGENDA ag "
				+ "                           WHERE ag.ANO = gt.ANO AND ag.SEMESTRE = gt.SEMESTRE AND ag.DISCIPLINA = gt.DISCIPLINA AND ag.TURMA = gt.TURMA AND ag.NUM_FUNC = :codDocente) "
				+ "         ))"
				+ "        AND (:codCoordenador is null OR ("
				+ "             EXISTS (SELECT 1 FROM LY_COORDENACAO coo "
				+ "                   WHERE "
				+ "                     (coo.DT_INI is null OR coo.DT_INI <= GETDATE()) AND (coo.DT_FIM is null OR coo.DT_FIM >= GETDATE()) "
				+ "                         AND  coo.CURSO = gs.CURSO "
				+ "                         AND (coo.TURNO is null OR coo.TURNO = gs.TURNO) "
				+ "                         AND (coo.UNID_FISICA is null OR coo.UNID_FISICA = gs.FACULDADE) "
				+ "                         AND (coo.CURRICULO is null OR coo.CURRICULO = gs.CURRICULO) "
				+ "                         AND  coo.NUM_FUNC = :codCoordenador) "
				+ "          OR EXISTS (SELECT 1 FROM LY_COORD_TURMA ct "
				+ "                     WHERE ct.GRADE_ID = gs.GRADE_ID AND ct.CURSO = gs.CURSO AND ct.NUM_FUNC = :codCoordenador) "
				+ "          OR EXISTS (SELECT 1 FROM LY_COORD_TURMA_GRADUACAO ctg "
				+ "                     INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = gs.GRADE_ID "
				+ "                     WHERE "
				+ "                          ctg.ANO = gs.ANO AND ctg.PERIODO = gs.SEMESTRE AND ctg.DISCIPLINA = gt.DISCIPLINA AND ctg.TURMA = gt.TURMA "
				+ "                           AND (ctg.DT_INI is null OR ctg.DT_INI <= GETDATE()) AND (ctg.DT_FIM is null OR ctg.DT_FIM >= GETDATE()) "
				+ "                           AND  ctg.NUM_FUNC = :codCoordenador))"
				+ "          )";

		return repositorio.buscarSqlMap(consulta, params, queryAttributes);
	}

	@Override
	public List<DataMap> listarTurmasDisciplina(final Short ano, final Byte periodo,
			final String codCurso, final String codTurno,
			final String codCurriculo, final Short codSerie,
			final String codTurma, final String codUnidadeFisica,
			final String codDependencia, final String codUnidadeEnsino,
			final String codDisciplina, final Long codDocente,
			final Long codCoordenador, final String grupo,final QueryAttributes queryAttributes) {

		String consulta = "";
		final Map<String, Object> params = new HashMap<String, Object>();

		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codCurso", codCurso);
		params.put("codTurno", codTurno);
		params.put("codCurriculo", codCurriculo);
		params.put("codSerie", codSerie);
		params.put("codTurma", codTurma);
		params.put("codUnidadeFisica", codUnidadeFisica);
		params.put("codDependencia", codDependencia);
		params.put("codUnidadeEnsino", codUnidadeEnsino);
		params.put("codDisciplina", codDisciplina);
		params.put("codDocente", codDocente);
		params.put("codCoordenador", codCoordenador);
		// The key is codGrupoDisciplina, not grupo, to match the placeholder in the query.
		params.put("codGrupoDisciplina", grupo);

		// All joins are LEFT joins, so classes without a grade, elective or series row are still
		// listed. Each filter passes if the class or any joined source matches. LY_GRADE and
		// LY_GRADE_ELETIVAS join on discipline alone and can multiply rows, and distinct t.*
		// collapses them to one row per class. Once codGrupoDisciplina is set, rows with no
		// LY_GRUPO_ELETIVAS match are dropped, because a null ge.GRUPO_DISC never equals the
		// parameter. The where 1 = 1 lets every filter start with AND.
		consulta = ""
				+ "  select distinct t.* FROM VW_TURMA t "
				+ " LEFT JOIN LY_GRADE gra ON gra.DISCIPLINA = t.DISCIPLINA                                                                                                     "
				+ "  LEFT JOIN LY_GRADE_ELETIVAS gr ON gr.DISCIPLINA = t.DISCIPLINA                                                                                              "
				+ "  LEFT JOIN LY_GRUPO_ELETIVAS ge ON (ge.CURRICULO = gr.CURRICULO AND ge.TURNO = gr.TURNO AND ge.CURSO = gr.CURSO)                                             "
				+ "  LEFT JOIN LY_GRADE_TURMA gt ON gt.ANO = t.ANO AND gt.SEMESTRE = t.SEMESTRE AND gt.DISCIPLINA = t.DISCIPLINA AND gt.TURMA = t.TURMA       "
				+ "  LEFT JOIN LY_GRADE_SERIE gs ON gs.GRADE_ID = gt.GRADE_ID                                                                                        "
				+ " where 1 = 1                                                                                                                                     "
				+ "  AND (:ano     is null OR t.ANO = :ano)                                                                                      "
				+ "  AND (:periodo   is null OR t.SEMESTRE = :periodo)                                                                                   "
				+ "  AND (:codTurma    is null OR t.TURMA = :codTurma)                                                                                   "
				+ "  AND (:codDisciplina is null OR t.DISCIPLINA = :codDisciplina)                                                                       "
				+ "  AND (:codGrupoDisciplina is null OR ge.GRUPO_DISC = :codGrupoDisciplina)                                                                       "
				+ "  AND (:codCurso    is null OR t.CURSO = :codCurso      OR gra.CURSO = :codCurso      OR gr.CURSO = :codCurso       OR gs.CURSO = :codCurso) "
				+ "  AND (:codTurno    is null OR t.TURNO = :codTurno      OR gra.TURNO = :codTurno      OR gr.TURNO = :codTurno       OR gs.TURNO = :codTurno)  "
				+ "  AND (:codCurriculo  is null OR t.CURRICULO = :codCurriculo  OR gra.CURRICULO = :codCurriculo  OR gr.CURRICULO = :codCurriculo   OR gs.CURRICULO = :codCurriculo)  "
				+ "  AND (:codSerie    is null OR t.SERIE = :codSerie      OR gs.SERIE = :codSerie OR gra.SERIE_IDEAL = :codSerie OR gr.SERIE_IDEAL = :codSerie) "
				+ "  AND (:codUnidadeFisica  is null OR t.FACULDADE = :codUnidadeFisica        OR gs.FACULDADE = :codUnidadeFisica)                       "
				+ "  AND (:codDependencia  is null OR t.DEPENDENCIA = :codDependencia        OR gs.DEPENDENCIA = :codDependencia)                         "
				+ "  AND (:codUnidadeEnsino  is null OR t.UNIDADE_RESPONSAVEL = :codUnidadeEnsino  OR gs.UNIDADE_RESPONSAVEL = :codUnidadeEnsino)         "
				+ "  AND (:codDocente is null OR (t.NUM_FUNC = :codDocente OR gs.NUM_FUNC = :codDocente                                                  "
				+ "                                                             OR EXISTS (SELECT 1 FROM LY_AULA_DOCENTE ad                                    "
				+ "                                                                                                    WHERE ad.ANO = t.ANO AND ad.SEMESTRE = t.SEMESTRE AND ad.DISCIPLINA = t.DISCIPLINA AND ad.TURMA = t.TURMA AND ad.NUM_FUNC = :codDocente) "
				+ "       OR EXISTS (SELECT 1 FROM LY_AGENDA ag                                                                                                           "
				+ "                                                                                                          WHERE ag.ANO = t.ANO AND ag.SEMESTRE = t.SEMESTRE AND ag.DISCIPLINA = t.DISCIPLINA AND ag.TURMA = t.TURMA AND ag.NUM_FUNC = :codDocente))) "
				+ "  AND (:codCoordenador is null OR (                                                                                                                 "
				+ "                                                                                                               EXISTS (SELECT 1 FROM LY_COORDENACAO coo               "
				+ "                                                                                                                                              WHERE  (coo.DT_INI is null OR coo.DT_INI <= GETDATE())  "
				+ "                                                                                                                                         AND (coo.DT_FIM is null OR coo.DT_FIM >= GETDATE())  "
				+ "                                                                                                                                         AND (               coo.CURSO = gra.CURSO or coo.CURSO = gr.CURSO   or coo.CURSO = gs.CURSO)"
				+ "                                                                                                                                                AND (coo.TURNO is null      OR coo.TURNO = gra.TURNO  OR coo.TURNO = gr.TURNO   OR coo.TURNO = gs.TURNO)                       "
				+ "                                                                                                                                                AND (coo.UNID_FISICA is null    OR coo.UNID_FISICA = t.FACULDADE OR coo.UNID_FISICA = gs.FACULDADE)        "
				+ "                                                                                                                                              AND (coo.CURRICULO is null      OR coo.CURRICULO = gra.CURRICULO OR coo.CURRICULO = gr.CURRICULO OR coo.CURRICULO = gs.CURRICULO)  "
				+ "                                                                                                                                             AND  coo.NUM_FUNC = :codCoordenador)                                    "
				+ "                                                                                                                                          OR EXISTS (SELECT 1 FROM LY_COORD_TURMA ct WHERE ct.GRADE_ID = gs.GRADE_ID AND ct.CURSO = gs.CURSO AND ct.NUM_FUNC = :codCoordenador) "
				+ "                                                                                                          OR EXISTS (SELECT 1 FROM LY_COORD_TURMA_GRADUACAO ctg                           "
				+ "                                                                                                                         WHERE      ctg.ANO = t.ANO                                                    "
				+ "                                                                                                                         AND ctg.PERIODO = t.SEMESTRE                                                   "
				+ "                                                                                                                         AND ctg.DISCIPLINA = t.DISCIPLINA                                              "
				+ "                                                                                                                         AND ctg.TURMA = t.TURMA                                                        "
				+ "                                                                                                                            AND (ctg.DT_INI is null OR ctg.DT_INI <= GETDATE())                            "
				+ "                                                                                                                            AND (ctg.DT_FIM is null OR ctg.DT_FIM >= GETDATE())                            "
				+ "                                                                                                                         AND  ctg.NUM_FUNC = :codCoordenador) ) ) " + "  ";

		return repositorio.buscarSqlMap(consulta, params, queryAttributes);
	}

	/**
	 * All four arguments are required. A null one compares with = and matches nothing. The lookup
	 * expects at most one row for the year, period, discipline and class.
	 */
	@Override
	public DataMap getSituacaoEDocente(final Short ano, final Byte periodo,
			final String disciplina, final String turma) {
		// The docente label joins the number and full name, so NUM_FUNC 42 gives "42 - " followed
		// by NOME_COMPL. With SQL Server's + on strings, a null NOME_COMPL yields a null label.
		// The inner join with LY_DOCENTE means a class whose NUM_FUNC has no docente row returns
		// no result.
		final String sql = "SELECT DOC.NUM_FUNC AS codDocente, CONVERT(VARCHAR, DOC.NUM_FUNC) + ' - ' + DOC.NOME_COMPL AS docente, TUR.SIT_TURMA as situacao \n"
				+ " FROM LY_DOCENTE DOC \n"
				+ " INNER JOIN LY_TURMA TUR ON DOC.NUM_FUNC = TUR.NUM_FUNC \n"
				+ " INNER JOIN LY_DISCIPLINA DIS ON TUR.DISCIPLINA = DIS.DISCIPLINA \n"
				+ " WHERE TUR.ANO = :ano AND TUR.SEMESTRE = :periodo AND DIS.DISCIPLINA = :disciplina"
				+ " AND TUR.TURMA = :turma ";

		final DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("disciplina", disciplina);
		params.put("turma", turma);

		return repositorio.buscaResultadoUnicoSql(sql, params);
	}

	@Override
	public List<DataMap> listarSeries(final Short ano, final Byte periodo,
			final String curso) {
		// DISTINCT(SERIE) is a plain DISTINCT over the single selected column. All three arguments
		// are required, and a null one matches no row.
		final String sql = "SELECT DISTINCT(SERIE) as serie \n"
				+ " FROM LY_TURMA \n" + " WHERE ANO = :ano AND SEMESTRE = :periodo AND CURSO = :curso ";

		final DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("curso", curso);

		return repositorio.buscarSqlMap(sql, params);

	}

}
