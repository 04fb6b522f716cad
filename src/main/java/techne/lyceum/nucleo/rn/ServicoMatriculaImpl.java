package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.data.DB;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.AlunoBloqueadoMatriculaWeb;
import techne.lyceum.util.HtmlParser;
import techne.lyceum.util.Validacoes;

@Service("servicoMatricula")
public class ServicoMatriculaImpl implements ServicoMatricula {

	/**
	 * Repositório de dados
	 */
	private Repositorio repositorio;
	/**
	 * Serviço de banco de dados
	 */
	private DB db;
	
	/**
	 * Serviço da data padrão
	 */
	private ServicoData servicoData;
	
	/**
	 * Serviço da secretaria
	 */
	private ServicoSecretariaVirtual servicoSecretariaVirtual;
	
	/**
	 * Serviço da Matricula financeira
	 */
	private ServicoFinanceiroMatricula servicoFinanceiroMatricula;
	
	/**
	 * Serviço dos parse de html
	 */
	private HtmlParser htmlParser;
	
	/**
	 * Serviço do util de banco de dados
	 */
	private DatabaseUtil dataBaseUtil;
	
	/**
	 * Serviço do logo
	 */
	private ServicoLogo servicoLogo;
	
	
	private ServicoTurma servicoTurma;
	
	/**
	 * Serviço de Currículos padrão.
	 */
	private ServicoCurriculo servicoCurriculo;

	/**
	 * Serviço de eventos padrão. 
	 */
	private ServicoEvento servicoEvento;
	
	/**
	 * Servico de períodos de matrícula
	 */
	private ServicoPermissaoMatricula servicoPermissaoMatricula;
	
	/**
	 * Servico de períodos letivos
	 */
	private ServicoPeriodoLetivo servicoPeriodoLetivo;
	
	/**
	 * Servico de Alunos
	 */
	private ServicoAluno servicoAluno;
	
	/**
	 * Serviço de Cobrança
	 */
	private ServicoCobranca servicoCobranca;
	
	/**
	 * Serviço de Disciplina Matrícula
	 */
	private ServicoDisciplinaMatricula servicoDisciplinaMatricula;
	
	/**
	 * Serviço de disciplina
	 */
	private ServicoDisciplina servicoDisciplina;
	
	/**
	 * Serviço de Opcoes
	 */
	private ServicoOpcoes servicoOpcoes;
	
	/**
	 * Serviço de tabelaitem.
	 */
	private techne.hades.nucleo.rn.ServicoTabelaitemDAO servicoTabelaitemDAO;

	/**
	 * Serviço de Horarios.
	 */
	private ServicoHorarios servicoHorarios;

	
	/**
	 * Serviço de Intercambio.
	 */
	private ServicoIntercambioDAO servicoIntercambioDAO;
	
	/**
	 * Serviço de Trancamento de período. 
	 */
	private ServicoTrancamentoPeriodoDAO servicoTrancamentoPeriodoDAO;
	
	/**
	 * Serviço de Trancamento Intervalo Data. 
	 */
	private ServicoTrancamentoIntervDataDAO servicoTrancamentoIntervDataDAO;
	@Autowired
    private techne.lyceum.configuracoes.ServicoConfiguracao servicoConfiguracao;
	@Autowired
    private ServicoCursoDAO servicoCursoDAO;
	@Autowired
	private ServicoPreMatriculaDAO servicoPreMatriculaDAO;
	@Autowired
    private ServicoMatriculaDAO servicoMatriculaDAO;
	@Autowired
	private ServicoUsuario servicoUsuario;
	@Autowired
	private ServicoAlunoDAO servicoAlunoDAO;
	@Autowired
	private ServicoHades servicoHades;
	@Autowired
	private ServicoGrupoEletivasDAO servicoGrupoEletivasDAO;
	@Autowired
	private ServicoPeriodoCursosDAO servicoPeriodoCursosDAO;
	@Autowired
	private ServicoMatgradeDAO servicoMatgradeDAO;
	@Autowired
	private ServicoGradeDAO servicoGradeDAO;
	@Autowired
	private ServicoPreMatricula servicoPreMatricula;
	@Autowired
	private ServicoTurmaDAO servicoTurmaDAO;
	@Autowired
	private ServicoPrematgradeDAO servicoPrematgradeDAO;
	@Autowired
	private ServicoMatriculaDocAluno servicoMatriculaDocAluno;
	private static final Logger LOG = Logger.getLogger(ServicoMatriculaImpl.class.getName());
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	/**
	 * Método que configura o banco de dados.
	 * 
	 * @param db
	 *            Banco de dados.
	 */ 
	@Autowired
	public void setDB(DB db) {
		this.db = db;
	}
	
	@Autowired
    public void setServicoData(ServicoData servicoData) {
        this.servicoData = servicoData;
    }
	
	@Autowired
    public void setServicoSecretariaVirtual(ServicoSecretariaVirtual servicoSecretariaVirtual) {
        this.servicoSecretariaVirtual = servicoSecretariaVirtual;
    }
	
	@Autowired
    public void setServicoFinanceiroMatricula(ServicoFinanceiroMatricula servicoFinanceiroMatricula) {
        this.servicoFinanceiroMatricula = servicoFinanceiroMatricula;
    }
	
	@Autowired
    public void setHtmlParser(HtmlParser htmlParser) {
        this.htmlParser = htmlParser;
    }
	
	@Autowired
    public void setDataBaseUtil(DatabaseUtil dataBaseUtil) {
        this.dataBaseUtil = dataBaseUtil;
    }
	
	@Autowired
    public void setServicoLogo(ServicoLogo servicoLogo) {
        this.servicoLogo = servicoLogo;
    }
	
	@Autowired
    public void setServicoTurma(ServicoTurma servicoTurma) {
        this.servicoTurma = servicoTurma;
    }
	
	/**
	 * Injeção do serviço de currículo.
	 * 
	 * @param servicoCurriculo
	 *            Serviço de currículo.
	 */
	@Autowired
	public void setServicoCurriculo(ServicoCurriculo servicoCurriculo) {
		this.servicoCurriculo = servicoCurriculo;
	}
	
	/**
	 * Injeção do serviço de eventos.
	 * @param servicoEvento Serviço de eventos.
	 */
	@Autowired
	public void setServicoEvento(ServicoEvento servicoEvento) {
		this.servicoEvento = servicoEvento;
	}
	
    @Autowired
    public void setServicoPermissaoMatricula(ServicoPermissaoMatricula servicoPermissaoMatricula) {
        this.servicoPermissaoMatricula = servicoPermissaoMatricula;
    }
    
    @Autowired
    public void setServicoPeriodoLetivo(ServicoPeriodoLetivo servicoPeriodoLetivo) {
        this.servicoPeriodoLetivo = servicoPeriodoLetivo;
    }
	
    @Autowired
    public void setServicoAluno(ServicoAluno servicoAluno) {
        this.servicoAluno = servicoAluno;
    }
    
    @Autowired
    public void setServicoCobranca(ServicoCobranca servicoCobranca) {
        this.servicoCobranca = servicoCobranca;
    }
    
    @Autowired
    public void setServicoDisciplinaMatricula(ServicoDisciplinaMatricula servicoDisciplinaMatricula) {
        this.servicoDisciplinaMatricula = servicoDisciplinaMatricula;
    }
    
    /**
     * Injeção do serviço de Disciplina.
     * @param servicoDisciplina Serviço de Disciplina.
     */
    @Autowired
    public void setServicoDisciplina(ServicoDisciplina servicoDisciplina) {
    	this.servicoDisciplina = servicoDisciplina;
    }
    
    /**
     * Injeção do serviço de Opcoes.
     * @param servicoOpcoes Serviço de Opcoes.
     */
    @Autowired
    public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
    	this.servicoOpcoes = servicoOpcoes;
    }
    
    /**
     * Injeção do serviço de tabelaitem.
     * @param servicoTabelaitemDAO Serviço de Tabelaitem.
     */
    @Autowired
    public void setServicoTabelaitemDAO(techne.hades.nucleo.rn.ServicoTabelaitemDAO servicoTabelaitemDAO) {
    	this.servicoTabelaitemDAO = servicoTabelaitemDAO;
    }

    /**
     * Injeção do serviço de horários.
     * @param servicoHorarios Serviço de horários.
     */
    @Autowired
    public void setServicoHorarios(ServicoHorarios servicoHorarios) {
    	this.servicoHorarios = servicoHorarios;
    }
    
    /**
     * Injeção do serviço de Intercambio.
     * @param servicoIntercambioDAO Serviço de Intercambio.
     */
    @Autowired
    public void setServicoIntercambioDAO(ServicoIntercambioDAO servicoIntercambioDAO) {
    	this.servicoIntercambioDAO = servicoIntercambioDAO;
    }
    
    /**
     * Injeção do servico de trancamento de período.
     * @param servicoTrancamentoPeriodoDAO Serviço de trancamento de período.
     */
    @Autowired
    public void setServicoTrancamentoPeriodoDAO(ServicoTrancamentoPeriodoDAO servicoTrancamentoPeriodoDAO) {
    	this.servicoTrancamentoPeriodoDAO = servicoTrancamentoPeriodoDAO;
    }
    
    /**
     * Injeção do servico de Trancamento Intervalo Data. 
     * @param servicoTrancamentoIntervDataDAO Serviço de Trancamento Intervalo Data. 
     */
    @Autowired
    public void setServicoTrancamentoIntervDataDAO(ServicoTrancamentoIntervDataDAO servicoTrancamentoIntervDataDAO) {
    	this.servicoTrancamentoIntervDataDAO = servicoTrancamentoIntervDataDAO;
    }
    
    
    /**
	 * {@inheritDoc}
	 */
	@Override
	public Boolean bloqueiaMatricula(String codAluno) {
		// An empty or null codAluno is rejected before any query runs.
		validaAluno(codAluno);

		StringBuilder query = new StringBuilder()
		.append(" select ")
		.append("    1 ")
		.append(" from ")
		.append("    AlunoBloqueadoMatriculaWeb abmw ")
		.append(" where ")
		.append("    abmw.codigoAluno = :codAluno");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);

		// Only the existence of a blocking row is checked. The motivo is not read.
		return repositorio.existeRegistro(query.toString(), params);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void insereBloqueioMatricula(String codAluno, String motivo) {
		try {
			// The student is loaded by id and linked to the new block together with the motivo.
			AlunoBloqueadoMatriculaWeb abmw = new AlunoBloqueadoMatriculaWeb((Aluno) repositorio.buscarPorId(codAluno, Aluno.class), motivo);
			repositorio.inserir(abmw);
		} catch (Exception e) {
			// Any failure is reported with the cause's message when there is a cause, and
			// otherwise with the exception's own message.
			throw new LyceumException(
				MensagemLyceum.getReplace("aonline.aplicacao.contate.suporte.informando.mensagem", e.getCause() == null ? e.getMessage() : e.getCause().getMessage()) 
			);
		}
	}
	
	/**
	 * This check treats null and empty the same way, unlike the null-only check in
	 * podeRemoverDisciplina.
	 */
	private void validaAluno(String codAluno) {
		if (Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno."));
		}
	}
	
	@Override
	public DataMap obterSerieGrade(String codAluno, Short codSerie) {
		DataMap serieGrade = new DataMap(); 
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("codSerie", codSerie);
		// Only series after codSerie in the student's own curso, turno and curriculo are returned.
		// Ascending order puts the next series first.
		StringBuilder consulta = new StringBuilder()
			.append(" select s.serie from ly_aluno a join ly_serie s ")
			.append(" on ")
			.append(" a.curso = s.curso and a.turno = s.turno and a.curriculo = s.curriculo ")
			.append(" WHERE a.aluno = :codAluno AND s.serie > :codSerie ")
			.append(" ORDER BY s.serie ");
		
		serieGrade = repositorio.buscaResultadoUnicoSql(consulta.toString(), parametros);
		return serieGrade;
	}

	@Override
	public DataMap obterBolsaProuni(Short anoMatricula, Byte periodoMatricula, String codAluno) {
		DataMap bolsaProuni = new DataMap(); 
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("anoMatricula", anoMatricula);
		parametros.put("periodoMatricula", periodoMatricula);
		parametros.put("codAluno", codAluno);
		StringBuilder consultaHQL = new StringBuilder()
			.append(" SELECT ISNULL(COUNT(b.id.aluno), 0) AS quantidadeAlunos ")
			.append(" FROM Bolsa b, PeriodoLetivo pl ")
			.append(" WHERE ")
			.append("   pl.id.ano = :anoMatricula ")
			.append("   AND pl.id.periodo = :periodoMatricula ")
			.append("   AND b.id.aluno = :codAluno ")
			.append("   AND b.tipoBolsa.prouni = 'S' ")
			.append("   AND b.tipoBolsa.ativo = 'S' ")
			.append("   AND (CAST(b.anoini AS string) + SUBSTRING(CAST((100 + b.mesini) AS string), 2, 2)) ")
			.append("   <= (CAST(year(pl.dtFim) AS string) + SUBSTRING(CAST(100 + MONTH(pl.dtFim) AS string), 2, 2)) ")
			.append("   AND ((CAST(b.anofim AS string) + SUBSTRING(CAST((100 + b.mesfim) AS string), 2, 2)) ")
			.append("   >= (CAST(year(pl.dtInicio) AS string) + SUBSTRING(CAST(100 + MONTH(pl.dtInicio) AS string), 2, 2)) OR (b.anofim IS NULL))");
		
		bolsaProuni = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return bolsaProuni;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
    public boolean verificaMatriculaExistente(String codAluno, Short ano, Byte periodo){
        List<DataMap> retorno = new ArrayList<DataMap>();
        HashMap<String, Object> pars = new HashMap<String, Object>();

        StringBuilder jpqlMatricula = new StringBuilder("select m.aluno.codAluno from Matricula m where m.aluno.codAluno=:codAluno and m.turma.periodoLetivo.id.ano=:ano");
        pars = new HashMap<String, Object>();
        pars.put("codAluno", codAluno);
        pars.put("ano", ano);
        // With a null periodo, any matrícula in the given year counts.
        if(periodo != null){
            jpqlMatricula.append(" and m.turma.periodoLetivo.id.periodo=:periodo ");
            pars.put("periodo", periodo);
        }
        
        retorno = repositorio.buscarJPQLMap(jpqlMatricula.toString(), pars);

        if (retorno != null && retorno.size() > 0) {
            return true;
        } else {
            return false;
        }
    }
		
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Transactional
	public void podeRemoverDisciplina(String codAluno, String disciplina, String turma, Long chave){
		// This method returns nothing when removal is allowed. It signals refusal only by throwing
		// LyceumException.
		HashMap<String, Object> pars = new HashMap<String, Object>();
		
		// Only null is rejected here. An empty codAluno reaches the queries and simply matches no
		// student.
		if(codAluno == null){
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}
		
		
		// The first rule blocks removal when the student has a failed ("Rep%") history entry for
		// this disciplina. That entry must belong to an elective group of the student's current
		// curso, turno and curriculo that is marked aprovacaoObrig = 'S'.
		StringBuilder jpql = new StringBuilder("select 1 from HistoricoMatriculas h,  GrupoEletivas gru, GradeEletivas gra, Aluno a ")
		.append(" where a.codAluno = :codAluno ")
		.append(" and a.codAluno = h.id.aluno ")
		.append(" and h.id.disciplina = gra.id.disciplina ")
		.append(" and h.situacaoHist like 'Rep%' ")
		.append(" and gra.id.curso = gru.id.curso ")
		.append(" and gra.id.turno = gru.id.turno ")
		.append(" and gra.id.curriculo = gru.id.curriculo ")
		.append(" and a.serie.id.codCurso = gru.id.curso ")
		.append(" and a.serie.id.codTurno = gru.id.turno ")
		.append(" and a.serie.id.codCurriculo = gru.id.curriculo ")
		.append(" and gru.aprovacaoObrig = 'S' ")
		.append(" and gru.id.grupoDisc = gra.id.grupoDisc ")
		.append(" and h.id.disciplina = :disciplina ");

		pars.put("codAluno", codAluno);
		pars.put("disciplina", disciplina);
		List<DataMap> grupoObrig = repositorio.buscarJPQLMap(jpql.toString(), pars);
		if(grupoObrig.size() > 0){
			throw new LyceumException(MensagemLyceum.get("aonline.matricula.nao.possivel.excluir.disciplina"));
		}

		// The second rule blocks removal when the student's curriculo requires every disciplina of
		// the series (matrObrigTodasDiscipSerie = 'S') and this disciplina is in its grades.
		jpql = new StringBuilder()
		.append("select d.disciplinaByDisciplina.disciplina as disciplina ")
		.append(" from Aluno a join a.serie s join s.curriculo c join c.grades d ")
		.append(" where a.codAluno = :codAluno ")
		.append(" and c.matrObrigTodasDiscipSerie = 'S' ")
		.append(" and d.disciplinaByDisciplina.disciplina = :disciplina");
		// This query reuses the parameter map filled for the first query, which holds codAluno and
		// disciplina.
		List<DataMap> obrigatoria = repositorio.buscarJPQLMap(jpql.toString(), pars);
		if( obrigatoria.size() > 0 ){
			throw new LyceumException(MensagemLyceum.get("aonline.matricula.nao.possivel.excluir.disciplina.obrigatoria"));
		}
	}
	
	@Override
	public DataMap buscaPeriodoLetivoAluno(String codAluno) {
		DataMap periodoLetivoAluno = new DataMap();
		Calendar dataCorrente = servicoData.getDataHoraCorrenteCalendar();
		Short anoAtual = Short.parseShort(Integer.toString(dataCorrente.get(Calendar.YEAR)));
		// Calendar.MONTH is zero-based, so January gives 0 and December gives 11. Every month
		// comparison below is made against this zero-based value.
		Short mesAtual = Short.parseShort(Integer.toString(dataCorrente.get(Calendar.MONTH)));
		List<DataMap> periodoLetivoPlanoPagamentoPeriodoAnoAtual = servicoFinanceiroMatricula.obterPeriodoLetivoPlanoPagamentoPeriodo(codAluno, anoAtual, null);
		// The first plan that covers the current month wins, because each match breaks out of the
		// loop. The order of the list returned by the service therefore decides ties.
		for (DataMap periodoLetivo : periodoLetivoPlanoPagamentoPeriodoAnoAtual) {
			// This is the month index one past the last instalment. A null numeroParcelas counts
			// as zero, and then the same-year test below can never match, because mesInicial <=
			// mesAtual and mesInicial > mesAtual cannot both hold.
			int somaMesInicialENumeroParcelas = Integer.parseInt(periodoLetivo.get("mesInicial").toString()) + (periodoLetivo.get("numeroParcelas") != null ? Integer.parseInt(periodoLetivo.get("numeroParcelas").toString()) : 0);
			if (Integer.parseInt(periodoLetivo.get("anoInicial").toString()) == anoAtual) {
				// A plan starting this year matches while mesInicial <= mesAtual < mesInicial +
				// numeroParcelas. With mesInicial 3 and 5 instalments, it matches for mesAtual 3
				// through 7.
				if (Integer.parseInt(periodoLetivo.get("mesInicial").toString()) <= mesAtual && somaMesInicialENumeroParcelas > mesAtual) {
					periodoLetivoAluno.put("ano", Short.parseShort(periodoLetivo.get("ano").toString()));
					periodoLetivoAluno.put("semestre", Byte.parseByte(periodoLetivo.get("semestre").toString()));
					break;
				}
			} else if (Integer.parseInt(periodoLetivo.get("anoInicial").toString()) < anoAtual) {
				// The instalment span is split into whole years and leftover months. With
				// mesInicial 8 and 6 instalments the sum is 14, which gives 1 year and 2 months.
				int numeroAnos = somaMesInicialENumeroParcelas / 12;
				int numeroMeses = somaMesInicialENumeroParcelas % 12;
				int somaAnoInicialENumeroAnos = Integer.parseInt(periodoLetivo.get("anoInicial").toString()) + numeroAnos;
				if (somaAnoInicialENumeroAnos > anoAtual) {
					periodoLetivoAluno.put("ano", Short.parseShort(periodoLetivo.get("ano").toString()));
					periodoLetivoAluno.put("semestre", Byte.parseByte(periodoLetivo.get("semestre").toString()));
					break;
				} else if (somaAnoInicialENumeroAnos == anoAtual) {
					// The plan reaches into the current year only up to month numeroMeses - 1.
					// With 2 leftover months it matches while mesAtual is 0 or 1.
					int numeroMesesMenosUm = numeroMeses-1;
					if (numeroMesesMenosUm >= mesAtual) {
						periodoLetivoAluno.put("ano", Short.parseShort(periodoLetivo.get("ano").toString()));
						periodoLetivoAluno.put("semestre", Byte.parseByte(periodoLetivo.get("semestre").toString()));
						break;
					}
				}
			}
		}
		
		// If no plan covers the current month, the first plan for the student in any year is used.
		// If the student has no plans at all, the result has no ano or semestre.
		if (periodoLetivoAluno.get("ano") == null || periodoLetivoAluno.get("semestre") == null) {
			List<DataMap> periodoLetivoPlanoPagamentoPeriodo = servicoFinanceiroMatricula.obterPeriodoLetivoPlanoPagamentoPeriodo(codAluno, null, null);
			if (periodoLetivoPlanoPagamentoPeriodo != null && !periodoLetivoPlanoPagamentoPeriodo.isEmpty()) {
				periodoLetivoAluno.put("ano", Short.parseShort(periodoLetivoPlanoPagamentoPeriodo.get(0).get("ano").toString()));
				periodoLetivoAluno.put("semestre", Byte.parseByte(periodoLetivoPlanoPagamentoPeriodo.get(0).get("semestre").toString()));
			}
		}

		return periodoLetivoAluno;
	}
	
	@Override
	public DataMap obterTotalDisciplinasIncluidas(String matriculaOuPreMatricula, String codAluno, Short anoLetivo, Byte semestreLetivo) {
		DataMap totalDisciplinasIncluidas = new DataMap(); 
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("anoLetivo", anoLetivo);
		parametros.put("semestreLetivo", semestreLetivo);
		
		String entidadeFrom = null;
		// Only the exact text "Matrícula", with the accent, selects Matricula. Any other value
		// selects PreMatricula, and a null argument throws NullPointerException. The entity name
		// always comes from one of these two literals, never from the caller's text.
		if (matriculaOuPreMatricula.equals("Matrícula")) {
			entidadeFrom = "Matricula";
		} else {
			entidadeFrom = "PreMatricula";
		}
		
		// The count covers every disciplina row of the student in the given ano and semestre of
		// the chosen entity.
		StringBuilder consultaHQL = new StringBuilder()
			.append(" SELECT COUNT(m.id.disciplina) AS totalDisciplina ")
			.append(" FROM ")
			.append(entidadeFrom)
			.append(" m ")
			.append(" WHERE m.id.aluno = :codAluno ")
			.append("   AND m.id.ano = :anoLetivo ")
			.append("   AND m.id.semestre = :semestreLetivo ");
		
		totalDisciplinasIncluidas = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return totalDisciplinasIncluidas;
	}
	
	@Override
	public DataMap obterDadosAluno(String codAluno) {
		DataMap dadosAluno = new DataMap(); 
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		
		// The curso, turno and curriculo come from the student's serie key, not from separate
		// columns of Aluno.
		StringBuilder consultaHQL = new StringBuilder()
			.append(" SELECT a.serie.id.codCurso AS curso, ")
			.append("   a.serie.id.codTurno AS turno, ")
			.append("   a.serie.id.codCurriculo AS curriculo, ")
			.append("   a.unidadeFisica AS unidadeFisica ")
			.append(" FROM Aluno a ")
			.append(" WHERE a.codAluno = :codAluno ");
		
		dadosAluno = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return dadosAluno;
	}
	
	@Override
	public DataMap verificarMatriculaAvulsa(Long opcao, Short ano, Byte semestre) {
		DataMap matriculaAvulsa = new DataMap(); 
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("opcao", opcao);
		
		StringBuilder consultaHQL = new StringBuilder()
			.append(" SELECT opf.matriculaAvulsa AS matriculaAvulsa ")
			.append(" FROM OpcaoFinanceira opf ")
			.append(" WHERE opf.opcao = :opcao ");
		
		// The period filter is applied only when both ano and semestre are given. Otherwise the
		// lookup covers every period that has this opcao.
		if(ano!= null && semestre != null){
			parametros.put("ano", ano);
			parametros.put("semestre", semestre);
			consultaHQL.append(" AND opf.periodoLetivo.id.ano = :ano ")
			.append(" AND opf.periodoLetivo.id.periodo = :semestre ");
		}
		
		matriculaAvulsa = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return matriculaAvulsa;
	}

	@Override
	public DataMap obterPreMatriculaGradeAluno(String codAluno, Short ano, Byte semestre) {
		DataMap preMatriculaGradeAluno = new DataMap(); 
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		// This is native SQL over LY_PREMATGRADE. The semestre argument is bound to the PERIODO
		// column.
		StringBuilder consulta = new StringBuilder()
			.append(" SELECT 1 AS existeRegistro ")
			.append(" FROM LY_PREMATGRADE pmg ")
			.append("  WHERE pmg.ALUNO = :codAluno ")
			.append("  AND pmg.ANO = :ano ")
			.append("  AND pmg.PERIODO = :semestre");
		
		preMatriculaGradeAluno = repositorio.buscaResultadoUnicoSql(consulta.toString(), parametros);
		return preMatriculaGradeAluno;
	}
	@Override
	public DataMap obterDadosPreMatriculaGradeAluno(String codAluno, Short ano, Byte semestre) {
		DataMap preMatriculaGradeAluno = new DataMap(); 
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		// This reads the same rows as obterPreMatriculaGradeAluno, but returns the stored curso,
		// turno, curriculo and serie.
		StringBuilder consulta = new StringBuilder()
			.append(" SELECT CURSO, TURNO, CURRICULO, SERIE ")
			.append(" FROM LY_PREMATGRADE ")
			.append(" WHERE ALUNO = :codAluno ")
			.append("   AND ANO = :ano ")
			.append("   AND PERIODO = :semestre");
		
		preMatriculaGradeAluno = repositorio.buscaResultadoUnicoSql(consulta.toString(), parametros);
		return preMatriculaGradeAluno;
	}
}
